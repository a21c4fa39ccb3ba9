/*
 * Channels 0-8 of the ID 923-925 MHz range; channel n is 923.125 + 0.25n MHz, e.g. 8 is 925.125
 * MHz.
 */
package com.melvanix.Enumeration;

/**
 * ID_923_to_925MHz 频段的信道（序号即信道号）
 */
public enum eID_923_to_925MHz {
    _923_125MHz(0), _923_375MHz(1), _923_625MHz(2), _923_875MHz(3), _924_125MHz(4), _924_375MHz(5),
    _924_625MHz(6), _924_875MHz(7), _925_125MHz(8);

    private final int nCode;

    eID_923_to_925MHz(int nCode) {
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
