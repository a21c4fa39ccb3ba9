/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x33 request; Frame_0001_34
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 连接WiFi，参数 "SSID|1,密码&2,IP模式&3,网络类型" MID=$33
 */
public class Frame_0001_33 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "A{1:A,2:1,3:1}";

    public Frame_0001_33() {
    }

    public Frame_0001_33(String param) {
        Init("0001", 0x33, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
