/*
 * Receives either the text body or the error of one request; RequestCall always passes 0 as id.
 */
package dranonex.com.yichatong.http.callback;

import okhttp3.Call;

/**
 * 文本结果回调，在主线程调用
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
