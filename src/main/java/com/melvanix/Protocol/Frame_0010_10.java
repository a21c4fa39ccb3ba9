/*
 * Builds the 0010/0x10 request from LAYOUT and a parameter string, and renders the reply through
 * CodeText(TAG_CODE). LAYOUT is character for character the same as Frame_0010_50's.
 */
package com.melvanix.Protocol;

/**
 * 读6C标签，参数 "天线|读取方式[|2,TID&1,匹配&3,用户区&5,扩展匹配][|10,高位天线]" MID=$10
 */
public class Frame_0010_10 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|1{1:H,2:x2,3:x3,5:H,10:x2}";

    public Frame_0010_10() {
    }

    public Frame_0010_10(String param) {
        Init("0010", 0x10, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(TAG_CODE);
    }
}
