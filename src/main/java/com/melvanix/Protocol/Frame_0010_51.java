/*
 * Builds the 0010/0x51 request from the same LAYOUT that Frame_0010_11 uses, and renders the reply
 * through CodeText(TAG_CODE).
 */
package com.melvanix.Protocol;

/**
 * 写国标标签，参数 "天线|区|字地址|数据" MID=$51
 */
public class Frame_0010_51 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|1|x2|H{1:H,2:H,5:H,10:x2}";

    public Frame_0010_51() {
    }

    public Frame_0010_51(String param) {
        Init("0010", 0x51, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(TAG_CODE);
    }
}
