/*
 * Sends GB tag read, write, lock and destroy commands through RFID_Option. Each method builds a
 * '|'-separated command and converts the reply with RFIDReader.GetReturnData. Exceptions are
 * swallowed, so -1 means either a failure or a reply that converts to -1.
 */
package com.melvanix;

import com.melvanix.Enumeration.eLockAreaGB;
import com.melvanix.Enumeration.eLockTypeGB;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Helper.Helper_String;

public class TagGB {

    /// <summary>
    /// 读芯片信息
    /// </summary>
    /// <param name="serial">连接标识</param>
    /// <param name="ant">天线口</param>
    /// <param name="readerModel">读取类型</param>
    /// <returns>异常时返回-1</returns>
    public int GetGB(String serial, int ant, eReadType readerModel) throws InterruptedException {

        int isTure = -1;
        try {
            //命令参数
            String cmdMsg = ant + "|" + readerModel.GetNum();
            // readerModel is sent as its numeric code, so antenna 1 with a code of 0 gives "1|0".
            isTure = RFIDReader.GetReturnData(RFID_Option.GetGB(serial, cmdMsg));
        } catch (Exception ex) {
        }

        return isTure;
    }

    /// <summary>
    /// 写国标信息
    /// </summary>
    /// <param name="serial">连接标识</param>
    /// <param name="ant">天线口</param>
    /// <param name="data">要写入的数据</param>
    /// <returns>异常或数据为空时返回-1</returns>
    public int WriteGB(String serial, int ant, String data) throws InterruptedException {

        int isTure = -1;
        try {
            // Empty data returns -1 without sending; null data throws inside the try and also
            // returns -1.
            if (data.length() > 0) {
                String dataMsg = ant + "|";                                                         //天线口
                dataMsg += 1 + "|";
                dataMsg += "0001" + "|";
                data = data.replace(" ", "");
                // Counts 4-hex-character words, rounding up: "123456789A" has 10 characters, so 3
                // words.
                int tagLen = data.length() % 4 == 0 ? data.length() / 4 : data.length() / 4 + 1;   //计算数据长度
                // Shifting by 11 puts the word count in bits 11 to 15 of the 16-bit PC word: 3 <<
                // 11 is 0x1800, giving "1800".
                String  strTemp= Helper_String.PadLeft(Integer.toHexString(tagLen << 11), 4, '0');  //合并PC区
                strTemp += data.replace(" ", "");                                                   //合并要写入的数据

                // The target length covers the PC word plus the data words: (3 + 1) * 4 = 16
                // characters, so "1800123456789A" is padded to "1800123456789A00".
                tagLen = (tagLen + 1) * 4;
                dataMsg += Helper_String.PadRight(strTemp, tagLen, '0');                            //补齐数据字符长度

                isTure = RFIDReader.GetReturnData(RFID_Option.WriteGB(serial, dataMsg));
            }
        } catch (Exception ex) {
        }

        return isTure;
    }

    /// <summary>
    /// 锁国标标签
    /// </summary>
    /// <param name="serial">连接标识</param>
    /// <param name="ant">天线口</param>
    /// <param name="area">锁定区域</param>
    /// <param name="mean">锁定类型</param>
    /// <returns>异常时返回-1</returns>
    public int LockGB(String serial, int ant, eLockAreaGB area, eLockTypeGB mean) throws InterruptedException {

        int isTure = -1;
        try {
            //命令参数
            String cmdMsg = ant + "|" + area.GetNum() + "|" + mean.GetNum();
            isTure = RFIDReader.GetReturnData(RFID_Option.LockGB(serial, cmdMsg));
        } catch (Exception ex) {
        }

        return isTure;
    }

    /// <summary>
    /// 销毁国标卡
    /// </summary>
    /// <param name="serial">连接标识</param>
    /// <param name="ant">天线口</param>
    /// <param name="pwd">销毁密码</param>
    /// <returns>异常时返回-1</returns>
    public int DestroyGB(String serial, int ant, String pwd) throws InterruptedException {

        int isTure = -1;
        try {
            //命令参数
            String cmdMsg = ant + "|" + pwd;
            isTure = RFIDReader.GetReturnData(RFID_Option.DestroyGB(serial, cmdMsg));
        } catch (Exception ex) {
        }

        return isTure;
    }
}
