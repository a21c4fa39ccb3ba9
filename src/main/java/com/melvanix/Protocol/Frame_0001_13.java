/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x13 request; Frame_0001_06
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置读写器MAC，参数为12位十六进制 MID=$13
 */
public class Frame_0001_13 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "x6";

    public Frame_0001_13() {
    }

    public Frame_0001_13(String param) {
        Init("0001", 0x13, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
