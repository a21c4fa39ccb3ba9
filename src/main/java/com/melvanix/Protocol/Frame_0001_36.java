/*
 * Sends an empty category 0001, MID 0x36 request and renders the reply with Frame_0001_35.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取WiFi IP，应答 "IP|掩码|网关" MID=$36
 */
public class Frame_0001_36 extends BaseFrame {

    public Frame_0001_36() {
        Init("0001", 0x36, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_35.LAYOUT, true);
    }
}
