/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x09 request; Frame_0001_0A
 * renders replies with the same "P" format, written literally.
 */
package com.melvanix.Protocol;

/**
 * 设置GPO输出，参数 "端口,电平&端口,电平" MID=$09
 */
public class Frame_0001_09 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "P";

    public Frame_0001_09() {
    }

    public Frame_0001_09(String param) {
        Init("0001", 0x09, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
