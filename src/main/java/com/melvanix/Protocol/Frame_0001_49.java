/*
 * Sends an empty category 0001, MID 0x49 request and renders the reply with Frame_0001_48.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取心跳周期 MID=$49
 */
public class Frame_0001_49 extends BaseFrame {

    public Frame_0001_49() {
        Init("0001", 0x49, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_48.LAYOUT, true);
    }
}
