/*
 * GPO ports 1-4, each sent as its port number.
 */
package com.melvanix.Enumeration;

/**
 * GPO端口
 */
public enum eGPO {
    _1(1), _2(2), _3(3), _4(4);

    private final int nCode;

    eGPO(int nCode) {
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
