/*
 * Builds a category 0001, MID 0x12 frame from an int passed to Init with empty data; the
 * no-argument constructor skips Init.
 */
package com.melvanix.Protocol;

/**
 * 应答读写器心跳，数据为心跳序号，无应答 MID=$12
 */
public class Frame_0001_12 extends BaseFrame {

    public Frame_0001_12() {
    }

    public Frame_0001_12(int value) {
        Init("0001", 0x12, value, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
