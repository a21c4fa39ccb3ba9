/*
 * Sends an empty 0010/0x56 request; the reply text comes from BaseFrame's GetReturnData, which is
 * not overridden here.
 */
package com.melvanix.Protocol;

/**
 * 获取国标参数，应答为十六进制 MID=$56
 */
public class Frame_0010_56 extends BaseFrame {

    public Frame_0010_56() {
        Init("0010", 0x56, new byte[0]);
    }
}
