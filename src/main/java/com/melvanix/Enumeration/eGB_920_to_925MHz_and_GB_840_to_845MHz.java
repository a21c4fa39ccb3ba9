/*
 * Channels of the combined GB range, sent as the channel number: 0-15 cover 840-845 MHz and 16-31
 * cover 920-925 MHz.
 */
package com.melvanix.Enumeration;

/**
 * GB_920_to_925MHz_and_GB_840_to_845MHz 频段的信道（序号即信道号）
 */
public enum eGB_920_to_925MHz_and_GB_840_to_845MHz {
    /**
     * Codes below 16 are 840.625 + 0.25n MHz; codes from 16 up are 920.625 + 0.25(n-16) MHz, so 20
     * is 921.625 MHz and 31 is 924.375 MHz.
     */
    _840_625MHz(0), _840_875MHz(1), _841_125MHz(2), _841_375MHz(3), _841_625MHz(4), _841_875MHz(5),
    _842_125MHz(6), _842_375MHz(7), _842_625MHz(8), _842_875MHz(9), _843_125MHz(10), _843_375MHz(11),
    _843_625MHz(12), _843_875MHz(13), _844_125MHz(14), _844_375MHz(15), _920_625MHz(16), _920_875MHz(17),
    _921_125MHz(18), _921_375MHz(19), _921_625MHz(20), _921_875MHz(21), _922_125MHz(22), _922_375MHz(23),
    _922_625MHz(24), _922_875MHz(25), _923_125MHz(26), _923_375MHz(27), _923_625MHz(28), _923_875MHz(29),
    _924_125MHz(30), _924_375MHz(31);

    private final int nCode;

    eGB_920_to_925MHz_and_GB_840_to_845MHz(int nCode) {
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
