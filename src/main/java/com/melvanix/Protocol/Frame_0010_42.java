/*
 * Builds the 0010/0x42 request from LAYOUT, which differs from Frame_0010_43's only in its last
 * field. The reply is rendered through CodeText(TAG_CODE).
 */
package com.melvanix.Protocol;

/**
 * 锁6B标签，参数 "天线|TID|地址" MID=$42
 */
public class Frame_0010_42 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|H|1";

    public Frame_0010_42() {
    }

    public Frame_0010_42(String param) {
        Init("0010", 0x42, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(TAG_CODE);
    }
}
