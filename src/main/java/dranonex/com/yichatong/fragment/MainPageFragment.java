/*
 * Drives the home screen: a header background, a four-column grid of icons defined by the server,
 * an auto-playing banner and an expandable list of news groups, plus an SMS or WeChat share flow.
 * onCreateView binds the views, registers with EventBus and calls getUrlData. getUrlData POSTs the
 * stored user id and token to the news endpoint on an OkHttp worker thread, and parseJsonData then
 * rebuilds the views on the UI thread. Pull-to-refresh repeats the full load, while a sticky
 * "refresh_main" event reloads only the news list through getUrlDataForList and
 * parseJsonDataForList. Both paths share res, mNewsInfoBeans and the progress dialog, and the
 * parse and failure callbacks return early when getActivity() is null.
 */
package dranonex.com.yichatong.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.BindCodeActivity;
import dranonex.com.yichatong.activity.CheckActivity;
import dranonex.com.yichatong.activity.CheckCarActivity;
import dranonex.com.yichatong.activity.DdTsOwnerActivity;
import dranonex.com.yichatong.activity.EvaluateAllListActivity;
import dranonex.com.yichatong.activity.FindHelpWxActivity;
import dranonex.com.yichatong.activity.LoginActivity;
import dranonex.com.yichatong.activity.LossActivity;
import dranonex.com.yichatong.activity.SearchPriceActivity;
import dranonex.com.yichatong.activity.SettingActivity;
import dranonex.com.yichatong.activity.WebViewActivity;
import dranonex.com.yichatong.activity.WxListActivity;
import dranonex.com.yichatong.activity.XlclistActivity;
import dranonex.com.yichatong.activity.XunjiaAllListActivity;
import dranonex.com.yichatong.adapter.MainIconListAdapter;
import dranonex.com.yichatong.adapter.MainXBjiaExpandRvAdapter;
import dranonex.com.yichatong.bean.BaseBean;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.MainXunBaojiaBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.CustomeMovebutton;
import dranonex.com.yichatong.view.GlideImageLoader;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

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

public class MainPageFragment extends BaseFragment {
    @Bind(R.id.fmp_iv_main_img)
    ImageView mFmpIvMainImg;
    @Bind(R.id.fmp_iv_personinfo)
    ImageView mFmpIvPersoninfo;
    @Bind(R.id.fmp_ll_ts_owner)
    LinearLayout mFmpLlTsOwner;
    @Bind(R.id.fmp_share_mgj)
    LinearLayout mFmpShareMgj;
    @Bind(R.id.fmp_ll_xlc)
    LinearLayout mFmpLlXlc;
    @Bind(R.id.fmp_ll_4s)
    LinearLayout fmp_ll_4s;
    @Bind(R.id.fmp_ll_epc)
    LinearLayout mFmpLlEpc;
    @Bind(R.id.fmp_ll_oe)
    LinearLayout mFmpLlOe;
    @Bind(R.id.fmp_ll_shipei)
    LinearLayout mFmpLlShipei;
    @Bind(R.id.fmp_ll_shenhe)
    LinearLayout mFmpLlShenhe;
    @Bind(R.id.fmp_ll_baobiao)
    LinearLayout mFmpLlBaobiao;
    @Bind(R.id.fmp_ll_shuju)
    LinearLayout mFmpLlShuju;
    /**
     * Image carousel set up and started by getBanner from the response's imagesInfo.
     */
    @Bind(R.id.fmp_iv_share_mgj)
    Banner mFmpIvShareMgj;
    /**
     * Expandable news list. It is hidden, and fmp_iv_nodata shown instead, when a response has no
     * news groups.
     */
    @Bind(R.id.fmp_rv_baojia)
    RecyclerView mFmpRvBaojia;
    @Bind(R.id.fmp_iv_nodata)
    ImageView fmp_iv_nodata;
    /**
     * Apart from pull-to-refresh, this field serves as the test that the views still exist: the UI
     * runnables treat null as "view destroyed" and skip the rebuild.
     */
    @Bind(R.id.main_smart_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Icon grid, built in parseJsonData with four columns.
     */
    @Bind(R.id.main_rv_shang)
    RecyclerView main_rv_shang;
    @Bind(R.id.lay_laytop)
    LinearLayout layLaytop;


    /**
     * Replaced by a new adapter over res on each successful news response, rather than notified of
     * changes.
     */
    private MainXBjiaExpandRvAdapter mMianXBjiaExpandRvAdapter;
    /**
     * Flat list of group items handed to the expandable adapter; each entry is a NewsInfoBean
     * whose sub-items are NewsBean rows. It is cleared only when a response carries at least one
     * news group.
     */
    private List<MultiItemEntity> res = new ArrayList<>();
    /**
     * Copy of the last non-empty newsInfo list from the server. The grouping loops read from this
     * copy rather than from the response itself.
     */
    private List<MainXunBaojiaBean.ResultBean.NewsInfoBean> mNewsInfoBeans;
    /**
     * Progress dialog that getDelList shows before a reload. The response, failure and parse-error
     * paths dismiss it.
     */
    private MyDialog mMyDialog;
    /**
     * Floating button and the WindowManager it would be attached to. This class only removes it,
     * in onDestroyView and on an "exitSystem" event, and both places test the button for null
     * first.
     */
    private CustomeMovebutton CustomeMovebutton;
    private WindowManager wm;
    private WindowManager.LayoutParams wmParams;
    /**
     * Icon grid adapter, built over either the full icon list or the filtered copy, depending on
     * appClassifyCode.
     */
    private MainIconListAdapter mMainIconListAdapter;




    /**
     * Layout resource that onCreateView inflates.
     */
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_main_page;
    }

    /**
     * Empty; setup runs from onCreateView instead.
     */
    @Override
    protected void init() {

    }

    /**
     * The order matters. Views must be bound before initData touches refreshLayout, and EventBus
     * registration comes before the first load, so a sticky refresh event posted earlier is
     * delivered during register.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentResourseId(), container, false);
        ButterKnife.bind(this, view);
        // EventBus rejects a second registration of the same object with an exception, so
        // registration only happens when none is active.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        // A pull gesture repeats the full page load, icons and banner included. The callbacks end
        // the spinner with finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUrlData();
            }
        });
    }

    private void initData() {
        // Only pull-down refresh is enabled. The list has no paging, so load-more is turned off.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        // The dialog is created here but not shown by this first load; getDelList is the path that
        // shows it.
        mMyDialog = new MyDialog(getActivity());
        mNewsInfoBeans = new ArrayList<>();
        // First load. mNewsInfoBeans must already exist, because parseJsonData copies the news
        // groups into it.
        getUrlData();

    }

    /**
     * Full page load. It sets the header background, then POSTs the user credentials to
     * AppConfig.GetNewsList asynchronously and hands the raw reply to parseJsonData. It returns at
     * once; all view updates happen later, in the callbacks.
     */
    private void getUrlData() {
        String backgroundPic = DataBase.getString("backgroundPic");

        // A stored background URL is loaded with both Glide caches off, so a changed picture
        // appears on the next load. A failed download and a missing URL both fall back to the
        // bundled yichatong drawable.
        if (!TextUtils.isEmpty(backgroundPic)) {
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.yichatong);
            Glide.with(getActivity())
                    .load(backgroundPic)
                    .apply(options)
                    .into(mFmpIvMainImg);
        } else {
            mFmpIvMainImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.yichatong));
        }

        String url = AppConfig.GetNewsList;

        MediaType mediaType = MediaType.parse("application/json");
        // The request body is {userTid, userToken, app:"Android"}, read from local storage. A
        // JSONException only skips the remaining fields, and the request still goes out.
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");

        } catch (JSONException e) {
            e.printStackTrace();

        }

        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());

        // A new client per request, with a 10-second connect timeout and a 20-second read timeout;
        // a SocketTimeoutException from either one arrives in onFailure.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);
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

                // onFailure runs on an OkHttp worker thread. Only timeout and connection failures
                // show a toast; any other IOException just closes the dialog and the refresh
                // indicator, and only if the fragment is still attached.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMyDialog.dialogDismiss();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(500);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in string. onResponse also
                // receives non-2xx replies, which go to the parser like any other body.
                String string = response.body().string();
                Log.e("xunjiammmmm", string.toString());
                parseJsonData(string);
            }
        });
    }

    /**
     * Parses a GetNewsList reply on the calling worker thread and posts the whole view rebuild to
     * the UI thread. On "success" it rebuilds the icon grid, banner and news groups; error
     * statuses show toasts, and "return" logs the user out. After the switch, the dialog is
     * dismissed and the spinner stopped, whatever status came back.
     */
    private void parseJsonData(String string) {
        Gson gson = new Gson();
        try {
            // Gson returns null for an empty body. That case is turned into an exception, so the
            // catch block below does the UI cleanup.
            final MainXunBaojiaBean bean = gson.fromJson(string, MainXunBaojiaBean.class);
            if (bean == null) {
                throw new IllegalStateException("empty response");
            }
            // The fragment can be detached while the request is in flight. Without an activity
            // there is no way to reach the UI thread, so the result is dropped.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // refreshLayout is nulled by ButterKnife.unbind in onDestroyView, so null here
                    // means the views are gone; only the dialog is closed.
                    if (refreshLayout == null) {
                        mMyDialog.dialogDismiss();
                        return;
                    }
                    switch (bean.getStatus()) {

                        case "success":// 请求成功
                        {
                            // iconInfoBeans and iconInfo1 are the same list from the response. The
                            // first feeds the unfiltered adapter and the second is scanned for
                            // filtering.
                            final List<MainXunBaojiaBean.ResultBean.IconInfoBean> iconInfoBeans = bean.getResult().getIconInfo();

                            final List<MainXunBaojiaBean.ResultBean.NewsInfoBean> newsInfo = bean.getResult().getNewsInfo();
                            final List<MainXunBaojiaBean.ResultBean.ImagesInfoBean> imagesInfo = bean.getResult().getImagesInfo();
                            final List<MainXunBaojiaBean.ResultBean.IconInfoBean> iconInfo1 = bean.getResult().getIconInfo();
                            final List<MainXunBaojiaBean.ResultBean.IconInfoBean> mTempIconT2F = new ArrayList<>();

                            if (iconInfoBeans != null && iconInfoBeans.size() != 0) {
                                // For one particular appClassifyCode, the grid leaves out the icon
                                // whose title is "询价单" and whose flag is "AskList"; other codes
                                // show the server's list unchanged.
                                if ((DataBase.getString("appClassifyCode") != null) && ((DataBase.getString("appClassifyCode").equals("ChinaLife")))) {

                                    // Example: icons [Push, AskList titled "询价单", Repair] give
                                    // mTempIconT2F [Push, Repair]. An AskList icon with any other
                                    // title is kept.
                                    for (int k = 0; k < iconInfo1.size(); k++) {
                                        if ((iconInfo1.get(k).getTitle().equals("询价单")) && (iconInfo1.get(k).getFlag().equals("AskList"))) {
                                            // 询价单图标不显示
                                        } else {
                                            mTempIconT2F.add(iconInfo1.get(k));
                                        }
                                    }


                                    mMainIconListAdapter = new MainIconListAdapter(getActivity(), mTempIconT2F);
                                } else {
                                    mMainIconListAdapter = new MainIconListAdapter(getActivity(), iconInfoBeans);

                                }


                                // Four columns: ten icons are laid out as rows of 4, 4 and 2.
                                main_rv_shang.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                                main_rv_shang.setAdapter(mMainIconListAdapter);

                                // Click positions come from the adapter, which was built on one of
                                // the two lists. The handler below picks that same list, so a
                                // position maps to the tapped icon.
                                mMainIconListAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                                    @Override
                                    public void onItemClickListener(int position, View v) {

                                        // Icons with a null or empty flag do nothing when tapped.
                                        // With the filtered list, position 1 in the example above
                                        // is Repair, while the same index in the full list would
                                        // be the hidden AskList icon.
                                        if (!TextUtils.isEmpty((((DataBase.getString("appClassifyCode") != null) && (DataBase.getString("appClassifyCode").equals("ChinaLife"))) ? mTempIconT2F : iconInfoBeans).get(position).getFlag())) {

                                            if ((DataBase.getString("appClassifyCode") != null) && ((DataBase.getString("appClassifyCode").equals("ChinaLife")))) {
                                                // Each flag opens one screen, and a flag not listed
                                                // here does nothing. The filtered list can only hold
                                                // an AskList icon with a different title, so the
                                                // AskList case in this branch fires only for such
                                                // icons.
                                                switch (mTempIconT2F.get(position).getFlag()) {
                                                    case "Push": {
                                                        Intent intent = new Intent(getContext(), DdTsOwnerActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                                    case "Repair": {
                                                        Intent intent = new Intent(getContext(), XlclistActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                                    case "Inquire": {
                                                        Intent intent = new Intent(getContext(), SearchPriceActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                                    case "AskList": {
                                                        Intent intent = new Intent(getContext(), XunjiaAllListActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                                    case "LossList": {
                                                        // A loss list opens LossActivity only when the
                                                        // stored lossScheme is exactly "6"; null, empty or
                                                        // any other value opens EvaluateAllListActivity.
                                                        if ((DataBase.getString("lossScheme") != null) && (!DataBase.getString("lossScheme").equals("")) && (DataBase.getString("lossScheme").equals("6"))) {
                                                            Intent intent = new Intent(getContext(), LossActivity.class);
                                                            startActivity(intent);
                                                        } else {
                                                            Intent intent = new Intent(getContext(), EvaluateAllListActivity.class);
                                                            startActivity(intent);
                                                        }
                                                    }
                                                    break;
                                                    case "OutRepairList": {
                                                        Intent intent = new Intent(getContext(), WxListActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                                    case "AddOutRepair": {
                                                        Intent intent = new Intent(getContext(), FindHelpWxActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                                    case "UniqueCode": {
                                                        Intent intent = new Intent(getContext(), BindCodeActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                                    // Share opens the same SMS/WeChat chooser as the
                                                    // fmp_share_mgj tile on the page.
                                                    case "Share":
                                                        alertShow();     //调起分享
                                                        break;
                                                    case "checkcar":
                                                        LogUtil.e("---------验车", "----------大地验车");
                                                        Intent intent = new Intent(getContext(), CheckCarActivity.class);
                                                        startActivity(intent);
                                                        break;
                                                }
                                            } else {
                                                // The unfiltered branch maps the same flags to the
                                                // same screens, indexing iconInfoBeans directly.
                                                switch (iconInfoBeans.get(position).getFlag()) {

                                                    case "Push": {
                                                        Intent intent = new Intent(getContext(), DdTsOwnerActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                                    case "Repair": {
                                                        Intent intent = new Intent(getContext(), XlclistActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                                    case "Inquire": {
                                                        Intent intent = new Intent(getContext(), SearchPriceActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                                    case "AskList": {
                                                        Intent intent = new Intent(getContext(), XunjiaAllListActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                                    case "LossList": {
                                                        if ((DataBase.getString("lossScheme") != null) && (!DataBase.getString("lossScheme").equals("")) && (DataBase.getString("lossScheme").equals("6"))) {
                                                            Intent intent = new Intent(getContext(), LossActivity.class);
                                                            startActivity(intent);
                                                        } else {
                                                            Intent intent = new Intent(getContext(), EvaluateAllListActivity.class);
                                                            startActivity(intent);
                                                        }
                                                    }
                                                    break;
                                                    case "OutRepairList": {
                                                        Intent intent = new Intent(getContext(), WxListActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                                    case "AddOutRepair": {
                                                        Intent intent = new Intent(getContext(), FindHelpWxActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                                    case "UniqueCode": {
                                                        Intent intent = new Intent(getContext(), BindCodeActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                                    case "Share":
                                                        alertShow();     //调起分享
                                                        break;
                                                    case "checkcar":
                                                        LogUtil.e("---------验车", "----------大地验车");
                                                        Intent intent = new Intent(getContext(), CheckCarActivity.class);
                                                        startActivity(intent);
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                });
                            }

                            // The banner is rebuilt on every success, with an empty image list
                            // when imagesInfo is null or empty.
                            getBanner(imagesInfo);

                            // Only a non-empty news list replaces mNewsInfoBeans and empties res.
                            // Otherwise the list view is hidden and the image at the
                            // server-supplied imagUrl is shown in its place, fetched without
                            // caching.
                            if (newsInfo != null && newsInfo.size() != 0) {
                                res.clear();
                                mNewsInfoBeans.clear();
                                mNewsInfoBeans.addAll(newsInfo);
                                mFmpRvBaojia.setVisibility(View.VISIBLE);
                                fmp_iv_nodata.setVisibility(View.GONE);
                            } else {
                                String imagUrl = bean.getResult().getImagUrl();
                                mFmpRvBaojia.setVisibility(View.GONE);
                                fmp_iv_nodata.setVisibility(View.VISIBLE);

                                RequestOptions options = new RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                                Glide.with(getActivity())
                                        .load(imagUrl)
                                        .apply(options)
                                        .into(fmp_iv_nodata);
                            }
                            // The same appClassifyCode test as for the icons decides whether
                            // groups of type "askList" are left out.
                            if ((DataBase.getString("appClassifyCode") != null) && ((DataBase.getString("appClassifyCode").equals("ChinaLife")))) {
                                for (int i = 0; i < mNewsInfoBeans.size(); i++) {
                                    // Example: groups of type askList (3 news) and of another type
                                    // (2 news) yield a single group in res with 2 sub-items.
                                    if (!mNewsInfoBeans.get(i).getType().equals("askList")) {   //去掉询价单的显示

                                        final MainXunBaojiaBean.ResultBean.NewsInfoBean newsInfoBean =
                                                new MainXunBaojiaBean.ResultBean.NewsInfoBean(mNewsInfoBeans.get(i).getType(), mNewsInfoBeans.get(i).getNewsName());
                                        // Each news entry is copied field by field into a new
                                        // NewsBean and attached with addSubItem. This is what lets
                                        // the expandable adapter show it as a child row of the
                                        // group.
                                        for (int j = 0; j < mNewsInfoBeans.get(i).getNews().size(); j++) {
                                            newsInfoBean.addSubItem(new MainXunBaojiaBean.ResultBean.NewsInfoBean.
                                                    NewsBean(mNewsInfoBeans.get(i).getNews().get(j).getNewsTid(),
                                                    mNewsInfoBeans.get(i).getNews().get(j).getVehicleName(),
                                                    mNewsInfoBeans.get(i).getNews().get(j).getStatusName(),
                                                    mNewsInfoBeans.get(i).getNews().get(j).getNewsStatus(),
                                                    mNewsInfoBeans.get(i).getNews().get(j).getCreateDate(),
                                                    mNewsInfoBeans.get(i).getNews().get(j).getType(),
                                                    mNewsInfoBeans.get(i).getNews().get(j).getLossStatus()));
                                        }
                                        res.add(newsInfoBean);
                                    }
                                }
                            } else {
                                for (int i = 0; i < mNewsInfoBeans.size(); i++) {
                                    final MainXunBaojiaBean.ResultBean.NewsInfoBean newsInfoBean = new MainXunBaojiaBean.ResultBean.NewsInfoBean(mNewsInfoBeans.get(i).getType(), mNewsInfoBeans.get(i).getNewsName());
                                    for (int j = 0; j < mNewsInfoBeans.get(i).getNews().size(); j++) {
                                        newsInfoBean.addSubItem(new MainXunBaojiaBean.ResultBean.NewsInfoBean.NewsBean(mNewsInfoBeans.get(i).getNews().get(j).getNewsTid(),
                                                mNewsInfoBeans.get(i).getNews().get(j).getVehicleName(),
                                                mNewsInfoBeans.get(i).getNews().get(j).getStatusName(),
                                                mNewsInfoBeans.get(i).getNews().get(j).getNewsStatus(),
                                                mNewsInfoBeans.get(i).getNews().get(j).getCreateDate(),
                                                mNewsInfoBeans.get(i).getNews().get(j).getType(),
                                                mNewsInfoBeans.get(i).getNews().get(j).getLossStatus()));

                                    }
                                    res.add(newsInfoBean);
                                }
                            }
                            // A new adapter and layout manager are set each time, instead of
                            // updating the old adapter.
                            mMianXBjiaExpandRvAdapter = new MainXBjiaExpandRvAdapter(getActivity(), res);

                            mFmpRvBaojia.setLayoutManager(new LinearLayoutManager(getActivity()));
                            mFmpRvBaojia.setAdapter(mMianXBjiaExpandRvAdapter);
                            // Groups are expanded right after the adapter is attached, so the
                            // sub-items show without a tap.
                            mMianXBjiaExpandRvAdapter.expandAll();
                            break;
                        }

                        // Both error and fail show the server's message and leave the current page
                        // content in place.
                        case "error":
                        case "fail":
                            SDToast.showToast("" + bean.getMessage());
                            break;
                        // "return" marks the session as invalid. The server's message, or "登录失效"
                        // when it has none, is shown; stored user info is cleared; the login
                        // screen is started; and the host activity is finished.
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) SDToast.showToast("" + bean.getMessage());
                            else SDToast.showToast("登录失效");
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(getActivity());
                            getActivity().finish();
                            break;
                        default: {
                            SDToast.showToast("" + bean.getMessage());
                        }
                        break;
                    }
                    // Runs after every status, including return, so the dialog and the spinner
                    // close after a reply whatever its status. finishRefresh(500) ends the spinner
                    // half a second later.
                    mMyDialog.dialogDismiss();
                    refreshLayout.finishRefresh(500);
                }
            });

        } catch (Exception e) {
            // A parse failure or the empty-body case above ends up here. No toast is shown; only
            // the dialog and the spinner are closed.
            e.printStackTrace();
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMyDialog.dialogDismiss();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(500);
                    }
                }
            });
        }
    }

    /**
     * Event-driven counterpart of parseJsonData, with the same status handling and news grouping.
     * The icon grid and banner are left as they were; the icon and image lists are read from the
     * reply without being applied.
     */
    private void parseJsonDataForList(String jsonStr) {
        Gson gson = new Gson();
        try {
            final MainXunBaojiaBean bean = gson.fromJson(jsonStr, MainXunBaojiaBean.class);
            if (bean == null) {
                throw new IllegalStateException("empty response");
            }
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout == null) {
                        mMyDialog.dialogDismiss();
                        return;
                    }
                    switch (bean.getStatus()) {

                        case "success":// 请求成功
                        {
                            final List<MainXunBaojiaBean.ResultBean.IconInfoBean> iconInfoBeans = bean.getResult().getIconInfo();
                            final List<MainXunBaojiaBean.ResultBean.NewsInfoBean> newsInfo = bean.getResult().getNewsInfo();
                            final List<MainXunBaojiaBean.ResultBean.ImagesInfoBean> imagesInfo = bean.getResult().getImagesInfo();

                            if (newsInfo != null && newsInfo.size() != 0) {
                                res.clear();
                                mNewsInfoBeans.clear();
                                mNewsInfoBeans.addAll(newsInfo);
                                mFmpRvBaojia.setVisibility(View.VISIBLE);
                                fmp_iv_nodata.setVisibility(View.GONE);
                            } else {
                                String imagUrl = bean.getResult().getImagUrl();

                                mFmpRvBaojia.setVisibility(View.GONE);
                                fmp_iv_nodata.setVisibility(View.VISIBLE);
                                RequestOptions options = new RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                                Glide.with(getActivity())
                                        .load(imagUrl)
                                        .apply(options)
                                        .into(fmp_iv_nodata);
                            }
                            if ((DataBase.getString("appClassifyCode") != null) && ((DataBase.getString("appClassifyCode").equals("ChinaLife")))) {
                                for (int i = 0; i < mNewsInfoBeans.size(); i++) {
                                    if (!mNewsInfoBeans.get(i).getType().equals("askList")) {   //去掉询价单的显示

                                        final MainXunBaojiaBean.ResultBean.NewsInfoBean newsInfoBean =
                                                new MainXunBaojiaBean.ResultBean.NewsInfoBean(mNewsInfoBeans.get(i).getType(), mNewsInfoBeans.get(i).getNewsName());
                                        for (int j = 0; j < mNewsInfoBeans.get(i).getNews().size(); j++) {
                                            newsInfoBean.addSubItem(new MainXunBaojiaBean.ResultBean.NewsInfoBean.
                                                    NewsBean(mNewsInfoBeans.get(i).getNews().get(j).getNewsTid(),
                                                    mNewsInfoBeans.get(i).getNews().get(j).getVehicleName(),
                                                    mNewsInfoBeans.get(i).getNews().get(j).getStatusName(),
                                                    mNewsInfoBeans.get(i).getNews().get(j).getNewsStatus(),
                                                    mNewsInfoBeans.get(i).getNews().get(j).getCreateDate(),
                                                    mNewsInfoBeans.get(i).getNews().get(j).getType(),
                                                    mNewsInfoBeans.get(i).getNews().get(j).getLossStatus()));
                                        }
                                        res.add(newsInfoBean);
                                    }
                                }
                            } else {
                                for (int i = 0; i < mNewsInfoBeans.size(); i++) {
                                    final MainXunBaojiaBean.ResultBean.NewsInfoBean newsInfoBean = new MainXunBaojiaBean.ResultBean.NewsInfoBean(mNewsInfoBeans.get(i).getType(), mNewsInfoBeans.get(i).getNewsName());
                                    for (int j = 0; j < mNewsInfoBeans.get(i).getNews().size(); j++) {
                                        newsInfoBean.addSubItem(new MainXunBaojiaBean.ResultBean.NewsInfoBean.NewsBean(mNewsInfoBeans.get(i).getNews().get(j).getNewsTid(),
                                                mNewsInfoBeans.get(i).getNews().get(j).getVehicleName(),
                                                mNewsInfoBeans.get(i).getNews().get(j).getStatusName(),
                                                mNewsInfoBeans.get(i).getNews().get(j).getNewsStatus(),
                                                mNewsInfoBeans.get(i).getNews().get(j).getCreateDate(),
                                                mNewsInfoBeans.get(i).getNews().get(j).getType(),
                                                mNewsInfoBeans.get(i).getNews().get(j).getLossStatus()));

                                    }
                                    res.add(newsInfoBean);
                                }
                            }
                            mMianXBjiaExpandRvAdapter = new MainXBjiaExpandRvAdapter(getActivity(), res);

                            mFmpRvBaojia.setLayoutManager(new LinearLayoutManager(getActivity()));
                            mFmpRvBaojia.setAdapter(mMianXBjiaExpandRvAdapter);
                            mMianXBjiaExpandRvAdapter.expandAll();
                            break;
                        }

                        case "error":
                        case "fail":
                            SDToast.showToast("" + bean.getMessage());
                            break;
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) SDToast.showToast("" + bean.getMessage());
                            else SDToast.showToast("登录失效");
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(getActivity());
                            getActivity().finish();
                            break;
                        default: {
                            SDToast.showToast("" + bean.getMessage());
                        }
                        break;
                    }
                    // Closes the dialog that getDelList showed before this reload.
                    mMyDialog.dialogDismiss();
                    refreshLayout.finishRefresh(500);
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
                    mMyDialog.dialogDismiss();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(500);
                    }
                }
            });
        }
    }

    /**
     * Banner的使用*/
    private void getBanner(final List<MainXunBaojiaBean.ResultBean.ImagesInfoBean> imagesInfoBeans) {
        // Collects one URL per banner entry. A null or empty imagesInfo leaves the list empty, and
        // the banner still starts.
        List<String> list = new ArrayList<>();   //imagePath
        if (imagesInfoBeans != null && imagesInfoBeans.size() != 0) {
            for (int i = 0; i < imagesInfoBeans.size(); i++) {
                list.add(imagesInfoBeans.get(i).getImageUrl());
            }
        }

        // The settings are applied before start(): circle indicators on the right, the default
        // transition, and auto-play with a page delay of 2000 ms.
        mFmpIvShareMgj.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mFmpIvShareMgj.setImageLoader(new GlideImageLoader());
        mFmpIvShareMgj.setImages(list);
        mFmpIvShareMgj.setBannerAnimation(Transformer.Default);
        mFmpIvShareMgj.isAutoPlay(true);
        mFmpIvShareMgj.setDelayTime(2000);
        mFmpIvShareMgj.setIndicatorGravity(BannerConfig.RIGHT);   //设置指示器居右
        mFmpIvShareMgj.start();
        mFmpIvShareMgj.setOnBannerListener(new OnBannerListener() {      //设置点击事件
            @Override
            public void OnBannerClick(int position) {
                // Positions index imagesInfoBeans in the same order the URL list was built. An
                // entry with an empty link does not react; otherwise WebViewActivity opens with
                // the link in "loadweburl" and an empty "flagweb".
                if (imagesInfoBeans != null && imagesInfoBeans.size() != 0) {
                    if (!TextUtils.isEmpty(imagesInfoBeans.get(position).getLink())) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class); //从banner跳转活动
                        intent.putExtra("loadweburl", imagesInfoBeans.get(position).getLink());
                        intent.putExtra("flagweb", "");
                        startActivity(intent);
                    }

                }

            }
        });
    }

    /**
     * Sticky subscriber on the main thread, so the most recent EventMsg posted before registration
     * is delivered as soon as onCreateView registers. Both subscribers in this class receive every
     * EventMsg and act only on their own text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDelList(EventMsg msg) {
        if (!TextUtils.isEmpty(msg.getMsg()) && msg.getMsg().equals("refresh_main")) {
            // Handler() binds to the main looper because this method runs on the main thread.
            // After 200 ms the dialog is shown and only the news list is reloaded.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mMyDialog.dialogShow();
                    getUrlDataForList();

                }
            }, 200);
        }
    }

    /**
     * Same request as getUrlData, header background reload included, but the reply goes to
     * parseJsonDataForList. Its failure callback closes only the dialog, because pull-to-refresh
     * does not start this path.
     */
    private void getUrlDataForList() {
        String backgroundPic = DataBase.getString("backgroundPic");

        if (!TextUtils.isEmpty(backgroundPic)) {
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.yichatong);
            Glide.with(getActivity())
                    .load(backgroundPic)
                    .apply(options)
                    .into(mFmpIvMainImg);
        } else {
            mFmpIvMainImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.yichatong));
        }

        String url = AppConfig.GetNewsList;

        MediaType mediaType = MediaType.parse("application/json");
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");

        } catch (JSONException e) {
            e.printStackTrace();

        }

        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);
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

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMyDialog.dialogDismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once and passed on, non-2xx replies included.
                String string = response.body().string();
                Log.e("xunjiammmmm", string.toString());
                parseJsonDataForList(string);
            }
        });
    }

    /**
     * Teardown order: super first, then unbind, which nulls the view fields that in-flight
     * callbacks test, then EventBus unregister, so no event reaches this instance while it has no
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        //若使用的EventBus，需要在在关闭的地方注销：
        EventBus.getDefault().unregister(this);
        //关闭时悬浮框也关闭
        if (CustomeMovebutton != null) {
            // The button is removed from the window through wm and the reference dropped, so a
            // second teardown skips it.
            wm.removeView(CustomeMovebutton);
            CustomeMovebutton = null;
        }
    }

    /**
     * On "exitSystem", clears the stored serviceisTrue flag and removes the floating button, but
     * only when a button exists; without one, nothing changes, not even the flag.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getexitSystem(EventMsg msg) {
        if (!TextUtils.isEmpty(msg.getMsg()) && msg.getMsg().equals("exitSystem")) {
            if (CustomeMovebutton != null) {
                DataBase.saveBoolean("serviceisTrue", false);
                wm.removeView(CustomeMovebutton);
                CustomeMovebutton = null;
            }
        }
    }


    private void initContact() {
    }

    /**
     * Only six of the fourteen listed ids have a case. Taps on the others, including the
     * background image and the banner, end in default.
     */
    @OnClick({R.id.fmp_iv_main_img, R.id.fmp_iv_personinfo, R.id.fmp_ll_4s, R.id.fmp_ll_ts_owner, R.id.fmp_share_mgj, R.id.fmp_ll_xlc,
            R.id.fmp_ll_epc, R.id.fmp_ll_oe, R.id.fmp_ll_shipei, R.id.fmp_ll_shenhe,
            R.id.fmp_ll_baobiao, R.id.fmp_ll_shuju, R.id.fmp_iv_share_mgj, R.id.fmp_rv_baojia})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.fmp_iv_personinfo:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            // The fmp_ll_4s tile opens the price search screen, the same one the "Inquire" icon
            // opens.
            case R.id.fmp_ll_4s:
                startActivity(new Intent(getContext(), SearchPriceActivity.class));
                break;
            case R.id.fmp_ll_shenhe:
                startActivity(new Intent(getActivity(), CheckActivity.class));
                break;
            case R.id.fmp_ll_ts_owner:
                startActivity(new Intent(getContext(), DdTsOwnerActivity.class));
                break;
            case R.id.fmp_ll_xlc:
                startActivity(new Intent(getContext(), XlclistActivity.class));
                break;
            case R.id.fmp_share_mgj: //分享买个件
                alertShow();
                break;
            default:
                break;
        }
    }

    /**
     * 弹出分享方式选择
     */
    public void alertShow() {
        // Action sheet with a cancel button and two items: position 0 is the SMS share and
        // position 1 the WeChat share; any other position does nothing.
        new AlertView(null, null, "取消", null, new String[]{"短信分享网址", "微信分享网址"}, getActivity(), AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alert_edit();
                } else if (position == 1) {
                    // The WeChat share records the share with an empty phone and type "2", then
                    // opens the share panel at once. The record request and the share run
                    // independently, so a failed record does not stop the share.
                    getUrlTsMGJ("", "2");
                    shareInfo();
                }
            }
        }).show();
    }

    /**
     * 自定义对话框，输入手机号后发送短信分享
     */
    public void alert_edit() {
        // Builds a custom phone-number dialog. Confirm checks the input before starting the SMS
        // share request; cancel only closes the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog); //自定义对话框
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.inputphonemgj, null);
        TextView be_tv_message = (TextView) layout.findViewById(R.id.input_tv_message);
        TextView mBe_tv_quxiao = (TextView) layout.findViewById(R.id.input_tv_quxiao);
        final EditText be_inputNum = (EditText) layout.findViewById(R.id.inputNum);
        TextView be_tv_confirm = (TextView) layout.findViewById(R.id.input_tv_confirm);
        be_tv_message.setText("将发送短信下载买个件");
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(layout); //自定义布局应该在这里添加，要在dialog.show()的后面
        dialog.getWindow().setGravity(Gravity.CENTER); //可以设置显示的位置
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//使输入框显示
        be_tv_confirm.setOnClickListener(new View.OnClickListener() { //设置确定按钮
            @Override
            public void onClick(View v) {
                // trim removes only the outer spaces. Empty input and any length other than 11 are
                // rejected with a toast and the dialog stays open; "12345", for example, fails on
                // length. Only the character count is checked.
                String percent = be_inputNum.getText().toString().trim();
                if (percent.equals("")) {
                    SDToast.showToast("请输入联系方式");
                    return;
                }
                if (percent.length() != 11) {
                    SDToast.showToast("请输入正确的手机号");
                    return;
                } else {
                    dialog.dismiss();
                    getUrlTsMGJ(percent, "1");
                }
            }
        });
        mBe_tv_quxiao.setOnClickListener(new View.OnClickListener() { //点击取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    // --------------------------------------分享-------------------------------------------------


    private void getUrlTsMGJ(String percent, final String percentTwo) {

        // Records a share by POSTing sharePhone and shareType, with the user's credentials, to
        // AppConfig.AddShareEcap. percentTwo is carried into the callback, so the reply handler
        // knows which kind of share it was.
        String url = AppConfig.AddShareEcap;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("sharePhone", percent);
            jsonObject.put("shareType", percentTwo);   //1 表示短信  2 表示微信

            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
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

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure only closes the dialog; sharing involves no refresh spinner.
                        if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Log.e("wwww", string.toString());
                parseJsonDataMgj(string, percentTwo);
            }
        });
    }

    /**
     * Parses the share-record reply into BaseBean and reports on the UI thread. Only an SMS share
     * (flag "1") confirms success with a toast; WeChat results are reported by shareListener from
     * the share panel.
     */
    private void parseJsonDataMgj(String string, final String flag) {

        Gson gson = new Gson();
        try {
            final BaseBean bean = gson.fromJson(string, BaseBean.class);
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":// 请求成功
                            if (flag.equals("1")) {
                                SDToast.showToast("短信已发送，请注意查收");
                            }

                            break;

                        case "error":
                        case "fail":
                            SDToast.showToast("" + bean.getMessage());

                            break;
                        // Same session-expiry handling as the news parsers: toast, clear user
                        // info, open login, finish the activity.
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) SDToast.showToast("" + bean.getMessage());
                            else SDToast.showToast("登录失效");
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(getActivity());
                            getActivity().finish();
                            break;
                        default: {
                            SDToast.showToast("" + bean.getMessage());
                        }
                        break;
                    }
                    mMyDialog.dialogDismiss();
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

                    // Any parse failure shows "服务器异常", unlike the news parsers, which fail without
                    // a toast.
                    SDToast.showToast("服务器异常");

                    mMyDialog.dialogDismiss();
                }
            });
        }

    }


    //友盟微信分享
    private UMShareListener shareListener = new UMShareListener() {
        // onStart and onCancel do nothing; only a finished or failed share shows a toast.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            SDToast.showToast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SDToast.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    //微信分享网页
    private void shareInfo() {
        // Shares the web page at AppConfig.BASE_URL2 + "/web_share/index.html", with the launcher
        // icon as thumbnail and the same text as title and description.
        UMImage thumb = new UMImage(getActivity(), R.mipmap.ic_launcher_mgj);
        String url = AppConfig.BASE_URL2 + "/web_share/index.html";
        UMWeb web = new UMWeb(url);
        web.setTitle("分享买个件");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("分享买个件");//描述
        // The share panel offers WeChat, WeChat Moments, QQ and QZone, and the results arrive at
        // shareListener.
        new ShareAction(getActivity()).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }
}
