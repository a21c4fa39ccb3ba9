/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x23 request; Frame_0001_24
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置白名单动作，参数 "动作" MID=$23
 */
public class Frame_0001_23 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1";

    public Frame_0001_23() {
    }

    public Frame_0001_23(String param) {
        Init("0001", 0x23, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
