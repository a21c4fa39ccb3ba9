/*
 * Sends an empty category 0001, MID 0x31 request; replies reduce to CodeText(SET_CODE).
 */
package com.melvanix.Protocol;

/**
 * 搜索WiFi MID=$31
 */
public class Frame_0001_31 extends BaseFrame {

    public Frame_0001_31() {
        Init("0001", 0x31, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
