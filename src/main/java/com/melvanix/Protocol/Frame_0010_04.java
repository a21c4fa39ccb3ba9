/*
 * Sends an empty category 0010, MID 0x04 request and renders the reply with Frame_0010_03.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取射频频段代码 MID=$04
 */
public class Frame_0010_04 extends BaseFrame {

    public Frame_0010_04() {
        Init("0010", 0x04, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0010_03.LAYOUT, true);
    }
}
