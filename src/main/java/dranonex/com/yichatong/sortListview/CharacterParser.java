/*
 * Turns each character of a string into a lowercase letter or keeps it. getSelling maps characters
 * one by one through convert, which encodes a character as GB2312 and looks up its zone-position
 * code in a table of range starts.
 */
package dranonex.com.yichatong.sortListview;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母。GB2312 一级汉字按拼音排序，按区位码区间即可得到首字母，
 * 如 "北京" → "bj"；其余字符原样保留
 */
public class CharacterParser {
    private static final int[] SEC_POS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * 23 letters against 24 range starts, so SEC_POS[i + 1] is always in range. Each letter i
     * covers codes from SEC_POS[i] up to, but not including, SEC_POS[i + 1].
     */
    private static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static CharacterParser characterParser;

    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        // A null input gives an empty string.
        if (chs == null) {
            return "";
        }
        for (int i = 0; i < chs.length(); i++) {
            sb.append(convert(chs.charAt(i)));
        }
        return sb.toString();
    }

    private char convert(char ch) {
        // ASCII is lowercased, so "A1" becomes "a1".
        if (ch < 128) {
            return Character.toLowerCase(ch);
        }
        byte[] bytes = String.valueOf(ch).getBytes(GB2312);
        if (bytes.length == 2) {
            // Each byte minus 160 gives the zone and position numbers. For example, bytes 0xB0
            // 0xA1 give (176 - 160) * 100 + (161 - 160) = 1601, which falls in [1601, 1637) and
            // returns 'a'.
            int code = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
            for (int i = 0; i < LETTERS.length; i++) {
                if (code >= SEC_POS[i] && code < SEC_POS[i + 1]) {
                    return LETTERS[i];
                }
            }
        }
        // Codes outside 1601 to 5589, and characters whose encoding is not two bytes, come back
        // unchanged.
        return ch;
    }
}
