/*
 * Shows the paged list of inquiries linked to one loss document, whose id comes from the
 * LossListTid intent extra, and lets the user share a link to an exported Excel sheet. onCreate
 * builds the adapter and list, then queues two OkHttp JSON posts at once: one for the current page
 * of inquiries and one for the export URL. Each response is parsed with Gson on the background
 * callback thread, and the outcome is applied on the UI thread. A "return" status clears the
 * stored user and opens the login screen. Pull-to-refresh resets pageIndex to 1 and load-more
 * advances it, while a failed page load steps it back so the same page is requested next time.
 */
package dranonex.com.yichatong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.XunjiaPhotoAdapter;
import dranonex.com.yichatong.bean.BaseBean;
import dranonex.com.yichatong.bean.XJphotoBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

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
 * 类描述：相关询价的单据
 */
public class XiangguanXunjiaListActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {


    @Bind(R.id.axgxj_hb_title)
    HeaderBar mAxgxjHbTitle;//标题栏
    @Bind(R.id.axgxj_rv_list)
    CustomRefreshView mAxgxjRvList;//单据列表
    @Bind(R.id.amhbj_xunjia_fab)
    FloatingActionButton amhbj_xunjia_fab;
    /**
     * Passed to the adapter and changed in place, and only on the UI thread; the item click
     * handler reads entries from it by adapter position.
     */
    private List<XJphotoBean.ResultBean> dataList;
    private MyDialog mMyDialog;
    private XunjiaPhotoAdapter mXunjiaPhotoAdapter;
    /**
     * Sent as a string in the request body; parseJsonData separately treats fewer than 10 results
     * as the last page, so the two numbers have to agree.
     */
    private String pageSize = "10";//条数
    /**
     * 1-based page number: onRefresh sets it to 1, onLoadMore raises it before the request, and
     * failure paths lower it again but never below 1.
     */
    private int pageIndex = 1;//多少页
    private String LossListTid;//单据ID
    /**
     * Stays null until the export request succeeds; shareInfoUrl tests it and requests it again
     * while it is still empty.
     */
    private String ExportUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangguan_xunjia_list);
        ButterKnife.bind(this);
        mAxgxjHbTitle.setTitle("相关询价");
        // Read before both requests because each of them puts it into its JSON body.
        LossListTid = getIntent().getStringExtra("LossListTid");
        // Must run before getUrlData, which shows mMyDialog at once and whose response fills the
        // list and adapter created here.
        initData();
        getUrlData();
        getExportLossExcelUrl();
        initListener();//监听事件
    }

    private void initListener() {
        // The floating button's only action is sharing the export link.
        amhbj_xunjia_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareInfoUrl();//分享excel链接
            }
        });
    }

    /**
     * 获取相关的询价
     */
    private void getUrlData() {
        // The dialog is hidden either by the failure handler below or by parseJsonData once the
        // response has been handled.
        mMyDialog.dialogShow();
        String url = AppConfig.GetHelpMeSearchList;
        MediaType parse = MediaType
                .parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchStr", "");
            jsonObject.put("lossListTid", LossListTid);
            // The current pageIndex is copied into the body here, so callers must change it before
            // calling this method.
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody requestBody = RequestBody.create(parse, jsonObject.toString());
        // A new client is built for each call, with a 10 s connect and 20 s read timeout; a
        // timeout reaches onFailure as SocketTimeoutException.
        OkHttpClient build = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request demo = new Request.Builder().url(url).post(requestBody).build();
        build.newCall(demo).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this callback off the main thread; the toasts are shown directly,
                // while the page and dialog changes are posted to the UI thread.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                XiangguanXunjiaListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Undoes the raise from onLoadMore so the next load-more asks for the same
                        // page again: a failed request for page 3 leaves pageIndex at 2. Page 1 is
                        // never lowered.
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
                // string() reads the whole body at once and can be called only once; parsing then
                // continues on this background thread.
                String response1 = response.body().string();
                Log.e("wwww", response1.toString());
                parseJsonData(response1);
            }
        });
    }

    /**
     * 解析jsonData
     *
     * @param response
     */
    private void parseJsonData(String response) {
        Gson gson = new Gson();
        try {
            final XJphotoBean flowJxBean = gson.fromJson(response, XJphotoBean.class);
            // Gson returns null for an empty body; a null bean or a missing status is turned into
            // an exception so the catch below rolls back pageIndex and hides the dialog.
            if (flowJxBean == null || flowJxBean.getStatus() == null) {
                throw new IllegalStateException("no status");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (flowJxBean.getStatus().equals("success")) {
                        List<XJphotoBean.ResultBean> result = flowJxBean.getResult();
                        // Page 1 (first load or refresh) clears the list before appending, and
                        // later pages only append: with 10 rows shown, a page-2 result of 4 rows
                        // gives 14.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        if (result != null && result.size() != 0) {
                            dataList.addAll(flowJxBean.getResult());
                        }
                        // Fewer than 10 rows marks the last page, so load-more is turned off, and
                        // the no-more-data toast appears only for pages after the first. An empty
                        // list also turns it off, but a null result falls to the else branch and
                        // turns it on.
                        if (result != null && result.size() < 10) {
                            mAxgxjRvList.setLoadMoreEnable(false);
                            if (pageIndex != 1) {
                                SDToast.showToast("没有更多数据了");
                            }
                        } else {
                            mAxgxjRvList.setLoadMoreEnable(true);
                        }
                        mXunjiaPhotoAdapter.notifyDataSetChanged();
                    } else if (flowJxBean.getStatus().equals("fail") || flowJxBean.getStatus().equals("error")) {
                        SDToast.showToast("" + flowJxBean.getMessage());
                    } else if (flowJxBean.getStatus().equals("return")) {
                        // The server message is shown when present, otherwise a generic
                        // login-expired toast.
                        if (!TextUtils.isEmpty(flowJxBean.getMessage())) {
                            SDToast.showToast("" + flowJxBean.getMessage());
                        } else {
                            SDToast.showToast("登录失效");
                        }
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(XiangguanXunjiaListActivity.this);
                        finish();
                    } else {
                        SDToast.showToast("" + flowJxBean.getMessage());
                    }
                    // Reached after every status branch, including the "return" branch after
                    // finish().
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON from Gson and the missing-status case both end here and get the same
            // rollback as a network failure.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });

        }
    }

    /**
     * 获取导出excel URL
     */
    private void getExportLossExcelUrl() {
        // Fetches the shareable export link for the document; it shows no dialog and changes no
        // paging state, so a failure only shows a toast and leaves ExportUrl as it was.
        String url = AppConfig.ExportAskLisrExcel;
        MediaType parse = MediaType
                .parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lossListTid", LossListTid);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody requestBody = RequestBody.create(parse, jsonObject.toString());
        OkHttpClient build = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request demo = new Request.Builder().url(url).post(requestBody).build();
        build.newCall(demo).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String response1 = response.body().string();
                Log.e("wwww", response1.toString());
                parseJsonDataExport(response1);
            }
        });
    }

    /**
     * 解析导出Excel
     *
     * @param response
     */
    private void parseJsonDataExport(String response) {
        Gson gson = new Gson();
        try {
            final BaseBean flowJxBean = gson.fromJson(response, BaseBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (flowJxBean.getStatus().equals("success")) {
                        // On success the result string is the URL that shareInfoUrl later shares.
                        ExportUrl = flowJxBean.getResult();
                    } else if (flowJxBean.getStatus().equals("fail") || flowJxBean.getStatus().equals("error")) {
                        SDToast.showToast("" + flowJxBean.getMessage());
                    } else if (flowJxBean.getStatus().equals("return")) {
                        if (!TextUtils.isEmpty(flowJxBean.getMessage())) {
                            SDToast.showToast("" + flowJxBean.getMessage());
                        } else {
                            SDToast.showToast("登录失效");
                        }
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(XiangguanXunjiaListActivity.this);
                        finish();
                    } else {
                        SDToast.showToast("" + flowJxBean.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * 初始化数据等
     */
    private void initData() {
        // Runs once from onCreate, before any request, because the dialog, list and adapter
        // created here are used by every response handler.
        mMyDialog = new MyDialog(this);
        dataList = new ArrayList<>();
        mXunjiaPhotoAdapter = new XunjiaPhotoAdapter(c, dataList);
        // The activity itself receives onRefresh and onLoadMore from the refresh view.
        mAxgxjRvList.setOnLoadListener(this);

        mAxgxjRvList.setRefreshing(false);
        // ----------------------------------------- mRecyclerView设置 -----------------------------------------
        RecyclerView mRecyclerView = mAxgxjRvList.getRecyclerView();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.base_bg));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The top of the first visible child is negative once the list has scrolled away
                // from its start, and 0 when the list is null or empty. A first row at -35 px
                // turns pull-to-refresh off so a downward drag scrolls the list; at 0 it is turned
                // on again.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0)
                        ? 0 : recyclerView.getChildAt(0).getTop();
                //解决RecyclerView下拉刷新滑动冲突
                if (topRowVerticalPosition < 0) {
                    mAxgxjRvList.setRefreshEnable(false);
                } else {
                    mAxgxjRvList.setRefreshEnable(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_nodata, null);
        mAxgxjRvList.setCreateView(inflate);
        mAxgxjRvList.setAdapter(mXunjiaPhotoAdapter);
        mAxgxjRvList.setFocusable(false);
        mXunjiaPhotoAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                // Status sort "3" opens the quote detail screen with an empty flag, and any other
                // value opens the help detail screen; both receive the row's HelpMeSearchTid.
                if (dataList.get(position).getAskListStatusSort().equals("3")) {
                    Intent intent = new Intent(XiangguanXunjiaListActivity.this, XunjiaDetailBjActivity.class);
                    intent.putExtra("HelpMeSearchTid", dataList.get(position).getHelpMeSearchTid());
                    intent.putExtra("flag", "");
                    Log.e("wwww", dataList.get(position).getHelpMeSearchTid() + "wwww");
                    XiangguanXunjiaListActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(XiangguanXunjiaListActivity.this, HelpDetailActivity.class);
                    intent.putExtra("HelpMeSearchTid", dataList.get(position).getHelpMeSearchTid());
                    Log.e("wwww", dataList.get(position).getHelpMeSearchTid() + "ppp");
                    XiangguanXunjiaListActivity.this.startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.axgxj_hb_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /***
     * 重写OnLoadListener接口中的onRefresh（）方法
     * 作用：重写实现下拉刷新数据
     */
    @Override
    public void onRefresh() {
        // Back to page 1 so parseJsonData clears the list before adding the fresh results.
        pageIndex = 1;
        getUrlData();
        // complete() is called right after the request is queued, not when its response arrives.
        mAxgxjRvList.complete();
    }

    /***
     * 重写OnLoadListener接口中的onLoad（）方法
     * 作用：重写实现上拉加载数据
     */
    @Override
    public void onLoadMore() {
        //延迟一秒后加载下一页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Raised before the request so the body carries the next page; the failure paths
                // lower it again if the load does not succeed.
                pageIndex++;
                getUrlData();
                mAxgxjRvList.complete();
            }
        }, 1000);
    }


    //打开分享弹窗
    private void shareInfoUrl() {

        // While the export request has not yet succeeded, a tap only shows a link-loading toast
        // and starts another export request, so the user has to tap again later.
        if (TextUtils.isEmpty(ExportUrl)) {
            SDToast.showToast("导出链接获取中，请稍后重试");
            getExportLossExcelUrl();
            return;
        }
        UMImage umImage = new UMImage(this, R.mipmap.ic_launcher_logo);
        UMWeb umWeb = new UMWeb(ExportUrl);
        umWeb.setTitle("宜查通");
        umWeb.setThumb(umImage);
        umWeb.setDescription("相关询价单excel");
        // Opens the share panel limited to the four listed targets, shares ExportUrl as a web link
        // with the app logo as thumbnail, and reports the outcome to shareListener.
        new ShareAction(this)
                .withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }

    /**
     * Only success and error give the user feedback; start and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            SDToast.showToast("分享成功啦");

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SDToast.showToast("分享失败");
            if (t != null) {
                // The throwable may be null, so its message is logged only when one is present.
                Log.e("throw", "throw:" + t.getMessage());
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * 将页面返回结果交给友盟分享处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also handed to the share SDK so a share started from this screen can
        // finish and report back through shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
