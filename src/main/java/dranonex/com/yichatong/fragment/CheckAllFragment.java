/*
 * Shows a paged, pull-to-refresh list of rows fetched by POSTing a JSON query to
 * AppConfig.GetCheckLossListInfo. The query holds paging, search, status and session fields.
 * onCreateView binds the views and initData fires page 1. onRefresh resets to page 1, and
 * onLoadMore advances a page after a delay. Replies hop to the UI thread, where requestCount drops
 * any reply that is not the latest. parseJsonData then replaces or appends rows in dataList,
 * toggles load-more, or sends the user to login. The only thing subclasses change is the status
 * sent, through getLossListStatus.
 */
package dranonex.com.yichatong.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.LoginActivity;
import dranonex.com.yichatong.adapter.CheckListAdapter;
import dranonex.com.yichatong.bean.CheckListBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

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
 * 审核 - 全部
 */
public class CheckAllFragment extends BaseFragment implements CustomRefreshView.OnLoadListener {
    /**
     * Set by ButterKnife.bind and set to null by unbind in onDestroyView, which is why the delayed
     * and network callbacks check it for null.
     */
    @Bind(R.id.lv_list_new_all)
    CustomRefreshView mLvListNewAll;
    private RecyclerView recyclerView;
    private CheckListAdapter mCheckListAdapter;
    /**
     * The same list instance is handed to the adapter, so it is only cleared or appended in place,
     * followed by notifyDataSetChanged.
     */
    private List<CheckListBean.ResultBean> dataList;
    private String lossListOrderNo = "";
    private String searchStr = "";
    /**
     * Sent as a string. The end-of-list test in parseJsonData compares against the literal 10, so
     * both must change together.
     */
    private String pageSize = "10";
    /**
     * 1-based page number. It is raised before a load-more request and rolled back when the latest
     * request fails.
     */
    private int pageIndex = 1;
    private MyDialog mMyDialog;
    /**
     * Counts requests sent from getUrlData. Only the reply to the latest one is handled.
     */
    private int requestCount;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_check_all;
    }

    @Override
    protected void init() {
    }

    /**
     * Replaces BaseFragment's version without calling it, so init() never runs here; setup happens
     * in initData instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_all, container, false);
        // Must come before initData, which dereferences mLvListNewAll straight away.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        mMyDialog = new MyDialog(getActivity());
        dataList = new ArrayList<>();
        mCheckListAdapter = new CheckListAdapter(getContext(), dataList);
        mLvListNewAll.setOnLoadListener(this);
        mLvListNewAll.setRefreshing(false);
        recyclerView = mLvListNewAll.getRecyclerView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 列表顶部可见时才允许下拉刷新
                int firstPosition = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    // Pixel top of the first attached child. It is negative when that row is
                    // partly scrolled above the list's top edge, which turns pull-to-refresh off.
                    firstPosition = recyclerView.getChildAt(0).getTop();
                }
                if (firstPosition < 0) {
                    mLvListNewAll.setRefreshEnable(false);
                } else {
                    mLvListNewAll.setRefreshEnable(true);
                }
            }
        });
        View nullView = LayoutInflater.from(getActivity()).inflate(R.layout.item_nodata, null);
        mLvListNewAll.setCreateView(nullView);
        mLvListNewAll.setAdapter(mCheckListAdapter);
        // Only this first load shows the dialog; each reply path dismisses it.
        pageIndex = 1;
        mMyDialog.dialogShow();
        getUrlData();
    }

    /** The status this tab lists: "0" for all. */
    protected String getLossListStatus() {
        return "0";
    }

    private void getUrlData() {
        String sendUrl = AppConfig.GetCheckLossListInfo;
        // Each call takes a new id. Example: a load-more sends request 4 for page 2, then a
        // refresh sends request 5 for page 1. When reply 4 arrives, 4 != 5, so its rows are not
        // appended to the fresh page-1 list.
        final int requestId = ++requestCount;
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json");
        JSONObject json = new JSONObject();
        try {
            json.put("lossListOrderNo", lossListOrderNo);
            // The status comes from the overridable hook, so a subclass reuses this whole request
            // with a different value.
            json.put("lossListStatus", getLossListStatus());
            json.put("searchStr", searchStr);
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);
            // Session values are read on every request. After clearUesrInfo they are empty
            // strings.
            json.put("userTid", DataBase.getString("userTid"));
            json.put("userToken", DataBase.getString("userToken"));
            json.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", sendUrl);

        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, json.toString());
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(sendUrl).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The toast is chosen by exception type. Any other IOException shows no message,
                // but the dialog is still dismissed below.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                // getActivity() is null once the fragment is detached. The reply is then dropped
                // with no UI work.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the latest request may roll back. If page 3 was requested and
                        // failed, pageIndex returns to 2, so the next load-more asks for page 3
                        // again. A failed page 1 stays at 1.
                        if (requestId == requestCount && pageIndex > 1) {
                            pageIndex -= 1;
                        }
                        if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's background thread, so the UI thread only gets
                // the finished string.
                final String result = response.body().string();
                Log.e("wwww", result);
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stale replies, or replies arriving after unbind, only close the dialog.
                        // parseJsonData closes it itself on the normal path.
                        if (requestId == requestCount && mLvListNewAll != null) {
                            parseJsonData(result);
                        } else if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }
        });
    }

    private void parseJsonData(String result) {
        Gson gson = new Gson();
        try {
            // Malformed JSON makes Gson throw, and an empty body yields null, which fails on
            // getResult. Both land in the catch below, which only dismisses the dialog.
            final CheckListBean mCheckListBean = gson.fromJson(result, CheckListBean.class);
            final List<CheckListBean.ResultBean> resultBeen = mCheckListBean.getResult();
            // A reply without a status is thrown as an error so that it takes the same
            // dismiss-only path.
            if (mCheckListBean.getStatus() == null) {
                throw new IllegalStateException("no status");
            }
            if (getActivity() == null) {
                return;
            }
            // parseJsonData is already called on the UI thread, and runOnUiThread then runs the
            // block immediately.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCheckListBean.getStatus().equals("success")) {
                        // Page 1 replaces the list; later pages append to it.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        if (resultBeen != null && resultBeen.size() != 0) {
                            dataList.addAll(resultBeen);
                        }
                        // A page with fewer than 10 rows is treated as the last one and turns off
                        // load-more. For example, 4 rows on page 3 disable it and show the toast;
                        // 4 rows on page 1 disable it silently.
                        if (resultBeen != null && resultBeen.size() < 10) {
                            mLvListNewAll.setLoadMoreEnable(false);
                            if (pageIndex != 1) {
                                SDToast.showToast("没有更多数据了");
                            }
                        } else {
                            mLvListNewAll.setLoadMoreEnable(true);
                        }
                        mCheckListAdapter.notifyDataSetChanged();
                    } else if (mCheckListBean.getStatus().equals("return")) {
                        if (!TextUtils.isEmpty(mCheckListBean.getMessage())) {
                            SDToast.showToast("" + mCheckListBean.getMessage());
                        } else {
                            SDToast.showToast("登录失效");
                        }
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(getActivity());
                        getActivity().finish();
                    } else {
                        SDToast.showToast("" + mCheckListBean.getMessage());
                    }
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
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
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mLvListNewAll is null, which the callbacks in onLoadMore and onResponse test
        // before touching the list.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply replace dataList. complete() is called right after
        // queuing, not when the reply arrives.
        pageIndex = 1;
        getUrlData();
        mLvListNewAll.complete();
    }

    @Override
    public void onLoadMore() {
        // The Handler posts to the looper of the thread calling onLoadMore. The 1000 ms delay runs
        // before the page is advanced.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLvListNewAll == null) {
                    return;
                }
                pageIndex += 1;
                getUrlData();
                mLvListNewAll.complete();
            }
        }, 1000);
    }
}
