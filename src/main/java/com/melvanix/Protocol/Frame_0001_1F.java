/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x1F request; GetReturnData
 * reduces replies to CodeText(SET_CODE).
 */
package com.melvanix.Protocol;

/**
 * 蜂鸣器控制，参数 "0" 或 "1" MID=$1F
 */
public class Frame_0001_1F extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1";

    public Frame_0001_1F() {
    }

    public Frame_0001_1F(String param) {
        Init("0001", 0x1F, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
