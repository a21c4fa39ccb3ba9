/*
 * Sends an empty category 0001, MID 0x38 request and renders the reply with layout "1".
 */
package com.melvanix.Protocol;

/**
 * 获取WiFi开关状态，应答 "0" 或 "1" MID=$38
 */
public class Frame_0001_38 extends BaseFrame {

    public Frame_0001_38() {
        Init("0001", 0x38, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render("1", true);
    }
}
