/*
 * Requests the reader name with MID 0x33 and no payload, then reads the reply bytes in _Data back
 * as ASCII text.
 */
package com.melvanix.Protocol;

import java.io.UnsupportedEncodingException;

/**
 * 获取读写器名称 MID=$33
 */
public class Frame_0101_33 extends BaseFrame {

    public Frame_0101_33() {
        try {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0101";
            this._CW._CW_MID = 0x33;
            this._Data_Len = 0;
        } catch (Exception e) {
            throw new RuntimeException("Frame_0101_33(),Error！" + e.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        // The caller gets a single space if the charset lookup fails.
        String _ReaderName = " ";
        try {
            _ReaderName = new String(this._Data, "ascii");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return _ReaderName;
    }

}
