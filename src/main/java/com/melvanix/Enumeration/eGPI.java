/*
 * GPI ports 1-4, each sent as its port number.
 */
package com.melvanix.Enumeration;

/**
 * GPI端口
 */
public enum eGPI {
    _1(1), _2(2), _3(3), _4(4);

    private final int nCode;

    eGPI(int nCode) {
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
