/*
 * Sends an empty category 0001, MID 0x5D request and renders the reply with Frame_0001_04.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取UDP参数，应答 "IP|端口|时长" MID=$5D
 */
public class Frame_0001_5D extends BaseFrame {

    public Frame_0001_5D() {
        Init("0001", 0x5D, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_04.LAYOUT, true);
    }
}
