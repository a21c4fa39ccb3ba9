package reader;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the reader's protocol engine, over one pair of streams (a TCP socket, a Bluetooth
 * socket's streams, ...). Frame: 0xAA | CW high (0x20 485 address follows, 0x10 upload, low nibble
 * group) | MID | [485 address] | length u16 | data | CRC16 (poly 0x8005, init 0, over the bytes after
 * 0xAA). Every request gets one reply (same group and MID) whose data starts with a result code
 * for sets and tag operations; reads are followed by one upload per tag and an end-of-round frame.
 */
public class ReaderEngine {

    /** set 命令 -> 它所改变的 get 命令 */
    private static final HashMap<String, String[]> PAIRS = new HashMap<String, String[]>();

    static {
        String[][] pairs = {{"0001_02", "0001_03"}, {"0001_04", "0001_05", "0001_5D"}, {"0001_07", "0001_08"},
                {"0001_0D", "0001_0E"}, {"0001_13", "0001_06"}, {"0001_15", "0001_16"}, {"0001_17", "0001_18"},
                {"0001_23", "0001_24"}, {"0001_2D", "0001_2E"}, {"0001_2F", "0001_30"}, {"0001_33", "0001_34"},
                {"0001_35", "0001_36"}, {"0001_37", "0001_38"}, {"0001_48", "0001_49"}, {"0001_56", "0001_57"},
                {"0010_01", "0010_02"}, {"0010_03", "0010_04"}, {"0010_05", "0010_06"}, {"0010_07", "0010_08"},
                {"0010_09", "0010_0A"}, {"0010_0B", "0010_0C"}, {"0010_0D", "0010_0E"}, {"0101_01", "0101_02"},
                {"0101_03", "0101_04"}, {"0101_06", "0101_07"}};
        for (String[] p : pairs) {
            String[] gets = new String[p.length - 1];
            System.arraycopy(p, 1, gets, 0, gets.length);
            PAIRS.put(p[0], gets);
        }
    }

    /** 标签操作应答码 */
    static final int OK = 0, WRITE_ERROR = 3, OVERFLOW = 6, LOCKED = 7, PASSWORD = 8, TAG_LOST = 10;

    private final ReaderDevice mDevice;
    private final LinkedBlockingQueue<byte[]> mOut = new LinkedBlockingQueue<byte[]>();
    private volatile boolean mRunning = true;
    /** 每次读卡、停止加1，连续读卡线程据此结束 */
    private volatile int mReadId = 0;
    /** 最近一条485请求的地址，-1 为非485 */
    private volatile int m485 = -1;
    private int mFirmwareSn = 0;
    private ByteArrayOutputStream mFirmware = null;
    private int mQtOption = 0;
    private int mHeartbeat = 0;

    public ReaderEngine(ReaderDevice device) {
        mDevice = device;
    }

    /** 在新线程里运行 Serve，返回该线程 */
    public Thread Start(final InputStream in, final OutputStream out) {
        Thread th = new Thread(new Runnable() {
            public void run() {
                try {
                    Serve(in, out);
                } catch (IOException e) {
                    // 连接断开
                }
            }
        });
        th.setName("ReaderEngine");
        th.setDaemon(true);
        th.start();
        return th;
    }

    /** 处理 in 上的请求直到断开；所有发出的帧由一个写线程写入 out */
    public void Serve(InputStream in, final OutputStream out) throws IOException {
        Thread writer = new Thread(new Runnable() {
            public void run() {
                try {
                    while (mRunning) {
                        byte[] frame = mOut.poll(200, TimeUnit.MILLISECONDS);
                        if (frame != null) {
                            out.write(frame);
                            out.flush();
                        }
                    }
                } catch (Exception e) {
                    mRunning = false;
                }
            }
        });
        writer.setDaemon(true);
        writer.start();
        StartHeartbeat();
        DataInputStream din = new DataInputStream(in);
        try {
            while (mRunning) {
                if (din.readUnsignedByte() != 0xAA) {
                    continue;
                }
                int cw = din.readUnsignedByte();
                int mid = din.readUnsignedByte();
                int addr = (cw & 0x20) != 0 ? din.readUnsignedByte() : -1;
                int len = din.readUnsignedShort();
                if (len > 1024) {
                    continue;
                }
                byte[] data = new byte[len];
                din.readFully(data);
                int crc = din.readUnsignedShort();
                if (crc != Crc(Body(cw, mid, addr, data))) {
                    continue;
                }
                m485 = addr;
                try {
                    Handle(cw & 0x0F, mid, data);
                } catch (RuntimeException e) {
                    Reply(cw & 0x0F, mid, 2);
                }
            }
        } catch (EOFException e) {
            // 对端关闭
        } finally {
            mRunning = false;
            mReadId++;
        }
    }

    /** 手持机扳机：不经请求读一轮全部天线上的6C标签并上传 */
    public void TriggerRead() {
        Round(0x00, 0xFFFFFF, false, 0, 0, null);
    }

    private void Handle(int group, int mid, byte[] data) {
        String key = String.format("%4s_%02X", Integer.toBinaryString(group), mid).replace(' ', '0');
        Cursor c = new Cursor(data);
        synchronized (mDevice) {
            if (PAIRS.containsKey(key)) {
                byte[] value = key.equals("0010_01") ? MergePairs(mDevice.mSettings.get("0010_02"), data) : data;
                for (String get : PAIRS.get(key)) {
                    mDevice.mSettings.put(get, value);
                }
                if (key.equals("0001_48")) {
                    mHeartbeat = data.length >= 2 ? ((data[0] & 0xFF) << 8) | (data[1] & 0xFF) : 0;
                }
                Reply(group, mid, OK);
                return;
            }
            if (mDevice.mSettings.containsKey(key)) {
                Reply(group, mid, mDevice.mSettings.get(key));
                return;
            }
            if (key.equals("0001_0C")) {
                Reply(group, mid, mDevice.mSettings.get("0001_0C/" + c.U8()));
            } else if (key.equals("0001_0B")) {
                int port = c.U8();
                mDevice.mSettings.put("0001_0C/" + port, c.Rest());
                Reply(group, mid, OK);
            } else if (key.equals("0001_09")) {
                Reply(group, mid, OK);
                while (c.More()) {
                    int port = c.U8();
                    int level = c.U8();
                    if (port >= 1 && port <= 4 && mDevice.mGpo[port] != level) {
                        mDevice.mGpo[port] = level;
                        // GPO n 接到 GPI n：上传 GPI 开始(高)/结束(低)
                        Send(0x1, level == 1 ? 0x00 : 0x01, true, new byte[]{(byte) port, (byte) level});
                    }
                }
            } else if (key.equals("0001_0A")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int port = 1; port <= 4; port++) {
                    out.write(port);
                    out.write(mDevice.mGpo[port]);
                }
                Reply(group, mid, out.toByteArray());
            } else if (key.equals("0001_10")) {
                long sec = c.U32();
                long frac = c.U32();
                // 小数为0.1毫秒
                mDevice.mClockOffset = sec * 1000 + frac / 10 - System.currentTimeMillis();
                Reply(group, mid, OK);
            } else if (key.equals("0001_11")) {
                long now = System.currentTimeMillis() + mDevice.mClockOffset;
                Reply(group, mid, Cursor.Join(Cursor.U32Bytes(now / 1000), Cursor.U32Bytes(now % 1000)));
            } else if (key.equals("0001_14")) {
                boolean magic = data.length == 4 && c.U32() == 0x5AA5A55AL;
                if (magic) {
                    mDevice.RestoreFactory();
                }
                Reply(group, mid, magic ? OK : 1);
            } else if (key.equals("0001_0F")) {
                mReadId++;
            } else if (key.equals("0001_12") || key.equals("0001_1D")) {
                // 心跳、标签序号的确认，不应答
            } else if (key.equals("0001_32")) {
                int index = (int) c.U32();
                String[] blocks = {"RFID-Lab\n", "Office\n"};
                if (index >= blocks.length) {
                    Reply(group, mid, 1);
                } else {
                    long sn = index == blocks.length - 1 ? 0xFFFFFFFFL : index;
                    Reply(group, mid, Cursor.Join(Cursor.U32Bytes(sn), blocks[index].getBytes()));
                }
            } else if (key.equals("0101_33")) {
                Reply(group, mid, ReaderDevice.NAME.getBytes());
            } else if (key.equals("0100_01")) {
                Reply(group, mid, Cursor.Join(Cursor.U32Bytes(c.U32()), new byte[]{(byte) Firmware(data)}));
            } else if (key.equals("0010_FF")) {
                mReadId++;
                Reply(group, mid, OK);
            } else if (key.equals("0010_10") || key.equals("0010_50")) {
                Read(group, mid, c);
            } else if (key.equals("0010_40")) {
                Read6B(c);
            } else if (key.equals("0010_11") || key.equals("0010_51")) {
                Reply(group, mid, Write(key.equals("0010_51") ? "GB" : "6C", c));
            } else if (key.equals("0010_12") || key.equals("0010_52")) {
                Reply(group, mid, Lock(key.equals("0010_52") ? "GB" : "6C", c));
            } else if (key.equals("0010_13") || key.equals("0010_53")) {
                Reply(group, mid, Kill(key.equals("0010_53") ? "GB" : "6C", c));
            } else if (key.equals("0010_41") || key.equals("0010_42") || key.equals("0010_43")) {
                Reply(group, mid, Op6B(mid, c));
            } else if (key.equals("0010_14")) {
                c.U8();
                boolean set = c.U8() == 1;
                HashMap<Integer, byte[]> items = c.Items(false);
                if (set && items.containsKey(3)) {
                    mQtOption = items.get(3)[0] & 0xFF;
                }
                Reply(group, mid, set ? new byte[]{OK} : new byte[]{OK, (byte) mQtOption});
            } else if (key.startsWith("0001") || key.startsWith("0100") || key.startsWith("0101") || key.equals("0010_20")) {
                // 其余设置命令：接受
                Reply(group, mid, OK);
            } else {
                Reply(group, mid, 2);
            }
        }
    }

    /** 升级包：序号0且无数据开始，序号依次带数据，-1结束；返回0成功1失败 */
    private int Firmware(byte[] data) {
        long sn = ((long) (data[0] & 0xFF) << 24) | ((data[1] & 0xFF) << 16) | ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
        if (sn == 0xFFFFFFFFL) {
            if (mFirmware == null || mFirmware.size() == 0) {
                return 1;
            }
            // The assembled image is only kept on the device object. Nothing is installed, and the
            // version string under 0001_01 stays as RestoreFactory set it.
            mDevice.mFirmware = mFirmware.toByteArray();
            mFirmware = null;
            return 0;
        }
        if (sn == 0 && data.length == 4) {
            mFirmware = new ByteArrayOutputStream();
            mFirmwareSn = 0;
            return 0;
        }
        if (mFirmware == null) {
            return 1;
        }
        if (sn == mFirmwareSn - 1) {
            return 0;
        }
        if (sn != mFirmwareSn) {
            return 1;
        }
        mFirmware.write(data, 4, data.length - 4);
        mFirmwareSn++;
        return 0;
    }

    private static byte[] MergePairs(byte[] old, byte[] set) {
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        for (int i = 0; i + 1 < old.length; i += 2) {
            map.put(old[i] & 0xFF, old[i + 1] & 0xFF);
        }
        for (int i = 0; i + 1 < set.length; i += 2) {
            map.put(set[i] & 0xFF, set[i + 1] & 0xFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int ant = 0; ant < 256; ant++) {
            if (map.containsKey(ant)) {
                out.write(ant);
                out.write(map.get(ant));
            }
        }
        return out.toByteArray();
    }

    //region 标签

    /** 6C/GB 读卡："天线|方式{1:匹配,2:TID,3:用户区,5:扩展匹配,10:高位天线}" */
    private void Read(int group, int mid, Cursor c) {
        int ant = c.U8();
        final boolean inventory = c.U8() == 1;
        HashMap<Integer, byte[]> items = c.Items(true);
        if (items.containsKey(10)) {
            ant |= U16(items.get(10), 0) << 8;
        }
        final boolean tid = items.containsKey(2);
        byte[] user = items.get(3);
        final int userAddr = user != null ? U16(user, 0) : 0;
        final int userWords = user != null ? user[2] & 0xFF : 0;
        final byte[] match = items.get(1);
        final int upload = mid == 0x50 ? 0x30 : 0x00;
        final int mask = ant;
        final int id = ++mReadId;
        Reply(group, mid, OK);
        if (!inventory) {
            Round(upload, mask, tid, userAddr, userWords, match);
            return;
        }
        Thread th = new Thread(new Runnable() {
            public void run() {
                while (mRunning && mReadId == id) {
                    // Continuous reading repeats a full round every 300 ms. The pace does not
                    // depend on any antenna or power value stored in mSettings.
                    Round(upload, mask, tid, userAddr, userWords, match);
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        th.setDaemon(true);
        th.start();
    }

    /** 一轮盘存：每个标签一帧，最后一帧结束本轮 */
    private void Round(int upload, int mask, boolean tid, int userAddr, int userWords, byte[] match) {
        String type = upload == 0x30 ? "GB" : upload == 0x20 ? "6B" : "6C";
        synchronized (mDevice) {
            for (Tag t : mDevice.mTags) {
                // Every tag that passes these checks is reported in every round. Stored power and
                // dwell settings never change the result; only the antenna mask, the match data
                // and the tag's own type and killed flag do.
                if (t.mType.equals(type) && !t.mKilled && (mask >> (t.mAnt - 1) & 1) == 1 && Selected(t, match)) {
                    Send(0x2, upload, true, t.UploadData(tid, userAddr, userWords));
                }
            }
        }
        Send(0x2, upload + 1, true, new byte[]{0});
    }

    /** 6B 读卡："天线|参数|参数{1:地址+长度,2:TID}" */
    private void Read6B(Cursor c) {
        int ant = c.U8();
        c.U8();
        c.U8();
        HashMap<Integer, byte[]> items = c.Items(false);
        byte[] user = items.get(1);
        byte[] tid = items.get(2);
        mReadId++;
        Reply(0x2, 0x40, OK);
        synchronized (mDevice) {
            for (Tag t : mDevice.mTags) {
                if (t.mType.equals("6B") && (ant >> (t.mAnt - 1) & 1) == 1 && (tid == null || Tag.Hex(tid).equals(Tag.Hex(t.mBanks[2])))) {
                    Send(0x2, 0x20, true, t.UploadData(false, user != null ? user[0] & 0xFF : 0, user != null && user.length > 1 ? user[1] & 0xFF : 0));
                }
            }
        }
        Send(0x2, 0x21, true, new byte[]{0});
    }

    /** 匹配项：区(1) 位地址(2) 位长(1) 数据 */
    private static boolean Selected(Tag t, byte[] match) {
        if (match == null) {
            return true;
        }
        byte[] data = new byte[match.length - 4];
        System.arraycopy(match, 4, data, 0, data.length);
        return t.Matches(match[0] & 3, U16(match, 1), match[3] & 0xFF, data);
    }

    /** 天线上第一个符合匹配的标签 */
    private Tag Target(String type, int ant, HashMap<Integer, byte[]> items) {
        if (items.containsKey(10)) {
            ant |= U16(items.get(10), 0) << 8;
        }
        for (Tag t : mDevice.mTags) {
            if (t.mType.equals(type) && !t.mKilled && (ant >> (t.mAnt - 1) & 1) == 1 && Selected(t, items.get(1))) {
                return t;
            }
        }
        return null;
    }

    /** 锁定区：6C 为 销毁密码、访问密码、EPC、TID、用户区；GB 按区号 */
    private static int Area(String type, int bank, int wordAddr) {
        if (type.equals("GB")) {
            return bank;
        }
        return bank == 0 ? (wordAddr < 2 ? 0 : 1) : bank + 1;
    }

    private int Write(String type, Cursor c) {
        int ant = c.U8();
        int bank = c.U8() & 3;
        int addr = c.U16();
        byte[] data = c.Bytes(c.U16());
        Tag t = Target(type, ant, c.Items(false));
        if (t == null) {
            return TAG_LOST;
        }
        if (data.length == 0 || data.length % 2 != 0) {
            return WRITE_ERROR;
        }
        int lock = t.mLock[Area(type, bank, addr)];
        if (bank == 2 || lock == 1 || lock == 3) {
            return LOCKED;
        }
        byte[] mem = t.mBanks[bank];
        int end = addr * 2 + data.length;
        if (end > (bank == 1 ? 66 : mem.length)) {
            return OVERFLOW;
        }
        if (end > mem.length) {
            byte[] grown = new byte[end];
            System.arraycopy(mem, 0, grown, 0, mem.length);
            mem = grown;
            t.mBanks[bank] = mem;
        }
        System.arraycopy(data, 0, mem, addr * 2, data.length);
        return OK;
    }

    private int Lock(String type, Cursor c) {
        int ant = c.U8();
        int area = c.U8();
        int how = c.U8();
        Tag t = Target(type, ant, c.Items(false));
        if (t == null) {
            return TAG_LOST;
        }
        if (area > 4 || how > 3) {
            return WRITE_ERROR;
        }
        if (t.mLock[area] >= 2 && t.mLock[area] != how) {
            return LOCKED;
        }
        t.mLock[area] = how;
        return OK;
    }

    private int Kill(String type, Cursor c) {
        int ant = c.U8();
        byte[] pwd = c.Bytes(4);
        Tag t = Target(type, ant, c.Items(false));
        if (t == null) {
            return TAG_LOST;
        }
        byte[] kill = Tag.Slice(t.mBanks[0], 0, 4);
        if (Tag.Hex(kill).equals("00000000") || !Tag.Hex(kill).equals(Tag.Hex(pwd))) {
            return PASSWORD;
        }
        t.mKilled = true;
        return OK;
    }

    /** 6B：41 写 "天线|TID|地址|数据"，42 锁 "天线|TID|地址"，43 查询锁 "天线|TID|地址" */
    private int Op6B(int mid, Cursor c) {
        c.U8();
        String tid = Tag.Hex(c.Bytes(c.U16()));
        Tag tag = null;
        for (Tag t : mDevice.mTags) {
            if (t.mType.equals("6B") && Tag.Hex(t.mBanks[2]).equals(tid)) {
                tag = t;
            }
        }
        if (tag == null) {
            return TAG_LOST;
        }
        int addr = mid == 0x43 ? c.U16() : c.U8();
        if (mid == 0x41) {
            byte[] data = c.Bytes(c.U16());
            if (addr + data.length > tag.mBanks[3].length) {
                return OVERFLOW;
            }
            for (int i = 0; i < data.length; i++) {
                if (tag.mLocked6B[addr + i]) {
                    return LOCKED;
                }
            }
            System.arraycopy(data, 0, tag.mBanks[3], addr, data.length);
            return OK;
        }
        if (addr >= tag.mBanks[3].length) {
            return OVERFLOW;
        }
        if (mid == 0x42) {
            tag.mLocked6B[addr] = true;
            return OK;
        }
        return tag.mLocked6B[addr] ? LOCKED : OK;
    }

    //endregion

    //region 收发

    private void StartHeartbeat() {
        Thread th = new Thread(new Runnable() {
            public void run() {
                int serial = 0;
                while (mRunning) {
                    try {
                        Thread.sleep(mHeartbeat > 0 ? mHeartbeat * 1000L : 500);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (mHeartbeat > 0 && mRunning) {
                        Send(0x1, 0x12, true, Cursor.U32Bytes(++serial));
                    }
                }
            }
        });
        th.setDaemon(true);
        th.start();
    }

    private void Reply(int group, int mid, int code) {
        Reply(group, mid, new byte[]{(byte) code});
    }

    private void Reply(int group, int mid, byte[] data) {
        Send(group, mid, false, data);
    }

    private void Send(int group, int mid, boolean upload, byte[] data) {
        int addr = m485;
        int cw = group | (upload ? 0x10 : 0) | (addr >= 0 ? 0x20 : 0);
        byte[] body = Body(cw, mid, addr, data);
        int crc = Crc(body);
        byte[] frame = new byte[body.length + 3];
        frame[0] = (byte) 0xAA;
        System.arraycopy(body, 0, frame, 1, body.length);
        frame[frame.length - 2] = (byte) (crc >> 8);
        frame[frame.length - 1] = (byte) crc;
        mOut.add(frame);
    }

    private static byte[] Body(int cw, int mid, int addr, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(cw);
        out.write(mid);
        if (addr >= 0) {
            out.write(addr);
        }
        out.write(data.length >> 8);
        out.write(data.length);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    /** CRC16，多项式0x8005，初值0 */
    static int Crc(byte[] b) {
        int crc = 0;
        for (byte x : b) {
            crc ^= (x & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x8005 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    static int U16(byte[] b, int off) {
        return ((b[off] & 0xFF) << 8) | (b[off + 1] & 0xFF);
    }

    /** 请求数据的读取位置 */
    static class Cursor {
        private final byte[] mData;
        private int mPos = 0;

        Cursor(byte[] data) {
            mData = data;
        }

        boolean More() {
            return mPos < mData.length;
        }

        int U8() {
            return mData[mPos++] & 0xFF;
        }

        int U16() {
            int v = ReaderEngine.U16(mData, mPos);
            mPos += 2;
            return v;
        }

        long U32() {
            return ((long) U16() << 16) | U16();
        }

        byte[] Bytes(int n) {
            byte[] b = new byte[n];
            System.arraycopy(mData, mPos, b, 0, n);
            mPos += n;
            return b;
        }

        byte[] Rest() {
            return Bytes(mData.length - mPos);
        }

        /** 可选项：编号1字节加值；读卡命令里 2、10 为2字节，3 为3字节，其余（及其它命令的2）带2字节长度 */
        HashMap<Integer, byte[]> Items(boolean read) {
            HashMap<Integer, byte[]> items = new HashMap<Integer, byte[]>();
            while (More()) {
                int id = U8();
                items.put(id, Bytes(id == 10 || read && id == 2 ? 2 : read && id == 3 ? 3 : U16()));
            }
            return items;
        }

        static byte[] U32Bytes(long v) {
            return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
        }

        static byte[] Join(byte[] a, byte[] b) {
            return Tag.Concat(a, b);
        }
    }

    //endregion
}
