/*
 * Builds the 0010/0x0B request from the layout "P" and a parameter string and turns the reply into
 * text through CodeText(SET_CODE). Frame_0010_0C reuses that layout.
 */
package com.melvanix.Protocol;

/**
 * 设置基带参数，参数 "1,值&2,值&3,值&4,值" MID=$0B
 */
public class Frame_0010_0B extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "P";

    public Frame_0010_0B() {
    }

    public Frame_0010_0B(String param) {
        Init("0010", 0x0B, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
