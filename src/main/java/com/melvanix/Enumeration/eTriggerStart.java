/*
 * GPI trigger start conditions, codes 0-5, where 0 turns the trigger off.
 */
package com.melvanix.Enumeration;

/**
 * GPI触发开始条件
 */
public enum eTriggerStart {
    OFF(0), Low_level(1), High_level(2), Rising_edge(3), Falling_edge(4), Any_edge(5);

    private final int nCode;

    eTriggerStart(int nCode) {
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
