/*
 * How a 6C area is locked, sent as the codes 0-3; e.g. PermLock is sent as 3.
 */
package com.melvanix.Enumeration;

/**
 * 6C锁定方式：解锁、锁定、永久解锁、永久锁定
 */
public enum eLockType {
    Unlock(0), Lock(1), PermUnlock(2), PermLock(3);

    private final int nCode;

    eLockType(int nCode) {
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
