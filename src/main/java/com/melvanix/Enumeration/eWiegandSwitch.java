/*
 * Wiegand output switch, sent as 0 for closed and 1 for open.
 */
package com.melvanix.Enumeration;

/**
 * 韦根输出开关
 */
public enum eWiegandSwitch {
    Close(0), Open(1);

    private final int nCode;

    eWiegandSwitch(int nCode) {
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
