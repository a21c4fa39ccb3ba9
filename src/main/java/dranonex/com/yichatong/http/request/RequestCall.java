/*
 * Enqueues one prepared request on the shared client. The body is read on OkHttp's worker thread,
 * and the callback is then called on the main thread through OkHttpUtils.runOnMain. Transport
 * failures, non-2xx replies and body-read errors all end in onError; only a readable 2xx body
 * reaches onResponse.
 */
package dranonex.com.yichatong.http.request;

import dranonex.com.yichatong.http.OkHttpUtils;
import dranonex.com.yichatong.http.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 发出请求，把结果交给主线程上的回调；非2xx状态算作失败
 */
public class RequestCall {
    /**
     * The id passed to every callback call. Callers cannot tell requests apart by it.
     */
    private static final int ID = 0;
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final StringCallback callback) {
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, callback);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendError(call, new IOException("request failed, response code is " + response.code()), callback);
                        return;
                    }
                    // Reading the body here means the callback receives a plain String and never
                    // touches the Response.
                    final String body = response.body().string();
                    OkHttpUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body, ID);
                        }
                    });
                } catch (IOException e) {
                    sendError(call, e, callback);
                } finally {
                    // Runs on every path, including the non-2xx branch where the body is never
                    // read.
                    response.close();
                }
            }
        });
    }

    private void sendError(final Call call, final Exception e, final StringCallback callback) {
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, ID);
            }
        });
    }
}
