/*
 * Read mode: Single is sent as 0 and Inventory, continuous reading, as 1.
 */
package com.melvanix.Enumeration;

/**
 * 读取方式：单次、连续
 */
public enum eReadType {
    Single(0), Inventory(1);

    private final int nCode;

    eReadType(int nCode) {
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
