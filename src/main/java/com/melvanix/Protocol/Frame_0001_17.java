/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x17 request; Frame_0001_18
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置断点续传，参数 "0"关 "1"开 MID=$17
 */
public class Frame_0001_17 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1";

    public Frame_0001_17() {
    }

    public Frame_0001_17(String param) {
        Init("0001", 0x17, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
