/*
 * GB access rights for a locked area, sent as the codes 0-3; e.g. ReadOnly is sent as 1.
 */
package com.melvanix.Enumeration;

/**
 * 国标锁定方式
 */
public enum eLockTypeGB {
    ReadWrite(0), ReadOnly(1), WriteOnly(2), NoReadWrite(3);

    private final int nCode;

    eLockTypeGB(int nCode) {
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
