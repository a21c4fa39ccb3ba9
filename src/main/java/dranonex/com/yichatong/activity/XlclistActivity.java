/*
 * Shows a paged, searchable list of repair points for a city, grouped by repair point with their
 * entries nested under each group. onCreate binds the views and calls initIntent. If a city is
 * stored, initIntent runs setup (initData, then initListener) at once; otherwise setup waits until
 * the location permission is settled, either in getPerms or in the permission callback. Every data
 * load goes through getUrlData, which posts a JSON request with OkHttp and hands the reply to
 * parseJsonData on the UI thread. parseJsonData fills the shared list res that the adapter
 * displays. Search typing, pull-to-refresh, load-more and a city picked from the city list all
 * change pageIndex, searchStr or city and then call getUrlData again.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import dranonex.com.yichatong.adapter.XlcExpandRvAdapter;
import dranonex.com.yichatong.bean.ItemType1;
import dranonex.com.yichatong.bean.ItemType3;
import dranonex.com.yichatong.bean.XlcListBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.SDToast;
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

/**
 * 维修点界面
 */
public class XlclistActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binder. The
     * three header views also send their clicks to onViewClicked.
     */
    @Bind(R.id.ax_btn_top_back)
    ImageButton mAxBtnTopBack;
    @Bind(R.id.ax_btn_top_title)
    TextView mAxBtnTopTitle;
    @Bind(R.id.ax_iv_title)
    ImageView mAxIvTitle;
    @Bind(R.id.ax_cd)
    LinearLayout ax_cd;
    @Bind(R.id.axlc_ctl)
    CollapsingToolbarLayout mFelColl;
    @Bind(R.id.ax_ce_search)
    ClearEditText ax_ce_search;
    /**
     * Taken from the launching Intent's "flag" extra and passed unchanged to the adapter.
     */
    private String flag;
    @Bind(R.id.expand_recycler)
    CustomRefreshView mExpandRecycler;
    /**
     * Starts from the stored "city" value. getUrlData falls back to "Dcity" when it is empty, and
     * onActivityResult replaces it with the picked city.
     */
    String city;
    String province;
    /**
     * Stays null until initData runs. onRequestPermissionsResult treats a non-null value as proof
     * that setup already happened.
     */
    private MyDialog mMyDialog;
    /**
     * Raw repair groups from the server. The list is cleared on page 1 and appended to on later
     * pages.
     */
    private List<XlcListBean.ResultBean.RepairBean> mRepairBeans;
    /**
     * Sent as the page size. The end-of-list check in parseJsonData compares against a literal 10,
     * which equals this value.
     */
    private int pageSize = 10;
    /**
     * Page numbers start at 1. Search, refresh, city change and initData reset it to 1, and
     * onLoadMore adds 1.
     */
    private int pageIndex = 1;
    /**
     * Raised by one per request, and each callback keeps its own copy. If typing "a" then "ab"
     * sends requests 1 and 2, a late reply to request 1 sees requestSeq == 2 and is dropped.
     */
    private int requestSeq;
    private XlcExpandRvAdapter mXlcExpandRvAdapter;
    //搜索条件
    private String searchStr = "";
    private ItemType1 lv1;
    private ItemType3 lv2;
    /**
     * This is the same list object the adapter was built with. It is changed in place and then
     * redrawn with notifyDataSetChanged.
     */
    private List<MultiItemEntity> res = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bind, because the binder finds views in it. Binding
        // must come before initIntent, because initIntent uses the bound fields.
        setContentView(R.layout.activity_xlclist);
        ButterKnife.bind(this);
        //初始化
        initIntent();
    }

    /**
     * 搜索维修点名字
     */
    private void initListener() {
        // Each text change resets to page 1 and sends a new request. Every keystroke causes a
        // request, and requestSeq keeps only the newest reply.
        ax_ce_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //搜索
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
     * 初始化
     */
    private void initIntent() {
        flag = getIntent().getStringExtra("flag");
        province = DataBase.getString("province");
        city = DataBase.getString("city");
        // An empty stored city sends setup down the permission path. In that case the title below
        // shows the empty city until getUrlData falls back to the default city.
        if (TextUtils.isEmpty(DataBase.getString("city"))) {
            getPerms();
        } else {
            //初始化
            initData();
            initListener();
        }
        mAxBtnTopTitle.setText(city);
        mFelColl.setExpandedTitleColor(getResources().getColor(R.color.login_main_test));
    }

    //获取定位权限
    public void getPerms() {
        // Below API 23, permissions are granted at install time, so setup runs straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            // hasPermission requires all three of these permissions. The later check looks at
            // coarse location only.
            String[] per = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET,};
            if (!hasPermission(per)) {
                // Request code 112 is the case that onRequestPermissionsResult handles for this
                // call.
                requestPermission(112, per);
            }
            // Only coarse location is checked here. If it is already granted, setup runs now and
            // the permission callback skips it; otherwise setup waits for the permission callback.
            int state = ContextCompat.checkSelfPermission(this, per[0]);
            if (state == PackageManager.PERMISSION_GRANTED) {
                MyApplication.getApplication().initlocation();
                //初始化
                initData();
                initListener();
            }
        } else {
            MyApplication.getApplication().initlocation();
            //初始化
            initData();
            initListener();
        }
    }


    /**
     * 初始化
     */
    private void initData() {
        //Loading框
        mMyDialog = new MyDialog(this);
        // parseJsonData writes into this list, so no reply can be parsed before initData.
        // getUrlData is first called at the end of this method.
        mRepairBeans = new ArrayList<>();

        // The adapter keeps res and receives the expandable groups built in parseJsonData.
        mXlcExpandRvAdapter = new XlcExpandRvAdapter(XlclistActivity.this, res, flag);
        //下拉刷新的控件的监听器
        mExpandRecycler.setOnLoadListener(this);
        //进入app先隐藏下拉刷新控件
        mExpandRecycler.setRefreshing(false);
        //关闭刷新可用
        mExpandRecycler.setRefreshEnable(false);
        // The scroll listener below turns pull-to-refresh on only while the list is at its top, so
        // a downward drag in mid-list scrolls instead of refreshing.
        RecyclerView mRecyclerView = mExpandRecycler.getRecyclerView();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.base_bg));
        //RecyclerView滑动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A missing or empty list counts as being at the top (0). If the first visible
                // child's top is at -40 after scrolling, refresh is switched off.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                //topRowVerticalPosition大于等于0表示已经滑动到顶部
                if (topRowVerticalPosition >= 0) {
                    //可用
                    mExpandRecycler.setRefreshEnable(true);
                } else {
                    //不可用
                    mExpandRecycler.setRefreshEnable(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //添加自定义空显示的视图
        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.item_nodata, null);
        // Shown by the refresh view when the list has no data.
        mExpandRecycler.setCreateView(mEmptyView);
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mExpandRecycler.setAdapter(mXlcExpandRvAdapter);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Nothing is in res yet. parseJsonData calls expandAll again after each update so that
        // groups show their entries.
        mXlcExpandRvAdapter.expandAll();
        //展示loading框
        mMyDialog.dialogShow();
        pageIndex = 1;
        //获取数据
        getUrlData();
    }

    /**
     * 分页显示   获取维修点列表数据
     */
    private void getUrlData() {
        // The default "Dprovince"/"Dcity" values are written into the fields, so later requests
        // keep using them without reading them again.
        if (TextUtils.isEmpty(city)) {
            province = DataBase.getString("Dprovince");
            city = DataBase.getString("Dcity");
        }

        mAxBtnTopTitle.setText(city);
        String url = AppConfig.GetRepairDepotList;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject object = new JSONObject();
        try {
            // The body sends paging, location, search text and user credentials. locationY takes
            // the stored "lat" and locationX takes the stored "lon".
            object.put("pageIndex", pageIndex);
            object.put("pageSize", pageSize);
            object.put("province", province);
            object.put("locationY", DataBase.getString("lat"));
            object.put("locationX", DataBase.getString("lon"));
            object.put("province", province);
            object.put("city", city);
            object.put("searchStr", searchStr);
            object.put("userTid", DataBase.getString("userTid"));
            object.put("userToken", DataBase.getString("userToken"));
            object.put("app", "Android_" + AppUtils.getVersionName(XlclistActivity.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(JSON, object.toString());

        // A new client is built for each request, with a 10 s connect timeout and a 20 s read
        // timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        final int seq = ++requestSeq;
        Call call = client.newCall(request);
        // enqueue returns at once. The callbacks run on an OkHttp worker thread, so UI work is
        // posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Timeouts and failed connections get their own toast. Any failure, including
                // stale ones, only closes the loading dialog, and the list stays as it was.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                XlclistActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMyDialog != null)
                            //关闭Loading框
                            mMyDialog.dialogDismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // string() reads the whole body. Only the reply to the latest request goes to the
                // parser, on the UI thread, whatever its HTTP status.
                final String string = response.body().string();
                Log.e("wwww", string.toString());
                XlclistActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (seq != requestSeq)
                            return;
                        //解析json数据
                        parseJsonData(string);
                    }
                });

            }
        });
    }

    /**
     * 解析json数据
     *
     * @param string 服务器返回的json
     */
    private void parseJsonData(final String string) {
        Gson gson = new Gson();
        try {
            // Runs on the UI thread. A malformed body or a null result lands in the catch,
            // which only closes the loading dialog. runOnUiThread runs the Runnable at once
            // here, so exceptions thrown inside it land in the same catch.
            final XlcListBean XlcListBean = gson.fromJson(string, dranonex.com.yichatong.bean.XlcListBean.class);
            // A null result throws here and is caught below.
            final List<XlcListBean.ResultBean.RepairBean> repair = XlcListBean.getResult().getRepair();
            XlclistActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The status decides the outcome: "success" updates the list, "fail"/"error"
                    // and unknown statuses show the message, and "return" logs the user out.
                    if (XlcListBean.getStatus().equals("success")) {
                        // Page 1 rebuilds res from scratch. Each repair group becomes an ItemType1
                        // group with its entries as ItemType3 children. For example, group A with
                        // 2 entries and group B with none gives res = [A{2 children}, B{}].
                        if (pageIndex == 1) {
                            mRepairBeans.clear();
                            res.clear();
                            if (repair != null && repair.size() != 0)
                                mRepairBeans.addAll(repair);
                            for (int i = 0; i < mRepairBeans.size(); i++) {
                                lv1 = new ItemType1(mRepairBeans.get(i).getRepairName(), mRepairBeans.get(i).getRepairImage());
                                if (mRepairBeans.get(i).getRepairList() != null)
                                for (int j = 0; j < mRepairBeans.get(i).getRepairList().size(); j++) {
                                    lv2 = new ItemType3(
                                            mRepairBeans.get(i).getRepairList().get(j).getUserName(),
                                            mRepairBeans.get(i).getRepairList().get(j).getTrueName(),
                                            mRepairBeans.get(i).getRepairList().get(j).getPhone(),
                                            mRepairBeans.get(i).getRepairList().get(j).getLv(),
                                            mRepairBeans.get(i).getRepairList().get(j).getAddress(),
                                            mRepairBeans.get(i).getRepairList().get(j).getDistance(),
                                            mRepairBeans.get(i).getRepairList().get(j).getStoreName(),
                                            mRepairBeans.get(i).getRepairList().get(j).getHeadImage(),
                                            mRepairBeans.get(i).getRepairList().get(j).getLocationX(),
                                            mRepairBeans.get(i).getRepairList().get(j).getLocationY(),
                                            mRepairBeans.get(i).getRepairList().get(j).getLosspercent()
                                    );
                                    lv1.addSubItem(lv2);
                                }
                                res.add(lv1);
                            }
                        } else {
                            // Later pages use only groups of type "all". Their entries are
                            // appended to res as top-level ItemType3 rows, not wrapped in a new
                            // group. A page 2 with ten "all" entries adds ten rows.
                            if (repair != null && repair.size() != 0)
                                //添加数据
                                mRepairBeans.addAll(repair);
                            if (repair != null)
                            for (int i = 0; i < repair.size(); i++) {
                                if (repair.get(i).getType().equals("all")) {
                                    if (repair.get(i).getRepairList() != null) {
                                        for (int j = 0; j < repair.get(i).getRepairList().size(); j++) {
                                            lv2 = new ItemType3(
                                                    repair.get(i).getRepairList().get(j).getUserName(),
                                                    repair.get(i).getRepairList().get(j).getTrueName(),
                                                    repair.get(i).getRepairList().get(j).getPhone(),
                                                    repair.get(i).getRepairList().get(j).getLv(),
                                                    repair.get(i).getRepairList().get(j).getAddress(),
                                                    repair.get(i).getRepairList().get(j).getDistance(),
                                                    repair.get(i).getRepairList().get(j).getStoreName(),
                                                    repair.get(i).getRepairList().get(j).getHeadImage(),
                                                    repair.get(i).getRepairList().get(j).getLocationX(),
                                                    repair.get(i).getRepairList().get(j).getLocationY(),
                                                    repair.get(i).getRepairList().get(j).getLosspercent()

                                            );
                                            res.add(lv2);
                                        }
                                    }
                                }
                            }
                        }
                        mXlcExpandRvAdapter.expandAll();
                        //刷新数据
                        mXlcExpandRvAdapter.notifyDataSetChanged();
                        // For each "all" group, fewer than 10 entries (or none) turns load-more
                        // off and, past page 1, shows a "no more data" toast. With 10 or more,
                        // load-more is turned on. If there is no "all" group, the earlier setting
                        // stays.
                        if (repair != null)
                            for (int i = 0; i < repair.size(); i++) {
                                if (repair.get(i).getType().equals("all")) {
                                    if (repair.get(i).getRepairList() == null || repair.get(i).getRepairList().size() < 10) {
                                        mExpandRecycler.setLoadMoreEnable(false);
                                        if (pageIndex != 1)
                                            SDToast.showToast("没有更多数据了");
                                    } else {
                                        mExpandRecycler.setLoadMoreEnable(true);
                                    }
                                }
                            }
                    } else if (XlcListBean.getStatus().equals("fail") || XlcListBean.getStatus().equals("error")) {
                        SDToast.showToast("" + XlcListBean.getMessage());
                    } else if (XlcListBean.getStatus().equals("return")) {
                        // The "return" status ends the session: a toast (the server message or a
                        // default), then user info is cleared, the login screen opens and this
                        // screen closes.
                        if (!TextUtils.isEmpty(XlcListBean.getMessage())) {
                            SDToast.showToast("" + XlcListBean.getMessage());
                        } else {
                            SDToast.showToast("登录失效");
                        }
                        //清理用户信息
                        MyApplication.getApplication().clearUesrInfo();
                        //到登录页面
                        LoginActivity.start(XlclistActivity.this);
                        //销毁
                        finish();
                    } else {
                        SDToast.showToast("" + XlcListBean.getMessage());
                    }
                    // The dialog closes after any status, including after finish().
                    if (mMyDialog != null)
                        //关闭Loading框
                        mMyDialog.dialogDismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            XlclistActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mMyDialog != null)
                        //关闭Loading框
                        mMyDialog.dialogDismiss();
                }
            });
        }
    }


    @OnClick({R.id.ax_btn_top_back, R.id.ax_btn_top_title, R.id.ax_iv_title})
    public void onViewClicked(View view) {
        // The back button closes the screen. The title text and title image both open the city
        // list for result code 1001, which onActivityResult handles.
        switch (view.getId()) {
            case R.id.ax_btn_top_back:
                //销毁本界面
                finish();
                break;
            case R.id.ax_btn_top_title:
                //跳转到城市列表
                Intent intent = new Intent(XlclistActivity.this, CityListActivity.class);
                intent.putExtra("userTypeSort", "2");
                startActivityForResult(intent, 1001);
                break;
            case R.id.ax_iv_title:
                //跳转到城市列表
                Intent intent1 = new Intent(XlclistActivity.this, CityListActivity.class);
                intent1.putExtra("userTypeSort", "2");
                startActivityForResult(intent1, 1001);
                break;
        }
    }

    //获取刷新
    @Override
    public void onRefresh() {
        // complete() runs as soon as the request is queued, so the refresh indicator stops before
        // the reply arrives.
        pageIndex = 1;
        //获取数据
        getUrlData();
        //结束刷新
        mExpandRecycler.complete();
    }

    @Override
    public void onLoadMore() {
        // 延时加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 刷新页码
                pageIndex = pageIndex + 1;
                //加载数据
                getUrlData();
                // 加载完后调用该方法
                mExpandRecycler.complete();
            }
        }, 1000);
    }

    /**
     * 回调  选City
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick returned with result code 1002 for request 1001 reloads the list. searchStr
        // is kept, so the current search also applies to the new city.
        if (resultCode == 1002 && requestCode == 1001) {
            city = data.getStringExtra("city");
            province = data.getStringExtra("province");
            mAxBtnTopTitle.setText("" + city);
            pageIndex = 1;
            //展示Loading框
            mMyDialog.dialogShow();
            //请求分页数据
            getUrlData();
        }
    }

    /*
       动态申请权限
        */
    protected void requestPermission(final int code, String... permissions) {
        // The result arrives in onRequestPermissionsResult with the same code.
        ActivityCompat.requestPermissions(this, permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Setup already ran in getPerms.
        if (mMyDialog != null)
            return;
        // Codes 3 and 112 both run setup whether or not permission was granted. Location starts
        // only when coarse location is granted, and otherwise the list loads with the stored or
        // default city.
        switch (requestCode) {
            case 3:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    MyApplication.getApplication().initlocation();
                }
                //初始化
                initData();
                initListener();
                break;
            case 112:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("wwww", "wwwww");
                    MyApplication.getApplication().initlocation();
                }
                //初始化
                initData();
                initListener();
                break;
            default:
                break;

        }
    }

    /**
     * Returns true only when every permission given is granted. An empty argument list returns
     * true.
     */
    protected boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }
}
