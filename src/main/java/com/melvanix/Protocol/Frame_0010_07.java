/*
 * Builds the 0010/0x07 request from LAYOUT and a parameter string and turns the reply into text
 * through CodeText(SET_CODE). Frame_0010_08 renders its replies with the same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置天线，参数 "天线" 或 "天线低8位|25,高位" MID=$07
 */
public class Frame_0010_07 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1{25:x2}";

    public Frame_0010_07() {
    }

    public Frame_0010_07(String param) {
        Init("0010", 0x07, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
