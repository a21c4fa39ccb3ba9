/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x1E request; GetReturnData
 * reduces replies to CodeText(SET_CODE).
 */
package com.melvanix.Protocol;

/**
 * 设置蜂鸣器开关，参数 "0" 或 "1" MID=$1E
 */
public class Frame_0001_1E extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1";

    public Frame_0001_1E() {
    }

    public Frame_0001_1E(String param) {
        Init("0001", 0x1E, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
