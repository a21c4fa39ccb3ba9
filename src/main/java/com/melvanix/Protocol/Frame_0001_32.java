/*
 * Sends a block index as a category 0001, MID 0x32 request and turns the reply data into the index
 * text followed by the decoded remainder.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import java.nio.charset.Charset;

/**
 * 请求WiFi搜索结果，数据为4字节块序号；应答为8位十六进制块序号加内容，最后一块序号为FFFFFFFF MID=$32
 */
public class Frame_0001_32 extends BaseFrame {

    public Frame_0001_32() {
    }

    public Frame_0001_32(int value) {
        Init("0001", 0x32, value, new byte[0]);
    }

    @Override
    public String GetReturnData() {
        // Data shorter than the four index bytes falls back to CodeText(SET_CODE).
        if (_Data.length < 4) {
            return CodeText(SET_CODE);
        }
        byte[] text = new byte[_Data.length - 4];
        System.arraycopy(_Data, 4, text, 0, text.length);
        byte[] index = new byte[4];
        System.arraycopy(_Data, 0, index, 0, 4);
        // The first four bytes go through Helper_String.ByteToString; every byte after them
        // decodes as UTF-8 text.
        return Helper_String.ByteToString(index) + new String(text, Charset.forName("UTF-8"));
    }
}
