/*
 * Sends an empty category 0001, MID 0x53 request; replies reduce to CodeText(SET_CODE).
 */
package com.melvanix.Protocol;

/**
 * 开始蓝牙扫描 MID=$53
 */
public class Frame_0001_53 extends BaseFrame {

    public Frame_0001_53() {
        Init("0001", 0x53, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
