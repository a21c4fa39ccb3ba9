/*
 * Builds the 0010/0x43 request from LAYOUT, whose last field is "2" where Frame_0010_42 has "1".
 * The reply is rendered through CodeText(TAG_CODE).
 */
package com.melvanix.Protocol;

/**
 * 查询6B标签锁，参数 "天线|TID|地址" MID=$43
 */
public class Frame_0010_43 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|H|2";

    public Frame_0010_43() {
    }

    public Frame_0010_43(String param) {
        Init("0010", 0x43, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(TAG_CODE);
    }
}
