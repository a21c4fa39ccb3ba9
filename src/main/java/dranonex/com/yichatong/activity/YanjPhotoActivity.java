/*
 * Shows the photos for one loss-list entry: onCreate reads the "LossListTid" extra, then
 * getUrlData posts it as JSON, with the stored user id and token, to AppConfig.PhotoCheck. OkHttp
 * runs the call on a worker thread, and the reply body goes to parseJsonData. parseJsonData parses
 * it with Gson and switches to the UI thread to fill the RecyclerView, show the no-data view, show
 * a message, or send the user to login. The MyDialog is shown before the request and is dismissed
 * on the failure, parse-error and status paths, so it must exist before getUrlData runs.
 */
package dranonex.com.yichatong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.YanjianAdapter;
import dranonex.com.yichatong.bean.YanjianPhotoBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YanjPhotoActivity extends BaseActivity {


    @Bind(R.id.yanjian_hb_title)
    HeaderBar mYanjianHbTitle;
    @Bind(R.id.yanjian_rv)
    RecyclerView mYanjianRv;
    @Bind(R.id.search_ll_nodata)
    LinearLayout search_ll_nodata;
    private YanjianAdapter mYanjianAdapter;
    /**
     * Holds the id sent as insPartPriceTid. It is null when the Intent lacks the extra, and
     * JSONObject.put with a null value removes the key instead of sending it.
     */
    private String LossListTid;
    private MyDialog mMyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yanj_photo);
        // Must follow setContentView so the ids resolve in the inflated layout; the bound fields
        // stay null until this call.
        ButterKnife.bind(this);
        mYanjianHbTitle.setTitle("验件照片");
        LossListTid = getIntent().getStringExtra("LossListTid");
        // Created before getUrlData, which shows it at once.
        mMyDialog = new MyDialog(YanjPhotoActivity.this);
        getUrlData();
    }


    private void getUrlData() {
        mMyDialog.dialogShow();
        String url = AppConfig.PhotoCheck;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject json = new JSONObject();
        // If a put throws, the request still goes out with only the keys added before it.
        try {
            json.put("insPartPriceTid", LossListTid);
            json.put("userTid", DataBase.getString("userTid"));
            json.put("userToken", DataBase.getString("userToken"));
            json.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(JSON, json.toString());
        // Builds a new client for each call, with 10 s connect and 20 s read limits; running past
        // either limit ends in onFailure with a SocketTimeoutException.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread rather than
        // the UI thread, which is why dialog and view work is posted with runOnUiThread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and refused connections get a toast; any other IOException just
                // closes the dialog.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMyDialog.dialogDismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // string() reads the whole body into memory and can be called only once. The HTTP
                // status code is not checked, so an error reply's body is parsed the same way.
                String string = response.body().string();
                Log.e("wwww", string.toString());
                parseJsonData(string);
            }
        });
    }

    /**
     * The try only covers the Gson parse and the null status check. Code inside the posted Runnable runs later on the UI
     * thread, outside this catch.
     */
    private void parseJsonData(String string) {

        Gson gson = new Gson();
        try {
            // Gson returns null for an empty body, which the next check sends to the catch path.
            final YanjianPhotoBean bean = gson.fromJson(string, YanjianPhotoBean.class);
            if (bean == null || bean.getStatus() == null) {
                throw new IllegalStateException("no status in response");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.getStatus().equals("success")) {
                        List<YanjianPhotoBean.ResultBean> result = bean.getResult();
                        // Example: a result list of 3 items hides the no-data view and shows 3
                        // rows, while a null or empty list shows the no-data view and hides the
                        // list.
                        if (result != null && result.size() != 0) {
                            search_ll_nodata.setVisibility(View.GONE);
                            mYanjianRv.setVisibility(View.VISIBLE);
                            // Each successful reply builds a new adapter and layout manager
                            // instead of updating an existing adapter.
                            mYanjianAdapter = new YanjianAdapter(YanjPhotoActivity.this, result);
                            mYanjianRv.setLayoutManager(new LinearLayoutManager(YanjPhotoActivity.this));
                            mYanjianRv.setAdapter(mYanjianAdapter);
                        } else {
                            search_ll_nodata.setVisibility(View.VISIBLE);
                            mYanjianRv.setVisibility(View.GONE);
                        }

                    } else if (bean.getStatus().equals("fail") || bean.getStatus().equals("error")) {
                        SDToast.showToast("" + bean.getMessage());
                    } else if (bean.getStatus().equals("return")) {
                        // On "return", an empty message falls back to a fixed text. The stored
                        // user info is then cleared, the login screen starts and this activity
                        // finishes.
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            SDToast.showToast("" + bean.getMessage());
                        } else {
                            SDToast.showToast("登录失效");
                        }
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(YanjPhotoActivity.this);
                        finish();
                    } else {
                        SDToast.showToast("" + bean.getMessage());
                    }
                    // Runs after every status branch, including "return" after finish().
                    mMyDialog.dialogDismiss();
                }
            });
        } catch (Exception e) {
            // Reached for malformed JSON, a field type mismatch or a missing status; the user sees
            // one generic toast.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDToast.showToast("服务器异常");
                    mMyDialog.dialogDismiss();
                }
            });
        }
    }

    /**
     * Receives clicks from both the header bar and the list, wired up by the view binder.
     */
    @OnClick({R.id.yanjian_hb_title, R.id.yanjian_rv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
}
