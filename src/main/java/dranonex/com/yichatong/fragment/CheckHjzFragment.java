/*
 * Shows a paged list of loss-list records with status "3" in a CustomRefreshView, loaded by JSON
 * POST ten rows at a time. initData wires the adapter to dataList and sends page 1. getUrlData
 * posts the request, and its callback hands the reply to parseJsonData on the UI thread, which
 * clears dataList for page 1 or appends and then notifies the adapter. onRefresh and onLoadMore
 * move pageIndex and call getUrlData again. requestCount tags each request so that only the newest
 * reply, with the view still bound, updates the list.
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

public class CheckHjzFragment extends BaseFragment implements CustomRefreshView.OnLoadListener {
    @Bind(R.id.lv_list_new_hjz)
    CustomRefreshView mLvListNewHjz;
    private RecyclerView recyclerView;
    private CheckListAdapter mCheckListAdapter;
    /**
     * Backing list shared with mCheckListAdapter. It is changed in place and the adapter notified,
     * so the adapter is never replaced.
     */
    private List<CheckListBean.ResultBean> dataList;
    private String lossListOrderNo = ""; // 查找条件中的单号
    private String searchStr = ""; // 查找条件中的关键字
    /**
     * Sent as a string; parseJsonData tests the page length against the literal 10, not against
     * this field.
     */
    private String pageSize = "10";
    /**
     * Page to request. It is 1 on start and refresh, raised by onLoadMore and lowered when the
     * newest request fails.
     */
    private int pageIndex = 1;
    /**
     * Counts requests sent from getUrlData. Only the reply to the latest one is handled.
     */
    private int requestCount;
    /**
     * Loading dialog shown before the first request; the reply paths dismiss it once they run with
     * an activity present.
     */
    private MyDialog mMyDialog;

    /**
     * Returns the same layout that onCreateView inflates by itself.
     */
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_check_hjz;
    }

    @Override
    protected void init() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container for layout params but not attached, since the fragment
        // adds the returned view.
        View view = inflater.inflate(R.layout.fragment_check_hjz, container, false);
        ButterKnife.bind(this, view);
        initData();

        return view;
    }

    private void initData() {
        mMyDialog = new MyDialog(getActivity());
        dataList = new ArrayList<>();
        mCheckListAdapter = new CheckListAdapter(getContext(), dataList);
        mLvListNewHjz.setOnLoadListener(this);
        mLvListNewHjz.setRefreshing(false);
        recyclerView = mLvListNewHjz.getRecyclerView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 列表顶部可见时才允许下拉刷新
                int firstPosition = 0;
                // Only the first attached child is checked. A negative top means it is partly
                // scrolled above the list edge, so pull-to-refresh is turned off; an empty list
                // counts as top 0 and leaves refresh on.
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstPosition = recyclerView.getChildAt(0).getTop();
                }
                if (firstPosition < 0) {
                    mLvListNewHjz.setRefreshEnable(false);
                } else {
                    mLvListNewHjz.setRefreshEnable(true);
                }
            }
        });
        View nullView = LayoutInflater.from(getActivity()).inflate(R.layout.item_nodata, null);
        mLvListNewHjz.setCreateView(nullView);
        mLvListNewHjz.setAdapter(mCheckListAdapter);
        // The first load shows the dialog and asks for page 1.
        pageIndex = 1;
        mMyDialog.dialogShow();
        getUrlData();
    }

    /**
     * Posts one page request. The id taken from ++requestCount is compared again in both
     * callbacks, so a reply overtaken by a newer request is ignored.
     */
    private void getUrlData() {
        String sendUrl = AppConfig.GetCheckLossListInfo;
        final int requestId = ++requestCount;
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json");
        JSONObject json = new JSONObject();
        try {
            json.put("lossListOrderNo", lossListOrderNo);
            json.put("lossListStatus", "3");
            json.put("searchStr", searchStr);
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);
            json.put("userTid", DataBase.getString("userTid"));
            // The stored user id and token travel in the body alongside the filters and paging
            // values.
            json.put("userToken", DataBase.getString("userToken"));
            json.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", sendUrl);

        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, json.toString());
        // Each call builds its own client with a 10-second connect limit and a 20-second read
        // limit. A timeout arrives in onFailure as SocketTimeoutException.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(sendUrl).post(body).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                // Without an activity the failure stops after the toasts, and the dialog stays
                // open.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the newest request steps the page back, and never below 1.
                            // Example: load more moves pageIndex from 2 to 3, the request fails,
                            // pageIndex returns to 2, and the next load more asks for 3 again.
                            if (requestId == requestCount && pageIndex > 1) {
                                pageIndex -= 1;
                            }
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                        }
                    });
                } else {
                    return;
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on the OkHttp worker thread, since the body can be consumed only once.
                final String result = response.body().string();
                Log.e("wwww", result.toString());
                // Handled on the UI thread, and only for the latest request while the view is
                // bound, so pageIndex matches the page this reply belongs to. A dropped reply
                // still closes the dialog.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (requestId == requestCount && mLvListNewHjz != null) {
                            parseJsonData(result);
                        } else if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on the UI thread, so the runOnUiThread below runs its runnable at once, and exceptions
     * from it also reach the catch. A reply that does not parse, or has no status, ends in the
     * catch, which only closes the dialog.
     */
    private void parseJsonData(String result) {
        Gson gson = new Gson();
        try {
            final CheckListBean mCheckListBean = gson.fromJson(result, CheckListBean.class);
            final List<CheckListBean.ResultBean> resultBeen = mCheckListBean.getResult();
            if (mCheckListBean.getStatus() == null) {
                throw new IllegalStateException("no status");
            }
            if (getActivity()!=null){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mCheckListBean.getStatus().equals("success")) {
                            // Page 1 replaces the list, and later pages add to it.
                            if (pageIndex == 1) {
                                dataList.clear();
                            }
                            if (resultBeen != null && resultBeen.size() != 0) {
                                dataList.addAll(mCheckListBean.getResult());
                            }
                            // A page with fewer than 10 rows is taken as the last one: load more
                            // is switched off, with a toast only past page 1. Example: page 3
                            // returning 4 rows appends them, disables load more and shows the
                            // toast. A null result falls to the else branch and leaves load more
                            // on.
                            if (resultBeen != null && resultBeen.size() < 10) {
                                mLvListNewHjz.setLoadMoreEnable(false);
                                if (pageIndex != 1) {
                                    SDToast.showToast("没有更多数据了");
                                }
                            } else {
                                mLvListNewHjz.setLoadMoreEnable(true);
                            }
                            mCheckListAdapter.notifyDataSetChanged();
                        } else if (mCheckListBean.getStatus().equals("fail") || mCheckListBean.getStatus().equals("error")) {
                            SDToast.showToast("" + mCheckListBean.getMessage());
                        } else if (mCheckListBean.getStatus().equals("return")) {
                            if (!TextUtils.isEmpty(mCheckListBean.getMessage())) {
                                SDToast.showToast("" + mCheckListBean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            // The "return" status logs the user out: stored user info is cleared,
                            // the login screen opens and this activity finishes.
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(getActivity());
                            getActivity().finish();
                        } else {
                            SDToast.showToast("" + mCheckListBean.getMessage());
                        }
                        if (mMyDialog!=null){
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (getActivity()!=null){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMyDialog!=null){
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }else{
                return;
            }
        }
    }

    /**
     * Unbinding nulls mLvListNewHjz, which the reply and load-more paths test before touching the
     * list.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Resets to page 1 and sends that request. complete() is called straight away, so the refresh
     * indicator ends before the reply, and the list changes only when parseJsonData runs.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        getUrlData();
        mLvListNewHjz.complete();
    }

    /**
     * Waits one second on a Handler tied to the calling thread's looper, then checks the binding,
     * since the view may have been destroyed meanwhile. Only then is pageIndex raised, and the
     * request's failure path lowers it again.
     */
    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLvListNewHjz == null) {
                    return;
                }
                pageIndex += 1;
                getUrlData();
                mLvListNewHjz.complete();
            }
        }, 1000);
    }
}
