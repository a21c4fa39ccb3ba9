/*
 * Builds the request frame for MID 1 in control-word group "0101". The two constructor bytes
 * become the payload. GetReturnData turns the first byte of _Data into a "code|text" string
 * through a shared response table that the static block fills once at class load.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 设置读写器IP地址 MID=$01
 */
public class Frame_0101_01 extends BaseFrame {

    /*
     * 相应状态字 Response Code参数 0 OK 1 Parameter save failed 2 Other Error
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    public Frame_0101_01() {
    }

    public Frame_0101_01(byte AryIP, byte AryMask) {
        try {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0101";
            this._CW._CW_MID = 1;

            // The payload is exactly two bytes, address first and mask second. _Data_Len is taken
            // from the built array, so the two always agree.
            ArrayList<Byte> list = new ArrayList<Byte>();
            list.add((byte) (AryIP & 0xFF));
            list.add((byte) (AryMask));
            this._Data = Helper_String.ArraylisttoBytes(list);
            this._Data_Len = _Data.length;

        } catch (RuntimeException e) {
            throw new RuntimeException("Frame_0101_01(),Error！" + e.getMessage());
        }
    }

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|Parameter save failed");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Other error");
    }

    @Override
    public String GetReturnData() {
        return DIC_RESPONSE_CODE.get(this._Data[0]);
    }
}
