/*
 * Channels 0-4 of the RUS 866-867 MHz range; channel n is 866.6 + 0.2n MHz, e.g. 4 is 867.4 MHz.
 */
package com.melvanix.Enumeration;

/**
 * RUS_866_to_867MHz 频段的信道（序号即信道号）
 */
public enum eRUS_866_to_867MHz {
    _866_6MHz(0), _866_8MHz(1), _867_0MHz(2), _867_2MHz(3), _867_4MHz(4);

    private final int nCode;

    eRUS_866_to_867MHz(int nCode) {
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
