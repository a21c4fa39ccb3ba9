/*
 * Screen for picking a repair shop. Each change to the search box sends a paged POST request with
 * the saved province, city, search text and user credentials, and the reply becomes an expandable
 * list in a CustomRefreshView. getUrlData builds the request and enqueues it. Its callback runs
 * off the UI thread and passes the body to parseJsonData, which switches to the UI thread to
 * rebuild or extend res and refresh the adapter. pageIndex is shared state: text changes and
 * onRefresh set it to 1, onLoadMore raises it, and a failed request lowers it again. The header's
 * right-hand text posts the typed text on EventBus and closes the screen.
 */
package dranonex.com.yichatong.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.ChangeXlcExpandRvAdapter;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.ItemType1;
import dranonex.com.yichatong.bean.ItemType3;
import dranonex.com.yichatong.bean.XlcListBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改修理厂
 */

public class ChangeXlcActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {
    @Bind(R.id.ax_change_hb_title)
    HeaderBar mAxChangeHbTitle;
    @Bind(R.id.ax_change_ce_search)
    ClearEditText mAxChangeCeSearch;
    @Bind(R.id.ax_change_cd)
    LinearLayout mAxChangeCd;
    @Bind(R.id.ax_change_rv)
    CustomRefreshView mAxChangeRv;
    /**
     * Shown at the start of every request and dismissed on each callback path.
     */
    private MyDialog mMyDialog;
    String province;
    String city;
    /**
     * Starts empty and is sent as it stands, so a request with no typed text still carries the
     * key.
     */
    private String searchStr = "";
    /**
     * Also the cutoff in parseJsonData: an "all" group with fewer entries than this switches
     * load-more off.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    private ChangeXlcExpandRvAdapter mChangeXlcExpandRvAdapter;
    /**
     * The adapter is built on this list, and parseJsonData clears and fills it in place. It must
     * stay the same instance or the adapter stops seeing changes.
     */
    private List<MultiItemEntity> res = new ArrayList<>();
    /**
     * Collects groups across pages. It is cleared only when page 1 arrives.
     */
    private List<XlcListBean.ResultBean.RepairBean> mRepairBeans;
    private ItemType1 lv1;
    private ItemType3 lv2;
    /**
     * Used by onLoadMore for its delayed request. onDestroy clears its queue.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_xlc);
        // Must come before initData, which uses the bound fields right away.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        mAxChangeHbTitle.setTitle("切换修理厂");
        mAxChangeHbTitle.setRightTextSize("确定", 15);

        mMyDialog = new MyDialog(this);
        mRepairBeans = new ArrayList<>();
        // Only initial values. getUrlData reads these keys again before every request.
        province = DataBase.getString("province");
        city = DataBase.getString("city");
        mChangeXlcExpandRvAdapter = new ChangeXlcExpandRvAdapter(this, res);
        //设置加载更多监听
        mAxChangeRv.setOnLoadListener(this);
        // Pull-to-refresh starts off. The scroll listener below turns it on when the list is at
        // its top.
        mAxChangeRv.setRefreshing(false);
        mAxChangeRv.setRefreshEnable(false);
        RecyclerView recyclerView = mAxChangeRv.getRecyclerView();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.base_bg));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Stays 0 when there are no rows, so an empty list allows refresh. Example: a
                // first visible row whose top is at -30 px disables refresh, and a top at 0
                // enables it.
                int childViewTop = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    childViewTop = recyclerView.getChildAt(0).getTop();
                }
                if (childViewTop < 0) {
                    //禁用刷新
                    mAxChangeRv.setRefreshEnable(false);
                } else {
                    //开启刷新
                    mAxChangeRv.setRefreshEnable(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        final View view = LayoutInflater.from(this).inflate(R.layout.item_nodata, null);
        mAxChangeRv.setCreateView(view);
        // A span count of 1 makes the grid a single column.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mAxChangeRv.setAdapter(mChangeXlcExpandRvAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        //默认全部展开
        mChangeXlcExpandRvAdapter.expandAll();
    }

    private void initListener() {
        mAxChangeHbTitle.setOnRightTextClickListsner(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                // Empty or whitespace-only text shows a toast and keeps the screen open. Otherwise
                // the trimmed text goes out in the event and the screen closes.
                if (mAxChangeCeSearch.getText().toString().trim().equals("")) {
                    SDToast.showToast("请输入修理厂手机号");
                    return;
                }
                EventBus.getDefault().post(new EventMsg("judge_change_xlc", "", mAxChangeCeSearch.getText().toString().trim()));
                finish();
            }
        });
        mAxChangeCeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change fires a new request. pageIndex goes back to 1, so the query
                // asks for the first page and replaces the list.
                searchStr = mAxChangeCeSearch.getText().toString().trim();
                pageIndex = 1;
                getUrlData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 获取数据
     */
    private void getUrlData() {
        // If no city is stored, both values are replaced by the Dprovince and Dcity pair, even
        // when a province was set.
        province = DataBase.getString("province");
        city = DataBase.getString("city");
        if (TextUtils.isEmpty(city)) {
            province = DataBase.getString("Dprovince");
            city = DataBase.getString("Dcity");
        }
        mMyDialog.dialogShow();
        String url = AppConfig.GetRepairDepotList;
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed. The request is still sent with whatever keys were put
        // before it.
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("searchStr", searchStr);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonObject.toString());
        // A new client is built for each request. A connect that takes over 10 s or a read that
        // takes over 20 s ends in onFailure with SocketTimeoutException.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder().url(url)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Only timeout and connection errors show a toast. Any other IOException just
                // dismisses the dialog.
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {//判断连接异常
                    SDToast.showToast("无网络连接");
                }
                // 运行在子线程中, 需要切换到主线程
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reverses the increment from onLoadMore so the next load-more asks for
                        // the same page again. Example: load-more raises 1 to 2, the request
                        // fails, and pageIndex returns to 1. Page 1 is never lowered.
                        if (pageIndex > 1) {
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
                // The body is read whatever the HTTP status, and parseJsonData decides the outcome
                // from its status field.
                String json = response.body().string();
                Log.e("wwww", json.toString());
                parseJsonData(json);
            }
        });
    }

    /**
     * 解析json
     */
    private void parseJsonData(String json) {
        Gson gson = new Gson();
        try {
            // Malformed JSON throws here and lands in the catch below, which only dismisses the
            // dialog.
            final XlcListBean bean = gson.fromJson(json, XlcListBean.class);
            // data is null when the reply has no result.
            final List<XlcListBean.ResultBean.RepairBean> data = bean.getResult() != null ? bean.getResult().getRepair() : null;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.getStatus().equals("success")) {
                        // Page 1 rebuilds everything. Each RepairBean becomes an ItemType1 header
                        // whose children are ItemType3 rows from its repairList. Example: groups
                        // with 3 and 0 entries give res two headers, and the first holds three
                        // sub-items.
                        if (pageIndex == 1) {
                            mRepairBeans.clear();
                            res.clear();
                            if (data != null && data.size() != 0) {
                                mRepairBeans.addAll(data);
                            }
                            for (int i = 0; i < mRepairBeans.size(); i++) {
                                lv1 = new ItemType1(mRepairBeans.get(i).getRepairName(), mRepairBeans.get(i).getRepairImage());
                                // The null check is part of the loop condition, so a group without
                                // a repairList becomes a header with no children.
                                for (int j = 0; mRepairBeans.get(i).getRepairList() != null && j < mRepairBeans.get(i).getRepairList().size(); j++) {
                                    lv2 = new ItemType3(
                                            mRepairBeans.get(i).getRepairList().get(j).getUserName(), mRepairBeans.get(i).getRepairList().get(j).getTrueName(),
                                            mRepairBeans.get(i).getRepairList().get(j).getPhone(), mRepairBeans.get(i).getRepairList().get(j).getLv(),
                                            mRepairBeans.get(i).getRepairList().get(j).getAddress(), mRepairBeans.get(i).getRepairList().get(j).getDistance(),
                                            mRepairBeans.get(i).getRepairList().get(j).getStoreName(), mRepairBeans.get(i).getRepairList().get(j).getHeadImage(),
                                            mRepairBeans.get(i).getRepairList().get(j).getLocationX(), mRepairBeans.get(i).getRepairList().get(j).getLocationY(),
                                            mRepairBeans.get(i).getRepairList().get(j).getLosspercent());
                                    lv1.addSubItem(lv2);
                                }
                                res.add(lv1);
                            }
                        } else {
                            // Later pages add entries only from groups whose type is "all". Those
                            // entries go into res as flat ItemType3 rows, not under a header.
                            // Other groups go into mRepairBeans but never reach res.
                            if (data != null && data.size() != 0) {
                                mRepairBeans.addAll(data);
                            }
                            for (int i = 0; data != null && i < data.size(); i++) {
                                if (data.get(i).getType().equals("all")) {
                                    if (data.get(i).getRepairList() != null) {
                                        for (int j = 0; j < data.get(i).getRepairList().size(); j++) {
                                            lv2 = new ItemType3(
                                                    data.get(i).getRepairList().get(j).getUserName(), data.get(i).getRepairList().get(j).getTrueName(),
                                                    data.get(i).getRepairList().get(j).getPhone(), data.get(i).getRepairList().get(j).getLv(),
                                                    data.get(i).getRepairList().get(j).getAddress(), data.get(i).getRepairList().get(j).getDistance(),
                                                    data.get(i).getRepairList().get(j).getStoreName(), data.get(i).getRepairList().get(j).getHeadImage(),
                                                    data.get(i).getRepairList().get(j).getLocationX(), data.get(i).getRepairList().get(j).getLocationY(),
                                                    data.get(i).getRepairList().get(j).getLosspercent());
                                            res.add(lv2);
                                        }
                                    }
                                }
                            }
                        }
                        // Expanding before notifying makes new headers show their children
                        // straight away.
                        mChangeXlcExpandRvAdapter.expandAll();
                        mChangeXlcExpandRvAdapter.notifyDataSetChanged();
                        // Load-more follows the "all" group. Example: with pageSize 10, page 2
                        // returning 7 entries turns load-more off and shows the no-more-data
                        // toast, while page 1 returning 7 turns it off without a toast. If no
                        // group has type "all", the setting is left unchanged.
                        if (data != null) {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getType().equals("all")) {
                                    if (data.get(i).getRepairList() == null || data.get(i).getRepairList().size() < pageSize) {
                                        mAxChangeRv.setLoadMoreEnable(false);
                                        if (pageIndex != 1) {
                                            SDToast.showToast("没有更多数据了");
                                        }
                                    } else {
                                        mAxChangeRv.setLoadMoreEnable(true);
                                    }
                                }
                            }
                        }
                    } else if (bean.getStatus().equals("fail") || bean.getStatus().equals("error")) {
                        SDToast.showToast("" + bean.getMessage());
                    } else if (bean.getStatus().equals("return")) {
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            SDToast.showToast("" + bean.getMessage());
                        } else {
                            SDToast.showToast("登录失效");
                        }
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(ChangeXlcActivity.this);
                        finish();
                    } else {
                        SDToast.showToast("" + bean.getMessage());
                    }
                    // Runs after every status branch, so the dialog shown in getUrlData closes
                    // whatever the status.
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

    @OnClick({R.id.ax_change_cd, R.id.ax_change_hb_title, R.id.ax_change_ce_search, R.id.ax_change_rv})
    public void onViewClicked(View view) {
        // Every case breaks without doing anything, so clicks on these views have no effect here.
        // The confirm action lives in the listener set in initListener.
        switch (view.getId()) {
            case R.id.ax_change_hb_title:
                break;
            case R.id.ax_change_ce_search:
                break;
            case R.id.ax_change_cd:
                break;
            case R.id.ax_change_rv:
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getUrlData();
        // complete is called right after the request is enqueued, so the refresh indicator stops
        // before the reply arrives. The dialog stays up until then.
        mAxChangeRv.complete();
    }

    @Override
    public void onLoadMore() {
        // Waits 1000 ms before asking for the next page. Posting through mHandler lets onDestroy
        // drop a pending request.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page number is raised before the request and is lowered again only if the
                // request fails.
                pageIndex++;
                getUrlData();
                mAxChangeRv.complete();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so no delayed load-more starts a request
        // after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
