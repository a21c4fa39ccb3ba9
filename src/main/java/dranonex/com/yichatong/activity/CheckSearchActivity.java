/*
 * Search screen for check-loss orders: every edit of the text field posts a JSON query, and the
 * results page into a list that supports pull-to-refresh and load-more. getUrlData sends the
 * request asynchronously, parseJsonData turns the reply into list updates on the UI thread, and
 * the refresh/load callbacks move pageIndex. mCall tracks the newest request, so a reply to an
 * older or cleared query is discarded. dataList is shared with the adapter and is changed in
 * place, followed by notifyDataSetChanged.
 */
package dranonex.com.yichatong.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.CheckListAdapter;
import dranonex.com.yichatong.bean.CheckListBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.ClearEditText;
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

public class CheckSearchActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {


    @Bind(R.id.acs_iv_back)
    ImageView mAcsIvBack;
    @Bind(R.id.acs_ce)
    ClearEditText mAcsCe;
    @Bind(R.id.acs_crv)
    CustomRefreshView mAcsCrv;
    /**
     * Same list instance the adapter was built with, so it is only cleared or appended to, never
     * replaced.
     */
    private List<CheckListBean.ResultBean> dataList;
    private CheckListAdapter mCheckListAdapter;
    private RecyclerView recyclerView;
    /**
     * Never reassigned in this class, so every request sends an empty string for this key.
     */
    private String lossListOrderNo = "";
    private String searchStr = "";

    /**
     * Sent as a string, while parseJsonData tests for a short page against the literal 10, so the
     * two must change together.
     */
    private String pageSize = "10";
    /**
     * One-based page number: reset to 1 for a new query or a refresh, incremented by load-more.
     */
    private int pageIndex = 1;
    private MyDialog mMyDialog;
    /**
     * Volatile because the main thread writes it and OkHttp's callback thread reads it in the
     * identity check.
     */
    private volatile Call mCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_search);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initListener() {
        mAcsCe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so whitespace-only input counts as empty and clears the list instead of
                // searching.
                if (!TextUtils.isEmpty(mAcsCe.getText().toString().trim())) {
                    //搜索网络接口，获取数据 --当输入框文字不为空时搜索
                    pageIndex = 1;
                    getUrlData();
                } else {
                    // Clearing the reference makes any in-flight reply fail the call == mCall
                    // check, so stale results cannot refill the emptied list.
                    mCall = null;
                    dataList.clear();
                    mCheckListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void initData() {
        mMyDialog = new MyDialog(CheckSearchActivity.this);
        dataList = new ArrayList<>();
        mCheckListAdapter = new CheckListAdapter(this, dataList);
        mAcsCrv.setOnLoadListener(this);
        mAcsCrv.setRefreshing(false);
        recyclerView = mAcsCrv.getRecyclerView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //判断是否到达顶部，刷新功能是否消费事件
                int top = 0;
                // Tells whether the list sits at its top. A first child at top -40 means it is
                // partly scrolled past, which disables pull-to-refresh; 0 or an empty list
                // re-enables it. This runs only when the scroll state changes.
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    top = 0;
                } else {
                    top = recyclerView.getChildAt(0).getTop();
                }
                if (top < 0) {
                    mAcsCrv.setRefreshEnable(false);
                } else {
                    mAcsCrv.setRefreshEnable(true);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        View view = LayoutInflater.from(this).inflate(R.layout.item_nodata, null);
        mAcsCrv.setCreateView(view);
        mAcsCrv.setAdapter(mCheckListAdapter);
    }

    //通过网络请求获取数据
    private void getUrlData() {
        // Re-read from the field on each call, so load-more pages use whatever text is currently
        // entered.
        searchStr = mAcsCe.getText().toString().trim();
        String url = AppConfig.GetCheckLossListInfo;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jo = new JSONObject();
        // A JSONException is only logged, and the request still goes out with whichever keys were
        // already set.
        try {
            jo.put("lossListOrderNo", lossListOrderNo);
            jo.put("lossListStatus", "0");
            jo.put("searchStr", searchStr);
            jo.put("pageIndex", pageIndex);
            jo.put("pageSize", pageSize);
            jo.put("userTid", DataBase.getString("userTid"));
            jo.put("userToken", DataBase.getString("userToken"));
            jo.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody requestBody = RequestBody.create(mediaType, jo.toString());
        // A new client is built for each request, with a 10 s connect and 20 s read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)  //请求的方式
                .build();
        Call call = okHttpClient.newCall(request);
        // Cancelling the previous call keeps only the latest query outstanding; the cancelled call
        // reports through onFailure.
        if (mCall != null) {
            mCall.cancel();
        }
        mCall = call;
        //加入队列 异步操作
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeout and connect errors get a toast; any other IOException just
                // dismisses the dialog.
                if (e instanceof SocketTimeoutException) {
//判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
//判断连接异常
                    SDToast.showToast("无网络连接");
                }
                CheckSearchActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the identity check, so the response is consumed even
                // when it is then discarded.
                String json = response.body().string();
                Log.e("wwww", json.toString());
                if (call != mCall) {
                    return;
                }
                parseJsonData(json);
            }
        });
    }

    //json数据解析
    private void parseJsonData(String json) {
        Gson gson = new Gson();
        try {
            // Parsing runs on the callback thread; only the list and UI changes are posted to the
            // main thread. A null bean or a missing status ends up in the catch block, which just
            // dismisses the dialog.
            CheckListBean bean = gson.fromJson(json, CheckListBean.class);
            final List<CheckListBean.ResultBean> results = bean.getResult();
            if (bean.getStatus() == null) {
                throw new IllegalStateException("no status");
            }
            CheckSearchActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.getStatus().equals("success")) {
                        // Page 1 replaces the list contents; later pages append to them.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        if (results != null && results.size() != 0) {
                            dataList.addAll(bean.getResult());
                        }

                        // A short page marks the end: page 3 returning 4 items disables load-more
                        // and shows the no-more-data toast, while page 1 with 4 items disables it
                        // silently. Null results fall to the else branch and keep load-more
                        // enabled.
                        if (results != null && results.size() < 10) {
                            mAcsCrv.setLoadMoreEnable(false);
                            if (pageIndex != 1) {
                                SDToast.showToast("没有更多数据了");
                            }
                        } else {
                            mAcsCrv.setLoadMoreEnable(true);
                        }

                        mCheckListAdapter.notifyDataSetChanged();

                    } else if (bean.getStatus().equals("fail") || bean.getStatus().equals("error")) {
                        SDToast.showToast("" + bean.getMessage());
                    } else if (bean.getStatus().equals("return")) {
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            SDToast.showToast("" + bean.getMessage());
                        } else {
                            SDToast.showToast("登录失效");
                        }

                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(CheckSearchActivity.this);
                        CheckSearchActivity.this.finish();
                    } else {
                        SDToast.showToast("" + bean.getMessage());
                    }

                    // Runs after every status branch, including the one that finishes the
                    // activity.
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CheckSearchActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }

            });
        }

    }


    /**
     * Dispatches on the view id, so further clickable views can share this handler.
     */
    @OnClick(R.id.acs_iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.acs_iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh issues a request only when there is text, and calls complete at once rather than
        // waiting for the reply.
        searchStr = mAcsCe.getText().toString().trim();
        if (!TextUtils.isEmpty(searchStr)) {
            pageIndex = 1;
            getUrlData();
        }
        mAcsCrv.complete();
    }

    @Override
    public void onLoadMore() {
        // The page bump happens inside the 1 s delayed runnable, so the request for the next page
        // starts only after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                getUrlData();
                mAcsCrv.complete();
            }
        }, 1000);

    }
}
