/*
 * Channels 0-4 of the ETSI 866-868 MHz range, sent as the channel number; e.g. _866_9MHz is sent
 * as 2.
 */
package com.melvanix.Enumeration;

/**
 * ETSI_866_to_868MHz 频段的信道（序号即信道号）
 */
public enum eETSI_866_to_868MHz {
    _865_7MHz(0), _866_3MHz(1), _866_9MHz(2), _867_5MHz(3), _868_1MHz(4);

    private final int nCode;

    eETSI_866_to_868MHz(int nCode) {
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
