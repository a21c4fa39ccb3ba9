/*
 * Sends an empty category 0001, MID 0x01 request and renders the reply with layout "a".
 */
package com.melvanix.Protocol;

/**
 * 获取基带软件版本，应答为ASCII文字 MID=$01
 */
public class Frame_0001_01 extends BaseFrame {

    public Frame_0001_01() {
        Init("0001", 0x01, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render("a", true);
    }
}
