/*
 * Encodes the caller's text through LAYOUT into a category 0010, MID 0x01 request; Frame_0010_02
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置天线功率，参数 "天线,功率&天线,功率" MID=$01
 */
public class Frame_0010_01 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "P";

    public Frame_0010_01() {
    }

    public Frame_0010_01(String param) {
        Init("0010", 0x01, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
