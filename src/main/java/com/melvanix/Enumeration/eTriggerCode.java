/*
 * Read commands run by a GPI trigger, sent as the codes 0-12.
 */
package com.melvanix.Enumeration;

/**
 * GPI触发时执行的读卡命令
 */
public enum eTriggerCode {
    /**
     * Codes 0-11 pair an antenna count with EPC only (even codes) or EPC and TID (odd codes); e.g.
     * Four_Antenna_read_EPC_and_TID is 5, and Custom_Read is 12.
     */
    Single_Antenna_read_EPC(0), Single_Antenna_read_EPC_and_TID(1), Double_Antenna_read_EPC(2),
    Double_Antenna_read_EPC_and_TID(3), Four_Antenna_read_EPC(4), Four_Antenna_read_EPC_and_TID(5),
    Eight_Antenna_read_EPC(6), Eight_Antenna_read_EPC_and_TID(7), _12_Antenna_read_EPC(8),
    _12_Antenna_read_EPC_and_TID(9), _24_Antenna_read_EPC(10), _24_Antenna_read_EPC_and_TID(11),
    Custom_Read(12);

    private final int nCode;

    eTriggerCode(int nCode) {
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
