/*
 * Sends an empty category 0001, MID 0x11 request and renders the reply with Frame_0001_10.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取读写器时间，应答 "秒.毫秒" MID=$11
 */
public class Frame_0001_11 extends BaseFrame {

    public Frame_0001_11() {
        Init("0001", 0x11, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_10.LAYOUT, true);
    }
}
