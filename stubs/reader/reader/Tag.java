package reader;

import java.io.ByteArrayOutputStream;

/**
 * Stands in for one RFID tag in the field of the reader stand-in: its memory banks, lock states and
 * kill state. 6C and GB tags keep four banks (0 reserved = kill + access password, 1 EPC = CRC, PC,
 * EPC, 2 TID, 3 user); 6B tags keep a TID and byte-addressed user memory.
 */
public class Tag {

    public String mType;
    public int mAnt;
    public byte mRssi;
    /** 0 reserved, 1 EPC, 2 TID, 3 user */
    public byte[][] mBanks = new byte[4][];
    /** 6C: kill pwd, access pwd, EPC, TID, user; GB: per bank. 0 open, 1 locked, 2 perm open, 3 perm locked */
    public int[] mLock = new int[5];
    /** 6B: locked user bytes */
    public boolean[] mLocked6B;
    public boolean mKilled = false;

    /** "type antenna rssi EPC TID user kill access" */
    public static Tag Parse(String line) {
        String[] f = line.trim().split("\\s+");
        Tag t = new Tag();
        t.mType = f[0];
        t.mAnt = Integer.parseInt(f[1]);
        t.mRssi = (byte) Integer.parseInt(f[2]);
        byte[] epc = Hex(f[3]);
        t.mBanks[0] = Concat(Hex(f[6]), Hex(f[7]));
        t.mBanks[1] = new byte[4 + epc.length];
        int pc = (epc.length / 2) << 11;
        t.mBanks[1][2] = (byte) (pc >> 8);
        t.mBanks[1][3] = (byte) pc;
        System.arraycopy(epc, 0, t.mBanks[1], 4, epc.length);
        t.mBanks[2] = Hex(f[4]);
        t.mBanks[3] = Hex(f[5]);
        t.mLocked6B = new boolean[t.mBanks[3].length];
        return t;
    }

    public byte[] Epc() {
        int words = ((mBanks[1][2] & 0xFF) >> 3);
        byte[] epc = new byte[Math.min(words * 2, mBanks[1].length - 4)];
        System.arraycopy(mBanks[1], 4, epc, 0, epc.length);
        return epc;
    }

    /** bank 中从 bitAddr 起 bitLen 位是否与 data 相同 */
    public boolean Matches(int bank, int bitAddr, int bitLen, byte[] data) {
        byte[] mem = mBanks[bank];
        for (int i = 0; i < bitLen; i++) {
            int m = bitAddr + i;
            if (m / 8 >= mem.length || i / 8 >= data.length) {
                return false;
            }
            int a = (mem[m / 8] >> (7 - m % 8)) & 1;
            int b = (data[i / 8] >> (7 - i % 8)) & 1;
            if (a != b) {
                return false;
            }
        }
        return true;
    }

    /** 6C、GB 标签上传数据：EPC长度、EPC、PC、天线、RSSI，可带 TID 和用户区 */
    public byte[] UploadData(boolean withTid, int userAddr, int userWords) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (mType.equals("6B")) {
            out.write(mBanks[2], 0, 8);
            out.write(mAnt);
            out.write(1);
            out.write(mRssi);
            if (userWords > 0) {
                Item(out, 3, Slice(mBanks[3], userAddr, userWords));
            }
            return out.toByteArray();
        }
        byte[] epc = Epc();
        out.write(epc.length >> 8);
        out.write(epc.length);
        out.write(epc, 0, epc.length);
        out.write(mBanks[1], 2, 2);
        out.write(mAnt);
        out.write(1);
        out.write(mRssi);
        if (withTid) {
            Item(out, 3, mBanks[2]);
        }
        if (userWords > 0) {
            Item(out, 4, Slice(mBanks[3], userAddr * 2, userWords * 2));
        }
        return out.toByteArray();
    }

    private static void Item(ByteArrayOutputStream out, int id, byte[] data) {
        out.write(id);
        out.write(data.length >> 8);
        out.write(data.length);
        out.write(data, 0, data.length);
    }

    static byte[] Slice(byte[] b, int from, int n) {
        from = Math.min(from, b.length);
        byte[] r = new byte[Math.min(n, b.length - from)];
        System.arraycopy(b, from, r, 0, r.length);
        return r;
    }

    static byte[] Concat(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    static byte[] Hex(String s) {
        if (s.equals("-")) {
            return new byte[0];
        }
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return b;
    }

    static String Hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }
}
