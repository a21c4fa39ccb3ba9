/*
 * Builds the 0010/0x0D request from LAYOUT and a parameter string and turns the reply into text
 * through CodeText(SET_CODE). Frame_0010_0E reuses that layout.
 */
package com.melvanix.Protocol;

/**
 * 设置自动休眠，参数 "0" 或 "1|1,周期" MID=$0D
 */
public class Frame_0010_0D extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1{1:2}";

    public Frame_0010_0D() {
    }

    public Frame_0010_0D(String param) {
        Init("0010", 0x0D, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
