/*
 * Builds the 0100/0x01 request by passing a long value and byte data to Init, and renders the
 * reply with the layout "4|1", passing true.
 */
package com.melvanix.Protocol;

/**
 * 升级基带，数据为4字节包序号（0开始，-1结束）加数据；应答 "包序号|结果"，结果0成功1失败 MID=$01
 */
public class Frame_0100_01 extends BaseFrame {

    public Frame_0100_01() {
    }

    public Frame_0100_01(long value, byte[] data) {
        Init("0100", 0x01, value, data);
    }

    @Override
    public String GetReturnData() {
        return Render("4|1", true);
    }
}
