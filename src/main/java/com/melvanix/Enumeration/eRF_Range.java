/*
 * Frequency range codes 0-8. Each has a matching channel enum in this package, e.g.
 * FCC_902_to_928MHz, code 3, goes with eFCC_902_to_928MHz.
 */
package com.melvanix.Enumeration;

/**
 * 射频频段
 */
public enum eRF_Range {
    GB_920_to_925MHz(0), GB_840_to_845MHz(1), GB_920_to_925MHz_and_GB_840_to_845MHz(2), FCC_902_to_928MHz(3),
    ETSI_866_to_868MHz(4), JP_916_to_921MHz(5), TW_922_to_927MHz(6), ID_923_to_925MHz(7),
    RUS_866_to_867MHz(8);

    private final int nCode;

    eRF_Range(int nCode) {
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
