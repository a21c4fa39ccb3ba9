/*
 * Working frequency mode, sent as 0 for a specified frequency and 1 for automatic.
 */
package com.melvanix.Enumeration;

/**
 * 工作频率模式：指定、自动
 */
public enum eWF_Mode {
    Specified(0), Auto(1);

    private final int nCode;

    eWF_Mode(int nCode) {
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
