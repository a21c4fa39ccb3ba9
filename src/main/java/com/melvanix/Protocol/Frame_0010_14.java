/*
 * Builds the 0010/0x14 request from LAYOUT. A reply of more than one byte yields its second byte
 * as unpadded lowercase hex, so 0x0A gives "a" and 0xFF gives "ff". A shorter reply goes through
 * CodeText(TAG_CODE).
 */
package com.melvanix.Protocol;

/**
 * QT标签选项，参数 "天线|0读 1写[|1,匹配&2,EPC参数&3,选项]"；读的应答为选项值的十六进制 MID=$14
 */
public class Frame_0010_14 extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|1{1:H,2:H,3:H}";

    public Frame_0010_14() {
    }

    public Frame_0010_14(String param) {
        Init("0010", 0x14, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return _Data.length > 1 ? Integer.toHexString(_Data[1] & 0xFF) : CodeText(TAG_CODE);
    }
}
