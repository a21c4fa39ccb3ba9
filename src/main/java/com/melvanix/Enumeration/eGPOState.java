/*
 * GPO output level, sent as 0 for low and 1 for high.
 */
package com.melvanix.Enumeration;

/**
 * GPO电平
 */
public enum eGPOState {
    Low(0), High(1);

    private final int nCode;

    eGPOState(int nCode) {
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
