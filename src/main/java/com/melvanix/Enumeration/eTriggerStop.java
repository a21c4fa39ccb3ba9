/*
 * GPI trigger stop conditions: the same codes 0-5 as eTriggerStart, plus Delay as 6.
 */
package com.melvanix.Enumeration;

/**
 * GPI触发停止条件
 */
public enum eTriggerStop {
    OFF(0), Low_level(1), High_level(2), Rising_edge(3), Falling_edge(4), Any_edge(5), Delay(6);

    private final int nCode;

    eTriggerStop(int nCode) {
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
