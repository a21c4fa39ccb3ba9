/*
 * Sends an empty category 0010, MID 0x02 request and renders the reply with Frame_0010_01.LAYOUT.
 */
package com.melvanix.Protocol;

/**
 * 获取天线功率，应答 "天线,功率&天线,功率" MID=$02
 */
public class Frame_0010_02 extends BaseFrame {

    public Frame_0010_02() {
        Init("0010", 0x02, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0010_01.LAYOUT, true);
    }
}
