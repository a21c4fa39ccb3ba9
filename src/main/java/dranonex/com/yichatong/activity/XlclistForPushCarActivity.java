/*
 * Shows a paged list of repair shops for a city, lets the user tick shops, and saves the ticked
 * user names as one comma-joined string under "xlclist" before closing. onCreate binds views and
 * registers with EventBus. initIntent then loads the list at once or after a location permission
 * request. initData sets up the list and calls getUrlData, which posts a JSON query over OkHttp;
 * parseJsonData rebuilds the rows on the UI thread. Tick state lives in xlcEmptyList, one entry
 * per row, which checkXlc events toggle; listNew mirrors its ticked names and xlcList carries
 * picks over from earlier cities.
 */
package dranonex.com.yichatong.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.XlcExpandRvForPushCarAdapter;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.ItemType1ForPushCar;
import dranonex.com.yichatong.bean.ItemType3ForPushCar;
import dranonex.com.yichatong.bean.XlcListBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.utils.ToastUtil;
import dranonex.com.yichatong.view.ClearEditText;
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
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CustomRefreshView.OnLoadListener so the list's pull-to-refresh and load-more gestures
 * call onRefresh and onLoadMore.
 */
public class XlclistForPushCarActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {
    @Bind(R.id.ax_btn_top_back)
    ImageButton mAxBtnTopBack;
    @Bind(R.id.ax_btn_top_title)
    TextView mAxBtnTopTitle;
    @Bind(R.id.ax_iv_title)
    ImageView mAxIvTitle;
    @Bind(R.id.axlc_ctl)
    CollapsingToolbarLayout mFelColl;
    @Bind(R.id.expand_recycler)
    CustomRefreshView mExpandRecycler;
    @Bind(R.id.ax_btn_top_title_right)
    TextView axBtnTopTitleRight;

    @Bind(R.id.ax_cd)
    LinearLayout ax_cd;
    /**
     * Rebuilt in parseJsonData after every successful reply, so this reference changes over the
     * activity's life.
     */
    private XlcExpandRvForPushCarAdapter mXlcExpandRvAdapter;
    /**
     * 1-based page number sent to the server; reset to 1 for every new query, raised by onLoadMore
     * and lowered again when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Rows per page; parseJsonData treats an "all" group with fewer than 10 shops as the last
     * page, matching this size.
     */
    private int pageSize = 10;
    String province, city;
    /**
     * Every group received so far: replaced on page 1 and appended to on later pages.
     */
    private List<XlcListBean.ResultBean.RepairBean> mRepairBeans;
    private MyDialog mMyDialog;

    @Bind(R.id.ax_ce_search)
    ClearEditText ax_ce_search;
    private String searchStr = "";
    private String flag;
    /**
     * The one request in flight; getUrlData cancels it before starting another, and both callbacks
     * return early for a cancelled call, so only the newest query's reply reaches the list.
     */
    private Call currentCall;
    private ItemType1ForPushCar lv1;
    private ItemType3ForPushCar lv2;
    /**
     * Adapter items: on page 1, a header item per group followed by its shop children; later pages
     * append bare shop items. Row positions after expanding line up with xlcEmptyList indices.
     */
    private List<MultiItemEntity> res = new ArrayList<>();
    /**
     * Comma-separated user names from the launching intent, used to pre-tick matching shops each
     * time a page arrives.
     */
    private String check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlclist);
        ButterKnife.bind(this);
        // The guard avoids registering twice; registering also delivers any sticky EventMsg that
        // was posted earlier.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initIntent();
        axBtnTopTitleRight.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        ax_ce_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke restarts at page 1 and fires a new query; getUrlData cancels the
                // previous one, so only the latest text fills the list.
                pageIndex = 1;
                searchStr = ax_ce_search.getText().toString().trim();
                getUrlData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reads the flag passed on to the adapter and the preselection string from the intent, plus
     * the stored province and city. With no stored city, location permission is sought first;
     * otherwise the list loads straight away.
     */
    private void initIntent() {
        flag = getIntent().getStringExtra("flag");
        province = DataBase.getString("province");
        city = DataBase.getString("city");
        check = getIntent().getStringExtra("check");

        if (TextUtils.isEmpty(DataBase.getString("city"))) {
            getPerms();
        } else {
            initData();
            initListener();
        }

        // city may still be empty here; getUrlData later fills it from the stored fallback and
        // sets the title again.
        mAxBtnTopTitle.setText(city);
        mFelColl.setExpandedTitleColor(getResources().getColor(R.color.login_main_test));
    }

    /**
     * Below API 23, permissions are granted at install, so location starts and the list loads at
     * once.
     */
    public void getPerms() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.INTERNET};
            if (!hasPermission(permissions)) {
                // Request code 112 routes the user's answer to onRequestPermissionsResult.
                requestPermission(112, permissions);
            }
            // Checks only coarse location. If it is not yet granted, initData runs later from
            // onRequestPermissionsResult with code 112, which skips it when it already ran here.
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, permissions[0])) {
                MyApplication.getApplication().initlocation();
                initData();
                initListener();
            }

        } else {
            MyApplication.getApplication().initlocation();
            initData();
            initListener();
        }
    }

    /**
     * Creates the dialog, adapter and list settings, then fetches page 1. mMyDialog is non-null
     * afterwards, which onRequestPermissionsResult checks so this does not run twice.
     */
    private void initData() {
        mMyDialog = new MyDialog(this);
        mRepairBeans = new ArrayList<>();
        // Receives the current xlcEmptyList; parseJsonData replaces that list on page 1 and builds
        // a fresh adapter over the new one.
        mXlcExpandRvAdapter = new XlcExpandRvForPushCarAdapter(this, res, flag, xlcEmptyList);
        mExpandRecycler.setOnLoadListener(this);
        mExpandRecycler.setRefreshing(false);
        mExpandRecycler.setRefreshEnable(false);
        RecyclerView recyclerView = mExpandRecycler.getRecyclerView();
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With no item animator, the row-range updates sent when a shop is ticked redraw without
        // change animations.
        recyclerView.setItemAnimator(null);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator)
                    .setSupportsChangeAnimations(false);
        }
        recyclerView.setBackgroundColor(getResources().getColor(R.color.base_bg));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //获取最顶端的一条item的view
                View topView = recyclerView.getChildAt(0);
                //最顶端item的view Top 值
                int top = 0;
                // An empty list counts as top 0, so refresh is allowed; any scroll state change
                // re-evaluates this.
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = topView.getTop();
                }
                //判断top值是否小于0，如果小于0则不允许刷新
                if (top < 0) {
                    mExpandRecycler.setRefreshEnable(false);
                } else {
                    mExpandRecycler.setRefreshEnable(true);
                }

            }
        });

        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.item_nodata, null);
        mExpandRecycler.setCreateView(mEmptyView);
        // One span makes the grid a single-column list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mExpandRecycler.setAdapter(mXlcExpandRvAdapter);
        recyclerView.setLayoutManager(manager);
        mXlcExpandRvAdapter.expandAll();
        // The dialog stays up until parseJsonData or the failure callback dismisses it.
        mMyDialog.dialogShow();
        pageIndex = 1;
        getUrlData();
    }

    /**
     * Builds the query for the current page, search text and place, and posts it asynchronously;
     * the reply arrives on an OkHttp worker thread, so nothing here touches the list.
     */
    private void getUrlData() {
        // Falls back to the stored Dprovince and Dcity values whenever city is empty.
        if (TextUtils.isEmpty(city)) {
            province = DataBase.getString("Dprovince");
            city = DataBase.getString("Dcity");
        }
        mAxBtnTopTitle.setText(city);

        String urlPath = AppConfig.GetRepairDepotList;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("province", province);
            // Latitude goes out as locationY and longitude as locationX, both as the stored
            // strings.
            jsonObject.put("locationY", DataBase.getString("lat"));
            jsonObject.put("locationX", DataBase.getString("lon"));
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("searchStr", searchStr);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android_" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", urlPath);
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        // A new client is built for each request, with a 10-second connect and a 20-second read
        // timeout; a timeout reaches onFailure as SocketTimeoutException.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();

        Request request = new Request.Builder().url(urlPath).post(body).build();
        if (currentCall != null) {
            currentCall.cancel();
        }
        currentCall = client.newCall(request);
        currentCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call was replaced by a newer one, which now owns the dialog and the
                // page number, so nothing is touched.
                if (call.isCanceled()) {
                    return;
                }
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");//判断超时异常
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");//判断连接异常
                }
                // The progress dialog is closed on every failure of a request that was not
                // cancelled, whether or not a toast was shown.
                XlclistForPushCarActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again; page 1 is never lowered.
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
                if (call.isCanceled()) {
                    // The body of a cancelled reply is never read, so closing it releases the
                    // connection.
                    response.close();
                    return;
                }
                // Reads the whole body and parses it on this worker thread; parseJsonData posts
                // only the list and dialog changes to the UI thread.
                String string = response.body().string();
                Log.e("wwww",string.toString());
                parseJsonData(string);
            }
        });
    }

    /**
     * Parses the reply with Gson and posts every list and dialog change to the UI thread. If
     * parsing or reading the result throws, for example on malformed JSON or a reply without a
     * result, only the dialog is closed.
     */
    private void parseJsonData(String string) {
        Gson gson = new Gson();
        try {
            final XlcListBean bean = gson.fromJson(string, XlcListBean.class);
            final List<XlcListBean.ResultBean.RepairBean> repairList = bean.getResult().getRepair();
            // A missing repair array counts as empty, so the loops below run zero times.
            final List<XlcListBean.ResultBean.RepairBean> repairBeans = repairList != null ? repairList : new ArrayList<XlcListBean.ResultBean.RepairBean>();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // success rebuilds or extends the list; fail and error show the server
                    // message; return means the login has expired; any other status shows the
                    // message. Every branch ends by closing the dialog.
                    if (bean.getStatus().equals("success")) {
                        for (int i = 0; i < xlcList.size(); i++) {
                            LogUtil.e("---------------xlcList存值-", xlcList.get(i) + "<----");
                        }
                        for (int i = 0; i < listNew.size(); i++) {
                            LogUtil.e("---------------listNew存值-", listNew.get(i) + "<----");
                        }
                        // Ends as the shop count of the last "recommend" group in this reply, or 0
                        // when there is none.
                        recommendSize = 0;
                        // Row where this page's "all" shops start when it is appended.
                        int pageStart = xlcEmptyList.size();
                        // Page 1 rebuilds everything. xlcEmptyList gets one "" per header and one
                        // per shop, in row order, so a recommend group of 3 and an all group of 10
                        // give 1+3+1+10 = 15 unticked entries.
                        if (pageIndex == 1) {
                            mRepairBeans.clear();
                            res.clear();
                            if (repairBeans != null && repairBeans.size() != 0) {
                                mRepairBeans.addAll(repairBeans);
                            }
                            // On page 1, mRepairBeans holds exactly this reply's groups, so index
                            // i is also valid for repairBeans.
                            for (int i = 0; i < mRepairBeans.size(); i++) {
                                if (repairBeans.get(i).getType().equals("recommend")) {
                                    if (repairBeans.get(i).getRepairList() != null) {
                                        recommendSize = repairBeans.get(i).getRepairList().size();
                                    }
                                }
                            }
                            // A new list is made rather than cleared, which is why a new adapter
                            // is built once the rows are filled.
                            xlcEmptyList = new ArrayList<>();
                            for (int i = 0; i < mRepairBeans.size(); i++) {
                                lv1 = new ItemType1ForPushCar(mRepairBeans.get(i).getRepairName(), mRepairBeans.get(i).getRepairImage());
                                xlcEmptyList.add("");
                                for (int j = 0; mRepairBeans.get(i).getRepairList() != null && j < mRepairBeans.get(i).getRepairList().size(); j++) {
                                    lv2 = new ItemType3ForPushCar(mRepairBeans.get(i).getRepairList().get(j).getUserName(),
                                            mRepairBeans.get(i).getRepairList().get(j).getTrueName(),
                                            mRepairBeans.get(i).getRepairList().get(j).getPhone(),
                                            mRepairBeans.get(i).getRepairList().get(j).getLv(),
                                            mRepairBeans.get(i).getRepairList().get(j).getAddress(),
                                            mRepairBeans.get(i).getRepairList().get(j).getDistance(),
                                            mRepairBeans.get(i).getRepairList().get(j).getStoreName(),
                                            mRepairBeans.get(i).getRepairList().get(j).getHeadImage(),
                                            mRepairBeans.get(i).getRepairList().get(j).getLocationX(),
                                            mRepairBeans.get(i).getRepairList().get(j).getLocationY(),
                                            mRepairBeans.get(i).getRepairList().get(j).getLosspercent());
                                    lv1.addSubItem(lv2);
                                    xlcEmptyList.add("");
                                }
                                res.add(lv1);
                            }
                        } else {
                            // Later pages add only the shops of "all" groups, as flat items after
                            // the existing rows, each with a matching "" entry; headers and
                            // recommend shops in the reply are not added to res.
                            if (repairBeans != null && repairBeans.size() != 0) {
                                mRepairBeans.addAll(repairBeans);
                            }
                            for (int i = 0; i < repairBeans.size(); i++) {
                                if (repairBeans.get(i).getType().equals("recommend")) {
                                    if (repairBeans.get(i).getRepairList() != null) {
                                        recommendSize = repairBeans.get(i).getRepairList().size();
                                    }
                                }
                            }
                            for (int i = 0; i < repairBeans.size(); i++) {
                                if (repairBeans.get(i).getType().equals("all")) {
                                    if (repairBeans.get(i).getRepairList() != null) {
                                        for (int j = 0; j < repairBeans.get(i).getRepairList().size(); j++) {
                                            lv2 = new ItemType3ForPushCar(repairBeans.get(i).getRepairList().get(j).getUserName(),
                                                    repairBeans.get(i).getRepairList().get(j).getTrueName(),
                                                    repairBeans.get(i).getRepairList().get(j).getPhone(),
                                                    repairBeans.get(i).getRepairList().get(j).getLv(),
                                                    repairBeans.get(i).getRepairList().get(j).getAddress(),
                                                    repairBeans.get(i).getRepairList().get(j).getDistance(),
                                                    repairBeans.get(i).getRepairList().get(j).getStoreName(),
                                                    repairBeans.get(i).getRepairList().get(j).getHeadImage(),
                                                    repairBeans.get(i).getRepairList().get(j).getLocationX(),
                                                    repairBeans.get(i).getRepairList().get(j).getLocationY(),
                                                    repairBeans.get(i).getRepairList().get(j).getLosspercent());
                                            res.add(lv2);
                                            xlcEmptyList.add("");
                                        }
                                    }
                                }
                            }
                        }
                        LogUtil.e("-----推荐size=", recommendSize + "");
                        // Pre-ticking sets a row's entry to the shop's user name for each name in
                        // check that appears in this reply. A recommend shop at group j, index k
                        // sits at row j+1+k; group 0, shop 2 lands on row 3, after header 0.
                        if (!check.equals("")) {
                            ArrayList<String> arrList = new ArrayList(Arrays.asList(check.split(",")));
                            List<String> nameList = new ArrayList<String>(arrList);
                            for (int i = 0; i < nameList.size(); i++) {
                                for (int j = 0; j < repairBeans.size(); j++) {
                                    if (repairBeans.get(j).getType().equals("recommend")) {
                                        if (repairBeans.get(j).getRepairList() != null) {
                                            for (int k = 0; k < repairBeans.get(j).getRepairList().size(); k++) {
                                                if (nameList.get(i).equals(repairBeans.get(j).getRepairList().get(k).getUserName())) {
                                                    xlcEmptyList.remove(j + 1 + k);
                                                    xlcEmptyList.add(j + 1 + k, repairBeans.get(j).getRepairList().get(k).getUserName());
                                                }
                                            }
                                        }
                                    }
                                }
                                for (int j = 0; j < repairBeans.size(); j++) {
                                    if (repairBeans.get(j).getType().equals("all")) {
                                        if (repairBeans.get(j).getRepairList() != null) {
                                            for (int k = 0; k < repairBeans.get(j).getRepairList().size(); k++) {
                                                if (nameList.get(i).equals(repairBeans.get(j).getRepairList().get(k).getUserName())) {
                                                    // On page 1, offset past the recommend header and its shops.
                                                    // For recommendSize 3, group j 1 and shop 0, the
                                                    // index is 3 + 1 + 0 + 1 = 5, matching header 0,
                                                    // shops 1–3, header 4, first "all" shop 5. Later
                                                    // pages start at the row where they were appended.
                                                    int row = pageIndex == 1 ? recommendSize + j + k + 1 : pageStart + k;
                                                    xlcEmptyList.remove(row);
                                                    xlcEmptyList.add(row, repairBeans.get(j).getRepairList().get(k).getUserName());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Without check, names carried over in xlcList from an earlier city
                            // are re-ticked wherever the same user name appears in this reply.
                            for (int i = 0; i < xlcList.size(); i++) {
                                for (int j = 0; j < repairBeans.size(); j++) {
                                    if (repairBeans.get(j).getType().equals("recommend")) {
                                        if (repairBeans.get(j).getRepairList() != null) {
                                            for (int k = 0; k < repairBeans.get(j).getRepairList().size(); k++) {
                                                if (xlcList.get(i).equals(repairBeans.get(j).getRepairList().get(k).getUserName())) {
                                                    xlcEmptyList.remove(j + 1 + k);
                                                    xlcEmptyList.add(j + 1 + k, repairBeans.get(j).getRepairList().get(k).getUserName());
                                                }
                                            }
                                        }
                                    }
                                }
                                for (int j = 0; j < repairBeans.size(); j++) {
                                    if (repairBeans.get(j).getType().equals("all")) {
                                        if (repairBeans.get(j).getRepairList() != null) {
                                            for (int k = 0; k < repairBeans.get(j).getRepairList().size(); k++) {
                                                if (xlcList.get(i).equals(repairBeans.get(j).getRepairList().get(k).getUserName())) {
                                                    int row = pageIndex == 1 ? recommendSize + j + k + 1 : pageStart + k;
                                                    xlcEmptyList.remove(row);
                                                    xlcEmptyList.add(row, repairBeans.get(j).getRepairList().get(k).getUserName());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Binds a new adapter over res and the current xlcEmptyList, then expands
                        // every header so child rows take the positions the indices assume.
                        mXlcExpandRvAdapter = new XlcExpandRvForPushCarAdapter(XlclistForPushCarActivity.this, res, flag, xlcEmptyList);
                        mExpandRecycler.setAdapter(mXlcExpandRvAdapter);
                        mXlcExpandRvAdapter.expandAll();
                        mXlcExpandRvAdapter.notifyDataSetChanged();

                        // Load-more stays on only while the "all" group fills a whole page of 10.
                        // A short or missing group turns it off, and on later pages the user is
                        // told there is no more data.
                        if (repairBeans != null) {
                            for (int i = 0; i < repairBeans.size(); i++) {
                                if (repairBeans.get(i).getType().equals("all")) {
                                    if (repairBeans.get(i).getRepairList() == null || repairBeans.get(i).getRepairList().size() < 10) {
                                        mExpandRecycler.setLoadMoreEnable(false);
                                        if (pageIndex != 1) {
                                            SDToast.showToast("没有更多数据了");
                                        }
                                    } else {
                                        mExpandRecycler.setLoadMoreEnable(true);
                                    }
                                }
                            }
                        }

                        LogUtil.e("---------GetData-xlcEmptyListSize=", xlcEmptyList.size() + "");

                    } else if (bean.getStatus().equals("fail") || bean.getStatus().equals("error")) {
                        SDToast.showToast("" + bean.getMessage());
                    } else if (bean.getStatus().equals("return")) {
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            SDToast.showToast("" + bean.getMessage());
                        } else {
                            SDToast.showToast("登录失效");
                        }
                        // Clears the stored login, opens the login screen and closes this one.
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(XlclistForPushCarActivity.this);
                        finish();
                    } else {
                        SDToast.showToast("" + bean.getMessage());
                    }
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            XlclistForPushCarActivity.this.runOnUiThread(new Runnable() {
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
     * Names picked in cities viewed earlier, merged with listNew when saving.
     */
    private List<String> xlcList = new ArrayList<>();
    /**
     * Tick state per row, in row order: "" for an unticked row or a header, the shop's user name
     * for a ticked row. The adapter reads it and checkXlc events write it.
     */
    private List<String> xlcEmptyList = new ArrayList<>();

    @OnClick({R.id.ax_btn_top_back, R.id.ax_btn_top_title, R.id.ax_iv_title, R.id.ax_btn_top_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ax_btn_top_back:
                finish();
                break;
            case R.id.ax_btn_top_title:
            case R.id.ax_iv_title://选择地区
                // The city picker answers through onActivityResult with request code 1001 and
                // result code 1002.
                Intent intent = new Intent(XlclistForPushCarActivity.this, CityListActivity.class);
                intent.putExtra("userTypeSort", "2");
                startActivityForResult(intent, 1001);
                break;
            case R.id.ax_btn_top_title_right:
                // Merges carried-over and current picks, drops duplicates with a LinkedHashSet
                // that keeps first-seen order, and joins them with commas. For xlcList [a] and
                // listNew [b, a] the saved value is "a,b". With nothing picked the string stays
                // empty, so the user is asked to choose instead.
                List<String> listAll = new ArrayList<>();
                if(xlcList.size()==0){
                    for (int i =0;i<listNew.size();i++){
                        LogUtil.e("--------------",listNew.get(i)+"--------");
                        listAll.add(listNew.get(i));
                    }
                }else {
                    for (int i =0;i<xlcList.size();i++){
                        LogUtil.e("--------------（1）",xlcList.get(i)+"--------");
                        listAll.add(xlcList.get(i));
                    }
                    for (int i =0;i<listNew.size();i++){
                        LogUtil.e("--------------（2）",listNew.get(i)+"--------");
                        listAll.add(listNew.get(i));
                    }
                }
                List<String> listFinal = new ArrayList<String>(new LinkedHashSet(listAll));
                String final_Str = "";
                for (int j= 0;j<listFinal.size();j++){
                    LogUtil.e("----------------final -", listFinal.get(j));
                    final_Str+=listFinal.get(j)+",";
                }
                if(final_Str.contains(",")){
                    DataBase.saveString("xlclist", final_Str.substring(0, final_Str.length() - 1));
                    finish();
                }else {
                    ToastUtil.showToast(XlclistForPushCarActivity.this, "请选择推送修理厂");
                }

                break;
        }
    }

    /**
     * Handles tick events on the main thread. Message "checkXlc" carries the shop's user name in
     * msg2 and its row index as a decimal string in msg4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void getRefreshBjSuccess(EventMsg mag) {
        if (!TextUtils.isEmpty(mag.getMsg())) {
            if (mag.getMsg().equals("checkXlc")) {
                LogUtil.e("--------------sendXlcName=", mag.getMsg2() + "<----");
                //xlcEmptyList中该位置为空，表示尚未选中
                if (xlcEmptyList.get(Integer.parseInt(mag.getMsg4())).equals("")) {
                    //选中
                    xlcEmptyList.remove(Integer.parseInt(mag.getMsg4()));
                    xlcEmptyList.add(Integer.parseInt(mag.getMsg4()), mag.getMsg2());
                } else {
                    //未选中
                    xlcEmptyList.remove(Integer.parseInt(mag.getMsg4()));
                    xlcEmptyList.add(Integer.parseInt(mag.getMsg4()), "");
                    // When unticking, every other row that holds the same name is cleared too, so
                    // a shop shown under both recommend and all is unticked everywhere.
                    for (int j = 0; j < xlcEmptyList.size(); j++) {
                        if (xlcEmptyList.get(j).equals(mag.getMsg2())) {
                            xlcEmptyList.remove(j);
                            xlcEmptyList.add(j, "");
                        }
                    }
                }

                // Without a payload, since the adapter ignores binds that carry one.
                mXlcExpandRvAdapter.notifyItemRangeChanged(Integer.parseInt(mag.getMsg4()), xlcEmptyList.size());

                // listNew is rebuilt as the non-empty entries of xlcEmptyList, which are the names
                // ticked on screen, in row order.
                listNew = new ArrayList<>();
                for (int k = 0; k < xlcEmptyList.size(); k++) {
                    listNew.add(xlcEmptyList.get(k));
                }
                // The name leaves the carried-over list on every toggle; a name just ticked still
                // reaches the saved result through listNew. Walking backwards keeps the indices
                // valid while removing.
                for (int g = xlcList.size() - 1; g >= 0; g--) {
                    if (xlcList.get(g).equals(mag.getMsg2())) {
                        xlcList.remove(g);
                    }
                }
                for (int g = listNew.size() - 1; g >= 0; g--) {
                    if (listNew.get(g).equals("")) {
                        listNew.remove(g);
                    }
                }
            }
        }
    }

    /**
     * Shop count of the recommend group in the latest reply; on page 1, the rows of "all" shops
     * are offset by it.
     */
    private int recommendSize = 0;

    /**
     * Reloads page 1 without showing the dialog; complete() is called right away, not when the
     * reply arrives.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        getUrlData();
        mExpandRecycler.complete();
    }

    @Override
    public void onLoadMore() {
        // Waits one second before asking for the next page. pageIndex rises only then, and
        // onFailure lowers it again if that page fails.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                getUrlData();
                mExpandRecycler.complete();
            }
        }, 1000);
    }

    /**
     * Names ticked on screen, rebuilt from xlcEmptyList on each tick event.
     */
    private List<String> listNew = new ArrayList<>();
    private boolean orgCity = true;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1002) {
            if (requestCode == 1001) {
                if (city.equals(data.getStringExtra("city"))) {
                    LogUtil.e("--------------原城市", "-----org");
                } else {
                    LogUtil.e("--------------新城市", "-----new");
                    for (int i = 0; i < listNew.size(); i++) {
                        xlcList.add(listNew.get(i));
                    }
                    xlcList = new ArrayList<String>(new LinkedHashSet(xlcList));
                }
                city = data.getStringExtra("city");
                province = data.getStringExtra("province");
                mAxBtnTopTitle.setText(city + "");
                pageIndex = 1;
                mMyDialog.dialogShow();
                getUrlData();
            }
        }
    }

    protected void requestPermission(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only initData sets mMyDialog, so a non-null value means the list is already set up and
        // the result is ignored.
        if (mMyDialog != null) {
            return;
        }
        switch (requestCode) {
            // Codes 3 and 112 both load the list whether or not location was granted; location
            // tracking starts only when coarse location is granted.
            case 3:
                if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    MyApplication.getApplication().initlocation();
                }
                    initData();
                    initListener();
                break;
            case 112:
                if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    Log.e("wwww","wwwww");
                    MyApplication.getApplication().initlocation();

                }
                initData();
                initListener();
                break;

        }
    }

    /**
     * True only when every named permission is granted; an empty argument list gives true.
     */
    protected boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, permission)) {
                return false;
            }

        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops tick events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
