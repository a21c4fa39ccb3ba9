/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x15 request; Frame_0001_16
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置485地址，参数 "地址" MID=$15
 */
public class Frame_0001_15 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1";

    public Frame_0001_15() {
    }

    public Frame_0001_15(String param) {
        Init("0001", 0x15, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
