/*
 * Sends an empty category 0001, MID 0x57 request and renders the reply with Frame_0001_56.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取数据输出格式 MID=$57
 */
public class Frame_0001_57 extends BaseFrame {

    public Frame_0001_57() {
        Init("0001", 0x57, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_56.LAYOUT, true);
    }
}
