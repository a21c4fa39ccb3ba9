/*
 * Builds the 0010/0x41 request from the four-field LAYOUT and a parameter string, and renders the
 * reply through CodeText(TAG_CODE).
 */
package com.melvanix.Protocol;

/**
 * 写6B标签，参数 "天线|TID|地址|数据" MID=$41
 */
public class Frame_0010_41 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|H|x1|H";

    public Frame_0010_41() {
    }

    public Frame_0010_41(String param) {
        Init("0010", 0x41, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(TAG_CODE);
    }
}
