/*
 * Network work mode, sent as 0 for server and 1 for client.
 */
package com.melvanix.Enumeration;

/**
 * 网络工作模式：服务端、客户端
 */
public enum eWorkMode {
    Server(0), Client(1);

    private final int nCode;

    eWorkMode(int nCode) {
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
