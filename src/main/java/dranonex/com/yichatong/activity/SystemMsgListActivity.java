/*
 * Shows a paged list of system notices loaded from the server, and opens a tapped notice in a web
 * view while marking it as read on the server. onCreate binds the views and then calls initData,
 * which builds the list, the adapter and the scroll handling and asks for page 1. initListener has
 * to run after initData because it uses the adapter that initData creates. Requests run on OkHttp
 * background threads and are parsed there. Their results reach the shared list, pageIndex and the
 * loading dialog through runOnUiThread. A "return" status from either request clears the saved
 * user info and sends the user to the login screen.
 */
package dranonex.com.yichatong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.SystemMsgAdapter;
import dranonex.com.yichatong.bean.BaseBean;
import dranonex.com.yichatong.bean.SystemMsgBean;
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

public class SystemMsgListActivity extends BaseActivity implements CustomRefreshView.OnLoadListener{

    @Bind(R.id.system_hb_title)
    HeaderBar mSystemHbTitle;
    @Bind(R.id.system_cv)
    CustomRefreshView mSystemCv;
    private SystemMsgAdapter mSystemMsgAdapter;
    /**
     * The adapter gets this list by reference, so it is cleared and appended in place rather than
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    List<SystemMsgBean.ResultBean.SystemNoticeBean> mSystemNoticeBeans;
    /**
     * Page size sent with every request. parseJsonData checks the returned count against the
     * literal 10, not against this value.
     */
    private String pageSize = "10";
    /**
     * 1-based number of the page to request. Refresh sets it to 1 and load-more raises it before
     * the request. Failed requests lower it again so the same page is asked for next time, but it
     * never goes below 1.
     */
    private int pageIndex = 1;
    /**
     * Loading dialog, shown once before the first request and dismissed when a request fails or
     * its response is handled.
     */
    private MyDialog mMyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg_list);
        // Must run before anything reads mSystemHbTitle or mSystemCv, because the binder fills
        // both fields here.
        ButterKnife.bind(this);
        mSystemHbTitle.setTitle("通知");
        // initData creates mSystemMsgAdapter, which initListener uses, so this order is needed.
        initData();
        initListener();
    }

    private void initListener() {
        mSystemMsgAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // Ignores taps while the list is empty, for example before the first page has
                // arrived.
                if (mSystemNoticeBeans==null||mSystemNoticeBeans.size()==0){
                    return;
                }
                //未读列表 详情
                Intent intent = new Intent(SystemMsgListActivity.this, WebViewActivity.class);
                // Content type "2" opens the notice's own URL. Any other or empty type builds a
                // page address from the rich-text URL with the notice id and the saved user id,
                // for example base?tid=5&userTid=42&eCapUserName=.
                if (!TextUtils.isEmpty(mSystemNoticeBeans.get(position).getContentType())&&mSystemNoticeBeans.get(position).getContentType().equals("2")){
                    intent.putExtra("loadweburl", mSystemNoticeBeans.get(position).getNoticeContentUrl());
                }else {
                    intent.putExtra("loadweburl", mSystemNoticeBeans.get(position).getRichTxtUrl()+"?tid="+ mSystemNoticeBeans.get(position).getSystemNoticeTid() + "&userTid=" + DataBase.getString("userTid")+"&eCapUserName=");
                }
                intent.putExtra("flagweb",mSystemNoticeBeans.get(position).getNoticeTitle());
                startActivity(intent);
                // Marks the item read locally right away so the list redraws at once. Nothing in
                // the server reply changes this mark back.
                mSystemNoticeBeans.get(position).setStatus(true);
                mSystemMsgAdapter.notifyDataSetChanged();
                //进行已读操作
                getYdUrlData(mSystemNoticeBeans.get(position).getSystemNoticeTid());
            }
        });
    }

    /**
     * Posts the notice id with the saved user id and token to record the read. The failure
     * callback is empty, so a network error leaves only the local read mark.
     */
    private void getYdUrlData(String SystemNoticeTid) {
        final String weburl = AppConfig.AddRecordMessage;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject json = new JSONObject();
        try {
            json.put("systemNoticeTid", SystemNoticeTid);
            json.put("userTid", DataBase.getString("userTid"));
            json.put("userToken", DataBase.getString("userToken"));
            json.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", weburl + json.toString());
        RequestBody body = RequestBody.create(JSON, json.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        Request request = new Request.Builder()
                .url(weburl)
                .post(body) //请求参数
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's worker thread, so the body is read and parsed here and only the
                // UI changes are posted to the main thread.
                String str = response.body().string();
                Log.e("wwww", str.toString());
                parseJsonDataYd(str);
            }
        });
    }

    /**
     * A "success" status does nothing, "fail" or "error" and any unknown status show the server
     * message, and "return" signs the user out. Gson parse errors are caught here and only
     * printed.
     */
    private void parseJsonDataYd(String str) {
        Gson gson = new Gson();
        try {
            final BaseBean bean = gson.fromJson(str, BaseBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.getStatus().equals("success")) {

                    } else if (bean.getStatus().equals("fail")||bean.getStatus().equals("error")) {
                        SDToast.showToast(bean.getMessage() + "");

                    }else if (bean.getStatus().equals("return")){
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            SDToast.showToast(bean.getMessage() + "");
                        }else {
                            SDToast.showToast("登录失效");
                        }
                        // Clears the saved user, opens login and finishes this screen so the
                        // signed-out list is not left on the back stack.
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(SystemMsgListActivity.this);
                        finish();
                    } else {
                        SDToast.showToast(bean.getMessage() + "");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        mMyDialog = new MyDialog(this);
        mSystemNoticeBeans = new ArrayList<>();
        mSystemMsgAdapter  = new SystemMsgAdapter(this,mSystemNoticeBeans);
        mSystemCv.setOnLoadListener(this);
        mSystemCv.setRefreshing(false);
        // firstVisibleItemPosition holds the pixel top of the first attached child, not a
        // position. A negative top means the list is scrolled down, so pull-to-refresh is turned
        // off until the first row sits at the top again.
        mSystemCv.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int firstVisibleItemPosition = 0;
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    firstVisibleItemPosition = recyclerView.getChildAt(0).getTop();
                }
                if (firstVisibleItemPosition < 0) {
                    mSystemCv.setRefreshEnable(false);
                } else {
                    mSystemCv.setRefreshEnable(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        View inflate = LayoutInflater.from(SystemMsgListActivity.this).inflate(R.layout.item_nodata,null);
        mSystemCv.setCreateView(inflate);
        mSystemCv.setAdapter(mSystemMsgAdapter);
        // Starts at page 1 and shows the dialog before the first request. The dialog is dismissed
        // in parseJsonData or in onFailure.
        pageIndex = 1;
        mMyDialog.dialogShow();
        getUrlData();
    }

    /**
     * Posts pageIndex and pageSize with the saved user id and token. parseJsonData handles the
     * reply and onFailure handles network errors.
     */
    private void getUrlData() {
        final String weburl = AppConfig.GetMessageList;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject json = new JSONObject();
        try {
            json.put("software", 1);
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);
            json.put("userTid", DataBase.getString("userTid"));
            json.put("userToken", DataBase.getString("userToken"));
            json.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", weburl + json.toString());
        RequestBody body = RequestBody.create(JSON, json.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        Request request = new Request.Builder()
                .url(weburl)
                .post(body) //请求参数
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(e instanceof SocketTimeoutException){//判断超时异常
                    SDToast.showToast("请求超时");
                }
                if(e instanceof ConnectException){//判断连接异常
                    SDToast.showToast("无网络连接");
                }
                // Undoes the increment from onLoadMore, so a failed page 3 sets pageIndex back to
                // 2 and the next load-more asks for 3 again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pageIndex > 1) pageIndex--;
                        if (mMyDialog != null) mMyDialog.dialogDismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                Log.e("wwww", str.toString());
                parseJsonData(str);
            }
        });
    }

    private void parseJsonData(String str) {
        Gson gson = new Gson();
        try {
            final SystemMsgBean bean = gson.fromJson(str, SystemMsgBean.class);
            // If the body has no result, getResult() returns null and this line throws. The catch
            // below then rolls back the page and dismisses the dialog.
            final List<SystemMsgBean.ResultBean.SystemNoticeBean> SystemNotices = bean.getResult().getSystemNotice();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.getStatus().equals("success")) {
                            // Page 1 replaces the list contents, and later pages are added to the
                            // end.
                            if (pageIndex == 1) {
                                mSystemNoticeBeans.clear();
                            }
                            if (SystemNotices == null || SystemNotices.size() == 0) {

                            } else {
                                mSystemNoticeBeans.addAll(bean.getResult().getSystemNotice());
                            }
                        // A page with fewer than 10 items counts as the last one. For example,
                        // page 3 with 4 items turns load-more off and shows the no-more-data
                        // toast, which is skipped on page 1. A null list turns load-more back on.
                        if (SystemNotices != null&&SystemNotices.size() < 10) {
                            mSystemCv.setLoadMoreEnable(false);
                            if (pageIndex != 1) {
                                SDToast.showToast("没有更多数据了");
                            }
                        } else {
                            mSystemCv.setLoadMoreEnable(true);
                        }
                        mSystemMsgAdapter.notifyDataSetChanged();
                    } else if (bean.getStatus().equals("fail")||bean.getStatus().equals("error")) {
                        // Same rollback as in onFailure, so the page that failed is requested
                        // again on the next load-more.
                        if (pageIndex > 1) pageIndex--;
                        SDToast.showToast(bean.getMessage() + "");

                    }else if (bean.getStatus().equals("return")){
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            SDToast.showToast(bean.getMessage() + "");
                        }else {
                            SDToast.showToast("登录失效");
                        }
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(SystemMsgListActivity.this);
                        finish();
                    } else {
                        if (pageIndex > 1) pageIndex--;
                        SDToast.showToast(bean.getMessage() + "");
                    }
                    // Runs after every status branch, including "return", so the dialog never
                    // outlives the screen it belongs to.
                    if (mMyDialog!=null)mMyDialog.dialogDismiss();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pageIndex > 1) pageIndex--;
                    if (mMyDialog != null) mMyDialog.dialogDismiss();
                }
            });

        }
    }


    /**
     * The binder routes clicks on the header bar and the refresh view here, but neither case does
     * anything.
     */
    @OnClick({R.id.system_hb_title, R.id.system_cv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.system_cv:
                break;
            case R.id.system_hb_title:
                break;
        }
    }

    /**
     * complete() runs as soon as the request is queued, not when it finishes. The new data still
     * lands later through parseJsonData.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        getUrlData();
        mSystemCv.complete();
    }

    @Override
    public void onLoadMore() {
        // Waits one second on the calling thread's looper, then moves to the next page and
        // requests it. A failure moves pageIndex back.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                pageIndex++;
                getUrlData();
                mSystemCv.complete();
            }
        }, 1000);
    }
}
