/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x2D request; Frame_0001_2E
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置自检，参数 "0" 或 "1|周期" MID=$2D
 */
public class Frame_0001_2D extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|2";

    public Frame_0001_2D() {
    }

    public Frame_0001_2D(String param) {
        Init("0001", 0x2D, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
