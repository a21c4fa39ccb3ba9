/*
 * Thin wrappers over android.util.Log: error logs with a caller's tag and debug logs with a fixed
 * tag.
 */
package dranonex.com.yichatong.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    private static final String TAG = "yichatong";

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
