/*
 * Holds one OkHttpClient with 10 s connect and 20 s read timeouts, shared by every request built
 * through GetBuilder and run by RequestCall. It also offers runOnMain, which RequestCall uses to
 * hand results to the main thread.
 */
package dranonex.com.yichatong.http;

import android.os.Handler;
import android.os.Looper;

import dranonex.com.yichatong.http.builder.GetBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * GET请求入口：OkHttpUtils.get().addHeader(..).url(..).params(..).build().execute(callback)，
 * 回调在主线程
 */
public class OkHttpUtils {
    private static final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so runOnMain delivers the runnable on the main thread whatever
     * thread calls it.
     */
    private static final Handler mDelivery = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static void runOnMain(Runnable runnable) {
        mDelivery.post(runnable);
    }
}
