/*
 * String helpers for request signing: a null-or-empty check, random alphanumeric strings, and
 * lowercase hex MD5 digests.
 */
package dranonex.com.yichatong.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * 接口签名用的字符串工具
 */
public class StringUtils {
    /**
     * 62 symbols: 26 lowercase, 26 uppercase and 10 digits, each equally likely to be drawn.
     */
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random random = new Random();

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 随机字母数字串
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // A length of 0 or less gives an empty string, since the loop never runs.
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * UTF-8 文本的 MD5，小写十六进制
     */
    public static String makeMd5(String str) {
        try {
            // Encoding explicitly as UTF-8 makes the digest the same whatever the device's default
            // charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte to 0–255, so -1 prints as "ff". %02x pads to two
                // digits, giving 32 characters for the 16-byte digest.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
