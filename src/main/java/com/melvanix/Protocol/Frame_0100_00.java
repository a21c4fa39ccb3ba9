/*
 * Builds the 0100/0x00 request by passing a long value and a byte array to Init, and renders the
 * reply through CodeText(SET_CODE).
 */
package com.melvanix.Protocol;

/**
 * 升级应用程序，数据为4字节长度加固件 MID=$00
 */
public class Frame_0100_00 extends BaseFrame {

    public Frame_0100_00() {
    }

    public Frame_0100_00(long value, byte[] data) {
        Init("0100", 0x00, value, data);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
