/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x56 request; Frame_0001_57
 * renders its replies with this same LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 设置数据输出格式，参数 "编码|格式|可编辑|内容1|00|00|内容2" MID=$56
 */
public class Frame_0001_56 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|1|1|H|x1|x1|H";

    public Frame_0001_56() {
    }

    public Frame_0001_56(String param) {
        Init("0001", 0x56, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
