/*
 * Static byte-order conversions and the CRC16 that BaseFrame uses to build and check frames.
 */
package com.melvanix.Helper;

/**
 * 协议数值转换与CRC
 */
public class Helper_Protocol {

    /** 2字节大端 */
    public static int U16BytesToInt(byte[] b, int offset) {
        return ((b[offset] & 0xFF) << 8) | (b[offset + 1] & 0xFF);
    }

    /** 4字节小端 */
    public static int ReverseU32BytesToInt(byte[] b, int offset) {
        // For example, bytes 01 02 03 04 give 0x04030201; if the fourth byte has its top bit set,
        // the result is negative.
        return (b[offset] & 0xFF) | ((b[offset + 1] & 0xFF) << 8) | ((b[offset + 2] & 0xFF) << 16) | ((b[offset + 3] & 0xFF) << 24);
    }

    /** 4位大写十六进制 */
    public static String GetHexStringByUInt16(int value) {
        return String.format("%04X", value & 0xFFFF);
    }

    /** CRC16，多项式0x8005，初值0，不反转，高字节在前 */
    public static byte[] CRC16_8005(byte[] data, int len) {
        int crc = 0;
        for (int i = 0; i < len; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int j = 0; j < 8; j++) {
                // Shifts left one bit and XORs in the polynomial when the top bit drops out; bits
                // above 16 never feed back into the low bits, so returning only the low two bytes
                // is exact.
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x8005 : crc << 1;
            }
        }
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }
}
