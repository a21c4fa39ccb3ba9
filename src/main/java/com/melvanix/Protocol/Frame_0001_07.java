/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x07 request; Frame_0001_08
 * splits its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置服务器/客户端模式，参数 "模式|1,端口" 或 "模式|2,端口&3,端口" MID=$07
 */
public class Frame_0001_07 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1{1:2,2:2,3:2}";

    public Frame_0001_07() {
    }

    public Frame_0001_07(String param) {
        Init("0001", 0x07, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
