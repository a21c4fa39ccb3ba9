/*
 * Sends an empty category 0001, MID 0x24 request and renders the reply with Frame_0001_23.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取白名单动作 MID=$24
 */
public class Frame_0001_24 extends BaseFrame {

    public Frame_0001_24() {
        Init("0001", 0x24, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_23.LAYOUT, true);
    }
}
