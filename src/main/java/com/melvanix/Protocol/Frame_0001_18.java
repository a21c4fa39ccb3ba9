/*
 * Sends an empty category 0001, MID 0x18 request and renders the reply with Frame_0001_17.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取断点续传，应答 "0" 或 "1" MID=$18
 */
public class Frame_0001_18 extends BaseFrame {

    public Frame_0001_18() {
        Init("0001", 0x18, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_17.LAYOUT, true);
    }
}
