/*
 * Either builds an empty MID 0x13 request in group "1010" or passes a received frame to the base
 * constructor. In both cases it reports the payload as a hex string.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

/**
 * 库存数据盘点 MID=19
 */
public class Frame_1010_13 extends BaseFrame {

    public Frame_1010_13() {
        try {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "1010";
            this._CW._CW_MID = 0x13;
            this._Data_Len = 0;
        } catch (Exception e) {
            // Unlike the other request frames, a failure here is only logged, so the object is
            // still created.
            MyLog.P("Debug", "Frame_1010_13(),Error！" + e.getMessage());
        }
    }

    /**
     * @param data 数据帧
     */
    public Frame_1010_13(byte[] data) {
        super(data);
    }

    @Override
    public String GetReturnData() {
        String str_data = "";
        if (this._Data.length > 0) {
            byte[] bt_data = new byte[this._Data.length];
            System.arraycopy(this._Data, 0, bt_data, 0, this._Data.length);
            str_data = Helper_String.PrintHexString(bt_data);
        }
        return str_data;
    }
}
