/*
 * Shows a paged list of loss records from the server, with search, a status filter popup and links
 * to a history screen and to per-record screens. Every list load goes through getUrlData, which
 * posts the filters, search text and pageIndex as JSON. On the UI thread it passes the reply to
 * parseJsonData only if no newer request has started since. parseJsonData then replaces or extends
 * dataList according to pageIndex and refreshes the adapter. Typing, pull-to-refresh, load-more
 * and two EventBus events each set pageIndex before calling getUrlData. The filter label first
 * fetches the status choices with getStatusUrl, and an "evaluate_sel" event carries the chosen
 * status back into getPopStatus.
 */
package dranonex.com.yichatong.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.EvaluateListAdapter;
import dranonex.com.yichatong.bean.EvaluateListBean;
import dranonex.com.yichatong.bean.EvaluatePopselStatusBean;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.PopDingsunSel;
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

public class EvaluateAllListActivity extends BaseActivity implements CustomRefreshView.OnLoadListener{

    @Bind(R.id.btn_top_back)
    ImageButton btn_top_back;
    @Bind(R.id.evaluate_all_ce_search)
    ClearEditText mEvaluateAllCeSearch;
    @Bind(R.id.evaluate_all_tv_sel)
    TextView evaluate_all_tv_sel;
    @Bind(R.id.evaluate_all_lv_list_new)
    CustomRefreshView mEvaluateAllLvListNew;
    @Bind(R.id.evaluate_all_ll_history)
    LinearLayout mEvaluateAllLlHistory;
    @Bind(R.id.fel_nest_sv)
    NestedScrollView mFelNestSv;

    /**
     * Rows shown by the adapter. The adapter is given this same list object, so the code only
     * clears it and appends to it and never replaces it.
     */
    private List<EvaluateListBean.ResultBean> dataList;
    /**
     * Rows asked for per page; a reply shorter than this turns load-more off in parseJsonData.
     */
    private int pageSize = 10;
    /**
     * Page number starting at 1 that is sent with each list request. On a successful reply, page 1
     * replaces dataList and higher pages append to it.
     */
    private int pageIndex = 1;
    private String status = "0";//钉损相关状态
    /**
     * This and the next three filter values are sent in every list request, and nothing in this
     * class changes them from their empty start.
     */
    private String lossListOrderNo = "";//钉损单号
    private String reportNum = "";
    private String vin = "";//车架号
    private String vehicleName = "";//品牌车型
    private EvaluateListAdapter mEvaluateListAdapter;
    private MyDialog mMyDialog;
    private PopDingsunSel mPopDingsunSel;
    /**
     * Status choices for the filter popup, refilled on each successful getStatusUrl reply.
     */
    private List<EvaluatePopselStatusBean.ResultBean> mResultBeans;
    /**
     * Trimmed search-box text, sent as searchStr.
     */
    private String searchStr = "";
    /**
     * Counts list requests. Each getUrlData call takes the next value so its callbacks can tell
     * whether a newer request has been started since.
     */
    private int requestSeq;
    /**
     * Inner list of the refresh view, kept for the scroll listener and for jumping back to the
     * top.
     */
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_all_list);
        // Fields must be bound before initData and initListener touch the views.
        ButterKnife.bind(this);
        //eventbus注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        initListener();
    }

    private void initData() {
        mMyDialog = new MyDialog(this);
        mResultBeans = new ArrayList<>();
        dataList = new ArrayList<>();
        // The adapter holds dataList itself, which is why later code changes that list in place
        // and then calls notifyDataSetChanged.
        mEvaluateListAdapter = new EvaluateListAdapter(c, dataList);
        mEvaluateAllLvListNew.setOnLoadListener(this);
        mEvaluateAllLvListNew.setRefreshing(false);//加载条不显示
        // Scroll handling and background go to the RecyclerView that CustomRefreshView exposes,
        // not to the refresh view.
        recyclerView = mEvaluateAllLvListNew.getRecyclerView();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.base_bg));
        //列表滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reads the top edge of the first visible child, with an empty list counting as 0.
                // For example, a top of -35 px means the list is scrolled away from its start, so
                // pull-to-refresh is off until the list is back at the top.
                int topRowVerticalPosition = recyclerView.getChildCount() == 0 ?
                        0 : recyclerView.getChildAt(0).getTop();
                if (topRowVerticalPosition < 0) {
                    //如果列表顶端被卷上去了就设置返回false界面滑动到某个item时不允许刷新
                    mEvaluateAllLvListNew.setRefreshEnable(false);
                } else {
                    mEvaluateAllLvListNew.setRefreshEnable(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //创建没有数据的view
        View noDataView = LayoutInflater.from(this).inflate(R.layout.item_nodata, null);
        //设置没有数据的 view
        mEvaluateAllLvListNew.setCreateView(noDataView);
        mEvaluateAllLvListNew.setAdapter(mEvaluateListAdapter);
        mEvaluateAllLvListNew.setFocusable(false);
        // The first load shows the dialog; parseJsonData or the failure callback in getUrlData
        // dismisses it.
        pageIndex = 1;
        mMyDialog.dialogShow();
        getUrlData();

        // The row's jumpCode picks the screen. "LossDetail" opens JudgeBjActivity when isEdit is
        // "1" and JudgeActivity otherwise, passing the row's LossListTid and isEdit as "flag".
        // "AskList" opens XunjiaListActivity with the LossListTid, and an empty or unmatched
        // jumpCode does nothing.
        mEvaluateListAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                if (!TextUtils.isEmpty(dataList.get(position).getJumpCode())) {
                    switch (dataList.get(position).getJumpCode()) {
                        case "LossDetail"://钉损定损
                            if (!TextUtils.isEmpty(dataList.get(position).getIsEdit()) && dataList.get(position).getIsEdit().equals("1")) {
                                Intent mIntent = new Intent(EvaluateAllListActivity.this, JudgeBjActivity.class);
                                mIntent.putExtra("LossListTid", dataList.get(position).getLossListTid());
                                mIntent.putExtra("flag", dataList.get(position).getIsEdit());
                                mIntent.putExtra("danImageUrl", "");
                                startActivity(mIntent);
                            } else {
                                Intent mIntent = new Intent(EvaluateAllListActivity.this, JudgeActivity.class);
                                mIntent.putExtra("LossListTid", dataList.get(position).getLossListTid());
                                mIntent.putExtra("flag", dataList.get(position).getIsEdit());
                                mIntent.putExtra("danImageUrl", "");
                                startActivity(mIntent);
                            }
                            break;
                        case "AskList"://钉损询价列表
                            Intent mIntent1 = new Intent(EvaluateAllListActivity.this, XunjiaListActivity.class);
                            mIntent1.putExtra("LossListTid", dataList.get(position).getLossListTid());
                            startActivity(mIntent1);
                            break;
                    }
                }
            }
        });
    }

    private void initListener() {
        mEvaluateAllCeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including clearing the box, restarts at page 1 and sends a new
                // request. Replies to older requests still in flight are then dropped by the
                // requestSeq check in getUrlData.
                searchStr = mEvaluateAllCeSearch.getText().toString().trim();
                pageIndex = 1;
                getUrlData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.btn_top_back, R.id.evaluate_all_tv_sel, R.id.evaluate_all_ce_search, R.id.evaluate_all_lv_list_new, R.id.evaluate_all_ll_history, R.id.fel_nest_sv})
    public void onViewClicked(View view) {
        // The back button, the filter text and the history row act. The other bound ids reach this
        // method and are ignored.
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.evaluate_all_tv_sel://弹窗筛选
                getStatusUrl();
                break;
            case R.id.evaluate_all_ll_history://历史单据
                Intent intent = new Intent(EvaluateAllListActivity.this, HistoryEvaActivity.class);
                intent.putExtra("flag", "history_eva");
                startActivity(intent);
                break;
        }
    }

    /**
     * Fetches the selectable statuses for the "LossList" table; the popup is built only once the
     * reply has been parsed.
     */
    private void getStatusUrl() {
        // The dialog stays up until parseJsonDataSel or onFailure dismisses it.
        mMyDialog.dialogShow();
        String url = AppConfig.GetStatusInfo;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject obj = new JSONObject();
        try {
            obj.put("tableName", "LossList");
            obj.put("source", "1");
            // The user id and token come from local storage. A "return" status in the reply is
            // handled as an expired login.
            obj.put("userTid", DataBase.getString("userTid"));
            obj.put("userToken", DataBase.getString("userToken"));
            obj.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(JSON, obj.toString());
        // Connecting times out after 10 s and reading after 20 s. A timeout reaches onFailure as a
        // SocketTimeoutException.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS) //连接超时
                .readTimeout(20, TimeUnit.SECONDS) //读取超时
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        final Call call = okHttpClient.newCall(request);
        // enqueue runs the call off the main thread, and both callbacks arrive on an OkHttp worker
        // thread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and connection failures get a message; any other IOException just
                // closes the dialog.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    //判断连接异常
                    SDToast.showToast("无网络连接");
                }
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //http请求得到的消息
                String result = response.body().string();
                Log.e("wwww", result.toString());
                // Parsing runs on the worker thread, and parseJsonDataSel moves the UI work to the
                // main thread.
                parseJsonDataSel(result);
            }
        });
    }

    /**
     * Acts on the status reply by its status field. "success" refills mResultBeans and opens the
     * popup under the filter label. "error", "fail" and unknown statuses show the message.
     * "return" clears the stored user, opens login and closes this screen.
     */
    private void parseJsonDataSel(String jsonData) {
        Gson gson = new Gson();
        try {
            final EvaluatePopselStatusBean bean = gson.fromJson(jsonData, EvaluatePopselStatusBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":
                            List<EvaluatePopselStatusBean.ResultBean> result = bean.getResult();
                            // Clearing first keeps choices from an earlier opening from piling up.
                            // An empty or missing result leaves the popup with no choices.
                            mResultBeans.clear();
                            if (result != null && result.size() != 0) {
                                mResultBeans.addAll(result);
                            }
                            mMyDialog.dialogDismiss();
                            // The filter label takes the highlight color as soon as the popup
                            // opens.
                            evaluate_all_tv_sel.setTextColor(EvaluateAllListActivity.this.getResources().getColor(R.color.login_button));
                            mPopDingsunSel = new PopDingsunSel(EvaluateAllListActivity.this, mResultBeans);
                            // On API 24 and up, the popup height is set to the screen height minus
                            // the label's bottom edge on screen. For example, a 1920 px tall
                            // display with the label ending at y=300 gives a 1620 px popup.
                            if (Build.VERSION.SDK_INT >= 24) {
                                Rect visibleFrame = new Rect();
                                evaluate_all_tv_sel.getGlobalVisibleRect(visibleFrame);
                                int popHeight = evaluate_all_tv_sel.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                                mPopDingsunSel.setHeight(popHeight);
                                mPopDingsunSel.showAsDropDown(evaluate_all_tv_sel, 0, evaluate_all_tv_sel.getHeight());
                            } else {
                                mPopDingsunSel.showAsDropDown(evaluate_all_tv_sel, 0, evaluate_all_tv_sel.getHeight());
                            }
                            // A focusable, outside-touchable popup closes on a tap outside it or
                            // on the back key. update() applies these settings to the popup that
                            // is already showing.
                            mPopDingsunSel.setFocusable(true);
                            mPopDingsunSel.setOutsideTouchable(true);
                            mPopDingsunSel.update();
                            break;
                        case "error":
                        case "fail":
                            SDToast.showToast("状态获取" + bean.getMessage());
                            mMyDialog.dialogDismiss();
                            break;
                        case "return":
                            mMyDialog.dialogDismiss();
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast(bean.getMessage() + "");
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(EvaluateAllListActivity.this);
                            EvaluateAllListActivity.this.finish();
                            break;
                        default:
                            SDToast.showToast(bean.getMessage() + "");
                            mMyDialog.dialogDismiss();
                            break;
                    }
                }
            });

        } catch (Exception e) {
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

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes parseJsonData clear the list before it adds the reply.
        pageIndex = 1;
        getUrlData();
        mEvaluateAllLvListNew.complete();
    }

    @Override
    public void onLoadMore() {
        // After a 1 s delay the page number goes up before the request. It goes back down if
        // that request fails.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // For example, with 30 rows loaded from pages 1 to 3, this asks for page 4. If
                // that request fails and is still the newest, pageIndex returns to 3.
                pageIndex += 1;
                getUrlData();
                mEvaluateAllLvListNew.complete();
            }
        }, 1000);
    }

    private void getUrlData() {
        // seq identifies this request and requestPage remembers the page it asked for. Both are
        // needed because requestSeq and pageIndex may change before the reply arrives.
        final int seq = ++requestSeq;
        final int requestPage = pageIndex;
        String url = AppConfig.GetLossListInfo;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject obj = new JSONObject();
        try {
            obj.put("lossListOrderNo", lossListOrderNo);
            obj.put("flag", "All");
            obj.put("lossListStatus", status);
            obj.put("reportNum", reportNum);
            obj.put("vin", vin);
            obj.put("vehicleName", vehicleName);
            obj.put("searchStr", searchStr);
            obj.put("pageIndex", pageIndex);
            obj.put("pageSize", pageSize);
            obj.put("userTid", DataBase.getString("userTid"));
            obj.put("userToken", DataBase.getString("userToken"));
            obj.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(JSON, obj.toString());
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS) //连接超时
                .readTimeout(20, TimeUnit.SECONDS) //读取超时
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    //判断连接异常
                    SDToast.showToast("无网络连接");
                }

                // pageIndex and requestSeq are changed by code on the UI thread, so the callbacks
                // read and change them there too.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request for a page above 1 steps pageIndex back, so the next
                        // load-more asks for the same page again. This happens only if no newer
                        // request has started; a failed page-1 request leaves pageIndex alone.
                        if (seq == requestSeq && requestPage > 1)
                            pageIndex = requestPage - 1;
                        if (mMyDialog != null)
                            mMyDialog.dialogDismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //http请求得到的消息
                final String result = response.body().string();
                Log.e("dingsunwwww", result.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replies to requests that a later getUrlData call has superseded are
                        // dropped. For example, typing "ab" sends seq 1 for "a" and seq 2 for
                        // "ab"; if seq 1's reply arrives last, it is ignored, so older search
                        // results cannot overwrite newer ones.
                        if (seq == requestSeq)
                            parseJsonData(result);
                    }
                });
            }
        });
    }

    /**
     * Applies a list reply. On "success", page 1 replaces dataList, later pages append, and
     * load-more is switched by page size. "return" clears the stored user and sends the user to
     * login, while other statuses show the server message. The dialog is dismissed after every
     * outcome handled here.
     */
    private void parseJsonData(String jsonData) {
        Gson gson = new Gson();
        try {
            final EvaluateListBean bean = gson.fromJson(jsonData, EvaluateListBean.class);
            // A reply with no status goes to the catch block, which only closes the dialog.
            if (bean == null || bean.getStatus() == null)
                throw new IllegalStateException("no status");
            // When called from getUrlData this already runs on the UI thread, so runOnUiThread
            // runs the block right away.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":
                            List<EvaluateListBean.ResultBean> result = bean.getResult();
                            if (pageIndex == 1)
                                dataList.clear();
                            if (result != null && result.size() != 0)
                                dataList.addAll(bean.getResult());
                            // A page shorter than pageSize counts as the last one. With pageSize
                            // 10, a 7-row reply turns load-more off, and the "no more data" toast
                            // shows only past page 1. A full page of 10 keeps load-more on even if
                            // the next page turns out empty. A null result takes the else branch
                            // and turns load-more on.
                            if (result != null && result.size() < pageSize) {
                                mEvaluateAllLvListNew.setLoadMoreEnable(false);
                                if (pageIndex != 1) {
                                    Toast.makeText(EvaluateAllListActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                mEvaluateAllLvListNew.setLoadMoreEnable(true);
                            }
                            mEvaluateListAdapter.notifyDataSetChanged();
                            break;
                        case "error":
                        case "fail":
                            SDToast.showToast(bean.getMessage() + "");
                            break;
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast(bean.getMessage() + "");
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(EvaluateAllListActivity.this);
                            EvaluateAllListActivity.this.finish();
                            break;
                        default:
                            SDToast.showToast(bean.getMessage() + "");
                            break;
                    }
                    if (mMyDialog != null)
                        mMyDialog.dialogDismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mMyDialog != null)
                        mMyDialog.dialogDismiss();
                }
            });
        }
    }

    /**
     * Both subscribers receive every EventMsg and filter it by its msg text. This one waits 500 ms
     * after a "judgeBjSuccess" message, jumps to the top of a non-empty list and reloads page 1.
     * Because it is sticky, it also fires on register for such an event posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getRefreshBjSuccess(EventMsg event) {
        if (!TextUtils.isEmpty(event.getMsg())) {
            if (event.getMsg().equals("judgeBjSuccess")) {//刷新列表
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dataList != null && dataList.size() != 0)
                            recyclerView.scrollToPosition(0);
                        pageIndex = 1;
                        getUrlData();
                    }
                }, 500);
            }
        }
    }

    /**
     * Takes an "evaluate_sel" event with a non-empty msg2 as the chosen filter. It shows msg3 as
     * the label, or the default "筛选" label when msg3 is empty, then reloads from page 1 with the
     * dialog shown. Any other event leaves the filter unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPopStatus(EventMsg event) {
        if (!TextUtils.isEmpty(event.getMsg()) && event.getMsg().equals("evaluate_sel") && !TextUtils.isEmpty(event.getMsg2())) {
            // msg2 becomes the lossListStatus sent with every later list request.
            status = event.getMsg2();
            evaluate_all_tv_sel.setTextColor(getResources().getColor(R.color.login_button));
            if (!TextUtils.isEmpty(event.getMsg3())) {
                evaluate_all_tv_sel.setText(event.getMsg3());
            } else {
                evaluate_all_tv_sel.setText("筛选");
            }
            // Jumping to the top first means that the new first page is seen from its start.
            if (dataList != null && dataList.size() != 0)
                recyclerView.scrollToPosition(0);
            mMyDialog.dialogShow();
            pageIndex = 1;
            getUrlData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps later events, sticky ones included, from reaching this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
