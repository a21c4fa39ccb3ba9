/*
 * Builds the 0010/0x20 request from LAYOUT and a parameter string. The option list in LAYOUT takes
 * the keys 1, 2, 3, 5 and 10, and the reply is rendered through CodeText(TAG_CODE).
 */
package com.melvanix.Protocol;

/**
 * GEN2 Untraceable，参数 "天线[|1,匹配&2,参数]" MID=$20
 */
public class Frame_0010_20 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1{1:H,2:H,3:H,5:H,10:x2}";

    public Frame_0010_20() {
    }

    public Frame_0010_20(String param) {
        Init("0010", 0x20, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(TAG_CODE);
    }
}
