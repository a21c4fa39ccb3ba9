/*
 * Areas for a GB lock command, sent as the codes 0-3; e.g. Security is sent as 2.
 */
package com.melvanix.Enumeration;

/**
 * 国标锁定区域
 */
public enum eLockAreaGB {
    TagInfo(0), Coding(1), Security(2), User(3);

    private final int nCode;

    eLockAreaGB(int nCode) {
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
