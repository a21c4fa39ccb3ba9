/*
 * Sends an empty 0010/0x0A request and renders the reply with Frame_0010_09.LAYOUT, passing true.
 */
package com.melvanix.Protocol;

/**
 * 获取标签上传参数 MID=$0A
 */
public class Frame_0010_0A extends BaseFrame {

    public Frame_0010_0A() {
        Init("0010", 0x0A, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0010_09.LAYOUT, true);
    }
}
