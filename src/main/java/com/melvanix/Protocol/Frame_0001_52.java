/*
 * Sends an empty category 0001, MID 0x52 request and renders the reply with layout "1".
 */
package com.melvanix.Protocol;

/**
 * 获取蓝牙手持机电量，应答 "百分比" MID=$52
 */
public class Frame_0001_52 extends BaseFrame {

    public Frame_0001_52() {
        Init("0001", 0x52, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render("1", true);
    }
}
