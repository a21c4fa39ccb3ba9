/*
 * Shows a paged, searchable list of inquiry records for the LossListTid passed in the intent,
 * loading each page by POSTing JSON to a server endpoint. Search text changes, pull-to-refresh,
 * load-more and a sticky EventBus message each set pageIndex and call getUrlData, whose reply goes
 * to parseJsonData on the UI thread. The shared fields pageIndex, searchStr and requestSeq tie
 * these calls together: each request takes a new sequence number, only the reply to the latest one
 * is parsed, and a failed page steps pageIndex back. Tapping a row opens an edit, view or
 * help-detail screen, depending on the row's jump code.
 */
package dranonex.com.yichatong.activity;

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
import android.widget.Toast;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.XunjiaPhotoAdapter;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.XJphotoBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.ClearEditText;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class XunjiaListActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {

    private XunjiaPhotoAdapter mXunjiaPhotoAdapter;
    private MyDialog mMyDialog;
    /**
     * pageSize is sent with every request and also marks the last page when a reply holds fewer
     * rows. pageIndex starts at 1, and page 1 replaces the list instead of adding to it.
     */
    private int pageSize=10,pageIndex=1;
    /**
     * The adapter gets this same list object in initData, so rows are changed in place and then
     * notifyDataSetChanged is called; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<XJphotoBean.ResultBean> dataList;
    private String searchStr="";
    private String LossListTid="";
    private RecyclerView recyclerView;
    /**
     * Goes up by one for each request and is only read and written on the UI thread; callbacks
     * compare their captured number with it to tell whether they answer the newest request.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunjia_list);
        // Must run before mXunjiaListHb is used on the next lines, because the field is null until
        // it is bound.
        ButterKnife.bind(this);
        // The subscriber is sticky, so registering can deliver a retained EventMsg right away; its
        // handler posts its work 500 ms later, by which time initData has set up dataList and
        // recyclerView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mXunjiaListHb.setTitle("询价列表");

        // Read before initData because the first request, sent from initData, includes this id.
        LossListTid=getIntent().getStringExtra("LossListTid");
        initData();
    }


    @Bind(R.id.xunjia_list_hb)
    HeaderBar mXunjiaListHb;
    @Bind(R.id.wx_ce_search)
    ClearEditText mWxCeSearch;
    @Bind(R.id.fxj_lv_list_new)
    CustomRefreshView mFxjLvListNew;

    private void initData() {


        mMyDialog=new MyDialog(this);
        dataList=new ArrayList<>();
        mXunjiaPhotoAdapter=new XunjiaPhotoAdapter(this,dataList);

        mFxjLvListNew.setOnLoadListener(this);
        mFxjLvListNew.setRefreshing(false);

        recyclerView = mFxjLvListNew.getRecyclerView();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.base_bg));

        // Pull-to-refresh is switched on only when the first attached child's top edge is at or
        // below the list's top. For example, a top of -40 (partly scrolled off) turns refresh off,
        // and a top of 0 turns it on again.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // With no rows there may be no child at index 0, so the check returns early.
                if (dataList == null || dataList.size() == 0) {
                    return;
                }

                int top = recyclerView.getChildAt(0).getTop();
                int firstVisibleItem = recyclerView.getChildCount() == 0 ? 0 : top;

                if (firstVisibleItem < 0) {

                    //禁止刷新
                    mFxjLvListNew.setRefreshEnable(false);
                } else {

                    //允许刷新
                    if (mFxjLvListNew != null) {
                        mFxjLvListNew.setRefreshEnable(true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });
        mFxjLvListNew.setAdapter(mXunjiaPhotoAdapter);

        View createView = LayoutInflater.from(this).inflate(R.layout.item_nodata, null);
        mFxjLvListNew.setCreateView(createView);
        mFxjLvListNew.setFocusable(false);
        // The first load always asks for page 1 with no search text.
        pageIndex=1;
        searchStr="";
        getUrlData();
        initListener();
    }

    private void initListener() {
        // Each keystroke sends a page-1 request with the trimmed text, so typing fast sends
        // requests that overlap. Whitespace-only input trims to "" and is sent the same as an
        // empty box. requestSeq makes sure only the reply for the last text is shown.
        mWxCeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtils.isEmpty(mWxCeSearch.getText().toString().trim())){

                    pageIndex=1;
                    searchStr="";
                    getUrlData();
                }else {

                    pageIndex=1;
                    searchStr=mWxCeSearch.getText().toString().trim();
                    getUrlData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mXunjiaPhotoAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {

                // "LossDetail" opens JudgeBjActivity when isEdit is "1" and JudgeActivity
                // otherwise. "HmDetail" or an empty jump code opens HelpDetailActivity with
                // HelpMeSearchTid. Any other non-empty code does nothing.
                if (!TextUtils.isEmpty(dataList.get(position).getJumpCode())){

                    switch (dataList.get(position).getJumpCode()){
                        case "LossDetail":
                            //电子定损
                            //判断是编辑还是查看
                            if (!TextUtils.isEmpty(dataList.get(position).getIsEdit())
                                    &&dataList.get(position).getIsEdit().equals("1")){

                                //编辑
                                Intent intent=new Intent(XunjiaListActivity.this, JudgeBjActivity.class);
                                intent.putExtra("LossListTid",dataList.get(position).getLossListTid());
                                intent.putExtra("flag","xunjia_list");
                                intent.putExtra("danImageUrl","");
                                startActivity(intent);
                            }else{

                                //查看
                                Intent intent=new Intent(XunjiaListActivity.this, JudgeActivity.class);
                                intent.putExtra("LossListTid",dataList.get(position).getLossListTid());
                                intent.putExtra("flag","xunjia_list");
                                intent.putExtra("danImageUrl","");
                                startActivity(intent);
                            }

                            break;

                        case "HmDetail":
                            Intent intent=new Intent(XunjiaListActivity.this, HelpDetailActivity.class);
                            intent.putExtra("HelpMeSearchTid",dataList.get(position).getHelpMeSearchTid());
                            startActivity(intent);
                            break;
                    }

                }else {

                    Intent intent=new Intent(XunjiaListActivity.this, HelpDetailActivity.class);
                    intent.putExtra("HelpMeSearchTid",dataList.get(position).getHelpMeSearchTid());
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.xunjia_list_hb, R.id.wx_ce_search, R.id.fxj_lv_list_new})
    public void onViewClicked(View view) {
        // Clicks from all three bound views arrive here through the generated binder; none of the
        // cases performs any action.
        switch (view.getId()) {
            case R.id.xunjia_list_hb:
                break;
            case R.id.wx_ce_search:
                break;
        }
    }




    private void getUrlData() {
        String url= AppConfig.GetHelpMeSearchList;
        MediaType jsonType=MediaType.parse("application/json");
        JSONObject obj=new JSONObject();
        // A JSONException is only printed, so the request is still sent with whatever keys were
        // put before it.
        try {
            obj.put("lossListTid",LossListTid);
            obj.put("searchStr",searchStr);
            obj.put("pageIndex",pageIndex);
            obj.put("pageSize",pageSize);
            obj.put("userTid", DataBase.getString("userTid"));
            obj.put("userToken", DataBase.getString("userToken"));
            // The version name is added after "Android" with no separator; for example, version
            // "1.2.0" gives "Android1.2.0".
            obj.put("app",  "Android"+AppUtils.getVersionName(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc", url);
        final RequestBody requestBody=RequestBody.create(jsonType,obj.toString());

        // A new client is built for each request, with a 10 s connect timeout and a 20 s read
        // timeout.
        final OkHttpClient client=new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();


        //子线程不能更新ui
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        Call call = client.newCall(request);
        // The number is taken when the request is queued. For example, typing "ab" sends seq 1 and
        // then seq 2; if reply 1 arrives after reply 2, 1 != requestSeq (2) and reply 1 is
        // dropped.
        final int seq = ++requestSeq;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // Timeouts and refused connections each get their own toast; other IOExceptions
                // show none.
                if(e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }

                if (e instanceof ConnectException){
                    SDToast.showToast("无网络连接");
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Only the newest request rolls back, and only past page 1. A failed
                        // load-more for page 3 returns pageIndex to 2, so the next load-more asks
                        // for page 3 again.
                        if (seq == requestSeq && pageIndex > 1) {
                            pageIndex--;
                        }
                        if (mMyDialog!=null){
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread because string() blocks; only
                // parsing and UI work move to the main thread.
                final String strData = response.body().string();
                Log.e("xunjialiebiaowwww",strData.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replies to an older request, or after the views are unbound, are dropped.
                        if (seq == requestSeq && mFxjLvListNew != null) {
                            parseJsonData(strData);
                        }
                    }
                });

            }
        });
    }

    private void parseJsonData(String strData) {
        Gson gson = new Gson();
        try {
            final XJphotoBean bean = gson.fromJson(strData, XJphotoBean.class);
            // A missing or null status goes to the catch block below, as does a Gson parse error
            // on a malformed body; there the dialog is dismissed and the list is left unchanged.
            if (bean == null || bean.getStatus() == null) {
                throw new IllegalStateException("reply without status");
            }

            // parseJsonData is called on the UI thread, and runOnUiThread runs the Runnable at
            // once when it is already on that thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    switch (bean.getStatus()) {

                        case "success":
                            //成功
                            List<XJphotoBean.ResultBean> mResult=bean.getResult();
                            if (pageIndex==1){

                                // A page-1 reply replaces the rows, so a new search or refresh
                                // never keeps old results; later pages add to the end.
                                dataList.clear();
                            }
                            if (mResult!=null&&mResult.size()!=0){
                                dataList.addAll(bean.getResult());
                            }
                            // A short page ends load-more. Page 3 with 4 rows turns it off and
                            // shows the no-more-data toast; page 1 with 4 rows turns it off
                            // without a toast. A null result falls into the else branch and leaves
                            // load-more on.
                            if (mResult != null && mResult.size() < pageSize) {

                                //禁止加载更多
                                mFxjLvListNew.setLoadMoreEnable(false);
                                if (pageIndex != 1) {
                                    Toast.makeText(XunjiaListActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }

                            } else {

                                mFxjLvListNew.setLoadMoreEnable(true);
                            }
                            mXunjiaPhotoAdapter.notifyDataSetChanged();
                            break;
                        case "fail":
                            //失败
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            SDToast.showToast(""+bean.getMessage());

                            break;
                        // A "return" status clears the stored user info, opens the login screen
                        // and closes this activity, showing the server message or a default text
                        // first.
                        case "return":
                            //dengchu
                            if (!TextUtils.isEmpty(bean.getMessage())) {

                                SDToast.showToast(""+ bean.getMessage());
                            } else {

                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(XunjiaListActivity.this);
                            finish();
                            break;
                        case "error":
                            SDToast.showToast(""+bean.getMessage());
                            break;
                        // Unknown statuses are handled like "error": the server message is shown
                        // and the list is not changed.
                        default:
                            SDToast.showToast(""+bean.getMessage());
                            break;
                    }

                    // Runs after every status case, including the one that called finish().
                    if(mMyDialog!=null){
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if(mMyDialog!=null){
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {

        //下拉刷新
        pageIndex=1;
        getUrlData();
        mFxjLvListNew.complete();
    }

    @Override
    public void onLoadMore() {
        //上拉加载更多
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // The activity may be destroyed during the delay; ButterKnife.unbind then sets
                // this field to null, and the runnable stops.
                if (mFxjLvListNew == null) {
                    return;
                }
                pageIndex++;
                getUrlData();
                mFxjLvListNew.complete();
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets the view fields to null, and the null checks in the delayed and network
        // callbacks use this to skip work after destroy.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Because it is sticky, it also receives the last sticky EventMsg
     * posted before this activity registered.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getJudgeBj(EventMsg msg){
        //刷新
        if (!TextUtils.isEmpty(msg.getMsg())){
            // Only "judgeBjSuccess" triggers a reload; every other message is ignored.
            if(msg.getMsg().equals("judgeBjSuccess")){

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Scrolling is skipped on an empty list. The reload that follows asks for
                        // page 1 with the current search text.
                        if(dataList!=null&&dataList.size()!=0) {
                            recyclerView.scrollToPosition(0);
                        }
                        pageIndex=1;
                        getUrlData();
                    }
                }, 500);
            }
        }
    }
}
