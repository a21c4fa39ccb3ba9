/*
 * Passes caller-supplied bytes to Init as category 0001, MID 0x1D data; the no-argument
 * constructor skips Init.
 */
package com.melvanix.Protocol;

/**
 * 确认收到带识别序号的标签，数据为4字节序号，无应答 MID=$1D
 */
public class Frame_0001_1D extends BaseFrame {

    public Frame_0001_1D() {
    }

    public Frame_0001_1D(byte[] data) {
        Init("0001", 0x1D, data);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
