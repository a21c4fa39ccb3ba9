/*
 * Sends an empty category 0001, MID 0x16 request and renders the reply with Frame_0001_15.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取485地址，应答 "地址" MID=$16
 */
public class Frame_0001_16 extends BaseFrame {

    public Frame_0001_16() {
        Init("0001", 0x16, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_15.LAYOUT, true);
    }
}
