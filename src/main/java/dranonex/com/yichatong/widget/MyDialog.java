/*
 * A borderless loading dialog whose show and hide calls may come from any thread. dialogShow and
 * dialogDismiss each wrap their work in a Runnable that runOnMain runs at once on the main thread
 * or posts to the main looper otherwise. Both check isShowing, so repeated calls do not show or
 * dismiss twice, and showing is skipped when the context is an Activity that is finishing.
 */
package dranonex.com.yichatong.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import dranonex.com.yichatong.R;

/**
 * 加载中对话框。dialogShow/dialogDismiss 可在任意线程调用，重复调用无害
 */
public class MyDialog extends Dialog {
    private final Context mContext;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread created the
     * dialog.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public MyDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        if (getWindow() != null) {
            // Transparent window background, so only the dialog_loading layout is visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touches outside do not close it; cancelable is left unchanged, so the back key still
        // can.
        setCanceledOnTouchOutside(false);
    }

    public void dialogShow() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Showing a dialog for a finishing Activity can throw a window error, so the call
                // is dropped.
                if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                    return;
                }
                if (!isShowing()) {
                    show();
                }
            }
        });
    }

    public void dialogDismiss() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    private void runOnMain(Runnable r) {
        // Off the main thread the work is posted, so a dialogDismiss called from a worker right
        // after dialogShow still runs after it, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mHandler.post(r);
        }
    }
}
