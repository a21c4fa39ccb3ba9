/*
 * Sends an empty 0010/0xFF request and renders the reply through CodeText(TAG_CODE).
 */
package com.melvanix.Protocol;

/**
 * 停止标签操作 MID=$FF
 */
public class Frame_0010_FF extends BaseFrame {

    public Frame_0010_FF() {
        Init("0010", 0xFF, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return CodeText(TAG_CODE);
    }
}
