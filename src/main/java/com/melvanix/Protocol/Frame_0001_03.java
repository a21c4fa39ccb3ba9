/*
 * Sends an empty category 0001, MID 0x03 request; replies render with Frame_0001_02.LAYOUT, so
 * both formats change together.
 */
package com.melvanix.Protocol;

/**
 * 获取串口波特率代码 MID=$03
 */
public class Frame_0001_03 extends BaseFrame {

    public Frame_0001_03() {
        Init("0001", 0x03, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        return Render(Frame_0001_02.LAYOUT, true);
    }
}
