/*
 * Sends an empty category 0001, MID 0x0E request and renders the reply with Frame_0001_0D.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取韦根参数，应答 "开关|格式|内容" MID=$0E
 */
public class Frame_0001_0E extends BaseFrame {

    public Frame_0001_0E() {
        Init("0001", 0x0E, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_0D.LAYOUT, true);
    }
}
