/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x04 request; Frame_0001_05
 * and Frame_0001_5D render replies with this LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置网络参数，参数 "IP|掩码|网关" MID=$04
 */
public class Frame_0001_04 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "d|d|d";

    public Frame_0001_04() {
    }

    public Frame_0001_04(String param) {
        Init("0001", 0x04, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
