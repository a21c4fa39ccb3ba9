/*
 * Sends an empty category 0001, MID 0x1C request; replies reduce to CodeText(SET_CODE).
 */
package com.melvanix.Protocol;

/**
 * 清除断点缓存 MID=$1C
 */
public class Frame_0001_1C extends BaseFrame {

    public Frame_0001_1C() {
        Init("0001", 0x1C, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
