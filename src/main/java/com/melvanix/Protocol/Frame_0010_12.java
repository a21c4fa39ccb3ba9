/*
 * Builds the 0010/0x12 request from LAYOUT and a parameter string, and renders the reply through
 * CodeText(TAG_CODE). LAYOUT is identical to Frame_0010_52's.
 */
package com.melvanix.Protocol;

/**
 * 锁6C标签，参数 "天线|区|方式[|1,匹配]" MID=$12
 */
public class Frame_0010_12 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|1|1{1:H,2:H,5:H,10:x2}";

    public Frame_0010_12() {
    }

    public Frame_0010_12(String param) {
        Init("0010", 0x12, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(TAG_CODE);
    }
}
