/*
 * Shows the stored user's history of loss records, fetched ten per page from a POST endpoint, with
 * pull-to-refresh, load-more and a search box that reloads from page one on every text change.
 * getUrlData sends searchStr, pageIndex and pageSize with the stored user tid and token, and
 * parseJsonData either replaces (page 1) or appends to dataList before notifying the adapter. Each
 * list request takes a number from requestSeq, so only the newest reply changes the list or
 * pageIndex. A long press asks for confirmation, posts a delete and removes the matching row on
 * success, while a tap opens a detail or inquiry screen chosen by the row's jump code. A "return"
 * status in either reply clears the stored user, opens login and finishes this screen.
 */
package dranonex.com.yichatong.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import dranonex.com.yichatong.adapter.EvaluateListAdapter;
import dranonex.com.yichatong.bean.BaseBean;
import dranonex.com.yichatong.bean.EvaluateListBean;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.listener.OnListItemLongClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史单据列表
 */
public class HistoryEvaActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {
    @Bind(R.id.history_hb_title)
    HeaderBar mHistoryHbTitle;
    @Bind(R.id.history_refresh_cv)
    CustomRefreshView mHistoryRefreshCv;
    /**
     * Rows shown by mEvaluateListAdapter; each clear, addAll or remove on it is followed by an
     * adapter notify on the UI thread.
     */
    private List<EvaluateListBean.ResultBean> dataList;
    private EvaluateListAdapter mEvaluateListAdapter;
    private MyDialog mMyDialog;
    /**
     * Sent with every list request; separately, parseJsonData treats a reply with fewer than 10
     * rows as the last page.
     */
    private int pageSize = 10;
    /**
     * 1-based page to request: reset to 1 by refresh, search and the judgeBjSuccess event, raised
     * by load-more, and stepped back after a failed or rejected latest request so the next
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Counts list requests. Only the reply to the latest one is handled.
     */
    private int requestSeq;
    private RecyclerView recyclerView;
    private String flag="";
    @Bind(R.id.history_ce_search)
    ClearEditText history_ce_search;
    /**
     * Trimmed search text, null until the first text change, and sent with every list request.
     */
    private String searchStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_eva);
        ButterKnife.bind(this);
        // EventBus throws if the same instance registers twice, hence the guard; registration
        // comes before initData, which getJudgeBj copes with by delaying its work and
        // null-checking dataList.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHistoryHbTitle.setTitle("历史单据");
        flag=getIntent().getStringExtra("flag");
        // initData must run first because initListener sets a listener on the adapter that
        // initData creates.
        initData();
        initListener();
    }


    private void initListener() {
        mEvaluateListAdapter.setOnItemLongClickListener(new OnListItemLongClickListener() {
            @Override
            public void onItemLongClickListener(int position, View v1) {
                // The row is found again by lossListTid when the delete response arrives.
                getdelgjd(dataList.get(position).getLossListTid());
            }
        });
        history_ce_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke restarts from page 1 and fires a request; replies to earlier
                // keystrokes are dropped by the requestSeq check in getUrlData.
                searchStr = history_ce_search.getText().toString().trim();
                pageIndex = 1;
                getUrlData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 删除定损单
     */
    private void getdelgjd(final String lossListTid) {

        // Nothing is sent unless the user confirms; the cancel button only closes the dialog.
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle("温馨提示");
        build.setMessage("确定删除该定损单?");
        build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getDelGjdUrl(lossListTid);
            }
        });
        build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        build.show();

    }

    /**
     * Posts the delete request. On success, the row with lossListTid is removed from the list.
     */
    private void getDelGjdUrl(final String lossListTid) {
        //发起url请求，查询后台
        String url = AppConfig.DeleteLossInfo;
        MediaType json = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries the row id plus the stored user tid and token; a JSONException only
            // logs, leaving whatever keys were already put.
            jsonObject.put("lossListTid", lossListTid);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
//请求日志
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(json, jsonObject.toString());
//创建OkHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        //创建一个请求
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        //创建一个call
        Call call = mOkHttpClient.newCall(request);
//加入队列 异步操作
        call.enqueue(new Callback() {
            //请求错误回调方法
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and refused connections get a toast; any other IO failure just
                // dismisses the dialog.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread. Parsing and the UI updates run on the
                // UI thread, where the row is looked up by lossListTid.
                final String str = response.body().string();
                Log.e("dingsunwwww", str.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        parseJsonDataDel(str, findLossRow(lossListTid));
                    }
                });

            }
        });
    }

    /**
     * Called from runOnUiThread, so the nested runOnUiThread below runs its body at once rather
     * than being queued.
     */
    private void parseJsonDataDel(String str, final int pos) {
        Gson gson = new Gson();
        try {
            // Gson returns null for an empty body and throws on malformed JSON; both cases, like a
            // missing status, end in the catch block's server-error toast.
            final BaseBean bean = gson.fromJson(str, BaseBean.class);
            if (bean == null || bean.getStatus() == null) {
                throw new IllegalStateException("no status");
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":// success>成功,fail:失败,error:错误提示,return:要求重新登录

                            SDToast.showToast("" + bean.getMessage());

                            // pos is looked up when the response is applied. -1 means the row is
                            // no longer in the list.
                            if (pos >= 0) {
                                // Because pos was found when the reply was applied, a refresh that
                                // replaced the list in the meantime still yields the right index
                                // or -1; e.g. rows A, B, C with B deleted give pos 1 and leave A,
                                // C.
                                dataList.remove(pos);

                                mEvaluateListAdapter.notifyItemRemoved(pos);
                            }

                            mEvaluateListAdapter.notifyDataSetChanged();

                            break;
                        case "fail":
                        case "error":

                            SDToast.showToast("" + bean.getMessage());
                            break;
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            // Stored user data is cleared, login is opened and this screen
                            // finished.
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(HistoryEvaActivity.this);
                            finish();

                            break;
                        default:
                            SDToast.showToast("" + bean.getMessage());
                            break;
                    }
                    // Runs after every branch, including the login redirect.
                    mMyDialog.dialogDismiss();
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDToast.showToast("服务器异常");
                    mMyDialog.dialogDismiss();
                }
            });
        }
    }

    /**
     * Linear search by id, returning the first match, or -1 when no row has it (e.g. after a
     * refresh dropped the row); TextUtils.equals counts two nulls as equal.
     */
    private int findLossRow(String lossListTid) {
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(dataList.get(i).getLossListTid(), lossListTid)) {
                return i;
            }
        }
        return -1;
    }

    private void initData() {
        mMyDialog = new MyDialog(this);
        dataList = new ArrayList<>();
        mEvaluateListAdapter = new EvaluateListAdapter(c, dataList);
        mHistoryRefreshCv.setOnLoadListener(this);
        mHistoryRefreshCv.setRefreshing(true);
        recyclerView = mHistoryRefreshCv.getRecyclerView();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.base_bg));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Pull-to-refresh is allowed only while the first laid-out child's top is at or
                // below the list's top edge; e.g. a first row at top -40 px disables it, while top
                // 0 or an empty list enables it. Checked only when the scroll state changes.
                int firstItemTop = 0;

                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstItemTop = recyclerView.getChildAt(0).getTop();

                }
                if (firstItemTop < 0) {

                    mHistoryRefreshCv.setRefreshEnable(false);

                } else {

                    mHistoryRefreshCv.setRefreshEnable(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mHistoryRefreshCv.setAdapter(mEvaluateListAdapter);
        View view_empty = LayoutInflater.from(this).inflate(R.layout.item_nodata, null);
        mHistoryRefreshCv.setCreateView(view_empty);
        mHistoryRefreshCv.setFocusable(false);
        mEvaluateListAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v1) {
                // Rows without a jump code ignore taps. LossDetail opens JudgeBjActivity when
                // isEdit is "1" and JudgeActivity otherwise, both with the row id, isEdit as flag
                // and an empty image URL; AskList opens XunjiaListActivity with the row id; any
                // other code does nothing.
                if (!TextUtils.isEmpty(dataList.get(position).getJumpCode())) {
                    switch (dataList.get(position).getJumpCode()) {
                        case "LossDetail":
                            if (!TextUtils.isEmpty(dataList.get(position).getIsEdit()) && dataList.get(position).getIsEdit().equals("1")) {
                                Intent intent = new Intent(HistoryEvaActivity.this, JudgeBjActivity.class);
                                intent.putExtra("LossListTid", dataList.get(position).getLossListTid());
                                intent.putExtra("flag", dataList.get(position).getIsEdit());
                                intent.putExtra("danImageUrl", "");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(HistoryEvaActivity.this, JudgeActivity.class);
                                intent.putExtra("LossListTid", dataList.get(position).getLossListTid());
                                intent.putExtra("flag", dataList.get(position).getIsEdit());
                                intent.putExtra("danImageUrl", "");
                                startActivity(intent);
                            }

                            break;
                        case "AskList":
                            //询价列表
                            Intent intent_p = new Intent(HistoryEvaActivity.this, XunjiaListActivity.class);
                            intent_p.putExtra("LossListTid", dataList.get(position).getLossListTid());
                            startActivity(intent_p);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * 历史单据列表请求
     */
    private void getUrlData() {
        //发起url请求，查询后台
        String url = AppConfig.GetHistoryLossList;
        // Captured so the callbacks can tell whether a newer request started since; e.g. with
        // requests 3 and 4 in flight, the reply to 3 is dropped because requestSeq is already 4.
        final int seq = ++requestSeq;
        MediaType json = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            // Before any typing searchStr is null, and org.json's put with a null value removes
            // the key, so the field is then left out of the body.
            jsonObject.put("searchStr", searchStr);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //请求日志
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(json, jsonObject.toString());
        //创建OkHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
//创建一个请求
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
//创建一个call
        Call call = mOkHttpClient.newCall(request);
//加入队列 异步操作
        call.enqueue(new Callback() {
            //请求错误回调方法
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rolls back a load-more increment only if this is still the latest
                        // request; e.g. load-more moved pageIndex to 3 and failed, so it returns
                        // to 2 and the next load-more asks for 3 again. Page 1 is never rolled
                        // back.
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
                final String str = response.body().string();
                Log.e("wwww", str.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops stale replies, and also any reply arriving after onDestroy, when
                        // unbind has nulled the refresh view.
                        if (seq == requestSeq && mHistoryRefreshCv != null) {
                            parseJsonData(str);
                        }
                    }
                });

            }
        });
    }

    private void parseJsonData(String str) {
        Gson gson = new Gson();
        try {
            // A null bean from an empty body, or a missing status, throws into the catch block,
            // which only dismisses the dialog and leaves the list as it was.
            final EvaluateListBean bean = gson.fromJson(str, EvaluateListBean.class);
            final List<EvaluateListBean.ResultBean> resultList = bean.getResult();
            if (bean.getStatus() == null) {
                throw new IllegalStateException("no status");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.getStatus().equals("success")) {
                        // Page 1 replaces the list; later pages are appended.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        if (resultList != null && resultList.size() != 0) {
                            dataList.addAll(bean.getResult());
                        }
                        // A short page ends paging: e.g. page 2 returning 4 rows appends them,
                        // disables load-more and shows the no-more-data toast. An empty list
                        // counts as short, while a null result list falls to the else branch and
                        // enables load-more.
                        if (resultList != null && resultList.size() < 10) {
                            mHistoryRefreshCv.setLoadMoreEnable(false);
                            if (pageIndex != 1) {
                                SDToast.showToast("没有更多数据了");
                            }
                        } else {
                            mHistoryRefreshCv.setLoadMoreEnable(true);
                        }
                        mEvaluateListAdapter.notifyDataSetChanged();

                    } else if (bean.getStatus().equals("fail") || bean.getStatus().equals("error")) {
                        // Undoes the load-more increment so retrying fetches the same page.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        SDToast.showToast("" + bean.getMessage());
                    } else if (bean.getStatus().equals("return")) {
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            SDToast.showToast("" + bean.getMessage());
                        } else {
                            SDToast.showToast("登录失效");
                        }
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(HistoryEvaActivity.this);
                        finish();
                    } else {
                        SDToast.showToast("" + bean.getMessage());
                    }
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        } catch (final Exception e) {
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
        // complete() is called as soon as the request is queued, not when its reply arrives.
        pageIndex = 1;
        getUrlData();
        mHistoryRefreshCv.complete();
    }

    @Override
    public void onLoadMore() {
        // Waits one second before advancing the page; the null check covers the screen being
        // destroyed during the wait, since unbind nulls the field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mHistoryRefreshCv == null) {
                    return;
                }
                pageIndex = pageIndex + 1;
                getUrlData();
                mHistoryRefreshCv.complete();
            }
        }, 1000);
    }

    /**
     * Sticky, so a judgeBjSuccess posted before this screen registered is still delivered at
     * registration. After 500 ms it scrolls to the top when there are rows and reloads page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getJudgeBj(EventMsg eventMsg) {
        if (!TextUtils.isEmpty(eventMsg.getMsg()) && eventMsg.getMsg().equals("judgeBjSuccess")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dataList != null && dataList.size() != 0) {
                        recyclerView.scrollToPosition(0);
                    }
                    pageIndex = 1;
                    getUrlData();
                }
            }, 500);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbind nulls the bound views; the list-reply and load-more callbacks check
        // mHistoryRefreshCv for null so they stop once this has run.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
