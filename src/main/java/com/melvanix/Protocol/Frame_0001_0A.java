/*
 * Sends an empty category 0001, MID 0x0A request and renders the reply with layout "P".
 */
package com.melvanix.Protocol;

/**
 * 获取GPI状态，应答 "端口,电平&端口,电平" MID=$0A
 */
public class Frame_0001_0A extends BaseFrame {

    public Frame_0001_0A() {
        Init("0001", 0x0A, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render("P", true);
    }
}
