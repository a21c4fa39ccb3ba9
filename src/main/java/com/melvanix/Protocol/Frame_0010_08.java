/*
 * Sends an empty 0010/0x08 request and renders the reply with Frame_0010_07.LAYOUT, passing true.
 */
package com.melvanix.Protocol;

/**
 * 获取天线，应答 "天线" 或 "天线低8位|25,高位" MID=$08
 */
public class Frame_0010_08 extends BaseFrame {

    public Frame_0010_08() {
        Init("0010", 0x08, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0010_07.LAYOUT, true);
    }
}
