/*
 * Passes a long value and caller bytes to Init as category 0001, MID 0x21 data; replies reduce to
 * CodeText(SET_CODE).
 */
package com.melvanix.Protocol;

/**
 * 加载白名单，数据为4字节长度加白名单内容 MID=$21
 */
public class Frame_0001_21 extends BaseFrame {

    public Frame_0001_21() {
    }

    public Frame_0001_21(long value, byte[] data) {
        Init("0001", 0x21, value, data);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
