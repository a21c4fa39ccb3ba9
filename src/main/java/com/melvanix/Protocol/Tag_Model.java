/*
 * Parses one tag record into public fields and picks one of three layouts by the constructor's
 * type code: 0 for 6C, 1 for 6B and 2 for GB. Each parser reads a fixed head of ID bytes and an
 * antenna byte, then walks optional fields that each start with a one-byte id, moving the offset p
 * past every field it reads. 6C and 6B parse errors are logged and leave a partly filled model,
 * while GB errors are thrown to the caller. Timestamps become text through a formatter that is
 * built on each call.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 标签数据模型
 */
public class Tag_Model {
    /*
     * 读写器名称
     */
    public String _ReaderName = "";

    /*
     * PC
     */
    public String _PC = null;
    /*
     * EPC
     */
    public String _EPC = null;

    /*
     * 标签类型
     */
    public String _TagType = "6C";
    /*
     * 标签读取的天线号
     */
    public int _ANT_NUM = 0;

    /*
     * 天线1的读取次数
     */
    public long _ANT1_COUNT = 0;

    /*
     * 天线2的读取次数
     */
    public long _ANT2_COUNT = 0;

    /*
     * 天线3的读取次数
     */
    public long _ANT3_COUNT = 0;

    /*
     * 天线4的读取次数
     */
    public long _ANT4_COUNT = 0;

    /*
     * 天线5的读取次数
     */
    public long _ANT5_COUNT = 0;

    /*
     * 天线6的读取次数
     */
    public long _ANT6_COUNT = 0;

    /*
     * 天线7的读取次数
     */
    public long _ANT7_COUNT = 0;

    /*
     * 天线8的读取次数
     */
    public long _ANT8_COUNT = 0;

    /*
     * 天线9的读取次数
     */
    public long _ANT9_COUNT = 0;

    /*
     * 天线10的读取次数
     */
    public long _ANT10_COUNT = 0;

    /*
     * 天线11的读取次数
     */
    public long _ANT11_COUNT = 0;

    /*
     * 天线12的读取次数
     */
    public long _ANT12_COUNT = 0;

    /*
     * 天线13的读取次数
     */
    public long _ANT13_COUNT = 0;

    /*
     * 天线14的读取次数
     */
    public long _ANT14_COUNT = 0;

    /*
     * 天线15的读取次数
     */
    public long _ANT15_COUNT = 0;

    /*
     * 天线16的读取次数
     */
    public long _ANT16_COUNT = 0;

    /*
     * 天线17的读取次数
     */
    public long _ANT17_COUNT = 0;

    /*
     * 天线18的读取次数
     */
    public long _ANT18_COUNT = 0;

    /*
     * 天线19的读取次数
     */
    public long _ANT19_COUNT = 0;

    /*
     * 天线20的读取次数
     */
    public long _ANT20_COUNT = 0;

    /*
     * 天线21的读取次数
     */
    public long _ANT21_COUNT = 0;

    /*
     * 天线22的读取次数
     */
    public long _ANT22_COUNT = 0;

    /*
     * 天线23的读取次数
     */
    public long _ANT23_COUNT = 0;

    /*
     * 天线24的读取次数
     */
    public long _ANT24_COUNT = 0;

    /*
     * 累计读取次数
     */
    public long _TotalCount = 0;
    /*
     * 标签信号
     */
    public byte _RSSI = 0;

    /*
     * 操作结果
     */
    public byte _Result = 0;

    /*
     * TID
     */
    public String _TID = "";

    /*
     * 用户数据
     */
    public String _UserData = "";

    /*
     * 自定义操作目标数据
     */
    public String _TagetData = "";

    /*
     * 标签是否重复1代表重复0代表不重复
     */
    public int _IsContinue = 0;

    /*
     * 标签识别序号 4字节
     */
    public byte[] _SerialNo = null;

    /*
     * 标签分组 占一个字节
     */
    public String _Bag = "";

    /*
     * UTC时间
     */
    public byte[] _UTC = null;

    /*
     * 频率
     */
    public int _Frequency = 0;

    /*
     * 相位
     */
    public byte _Phase = 0;

    /*
     * 解析UTC时间转换的时间字符串
     */
    public String _ReadTime = "";

    /*
     * EM5906 传感器数据
     */
    public String _EMSensorData = "";

    /*
     * M6E解析的EPC数据
     */
    public String _EpcData = "";

    /**
     * A type other than 0, 1 or 2 parses nothing and leaves every field at its default, including
     * _TagType "6C".
     */
    public Tag_Model(byte[] tmpdata, int type) throws Exception {
        if (type == 0) {
            Init6C(tmpdata);
        } else if (type == 1) {
            Init6B(tmpdata);
        } else if (type == 2) {
            InitGB(tmpdata);
        }
    }

    /**
     * 解析6C标签数据
     */
    private void Init6C(byte[] tmpdata) {
        try {
            // EPC_Len 2
            byte[] bt_temp = new byte[Helper_Protocol.U16BytesToInt(tmpdata, 0)];
            System.arraycopy(tmpdata, 2, bt_temp, 0, bt_temp.length);
            _EPC = Helper_String.PrintHexString(bt_temp);

            // PC 2
            int p = 2 + bt_temp.length;
            bt_temp = new byte[2];
            System.arraycopy(tmpdata, p, bt_temp, 0, 2);
            _PC = Helper_String.PrintHexString(bt_temp);

            // 天线号
            p += 2;
            // The byte is sign-extended into _ANT_NUM, so values 0x80 and above come out negative.
            _ANT_NUM = tmpdata[p];
            p += 1;
            int num = 0;
            // At most six optional fields are read, although ids 1 to 10 are handled. A byte that
            // matches no id leaves p unchanged, so the remaining passes see the same byte again
            // and the loop ends when num reaches 6.
            while (num < 6 && p < tmpdata.length) {
                if (tmpdata[p] == 0x01) {
                    p++;
                    _RSSI = tmpdata[p];
                    p++;
                } else if (tmpdata[p] == 0x02) {
                    p++;
                    _Result = tmpdata[p];
                    // A nonzero result code stops parsing, so every field after it keeps its
                    // default.
                    if (_Result != 0) {
                        return;
                    }
                    p++;

                }
                // TID 2
                else if (tmpdata[p] == 0x03) {
                    p++;
                    // TID, USER and custom data (ids 3 to 5) share one shape: a two-byte length
                    // read at p, then that many bytes shown as hex.
                    int tid_len = Helper_Protocol.U16BytesToInt(tmpdata, p);
                    p += 2;
                    bt_temp = new byte[tid_len];
                    System.arraycopy(tmpdata, p, bt_temp, 0, bt_temp.length);
                    _TID = Helper_String.PrintHexString(bt_temp);
                    p += bt_temp.length;

                }
                // USER
                else if (tmpdata[p] == 0x04) {
                    p++;
                    int user_len = Helper_Protocol.U16BytesToInt(tmpdata, p);
                    p += 2;
                    bt_temp = new byte[user_len];
                    System.arraycopy(tmpdata, p, bt_temp, 0, bt_temp.length);
                    _UserData = Helper_String.PrintHexString(bt_temp);
                    p += bt_temp.length;

                }
                // 自定义操作目标数据
                else if (tmpdata[p] == 0x05) {
                    p++;
                    int cus_len = Helper_Protocol.U16BytesToInt(tmpdata, p);
                    p += 2;
                    bt_temp = new byte[cus_len];
                    System.arraycopy(tmpdata, p, bt_temp, 0, bt_temp.length);
                    _TagetData = Helper_String.PrintHexString(bt_temp);
                    p += bt_temp.length;

                }
                // 标签分组
                else if (tmpdata[p] == 0x06) {
                    p++;
                    // Formatting as hex and parsing back yields the unsigned value, so byte 0xFF
                    // becomes "FF" and then "255" rather than -1.
                    String tmp_bag = String.format("%02X", tmpdata[p]);
                    _Bag = String.valueOf(Integer.valueOf(tmp_bag, 16));
                    p += 1;

                }
                // UTC测试时间
                else if (tmpdata[p] == 0x07) {
                    p++;
                    bt_temp = new byte[8];
                    System.arraycopy(tmpdata, p, bt_temp, 0, bt_temp.length);
                    this._UTC = bt_temp;

                    // The first four bytes are whole seconds, and the second four divided by 1000
                    // are appended after the decimal point. For 100 and 250000 the text is
                    // "100.250".
                    String tmpstr = Helper_Protocol.ReverseU32BytesToInt(_UTC, 0) + "" + "." + Helper_Protocol.ReverseU32BytesToInt(_UTC, 4) / 1000;
                    double tmp_readtime = Double.valueOf(tmpstr);
                    // The cast applies before the multiply, so 100.25 becomes 100 and the Date is
                    // 100000 ms, which drops the fraction.
                    Date _time = new Date((long) tmp_readtime * 1000);
                    this._ReadTime = getDateFormat(TimeZone.getDefault()).format(_time);
                    p += 8;

                }

                // 标签识别计数
                else if (tmpdata[p] == 0x08) {
                    p++;
                    bt_temp = new byte[4];
                    System.arraycopy(tmpdata, p, bt_temp, 0, bt_temp.length);
                    this._SerialNo = bt_temp;
                    p += 4;
                    // Reading the serial-number field marks the tag as repeated.
                    this._IsContinue = 1;
                }

                // 频率
                else if (tmpdata[p] == 0x09) {
                    p++;
                    bt_temp = new byte[4];
                    System.arraycopy(tmpdata, p, bt_temp, 0, bt_temp.length);
                    // The four frequency bytes are decoded with ReverseU32BytesToInt, the same
                    // helper used for the UTC words.
                    this._Frequency = Helper_Protocol.ReverseU32BytesToInt(bt_temp, 0);
                    p += 4;

                }
                // 相位
                else if (tmpdata[p] == 0x0A) {
                    p++;
                    this._Phase = tmpdata[p];
                    // Revise=PI*2/128
                    this._Phase = (byte) (this._Phase / 128.0 * 2 * Math.PI);
                    p += 1;
                }

                num += 1;
            }
        } catch (Exception e) {
            // Exceptions, including out-of-range reads caused by bad lengths, are logged here and
            // the constructor still returns.
            MyLog.P("6c", "解析6C标签数据异常！" + e.getMessage());
        }
    }

    /**
     * 解析6B标签数据
     */
    private void Init6B(byte[] tmpdata) {
        try {
            // The 6B layout is an eight-byte TID at offset 0 and the antenna at offset 8, then up
            // to three optional fields from offset 9.
            _TagType = "6B";
            // TID
            byte[] bt_temp = new byte[8];
            System.arraycopy(tmpdata, 0, bt_temp, 0, 8);
            _TID = Helper_String.PrintHexString(bt_temp);
            int p = 8;
            _ANT_NUM = tmpdata[p];
            p += 1;
            int num = 0;
            while (num < 3 && p < tmpdata.length) {
                if (tmpdata[p] == 0x01) {
                    p++;
                    _RSSI = tmpdata[p];
                    p++;
                } else if (tmpdata[p] == 0x02) {
                    p++;
                    _Result = tmpdata[p];
                    if (_Result != 0) {
                        return;
                    }
                    p++;
                }
                // USER
                else if (tmpdata[p] == 0x03) {
                    p++;
                    short tmplen_1 = Helper_String.bytesToShort(tmpdata, p);
                    p += 2;
                    bt_temp = new byte[tmplen_1];
                    System.arraycopy(tmpdata, p, bt_temp, 0, bt_temp.length);
                    _UserData = Helper_String.PrintHexString(bt_temp);
                    p += bt_temp.length;

                }
                num += 1;
            }
        } catch (Exception e) {
            MyLog.P("6B", "解析6B标签数据异常！" + e.getMessage());
        }
    }

    /**
     * 解析GB标签数据
     */
    private void InitGB(byte[] tmpdata) throws Exception {
        try {
            _TagType = "GB";
            // Same head as 6C, but lengths come from bytesToShort and bytes are rendered with
            // ByteToString instead of as hex.
            byte[] bt_temp = new byte[Helper_String.bytesToShort(tmpdata, 0)];
            System.arraycopy(tmpdata, 2, bt_temp, 0, bt_temp.length);
            _EPC = Helper_String.ByteToString(bt_temp);

            // PC 2
            int p = 2 + bt_temp.length;
            bt_temp = new byte[2];
            System.arraycopy(tmpdata, p, bt_temp, 0, bt_temp.length);
            _PC = Helper_String.ByteToString(bt_temp);

            p += 2;
            _ANT_NUM = tmpdata[p];
            p += 1;
            int num = 0;

            // Reads up to five optional fields with ids 1 to 4. As in 6C, an unknown id does not
            // move p.
            while (num < 5 && p < tmpdata.length) {
                if (tmpdata[p] == 0x01) {
                    p++;
                    _RSSI = tmpdata[p];
                    p++;
                } else if (tmpdata[p] == 0x02) {
                    p++;
                    _Result = tmpdata[p];
                    if (_Result != 0) {
                        return;
                    }
                    p++;
                }
                // TID 2
                else if (tmpdata[p] == 0x03) {
                    p++;
                    short tid_len = Helper_String.bytesToShort(tmpdata, p);
                    p += 2;
                    bt_temp = new byte[tid_len];
                    System.arraycopy(tmpdata, p, bt_temp, 0, bt_temp.length);
                    _TID = Helper_String.ByteToString(bt_temp);
                    p += bt_temp.length;
                }
                // USER
                else if (tmpdata[p] == 0x04) {
                    p++;
                    short tmplen_1 = Helper_String.bytesToShort(tmpdata, p);
                    p += 2;
                    bt_temp = new byte[tmplen_1];
                    System.arraycopy(tmpdata, p, bt_temp, 0, bt_temp.length);
                    _UserData = Helper_String.ByteToString(bt_temp);
                    p += bt_temp.length;
                }
                num += 1;
            }
        } catch (Exception e) {
            // The original exception is replaced by one that carries the whole input rendered as
            // text, and this one reaches the constructor's caller.
            throw new Exception("解析GB标签数据异常！" + Helper_String.ByteToString(tmpdata));
        }
    }

    /**
     * Expects four bytes: two amplitudes in bytes 0 and 1, and their offsets in bytes 2 and 3.
     * Each amplitude becomes dB as 20*log10(amp) minus its offset minus 63, goes back to linear,
     * and the two are combined as a root sum of squares.
     */
    private String CalcTagRssi(byte[] rssibt) {
        // 第一个天线
        byte bt0 = rssibt[0];
        // 第二个天线
        byte bt1 = rssibt[1];
        byte bt2 = rssibt[2];
        byte bt3 = rssibt[3];

        byte a1 = bt2;
        byte a2 = bt3;

        double db0 = 20 * Math.log10(bt0) - a1 - 33 - 30;
        double db1 = 20 * Math.log10(bt1) - a2 - 33 - 30;

        double v0 = Math.pow(10, db0 / 20);
        double v1 = Math.pow(10, db1 / 20);

        double result = 0.0;

        // With both channels at amplitude 100 and offset 0, each is 40 - 63 = -23 dB, and the
        // combined value is about -23 + 3.01 = -19.99 dB.
        result = 20 * Math.log10(Math.sqrt(Math.pow(v0, 2) + Math.pow(v1, 2)));
        return String.format("{0:0.0}", result);
    }

    /**
     * 获取指定时区的日期格式
     */
    SimpleDateFormat getDateFormat(TimeZone timeZone) {
        // A fresh formatter on each call means no SimpleDateFormat instance is shared between
        // callers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(timeZone);
        return format;
    }

    @Override
    public String toString() {
        // Always returns an empty string, so logging a model prints none of its fields.
        String result = "";
        return result;
    }
}
