/*
 * Shows a paged, searchable list of inquiry records fetched from a server, and opens a detail
 * screen when a row is tapped. onCreate binds the views, then initData builds the adapter over
 * dataList and loads page 1, and initListener re-queries from page 1 on every change to the search
 * box. Each load goes through getUrlData, which posts pageIndex, pageSize and searchStr as JSON
 * and tags the call with requestSeq, so only the newest request's reply reaches parseJsonData or
 * rolls back the page. parseJsonData replaces or appends rows depending on whether pageIndex is 1,
 * and turns load-more on or off from the row count.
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

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.XunjiaPhotoAdapter;
import dranonex.com.yichatong.bean.XJphotoBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.ClearEditText;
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

public class XunjiaAllListActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {
    @Bind(R.id.xunjia_all_hb_title)
    HeaderBar mXunjiaAllHbTitle;
    @Bind(R.id.xunjia_all_ce_search)
    ClearEditText mXunjiaAllCeSearch;
    @Bind(R.id.xunjia_all_list_new)
    CustomRefreshView mXunjiaAllListNew;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps reading the same instance.
     */
    private List<XJphotoBean.ResultBean> dataList;
    private MyDialog mMyDialog;
    /**
     * Rows asked for per page; a reply with fewer rows than this is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * 1-based page number sent with each request; it is set to 1 for a fresh query, raised by
     * load-more, and lowered again if that load fails.
     */
    private int pageIndex = 1;
    /**
     * Trimmed search text sent to the server; the empty string means no filter.
     */
    private String searchStr = "";
    private XunjiaPhotoAdapter mXunjiaPhotoAdapter;
    /**
     * Counts the requests sent; each callback compares its own captured number with this value to
     * tell whether a newer request has been made since.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunjia_all_list);
        ButterKnife.bind(this);
        mXunjiaAllHbTitle.setTitle("询价列表");
        initData();
        initListener();
    }

    private void initListener() {
        mXunjiaAllCeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every edit restarts paging at page 1 with the trimmed text, so each keystroke
                // sends a request; requestSeq makes the reply to the last keystroke the only one
                // applied.
                if (TextUtils.isEmpty(mXunjiaAllCeSearch.getText().toString().trim())) {
                    pageIndex = 1;
                    searchStr = "";
                    getUrlData();
                } else {
                    pageIndex = 1;
                    searchStr = mXunjiaAllCeSearch.getText().toString().trim();
                    getUrlData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initData() {
        mMyDialog = new MyDialog(this);
        dataList = new ArrayList<>();
        mXunjiaPhotoAdapter = new XunjiaPhotoAdapter(this, dataList);
        mXunjiaAllListNew.setOnLoadListener(this);
        mXunjiaAllListNew.setRefreshing(false);
        RecyclerView mRecyclerView = mXunjiaAllListNew.getRecyclerView();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.base_bg));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                View firstVisibleItem = recyclerView.getChildAt(0);
                // The value is the top edge of the first visible child, and an empty list counts
                // as 0. Example: a first row at -40 px disables refresh, and one at 0 enables it.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : firstVisibleItem.getTop();
                // pull-to-refresh only while the list is scrolled to the top
                if (topRowVerticalPosition < 0) {
                    mXunjiaAllListNew.setRefreshEnable(false);
                } else {
                    mXunjiaAllListNew.setRefreshEnable(true);
                }
            }
        });
        mXunjiaAllListNew.setAdapter(mXunjiaPhotoAdapter);
        View mNoDataView = LayoutInflater.from(this).inflate(R.layout.item_nodata, null);
        mXunjiaAllListNew.setCreateView(mNoDataView);
        mXunjiaAllListNew.setFocusable(false);
        // Initial load is page 1 with no filter, sent before the click listener is attached.
        pageIndex = 1;
        searchStr = "";
        getUrlData();
        mXunjiaPhotoAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // Rows whose status sort is "3" open the detail screen with flag "All"; every
                // other status opens HelpDetailActivity. Both receive the row's HelpMeSearchTid.
                if (dataList.get(position).getAskListStatusSort().equals("3")) {
                    Intent intent = new Intent(XunjiaAllListActivity.this, XunjiaDetailBjActivity.class);
                    intent.putExtra("HelpMeSearchTid", dataList.get(position).getHelpMeSearchTid());
                    intent.putExtra("flag","All");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(XunjiaAllListActivity.this, HelpDetailActivity.class);
                    intent.putExtra("HelpMeSearchTid", dataList.get(position).getHelpMeSearchTid());
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Builds the JSON body from the current paging and search state plus the stored user id and
     * token, then sends it asynchronously. The values are read at call time, so callers must set
     * pageIndex and searchStr first.
     */
    private void getUrlData() {
        String url = AppConfig.GetHelpMeSearchList;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jRoot = new JSONObject();
        // A JSONException is only logged, and the request still goes out with whatever keys were
        // put before it.
        try {
            jRoot.put("searchStr", searchStr);
            jRoot.put("flag", "All");
            jRoot.put("pageIndex", pageIndex);
            jRoot.put("pageSize", pageSize);
            jRoot.put("userTid", DataBase.getString("userTid"));
            jRoot.put("userToken", DataBase.getString("userToken"));
            jRoot.put("app", "Android" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody requestBody = RequestBody.create(JSON, jRoot.toString());
        // A new client is built for each call, with a 10 s connect timeout and a 20 s read
        // timeout; a timeout reaches onFailure as a SocketTimeoutException.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // The number is captured before enqueue so the callbacks can compare it with requestSeq,
        // which later calls may have raised in the meantime.
        final int seq = ++requestSeq;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the newest request undoes its page step, and page 1 is never
                        // lowered. Example: if load-more to page 3 fails, pageIndex returns to 2
                        // and the next load-more asks for 3 again.
                        if (seq == requestSeq && pageIndex > 1) {
                            pageIndex--;
                        }
                        if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp callback thread, and only the check and the parse
                // are posted to the main thread.
                final String responseText = response.body().string();
                Log.e("xunjialiebiaowwww", responseText.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A response to an older request is dropped.
                        if (seq == requestSeq) {
                            parseJsonData(responseText);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the reply's status and acts on it: "success" merges rows, "return" logs the user out,
     * and every other status shows the server's message.
     */
    private void parseJsonData(String json) {
        Gson gson = new Gson();
        try {
            // Parsing and the list and dialog updates run on the UI thread. A parse failure or
            // null bean still dismisses the dialog through the catch.
            final XJphotoBean bean = gson.fromJson(json, XJphotoBean.class);
            // An empty or status-less reply is turned into an exception so the catch below handles
            // it the same way as malformed JSON.
            if (bean == null || bean.getStatus() == null) {
                throw new IllegalStateException("empty response");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":
                            List<XJphotoBean.ResultBean> result = bean.getResult();
                            // Page 1, from a new search, a refresh or the first load, replaces the
                            // list; later pages append to it.
                            if (pageIndex == 1) {
                                dataList.clear();
                            }
                            if (result != null) {
                                if (result.size() != 0) {
                                    dataList.addAll(bean.getResult());
                                }
                            }
                            //如果下一页没有数据，就不悬家在更多。
                            if (result != null) {
                                // Example: with pageSize 10, a page of 7 rows disables load-more,
                                // and the no-more-data toast appears only if it was not page 1.
                                // Exactly 10 rows keeps load-more on, and a null result also
                                // leaves it on.
                                if (result.size() < pageSize) {
                                    mXunjiaAllListNew.setLoadMoreEnable(false);
                                    if (pageIndex != 1) {
                                        SDToast.showToast("没有更多数据了");
                                    }
                                } else {
                                    mXunjiaAllListNew.setLoadMoreEnable(true);
                                }
                            } else {
                                mXunjiaAllListNew.setLoadMoreEnable(true);
                            }
                            mXunjiaPhotoAdapter.notifyDataSetChanged();
                            break;
                        case "fail":
                            SDToast.showToast("" + bean.getMessage());
                            break;
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            //清除用户信息
                            MyApplication.getApplication().clearUesrInfo();
                            //让用户重新登录
                            LoginActivity.start(XunjiaAllListActivity.this);
                            XunjiaAllListActivity.this.finish();
                            break;
                        case "error":
                            SDToast.showToast("" + bean.getMessage());
                            break;
                        default:
                            SDToast.showToast("" + bean.getMessage());
                            break;
                    }
                    // This runs after every status branch, so the dialog is dismissed whatever the
                    // server answered.
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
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
        // Keeps the current searchStr and reloads from page 1; complete() is called right after
        // the request is sent, not when its reply arrives.
        pageIndex = 1;
        getUrlData();
        mXunjiaAllListNew.complete();
    }

    @Override
    public void onLoadMore() {
        // Waits one second on the main thread before moving to the next page and requesting it; if
        // that request fails, onFailure steps pageIndex back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                getUrlData();
                mXunjiaAllListNew.complete();
            }
        }, 1000);
    }

    /**
     * Click target that the view binder wires to all three bound views.
     */
    @OnClick({R.id.xunjia_all_hb_title, R.id.xunjia_all_ce_search, R.id.xunjia_all_list_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }


}
