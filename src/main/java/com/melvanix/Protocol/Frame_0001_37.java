/*
 * Sends the caller's int, cast to one byte, as category 0001, MID 0x37 data; the cast keeps only
 * the low eight bits, so 257 becomes 1.
 */
package com.melvanix.Protocol;

/**
 * WiFi开关，数据 0 关 1 开 MID=$37
 */
public class Frame_0001_37 extends BaseFrame {

    public Frame_0001_37() {
    }

    public Frame_0001_37(int value) {
        Init("0001", 0x37, new byte[]{(byte) value});
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
