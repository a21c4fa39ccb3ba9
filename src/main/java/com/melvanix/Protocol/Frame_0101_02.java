/*
 * Sends an empty 0101/0x02 request and renders the reply with the layout "1|1", passing true.
 */
package com.melvanix.Protocol;

/**
 * 获取协议类型，应答 "参数|参数" MID=$02
 */
public class Frame_0101_02 extends BaseFrame {

    public Frame_0101_02() {
        Init("0101", 0x02, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render("1|1", true);
    }
}
