/*
 * Builds the 0010/0x50 request from the same LAYOUT that Frame_0010_10 uses, and renders the reply
 * through CodeText(TAG_CODE).
 */
package com.melvanix.Protocol;

/**
 * 读国标标签，参数 "天线|读取方式[|...]" MID=$50
 */
public class Frame_0010_50 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|1{1:H,2:x2,3:x3,5:H,10:x2}";

    public Frame_0010_50() {
    }

    public Frame_0010_50(String param) {
        Init("0010", 0x50, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(TAG_CODE);
    }
}
