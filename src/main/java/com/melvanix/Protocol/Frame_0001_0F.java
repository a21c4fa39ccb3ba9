/*
 * Sends an empty category 0001, MID 0x0F request; GetReturnData returns only CodeText(SET_CODE).
 */
package com.melvanix.Protocol;

/**
 * 复位读写器，无应答 MID=$0F
 */
public class Frame_0001_0F extends BaseFrame {

    public Frame_0001_0F() {
        Init("0001", 0x0F, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
