/*
 * Shows one damage-assessment order and lets the user edit parts of it, withdraw it, open related
 * screens and share it. The order id comes from the "tid" extra or, if that is empty, from the
 * QueryLossBean in the "extra" extra. getData is the central refresh: it rebuilds the part list,
 * plan list, part grid, photo grid, the four collapsible sections and the bottom buttons from the
 * server response. Quantity changes, deletions and withdrawal call getData again after the server
 * confirms them. onCreate also starts two one-off requests: one fills the per-part RecyclerView,
 * and one fetches the quote link used for sharing. mMyDialog is shown before requests and
 * dismissed from their callbacks.
 */
package dranonex.com.yichatong.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.JudgeDetailAdapter;
import dranonex.com.yichatong.adapter.LossDetailListItemAdapter;
import dranonex.com.yichatong.adapter.LossDetailPartInfoGvAdapter;
import dranonex.com.yichatong.adapter.LossDetailPlanItemAdapter;
import dranonex.com.yichatong.adapter.PictureAdapter;
import dranonex.com.yichatong.bean.BaseBean;
import dranonex.com.yichatong.bean.ChangeQualityResponseBean;
import dranonex.com.yichatong.bean.JudgeDetailBean;
import dranonex.com.yichatong.bean.LossDetailBean;
import dranonex.com.yichatong.bean.QueryLossBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.http.OkHttpUtils;
import dranonex.com.yichatong.http.callback.StringCallback;
import dranonex.com.yichatong.listener.LossDetailListItemClickObserver;
import dranonex.com.yichatong.listener.LossGvItemClickObserver;
import dranonex.com.yichatong.listener.LossListPlanItemClickObserver;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.CusScrollview;
import dranonex.com.yichatong.utils.GsonUtil;
import dranonex.com.yichatong.utils.LoadingUtilsDemo;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.utils.ToastUtil;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.view.MyFloatActionButton;
import dranonex.com.yichatong.view.MyListview;
import dranonex.com.yichatong.widget.MyDialog;
import dranonex.com.yichatong.widget.MyGridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.luck.picture.lib.ui.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查勘定损详情
 */
public class LossDetailConfirmActivity extends BaseActivity implements LossDetailListItemClickObserver, CusScrollview.OnScrollChangeListener, LossGvItemClickObserver,LossListPlanItemClickObserver {
    private static final int ORING_INFO = 1002;
    /**
     * Title bar; its title is the "vname" extra or the vehicle name from the passed bean.
     */
    @Bind(R.id.hb_fh)
    HeaderBar hbFh;
    /**
     * Part list. Its touch listener consumes touches, so the list itself does not react to drags
     * and scrolling is left to the outer scroll view.
     */
    @Bind(R.id.lv)
    MyListview lv;
    /**
     * Plan list, built from the same LossDetailBean as the part list. It gets the same
     * touch-consuming listener.
     */
    @Bind(R.id.lv_plan)
    MyListview lvPlan;
    @Bind(R.id.tv_all_count)
    TextView tvAllCount;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    /**
     * Shown only when the server's button list has a visible button whose name contains the
     * quality keyword; see setLayBottomBtn.
     */
    @Bind(R.id.tv_bottom_change_qua)
    TextView tvBottomChangeQua;
    /**
     * One button used for two server buttons. setLayBottomBtn picks its label and visibility, but
     * any tap always goes to getXlcData.
     */
    @Bind(R.id.tv_bottom_xlc)
    TextView tvBottomXlc;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    /**
     * Outer scroll container. The activity receives its scroll callbacks, and getScrollViewBitmap
     * draws it into a shared image.
     */
    @Bind(R.id.scroll)
    CusScrollview scroll;
    @Bind(R.id.v_v)
    LinearLayout vV;
    @Bind(R.id.tv_lay_up_car_info)
    TextView tvLayUpCarInfo;
    @Bind(R.id.tv_lay_up_car_fix_info)
    TextView tvLayUpCarFixInfo;
    @Bind(R.id.tv_lay_up_car_part_info)
    TextView tvLayUpCarPartInfo;
    @Bind(R.id.tv_lay_up_car_price_info)
    TextView tvLayUpCarPriceInfo;
    @Bind(R.id.car_info_type)
    TextView carInfoType;
    @Bind(R.id.car_info_vin)
    TextView carInfoVin;
    @Bind(R.id.car_info_lic)
    TextView carInfoLic;
    @Bind(R.id.workjobs_addpicture_gv)
    GridView workjobsAddpictureGv;
    /**
     * The four section bodies lay1 to lay4 are opened and closed by the four header tabs; at most
     * one is visible after a tab tap.
     */
    @Bind(R.id.lay_1)
    LinearLayout lay1;
    @Bind(R.id.fix_info_bzh)
    TextView fixInfoBzh;
    @Bind(R.id.fix_info_name)
    TextView fixInfoName;
    @Bind(R.id.fix_info_user_name)
    TextView fixInfoUserName;
    /**
     * Shows the repair contact value from getRepairUserName. Tapping it offers to dial that same
     * value.
     */
    @Bind(R.id.fix_info_user_tel)
    TextView fixInfoUserTel;
    @Bind(R.id.lay_2)
    LinearLayout lay2;
    @Bind(R.id.lay3_partinfo_gv)
    MyGridView lay3PartinfoGv;
    @Bind(R.id.lay_3)
    LinearLayout lay3;
    @Bind(R.id.lay_4)
    LinearLayout lay4;
    @Bind(R.id.price_num)
    TextView priceNum;
    @Bind(R.id.price_money_all)
    TextView priceMoneyAll;
    @Bind(R.id.price_money_all_all)
    TextView priceMoneyAllAll;

    /**
     * Filled by parseJsonData with one row per inspection entry, independent of getData.
     */
    @Bind(R.id.judge_detail_rv_pj)
    RecyclerView mJudgeDetailRvPj;
    @Bind(R.id.tv_yanjianinfo)
    TextView tvYanjianinfo;

    @Bind(R.id.xunjia_iv_shuoming)
    ImageView xunjiaIvShuoming;
    @Bind(R.id.xunjia_ll_shuoming)
    LinearLayout xunjiaLlShuoming;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.judge_fab)
    MyFloatActionButton judgeFab;
    @Bind(R.id.tv_copy_lr)
    TextView tvCopyLr;
    @Bind(R.id.tv_copy_dsje)
    TextView tvCopyDsje;

    /**
     * List, plan and grid adapters are rebuilt on each successful getData, so references kept from
     * an earlier load go stale after a refresh.
     */
    private LossDetailListItemAdapter lossDetailListItemAdapter;
    private LossDetailPlanItemAdapter lossDetailPlanItemAdapter;
    private LossDetailPartInfoGvAdapter lossDetailPartInfoGvAdapter;
    /**
     * Last loaded order. The item callbacks index its parts by list position, so they rely on the
     * list and this bean coming from the same load.
     */
    private LossDetailBean lossDetailBean;
    /**
     * Passed unchanged to the picture preview screen as its "function_config" extra.
     */
    private FunctionConfig config = new FunctionConfig();

    private PictureAdapter pictureAdapter;
    private QueryLossBean.DataBean queryLossBean;
    /**
     * Order id from the "tid" extra. A non-empty value takes precedence over lossListTid wherever
     * both are checked.
     */
    private String mTid = "";
    private String vname = "";

    private MyDialog mMyDialog;

    /**
     * Index 0 to 3 of the header tab tapped last.
     */
    private int curLayTab = 0;//当前在哪个大TAB

    /**
     * These counters go up by one on each tap of the matching header tab.
     */
    private int curLayTabCarInfo = 0;//当前车辆信息
    private int curLayTabCarFixInfo = 0;//当前修理信息
    private int curLayTabCarPartInfo = 0;//当前定损信息
    private int curLayTabCarPriceInfo = 0;//当前报价信息

    /**
     * One "0"/"1" flag per section, indexed like the tabs. Opening a section sets its flag to "1"
     * and the other three to "0", so at most one is "1".
     */
    private List<String> layTab = new ArrayList<>();

    /**
     * Set only on the path that reads the "extra" bean; it stays null when the "tid" extra is
     * used.
     */
    private String lossListTid;
    private int curYanjianTab = 0;
    /**
     * Set to true by the scroll callbacks.
     */
    private boolean isCanScroll = false;

    private JudgeDetailAdapter mJudgeDetailAdapter;

    /**
     * 弹窗
     */
    private static final int DIALOG_STR = 1;
    /**
     * Message codes that MyHandler maps to showing or dismissing the shared loading indicator.
     */
    private static final int DIALOG_DIS_STR = 2;
    /**
     * Created on the main thread at the end of onCreate, so its posts run on the main looper;
     * getScrollViewBitmap uses it to get back to the UI thread.
     */
    private MyHandler mMyHandler;
    private class MyHandler extends Handler {
        /**
         * Held weakly so a pending message does not keep a finished activity reachable; messages
         * are ignored once it has been collected.
         */
        private WeakReference<Activity> reference;
        private MyHandler(Activity activity) {
            this.reference = new WeakReference<Activity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            Activity activity = reference.get();
            if (activity != null) {
                switch (msg.what) {
                    case DIALOG_STR:
                        LoadingUtilsDemo.beginLoading(LossDetailConfirmActivity.this);
                        break;
                    case DIALOG_DIS_STR:
                        LoadingUtilsDemo.dismissLoading();
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // it.
        setContentView(R.layout.activity_loss_confirm_detail);
        ButterKnife.bind(this);

        mTid = getIntent().getStringExtra("tid");
        vname = getIntent().getStringExtra("vname");
        // The dialog stays up until the first getData or getUrlData callback dismisses it.
        mMyDialog = new MyDialog(LossDetailConfirmActivity.this);
        mMyDialog.dialogShow();

        // Four flags, all "0", so every section starts closed as far as the tab logic is
        // concerned.
        layTab.add("0");
        layTab.add("0");
        layTab.add("0");
        layTab.add("0");

        // Picks the id source. With a non-empty "tid" the title comes from "vname"; otherwise the
        // id and title come from the serialized bean.
        if (!mTid.equals("")){
            hbFh.setTitle(vname);
            getData(mTid);
        }else {
            queryLossBean = (QueryLossBean.DataBean) getIntent().getSerializableExtra("extra");
            if (queryLossBean!=null){
                hbFh.setTitle(queryLossBean.getVehicleName());
                lossListTid = ""+queryLossBean.getLossListTid();
                getData(lossListTid);
            }else {
                // With neither source there is nothing to load, so the dialog is closed and an
                // error toast is shown.
                mMyDialog.dialogDismiss();
                ToastUtil.showToast(LossDetailConfirmActivity.this,"数据错误");
            }
        }

        scroll.setOnScrollChangeListener(this);

        // Returning true consumes the event before the list handles it, so the list does not
        // scroll on its own inside the scroll view.
        lv.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        lvPlan.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Fetches the per-part inspection list. The request is built from mTid or lossListTid, so
        // it depends on the id selection above.
        setYanJianInfo();
        setPartInfoImg();
        // Prefetches the quote link so that sharing can use it without waiting.
        getExportLossExcelUrl();

        mMyHandler = new MyHandler(this);
    }

    /**
     * Shows the part-type explanation image only when a URL is stored. Memory and disk caching are
     * turned off, so the image is fetched again each time.
     */
    private void setPartInfoImg() {
        if (!TextUtils.isEmpty(DataBase.getString("partTypeImageUrl"))) {
            xunjiaLlShuoming.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(getApplicationContext()).load(DataBase.getString("partTypeImageUrl")).apply(options).into(xunjiaIvShuoming);
        } else {
            xunjiaLlShuoming.setVisibility(View.GONE);
        }
    }

    /**
     * Only delegates to getUrlData.
     */
    private void setYanJianInfo(){
        getUrlData();
    }

    /**
     * POSTs a JSON body with the order id, the user id and token, and an app tag built from the
     * version name, e.g. "Android" + "1.2.0". It uses a 10 s connect and 20 s read timeout. The
     * result is handed to parseJsonData.
     */
    private void getUrlData(){
        mMyDialog.dialogShow();
        String url = AppConfig.GetLossListDetail;

        MediaType mediaType = MediaType.parse("application/json");
        //拼接成json格式
        JSONObject json = new JSONObject();
        try {
            if (!mTid.equals("")){
                json.put("lossListTid",mTid);
            }else {
                json.put("lossListTid",lossListTid);
            }
            // The flag field is always sent as an empty string.
            json.put("flag","");
            json.put("userTid",DataBase.getString("userTid"));
            json.put("userToken",DataBase.getString("userToken"));
            json.put("app","Android"+ AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(mediaType, json.toString());
        OkHttpClient mOkHttpClient =
                new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // The callbacks run on OkHttp's worker thread. onResponse only reads the body and hands it
        // on; parseJsonData moves UI work to the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Timeouts and missing connections get separate toasts; any other IOException
                // closes the dialog without a message.
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {//判断连接异常
                    SDToast.showToast("无网络连接");
                }
                if (mMyDialog != null){
                    mMyDialog.dialogDismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is copied into a string before parsing.
                final String jsonResultString = response.body().string();
                Log.e("wwww",jsonResultString.toString());
                parseJsonData(jsonResultString);
            }
        });
    }

    /**
     * Parses on the calling worker thread, then switches on the status string inside
     * runOnUiThread, because the RecyclerView may only be touched from the UI thread.
     */
    private void parseJsonData(final String result){
        final Gson gson = new Gson();
        try {
            final JudgeDetailBean bean = gson.fromJson(result, JudgeDetailBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":
                            // A null or empty list leaves the RecyclerView as it was, so old rows
                            // from an earlier load would remain.
                            if (bean.getResult().getLossDetailInfo()!=null&&bean.getResult().getLossDetailInfo().size()!=0){
                                List<JudgeDetailBean.ResultBean.LossDetailInfoBean> lossDetailInfo = bean.getResult().getLossDetailInfo();
                                mJudgeDetailAdapter = new JudgeDetailAdapter(LossDetailConfirmActivity.this,lossDetailInfo);
                                // A grid with one span lays the rows out as a single vertical
                                // column.
                                GridLayoutManager manager = new GridLayoutManager(LossDetailConfirmActivity.this, 1);
                                mJudgeDetailRvPj.setLayoutManager(manager);
                                mJudgeDetailRvPj.setAdapter(mJudgeDetailAdapter);
                                // Row taps are accepted but do nothing.
                                mJudgeDetailAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                                    @Override
                                    public void onItemClickListener(int position, View view) {

                                    }
                                });
                            }
                            break;

                        // "fail" and "error" are handled the same way: show the server message and
                        // close the dialog.
                        case "fail":
                        case "error":
                            SDToast.showToast("" +bean.getMessage());
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                            break;

                        // "return" means the session is no longer valid. The stored user data is
                        // cleared, the login screen is opened and this screen is finished.
                        case "return":
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast(bean.getMessage() + "");
                            } else {
                                SDToast.showToast("登录失效");
                            }

                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(LossDetailConfirmActivity.this);
                            finish();
                            break;

                        default:
                            SDToast.showToast("" +bean.getMessage());
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                            break;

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
     * Loads the order with a GET request that sends lossListTid as a parameter and the stored
     * token as a Bearer header. Status 1 rebuilds every section, and status 2 shows the server
     * message. Any other status shows a fixed toast. The dialog is closed on every response and
     * error.
     */
    private void getData(String id) {
        String token = DataBase.getString("token");
        Map<String, String> params = new LinkedHashMap<>();
        params.put( "lossListTid", id);
        OkHttpUtils
                .get()
                .addHeader("Authorization", "Bearer " + token)
                .url(AppConfig.QUERYLOSSDETAIL)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mMyDialog.dialogDismiss();
                        LogUtil.e("--------------get失败","-------异常"+e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("---------------get成功",""+response);
                        mMyDialog.dialogDismiss();
                        lossDetailBean = GsonUtil.parseJson(response, LossDetailBean.class);
                        //得到对象之后
                        if (lossDetailBean.getStatus() == 1){
                            tvOrderStatus.setText(lossDetailBean.getData().getLossStatusName());
                            // The activity is passed as the row observer, so taps on rows come
                            // back through the itemLossList callbacks.
                            lossDetailListItemAdapter = new LossDetailListItemAdapter(LossDetailConfirmActivity.this,lossDetailBean,LossDetailConfirmActivity.this,"1");
                            lv.setAdapter(lossDetailListItemAdapter);

                            lossDetailPlanItemAdapter = new LossDetailPlanItemAdapter(LossDetailConfirmActivity.this,lossDetailBean,"0",LossDetailConfirmActivity.this);
                            lvPlan.setAdapter(lossDetailPlanItemAdapter);

                            // Example: a part count of 5 and an amount of 320 give the text with
                            // (5) and ￥320.
                            tvAllCount.setText("共(" + lossDetailBean.getData().getPartCount() + ")件");
                            tvAllPrice.setText("￥"+lossDetailBean.getData().getAmount());
                            //车辆信息
                            setCarinfoPic(lossDetailBean);
                            //修理信息
                            setFixinfoPic(lossDetailBean);
                            //定损信息
                            setPartinfoPic(lossDetailBean);
                            //合计信息
                            setPriceifoPic(lossDetailBean);
                            //底部按钮……
                            setLayBottomBtn(lossDetailBean);


                            // Selects row 0 in both the list and the grid after each load.
                            // setPartinfoPic above must already have created the grid adapter, or
                            // the second call would find it null.
                            ArrayList<String> strings = new ArrayList<>();
                            lossDetailListItemAdapter.setCheckPosition("0",strings);
                            lossDetailPartInfoGvAdapter.setCheckPosition("0");
                        }else if (lossDetailBean.getStatus() == 2){
                            SDToast.showToast(lossDetailBean.getMessage());
                        }else {
                            SDToast.showToast(" code =3 返回登陆Return ");
                        }
                    }
                });
    }

    /**
     * Scans the server button list and records three flags. a is set when a visible button name
     * contains the quality keyword, b when one contains the repair-shop keyword, and c when one
     * contains the withdraw keyword. Only buttons with isShow == 1 count.
     */
    private void setLayBottomBtn(LossDetailBean bean) {
        int a = 0;
        int b = 0;
        int c = 0;
        for (int i = 0;i<bean.getData().getBttons().size();i++){
            if (bean.getData().getBttons().get(i).getButtonName().contains("品质")&&bean.getData().getBttons().get(i).getIsShow()==1){
                a = 1;
            }
            if (bean.getData().getBttons().get(i).getButtonName().contains("修理厂")&&bean.getData().getBttons().get(i).getIsShow()==1){
                b = 1;
            }
            if (bean.getData().getBttons().get(i).getButtonName().contains("撤回")&&bean.getData().getBttons().get(i).getIsShow()==1){
                c = 1;
            }
        }

        // The quality button depends on a alone.
        if (a!=0){
            tvBottomChangeQua.setVisibility(View.VISIBLE);
        }else {
            tvBottomChangeQua.setVisibility(View.GONE);
        }
        if (b!=0){
            tvBottomXlc.setVisibility(View.VISIBLE);
            tvBottomXlc.setText("推送修理厂");
        }else {
            tvBottomXlc.setVisibility(View.GONE);
        }
        // This check runs after the b block, so when both b and c are set the label ends up as
        // withdraw. Example: visible quality and withdraw buttons give a=1, b=0, c=1, so both
        // bottom buttons are shown and the second is labelled withdraw. With no matches at all,
        // both are hidden.
        if (c!=0){
            tvBottomXlc.setVisibility(View.VISIBLE);
            tvBottomXlc.setText("撤回");
        }else if (b==0){
            tvBottomXlc.setVisibility(View.GONE);
        }
    }

    /**
     * The income amount goes to the total view and to its copy, and the overall amount to the
     * grand total and its copy. Both pairs are written from the same getters.
     */
    private void setPriceifoPic(LossDetailBean bean) {
        priceNum.setText("共"+bean.getData().getPartCount()+"个");
        priceMoneyAll.setText("￥"+bean.getData().getIncomeAmount());
        priceMoneyAllAll.setText("￥"+bean.getData().getAmount());

        tvCopyLr.setText("￥"+bean.getData().getIncomeAmount());
        tvCopyDsje.setText("￥"+bean.getData().getAmount());
    }

    /**
     * Creates a new grid adapter on each load with this activity as the tap observer, so part-name
     * taps arrive at itemLossPartNameClick.
     */
    private void setPartinfoPic(LossDetailBean bean) {
        lossDetailPartInfoGvAdapter = new LossDetailPartInfoGvAdapter(this,bean,LossDetailConfirmActivity.this);
        lay3PartinfoGv.setAdapter(lossDetailPartInfoGvAdapter);
    }

    /**
     * The user-name view is cleared, and the phone view shows getRepairUserName, the same value
     * callTel later dials.
     */
    private void setFixinfoPic(LossDetailBean bean) {
        fixInfoBzh.setText(bean.getData().getBase().getReportNum());
        fixInfoName.setText(bean.getData().getBase().getRepairTrueName());
        fixInfoUserName.setText("");
        fixInfoUserTel.setText(bean.getData().getBase().getRepairUserName());
    }

    /**
     * Fills the vehicle fields and the photo grid. A tapped photo opens the full-screen preview at
     * that index.
     */
    private void setCarinfoPic(final LossDetailBean lossDetailBean) {
        carInfoVin.setText(lossDetailBean.getData().getCar().getVin());
        carInfoLic.setText(lossDetailBean.getData().getCar().getCarLicense());
        carInfoType.setText(lossDetailBean.getData().getCar().getVehicleName());

        // Resumes the application-context Glide requests that onDestroy pauses, so images load
        // again when the screen is reopened.
        Glide.with(getApplicationContext()).resumeRequests();
        workjobsAddpictureGv.setVisibility(View.VISIBLE);
        pictureAdapter = new PictureAdapter(LossDetailConfirmActivity.this, lossDetailBean);
        workjobsAddpictureGv.setAdapter(pictureAdapter);
        workjobsAddpictureGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final android.view.View v, int position, long id) {
                // Rebuilds the preview list from every image URL on each tap, so the tapped
                // position maps to the same index in the preview.
                List<LocalMedia> Listimg = new ArrayList<LocalMedia>();
                Listimg.clear();
                for (int i = 0;i<lossDetailBean.getData().getImages().size();i++){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(lossDetailBean.getData().getImages().get(i).getImageUrl());
                    Listimg.add(localMedia);
                }
                Intent intent = new Intent();
                // The same list is sent as both the preview list and the selection list; an
                // ArrayList can be passed as Serializable.
                intent.putExtra("previewList", (Serializable) Listimg);
                intent.putExtra("previewSelectList", (Serializable) Listimg);
                intent.putExtra("position", position);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(LossDetailConfirmActivity.this, PicturePreviewActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Selects the tapped row in both the part list and the part grid, passing the position as a
     * string.
     */
    @Override
    public void itemLossListClick(View v, int position) {
        LogUtil.e("-----------------hit loss detail ","---hit-"+position);
        ArrayList<String> strings = new ArrayList<>();
        lossDetailListItemAdapter.setCheckPosition(""+position,strings);
        lossDetailPartInfoGvAdapter.setCheckPosition(""+position);
    }

    /**
     * Decreases a part's quantity by one through the server. Example: a displayed "3" sends 2. A
     * displayed "1" sends nothing, so reaching zero only goes through the delete path.
     */
    @Override
    public void itemLossListSubClick(View v, int position) {
        LogUtil.e("-----------------hit loss detail Sub","---hit-"+position);
        // Reads the current count from the row view at the same child index as the adapter
        // position.
        TextView textView = (TextView) lv.getChildAt(position).findViewById(R.id.tv_count);
        //当前数字-1之后赋值
        if (!textView.getText().toString().equals("1")){
            int i = Integer.parseInt(textView.getText().toString());
            i = i-1;
            mMyDialog.dialogShow();
            setSub2AddData(""+lossDetailBean.getData().getParts().get(position).getLossDetailTid(),""+i);
        }
    }

    /**
     * Increases a part's quantity by one through the server, e.g. a displayed "4" sends 5. There
     * is no upper bound here.
     */
    @Override
    public void itemLossListAddClick(View v, int position) {
        TextView textView = (TextView) lv.getChildAt(position).findViewById(R.id.tv_count);
        int i = Integer.parseInt(textView.getText().toString());
        i = i+1;
        mMyDialog.dialogShow();
        setSub2AddData(""+lossDetailBean.getData().getParts().get(position).getLossDetailTid(),""+i);
    }


    /**
     * Asks for confirmation first. Confirming sends a count of "0" for that part, and cancelling
     * only closes the dialog.
     */
    @Override
    public void itemLossListDelClick(View v, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LossDetailConfirmActivity.this);
        builder.setTitle("删除 "+lossDetailBean.getData().getParts().get(position).getPartName());
        builder.setMessage("确认删除该配件吗？如要恢复，需要重新推送报价信息！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mMyDialog.dialogShow();
                setSub2AddData(""+lossDetailBean.getData().getParts().get(position).getLossDetailTid(),"0");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * POSTs the part id and new count as JSON with the Bearer token. On status 1 it reloads
     * through getData, which also closes the dialog. On other statuses it closes the dialog
     * itself.
     */
    private void setSub2AddData(String tid,String cnt){
        JSONObject json = new JSONObject();
        try {
            json.put("lossDetailTid",tid);
            json.put("partCount",cnt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("-------------------sendJs=",json.toString());
        final String sendJs = json.toString();
        String token = DataBase.getString("token");
        //创建OkHttpClient对象
        OkHttpClient client = new OkHttpClient();
        //配置请求方式和参数
        RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), sendJs);
        //创建通信请求
        Request request = new Request.Builder()
                //指定访问的url
                .url(AppConfig.UPDATELOSSPART)
                .addHeader("Authorization", "Bearer " + token)
                .post(formBody)
                .build();

        //创建call回调对象
        Call call = client.newCall(request);
        // Failures switch to the UI thread before showing the toast and closing the dialog.
        call.enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------","------失败"+e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SDToast.showToast("网络请求失败");
                        mMyDialog.dialogDismiss();
                    }
                });
            }
            public void onResponse(Call call, Response response) throws IOException {
                //get到想要的数据，进行解析
                ChangeQualityResponseBean responseBody = GsonUtil.parseJson(response.body().string(), ChangeQualityResponseBean.class);

                if (responseBody.getStatus() == 1){
                    SDToast.showToast(responseBody.getMessage());
                    // lossListTid is non-null only on the "extra" path, so this picks the same id
                    // that was used to load the screen.
                    if (lossListTid!=null){
                        getData(lossListTid);
                    }else {
                        getData(mTid);
                    }
                }else if (responseBody.getStatus() == 2){
                    SDToast.showToast(responseBody.getMessage());
                    mMyDialog.dialogDismiss();
                }else {
                    SDToast.showToast(" code =3 返回登陆Return ");
                    mMyDialog.dialogDismiss();
                }

            }
        });
    }

    /**
     * One entry point for all bound clicks, chosen by view id.
     */
    @OnClick({R.id.tv_bottom_xlc, R.id.tv_bottom_change_qua, R.id.tv_lay_up_car_info, R.id.tv_lay_up_car_fix_info, R.id.tv_lay_up_car_part_info, R.id.tv_lay_up_car_price_info,R.id.tv_yanjianinfo,R.id.fix_info_user_tel,R.id.judge_fab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_xlc:
                // The second bottom button always opens the withdraw confirmation, whatever its
                // label.
                getXlcData();
                break;
            case R.id.tv_bottom_change_qua:
                // Opens the quality-change screen for this order; onResume reloads the data when
                // the user comes back.
                Intent intent = new Intent(LossDetailConfirmActivity.this,ChangeQualityActivity.class);
                if (!mTid.equals("")){
                    intent.putExtra("lossListTid",mTid);
                }else {
                    intent.putExtra("lossListTid",lossListTid);
                }

                startActivity(intent);
                break;
            case R.id.tv_lay_up_car_info:
                // Accordion toggle for section 0. If it was closed, it opens and the others close;
                // if it was open, it closes. Example: the first tap gives flags 1,0,0,0 and shows
                // lay1, and a second tap gives 0,0,0,0 and hides it.
                if (layTab.get(0).equals("0")){
                    layTab.set(0,"1");
                    layTab.set(1,"0");
                    layTab.set(2,"0");
                    layTab.set(3,"0");
                }else {
                    layTab.set(0,"0");
                }

                curLayTabCarInfo++;
                curLayTab = 0;
                // All headers and bodies are first drawn as if this tab were open; the check below
                // undoes that when the flag says closed.
                tvLayUpCarInfo.setBackgroundResource(R.color.white);
                tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.new_baoce_blue_text));
                tvLayUpCarFixInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarFixInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarPartInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarPartInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarPriceInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarPriceInfo.setTextColor(getResources().getColor(R.color.white));

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.GONE);
                lay3.setVisibility(View.GONE);
                lay4.setVisibility(View.GONE);

                // Final state follows the flag: "0" returns the header to the unselected colours
                // and hides the body.
                if (layTab.get(0).equals("0")){
                    tvLayUpCarInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                    tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.white));
                    lay1.setVisibility(View.GONE);
                }else {
                    tvLayUpCarInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.new_baoce_blue_text));
                    lay1.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_lay_up_car_fix_info:
                // Same toggle for section 1, the repair details.
                if (layTab.get(1).equals("0")){
                    layTab.set(1,"1");
                    layTab.set(0,"0");
                    layTab.set(2,"0");
                    layTab.set(3,"0");
                }else {
                    layTab.set(1,"0");
                }
                curLayTabCarFixInfo++;
                curLayTab = 1;
                tvLayUpCarInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarFixInfo.setBackgroundResource(R.color.white);
                tvLayUpCarFixInfo.setTextColor(getResources().getColor(R.color.new_baoce_blue_text));
                tvLayUpCarPartInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarPartInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarPriceInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarPriceInfo.setTextColor(getResources().getColor(R.color.white));

                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.GONE);
                lay4.setVisibility(View.GONE);

                if (layTab.get(1).equals("0")){
                    tvLayUpCarFixInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                    tvLayUpCarFixInfo.setTextColor(getResources().getColor(R.color.white));
                    lay2.setVisibility(View.GONE);
                }else {
                    tvLayUpCarFixInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarFixInfo.setTextColor(getResources().getColor(R.color.new_baoce_blue_text));
                    lay2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_lay_up_car_part_info:
                // Same toggle for section 2, the parts section.
                if (layTab.get(2).equals("0")){
                    layTab.set(2,"1");
                    layTab.set(0,"0");
                    layTab.set(1,"0");
                    layTab.set(3,"0");
                }else {
                    layTab.set(2,"0");
                }
                curLayTabCarPartInfo++;
                curLayTab = 2;
                tvLayUpCarInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarFixInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarFixInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarPartInfo.setBackgroundResource(R.color.white);
                tvLayUpCarPartInfo.setTextColor(getResources().getColor(R.color.new_baoce_blue_text));
                tvLayUpCarPriceInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarPriceInfo.setTextColor(getResources().getColor(R.color.white));

                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.GONE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.GONE);

                if (layTab.get(2).equals("0")){
                    tvLayUpCarPartInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                    tvLayUpCarPartInfo.setTextColor(getResources().getColor(R.color.white));
                    lay3.setVisibility(View.GONE);
                }else {
                    tvLayUpCarPartInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarPartInfo.setTextColor(getResources().getColor(R.color.new_baoce_blue_text));
                    lay3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_lay_up_car_price_info:
                // Same toggle for section 3, the totals section.
                if (layTab.get(3).equals("0")){
                    layTab.set(3,"1");
                    layTab.set(0,"0");
                    layTab.set(1,"0");
                    layTab.set(2,"0");
                }else {
                    layTab.set(3,"0");
                }
                curLayTabCarPriceInfo++;
                curLayTab = 3;
                tvLayUpCarInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarFixInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarFixInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarPartInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarPartInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarPriceInfo.setBackgroundResource(R.color.white);
                tvLayUpCarPriceInfo.setTextColor(getResources().getColor(R.color.new_baoce_blue_text));

                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.GONE);
                lay3.setVisibility(View.GONE);
                lay4.setVisibility(View.VISIBLE);

                if (layTab.get(3).equals("0")){
                    tvLayUpCarPriceInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                    tvLayUpCarPriceInfo.setTextColor(getResources().getColor(R.color.white));
                    lay4.setVisibility(View.GONE);
                }else {
                    tvLayUpCarPriceInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarPriceInfo.setTextColor(getResources().getColor(R.color.new_baoce_blue_text));
                    lay4.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_yanjianinfo:
                Intent intent1 = new Intent(this,YanjPhotoActivity.class);
                // Passes whichever order id is set to the inspection photo screen.
                intent1.putExtra("LossListTid",!mTid.equals("") ? mTid : lossListTid);
                startActivity(intent1);
                break;
            case R.id.fix_info_user_tel:
                callTel();
                break;
            case R.id.judge_fab:
                // Action sheet with one listed option. Index 0 shares the quote link. Index 1
                // captures the scroll view as an image after a 500 ms delay.
                new AlertView(null, null, "取消", null, new String[]{"分享报价单"}, LossDetailConfirmActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            shareInfoUrl();
                        } else if (position == 1) {
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    getScrollViewBitmap(scroll);
                                }
                            }, 500);
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Confirmation dialog; only the positive button sends the withdraw request.
     */
    private void getXlcData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LossDetailConfirmActivity.this);
        builder.setTitle("温馨提示");

        builder.setMessage("是否撤回到待提交状态？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                chehui();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * POSTs the order id with the Bearer token to the withdraw endpoint. On status 1 it reloads
     * the order so the status and buttons update, and other statuses show the server message.
     */
    private void chehui(){
        JSONObject json = new JSONObject();
        try {
            json.put("lossListTid",!mTid.equals("") ? mTid : lossListTid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("-------------------sendJs=",json.toString());
        final String sendJs = json.toString();
        String token = DataBase.getString("token");
        //创建OkHttpClient对象
        OkHttpClient client = new OkHttpClient();
        //配置请求方式和参数
        RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), sendJs);
        //创建通信请求
        Request request = new Request.Builder()
                //指定访问的url
                .url(AppConfig.RETURNLOSS)
                .addHeader("Authorization", "Bearer " + token)
                .post(formBody)
                .build();

        //创建call回调对象
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------","------失败"+e);
            }
            public void onResponse(Call call, Response response) throws IOException {
                //get到想要的数据，进行解析
                ChangeQualityResponseBean responseBody = GsonUtil.parseJson(response.body().string(), ChangeQualityResponseBean.class);

                if (responseBody.getStatus() == 1){
                    SDToast.showToast(responseBody.getMessage());
                    if (!mTid.equals("")){
                        getData(mTid);
                    }else {
                        getData(lossListTid);
                    }

                }else if (responseBody.getStatus() == 2){
                    SDToast.showToast(responseBody.getMessage());
                    mMyDialog.dialogDismiss();
                }else {
                    SDToast.showToast(" code =3 返回登陆Return ");
                    mMyDialog.dialogDismiss();
                }

            }
        });
    }

    /**
     * Opens the repair-details edit screen, passing lossListTid only.
     */
    private void editXlcInfo() {
        Intent intent = new Intent(LossDetailConfirmActivity.this,EditLossFixDetailActivity.class);
        intent.putExtra("lossListTid",lossListTid);
        startActivity(intent);
    }


    /**
     * The scroll callbacks only log and set isCanScroll; the two can-not-scroll variants do
     * nothing.
     */
    @Override
    public void onScrollToStart() {
        LogUtil.e("----------------滑到头了","-----------Top");
        isCanScroll = true;
    }

    @Override
    public void onScrollToEnd() {
        LogUtil.e("----------------滑到底了","-----------End");
        isCanScroll = true;
    }

    @Override
    public void onScrollToDown() {
        LogUtil.e("----------------下滑","-----------往下滑");
        isCanScroll = true;
    }

    @Override
    public void onScrollToDownCanNotScroll() {
    }

    @Override
    public void onScrollToUp() {
        LogUtil.e("----------------上滑","-----------往上滑");
        isCanScroll = true;
    }

    @Override
    public void onScrollToUpCanNotScroll() {
    }

    /**
     * Pauses the application-context Glide requests; setCarinfoPic resumes them on the next load.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.with(getApplicationContext()).pauseRequests();
    }

    /**
     * Shows the repair contact value and, on confirm, opens the dialer pre-filled with it.
     * ACTION_DIAL does not place the call itself.
     */
    private void callTel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LossDetailConfirmActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage(lossDetailBean.getData().getBase().getRepairUserName());
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + lossDetailBean.getData().getBase().getRepairUserName());
                intent.setData(data);

                startActivity(intent);
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Selects the tapped part in both views, then scrolls to the list's top plus the summed
     * height of the list rows above it.
     */
    @Override
    public void itemLossPartNameClick(View view, int position) {
        LogUtil.e("--------------------gv-name-","------click"+position);
        ArrayList<String> strings = new ArrayList<>();
        lossDetailListItemAdapter.setCheckPosition(""+position,strings);
        lossDetailPartInfoGvAdapter.setCheckPosition(""+position);

        // 这个就是上面的高度了
        int viewLength = getLvHeight(position);
        // Example: rows 120, 80 and 100 px high and position 2 give an offset of 200, so the
        // scroll target is the list's top plus 200.
        scroll.smoothScrollTo(0, lv.getTop() + viewLength);
    }

    /**
     * Inflates a new view for each row, measures it without constraints and keeps a running sum.
     * When it reaches the target row it returns the sum minus that row's height. With heights 120,
     * 80 and 100 and position 2 the sum reaches 300 and it returns 200. Position 0 gives 0, and so
     * do a missing adapter and a position past the last row.
     */
    private int getLvHeight(int position) {
        if (lossDetailListItemAdapter!=null){
            int totalHeight = 0;
            for (int i = 0, len = lossDetailListItemAdapter.getCount(); i < len; i++) {
                View listItem = lossDetailListItemAdapter.getView(i, null, lv);
                listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                totalHeight += listItem.getMeasuredHeight();

                if (position == i){
                    LogUtil.e("--------------HEIGHT"+i,String.valueOf(totalHeight));
                    return totalHeight-listItem.getMeasuredHeight();
                }
            }
        }else {
            return 0;
        }
        return 0;
    }

    /**
     * Plan list callbacks are accepted but do nothing.
     */
    @Override
    public void itemLossPlanDetailClick(View view, int position) {
    }

    @Override
    public void itemLossPlanLayDetailClick(View view, int position) {
    }

    /**
     * Shares a fixed page under BASE_URL2 with the app icon as thumbnail, offering only WeChat and
     * WeChat Moments.
     */
    private void shareInfo() {
        UMImage image = new UMImage(this, R.mipmap.ic_launcher_mgj);
        String sss = AppConfig.BASE_URL2+"/web_share/index.html";
        UMWeb web = new UMWeb(sss);
        web.setTitle("分享买个件");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("分享买个件");//描述

        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }

    /**
     * Shared by all share actions: success and error show toasts, while start and cancel are
     * ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            SDToast.showToast("分享成功啦");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SDToast.showToast("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Quote link, empty until the export request succeeds; shareInfoUrl checks it before sharing.
     */
    private String ExportUrl;
    /**
     * POSTs the order id, user id, token, a fixed "pdf" file type and the stored real name to the
     * export endpoint. A network failure is ignored silently, so the link simply stays empty.
     */
    private void getExportLossExcelUrl(){
        String url = AppConfig.ExportLossExcel;

        MediaType mediaType = MediaType.parse("application/json");
        //拼接成json格式
        JSONObject json = new JSONObject();
        try {
            if (!mTid.equals("")){
                json.put("lossListTid",mTid);
            }else {
                json.put("lossListTid",lossListTid);
            }
            json.put("userTid",DataBase.getString("userTid"));
            json.put("userToken",DataBase.getString("userToken"));
            json.put("app","Android");
            json.put("fileType","pdf");
            json.put("username",DataBase.getString("trueName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(mediaType, json.toString());
        OkHttpClient mOkHttpClient =
                new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String jsonResultString = response.body().string();
                Log.e("wwww",jsonResultString.toString());
                parseJsonDataExport(jsonResultString);
            }
        });
    }

    /**
     * Same status handling as parseJsonData, except that success only stores the returned link.
     */
    private void parseJsonDataExport(final String result){
        final Gson gson = new Gson();
        try {
            final BaseBean bean = gson.fromJson(result, BaseBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":
                            ExportUrl = bean.getResult();
                            break;

                        case "fail":
                        case "error":
                            SDToast.showToast("" +bean.getMessage());
                            break;

                        case "return":

                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast(bean.getMessage() + "");
                            } else {
                                SDToast.showToast("登录失效");
                            }

                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(LossDetailConfirmActivity.this);
                            finish();
                            break;

                        default:
                            SDToast.showToast("" +bean.getMessage());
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
                }
            });
        }

    }

    /**
     * If the link is not ready yet, it shows a wait message and asks for the link again, so the
     * user has to tap share once more. Otherwise it shares the link to WeChat, Moments, QQ and
     * Qzone.
     */
    private void shareInfoUrl() {
        if (TextUtils.isEmpty(ExportUrl)) {
            SDToast.showToast("报价单链接获取中，请稍后再试");
            getExportLossExcelUrl();
            return;
        }
        UMImage image = new UMImage(this, R.mipmap.ic_launcher_logo);
        UMWeb web = new UMWeb(ExportUrl);
        web.setTitle("分享报价单");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("查看报价单详情");//描述

        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }

    /**
     * Progress shown while the screenshot is built. It can be cancelled by the user but not by an
     * outside tap.
     */
    private ProgressDialog progressDialog = null;

    /**
     * On a worker thread, adds up the heights of the scroll view's children and draws the whole
     * content into one bitmap. It compresses the bitmap, puts a watermark image in the centre and
     * builds a text block with the assessor name, order status and current time. The main thread
     * then draws that text in the top-left corner and opens sharing. Any exception shows a toast
     * saying the image is too large.
     */
    public void getScrollViewBitmap(final CusScrollview scrollView) {
        progressDialog = ProgressDialog
                .show(this, "", "请稍等...", false, true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int h = 0;
                    Bitmap bitmap;
                    // 获取高度
                    for (int i = 0; i < scrollView.getChildCount(); i++) {
                        h += scrollView.getChildAt(i).getHeight();
                    }
                    // 创建位图
                    bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                            Bitmap.Config.RGB_565);
                    final Canvas canvas = new Canvas(bitmap);
                    scrollView.draw(canvas);

                    //add water
                    final Bitmap finalWatermarkBitmap = Utils.createWaterMaskCenter(Utils.compressImage(bitmap), BitmapFactory.decodeResource(
                            getResources(), R.mipmap.share_sy));

                    Date date = new Date();
                    // Time is formatted to the minute, e.g. 2020-01-31 14:05.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String str = formatter.format(date);
                    String wm = "定损员："+DataBase.getString("trueName")+"\n状态："+lossDetailBean.getData().getLossStatusName()+"\n时间："+str;
                    //左上角
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    final String finalWm = wm;
                    // The handler belongs to the main looper, so drawing the text and opening the
                    // share panel happen on the UI thread.
                    mMyHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Text is drawn at size 13 in red at offset 0,0 on the watermarked
                            // bitmap.
                            shareInfo(Utils.drawTextToLeftTop(LossDetailConfirmActivity.this, finalWatermarkBitmap, finalWm, 13, Color.RED, 0, 0));

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    SDToast.showToast("图片过大");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }
        }).start();

    }

    /**
     * Uses the same bitmap as image and thumbnail, and compresses by quality rather than by size.
     */
    private void shareInfo(Bitmap finalWatermarkBitmap) {
        UMImage image = new UMImage(this, finalWatermarkBitmap);
        image.setThumb(new UMImage(this, finalWatermarkBitmap));
        //压缩格式设置
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        new ShareAction(this)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }

    /**
     * Repeats onCreate's id selection and loading, so the order reloads every time the screen
     * comes back into view, for example after a part change or another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!mTid.equals("")){
            hbFh.setTitle(vname);
            getData(mTid);
        }else {
            queryLossBean = (QueryLossBean.DataBean) getIntent().getSerializableExtra("extra");
            if (queryLossBean!=null){
                hbFh.setTitle(queryLossBean.getVehicleName());
                lossListTid = ""+queryLossBean.getLossListTid();
                getData(lossListTid);
            }else {
                mMyDialog.dialogDismiss();
                ToastUtil.showToast(LossDetailConfirmActivity.this,"数据错误");
            }
        }
    }
}
