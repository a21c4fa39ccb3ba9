/*
 * Sends an empty 0010/0x0C request and renders the reply with Frame_0010_0B.LAYOUT, passing true.
 */
package com.melvanix.Protocol;

/**
 * 获取基带参数 MID=$0C
 */
public class Frame_0010_0C extends BaseFrame {

    public Frame_0010_0C() {
        Init("0010", 0x0C, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0010_0B.LAYOUT, true);
    }
}
