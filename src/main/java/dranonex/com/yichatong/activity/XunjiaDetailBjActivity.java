/*
 * Loads one set of quote replies and lets the user pick offers from them. onCreate reads the flag
 * and HelpMeSearchTid extras and POSTs them with the stored userTid/userToken. parseJsonData then
 * fills mAskReplyInfoBeans and hands that list to ViewPagerAdapterBj behind a scrollable
 * TabLayout. Each offer has a pinzhiCheck flag, which three sticky EventBus handlers rewrite in
 * place. getAllMoney sums the checked offers into the bottom total and count, and shows the income
 * of the reply at position. The add button sends the checked offer ids and opens JudgeBjActivity
 * on success.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.ViewPagerAdapterBj;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.XjAdddingsunBean;
import dranonex.com.yichatong.bean.XjaddDsBean;
import dranonex.com.yichatong.bean.XunjiaDetailBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.fragment.XunjiaDetailBjFragment;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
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
import okhttp3.Callback;
import okhttp3.FormBody;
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

public class XunjiaDetailBjActivity extends BaseActivity {


    @Bind(R.id.ax_bj_detail_hb_title)
    HeaderBar mAxBjDetailHbTitle;
    @Bind(R.id.ax_bj_detail_iv_right)
    ImageView mAxBjDetailIvRight;
    @Bind(R.id.ax_bj_detail_tv_right)
    TextView mAxBjDetailTvRight;
    @Bind(R.id.ax_bj_detail_rv_info)
    RelativeLayout mAxBjDetailRvInfo;
    @Bind(R.id.ax_bj_detail_collapsingToolbar)
    CollapsingToolbarLayout mAxBjDetailCollapsingToolbar;
    @Bind(R.id.ax_bj_detail_tabLayout)
    TabLayout mAxBjDetailTabLayout;
    @Bind(R.id.ax_bj_detail_appbar)
    AppBarLayout mAxBjDetailAppbar;
    @Bind(R.id.ax_bj_detail_viewpager)
    ViewPager mAxBjDetailViewpager;
    @Bind(R.id.axd_bj_fab)
    MyFloatActionButton mAxdBjFab;
    @Bind(R.id.qps_price)
    TextView qps_price;
    @Bind(R.id.pj_price_lr)
    TextView pj_price_lr;
    @Bind(R.id.axdbj_tv_all_count)
    TextView axdbj_tv_all_count;
    @Bind(R.id.qps_add_ev)
    TextView qps_add_ev;
    @Bind(R.id.ax_bj_detail_ll_bottom)
    LinearLayout ax_bj_detail_ll_bottom;

    /**
     * Holds the sum of getPartPrice over every checked offer in all replies. getAllMoney zeroes it
     * and rebuilds it on every call.
     */
    private double all_amount = 0;
    private ViewPagerAdapterBj adapter;
    private String helpMeSearchTid;
    /**
     * Holds every reply in the order the server sent them. The code treats a reply's list index as
     * its tab index. The adapter shares this same list, so the event handlers change offer flags
     * on these objects and then call notifyDataSetChanged.
     */
    private List<XunjiaDetailBean.ResultBean.AskReplyInfoBean> mAskReplyInfoBeans;
    /**
     * Comes from the intent and is sent in the detail request. It is also passed on to the
     * adapter.
     */
    private String flag;
    private MyDialog mMyDialog;
    /**
     * Set only when the service phone string contains a comma, and null otherwise. showDialogCall
     * relies on that null to choose between the single-number dialog and the picker.
     */
    private String[] phoneList;
    /**
     * Index into phoneList of the chosen number. It starts at 0 and keeps the last choice across
     * later dialogs.
     */
    private int postel;
    private List<String> strings;
    /**
     * Index of the selected tab, which stays 0 until the user switches tabs. getAllMoney and all
     * three event handlers use it to pick the reply.
     */
    private int position = 0;
    private double all_lr = 0;
    /**
     * Counts the checked offers. The add button only sends a request when this is above 0.
     */
    private int all_count = 0;

    @Bind(R.id.axdbj_ll_lirun)
    LinearLayout axdbj_ll_lirun;
    /**
     * Filled from the detail result and sent as the list id in the add request. It stays empty
     * until the detail loads.
     */
    private String askListTid = "";
    /**
     * Holds the chat target passed to NimUIKit.startP2PSession. It stays empty until the detail
     * loads.
     */
    private String serviceId = "";
    private String bctel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunjia_detail_bj);
        ButterKnife.bind(this);
        // Sticky subscriptions receive the last matching posted event as soon as registration
        // happens.
        EventBus.getDefault().register(this);
        mAxBjDetailHbTitle.setTitle("询价详情");
        flag = getIntent().getStringExtra("flag");
        helpMeSearchTid = getIntent().getStringExtra("HelpMeSearchTid");
        // initData has to run before getUrlData. The request shows mMyDialog, and the parser
        // appends to the lists that initData creates.
        initData();
        // Without a HelpMeSearchTid no request is sent, the list stays empty and no tabs are
        // built.
        if (!TextUtils.isEmpty(helpMeSearchTid)) {
            getUrlData();
        }

        // This listener only switches the pager page, without animation. initListener later adds a
        // second listener that also updates position and the income row.
        mAxBjDetailTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                mAxBjDetailViewpager.setCurrentItem(tab.getPosition(), false);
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
    }

    /**
     * Shows the progress dialog and POSTs a JSON body to the detail endpoint, with a 10 s connect
     * timeout and a 20 s read timeout. The body holds flag, helpMeSearchTid, the stored
     * credentials and the app name. The reply is handed to parseJsonData.
     */
    private void getUrlData() {
        mMyDialog.dialogShow();
        String urlPath = AppConfig.GetAskDetail;    //这是请求地址

        MediaType JSON = MediaType.parse("application/json");
        JSONObject json = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number, and these are all
        // string values.
        try {
            json.put("flag", flag);
            json.put("helpMeSearchTid", helpMeSearchTid);
            json.put("userTid", DataBase.getString("userTid"));
            json.put("userToken", DataBase.getString("userToken"));
            json.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", urlPath);
        RequestBody body = RequestBody.create(JSON, json.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();

        Request request = new Request.Builder()
                .url(urlPath)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This callback runs on OkHttp's worker thread. Timeouts and connection errors
                // each get their own toast, while any other IOException only dismisses the dialog.
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {//判断连接异常
                    SDToast.showToast("无网络连接");
                }
                XunjiaDetailBjActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMyDialog.dialogDismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // string() reads the whole body into memory. Parsing continues on this worker
                // thread, and only the view updates are posted to the UI thread.
                String string = response.body().string();
                Log.e("wwww", string.toString());
                parseJsonData(string);
            }
        });
    }

    /**
     * Gson parsing runs on the calling thread, and the status switch runs later on the UI thread.
     * The catch here only covers parsing and posting. Anything thrown inside the posted Runnable
     * happens afterwards on the main thread, outside this try.
     */
    private void parseJsonData(String string) {
        Gson gson = new Gson();
        try {
            final XunjiaDetailBean mDePeiBean = gson.fromJson(string, XunjiaDetailBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (mDePeiBean.getStatus()) {
                        case "success":
                            if (mDePeiBean.getResult() != null) {
                                askListTid = mDePeiBean.getResult().getAskListTid();
                                List<XunjiaDetailBean.ResultBean.AskReplyInfoBean> askReplyInfo = mDePeiBean.getResult().getAskReplyInfo();
                                List<XunjiaDetailBean.ResultBean.ButtonsInfoBean> buttonsInfo = mDePeiBean.getResult().getButtonsInfo();
                                XunjiaDetailBean.ResultBean.ServiceInfoBean serviceInfo = mDePeiBean.getResult().getServiceInfo();
                                // Only the button whose ID is "add" matters. When its status is
                                // true, qps_add_ev is shown with the server's title; otherwise it
                                // is hidden. Other IDs are ignored.
                                if (buttonsInfo != null && buttonsInfo.size() != 0) {
                                    for (XunjiaDetailBean.ResultBean.ButtonsInfoBean buttonsInfoBean : buttonsInfo) {
                                        String id = buttonsInfoBean.getID();
                                        boolean status = buttonsInfoBean.isStatus();
                                        String title = buttonsInfoBean.getTitle();
                                        if (id.equals("add")) {
                                            if (status) {
                                                qps_add_ev.setVisibility(View.VISIBLE);
                                                qps_add_ev.setText(title);
                                            } else {
                                                qps_add_ev.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                                if (serviceInfo != null) {
                                    serviceId = serviceInfo.getServiceID();
                                    bctel = serviceInfo.getBCTel();
                                    // several service numbers come comma separated
                                    if (bctel != null && bctel.contains(",")) {
                                        phoneList = bctel.split(",");
                                    }
                                }
                                // If askReplyInfo is null, no adapter or tab listener is set up,
                                // and the totals keep their layout defaults.
                                if (askReplyInfo != null) {

                                    // Sets the starting selection. Reply 0 gets the minimum-price
                                    // flag and every offer under it is checked, while the other
                                    // replies are cleared. For example, if reply 0 has 2 parts
                                    // with 3 offers each, 6 offers start checked and the count
                                    // shows 6.
                                    for (int i = 0; i < askReplyInfo.size(); i++) {
                                        strings.add(askReplyInfo.get(i).getStarLevel());
                                        if (i == 0) {
                                            askReplyInfo.get(i).setMinpriceCheck(true);
                                            askReplyInfo.get(i).setIsoptimalOriginPriceCheck(false);
                                        } else {
                                            askReplyInfo.get(i).setIsoptimalOriginPriceCheck(false);
                                            askReplyInfo.get(i).setMinpriceCheck(false);
                                        }

                                        for (int j = 0; j < askReplyInfo.get(i).getPartsInfo().size(); j++) {
                                            for (int k = 0; k < askReplyInfo.get(i).getPartsInfo().get(j).getAskReplyDetailInfo().size(); k++) {
                                                if (i == 0) {
                                                    askReplyInfo.get(i).getPartsInfo().get(j).getAskReplyDetailInfo().get(k).setPinzhiCheck(true);
                                                } else {
                                                    askReplyInfo.get(i).getPartsInfo().get(j).getAskReplyDetailInfo().get(k).setPinzhiCheck(false);
                                                }
                                            }

                                        }

                                    }

                                    // The flags are set before the replies are added, so the
                                    // adapter sees the starting selection from its first page.
                                    mAskReplyInfoBeans.addAll(askReplyInfo);

                                    // The adapter gets the same list instance, so later in-place
                                    // flag changes reach the pages after notifyDataSetChanged.
                                    adapter = new ViewPagerAdapterBj(XunjiaDetailBjActivity.this, getSupportFragmentManager(), mAskReplyInfoBeans, flag);
                                    mAxBjDetailViewpager.setAdapter(adapter);
                                    mAxBjDetailTabLayout.setupWithViewPager(mAxBjDetailViewpager);
                                    // Keeps one page on each side of the current page alive.
                                    mAxBjDetailViewpager.setOffscreenPageLimit(1);
                                    mAxBjDetailTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

                                    // Reset to the first tab before the totals are computed,
                                    // because the income row reads the reply at position.
                                    position = 0;
                                    getAllMoney();
                                    // Must come after the adapter is assigned, because the tab
                                    // listener calls adapter.getItem.
                                    initListener();
                                }


                            }
                            break;
                        case "fail":
                            SDToast.showToast("" + mDePeiBean.getMessage());
                            break;
                        // A "return" status clears the stored user info and opens the login screen
                        // before this screen closes. If the server sends no message, a default
                        // toast is shown instead.
                        case "return": {
                            if (!TextUtils.isEmpty(mDePeiBean.getMessage())) {
                                SDToast.showToast("" + mDePeiBean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(XunjiaDetailBjActivity.this);
                            finish();
                        }
                        break;
                        case "error":
                            SDToast.showToast("" + mDePeiBean.getMessage());
                            break;
                        default:
                            SDToast.showToast("" + mDePeiBean.getMessage());
                            break;
                    }
                    // The dialog is dismissed after every status, including success without a
                    // result.
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            SDToast.showToast("服务器异常");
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

    /**
     * Rebuilds the totals from zero over every reply, part and offer. Each checked offer adds its
     * getPartPrice to all_amount and 1 to all_count. For example, checked offers priced 120.5 and
     * 80 give 200.5 and a count of 2. The income row uses only the reply at position: a nonzero
     * income amount shows the amount and rate, while zero shows the fallback text and hides the
     * row.
     */
    private void getAllMoney() {
        all_amount = 0;
        all_lr = 0;
        all_count = 0;

        for (int i = 0; i < mAskReplyInfoBeans.size(); i++) {

            for (int j = 0; j < mAskReplyInfoBeans.get(i).getPartsInfo().size(); j++) {
                for (int k = 0; k < mAskReplyInfoBeans.get(i).getPartsInfo().get(j).getAskReplyDetailInfo().size(); k++) {
                    if (mAskReplyInfoBeans.get(i).getPartsInfo().get(j).getAskReplyDetailInfo().get(k).isPinzhiCheck()) {
                        all_amount = all_amount + mAskReplyInfoBeans.get(i).getPartsInfo().get(j).getAskReplyDetailInfo().get(k).getPartPrice();
                        all_count = all_count + 1;
                    }
                }
            }
        }
        qps_price.setText(AppUtils.doubleToString(all_amount));
        axdbj_tv_all_count.setText("共" + all_count + "件");

        // This guard protects get(position) when the list is empty. In that case the totals above
        // still show 0.
        if (mAskReplyInfoBeans != null && mAskReplyInfoBeans.size() != 0) {
            all_lr = mAskReplyInfoBeans.get(position).getGoodPartsIncomeAmount();
            // The comparison with 0.00 is exact, so only an amount of exactly zero hides the row.
            if (all_lr != 0.00) {
                pj_price_lr.setText("¥" + AppUtils.doubleToString(all_lr) + " (" + mAskReplyInfoBeans.get(position).getGoodPartsIncomeRate() + ")");
                axdbj_ll_lirun.setVisibility(View.VISIBLE);
            } else {
                pj_price_lr.setText("暂无");
                axdbj_ll_lirun.setVisibility(View.GONE);
            }
        }

    }

    private void initListener() {
        mAxBjDetailTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("onTabSelected-->", tab.getPosition() + "");

                // position has to be updated before the income lookup below and before any later
                // event handler reads it.
                position = tab.getPosition();
                mAxBjDetailViewpager.setCurrentItem(tab.getPosition(), true);
                // onSelected and onUnSelected are called only when the adapter returns a
                // XunjiaDetailBjFragment for that index.
                Fragment item = adapter.getItem(tab.getPosition());
                if (item instanceof XunjiaDetailBjFragment) {
                    ((XunjiaDetailBjFragment) item).onSelected();
                }
                // Repeats the income-row logic from getAllMoney without recomputing the totals.
                // The totals cover all replies, so they do not depend on the tab.
                if (mAskReplyInfoBeans != null && mAskReplyInfoBeans.size() != 0) {
                    all_lr = mAskReplyInfoBeans.get(position).getGoodPartsIncomeAmount();
                    if (all_lr != 0.00) {
                        pj_price_lr.setText("¥" + AppUtils.doubleToString(all_lr) + " (" + mAskReplyInfoBeans.get(position).getGoodPartsIncomeRate() + ")");
                        axdbj_ll_lirun.setVisibility(View.VISIBLE);
                    } else {
                        pj_price_lr.setText("暂无");
                        axdbj_ll_lirun.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Fragment item = adapter.getItem(tab.getPosition());
                if (item instanceof XunjiaDetailBjFragment) {
                    ((XunjiaDetailBjFragment) item).onUnSelected();
                }


                Log.e("onTabUnselected-->", tab.getPosition() + "");

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("onTabReselected-->", tab.getPosition() + "");
            }
        });
        mAxBjDetailViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Handles the item_pos_zd message by making the current reply the minimum-price choice. All
     * three handlers receive every EventMsg and filter on getMsg. This one clears both flags on
     * every reply and marks the current one. It then unchecks every offer under any part whose OE
     * code matches a part of the current reply. Finally it checks the current reply's offers whose
     * getIsLowest() is 1. So a matching part picked earlier in another reply loses its pick.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFromZd(EventMsg msg) {
        if (!TextUtils.isEmpty(msg.getMsg()) && msg.getMsg().equals("item_pos_zd")) {
            // The progress dialog is shown only for replies with more than 30 parts. The identical
            // test after the work hides it, so the two tests have to stay the same.
            if (mAskReplyInfoBeans.get(position).getPartsInfo() != null && mAskReplyInfoBeans.get(position).getPartsInfo().size() > 30) {
                mMyDialog.dialogShow();
            }

            for (XunjiaDetailBean.ResultBean.AskReplyInfoBean mAskReplyInfoBean : mAskReplyInfoBeans) {
                mAskReplyInfoBean.setMinpriceCheck(false);
                mAskReplyInfoBean.setIsoptimalOriginPriceCheck(false);
            }
            mAskReplyInfoBeans.get(position).setMinpriceCheck(true);
            mAskReplyInfoBeans.get(position).setIsoptimalOriginPriceCheck(false);
            // The cost grows with the current reply's part count times the total number of parts
            // in all replies.
            for (int i = 0; i < mAskReplyInfoBeans.get(position).getPartsInfo().size(); i++) {
                String oeCode = mAskReplyInfoBeans.get(position).getPartsInfo().get(i).getOeCode();
                for (int j = 0; j < mAskReplyInfoBeans.size(); j++) {
                    for (int k = 0; k < mAskReplyInfoBeans.get(j).getPartsInfo().size(); k++) {
                        if (oeCode.equals(mAskReplyInfoBeans.get(j).getPartsInfo().get(k).getOeCode())) {
                            for (int l = 0; l < mAskReplyInfoBeans.get(j).getPartsInfo().get(k).getAskReplyDetailInfo().size(); l++) {
                                mAskReplyInfoBeans.get(j).getPartsInfo().get(k).getAskReplyDetailInfo().get(l).setPinzhiCheck(false);
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < mAskReplyInfoBeans.get(position).getPartsInfo().size(); i++) {
                for (int j = 0; j < mAskReplyInfoBeans.get(position).getPartsInfo().get(i).getAskReplyDetailInfo().size(); j++) {

                    if (mAskReplyInfoBeans.get(position).getPartsInfo().get(i).getAskReplyDetailInfo().get(j).getIsLowest() == 1) {
                        mAskReplyInfoBeans.get(position).getPartsInfo().get(i).getAskReplyDetailInfo().get(j).setPinzhiCheck(true);
                    }
                }
            }
            // Pages are refreshed before the totals are recomputed, and both read the same changed
            // flags.
            adapter.notifyDataSetChanged();
            getAllMoney();
            if (mAskReplyInfoBeans.get(position).getPartsInfo() != null && mAskReplyInfoBeans.get(position).getPartsInfo().size() > 30) {
                mMyDialog.dialogDismiss();
            }

        }
    }

    /**
     * Handles item_pos_pinzhi in the same way as getPriceFromZd. The difference is that it sets
     * the optimal-original-price flag on the current reply and checks the offers whose
     * getIsOptimal() is 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFromPinzhi(EventMsg msg) {
        if (!TextUtils.isEmpty(msg.getMsg()) && msg.getMsg().equals("item_pos_pinzhi")) {
            if (mAskReplyInfoBeans.get(position).getPartsInfo() != null && mAskReplyInfoBeans.get(position).getPartsInfo().size() > 30) {
                mMyDialog.dialogShow();
            }
            for (int j = 0; j < mAskReplyInfoBeans.size(); j++) {
                mAskReplyInfoBeans.get(j).setMinpriceCheck(false);
                mAskReplyInfoBeans.get(j).setIsoptimalOriginPriceCheck(false);
            }
            mAskReplyInfoBeans.get(position).setMinpriceCheck(false);
            mAskReplyInfoBeans.get(position).setIsoptimalOriginPriceCheck(true);

            for (int i = 0; i < mAskReplyInfoBeans.get(position).getPartsInfo().size(); i++) {
                String oeCode = mAskReplyInfoBeans.get(position).getPartsInfo().get(i).getOeCode();
                for (int j = 0; j < mAskReplyInfoBeans.size(); j++) {
                    for (int k = 0; k < mAskReplyInfoBeans.get(j).getPartsInfo().size(); k++) {
                        if (oeCode.equals(mAskReplyInfoBeans.get(j).getPartsInfo().get(k).getOeCode())) {
                            for (int l = 0; l < mAskReplyInfoBeans.get(j).getPartsInfo().get(k).getAskReplyDetailInfo().size(); l++) {

                                mAskReplyInfoBeans.get(j).getPartsInfo().get(k).getAskReplyDetailInfo().get(l).setPinzhiCheck(false);
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < mAskReplyInfoBeans.get(position).getPartsInfo().size(); i++) {
                for (int j = 0; j < mAskReplyInfoBeans.get(position).getPartsInfo().get(i).getAskReplyDetailInfo().size(); j++) {

                    if (mAskReplyInfoBeans.get(position).getPartsInfo().get(i).getAskReplyDetailInfo().get(j).getIsOptimal() == 1) {
                        mAskReplyInfoBeans.get(position).getPartsInfo().get(i).getAskReplyDetailInfo().get(j).setPinzhiCheck(true);
                    }
                }
            }

            adapter.notifyDataSetChanged();
            getAllMoney();
            if (mAskReplyInfoBeans.get(position).getPartsInfo() != null && mAskReplyInfoBeans.get(position).getPartsInfo().size() > 30) {
                mMyDialog.dialogDismiss();
            }

        }
    }

    /**
     * Handles item_oe_only, which toggles one offer. msg2 is the OE code and msg3 the offer id.
     * position1 and position2 are the part index and offer index within the current reply. Every
     * reply loses both reply flags, and every offer under a part with that OE code is unchecked.
     * The offer with that id is unchecked too. Then, only if check is true, the indexed offer is
     * checked. With check false, that OE code ends up unchecked in every reply.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFrompjZDPp(EventMsg msg) {

        if (!TextUtils.isEmpty(msg.getMsg()) && msg.getMsg().equals("item_oe_only")) {

            String oeCode = msg.getMsg2();
            String askReplyDetailTid = msg.getMsg3();
            int postion = msg.getPosition1();
            int pos = msg.getPosition2();
            boolean check = msg.isCheck();
            for (int j = 0; j < mAskReplyInfoBeans.size(); j++) {
                mAskReplyInfoBeans.get(j).setIsoptimalOriginPriceCheck(false);
                mAskReplyInfoBeans.get(j).setMinpriceCheck(false);

                for (int k = 0; k < mAskReplyInfoBeans.get(j).getPartsInfo().size(); k++) {
                    if (mAskReplyInfoBeans.get(j).getPartsInfo().get(k).getOeCode().equals(oeCode)) {
                        for (int p = 0; p < mAskReplyInfoBeans.get(j).getPartsInfo().get(k).getAskReplyDetailInfo().size(); p++) {

                            mAskReplyInfoBeans.get(j).getPartsInfo().get(k).getAskReplyDetailInfo().get(p).setPinzhiCheck(false);
                        }
                    }
                }

            }

            // This pass matches on AskReplyDetailTid, so it also clears the offer when it sits
            // under a part whose OE code differs.
            for (int i = 0; i < mAskReplyInfoBeans.size(); i++) {
                for (int k = 0; k < mAskReplyInfoBeans.get(i).getPartsInfo().size(); k++) {

                    for (int p = 0; p < mAskReplyInfoBeans.get(i).getPartsInfo().get(k).getAskReplyDetailInfo().size(); p++) {

                        if (mAskReplyInfoBeans.get(i).getPartsInfo().get(k).getAskReplyDetailInfo().get(p).getAskReplyDetailTid().equals(askReplyDetailTid)) {
                            mAskReplyInfoBeans.get(i).getPartsInfo().get(k).getAskReplyDetailInfo().get(p).setPinzhiCheck(false);
                        }
                    }
                }

            }

            if (check) {
                // This uses indices into the reply at position rather than the id, so the sender
                // has to supply indices from that same reply.
                mAskReplyInfoBeans.get(position).getPartsInfo().get(postion).getAskReplyDetailInfo().get(pos).setPinzhiCheck(true);
            }


            adapter.notifyDataSetChanged();
            getAllMoney();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the sticky handlers from touching this instance after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The header bar, app bar and collapsing toolbar have no action here. rv_info, tabLayout and
     * viewpager are not in the switch, so their clicks do nothing either.
     */
    @OnClick({R.id.ax_bj_detail_hb_title, R.id.ax_bj_detail_iv_right, R.id.ax_bj_detail_tv_right, R.id.ax_bj_detail_rv_info, R.id.ax_bj_detail_collapsingToolbar, R.id.ax_bj_detail_tabLayout, R.id.ax_bj_detail_appbar, R.id.ax_bj_detail_viewpager, R.id.axd_bj_fab, R.id.qps_add_ev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ax_bj_detail_hb_title:
            case R.id.ax_bj_detail_appbar:
            case R.id.ax_bj_detail_collapsingToolbar:
                break;
            // Both right-hand views open HelpDetailActivity with the same HelpMeSearchTid.
            case R.id.ax_bj_detail_iv_right: {
                Intent intent = new Intent(this, HelpDetailActivity.class);
                intent.putExtra("HelpMeSearchTid", helpMeSearchTid);
                startActivity(intent);
            }
            break;
            case R.id.ax_bj_detail_tv_right: {
                Intent intent = new Intent(this, HelpDetailActivity.class);
                intent.putExtra("HelpMeSearchTid", helpMeSearchTid);
                startActivity(intent);
            }
            break;
            case R.id.axd_bj_fab:
                alertShow(view);
                break;
            case R.id.qps_add_ev:
                // all_count is only current after getAllMoney has run, which happens on load and
                // after each selection event.
                if (all_count == 0) {
                    SDToast.showToast("请选择配件");
                    return;
                }
                getAddDsdUrl();

                break;
        }
    }

    /**
     * Shows an action sheet with two items. Item 0 opens the phone dialog, and item 1 opens a
     * one-to-one chat with serviceId.
     */
    public void alertShow(View view) {
        AlertView mAlertViewExt = new AlertView(null, null, "取消", null, new String[]{"电话联系", "在线聊天"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Here position is the sheet item index, and it hides the tab field of the same
                // name.
                if (position == 0) {
                    showDialogCall();
                } else if (position == 1) {
                    Log.e("qqqq", serviceId + "uu");
                    NimUIKit.startP2PSession(XunjiaDetailBjActivity.this, serviceId);
                }
            }
        });
        mAlertViewExt.show();
    }

    /**
     * Covers three cases. With no number, an information dialog is shown. With a single number
     * (phoneList null), that number is dialled. With several numbers, a single-choice list opens
     * at postel. ACTION_DIAL opens the dialer with the number filled in and does not place the
     * call itself.
     */
    private void showDialogCall() {
        if (TextUtils.isEmpty(bctel)) {
            new AlertDialog.Builder(XunjiaDetailBjActivity.this)
                    .setTitle("客服电话")
                    .setMessage("暂无客服电话")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else if (phoneList == null) {
            new AlertDialog.Builder(XunjiaDetailBjActivity.this)
                    .setTitle("客服电话")
                    .setMessage(bctel)
                    .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bctel));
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
        } else {
            new AlertDialog.Builder(XunjiaDetailBjActivity.this)
                    .setTitle("客服电话")
                    .setSingleChoiceItems(phoneList, postel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Remembers the choice, so Call dials it and the next dialog opens
                            // with it selected.
                            postel = which;
                        }
                    })
                    .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneList[postel]));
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
    /**
     * Gathers the AskReplyDetailTid of every checked offer across all replies. It wraps them with
     * askListTid and the stored credentials in XjAdddingsunBean and serialises that with Gson. The
     * JSON is POSTed with 10 s connect and write timeouts and a 20 s read timeout. The reply is
     * handed to parseJsonDataSave.
     */
    private void getAddDsdUrl() {
        mMyDialog.dialogShow();
        String urlPath = AppConfig.AddLossDetail;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();

        List<XjAdddingsunBean.AskReplyDetailTidsBean> list = new ArrayList<>();


        for (int i = 0; i < mAskReplyInfoBeans.size(); i++) {

            for (int j = 0; j < mAskReplyInfoBeans.get(i).getPartsInfo().size(); j++) {
                for (int k = 0; k < mAskReplyInfoBeans.get(i).getPartsInfo().get(j).getAskReplyDetailInfo().size(); k++) {
                    if (mAskReplyInfoBeans.get(i).getPartsInfo().get(j).getAskReplyDetailInfo().get(k).isPinzhiCheck()) {
                        list.add(new XjAdddingsunBean.AskReplyDetailTidsBean(mAskReplyInfoBeans.get(i).getPartsInfo().get(j).getAskReplyDetailInfo().get(k).getAskReplyDetailTid()));

                    }
                }
            }
        }
        XjAdddingsunBean mHPSSCancleBeans = new XjAdddingsunBean(askListTid, DataBase.getString("userTid"), DataBase.getString("userToken"), "Android", list);
        Gson gson = new Gson();
        String s = gson.toJson(mHPSSCancleBeans);
        Log.e("qqqq", gson.toJson(list));
        // FormBody inherits RequestBody.create, so the body is the raw JSON string with this media
        // type, not form-encoded fields.
        RequestBody Body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Request request = new Request.Builder()
                .url(urlPath)
                .post(Body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This callback runs on OkHttp's worker thread, and only timeouts and connection
                // errors get a toast.
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {//判断连接异常
                    SDToast.showToast("无网络连接");
                }
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Log.e("wwww", string.toString());
                parseJsonDataSave(string);
            }
        });
    }

    /**
     * On success, the server's message is shown and JudgeBjActivity opens with the returned
     * LossListTid and an adddsflag extra, while this screen stays open. A "return" status clears
     * the session and goes to the login screen. The dialog is dismissed after every status and
     * after a parse failure.
     */
    private void parseJsonDataSave(String string) {

        Gson gson = new Gson();
        try {
            final XjaddDsBean mAllCommentBean = gson.fromJson(string, XjaddDsBean.class);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (mAllCommentBean.getStatus()) {
                        case "success":
                            SDToast.showToast("" + mAllCommentBean.getMessage());
                            Intent intent = new Intent(XunjiaDetailBjActivity.this, JudgeBjActivity.class);
                            intent.putExtra("LossListTid", mAllCommentBean.getResult().getLossListTid());
                            intent.putExtra("adddsflag", "adddsflag");
                            startActivity(intent);
                            break;
                        case "fail":
                            SDToast.showToast("" + mAllCommentBean.getMessage());
                            break;
                        case "return":
                            if (!TextUtils.isEmpty(mAllCommentBean.getMessage())) {
                                SDToast.showToast("" + mAllCommentBean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(XunjiaDetailBjActivity.this);
                            finish();
                            break;
                        case "error":
                            SDToast.showToast("" + mAllCommentBean.getMessage());
                            break;
                        default:
                            SDToast.showToast("" + mAllCommentBean.getMessage());
                            break;
                    }
                    mMyDialog.dialogDismiss();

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

}
