/*
 * Sends the two-byte 0101/0x04 request, a then b, and renders the reply with the layout "1|1|1|1".
 */
package com.melvanix.Protocol;

/**
 * 获取读写器配置 MID=$04
 */
public class Frame_0101_04 extends BaseFrame {

    public Frame_0101_04() {
    }

    public Frame_0101_04(byte a, byte b) {
        Init("0101", 0x04, new byte[]{a, b});
    }

    @Override
    public String GetReturnData() {
        return Render("1|1|1|1", true);
    }
}
