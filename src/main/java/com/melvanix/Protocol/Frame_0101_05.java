/*
 * Sends an empty 0101/0x05 request and renders the reply with the layout "1", passing true.
 */
package com.melvanix.Protocol;

/**
 * 获取天线驻波比 MID=$05
 */
public class Frame_0101_05 extends BaseFrame {

    public Frame_0101_05() {
        Init("0101", 0x05, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render("1", true);
    }
}
