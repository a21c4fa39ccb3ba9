/*
 * Memory areas for a 6C lock command, sent as the codes 0-4; e.g. tid is sent as 3.
 */
package com.melvanix.Enumeration;

/**
 * 6C锁定区域
 */
public enum eLockArea {
    DestroyPassWord(0), AccessPassWord(1), epc(2), tid(3), user(4);

    private final int nCode;

    eLockArea(int nCode) {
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
