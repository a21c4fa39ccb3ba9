/*
 * Sends an empty category 0001, MID 0x05 request and renders the reply with Frame_0001_04.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取网络参数，应答 "IP|掩码|网关" MID=$05
 */
public class Frame_0001_05 extends BaseFrame {

    public Frame_0001_05() {
        Init("0001", 0x05, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_04.LAYOUT, true);
    }
}
