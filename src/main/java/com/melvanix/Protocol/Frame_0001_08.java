/*
 * Sends an empty category 0001, MID 0x08 request; GetReturnData splits the reply with
 * Frame_0001_07.LAYOUT into a four-part pipe string.
 */
package com.melvanix.Protocol;

import java.util.ArrayList;

/**
 * 获取服务器/客户端模式，应答 "模式|端口1|端口2|端口3" MID=$08
 */
public class Frame_0001_08 extends BaseFrame {

    public Frame_0001_08() {
        Init("0001", 0x08, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        ArrayList<String> fields = Fields(Frame_0001_07.LAYOUT);
        // No fields gives an empty string; otherwise any of items 1 to 3 that Item cannot supply
        // becomes "0", keeping four parts.
        if (fields.isEmpty()) {
            return "";
        }
        return fields.get(0) + "|" + Item(fields, 1, "0") + "|" + Item(fields, 2, "0") + "|" + Item(fields, 3, "0");
    }
}
