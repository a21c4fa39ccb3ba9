/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x48 request; Frame_0001_49
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置心跳周期，参数 "秒" MID=$48
 */
public class Frame_0001_48 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "2";

    public Frame_0001_48() {
    }

    public Frame_0001_48(String param) {
        Init("0001", 0x48, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
