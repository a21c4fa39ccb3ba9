/*
 * Builds the 0010/0x05 request from LAYOUT and a parameter string and turns the reply into text
 * through CodeText(SET_CODE). Frame_0010_06 renders its replies with the same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置工作频率，参数 "1"自动 或 "0|信道,信道" MID=$05
 */
public class Frame_0010_05 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|L";

    public Frame_0010_05() {
    }

    public Frame_0010_05(String param) {
        Init("0010", 0x05, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
