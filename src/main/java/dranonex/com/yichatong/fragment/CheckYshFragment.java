/*
 * Shows a paged, pull-to-refresh list of entries fetched from AppConfig.GetCheckLossListInfo with
 * lossListStatus fixed at "5", ten rows per page. onCreateView binds the view and runs initData,
 * which wires the adapter and scroll listener, shows the loading dialog and asks for page 1.
 * getUrlData posts a JSON query built from pageIndex and the stored user id and token. Its OkHttp
 * callbacks switch to the UI thread and pass the body to parseJsonData only for the latest request
 * while the view is still bound; parseJsonData then replaces or extends dataList, toggles
 * load-more and handles the fail, error and expired-login statuses. onRefresh resets pageIndex to
 * 1, onLoadMore advances it after a one-second delay, and a failed page rolls it back so the same
 * page is asked for again.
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

public class CheckYshFragment extends BaseFragment implements CustomRefreshView.OnLoadListener {
    /**
     * Set by ButterKnife in onCreateView and nulled in onDestroyView, so the delayed load-more and
     * the reply handler test it for null before touching it.
     */
    @Bind(R.id.lv_list_new_ysh)
    CustomRefreshView mLvListNewYsh;
    /**
     * The same list instance is handed to the adapter in initData; parseJsonData clears or appends
     * to it and then calls notifyDataSetChanged.
     */
    private List<CheckListBean.ResultBean> dataList;
    private CheckListAdapter mCheckListAdapter;
    /**
     * lossListOrderNo and searchStr stay empty in this class and are sent unchanged in every
     * request.
     */
    private String lossListOrderNo = "";
    private String searchStr = "";
    /**
     * Sent to the server as a string, while parseJsonData compares the row count with a literal
     * 10, so the two must change together.
     */
    private String pageSize = "10";
    /**
     * 1-based number of the page last asked for: onRefresh sets 1, onLoadMore adds 1, and a failed
     * or fail/error reply subtracts 1 when it is above 1.
     */
    private int pageIndex = 1;
    private RecyclerView recyclerView;
    /**
     * Shown once in initData before the first request and dismissed by the reply handlers.
     */
    private MyDialog mMyDialog;
    /**
     * Counts requests sent from getUrlData. Only the reply to the latest one is handled.
     */
    private int requestCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_ysh, container, false);
        // Must run before initData, which uses mLvListNewYsh straight away.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        mMyDialog = new MyDialog(getActivity());
        dataList = new ArrayList<>();
        // Built on the still empty list before the first request goes out.
        mCheckListAdapter = new CheckListAdapter(getContext(), dataList);
        mLvListNewYsh.setOnLoadListener(this);
        mLvListNewYsh.setRefreshing(false);
        recyclerView = mLvListNewYsh.getRecyclerView();
        //给RecyclerView添加滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Refresh is allowed only while the first laid-out child's top is not negative: a
                // top of -30 after scrolling down disables it, and an empty list keeps the value 0
                // and enables it.
                int scrollPositionItem = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    scrollPositionItem = recyclerView.getChildAt(0).getTop();
                }
                if (scrollPositionItem < 0) {
                    mLvListNewYsh.setRefreshEnable(false);
                } else {
                    mLvListNewYsh.setRefreshEnable(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // item_nodata is inflated without a parent and given to the refresh view through
        // setCreateView.
        View createView = LayoutInflater.from(getActivity()).inflate(R.layout.item_nodata, null);
        mLvListNewYsh.setCreateView(createView);
        mLvListNewYsh.setAdapter(mCheckListAdapter);
        // Reset so the first reply is treated as page 1 and clears dataList.
        pageIndex = 1;
        mMyDialog.dialogShow();
        getUrlData();
    }

    private void getUrlData() {
        String url = AppConfig.GetCheckLossListInfo;
        // Incremented before the call is sent, so once a newer request starts, every older reply
        // sees requestId != requestCount and is dropped.
        final int requestId = ++requestCount;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            // Every request carries the same fields, with pageIndex as a number and pageSize as a
            // string; a JSONException is only printed and the request is still sent with the
            // fields already put.
            jsonObject.put("lossListOrderNo", lossListOrderNo);
            jsonObject.put("lossListStatus", "5");
            jsonObject.put("searchStr", searchStr);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        //创建client对象
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时为10秒钟
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时为20秒钟
                .build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        // OkHttp runs the callbacks off the main thread, so each one posts to runOnUiThread before
        // touching pageIndex, the view or the dialog.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and refused connections get a toast; any other IOException shows
                // no message.
                if (e instanceof SocketTimeoutException) {        //判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {        //判断连接异常
                    SDToast.showToast("无网络连接");
                }
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the latest request rolls back: if load-more moved pageIndex to 3
                        // and that call failed, pageIndex returns to 2 and the next load-more asks
                        // for page 3 again.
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
                // The response body can be read only once, so it is taken as a string here on the
                // background thread.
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
                        if (requestId == requestCount && mLvListNewYsh != null) {
                            parseJsonData(result);
                        } else if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }
        });
    }

    private void parseJsonData(String s) {
        // Only called from onResponse's UI runnable, so the runOnUiThread blocks below run at once
        // on the same thread.
        Gson gson = new Gson();
        try {
            // A null bean makes getResult throw and a missing status throws explicitly; both end
            // in the catch, which only dismisses the dialog.
            final CheckListBean bean = gson.fromJson(s, CheckListBean.class);
            final List<CheckListBean.ResultBean> result = bean.getResult();
            if (bean.getStatus() == null) {
                throw new IllegalStateException("no status");
            }
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.getStatus().equals("success")) {
                        // Page 1 replaces the list; later pages are appended.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        if (result != null && result.size() != 0) {
                            dataList.addAll(bean.getResult());
                        }
                        // Fewer than 10 rows marks the last page: 7 rows on page 3 turn load-more
                        // off and show the no-more toast, while page 1 shows no toast. Exactly 10
                        // rows keep load-more on, so one more request may come back empty.
                        if (result != null && result.size() < 10) {
                            mLvListNewYsh.setLoadMoreEnable(false);
                            if (pageIndex != 1) {
                                SDToast.showToast("没有更多数据了");
                            }
                        } else {
                            mLvListNewYsh.setLoadMoreEnable(true);
                        }
                        mCheckListAdapter.notifyDataSetChanged();
                    } else if (bean.getStatus().equals("fail") || bean.getStatus().equals("error")) {
                        // Rolled back as in onFailure so the same page is requested again on the
                        // next load-more.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        }
                        SDToast.showToast(bean.getMessage() + "");
                    } else if (bean.getStatus().equals("return")) {
                        // A "return" status shows the message or a default text, clears the stored
                        // user info, opens LoginActivity and finishes the host activity.
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            SDToast.showToast(bean.getMessage() + "");
                        } else {
                            SDToast.showToast("登录失效");
                        }
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(getActivity());
                        getActivity().finish();
                    } else {
                        SDToast.showToast(bean.getMessage() + "");
                    }
                    // Reached for every status branch, including after finish().
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        } catch (Exception e) {
            // Parse or status errors leave dataList and pageIndex untouched.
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

    /**
     * Left empty; all setup happens in onCreateView and initData.
     */
    @Override
    protected void init() {

    }

    /**
     * The same layout that onCreateView inflates.
     */
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_check_ysh;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls mLvListNewYsh, which the pending load-more runnable and reply handler
        // check.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {//下拉刷新的时候调用
        // Page 1 makes the reply clear dataList instead of appending; complete is called right
        // after sending, not when the reply arrives.
        pageIndex = 1;
        getUrlData();
        mLvListNewYsh.complete();
    }

    @Override
    public void onLoadMore() {//上拉加载更多的时候调用
        // Runs 1000 ms later on this thread's looper, by which time the view may be unbound;
        // pageIndex is only incremented then, so the request names the next page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLvListNewYsh == null) {
                    return;
                }
                pageIndex += 1;
                getUrlData();
                mLvListNewYsh.complete();
            }
        }, 1000);
    }
}
