/*
 * Which data the Wiegand output uses: the end of the EPC is sent as 0 and the end of the TID as 1.
 */
package com.melvanix.Enumeration;

/**
 * 韦根输出内容
 */
public enum eWiegandDetails {
    end_of_the_EPC_data(0), end_of_the_TID_data(1);

    private final int nCode;

    eWiegandDetails(int nCode) {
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
