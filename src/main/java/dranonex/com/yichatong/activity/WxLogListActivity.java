/*
 * Shows the operation log for one repair order, identified by the outRepairTid extra in the
 * starting Intent. onCreate reads the extra and calls initData, which sets up a list with refresh
 * and paging off and calls getUrlData once. getUrlData shows the loading dialog and posts the id
 * with the user's credentials over OkHttp. parseJsonData decodes the reply on the worker thread,
 * then updates the list and dismisses the dialog on the UI thread.
 */
package dranonex.com.yichatong.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.WxLogListAdapter;
import dranonex.com.yichatong.bean.WxListLogBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WxLogListActivity extends BaseActivity {
    @Bind(R.id.wx_log_list_hb_title)
    HeaderBar mWxLogListHbTitle;
    @Bind(R.id.wx_list_log_rv)
    CustomRefreshView mWxListLogRv;
    /**
     * Read in onCreate before initData runs, because getUrlData, called from initData, puts it in
     * the request.
     */
    private String outRepairTid;
    private MyDialog mMyDialog;
    /**
     * Shared by reference with the adapter. Rows are only appended here and never cleared.
     */
    private List<WxListLogBean.ResultBean> mResultBeans;
    private WxLogListAdapter mWxLogListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_log_list);
        ButterKnife.bind(this);
        outRepairTid = getIntent().getStringExtra("outRepairTid");
        initData();
    }

    private void initData() {
        mWxLogListHbTitle.setTitle("操作日志");
        mMyDialog = new MyDialog(this);
        mResultBeans = new ArrayList<>();
        mWxLogListAdapter = new WxLogListAdapter(this, mResultBeans);
        // Both gestures are off, so the single request made by initData is the only load.
        mWxListLogRv.setRefreshEnable(false);
        mWxListLogRv.setLoadMoreEnable(false);
        mWxListLogRv.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.base_bg));
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_nodata, null);
        mWxListLogRv.setCreateView(inflate);
        mWxListLogRv.setAdapter(mWxLogListAdapter);
        getUrlData();
    }

    @OnClick({R.id.wx_log_list_hb_title, R.id.wx_list_log_rv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both bound clicks do nothing.
            case R.id.wx_log_list_hb_title:
                break;
            case R.id.wx_list_log_rv:
                break;
        }
    }

    private void getUrlData() {
        // Shown before the request is built. The failure, parse-error and missing-status paths and
        // the end of the status switch each dismiss it.
        mMyDialog.dialogShow();
        String url = AppConfig.GetOutRepairUpdateRecord;
        MediaType json = MediaType.parse("application/json");
        JSONObject obj = new JSONObject();
        try {

            obj.put("outRepairTid", outRepairTid);
            obj.put("userTid", DataBase.getString("userTid"));
            obj.put("userToken", DataBase.getString("userToken"));
            obj.put("app", "Android" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody requestBody = RequestBody.create(json, obj.toString());
        Request request = new Request.Builder().url(url).post(requestBody).build();
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // Built for each request, with a 10 s connect timeout and a 20 s read timeout.
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    //判断连接异常
                    SDToast.showToast("无网络连接");
                }
                WxLogListActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result;
                try {
                    result = response.body().string();
                } catch (IOException e) {
                    // A body that cannot be read is passed to onFailure, so it gets the same toast
                    // and dialog dismissal as a network error.
                    onFailure(call, e);
                    return;
                }
                Log.e("wxloglistwwww", result.toString());

                // Called on the OkHttp worker thread, so Gson decoding runs off the UI thread.
                parseJsonData(result);

            }

        });
    }

    private void parseJsonData(String result) {
        Gson gson = new Gson();
        try {
            final WxListLogBean bean = gson.fromJson(result, WxListLogBean.class);
            this.runOnUiThread(new Runnable() {
                public void run() {

                    // A null bean or status is caught inside the UI task, which dismisses the
                    // dialog and returns without a toast.
                    if (bean == null || bean.getStatus() == null) {
                        if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                        return;
                    }

                    switch (bean.getStatus()) {
                        case "success":
                            List<WxListLogBean.ResultBean> result = bean.getResult();
                            // Appends to whatever rows are already held. With a single load per
                            // screen, the list holds just this reply.
                            mResultBeans.addAll(result);
                            mWxLogListAdapter.notifyDataSetChanged();
                            break;

                        case "fail":
                        case "error":
                            SDToast.showToast(bean.getMessage() + "");

                            break;
                        // A "return" status clears the stored user info, opens login and finishes
                        // this screen. An empty message is replaced by a fixed notice.
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast(bean.getMessage() + "");
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(WxLogListActivity.this);
                            finish();
                            break;

                        default:
                            SDToast.showToast(bean.getMessage() + "");
                            break;
                    }

                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }

                }
            });
        } catch (Exception e) {
            // Reached when Gson cannot parse the reply. Only the dialog is dismissed, and the list
            // stays as it was.
            e.printStackTrace();
            this.runOnUiThread(new Runnable() {
                public void run() {
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        }
    }
}
