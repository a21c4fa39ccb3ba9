/*
 * Sends an empty category 0001, MID 0x30 request and renders the reply with Frame_0001_2F.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取DHCP，应答 "0" 或 "1" MID=$30
 */
public class Frame_0001_30 extends BaseFrame {

    public Frame_0001_30() {
        Init("0001", 0x30, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_2F.LAYOUT, true);
    }
}
