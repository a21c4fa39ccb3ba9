/*
 * Encodes the caller's text through LAYOUT into a category 0010, MID 0x03 request; Frame_0010_04
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置射频频段，参数 "频段代码" MID=$03
 */
public class Frame_0010_03 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1";

    public Frame_0010_03() {
    }

    public Frame_0010_03(String param) {
        Init("0010", 0x03, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
