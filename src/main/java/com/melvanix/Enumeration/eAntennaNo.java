/*
 * Antenna numbers, each coded as its own single bit.
 */
package com.melvanix.Enumeration;

/**
 * 天线编号，按位表示
 */
public enum eAntennaNo {
    /**
     * Antenna n has code 2^(n-1), e.g. _3 is 4 and _24 is 8388608; ORing codes gives a mask, so _1
     * with _3 gives 5.
     */
    _1(1), _2(2), _3(4), _4(8), _5(16), _6(32), _7(64), _8(128), _9(256), _10(512), _11(1024), _12(2048),
    _13(4096), _14(8192), _15(16384), _16(32768), _17(65536), _18(131072), _19(262144), _20(524288),
    _21(1048576), _22(2097152), _23(4194304), _24(8388608);

    private final int nCode;

    eAntennaNo(int nCode) {
        this.nCode = nCode;
    }

    public int GetNum() {
        return nCode;
    }

    /** 拼入命令参数时发送数值 */
    @Override
    public String toString() {
        return String.valueOf(nCode);
    }
}
