/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x0D request; Frame_0001_0E
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置韦根参数，参数 "开关|格式|内容" MID=$0D
 */
public class Frame_0001_0D extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|1|1";

    public Frame_0001_0D() {
    }

    public Frame_0001_0D(String param) {
        Init("0001", 0x0D, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
