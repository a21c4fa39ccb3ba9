/*
 * Channels 0-15 of the GB 920-925 MHz range, sent as the channel number.
 */
package com.melvanix.Enumeration;

/**
 * GB_920_to_925MHz 频段的信道（序号即信道号）
 */
public enum eGB_920_to_925MHz {
    /**
     * Channel n is 920.625 + 0.25n MHz; e.g. 4 is 921.625 MHz and 15 is 924.375 MHz.
     */
    _920_625MHz(0), _920_875MHz(1), _921_125MHz(2), _921_375MHz(3), _921_625MHz(4), _921_875MHz(5),
    _922_125MHz(6), _922_375MHz(7), _922_625MHz(8), _922_875MHz(9), _923_125MHz(10), _923_375MHz(11),
    _923_625MHz(12), _923_875MHz(13), _924_125MHz(14), _924_375MHz(15);

    private final int nCode;

    eGB_920_to_925MHz(int nCode) {
        this.nCode = nCode;
    }

    public int GetNum() {
        return nCode;
    }

    /** 拼入命令参数时发送数值 */
    @Override
    public String toString() {
        return String.valueOf(nCode);
    }
}
