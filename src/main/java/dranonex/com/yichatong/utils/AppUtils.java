/*
 * Static helpers that return the app version, a timestamp in seconds, the device model, brand and
 * Android ID, and a two-decimal amount format.
 */
package dranonex.com.yichatong.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.text.DecimalFormat;

/**
 * 应用与设备信息
 */
public class AppUtils {

    /**
     * 金额保留两位小数，如 12.5 → "12.50"
     */
    public static String doubleToString(double num) {
        // The "0.00" pattern always prints two decimals and at least one integer digit, e.g. 0.5
        // becomes "0.50". DecimalFormat rounds HALF_EVEN by default.
        return new DecimalFormat("0.00").format(num);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty string, not null.
            return "";
        }
    }

    /**
     * 当前时间戳（秒）
     */
    public static String getTime() {
        // Integer division drops the milliseconds, e.g. 1700000000999 ms becomes "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
