/*
 * Static helpers that convert between bytes, boxed byte lists, integers and hex or padded strings,
 * for frame encoding and logging.
 */
package com.melvanix.Helper;

import java.util.ArrayList;

/**
 * 字符串与字节转换
 */
public class Helper_String {

    public static byte[] ArraylisttoBytes(ArrayList<Byte> list) {
        // A null element in the list throws NullPointerException when it is unboxed.
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = list.get(i);
        }
        return bytes;
    }

    public static ArrayList<Byte> BytesToArraylist(byte[] bytes) {
        ArrayList<Byte> list = new ArrayList<Byte>();
        for (byte b : bytes) {
            list.add(b);
        }
        return list;
    }

    /** 4字节大端转int */
    public static int ByteArrayToInt(byte[] b) {
        // Reads only the first four bytes; e.g. 00 00 01 00 gives 256.
        return ((b[0] & 0xFF) << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
    }

    /** 连续的大写十六进制，如 "0A1B" */
    public static String ByteToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public static String ByteToString(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    /**
     * Same output as ByteToString, with no separators between bytes.
     */
    public static String PrintHexString(byte[] bytes) {
        return ByteToString(bytes);
    }

    public static String PrintHexString(byte b) {
        return ByteToString(b);
    }

    /**
     * Adds len minus the length copies of c in front, so PadLeft("101", 4, '0') is "0101"; a
     * string already len or longer comes back unchanged.
     */
    public static String PadLeft(String s, int len, char c) {
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < len; i++) {
            sb.append(c);
        }
        return sb.append(s).toString();
    }

    /**
     * Appends c until the length reaches len; longer input is returned unchanged.
     */
    public static String PadRight(String s, int len, char c) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < len) {
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Removes only trailing c; e.g. "12000" with '0' gives "12", and input made only of c gives an
     * empty string.
     */
    public static String trimEnd(String s, char c) {
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == c) {
            end--;
        }
        return s.substring(0, end);
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** 2字节大端转short */
    public static short bytesToShort(byte[] b, int offset) {
        // The result is signed, so FF FF becomes -1.
        return (short) (((b[offset] & 0xFF) << 8) | (b[offset + 1] & 0xFF));
    }

    /** "0x"前缀、空格、'-'、':' 忽略；奇数位时末尾补0 */
    public static byte[] hexStringToBytes(String hex) {
        // For example, " 0x0a-1b:2c " becomes "0A1B2C", which is 3 bytes. "ABC" is padded to
        // "ABC0", giving AB C0. Any other non-hex character makes Integer.parseInt throw
        // NumberFormatException.
        String s = hex.trim().toUpperCase();
        if (s.startsWith("0X")) {
            s = s.substring(2);
        }
        s = s.replace(" ", "").replace("-", "").replace(":", "");
        if (s.length() % 2 != 0) {
            s += "0";
        }
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
