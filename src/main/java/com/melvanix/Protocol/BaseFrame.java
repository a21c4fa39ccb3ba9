/*
 * Builds, parses and checks command frames, and converts a frame's data bytes to and from the
 * '|'-separated text form described below. To send, a subclass calls an Init overload; the layout
 * overload runs Encode, which walks Positions and then Items through Put. GetByteData then adds
 * the header, length and CRC. To receive, the byte[] constructor splits a whole frame into control
 * word, optional 485 address, data and CRC. CheckCRC verifies it, and Fields, Render and Item read
 * the data back through Get.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 协议帧：0xAA | CW高 | CW低(MID) | [485地址] | 长度(2,大端) | 数据 | CRC16(2)，CRC覆盖0xAA之后到数据结束。
 * <p>
 * 子类用格式串在命令参数与数据之间转换。格式串以 '|' 分隔各位置字段，末尾可带 {编号:类型,...} 表示可选项
 * （参数里写作 "编号,值"，以 '&' 连接；数据里为 1 字节编号加值）。类型：1/2/4 十进制整数（大端字节数），
 * x1/x2/x4/x6 定长十六进制，H 带2字节长度的十六进制，A 带2字节长度的ASCII，a 剩余ASCII，r 剩余十六进制，
 * d 带1字节个数的点分十进制，t "秒.小数"(各4字节)，P "a,b&c,d"（各1字节），L "a,b,c"（各1字节）。
 */
public class BaseFrame {

    private static final Charset ASCII = Charset.forName("US-ASCII");

    /** 设置类命令的应答码 */
    protected static final HashMap<Byte, String> SET_CODE = new HashMap<Byte, String>();
    /** 标签操作命令的应答码 */
    protected static final HashMap<Byte, String> TAG_CODE = new HashMap<Byte, String>();

    static {
        SET_CODE.put((byte) 0, "0|OK");
        SET_CODE.put((byte) 1, "1|Parameter save failed");
        SET_CODE.put((byte) 2, "2|Other error");
        // Each code maps to its index in this list, so 5 gives "5|Power shortage" and 11 gives
        // "11|Reader send command error".
        String[] tag = {"OK", "Antenna port error", "Select parameter error", "Write parameter error", "CRC check error",
                "Power shortage", "Data area overflow", "Data area is locked", "Access password error", "Other tag error",
                "Tag lost", "Reader send command error"};
        for (int i = 0; i < tag.length; i++) {
            TAG_CODE.put((byte) i, i + "|" + tag[i]);
        }
    }

    public ControlWord _CW = new ControlWord();
    public byte _Serial_Mac = 0;
    /**
     * Set by Init and by parsing, but GetByteData writes _Data.length and not this field.
     */
    public int _Data_Len = 0;
    public byte[] _Data = new byte[0];
    public byte[] _CRC = new byte[2];

    /** 收到的整帧，CheckCRC用 */
    private byte[] mFrame = null;
    /**
     * True for frames built in code; the parsing constructor clears it when the bytes are too
     * short for the lengths they declare, and CheckCRC then returns false instead of throwing.
     */
    private boolean mParsed = true;

    public BaseFrame() {
    }

    /**
     * 解析收到的整帧
     */
    public BaseFrame(byte[] wholeFrame) {
        mFrame = wholeFrame;
        try {
            int cwHigh = wholeFrame[1] & 0xFF;
            // The low nibble becomes four binary digits; e.g. 0x1A gives "1010", and its 0x10 bit
            // makes _CW_12 "1".
            _CW._CW_8_11 = Helper_String.PadLeft(Integer.toBinaryString(cwHigh & 0x0F), 4, '0');
            _CW._CW_12 = (cwHigh & 0x10) != 0 ? "1" : "0";
            _CW._CW_MID = wholeFrame[2];
            int p = 3;
            // The 485 address byte is present only when bit 0x20 is set, which moves the length
            // field along by one.
            if ((cwHigh & 0x20) != 0) {
                _Serial_Mac = wholeFrame[p++];
            }
            _Data_Len = Helper_Protocol.U16BytesToInt(wholeFrame, p);
            p += 2;
            _Data = new byte[_Data_Len];
            System.arraycopy(wholeFrame, p, _Data, 0, _Data_Len);
            p += _Data_Len;
            // Bytes after the CRC are ignored; a frame too short for its length throws, and the
            // catch records the failure.
            _CRC = new byte[]{wholeFrame[p], wholeFrame[p + 1]};
        } catch (RuntimeException e) {
            mParsed = false;
        }
    }

    public boolean CheckCRC() {
        // A received frame is checked exactly as it arrived; a frame built in code is re-encoded
        // without a 485 address.
        byte[] frame = mFrame != null ? mFrame : GetByteData(false);
        // Seven bytes is the smallest frame: 0xAA, two control bytes, two length bytes and two CRC
        // bytes.
        if (!mParsed || frame.length < 7) {
            return false;
        }
        // The body runs from index 1 up to the CRC, so a 10-byte frame checks 7 bytes.
        byte[] body = new byte[frame.length - 3];
        System.arraycopy(frame, 1, body, 0, body.length);
        byte[] crc = Helper_Protocol.CRC16_8005(body, body.length);
        return crc[0] == frame[frame.length - 2] && crc[1] == frame[frame.length - 1];
    }

    /**
     * 整帧字节，is485 时带485地址
     */
    public byte[] GetByteData(boolean is485) {
        ArrayList<Byte> list = new ArrayList<Byte>();
        // _CW_8_11 must be binary digits or parseInt throws; e.g. "0010", with _CW_12 "1" and
        // is485 true, gives 0x02|0x10|0x20 = 0x32.
        int cwHigh = Integer.parseInt(_CW._CW_8_11, 2) | ("1".equals(_CW._CW_12) ? 0x10 : 0) | (is485 ? 0x20 : 0);
        list.add((byte) cwHigh);
        list.add(_CW._CW_MID);
        if (is485) {
            list.add(_Serial_Mac);
        }
        // Only the low 16 bits of the length are written, high byte first.
        list.add((byte) (_Data.length >> 8));
        list.add((byte) _Data.length);
        list.addAll(Helper_String.BytesToArraylist(_Data));
        byte[] body = Helper_String.ArraylisttoBytes(list);
        // The CRC is taken before 0xAA is put in front, which matches the body that CheckCRC
        // recomputes.
        _CRC = Helper_Protocol.CRC16_8005(body, body.length);
        list.add(0, (byte) 0xAA);
        list.addAll(Helper_String.BytesToArraylist(_CRC));
        return Helper_String.ArraylisttoBytes(list);
    }

    public byte[] GetFreamData(boolean is485) {
        return GetByteData(is485);
    }

    /**
     * 应答数据，默认为十六进制
     */
    public String GetReturnData() {
        return Helper_String.ByteToString(_Data);
    }

    //region 子类用的帮助方法

    protected void Init(String cw8_11, int mid, byte[] data) {
        _CW = new ControlWord();
        _CW._CW_8_11 = cw8_11;
        _CW._CW_MID = (byte) mid;
        _Data = data;
        _Data_Len = data.length;
    }

    /** 数据为4字节大端数值加 data */
    protected void Init(String cw8_11, int mid, long value, byte[] data) {
        // For example, value 258 with data AB gives 00 00 01 02 AB; only the low 32 bits of value
        // are kept.
        ArrayList<Byte> list = new ArrayList<Byte>();
        PutNumber(list, value, 4);
        list.addAll(Helper_String.BytesToArraylist(data));
        Init(cw8_11, mid, Helper_String.ArraylisttoBytes(list));
    }

    /**
     * 按格式串把命令参数编码为数据
     */
    protected void Init(String cw8_11, int mid, String layout, String param) {
        try {
            Init(cw8_11, mid, Encode(layout, param));
        } catch (RuntimeException e) {
            // Any encoding error is rethrown as a RuntimeException whose message starts with the
            // concrete class name.
            throw new RuntimeException(getClass().getSimpleName() + "(),Error！" + e.getMessage());
        }
    }

    /** 首字节应答码的文字，形如 "0|OK" */
    protected String CodeText(HashMap<Byte, String> dic) {
        // Empty data gives ""; an unlisted code gives, for example, "7|Unknown error", and codes
        // above 127 are shown unsigned, so 0xFF is 255.
        if (_Data.length == 0) {
            return "";
        }
        String text = dic.get(_Data[0]);
        return text != null ? text : (_Data[0] & 0xFF) + "|Unknown error";
    }

    /**
     * 按格式串把数据还原为 "字段|字段|编号,值&编号,值"；withIds 为 false 时可选项只输出值，各占一个字段
     */
    protected String Render(String layout, boolean withIds) {
        // For example, layout "1|x2{1:2}" with data 05 AB CD 01 00 10 gives the fields "5", "ABCD"
        // and "#1,16". These render as "5|ABCD|1,16", or as "5|ABCD|16" when withIds is false.
        StringBuilder sb = new StringBuilder();
        StringBuilder items = new StringBuilder();
        int n = 0;
        for (String f : Fields(layout)) {
            if (f.startsWith("#") && withIds) {
                items.append(items.length() == 0 ? "" : "&").append(f.substring(1));
            } else {
                sb.append(n++ == 0 ? "" : "|").append(f.startsWith("#") ? f.substring(f.indexOf(',') + 1) : f);
            }
        }
        // Items come last, as one '&'-joined field, with no leading '|' when there are no
        // positional fields.
        if (items.length() > 0) {
            sb.append(n == 0 ? "" : "|").append(items);
        }
        return sb.toString();
    }

    /** 位置字段的值，可选项为 "#编号,值" */
    protected ArrayList<String> Fields(String layout) {
        String[] pos = Positions(layout);
        HashMap<Integer, String> items = Items(layout);
        ArrayList<String> fields = new ArrayList<String>();
        // A one-element array lets each Get call move the shared read position forward.
        int[] p = {0};
        // Stops once the data is used up, so trailing positions may simply be absent.
        for (int i = 0; i < pos.length && p[0] < _Data.length; i++) {
            fields.add(Get(pos[i], p));
        }
        while (items != null && p[0] < _Data.length) {
            // Each item starts with its one-byte id; an id missing from the layout stops parsing,
            // and the remaining bytes are left unread.
            int id = _Data[p[0]++] & 0xFF;
            String type = items.get(id);
            if (type == null) {
                break;
            }
            fields.add("#" + id + "," + Get(type, p));
        }
        return fields;
    }

    /** 可选项的值，没有时为 def */
    protected static String Item(ArrayList<String> fields, int id, String def) {
        for (String f : fields) {
            // Matches "#id," exactly, so id 1 does not match "#12,…"; the first match wins.
            if (f.startsWith("#" + id + ",")) {
                return f.substring(f.indexOf(',') + 1);
            }
        }
        return def;
    }

    private static byte[] Encode(String layout, String param) {
        String[] pos = Positions(layout);
        HashMap<Integer, String> items = Items(layout);
        // For example, layout "1|x2{1:2}" with param "5|abcd|1,16&1,17" gives 05 AB CD 01 00 10 01
        // 00 11; the same item id may repeat.
        String[] fields = param.split("\\|");
        ArrayList<Byte> out = new ArrayList<Byte>();
        int i = 0;
        for (; i < pos.length && i < fields.length; i++) {
            // When the layout has items, a field containing a comma ends the positional part
            // early; positions left unfilled are not written.
            if (items != null && fields[i].contains(",")) {
                break;
            }
            Put(out, pos[i], fields[i].trim());
        }
        for (; i < fields.length; i++) {
            // Extra fields with no item section are rejected; e.g. three fields against "1|2"
            // throw.
            if (items == null) {
                throw new IllegalArgumentException("too many fields: " + param);
            }
            for (String item : fields[i].split("&")) {
                item = item.trim();
                if (item.length() == 0) {
                    continue;
                }
                int c = item.indexOf(',');
                // Each item must be "id,value"; without a comma, the substring call throws.
                int id = Integer.parseInt(item.substring(0, c).trim());
                String type = items.get(id);
                if (type == null) {
                    throw new IllegalArgumentException("unknown item: " + item);
                }
                out.add((byte) id);
                Put(out, type, item.substring(c + 1).trim());
            }
        }
        return Helper_String.ArraylisttoBytes(out);
    }

    private static String[] Positions(String layout) {
        int b = layout.indexOf('{');
        String p = b < 0 ? layout : layout.substring(0, b);
        return p.length() == 0 ? new String[0] : p.split("\\|");
    }

    private static HashMap<Integer, String> Items(String layout) {
        int b = layout.indexOf('{');
        if (b < 0) {
            return null;
        }
        HashMap<Integer, String> items = new HashMap<Integer, String>();
        // Expects '}' as the last character; e.g. "{1:2,3:x4}" maps 1 to "2" and 3 to "x4".
        for (String s : layout.substring(b + 1, layout.length() - 1).split(",")) {
            items.put(Integer.valueOf(s.split(":")[0]), s.split(":")[1]);
        }
        return items;
    }

    private static void Put(ArrayList<Byte> out, String type, String value) {
        char t = type.charAt(0);
        // Big-endian over 1, 2 or 4 bytes, keeping only that many low bytes; e.g. 300 in a '1'
        // field becomes 0x2C.
        if (t == '1' || t == '2' || t == '4') {
            PutNumber(out, Long.parseLong(value), t - '0');
        } else if (t == 'x') {
            int n = Integer.parseInt(type.substring(1));
            String hex = value.toUpperCase().startsWith("0X") ? value.substring(2) : value;
            // The value is zero-padded on the left to n bytes, so "1" for x2 becomes 00 01;
            // anything that still is not n bytes throws.
            byte[] b = Helper_String.hexStringToBytes(Helper_String.PadLeft(hex, n * 2, '0'));
            if (b.length != n) {
                throw new IllegalArgumentException("hex length: " + value);
            }
            out.addAll(Helper_String.BytesToArraylist(b));
        } else if (t == 'H' || t == 'r') {
            byte[] b = Helper_String.hexStringToBytes(value);
            // 'H' writes the byte count first as 2 bytes, so "A1B2" gives 00 02 A1 B2; 'r' writes
            // only the bytes.
            if (t == 'H') {
                PutNumber(out, b.length, 2);
            }
            out.addAll(Helper_String.BytesToArraylist(b));
        } else if (t == 'A' || t == 'a') {
            byte[] b = value.getBytes(ASCII);
            if (t == 'A') {
                PutNumber(out, b.length, 2);
            }
            out.addAll(Helper_String.BytesToArraylist(b));
        } else if (t == 'd') {
            String[] parts = value.split("\\.");
            out.add((byte) parts.length);
            for (String s : parts) {
                out.add((byte) Integer.parseInt(s.trim()));
            }
        } else if (t == 't') {
            // For example, "12.5" gives 00 00 00 0C 00 00 00 05; the part after the dot is read as
            // a whole number, not as a fraction.
            String[] parts = value.split("\\.");
            PutNumber(out, Long.parseLong(parts[0]), 4);
            PutNumber(out, parts.length > 1 ? Long.parseLong(parts[1]) : 0, 4);
        } else if (t == 'P' || t == 'L') {
            // One byte per number: P "1,2&3,4" gives 01 02 03 04. A type letter not handled here
            // writes nothing.
            for (String s : value.split(t == 'P' ? "[&,]" : ",")) {
                out.add((byte) Integer.parseInt(s.trim()));
            }
        }
    }

    private static void PutNumber(ArrayList<Byte> out, long v, int width) {
        for (int i = width - 1; i >= 0; i--) {
            out.add((byte) (v >> (8 * i)));
        }
    }

    private String Get(String type, int[] p) {
        char t = type.charAt(0);
        int n;
        if (t == '1' || t == '2' || t == '4') {
            return String.valueOf(GetNumber(p, t - '0'));
        } else if (t == 'x' || t == 'H' || t == 'r') {
            // 'x' reads a fixed n bytes, 'H' reads a 2-byte count and then that many bytes, and
            // 'r' reads everything that is left.
            n = t == 'x' ? Integer.parseInt(type.substring(1)) : t == 'H' ? (int) GetNumber(p, 2) : _Data.length - p[0];
            return Helper_String.ByteToString(GetBytes(p, n));
        } else if (t == 'A' || t == 'a') {
            n = t == 'A' ? (int) GetNumber(p, 2) : _Data.length - p[0];
            return new String(GetBytes(p, n), ASCII);
        } else if (t == 'd') {
            n = (int) GetNumber(p, 1);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < n; i++) {
                sb.append(i == 0 ? "" : ".").append(GetNumber(p, 1));
            }
            return sb.toString();
        } else if (t == 't') {
            return GetNumber(p, 4) + "." + GetNumber(p, 4);
        }
        // 'P', 'L' and any other letter read every remaining byte as one number each.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; p[0] < _Data.length; i++) {
            // 'L' separates every number with ','; 'P' alternates ',' and '&', so 01 02 03 04
            // gives "1,2&3,4".
            sb.append(i == 0 ? "" : t == 'L' || i % 2 == 1 ? "," : "&").append(GetNumber(p, 1));
        }
        return sb.toString();
    }

    private long GetNumber(int[] p, int width) {
        long v = 0;
        for (int i = 0; i < width; i++) {
            // Unsigned and big-endian in a long, so FF FF FF FF gives 4294967295; reading past the
            // end throws ArrayIndexOutOfBoundsException.
            v = (v << 8) | (_Data[p[0]++] & 0xFF);
        }
        return v;
    }

    private byte[] GetBytes(int[] p, int n) {
        byte[] b = new byte[n];
        // Throws if fewer than n bytes remain, e.g. when an 'H' count is larger than the data
        // left.
        System.arraycopy(_Data, p[0], b, 0, n);
        p[0] += n;
        return b;
    }

    //endregion
}
