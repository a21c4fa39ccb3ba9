/*
 * Channels 0-3 of the JP 916-921 MHz range; channel n is 916.8 + 1.2n MHz, e.g. 3 is 920.4 MHz.
 */
package com.melvanix.Enumeration;

/**
 * JP_916_to_921MHz 频段的信道（序号即信道号）
 */
public enum eJP_916_to_921MHz {
    _916_8MHz(0), _918_0MHz(1), _919_2MHz(2), _920_4MHz(3);

    private final int nCode;

    eJP_916_to_921MHz(int nCode) {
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
