/*
 * Shows a short Toast from any thread, always with the application context. Off the main thread,
 * the call is posted to a Handler on the main looper.
 */
package dranonex.com.yichatong.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import dranonex.com.yichatong.myapplication.MyApplication;

/**
 * 全局Toast，可在任意线程调用，总在主线程显示
 */
public class SDToast {
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final String text) {
        // Comparing loopers tells whether this is the main thread. On it, the toast shows at once
        // instead of waiting for the next turn of the message queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getApplication(), text, Toast.LENGTH_SHORT).show();
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getApplication(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
