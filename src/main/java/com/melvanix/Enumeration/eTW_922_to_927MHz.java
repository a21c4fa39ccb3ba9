/*
 * Channels 0-22 of the TW 922-927 MHz range, sent as the channel number.
 */
package com.melvanix.Enumeration;

/**
 * TW_922_to_927MHz 频段的信道（序号即信道号）
 */
public enum eTW_922_to_927MHz {
    /**
     * Channel n is 922.25 + 0.25n MHz; e.g. 8 is 924.25 MHz and 22 is 927.75 MHz.
     */
    _922_25MHz(0), _922_50MHz(1), _922_75MHz(2), _923_00MHz(3), _923_25MHz(4), _923_50MHz(5), _923_75MHz(6),
    _924_00MHz(7), _924_25MHz(8), _924_50MHz(9), _924_75MHz(10), _925_00MHz(11), _925_25MHz(12),
    _925_50MHz(13), _925_75MHz(14), _926_00MHz(15), _926_25MHz(16), _926_50MHz(17), _926_75MHz(18),
    _927_00MHz(19), _927_25MHz(20), _927_50MHz(21), _927_75MHz(22);

    private final int nCode;

    eTW_922_to_927MHz(int nCode) {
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
