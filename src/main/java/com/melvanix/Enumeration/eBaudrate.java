/*
 * Serial baud rates, sent as the index codes 0-4 rather than as the rate itself; e.g. _115200bps
 * is sent as 2.
 */
package com.melvanix.Enumeration;

/**
 * 串口波特率
 */
public enum eBaudrate {
    _9600bps(0), _19200bps(1), _115200bps(2), _230400bps(3), _460800bps(4);

    private final int nCode;

    eBaudrate(int nCode) {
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
