/*
 * Keeps at most one MyDialog loading dialog in a static field. Starting a new one first closes the
 * current one, and dismissing also clears the field.
 */
package dranonex.com.yichatong.utils;

import android.content.Context;

import dranonex.com.yichatong.widget.MyDialog;

/**
 * 全局加载框，用的是 MyDialog
 */
public class LoadingUtilsDemo {
    private static MyDialog mDialog;

    public static void beginLoading(Context context) {
        dismissLoading();
        mDialog = new MyDialog(context);
        mDialog.dialogShow();
    }

    public static void dismissLoading() {
        if (mDialog != null) {
            mDialog.dialogDismiss();
            // Clearing the field makes repeated dismiss calls do nothing.
            mDialog = null;
        }
    }
}
