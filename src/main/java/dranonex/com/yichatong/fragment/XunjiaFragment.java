/*
 * Loads a paged, searchable list from the GetHelpMeSearchList endpoint into a CustomRefreshView
 * and opens one of two detail activities when a row is tapped. Every load goes through getUrlData,
 * which posts the shared searchStr, pageIndex and pageSize with the stored user credentials and
 * tags the call with requestSeq. parseJsonData then replaces the list when pageIndex is 1 and
 * appends to it otherwise. Typing in the search box, pull-to-refresh and two EventBus messages set
 * pageIndex to 1 before loading, while load-more raises it after a one-second delay. onCreateView
 * binds the views and registers for events before the first load, and onDestroyView undoes both.
 */
package dranonex.com.yichatong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.HelpDetailActivity;
import dranonex.com.yichatong.activity.LoginActivity;
import dranonex.com.yichatong.activity.XunjiaDetailBjActivity;
import dranonex.com.yichatong.adapter.XunjiaPhotoAdapter;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.XJphotoBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class XunjiaFragment extends BaseFragment implements CustomRefreshView.OnLoadListener {

    @Bind(R.id.fxj_toolbar)
    Toolbar mFxjToolbar;
    @Bind(R.id.fxj_coll)
    CollapsingToolbarLayout mFxjColl;
    @Bind(R.id.fxj_appbar)
    AppBarLayout mFxjAppbar;
    @Bind(R.id.fxj_cl)
    CoordinatorLayout mFxjCl;
    @Bind(R.id.fxj_cd)
    LinearLayout fxj_cd;
    @Bind(R.id.fxj_ce_search)
    ClearEditText fxj_ce_search;

    @Bind(R.id.fxj_lv_list_new)
    CustomRefreshView mFxjLvListNew;

    private View mView;
    /**
     * Backing list handed to the adapter; parseJsonData clears and fills it in place and then
     * calls notifyDataSetChanged.
     */
    private List<XJphotoBean.ResultBean> dataList;
    private XunjiaPhotoAdapter mXunjiaPhotoAdapter;
    /**
     * Sent as a string in the request body; the last-page test in parseJsonData compares against
     * the literal 10, not this field, so the two have to change together.
     */
    private String pageSize = "10";
    /**
     * 1-based page number; 1 means the next response replaces the list, and any higher value
     * appends to it.
     */
    private int pageIndex = 1;
    private MyDialog mMyDialog;
    /**
     * Trimmed text of the search box, or empty for no filter; it is kept across refresh and
     * load-more.
     */
    private String searchStr ="";
    /**
     * Counts requests so that only the newest response is applied. Read and written on the UI
     * thread only.
     */
    private int requestSeq;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_xunjia, container, false);
        ButterKnife.bind(this, mView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData uses mFxjColl and mFxjLvListNew, so it must run after ButterKnife.bind.
        initData();
        initListener();
        return mView;
    }

    private void initListener() {
        // Each keystroke starts a fresh first-page load, and the requestSeq check in getUrlData
        // drops the answers to earlier keystrokes that arrive late.
        fxj_ce_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches reset pageIndex to 1 and load; they differ only in searchStr, so
                // input made only of spaces counts as no filter.
                if (TextUtils.isEmpty(fxj_ce_search.getText().toString().trim())) {
                    pageIndex = 1;
                    searchStr = "";
                    getUrlData();
                } else {
                    pageIndex = 1;
                    searchStr = fxj_ce_search.getText().toString().trim();
                    getUrlData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        mMyDialog = new MyDialog(getActivity());
        // The title is centred when collapsed and left-aligned when expanded.
        mFxjColl.setCollapsedTitleGravity(Gravity.CENTER);
        mFxjColl.setExpandedTitleGravity(Gravity.LEFT);
        mFxjColl.setTitle("询价");//CollapsingToolbarLayout标题
        mFxjColl.setExpandedTitleColor(getResources().getColor(R.color.login_main_test));//标题颜色

        mFxjColl.setExpandedTitleTextAppearance(R.style.test_cjs_exp);
        mFxjColl.setCollapsedTitleTextAppearance(R.style.test_cjs_col);
        dataList = new ArrayList<>();
        mXunjiaPhotoAdapter = new XunjiaPhotoAdapter(getActivity(), dataList);

        mFxjLvListNew.setOnLoadListener(this);
        mFxjLvListNew.setRefreshing(false);

        // 列表未滚到顶部时禁用下拉刷新
        RecyclerView recyclerView = (RecyclerView) mFxjLvListNew.getRecyclerView();
        recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.base_bg));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The first visible row's top is 0 when it sits at the list edge and negative once
                // it has scrolled up, e.g. -40 after scrolling 40 px into it, which turns
                // pull-to-refresh off; an empty or null list counts as top 0.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                if (topRowVerticalPosition >= 0) {
                    mFxjLvListNew.setRefreshEnable(true);
                } else {
                    mFxjLvListNew.setRefreshEnable(false);
                }
            }
        });

        mFxjLvListNew.setAdapter(mXunjiaPhotoAdapter);
        View createView = LayoutInflater.from(getContext()).inflate(R.layout.item_nodata, null);
        mFxjLvListNew.setCreateView(createView);
        mFxjLvListNew.setFocusable(false);


        // First load: page 1 with no filter.
        pageIndex = 1;
        searchStr = "";
        getUrlData();


        // position indexes dataList directly. Rows whose getAskListStatusSort is "3" open
        // XunjiaDetailBjActivity with an empty flag extra; every other row opens
        // HelpDetailActivity. Both receive the row's HelpMeSearchTid.
        mXunjiaPhotoAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                //3 状态的点击进入Activity
                if(dataList.get(position).getAskListStatusSort().equals("3")){
                    Intent mIntent = new Intent(getContext(), XunjiaDetailBjActivity.class);
                    mIntent.putExtra("HelpMeSearchTid",dataList.get(position).getHelpMeSearchTid());
                    mIntent.putExtra("flag","");
                    startActivity(mIntent);
                }else{
                    Intent mIntent = new Intent(getContext(), HelpDetailActivity.class);
                    mIntent.putExtra("HelpMeSearchTid",dataList.get(position).getHelpMeSearchTid());
                    startActivity(mIntent);
                }
            }
        });

    }

    @Override
    protected void init() {

    }

    @Override
    protected int getContentResourseId() {
        // Same layout that onCreateView inflates.
        return R.layout.fragment_xunjia;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which the mFxjLvListNew null checks in
        // parseJsonData and onLoadMore rely on when a callback arrives after the view is gone.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.fxj_toolbar, R.id.fxj_coll, R.id.fxj_appbar, R.id.fxj_lv_list_new, R.id.fxj_cl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fxj_toolbar:

                break;
            case R.id.fxj_coll:
                break;
            case R.id.fxj_appbar:
                break;
            case R.id.fxj_lv_list_new:
                break;
            case R.id.fxj_cl:
                break;
        }
    }


    /**
     * The body is built from searchStr, pageIndex and pageSize as they are at call time, so
     * callers set those fields before calling.
     */
    private void getUrlData() {
        String mBaseUrl = AppConfig.GetHelpMeSearchList;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("searchStr",searchStr);
            mJsonObject.put("pageIndex", pageIndex);
            mJsonObject.put("pageSize", pageSize);
            // Credentials come from local storage; a "return" status in the reply is handled as an
            // expired login in parseJsonData.
            mJsonObject.put("userTid", DataBase.getString("userTid"));
            mJsonObject.put("userToken", DataBase.getString("userToken"));
            mJsonObject.put("app", "Android" + AppUtils.getVersionName(getActivity()));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", mBaseUrl);
        RequestBody body = RequestBody.create(mediaType, mJsonObject.toString());

        // A new client is built for each call, with a 10 s connect timeout and a 20 s read
        // timeout.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder()
                .url(mBaseUrl)
                .post(body)
                .build();

        // seq keeps this call's number, and any later getUrlData raises requestSeq. For example,
        // after three quick keystrokes only the reply tagged 3 is parsed; replies 1 and 2 are
        // ignored even if they arrive last.
        final int seq = ++requestSeq;
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and connection failures get a message; any other IOException just
                // dismisses the dialog.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                // Once the fragment is detached there is no activity to post to, so nothing is
                // updated.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed load-more gives its page back so the next attempt asks again.
                        if (seq == requestSeq && pageIndex > 1) {
                            // Example: a failed request for page 3 sets pageIndex back to 2, so
                            // the next onLoadMore asks for page 3 again.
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
                // The body is read whatever the HTTP status code is, and parsed on the UI thread
                // only if no newer request has been sent since.
                final String string = response.body().string();
                Log.e("xunjialiebiaowwww", string.toString());
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (seq == requestSeq) {
                            parseJsonData(string);
                        }
                    }
                });
            }
        });
    }

    /**
     * Called on the UI thread from onResponse. "success" merges rows into dataList. "fail",
     * "error" and unknown statuses show the server message. "return" also logs the user out. The
     * loading dialog is dismissed at the end of the runnable and in the catch.
     */
    private void parseJsonData(String string) {
        Gson gson = new Gson();
        try {
            // The catch covers this parse, and a missing bean or status is sent there as well.
            final XJphotoBean mXJphotoBean = gson.fromJson(string, XJphotoBean.class);
            if (mXJphotoBean == null || mXJphotoBean.getStatus() == null) {
                throw new IllegalStateException("no status");
            }
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mXJphotoBean.getStatus().equals("success")) {

                        List<XJphotoBean.ResultBean> collectList = mXJphotoBean.getResult();

                        //pageIndex==1 时清空数据列表刷新用
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        //有数据则添加数据
                        if (!(collectList == null || collectList.size() == 0)) {
                            dataList.addAll(mXJphotoBean.getResult());
                        }

                        // With pageSize 10, a reply of 7 rows turns load-more off and, from page 2
                        // on, shows the no-more toast. A reply of exactly 10 keeps load-more on,
                        // so the next page may come back with 0 rows and turn it off then. A null
                        // result falls to the last branch and keeps load-more on.
                        if (mFxjLvListNew == null) {
                            // The view has been destroyed, so only the data is kept.
                        } else if (collectList != null && collectList.size() < 10) {
                            // 少于 10 条，没有下一页
                            mFxjLvListNew.setLoadMoreEnable(false);
                            if (pageIndex != 1) {
                                SDToast.showToast("没有更多数据了");
                            }
                        } else {
                            // 否则认为还有下一页
                            mFxjLvListNew.setLoadMoreEnable(true);
                        }

                        // Runs even when the view is gone, since the list and adapter are fields
                        // of the fragment.
                        mXunjiaPhotoAdapter.notifyDataSetChanged();

                    } else if (mXJphotoBean.getStatus().equals("fail")) {
                        SDToast.showToast("" + mXJphotoBean.getMessage());
                    } else if (mXJphotoBean.getStatus().equals("error")) {
                        SDToast.showToast("" + mXJphotoBean.getMessage());
                    } else if (mXJphotoBean.getStatus().equals("return")) {
                        if (!TextUtils.isEmpty(mXJphotoBean.getMessage())) {
                            SDToast.showToast("" + mXJphotoBean.getMessage());
                        } else {
                            SDToast.showToast("登录失效");
                        }
                        // Stored user data is cleared, the login screen is started and the hosting
                        // activity is finished, in that order.
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(getActivity());
                        getActivity().finish();
                    } else {
                        SDToast.showToast("" + mXJphotoBean.getMessage());
                    }
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });

        } catch (final Exception e) {
            // Gson syntax errors and the missing-status check end up here; the list and pageIndex
            // are left as they were and only the dialog is dismissed.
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
    public void onRefresh() {
        // searchStr is kept, so a refresh reloads page 1 of the current filter.
        pageIndex = 1;
        getUrlData();
        // complete() is called as soon as the request is queued, not when the reply arrives.
        mFxjLvListNew.complete();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised inside the delayed runnable, after the view check, so if the view is
        // destroyed during the one-second wait pageIndex stays unchanged and no request is sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFxjLvListNew == null) {
                    return;
                }
                pageIndex ++;
                getUrlData();
                mFxjLvListNew.complete();
            }
        }, 1000);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDelList(EventMsg msg) {
        if (!TextUtils.isEmpty(msg.getMsg())) {
            if (msg.getMsg().equals("saveXjdSuccess")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMyDialog.dialogShow();
                        pageIndex = 1;
                        getUrlData();

                    }
                }, 200);
            }
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getRefresh(EventMsg msg) {
        if (!TextUtils.isEmpty(msg.getMsg())) {
            if (msg.getMsg().equals("refresh_xunjia")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMyDialog.dialogShow();
                        pageIndex = 1;
                        getUrlData();

                    }
                }, 200);
            }
        }
    }



}
