/*
 * Builds the 0010/0x09 request from the layout "P" and a parameter string and turns the reply into
 * text through CodeText(SET_CODE). Frame_0010_0A reuses that layout.
 */
package com.melvanix.Protocol;

/**
 * 设置标签上传参数，参数 "1,值&2,值" MID=$09
 */
public class Frame_0010_09 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "P";

    public Frame_0010_09() {
    }

    public Frame_0010_09(String param) {
        Init("0010", 0x09, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
