/*
 * Builds the MID 6 request in group "0101" with a two-byte payload. It decodes the reply code to a
 * "code|text" string through a static table.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 恢复出厂默认参数 MID=$06
 */
public class Frame_0101_06 extends BaseFrame {

    /*
     * 相应状态字 Response Code参数 0 OK 1 Parameter sava error 2 Other Error
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    public Frame_0101_06() {
    }

    public Frame_0101_06(byte AryPara, byte IsReset) {
        try {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0101";
            this._CW._CW_MID = 6;

            // AryPara goes first and IsReset second, and that order fixes what each byte of the
            // payload means.
            ArrayList<Byte> list = new ArrayList<Byte>();
            list.add(AryPara);
            list.add(IsReset);

            this._Data = Helper_String.ArraylisttoBytes(list);
            this._Data_Len = _Data.length;

        } catch (RuntimeException e) {
            throw new RuntimeException("Frame_0101_06(),Error！" + e.getMessage());
        }
    }

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|Parameter sava error");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Other error");
    }

    @Override
    public String GetReturnData() {
        // Looks up _Data[0]. Bytes other than 0, 1 and 2 give null, and an empty _Data throws
        // ArrayIndexOutOfBoundsException.
        return DIC_RESPONSE_CODE.get(this._Data[0]);
    }
}
