/*
 * Checks plate-number strings against a pattern and turns epoch seconds into date-time text.
 */
package dranonex.com.yichatong.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与车牌工具
 */
public class DateUtil {
    /**
     * 省份简称 + 字母 + 5位（新能源6位）字母数字，末位可为挂/学/警/港/澳；
     * 键盘上的"其他"表示无牌车辆
     */
    private static final String CAR_NUMBER = "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-Z0-9]{4,5}[A-Z0-9挂学警港澳]";

    public static boolean isCarnumberNO(String carNumber) {
        if (carNumber == null) {
            return false;
        }
        // matches must cover the whole string. The pattern is a province character, a letter, 4 or
        // 5 alphanumerics and one end character, so only strings of 7 or 8 characters with
        // uppercase letters pass.
        return carNumber.equals("其他") || carNumber.matches(CAR_NUMBER);
    }

    /**
     * 秒 → yyyy-MM-dd HH:mm
     */
    public static String parseSecond2Str(Long second) {
        // Seconds are multiplied by 1000 to get milliseconds, and the text uses the device's
        // default time zone. A null argument throws when unboxed.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(second * 1000));
    }

    public static String parseSecond2String(String second) {
        // Text that is not a number throws NumberFormatException.
        return parseSecond2Str(Long.valueOf(second));
    }
}
