/*
 * Shows a paged, searchable list of repair orders fetched from the server, and opens a detail
 * screen for a tapped row. initData ties the adapter to the shared list mWxListBeans, shows the
 * loading dialog and requests page 1. Search edits, pull-to-refresh, load-more and a matching
 * result from FindHelpWxActivity each reset or advance pageIndex and then call getUrlData. Each
 * reply goes through parseJsonData on the UI thread, which replaces or appends rows depending on
 * pageIndex. A sequence number drops replies to requests that a newer one has superseded.
 */
package dranonex.com.yichatong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.WxListAdapter;
import dranonex.com.yichatong.bean.WxListBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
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

public class WxListActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {

    @Bind(R.id.wx_btn_top_back)
    ImageButton wx_btn_top_back;
    @Bind(R.id.wx_right_title)
    TextView wx_right_title;
    @Bind(R.id.wx_refresh_cv)
    CustomRefreshView mWxRefreshCv;
    private WxListAdapter mWxListAdapter;
    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<WxListBean.ResultBean> mWxListBeans;
    /**
     * Sent as the page size, and parseJsonData compares the returned row count against the same
     * number, 10, to decide whether another page can exist.
     */
    private String pageSize = "10";
    /**
     * One-based page number. It is reset to 1 for a new search, refresh or reload, and only
     * onLoadMore increments it.
     */
    private int pageIndex = 1;
    /**
     * Raised for every request. Only the reply to the latest request is applied.
     */
    private int mRequestSeq = 0;
    private MyDialog mMyDialog;
    @Bind(R.id.wx_ce_search)
    ClearEditText mWxCeSearch;
    private String searchStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_list);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mMyDialog = new MyDialog(this);
        mWxListBeans = new ArrayList<>();
        mWxListAdapter = new WxListAdapter(this, mWxListBeans);

        mWxRefreshCv.setOnLoadListener(this);
        mWxRefreshCv.setRefreshing(false);
        RecyclerView rv_gn_title = mWxRefreshCv.getRecyclerView();
        rv_gn_title.setBackgroundColor(getResources().getColor(R.color.base_bg));
        rv_gn_title.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //这个方法是检测顶部状态的方法
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                if (topRowVerticalPosition < 0) {
                    //可见就是不能刷新
                    mWxRefreshCv.setRefreshEnable(false);
                } else {
                    //不可见就是可以刷新
                    mWxRefreshCv.setRefreshEnable(true);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mWxRefreshCv.setAdapter(mWxListAdapter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_nodata, null);
        mWxRefreshCv.setCreateView(inflate);
        mWxRefreshCv.setFocusable(false);
        // The dialog is dismissed later by onFailure or by parseJsonData for the current request.
        mMyDialog.dialogShow();
        pageIndex = 1;
        searchStr = "";
        getUrlData();
        initListener();

    }

    private void initListener() {
        mWxListAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                Intent intent = new Intent(WxListActivity.this, WxGddetailActivity.class);
                // The position indexes mWxListBeans, the same list the adapter draws, so it picks
                // the tapped row. WxLogListActivity reads this same outRepairTid extra key.
                intent.putExtra("outRepairTid", mWxListBeans.get(position).getOutRepairTid());
                startActivity(intent);
            }
        });
        mWxCeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit restarts from page 1 with a new request. Text that trims to nothing
                // is treated as no filter. For example, typing "ab" sends one request for "a" and
                // then one for "ab", and mRequestSeq keeps a late reply for "a" from overwriting
                // the list.
                if (TextUtils.isEmpty(mWxCeSearch.getText().toString().trim())) {
                    pageIndex = 1;
                    searchStr = "";
                    getUrlData();
                } else {
                    pageIndex = 1;
                    searchStr = mWxCeSearch.getText().toString().trim();
                    getUrlData();

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.wx_btn_top_back, R.id.wx_ce_search, R.id.wx_right_title, R.id.wx_refresh_cv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_btn_top_back:
                finish();
                break;
            // Clicks on the search field and on the refresh view are bound but do nothing.
            case R.id.wx_ce_search:
                break;
            case R.id.wx_right_title:
                Intent intent = new Intent(this, FindHelpWxActivity.class);
                // Request code 100 is matched in onActivityResult, which reloads page 1 only when
                // the result code is 101.
                startActivityForResult(intent, 100);
                break;
            case R.id.wx_refresh_cv:
                break;
        }
    }

    private void getUrlData() {
        String url = AppConfig.GetOutRepairList;
        MediaType json = MediaType.parse("application/json");
        JSONObject obj = new JSONObject();
        // A JSONException here is only logged, so the request is still sent with whatever fields
        // were added before it.
        try {
            obj.put("searchStr", searchStr);
            obj.put("pageIndex", pageIndex);
            obj.put("pageSize", pageSize);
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
        // Captures this request's number. Any later call to getUrlData raises mRequestSeq, which
        // makes this reply stale.
        final int seq = ++mRequestSeq;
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
                WxListActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }

                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                Log.e("wxlistwwww", result.toString());
                WxListActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // A stale reply is dropped without touching the dialog, which the newer
                        // request's reply or failure dismisses.
                        if (seq == mRequestSeq) {
                            parseJsonData(result);
                        }
                    }
                });
            }

        });
    }

    private void parseJsonData(String result) {
        Gson gson = new Gson();
        try {
            // Parsing happens inside the try, so malformed JSON or a missing status goes to the
            // catch below, which only dismisses the dialog.
            final WxListBean bean = gson.fromJson(result, WxListBean.class);
            if (bean == null || bean.getStatus() == null) {
                throw new IllegalStateException("no status");
            }
            // parseJsonData is reached from a UI-thread task, and runOnUiThread runs the action at
            // once when it is already on that thread.
            this.runOnUiThread(new Runnable() {
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":
                            List<WxListBean.ResultBean> result = bean.getResult();
                            // Page 1 replaces the rows and later pages append. For example, a
                            // refresh after pages 1 and 2 (20 rows) that returns 10 rows leaves
                            // 10.
                            if (pageIndex == 1) {
                                mWxListBeans.clear();
                            }
                            if (result == null || result.size() == 0) {
                            } else {
                                mWxListBeans.addAll(result);
                            }
                            // A short page ends paging: with pageSize 10, a reply of 7 rows
                            // disables load-more and a reply of 10 keeps it on. A null result
                            // keeps it enabled, while an empty list disables it.
                            if (result != null && result.size() < 10) {
                                mWxRefreshCv.setLoadMoreEnable(false);
                            } else {
                                mWxRefreshCv.setLoadMoreEnable(true);
                            }
                            mWxListAdapter.notifyDataSetChanged();
                            break;
                        case "fail":
                        case "error":
                            SDToast.showToast(bean.getMessage() + "");

                            break;
                        // A "return" status ends the session. The stored user info is cleared
                        // before login opens, and finish removes this screen. An empty message is
                        // replaced by a fixed notice.
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast(bean.getMessage() + "");
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(WxListActivity.this);
                            finish();
                            break;
                        default:
                            SDToast.showToast(bean.getMessage() + "");
                            break;
                    }
                    // Reached after every status branch, so any parsed reply that passes the
                    // sequence check closes the loading dialog.
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }

                }
            });
        } catch (Exception e) {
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

    @Override
    public void onRefresh() {
        // Keeps the current searchStr. complete is called right after the request is enqueued,
        // before its reply arrives.
        pageIndex = 1;
        getUrlData();
        mWxRefreshCv.complete();
    }

    @Override
    public void onLoadMore() {
        // Waits 1000 ms on a Handler bound to the calling thread's looper. It then advances
        // pageIndex, for example from 2 to 3, and fetches that page, which parseJsonData appends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                getUrlData();
                mWxRefreshCv.complete();
            }
        }, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101 && requestCode == 100) {
            // Unlike a search edit, this also shows the loading dialog, and it keeps the current
            // searchStr.
            mMyDialog.dialogShow();
            pageIndex = 1;
            getUrlData();
        }
    }
}
