/*
 * Builds the 0101/0x00 request in one of two ways: from LAYOUT and a parameter string, or directly
 * as the two raw bytes ant then state. Either way the reply is rendered through
 * CodeText(SET_CODE).
 */
package com.melvanix.Protocol;

/**
 * 发送载波，参数 "天线|开关[|1,高位天线]" MID=$00
 */
public class Frame_0101_00 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|1{1:x2}";

    public Frame_0101_00() {
    }

    public Frame_0101_00(String param) {
        Init("0101", 0x00, LAYOUT, param);
    }

    public Frame_0101_00(byte ant, byte state) {
        Init("0101", 0x00, new byte[]{ant, state});
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
