/*
 * Shows one inquiry's replies as scrollable tabs over a pager and lets the user phone or chat with
 * the service side. onCreate reads the inquiry id from the intent and, if it is present, posts it
 * with the stored user id and token to the detail endpoint. The OkHttp callback runs on a
 * background thread and hands the body to parseJsonData, which parses it with Gson and then
 * switches to the UI thread. There it fills the reply lists, builds the pager adapter and tab
 * listener, and records serviceId, bctel and phoneList. The contact sheet on the floating button
 * relies on those three fields, so before a successful response it finds no phone and an empty
 * chat id.
 */
package dranonex.com.yichatong.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.ViewPagerAdapter;
import dranonex.com.yichatong.bean.XunjiaDetailBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.fragment.XunjiaDetailFragment;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.view.MyFloatActionButton;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class XunjiaDetailActivity extends BaseActivity {

    @Bind(R.id.ax_detail_hb_title)
    HeaderBar mAxDetailHbTitle;
    @Bind(R.id.ax_detail_iv_right)
    ImageView mAxDetailIvRight;
    @Bind(R.id.ax_detail_tv_right)
    TextView mAxDetailTvRight;
    @Bind(R.id.ax_detail_rv_info)
    RelativeLayout mAxDetailRvInfo;
    @Bind(R.id.ax_detail_collapsingToolbar)
    CollapsingToolbarLayout mAxDetailCollapsingToolbar;
    @Bind(R.id.ax_detail_tabLayout)
    TabLayout mAxDetailTabLayout;
    @Bind(R.id.ax_detail_appbar)
    AppBarLayout mAxDetailAppbar;
    @Bind(R.id.ax_detail_viewpager)
    ViewPager mAxDetailViewpager;
    @Bind(R.id.axd_fab_new)
    MyFloatActionButton axd_fab_new;

    /**
     * Read from the "HelpMeSearchTid" extra; it is sent in the request body and passed on to
     * HelpDetailActivity.
     */
    private String helpMeSearchTid;
    /**
     * Appended to on a successful response; the pager adapter is built over this same list, one
     * page per reply.
     */
    private List<XunjiaDetailBean.ResultBean.AskReplyInfoBean> mAskReplyInfoBeans;
    /**
     * Holds the parts of the first reply only.
     */
    private List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean> mPartsInfoBeans;
    /**
     * Chat account id taken from serviceInfo; it stays "" until a response supplies one.
     */
    private String serviceId = "";
    /**
     * Filled with one star level per reply, in reply order.
     */
    private List<String> strings;
    private MyDialog mMyDialog;
    private ViewPagerAdapter adapter;
    /**
     * Raw phone text from serviceInfo; several numbers arrive comma-separated and are split into
     * phoneList.
     */
    private String bctel = "";
    /**
     * Index of the last selected tab, written in initListener.
     */
    private int position =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunjia_detail);
        ButterKnife.bind(this);

        mAxDetailHbTitle.setTitle("询价详情");
        // getStringExtra gives null when the extra is missing. TextUtils.isEmpty treats null and
        // "" alike, so either case skips the request and shows a toast instead.
        helpMeSearchTid = getIntent().getStringExtra("HelpMeSearchTid");
        // Must come before getUrlData, which shows mMyDialog and whose response appends to the
        // lists created here.
        initData();
        if(!TextUtils.isEmpty(helpMeSearchTid)){
            getUrlData();
        }else {
            SDToast.showToast("询价id是空的呦");
        }

        // Set before any adapter exists, it only moves the pager without animation. After a
        // successful load, initListener adds a second listener, so both run on each selection.
        mAxDetailTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mAxDetailViewpager.setCurrentItem(tab.getPosition(),false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    private void initData() {
        mMyDialog = new MyDialog(this);
        strings = new ArrayList<>();
        mAskReplyInfoBeans = new ArrayList<>();
        mPartsInfoBeans = new ArrayList<>();
    }

    private void getUrlData() {
        // The dialog stays up until the failure callback or the response handling dismisses it.
        mMyDialog.dialogShow();
        String url = AppConfig.GetAskDetail;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        // Body sent to the endpoint: the inquiry id, flag "All", the stored user id and token, and
        // the platform name.
        try {
            jsonObject.put("helpMeSearchTid", helpMeSearchTid);
            jsonObject.put("flag", "All");
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc",url);
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
        // A new client is built for every call, with a 10 s connect timeout and a 20 s read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, which is why
        // dialog work is posted with runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and connection failures get a specific toast; any other
                // IOException just dismisses the dialog.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    //判断连接异常
                    SDToast.showToast("无网络连接");
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMyDialog.dialogDismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it. Parsing happens on this worker
                // thread, and only the view updates are posted.
                String string = response.body().string();
                Log.e("wwww",string.toString());
                parseJsonData(string);
            }
        });
    }

    private void parseJsonData(String string) {
        Gson gson = new Gson();
        try {
            // Gson returns null for an empty body, which the status check below handles. Malformed
            // JSON throws and lands in the catch.
            final XunjiaDetailBean bean = gson.fromJson(string, XunjiaDetailBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A missing bean or status is reported as a server error, and no lists are
                    // filled.
                    if (bean == null || bean.getStatus() == null) {
                        SDToast.showToast("服务器异常");
                    } else if (bean.getStatus().equals("success")) {
                        if (bean.getResult() != null) {
                            List<XunjiaDetailBean.ResultBean.AskReplyInfoBean> askReplyInfo = bean.getResult().getAskReplyInfo();
                            XunjiaDetailBean.ResultBean.ServiceInfoBean serviceInfo = bean.getResult().getServiceInfo();
                            if(serviceInfo!=null){
                                serviceId = serviceInfo.getServiceID();
                                bctel = serviceInfo.getBCTel();
                                // phoneList is set only when a comma is present. For example,
                                // "111,222" gives {"111","222"}, while a single number leaves
                                // phoneList null so showDialogCall dials bctel directly.
                                if (bctel != null && bctel.contains(",")) {
                                    phoneList = bctel.split(",");
                                }
                            }
                            // Without a reply list, no adapter is created and the tab listener
                            // from initListener is never added.
                            if (askReplyInfo != null) {
                                for (int i = 0; i < askReplyInfo.size(); i++) {
                                    strings.add(askReplyInfo.get(i).getStarLevel());
                                }
                                mAskReplyInfoBeans.addAll(askReplyInfo);
                                if (!mAskReplyInfoBeans.isEmpty()) {
                                    List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean> partsInfo = mAskReplyInfoBeans.get(0).getPartsInfo();
                                    if (partsInfo != null) {
                                        mPartsInfoBeans.addAll(partsInfo);
                                    }
                                }
                                // The adapter gets the same list instance that was just filled.
                                adapter = new ViewPagerAdapter(XunjiaDetailActivity.this, getSupportFragmentManager(), mAskReplyInfoBeans);
                                mAxDetailViewpager.setAdapter(adapter);
                                mAxDetailTabLayout.setupWithViewPager(mAxDetailViewpager);
                                // Keeps one page on each side of the current one alive.
                                mAxDetailViewpager.setOffscreenPageLimit(1);
                                mAxDetailTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                // Called only after adapter is assigned, because the listener
                                // calls adapter.getItem.
                                initListener();
                            }
                        }
                    } else if (bean.getStatus().equals("fail") || bean.getStatus().equals("error")) {//失败
                        SDToast.showToast("" + bean.getMessage());
                    } else if (bean.getStatus().equals("return")) {//登录失效，重新登录
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            SDToast.showToast("" + bean.getMessage());
                        } else {
                            SDToast.showToast("登录失效");
                        }
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(XunjiaDetailActivity.this);
                        finish();
                    } else {
                        SDToast.showToast("" + bean.getMessage());
                    }
                    // Reached after every status branch, including the one that finishes the
                    // activity.
                    mMyDialog.dialogDismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            SDToast.showToast("服务器异常");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMyDialog.dialogDismiss();

                }
            });
        }
    }


    private void initListener() {
        // Added alongside the listener set in onCreate rather than replacing it, so this one also
        // moves the pager, with animation.
        mAxDetailTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the selected index and tells the page's fragment it is selected. The
                // fragment is notified only when the adapter's item is a XunjiaDetailFragment.
                position = tab.getPosition();
                Log.e("onTabSelected-->",""+tab.getPosition());
                mAxDetailViewpager.setCurrentItem(tab.getPosition(), true);
                Fragment fragment = adapter.getItem(tab.getPosition());
                if (fragment instanceof XunjiaDetailFragment) {
                    XunjiaDetailFragment detailFragment = (XunjiaDetailFragment) fragment;
                    detailFragment.onSelected();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Does the same for the page being left, calling onUnSelected.
                Fragment fragment = adapter.getItem(tab.getPosition());
                if (fragment instanceof XunjiaDetailFragment) {
                    XunjiaDetailFragment detailFragment = (XunjiaDetailFragment) fragment;
                    detailFragment.onUnSelected();
                }
                Log.e("onTabUnselected-->",""+tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("onTabReselected-->",""+tab.getPosition());
            }
        });
    }


    @OnClick({R.id.ax_detail_hb_title, R.id.ax_detail_iv_right, R.id.ax_detail_tv_right,
            R.id.ax_detail_rv_info, R.id.ax_detail_collapsingToolbar,
            R.id.ax_detail_tabLayout, R.id.ax_detail_appbar, R.id.ax_detail_viewpager, R.id.axd_fab_new})
    public void onViewClicked(View view) {
        Intent intent;
        // The right icon and the right text both open HelpDetailActivity for the same inquiry id,
        // the container ids do nothing, and the floating button opens the contact sheet.
        switch (view.getId()) {
            case R.id.ax_detail_iv_right:
                intent =new Intent(this,HelpDetailActivity.class);
                intent.putExtra("HelpMeSearchTid",helpMeSearchTid);
                startActivity(intent);
                break;
            case R.id.ax_detail_tv_right:
                intent =new Intent(this,HelpDetailActivity.class);
                intent.putExtra("HelpMeSearchTid",helpMeSearchTid);
                startActivity(intent);
                break;
            case R.id.ax_detail_rv_info:
                break;
            case R.id.ax_detail_collapsingToolbar:
                break;
            case R.id.ax_detail_tabLayout:
                break;
            case R.id.ax_detail_appbar:
                break;
            case R.id.ax_detail_viewpager:
                break;
            case R.id.axd_fab_new:
                alertShow(view);
                break;
        }
    }

    public void alertShow(View v) {
        // Action sheet with a cancel label and two items. The listener's position parameter
        // shadows the tab field: 0 is the phone item and 1 is the chat item.
        AlertView alertView = new AlertView(null, null, "取消", null, new String[]{"电话联系", "在线聊天"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    showDialogCall();
                }else if(position == 1){
                    Log.e("qqqq",serviceId+"uu");
                    // Opens a one-to-one chat with serviceId, which is still "" if no successful
                    // response has arrived.
                    NimUIKit.startP2PSession(XunjiaDetailActivity.this,serviceId);
                }
            }
        });
        alertView.show();

    }
    /**
     * Index into phoneList of the number last picked. The choice dialog opens with it checked.
     */
    private int postel = 0;
    /**
     * Null unless bctel contained a comma; showDialogCall relies on that to choose between its
     * single-number and list dialogs.
     */
    private String[] phoneList ;
    private void showDialogCall() {
        // Three cases: no phone text shows an information dialog only, one number dials bctel, and
        // a list lets the user pick before dialing.
        if(TextUtils.isEmpty(bctel)){
            new AlertDialog.Builder(this)
                    .setTitle("客服电话")
                    .setMessage("暂无客服电话")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }else if(phoneList ==null){
            new AlertDialog.Builder(this)
                    .setTitle("客服电话")
                    .setMessage(bctel)
                    .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            Intent intent = new Intent("android.intent.action.DIAL", Uri
                                    .parse("tel:" + bctel));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }else{
            new AlertDialog.Builder(this)
                    .setTitle("客服电话")
                    .setSingleChoiceItems(phoneList, postel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The choice is kept in postel, so it also becomes the preselected
                            // item the next time the dialog opens.
                            postel=which;
                        }
                    })
                    .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent("android.intent.action.DIAL", Uri
                                    .parse("tel:" + phoneList[postel]));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }
}
