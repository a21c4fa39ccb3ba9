/*
 * Encodes the caller's text through LAYOUT into a category 0001, MID 0x0B request; the REPLY
 * format in Frame_0001_0C is this LAYOUT minus its leading port field.
 */
package com.melvanix.Protocol;

/**
 * 设置GPI触发参数，参数 "端口|触发开始|触发命令|触发停止[|1,延时 或 2,保持]" MID=$0B
 */
public class Frame_0001_0B extends BaseFrame {

    /** 请求数据的格式（见 BaseFrame） */
    public static final String LAYOUT = "1|1|H|1{1:2,2:1}";

    public Frame_0001_0B() {
    }

    public Frame_0001_0B(String param) {
        Init("0001", 0x0B, LAYOUT, param);
    }

    @Override
    public String GetReturnData() {
        return CodeText(SET_CODE);
    }
}
