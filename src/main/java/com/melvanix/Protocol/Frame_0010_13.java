/*
 * Builds the 0010/0x13 request from LAYOUT and a parameter string, and renders the reply through
 * CodeText(TAG_CODE). LAYOUT is identical to Frame_0010_53's.
 */
package com.melvanix.Protocol;

/**
 * 销毁6C标签，参数 "天线|销毁密码[|1,匹配]" MID=$13
 */
public class Frame_0010_13 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|x4{1:H,2:H,5:H,10:x2}";

    public Frame_0010_13() {
    }

    public Frame_0010_13(String param) {
        Init("0010", 0x13, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(TAG_CODE);
    }
}
