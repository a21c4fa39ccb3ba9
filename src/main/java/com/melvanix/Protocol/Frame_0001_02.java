/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x02 request; Frame_0001_03
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置串口波特率，参数 "波特率代码" MID=$02
 */
public class Frame_0001_02 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1";

    public Frame_0001_02() {
    }

    public Frame_0001_02(String param) {
        Init("0001", 0x02, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
