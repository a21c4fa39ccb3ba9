/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x2F request; Frame_0001_30
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置DHCP，参数 "0" 或 "1" MID=$2F
 */
public class Frame_0001_2F extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1";

    public Frame_0001_2F() {
    }

    public Frame_0001_2F(String param) {
        Init("0001", 0x2F, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
