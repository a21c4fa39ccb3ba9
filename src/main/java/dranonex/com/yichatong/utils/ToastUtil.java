package dranonex.com.yichatong.utils;

import android.content.Context;

/**
 * Same toast as SDToast; the context is not needed.
 */
public class ToastUtil {
    public static void showToast(Context context, String text) {
        SDToast.showToast(text);
    }
}
