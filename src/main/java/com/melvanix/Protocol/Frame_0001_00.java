/*
 * Sends an empty category 0001, MID 0x00 request and renders the reply with layout "a".
 */
package com.melvanix.Protocol;

/**
 * 获取读写器信息，应答为ASCII文字 MID=$00
 */
public class Frame_0001_00 extends BaseFrame {

    public Frame_0001_00() {
        Init("0001", 0x00, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render("a", true);
    }
}
