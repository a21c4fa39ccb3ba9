/*
 * Sends an empty category 0001, MID 0x1B request and renders the reply with layout "1".
 */
package com.melvanix.Protocol;

/**
 * 获取断点缓存标签，应答 "0"成功 "1"无缓存 "2"接收完毕 MID=$1B
 */
public class Frame_0001_1B extends BaseFrame {

    public Frame_0001_1B() {
        Init("0001", 0x1B, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render("1", true);
    }
}
