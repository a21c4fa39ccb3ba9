// Stand-in for com.netease.nim.uikit.common.util.string.StringUtil (NetEase NIM UIKit): empty check
// and lower-case hex MD5.
package com.netease.nim.uikit.common.util.string;

import java.security.MessageDigest;

public class StringUtil {

    public static boolean isEmpty(String input) {
        return input == null || input.length() == 0;
    }

    public static String makeMd5(String source) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
