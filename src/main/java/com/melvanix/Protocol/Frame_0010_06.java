/*
 * Sends an empty 0010/0x06 request and renders the reply with Frame_0010_05.LAYOUT, passing true.
 */
package com.melvanix.Protocol;

/**
 * 获取工作频率，应答 "模式|信道,信道" MID=$06
 */
public class Frame_0010_06 extends BaseFrame {

    public Frame_0010_06() {
        Init("0010", 0x06, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0010_05.LAYOUT, true);
    }
}
