/*
 * Builds the 0010/0x40 request from LAYOUT, which has three one-byte fields and options 1 and 2.
 * The reply is rendered through CodeText(TAG_CODE).
 */
package com.melvanix.Protocol;

/**
 * 读6B标签，参数 "天线|参数|参数[|1,用户区&2,TID]" MID=$40
 */
public class Frame_0010_40 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|1|1{1:H,2:H}";

    public Frame_0010_40() {
    }

    public Frame_0010_40(String param) {
        Init("0010", 0x40, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(TAG_CODE);
    }
}
