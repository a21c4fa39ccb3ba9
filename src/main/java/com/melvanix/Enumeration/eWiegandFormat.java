/*
 * Wiegand output formats, sent as the codes 0-2; e.g. Wiegand34 is sent as 1.
 */
package com.melvanix.Enumeration;

/**
 * 韦根格式
 */
public enum eWiegandFormat {
    Wiegand26(0), Wiegand34(1), Wiegand66(2);

    private final int nCode;

    eWiegandFormat(int nCode) {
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
