/*
 * Sends an empty 0101/0x07 request and renders the reply with the layout "1|1", passing true.
 */
package com.melvanix.Protocol;

/**
 * 获取电子标签参数，应答 "频率|功率" MID=$07
 */
public class Frame_0101_07 extends BaseFrame {

    public Frame_0101_07() {
        Init("0101", 0x07, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render("1|1", true);
    }
}
