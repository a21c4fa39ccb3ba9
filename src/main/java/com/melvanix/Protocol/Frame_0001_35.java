/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x35 request; Frame_0001_36
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置WiFi IP，参数 "IP|掩码|网关" MID=$35
 */
public class Frame_0001_35 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "d|d|d";

    public Frame_0001_35() {
    }

    public Frame_0001_35(String param) {
        Init("0001", 0x35, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
