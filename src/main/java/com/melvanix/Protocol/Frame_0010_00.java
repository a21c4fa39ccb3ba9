/*
 * Sends an empty category 0010, MID 0x00 request and renders its reply with layout "1|1|1".
 */
package com.melvanix.Protocol;

/**
 * 获取读写器能力，应答 "最小功率|最大功率|天线数" MID=$00
 */
public class Frame_0010_00 extends BaseFrame {

    public Frame_0010_00() {
        Init("0010", 0x00, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render("1|1|1", true);
    }
}
