/*
 * Sends an empty 0010/0x0E request and renders the reply with Frame_0010_0D.LAYOUT, passing false
 * where the other getters pass true.
 */
package com.melvanix.Protocol;

/**
 * 获取自动休眠，应答 "0" 或 "1|周期" MID=$0E
 */
public class Frame_0010_0E extends BaseFrame {

    public Frame_0010_0E() {
        Init("0010", 0x0E, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0010_0D.LAYOUT, false);
    }
}
