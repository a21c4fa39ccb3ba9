/*
 * Sends an empty category 0001, MID 0x34 request and renders the reply with Frame_0001_33.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取WiFi连接信息 MID=$34
 */
public class Frame_0001_34 extends BaseFrame {

    public Frame_0001_34() {
        Init("0001", 0x34, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_33.LAYOUT, true);
    }
}
