/*
 * Sends an empty category 0001, MID 0x2E request and renders the reply with Frame_0001_2D.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取自检，应答 "0" 或 "1|周期" MID=$2E
 */
public class Frame_0001_2E extends BaseFrame {

    public Frame_0001_2E() {
        Init("0001", 0x2E, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_2D.LAYOUT, true);
    }
}
