/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x14 request; GetReturnData
 * reduces replies to CodeText(SET_CODE).
 */
package com.melvanix.Protocol;

/**
 * 恢复出厂设置，参数 "5AA5A55A" MID=$14
 */
public class Frame_0001_14 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "x4";

    public Frame_0001_14() {
    }

    public Frame_0001_14(String param) {
        Init("0001", 0x14, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
