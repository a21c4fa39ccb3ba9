/*
 * Sends an empty category 0001, MID 0x06 request; the reply renders with Frame_0001_13.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取读写器MAC MID=$06
 */
public class Frame_0001_06 extends BaseFrame {

    public Frame_0001_06() {
        Init("0001", 0x06, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_13.LAYOUT, true);
    }
}
