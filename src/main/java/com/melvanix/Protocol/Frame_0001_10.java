/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x10 request; Frame_0001_11
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置读写器时间，参数 "秒.小数" MID=$10
 */
public class Frame_0001_10 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "t";

    public Frame_0001_10() {
    }

    public Frame_0001_10(String param) {
        Init("0001", 0x10, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
