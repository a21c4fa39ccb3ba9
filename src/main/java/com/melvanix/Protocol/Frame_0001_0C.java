/*
 * Sends the port, encoded with layout "1", as a category 0001, MID 0x0C request, and rebuilds the
 * reply from REPLY fields into a pipe string.
 */
package com.melvanix.Protocol;

import java.util.ArrayList;

/**
 * 获取GPI触发参数，参数 "端口"，应答 "触发开始|触发命令|触发停止|延时[|保持]" MID=$0C
 */
public class Frame_0001_0C extends BaseFrame {

    /** 应答数据的格式：Frame_0001_0B 去掉端口 */
    private static final String REPLY = "1|H|1{1:2,2:1}";

    public Frame_0001_0C() {
    }

    public Frame_0001_0C(String param) {
        Init("0001", 0x0C, "1", param);
    }

    @Override
    public String GetReturnData() {
        ArrayList<String> fields = Fields(REPLY);
        // Fewer than three fields gives an empty string; item 1 defaults to "0", and item 2 is
        // appended only when Item returns non-null.
        if (fields.size() < 3) {
            return "";
        }
        String hold = Item(fields, 2, null);
        return fields.get(0) + "|" + fields.get(1) + "|" + fields.get(2) + "|" + Item(fields, 1, "0") + (hold != null ? "|" + hold : "");
    }
}
