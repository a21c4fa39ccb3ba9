/*
 * Shows one loss-assessment record, found by the "tid" intent extra, and lets the user act on it.
 * getData fetches the record into lossDetailBean and fills four collapsible sections: car info
 * with photos, repair-shop info, the part list and grid, and pricing. It also picks the visible
 * action buttons and the list adapter from the record's status and button list. Each change
 * request (part count or deletion, withdrawal, repair-shop push, plan overwrite) posts JSON with a
 * Bearer token and on success calls getData again, so the screen is rebuilt from the server copy.
 * Sharing goes through Umeng as an exported document link, a watermarked screenshot of the scroll
 * view, or a WeChat mini-program card.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.LossDetailListItemAdapter;
import dranonex.com.yichatong.adapter.LossDetailListItemOtherAdapter;
import dranonex.com.yichatong.adapter.LossDetailPartInfoGvAdapter;
import dranonex.com.yichatong.adapter.LossDetailPlanItemAdapter;
import dranonex.com.yichatong.adapter.PictureAdapter;
import dranonex.com.yichatong.bean.BaseBean;
import dranonex.com.yichatong.bean.ChangeQualityResponseBean;
import dranonex.com.yichatong.bean.DsdQueryPushBean;
import dranonex.com.yichatong.bean.LossDetailBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.http.OkHttpUtils;
import dranonex.com.yichatong.http.builder.GetBuilder;
import dranonex.com.yichatong.http.callback.StringCallback;
import dranonex.com.yichatong.listener.LossDetailListItemClickObserver;
import dranonex.com.yichatong.listener.LossGvItemClickObserver;
import dranonex.com.yichatong.listener.LossListPlanItemClickObserver;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.CusScrollview;
import dranonex.com.yichatong.utils.CustomDialog2;
import dranonex.com.yichatong.utils.GsonUtil;
import dranonex.com.yichatong.utils.LoadingUtilsDemo;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.utils.StringUtils;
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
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
 * Implements the list, grid and plan click observers so the three adapters can report taps back
 * here. It also implements the scroll-change listener that is registered on the outer scroll view
 * in onCreate.
 */
public class LossDetailCommonActivity extends BaseActivity implements LossDetailListItemClickObserver, LossGvItemClickObserver, LossListPlanItemClickObserver, CusScrollview.OnScrollChangeListener {
    @Bind(R.id.hb_fh)
    HeaderBar hbFh;
    @Bind(R.id.fix_info_bzh)
    TextView fixInfoBzh;
    @Bind(R.id.fix_info_name)
    TextView fixInfoName;
    @Bind(R.id.fix_info_user_name)
    TextView fixInfoUserName;
    @Bind(R.id.fix_info_user_tel)
    TextView fixInfoUserTel;
    @Bind(R.id.lv)
    MyListview lv;
    @Bind(R.id.tv_lay_up_car_info)
    TextView tvLayUpCarInfo;
    @Bind(R.id.tv_lay_up_car_fix_info)
    TextView tvLayUpCarFixInfo;
    @Bind(R.id.tv_lay_up_car_part_info)
    TextView tvLayUpCarPartInfo;
    @Bind(R.id.tv_lay_up_car_price_info)
    TextView tvLayUpCarPriceInfo;
    @Bind(R.id.scroll)
    CusScrollview scroll;
    @Bind(R.id.car_info_vin)
    TextView carInfoVin;
    @Bind(R.id.car_info_lic)
    TextView carInfoLic;
    @Bind(R.id.car_info_type)
    TextView carInfoType;
    @Bind(R.id.workjobs_addpicture_gv)
    GridView workjobsAddpictureGv;
    @Bind(R.id.tv_bottom_xlc)
    TextView tvBottomXlc;
    @Bind(R.id.tv_bottom_change_qua)
    TextView tvBottomChangeQua;
    @Bind(R.id.tv_bottom_return)
    TextView tvBottomReturn;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    @Bind(R.id.v_v)
    LinearLayout vV;
    @Bind(R.id.price_num)
    TextView priceNum;
    @Bind(R.id.price_money_all)
    TextView priceMoneyAll;
    @Bind(R.id.price_money_all_all)
    TextView priceMoneyAllAll;
    @Bind(R.id.lay3_partinfo_gv)
    MyGridView lay3PartinfoGv;
    @Bind(R.id.tv_bottom_confirm_order)
    TextView tvBottomConfirmOrder;
    @Bind(R.id.tv_copy_dsje)
    TextView tvCopyDsje;
    @Bind(R.id.tv_copy_lr)
    TextView tvCopyLr;
    @Bind(R.id.lay_lirun_jine)
    LinearLayout layLirunJine;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.judge_fab)
    MyFloatActionButton judgeFab;
    @Bind(R.id.judge_fab2)
    MyFloatActionButton judgeFab2;
    @Bind(R.id.judge_fab3)
    MyFloatActionButton judgeFab3;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    @Bind(R.id.tv_all_count)
    TextView tvAllCount;
    @Bind(R.id.lv_plan)
    MyListview lvPlan;
    @Bind(R.id.lay_plan_title)
    LinearLayout layPlanTitle;
    @Bind(R.id.tv_yanjianinfo)
    TextView tvYanjianinfo;
    @Bind(R.id.lay_oil)
    LinearLayout layOil;
    @Bind(R.id.tv_oil_amount)
    TextView tvOilAmount;
    @Bind(R.id.lay_1)
    LinearLayout lay1;
    @Bind(R.id.lay_2)
    LinearLayout lay2;
    @Bind(R.id.lay_3)
    LinearLayout lay3;
    @Bind(R.id.lay_4)
    LinearLayout lay4;
    @Bind(R.id.xunjia_iv_shuoming)
    ImageView xunjiaIvShuoming;
    @Bind(R.id.xunjia_ll_shuoming)
    LinearLayout xunjiaLlShuoming;

    /**
     * Passed unchanged to the picture preview screen as "function_config" whenever a car photo is
     * tapped.
     */
    private FunctionConfig config = new FunctionConfig();
    /**
     * Record id taken from the "tid" extra. It is normalised to "" when absent, so the later
     * equals("") checks cannot hit null. Every request in this class sends it as lossListTid.
     */
    private String mTid = "";
    private String vname = "";
    /**
     * Last parsed server response. getData and getDataForPush both overwrite it, and most click
     * handlers read it without a null check, so they rely on a first load having succeeded.
     */
    private LossDetailBean lossDetailBean;
    private LossDetailListItemAdapter lossDetailListItemAdapter;
    private MyDialog mMyDialog;
    private IWXAPI api;
    private PictureAdapter pictureAdapter;
    private LossDetailPartInfoGvAdapter lossDetailPartInfoGvAdapter;
    private CustomDialog2 customDialog2;
    /**
     * Message view of the repair-shop confirmation dialog, captured in getXlcData. setFixinfoPic
     * rewrites it after each reload, so an open dialog shows the refreshed shop name and number.
     */
    private TextView tv_msg;
    private LossDetailListItemOtherAdapter lossDetailListItemOtherAdapter;
    /**
     * Row to reselect after a part edit, or -1 when no edit has succeeded yet. setSub2AddData sets
     * it and reSetLvItemPos reads it after getData rebuilds the adapters. For example, add or
     * subtract on row 3 keeps 3, deleting row 3 moves the selection to 2, and deleting row 0 stays
     * at 0.
     */
    private int itemLossListSub2Add2DelPos = -1;
    private LossDetailPlanItemAdapter lossDetailPlanItemAdapter;

    /**
     * Open flags for the four collapsible sections, "1" for open and "0" for closed, in the order
     * car, repair shop, parts, price. Each tab click either opens its section and closes the other
     * three, or closes its own section, so at most one entry is ever "1".
     */
    private List<String> layTab = new ArrayList<>();
    private int curLayTab = 0, curLayTabCarInfo = 0, curLayTabCarFixInfo = 0, curLayTabCarPartInfo = 0, curLayTabCarPriceInfo = 0;
    private final static int DIALOG_DIS_STR = 2;// 隐藏对话框

    private final static int DIALOG_STR = 1;//显示对话框

    private final static int ORING_INFO = 1002;

    /**
     * Created at the end of onCreate. getScrollViewBitmap uses it to post the finished bitmap back
     * to the thread that owns the handler.
     */
    private MyHandler mMyHandler;
    private ProgressDialog progressDialog = null;

    /**
     * Shows or hides the shared loading indicator for message codes DIALOG_STR and DIALOG_DIS_STR.
     * The weak reference lets the handler skip the work once the activity has been collected,
     * instead of keeping it alive.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity> reference;

        private MyHandler(Activity activity) {
            reference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity is gone are dropped, and unknown codes fall
            // through the switch with no effect.
            if (reference.get() != null) {
                switch (msg.what) {
                    case DIALOG_STR:
                        LoadingUtilsDemo.beginLoading(LossDetailCommonActivity.this);
                        break;
                    case DIALOG_DIS_STR:
                        LoadingUtilsDemo.dismissLoading();
                        break;
                }
            }
        }
    }

    /**
     * Binds the views, reads the intent extras, shows the loading dialog and starts the first
     * getData. Everything the response fills in happens later, in its callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_detail_common);
        ButterKnife.bind(this);
        // The header's right title acts as the refresh button, and onViewClicked handles it as
        // R.id.right_title.
        hbFh.setAndShowRightTitle("刷新");
        mTid = getIntent().getStringExtra("tid");
        if (mTid == null) {
            mTid = "";
        }
        vname = getIntent().getStringExtra("vname");
        mMyDialog = new MyDialog(LossDetailCommonActivity.this);
        mMyDialog.dialogShow();
        // Seeds four closed flags. The tab handlers read indices 0 to 3 with get and set, so the
        // list must hold exactly four entries before any tab can be tapped.
        layTab = new ArrayList<>();
        layTab.add("0");
        layTab.add("0");
        layTab.add("0");
        layTab.add("0");
        // All four bottom actions start hidden. setLayBottomBtn reveals them only after the
        // server's button list has been read.
        tvBottomChangeQua.setVisibility(View.GONE);
        tvBottomXlc.setVisibility(View.GONE);
        tvBottomReturn.setVisibility(View.GONE);
        tvBottomConfirmOrder.setVisibility(View.GONE);
        // Without a tid no request is made and only a toast is shown.
        if (!mTid.equals("")) {
            getData(mTid);
        } else {
            ToastUtil.showToast(LossDetailCommonActivity.this, "数据错误");
        }
        scroll.setOnScrollChangeListener((CusScrollview.OnScrollChangeListener) LossDetailCommonActivity.this);
        // 列表不处理触摸事件，由外层 ScrollView 滚动
        lv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return true;
            }
        });
        lvPlan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return true;
            }
        });
        // Shows the part-type explanation image when one has been stored locally, otherwise hides
        // that block.
        setPartInfoImg();
        mMyHandler = new MyHandler(this);
    }

    /**
     * 通过推送获取数据的方法
     *
     * @param mTid
     */
    private void getDataForPush(String mTid) {
        // Sends the same detail query as getData but only replaces lossDetailBean and checks for
        // unquoted parts. It updates no views, and network errors are ignored.
        String token = DataBase.getString("token");


        Map map = new LinkedHashMap();
        map.put("lossListTid", mTid);
        GetBuilder getBuilder = (GetBuilder) OkHttpUtils.get().addHeader("Authorization", "Bearer " + token).url(AppConfig.QUERYLOSSDETAIL);
        getBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                lossDetailBean = GsonUtil.parseJson(response, LossDetailBean.class);

                // Only a pending record ("待提交") that has a non-empty order number triggers the
                // unquoted-parts query.
                if (lossDetailBean.getStatus() == 1) {
                    if (lossDetailBean.getData().getLossStatusName().equals("待提交")) {
                        if (lossDetailBean.getData().getLossListOrderNo() != null && !lossDetailBean.getData().getLossListOrderNo().equals("")) {
                            getPartByPush(lossDetailBean.getData().getLossListOrderNo());
                        }
                    }

                }

            }
        });
    }

    /**
     * 导出表格
     *
     * @param showWater
     */
    private String ExportUrl;

    /**
     * Asks the server to generate a PDF export of this record and, through parseJsonDataExport,
     * shares the returned link. The showWater value is sent as a string; judge_fab2 passes 2 for
     * the first menu item and 1 for the second.
     */
    private void getExportLossExcelUrl(int showWater) {
        String url = AppConfig.ExportLossExcel;


        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();

        try {
            // lossListTid is included only when a tid exists, while the user fields and the fixed
            // "Android" and "pdf" values are always sent.
            if (!mTid.equals("")) {

                jsonObject.put("lossListTid", mTid);
            }
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
            jsonObject.put("fileType", "pdf");
            jsonObject.put("username", DataBase.getString("trueName"));
            // The JSONObject puts can only fail on invalid keys or values, so the catch below
            // leaves a partially built body rather than aborting the request.
            jsonObject.put("showWater", showWater + "");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc", url);
        // The body is posted as application/json through a client built for this call, with a 10
        // second connect timeout and a 20 second read timeout.
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());

        //拿到OkHttpClient的对象
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        //得到Request对象
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        //得到Call对象
        Call call = client.newCall(request);
        //执行异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp's enqueue callbacks run on a background thread, so the toast is moved to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SDToast.showToast("服务器异常");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read once here; calling string() again on the same response would
                // not return the content a second time.
                String data = response.body().string();
                Log.e("wwww", data.toString());
                parseJsonDataExport(data);
            }
        });


    }

    /**
     * Parses the export reply on the calling background thread, then switches on its string status
     * on the UI thread. The try only covers parsing and posting the Runnable; the switch runs
     * later and is outside it.
     */
    private void parseJsonDataExport(String data) {


        Gson gson = new Gson();


        try {
            final BaseBean bean = gson.fromJson(data, BaseBean.class);


            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // "success" stores the link in ExportUrl before shareInfoUrl runs, because
                    // shareInfoUrl reads that field rather than taking a parameter.
                    String status = bean.getStatus();
                    switch (status) {
                        case "success":
                            ExportUrl = bean.getResult();
                            shareInfoUrl();

                            break;
                        case "fail":
                        case "error":
                            SDToast.showToast(bean.getMessage() + "");
                            break;
                        // A "return" status ends the session: it clears the stored user, opens the
                        // login screen and finishes this activity.
                        case "return"://返回登陆

                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast(bean.getMessage() + "");
                            } else
                                SDToast.showToast("登录失效");
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(LossDetailCommonActivity.this);
                            finish();
                            break;
                        default:
                            SDToast.showToast(bean.getMessage() + "");
                            break;
                    }

                }
            });


        } catch (Exception e) {
            // A reply that Gson cannot parse lands here and shows a generic server-error toast.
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
     * Skips the memory and disk caches so the image at the stored URL is downloaded fresh on each
     * visit, even if the file behind the URL has changed.
     */
    private void setPartInfoImg() {
        if (!TextUtils.isEmpty(DataBase.getString("partTypeImageUrl"))) {
            xunjiaLlShuoming.setVisibility(View.VISIBLE);
            RequestOptions mOptions = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(getApplicationContext()).load(DataBase.getString("partTypeImageUrl")).apply(mOptions).into(xunjiaIvShuoming);
        } else {
            xunjiaLlShuoming.setVisibility(View.GONE);
        }
    }

    /**
     * get数据
     */
    private void getData(String mTid) {
        // Loads the record and rebuilds every section. The success path runs the setters in a
        // fixed order: setPartinfoPic creates lossDetailPartInfoGvAdapter, which reSetLvItemPos
        // uses afterwards. The list adapter is chosen from lossStatus, then the selection is
        // restored. Status 2 shows the server message, and any other status shows a fixed
        // login-expired toast.
        String token = DataBase.getString("token");


        Map map = new LinkedHashMap();
        map.put("lossListTid", mTid);
        GetBuilder getBuilder = (GetBuilder) OkHttpUtils.get().addHeader("Authorization", "Bearer " + token).url(AppConfig.QUERYLOSSDETAIL);
        getBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mMyDialog.dialogDismiss();
                LogUtil.e("--------------get失败", "-------异常" + e.toString());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // On error the three action buttons are hidden so no action can run
                        // against stale or missing data.
                        tvBottomChangeQua.setVisibility(View.GONE);
                        tvBottomXlc.setVisibility(View.GONE);
                        tvBottomReturn.setVisibility(View.GONE);
                    }
                });
                SDToast.showToast("服务器异常");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("---------------get成功", "" + response);
                mMyDialog.dialogDismiss();
                // lossDetailBean is replaced before any view is touched, so every later click
                // handler sees the newly loaded record.
                lossDetailBean = GsonUtil.parseJson(response, LossDetailBean.class);
                if (lossDetailBean.getStatus() == 1) {

                    tvOrderStatus.setText(lossDetailBean.getData().getLossStatusName());
                    hbFh.setTitle(lossDetailBean.getData().getCar().getVehicleName());
                    // The plan list adapter gets this activity as its observer, and taps on a plan
                    // row arrive in itemLossPlanLayDetailClick.
                    lossDetailPlanItemAdapter = new LossDetailPlanItemAdapter(LossDetailCommonActivity.this, lossDetailBean, "0", LossDetailCommonActivity.this);
                    lvPlan.setAdapter(lossDetailPlanItemAdapter);
                    tvAllCount.setText("共(" + lossDetailBean.getData().getPartCount() + ")件");
                    tvAllPrice.setText("￥" + lossDetailBean.getData().getAmount());

//                    初始化页面的一些必要的状态和动态数据

                    //处理状态（按钮隐藏显示）
                    setStatusShow(lossDetailBean);
                    //录入车信息
                    setCarinfoPic(lossDetailBean);
                    //录入修理厂信息
                    setFixinfoPic(lossDetailBean);
                    //录入配件信息
                    setPartinfoPic(lossDetailBean);
                    //录入核价
                    setPriceifoPic(lossDetailBean);
                    //处理底部按钮（控制隐藏显示）
                    setLayBottomBtn(lossDetailBean);


                    // "UnSubmit" and "Confirmed" use the editable-style adapter with modes "0" and
                    // "1", and "Checked" uses the other adapter. Any other status leaves the
                    // previous list adapter in place and skips the selection restore.
                    if (lossDetailBean.getData().getLossStatus().equals("UnSubmit")) {
                        lossDetailListItemAdapter = new LossDetailListItemAdapter(LossDetailCommonActivity.this, lossDetailBean, LossDetailCommonActivity.this, "0");
                        lv.setAdapter(lossDetailListItemAdapter);
                        // Passing "org" makes reSetLvItemPos address lossDetailListItemAdapter,
                        // and "new" makes it address lossDetailListItemOtherAdapter. The value
                        // must match the adapter just installed.
                        reSetLvItemPos("org");
                    } else if (lossDetailBean.getData().getLossStatus().equals("Checked")) {
                        lossDetailListItemOtherAdapter = new LossDetailListItemOtherAdapter(LossDetailCommonActivity.this, lossDetailBean, LossDetailCommonActivity.this, "1");
                        lv.setAdapter(lossDetailListItemOtherAdapter);
                        reSetLvItemPos("new");
                    } else if (lossDetailBean.getData().getLossStatus().equals("Confirmed")) {
                        lossDetailListItemAdapter = new LossDetailListItemAdapter(LossDetailCommonActivity.this, lossDetailBean, LossDetailCommonActivity.this, "1");
                        lv.setAdapter(lossDetailListItemAdapter);
                        reSetLvItemPos("org");
                    }


                    //待提交且有报件单号时，查询未报价的配件
                    if (lossDetailBean.getData().getLossStatusName().equals("待提交")) {
                        // The order number must be non-null and non-empty before the
                        // unquoted-parts query is sent.
                        if (lossDetailBean.getData().getLossListOrderNo() != null && !lossDetailBean.getData().getLossListOrderNo().equals("")) {
                            getPartByPush(lossDetailBean.getData().getLossListOrderNo());
                        }
                    }


                } else if (lossDetailBean.getStatus() == 2) {
                    SDToast.showToast(lossDetailBean.getMessage());
                } else {
                    SDToast.showToast(" code =3 返回登陆Return ");
                }

            }
        });

    }

    /**
     * 根据报件单号从接口获取推送的配件报价
     */
    private void getPartByPush(String LossListOrderNo) {

        // Calls a signed endpoint. The Sign is the upper-case MD5 of
        // "Appid=…&AppSecret=…&Nonce=…&Time=…&data=<json>", with a 32-character random nonce and
        // the current time. The request carries Appid, Nonce, Time, Sign and data, but not the
        // secret.
        String url = AppConfig.GETPARTSQUOTEBYPUSH;

        //总的jSONObject
        JSONObject data = new JSONObject();
        JSONObject jsonObject = new JSONObject();

        try {

            data.put("lossListOrderNo", LossListOrderNo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String time = AppUtils.getTime();
        String nonce = StringUtils.getRandomString(32);
        // The key order and the exact data.toString() text must match what is sent, or the
        // server-side signature check will not reproduce this hash.
        String str = "Appid=YOUR_APP_ID" +
                "&AppSecret=YOUR_APP_SECRET" +
                "&Nonce" + "=" + nonce +
                "&Time=" + time +
                "&data=" + data.toString();
        String sign = StringUtils.makeMd5(str).toUpperCase();

        try {
            jsonObject.put("Appid", "YOUR_APP_ID");
            jsonObject.put("Nonce", nonce);
            jsonObject.put("Time", time);
            jsonObject.put("Sign", sign);
            jsonObject.put("data", data);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("wwww", url + "--" + jsonObject);

        // The whole signed envelope is sent as one form field named "data", not as a JSON body.
        RequestBody body = new FormBody.Builder()
                .add("data", jsonObject.toString())
                .build();

        //拿到OkHttpClient的对象
        OkHttpClient client = new OkHttpClient();

        //得到Request对象
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        //得到Call对象
        Call call = client.newCall(request);

        //执行异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                //成功时回调
                final String data = response.body().string();
                LogUtil.e("---------push-data", data + "<--");

                // Parts whose isPush is not 1 are joined with "、" and the trailing separator is
                // cut off. For example, parts A (isPush 1), B (0) and C (0) give "B、C、", which
                // becomes "B、C" in the dialog. When every part has isPush 1 nothing is shown.
                final DsdQueryPushBean dsdQueryPushBean = GsonUtil.parseJson(data, DsdQueryPushBean.class);
                if (dsdQueryPushBean != null) {
                    if (dsdQueryPushBean.getStatus() == 1) {

                        //没有报价的配件
                        String str = "";
                        for (int i = 0; i < dsdQueryPushBean.getData().size(); i++) {
                            if (dsdQueryPushBean.getData().get(i).getIsPush() != 1) {
                                str += dsdQueryPushBean.getData().get(i).getPartName() + "、";
                            }
                        }

                        if (!str.equals("")) {
                            // The string is copied into a final local so the anonymous Runnable
                            // can capture it. The dialog is created on the UI thread because this
                            // callback runs in the background.
                            final String finalStr = str;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CustomDialog2 customDialog2 = new CustomDialog2.Builder(LossDetailCommonActivity.this)
                                            .setTitle("提示").setMessage("配件 " + finalStr.substring(0, finalStr.length() - 1) + " 因无报价，暂不显示在此页面，如有疑问请联系客服").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface di, int which) {
                                                    di.dismiss();
                                                }
                                            }).create();
                                    customDialog2.show();
                                }
                            });
                        }
                    } else {
                        SDToast.showToast(dsdQueryPushBean.getMessage());
                    }
                } else {
                    SDToast.showToast("服务器异常");
                }

            }
        });
    }


    /**
     * Reapplies the selected row to both the list adapter and the part grid after a reload. It
     * uses row 0 when itemLossListSub2Add2DelPos is still -1, otherwise the stored row. The grid
     * adapter and the list adapter named by status must already exist.
     */
    private void reSetLvItemPos(String status) {
        if (status.equals("org")) {
            ArrayList<String> ois = new ArrayList<>();
            if (itemLossListSub2Add2DelPos == -1) {
                //没有改动过后台数据,listItem作用于第一个
                lossDetailListItemAdapter.setCheckPosition("0", ois);
                lossDetailPartInfoGvAdapter.setCheckPosition("0");

            } else {
                //改动过后台数据,listItem作用于第itemLossListSub2Add2DelPos个
                lossDetailListItemAdapter.setCheckPosition(itemLossListSub2Add2DelPos + "", ois);
                lossDetailPartInfoGvAdapter.setCheckPosition(itemLossListSub2Add2DelPos + "");

            }
        } else {
            ArrayList<String> ois = new ArrayList<>();
            if (itemLossListSub2Add2DelPos == -1) {
                //没有改动过后台数据,listItem作用于第一个
                lossDetailListItemOtherAdapter.setCheckPosition("0", ois);
                lossDetailPartInfoGvAdapter.setCheckPosition("0");

            } else {
                //改动过后台数据,listItem作用于第itemLossListSub2Add2DelPos个
                lossDetailListItemOtherAdapter.setCheckPosition(itemLossListSub2Add2DelPos + "", ois);
                lossDetailPartInfoGvAdapter.setCheckPosition(itemLossListSub2Add2DelPos + "");

            }
        }
    }

    /**
     * Switches between the pending layout (help button, plan list shown, inspection and profit
     * rows hidden) and the confirmed layout (export button, inspection and profit rows shown, plan
     * list hidden). Every status other than "Confirmed" gets the pending layout.
     */
    private void setStatusShow(LossDetailBean lossDetailBean) {
        if (lossDetailBean.getData().getLossStatus().equals("UnSubmit")) {
            //待提交
            judgeFab2.setVisibility(View.GONE);
            judgeFab.setVisibility(View.VISIBLE);
            tvYanjianinfo.setVisibility(View.GONE);
            layLirunJine.setVisibility(View.GONE);
            layPlanTitle.setVisibility(View.VISIBLE);
            lvPlan.setVisibility(View.VISIBLE);
        } else if (lossDetailBean.getData().getLossStatus().equals("Confirmed")) {
            judgeFab.setVisibility(View.GONE);
            judgeFab2.setVisibility(View.VISIBLE);
            lvPlan.setVisibility(View.GONE);
            layPlanTitle.setVisibility(View.GONE);
            lvPlan.setVisibility(View.GONE);
            tvYanjianinfo.setVisibility(View.VISIBLE);
            layLirunJine.setVisibility(View.VISIBLE);
        } else {
            judgeFab2.setVisibility(View.GONE);
            judgeFab.setVisibility(View.VISIBLE);
            tvYanjianinfo.setVisibility(View.GONE);
            layLirunJine.setVisibility(View.GONE);
            layPlanTitle.setVisibility(View.VISIBLE);
            lvPlan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the price section and the summary copies at the top from the same amount fields. The
     * paint row is hidden when the paint amount is exactly 0.
     */
    private void setPriceifoPic(LossDetailBean lossDetailBean) {
        priceNum.setText("共" + lossDetailBean.getData().getPartCount() + "个");
        priceMoneyAll.setText("￥" + lossDetailBean.getData().getIncomeAmount());
        priceMoneyAllAll.setText("￥" + lossDetailBean.getData().getAmount());
        tvCopyLr.setText("￥" + lossDetailBean.getData().getIncomeAmount());
        tvCopyDsje.setText("￥" + lossDetailBean.getData().getAmount());

        if (lossDetailBean.getData().getPaintAmount() == 0) {
            layOil.setVisibility(View.GONE);
        } else {
            layOil.setVisibility(View.VISIBLE);
            tvOilAmount.setText(lossDetailBean.getData().getPaintAmount() + "");
        }
    }


    /**
     * A new grid adapter is built on every load, and setCheckPosition calls must go to this latest
     * instance.
     */
    private void setPartinfoPic(LossDetailBean lossDetailBean) {
        lossDetailPartInfoGvAdapter = new LossDetailPartInfoGvAdapter(this, lossDetailBean, this);
        lay3PartinfoGv.setAdapter(lossDetailPartInfoGvAdapter);
    }

    /**
     * When the repair-shop dialog from getXlcData has been opened before, its message is refreshed
     * here so it matches the reloaded record.
     */
    private void setFixinfoPic(LossDetailBean lossDetailBean) {
        if (tv_msg != null) {
            tv_msg.setText("请确认修理厂名称及号码" + "\n"
                    + lossDetailBean.getData().getBase().getRepairTrueName() + "\n"
                    + lossDetailBean.getData().getBase().getRepairUserName());
        }

        fixInfoBzh.setText(lossDetailBean.getData().getBase().getReportNum());
        fixInfoName.setText(lossDetailBean.getData().getBase().getRepairTrueName());
        // The user-name field is always cleared, and the shop account (repairUserName) is shown in
        // the phone field, which callTel also dials.
        fixInfoUserName.setText("");
        fixInfoUserTel.setText(lossDetailBean.getData().getBase().getRepairUserName());
    }

    /**
     * Fills the car fields and the photo grid. A tap on photo n opens the preview screen with
     * every image URL of the record, starting at n.
     */
    private void setCarinfoPic(final LossDetailBean lossDetailBean) {
        carInfoVin.setText(lossDetailBean.getData().getCar().getVin());
        carInfoLic.setText(lossDetailBean.getData().getCar().getCarLicense());
        carInfoType.setText(lossDetailBean.getData().getCar().getVehicleName());


        // Resumes Glide requests for the application context before the picture adapter starts
        // loading thumbnails.
        Glide.with(getApplicationContext()).resumeRequests();
        workjobsAddpictureGv.setVisibility(View.VISIBLE);
        pictureAdapter = new PictureAdapter(this, lossDetailBean);

        workjobsAddpictureGv.setAdapter(pictureAdapter);
        workjobsAddpictureGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //预览效果
                List<LocalMedia> selectList = new ArrayList<LocalMedia>();
                selectList.clear();
                // The preview list is rebuilt from the record on each tap, so it always matches
                // the current lossDetailBean. The same list is passed as both preview and
                // selection.
                for (int i = 0; i < lossDetailBean.getData().getImages().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(lossDetailBean.getData().getImages().get(i).getImageUrl());
                    selectList.add(localMedia);
                }
                Intent intent = new Intent();
                intent.putExtra("previewList", (Serializable) selectList);
                intent.putExtra("previewSelectList", (Serializable) selectList);
                intent.putExtra("position", position);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(LossDetailCommonActivity.this, PicturePreviewActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the server's button list and sets one flag per keyword whose entry has isShow equal to
     * 1. "品质" controls tvBottomChangeQua, "修理厂" controls judgeFab3, "定损" controls
     * tvBottomConfirmOrder and "撤回" controls tvBottomReturn. A name holding two keywords sets both
     * flags, duplicates are harmless, and an empty list hides all four.
     */
    private void setLayBottomBtn(LossDetailBean lossDetailBean) {
        int show1 = 0;
        int show2 = 0;
        int show3 = 0;
        int show4 = 0;
        //处理底部按钮（控制隐藏显示）
        for (int i = 0; i < lossDetailBean.getData().getBttons().size(); i++) {
            if (lossDetailBean.getData().getBttons().get(i).getButtonName().contains("品质") && lossDetailBean.getData().getBttons().get(i).getIsShow() == 1) {
                show1 = 1;
            }
            if (lossDetailBean.getData().getBttons().get(i).getButtonName().contains("修理厂") && lossDetailBean.getData().getBttons().get(i).getIsShow() == 1) {
                show2 = 1;
            }
            if (lossDetailBean.getData().getBttons().get(i).getButtonName().contains("定损") && lossDetailBean.getData().getBttons().get(i).getIsShow() == 1) {
                show3 = 1;
            }
            if (lossDetailBean.getData().getBttons().get(i).getButtonName().contains("撤回") && lossDetailBean.getData().getBttons().get(i).getIsShow() == 1) {
                show4 = 1;
            }
        }
        if (show1 != 0) {
            tvBottomChangeQua.setVisibility(View.VISIBLE);
        } else {
            tvBottomChangeQua.setVisibility(View.GONE);
        }
        if (show2 != 0) {
            judgeFab3.setVisibility(View.VISIBLE);
        } else {
            judgeFab3.setVisibility(View.GONE);
        }
        if (show4 != 0) {
            tvBottomReturn.setVisibility(View.VISIBLE);
        } else {
            tvBottomReturn.setVisibility(View.GONE);
        }
        // This bottom button is hidden whatever the server list contains.
        tvBottomXlc.setVisibility(View.GONE);

        if (show3 != 0) {
            tvBottomConfirmOrder.setVisibility(View.VISIBLE);
        } else {
            tvBottomConfirmOrder.setVisibility(View.GONE);
        }

    }

    /**
     * One handler for every bound click. The four section tabs act as an accordion using layTab;
     * the other cases open screens, dialogs or network actions.
     */
    @OnClick({R.id.right_title, R.id.judge_fab3, R.id.tv_bottom_xlc,
            R.id.tv_bottom_change_qua, R.id.tv_bottom_confirm_order, R.id.tv_bottom_return,
            R.id.judge_fab, R.id.judge_fab2, R.id.fix_info_user_tel, R.id.tv_lay_up_car_info,
            R.id.tv_lay_up_car_fix_info, R.id.tv_lay_up_car_part_info, R.id.tv_lay_up_car_price_info, R.id.tv_yanjianinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yanjianinfo: {
                Intent intent = new Intent(this, YanjPhotoActivity.class);
                intent.putExtra("LossListTid", mTid);
                startActivity(intent);
            }
            break;
            case R.id.fix_info_user_tel: {
                callTel();
            }
            break;
            case R.id.right_title: {
                //刷新详情，同时更新状态
                mMyDialog.dialogShow();
                // Refresh both rebuilds the screen and re-runs the push check through
                // getDataForPush. The two requests are independent, and each overwrites
                // lossDetailBean when its reply arrives.
                getData(mTid);
                getDataForPush(mTid);

            }
            break;
            case R.id.judge_fab:

                // Opens the help screen with the plate number and report number, and needs a
                // loaded record.
                if (lossDetailBean != null) {
                    Intent intent = new Intent(this, FindHelpTestActivity.class);
                    intent.putExtra("carLicense", lossDetailBean.getData().getCar().getCarLicense());
                    intent.putExtra("reportNum", lossDetailBean.getData().getBase().getReportNum());
                    startActivity(intent);
                } else {
                    SDToast.showToast("服务器异常");
                }

                break;
            case R.id.judge_fab2:
                // Only users whose stored companyName equals this exact string get the second
                // export item. Its index maps to showWater 1, while the first item always maps to
                // 2.
                if (DataBase.getString("companyName").equals("太平保险（四川分公司）")) {
                    AlertView mAlertView = new AlertView(null, null, "取消", null, new String[]{"导出定损单", "导出定损单(含文字)"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == 0) {
                                getExportLossExcelUrl(2);
                            } else if (position == 1) {
                                getExportLossExcelUrl(1);
                            }
                        }
                    });
                    mAlertView.show();
                } else {
                    AlertView mAlertView = new AlertView(null, null, "取消", null, new String[]{"导出定损单"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == 0) {
                                getExportLossExcelUrl(2);
                            } else if (position == 1) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        getScrollViewBitmap(scroll);
                                    }
                                }, 500);
                            }
                        }
                    });
                    mAlertView.show();
                }
                break;
            // Opens the confirmation dialog before pushing the record to the repair shop over
            // WeChat.
            case R.id.judge_fab3:
                getXlcData();
                break;
            case R.id.tv_bottom_xlc:

                break;
            case R.id.tv_bottom_change_qua: {
                // Quality change needs at least one part. The "first" extra is "1" when there are
                // no plans or the first plan is current, and "0" otherwise. The whole record and
                // its status name are passed along as extras.
                if (lossDetailBean != null && lossDetailBean.getData() != null && lossDetailBean.getData().getParts() != null && lossDetailBean.getData().getParts().size() != 0) {
                    Intent intent = new Intent(this, ChangeQualityActivity.class);
                    intent.putExtra("lossListTid", mTid);

                    if (lossDetailBean.getData().getPlans().size() != 0) {
                        if (lossDetailBean.getData().getPlans().get(0).getIsCurrentPlan() == 1) {
                            intent.putExtra("first", "1");

                        } else
                            intent.putExtra("first", "0");
                    } else
                        intent.putExtra("first", "1");

                    intent.putExtra("bean", lossDetailBean);
                    intent.putExtra("status", lossDetailBean.getData().getLossStatusName());
                    startActivity(intent);

                } else {
                    ToastUtil.showToast(LossDetailCommonActivity.this, "配件数量异常，无法初审");
                }
            }
            break;
            case R.id.tv_bottom_return: {

                // Withdrawal is confirmed first, and chehui runs only from the positive button.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("是否撤回到待提交状态？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chehui();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
            break;
            case R.id.tv_bottom_confirm_order: {

                // The loading dialog is shown here, and repair dismisses it in each of its reply
                // branches.
                mMyDialog.dialogShow();
                repair();
            }
            break;


            case R.id.tv_lay_up_car_info:
                // Example: with all flags at "0", tapping this tab sets flag 0 to "1", highlights
                // it and shows lay1. A second tap sets it back to "0", restores the blue style and
                // hides lay1. The first block sets the tab styles as if open, and the block after
                // it corrects them for the final flag.
                if (layTab.get(0).equals("0")) {
                    layTab.set(0, "1");
                    layTab.set(1, "0");
                    layTab.set(2, "0");
                    layTab.set(3, "0");
                } else {
                    layTab.set(0, "0");
                }
                // These counters and curLayTab record which tab was tapped and how often.
                curLayTabCarInfo++;
                curLayTab = 0;
                tvLayUpCarInfo.setBackgroundResource(R.color.white);
                tvLayUpCarInfo.setTextColor(this.getResources().getColor(R.color.new_baoce_blue_text));
                tvLayUpCarFixInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarFixInfo.setTextColor(this.getResources().getColor(R.color.white));
                tvLayUpCarPartInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarPartInfo.setTextColor(this.getResources().getColor(R.color.white));
                tvLayUpCarPriceInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarPriceInfo.setTextColor(this.getResources().getColor(R.color.white));
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.GONE);
                lay3.setVisibility(View.GONE);
                lay4.setVisibility(View.GONE);
                if (layTab.get(0).equals("0")) {
                    tvLayUpCarInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                    tvLayUpCarInfo.setTextColor(this.getResources().getColor(R.color.white));
                    lay1.setVisibility(View.GONE);
                } else {
                    tvLayUpCarInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarInfo.setTextColor(this.getResources().getColor(R.color.new_baoce_blue_text));
                    lay1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_lay_up_car_fix_info:
                if (layTab.get(1).equals("0")) {
                    layTab.set(1, "1");
                    layTab.set(0, "0");
                    layTab.set(2, "0");
                    layTab.set(3, "0");
                } else {
                    layTab.set(1, "0");
                }
                curLayTabCarFixInfo++;
                curLayTab = 1;
                tvLayUpCarInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarInfo.setTextColor(this.getResources().getColor(R.color.white));
                tvLayUpCarFixInfo.setBackgroundResource(R.color.white);
                tvLayUpCarFixInfo.setTextColor(this.getResources().getColor(R.color.new_baoce_blue_text));
                tvLayUpCarPartInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarPartInfo.setTextColor(this.getResources().getColor(R.color.white));
                tvLayUpCarPriceInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarPriceInfo.setTextColor(this.getResources().getColor(R.color.white));
                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.GONE);
                lay4.setVisibility(View.GONE);
                if (layTab.get(1).equals("0")) {
                    tvLayUpCarFixInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                    tvLayUpCarFixInfo.setTextColor(this.getResources().getColor(R.color.white));
                    lay2.setVisibility(View.GONE);
                } else {
                    tvLayUpCarFixInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarFixInfo.setTextColor(this.getResources().getColor(R.color.new_baoce_blue_text));
                    lay2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_lay_up_car_part_info:
                if (layTab.get(2).equals("0")) {
                    layTab.set(2, "1");
                    layTab.set(0, "0");
                    layTab.set(1, "0");
                    layTab.set(3, "0");
                } else {
                    layTab.set(2, "0");
                }
                curLayTabCarPartInfo++;
                curLayTab = 2;
                tvLayUpCarInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarInfo.setTextColor(this.getResources().getColor(R.color.white));
                tvLayUpCarFixInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarFixInfo.setTextColor(this.getResources().getColor(R.color.white));
                tvLayUpCarPartInfo.setBackgroundResource(R.color.white);
                tvLayUpCarPartInfo.setTextColor(this.getResources().getColor(R.color.new_baoce_blue_text));
                tvLayUpCarPriceInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarPriceInfo.setTextColor(this.getResources().getColor(R.color.white));
                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.GONE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.GONE);
                if (layTab.get(2).equals("0")) {
                    tvLayUpCarPartInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                    tvLayUpCarPartInfo.setTextColor(this.getResources().getColor(R.color.white));
                    lay3.setVisibility(View.GONE);

                } else {
                    tvLayUpCarPartInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarPartInfo.setTextColor(this.getResources().getColor(R.color.new_baoce_blue_text));
                    lay3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_lay_up_car_price_info:
                if (layTab.get(3).equals("0")) {
                    layTab.set(3, "1");
                    layTab.set(0, "0");
                    layTab.set(1, "0");
                    layTab.set(2, "0");
                } else {
                    layTab.set(3, "0");
                }
                curLayTabCarPriceInfo++;
                curLayTab = 3;
                tvLayUpCarInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarInfo.setTextColor(this.getResources().getColor(R.color.white));
                tvLayUpCarFixInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarFixInfo.setTextColor(this.getResources().getColor(R.color.white));
                tvLayUpCarPartInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                tvLayUpCarPartInfo.setTextColor(this.getResources().getColor(R.color.white));
                tvLayUpCarPriceInfo.setBackgroundResource(R.color.white);
                tvLayUpCarPriceInfo.setTextColor(this.getResources().getColor(R.color.new_baoce_blue_text));
                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.GONE);
                lay3.setVisibility(View.GONE);
                lay4.setVisibility(View.VISIBLE);
                if (layTab.get(3).equals("0")) {
                    tvLayUpCarPriceInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                    tvLayUpCarPriceInfo.setTextColor(this.getResources().getColor(R.color.white));
                    lay4.setVisibility(View.GONE);

                } else {
                    tvLayUpCarPriceInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarPriceInfo.setTextColor(this.getResources().getColor(R.color.new_baoce_blue_text));
                    lay4.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 根据获取的SCrollView生成对应的bitmap
     *
     * @param scrollView
     */
    public void getScrollViewBitmap(final CusScrollview scrollView) {

        // The progress dialog can be cancelled and is dismissed by the worker thread. The bitmap
        // is drawn off the UI thread and handed back through mMyHandler.
        progressDialog = ProgressDialog.show(LossDetailCommonActivity.this, "", "请稍等...", false, true);

        // 启动另一线程生成图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // The bitmap height is the sum of the scroll view's children heights, so
                    // content below the visible area is drawn too. The width is the scroll view's
                    // own width, and RGB_565 uses 2 bytes per pixel.
                    int h = 0;
                    Bitmap bitmap;
                    // 获取scrollview实际高度
                    for (int i = 0; i < scrollView.getChildCount(); i++) {
                        h += scrollView.getChildAt(i).getHeight();
                    }

                    // 创建对应大小的bitmap
                    bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
                    // Drawing the scroll view onto this canvas captures its whole child content,
                    // not only the part currently on screen.
                    Canvas canvas = new Canvas(bitmap);
                    scrollView.draw(canvas);


                    // The capture is compressed, the share_sy watermark is centred on it, and a
                    // red 13-size caption is added at the top left before sharing.
                    final Bitmap bitmap1 = Utils.createWaterMaskCenter(Utils.compressImage(bitmap), BitmapFactory.decodeResource(getResources(), R.mipmap.share_sy));
                    Date date = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String time = formatter.format(date);
                    // The caption has three lines: the stored user name, the record's status name,
                    // and the current time formatted as "yyyy-MM-dd HH:mm".
                    final String str = "定损员：" + DataBase.getString("trueName") + "\n"
                            + "状态：" + lossDetailBean.getData().getLossStatusName() + "\n"
                            + "时间：" + time;
                    if (null != progressDialog) {
                        progressDialog.dismiss();
                    }

                    // Posting to mMyHandler runs the Umeng share panel on the thread that created
                    // the handler in onCreate.
                    mMyHandler.post(new Runnable() {
                        public void run() {
                            shareInfo(Utils.drawTextToLeftTop(LossDetailCommonActivity.this, bitmap1, str, 13, Color.RED, 0, 0));
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                    SDToast.showToast("图片过大");
                    if (null != progressDialog) {
                        progressDialog.dismiss();
                    }
                }
            }
        }).start();
    }

    /**
     * Shares the bitmap as an image, using the same bitmap as its thumbnail and quality-based
     * compression. The panel offers WeChat, Moments, QQ and Qzone.
     */
    private void shareInfo(Bitmap bitmap1) {
        UMImage image = new UMImage(this, bitmap1);
        image.setThumb(new UMImage(this, bitmap1));
        image.compressStyle = UMImage.CompressStyle.QUALITY;




        new ShareAction(LossDetailCommonActivity.this).withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }

    /**
     * Shares ExportUrl as a web link with the app logo as thumbnail, on the same four platforms.
     * parseJsonDataExport sets ExportUrl before calling this.
     */
    private void shareInfoUrl() {

        UMImage image = new UMImage(LossDetailCommonActivity.this, R.mipmap.ic_launcher_logo);
        UMWeb web = new UMWeb(ExportUrl);
        web.setTitle("分享报价单");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("查看报价单详情");//描述
        new ShareAction(LossDetailCommonActivity.this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }

    /**
     * Does nothing until a record is loaded. "编辑" opens the repair-info editor, and "确认并转发" starts
     * the mini-program share.
     */
    private void getXlcData() {

        if (lossDetailBean != null) {
            customDialog2 = new CustomDialog2.Builder(this).setTitle("确认推送并微信转发修理厂").setMessage("请确认修理厂名称及号码"
                    + "\n"
                    + lossDetailBean.getData().getBase().getRepairTrueName() + "\n"
                    + lossDetailBean.getData().getBase().getRepairUserName()
            ).setNegativeButton("编辑", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int which) {
                    editXlcInfo();
                }
            }).setPositiveButton("确认并转发", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int which) {
                    toShare();
                    di.dismiss();
                }
            }).create();
            customDialog2.show();
            // Kept so setFixinfoPic can update the message after a reload.
            tv_msg = (TextView) customDialog2.findViewById(R.id.message);
        }
    }

    //撤回到待提交状态
    private void chehui() {

        // Posts the tid to RETURNLOSS to move the record back to pending. Success shows the server
        // message and reloads through getData from the OkHttp callback thread. Status 2, or any
        // other reply, shows a toast and dismisses the loading dialog, and a network failure is
        // only logged.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("lossListTid", mTid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("-------------------sendJs=", jsonObject.toString());
        String json = jsonObject.toString();

        String token = DataBase.getString("token");
        //1 创建一个OkHttpClient对象

        OkHttpClient client = new OkHttpClient();
        //2 创建一个请求的主体对象RequestBody
        RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 3,创建一个请求对象，传入的是请求的url地址和请求的主体对象
        Request request = new Request.Builder()
                .url(AppConfig.RETURNLOSS)
                .addHeader("Authorization", "Bearer " + token)
                .post(formBody)
                .build();
        //4,将请求封装成为call对象，执行call对象
        Call call = client.newCall(request);
        //开启异步线程，访问网络，并且加入到调度中
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------", "------失败" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                ChangeQualityResponseBean changeQualityResponseBean = GsonUtil.parseJson(json, ChangeQualityResponseBean.class);
                // A null parse result, for example from a body that is not JSON, is treated like
                // an expired session.
                if (changeQualityResponseBean != null && changeQualityResponseBean.getStatus() == 1) {
                    //提交成功
                    SDToast.showToast(changeQualityResponseBean.getMessage());
                    getData(mTid);
                } else if (changeQualityResponseBean != null && changeQualityResponseBean.getStatus() == 2) {
                    //失败
                    SDToast.showToast(changeQualityResponseBean.getMessage());
                    mMyDialog.dialogDismiss();
                } else {
                    SDToast.showToast(" code =3 返回登陆Return ");
                    mMyDialog.dialogDismiss();
                }
            }
        });


    }

    //修理厂确认(再次推送)
    private void repair() {

        // Posts the tid and the shop account to PUSHREPAIR. Success dismisses the loading dialog
        // and reloads, while failure or a non-1 status dismisses it and shows a toast.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("lossListTid", mTid);
            jsonObject.put("repairUserName", lossDetailBean.getData().getBase().getRepairUserName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("-------------------sendJs=", jsonObject.toString());
        String json = jsonObject.toString();

        String token = DataBase.getString("token");
        //1 创建一个OkHttpClient对象

        OkHttpClient client = new OkHttpClient();
        //2 创建一个请求的主体对象RequestBody
        RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 3,创建一个请求对象，传入的是请求的url地址和请求的主体对象

        String s = AppConfig.PUSHREPAIR;

        Request request = new Request.Builder()
                .url(s)
                .addHeader("Authorization", "Bearer " + token)
                .post(formBody)
                .build();
        //4,将请求封装成为call对象，执行call对象
        Call call = client.newCall(request);
        //开启异步线程，访问网络，并且加入到调度中
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------", "------失败" + e);
                mMyDialog.dialogDismiss();
                SDToast.showToast("服务器异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                ChangeQualityResponseBean changeQualityResponseBean = GsonUtil.parseJson(json, ChangeQualityResponseBean.class);
                if (changeQualityResponseBean != null && changeQualityResponseBean.getStatus() == 1) {
                    //提交成功
                    mMyDialog.dialogDismiss();

                    getData(mTid);

                } else if (changeQualityResponseBean != null && changeQualityResponseBean.getStatus() == 2) {
                    //失败
                    SDToast.showToast(changeQualityResponseBean.getMessage());
                    mMyDialog.dialogDismiss();
                } else {
                    SDToast.showToast(" code =3 返回登陆Return ");
                    mMyDialog.dialogDismiss();
                }
            }
        });


    }

    /**
     * 以微信小程序消息的形式分享给修理厂
     */
    private void toShare() {

        if ("release".contains("debug")) {
            Config.setMiniTest();
        }
        //单开一个线程去下载图片
        new Thread() {
            @Override
            public void run() {
                // Glide's blocking get() must not run on the main thread, which is why the cover
                // image is loaded, at 300×300, on this worker thread.
                try {
                    //下载网络图片
                    Bitmap bm = Glide.with(LossDetailCommonActivity.this).asBitmap().load(lossDetailBean.getData().getShare().getImageUrl()).submit(300, 300).get();
                    // The mini-program card uses the record's share title and an empty
                    // description. Its page path carries the tid and the repair account, and the
                    // share goes straight to WeChat without a platform panel.
                    UMImage image = new UMImage(LossDetailCommonActivity.this, bm);
                    // 兼容低版本的网页链接
                    UMMin umMin = new UMMin("http://www.qq.com");
                    //小程序消息封面图片
                    umMin.setThumb(image);
                    //小程序消息标题
                    umMin.setTitle(lossDetailBean.getData().getShare().getTitle());
                    umMin.setDescription("");
                    //小程序页面路径
                    umMin.setPath("/pages/dsorder/order-detail/index?id=" + mTid + "&account=" + lossDetailBean.getData().getBase().getRepairUserName());
                    //小程序原始id,在微信平台查询
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                    new ShareAction(LossDetailCommonActivity.this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                } catch (Exception e) {
                    e.printStackTrace();
                    SDToast.showToast("分享失败");
                }
            }
        }.start();

    }

    /**
     * Shared by all three share paths. Only success and error show a toast; start and cancel are
     * silent.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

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

    /**
     * Opens the repair-info editor for this record. Nothing here reloads the screen when the user
     * comes back, apart from the changeQua check in onResume.
     */
    private void editXlcInfo() {
        Intent intent = new Intent(this, EditLossFixDetailActivity.class);
        intent.putExtra("lossListTid", mTid);
        startActivity(intent);
    }

    /**
     * Shows the shop account in a dialog and, on "拨打", opens the dialer with it prefilled.
     * ACTION_DIAL does not place the call by itself.
     */
    private void callTel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(lossDetailBean.getData().getBase().getRepairUserName());
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + lossDetailBean.getData().getBase().getRepairUserName()));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Required by CusScrollview.OnScrollChangeListener. All six scroll callbacks are left empty,
     * so scrolling changes no state here.
     */
    @Override
    public void onScrollToDownCanNotScroll() {
    }

    @Override
    public void onScrollToUpCanNotScroll() {
    }

    @Override
    public void onScrollToDown() {

    }

    @Override
    public void onScrollToUp() {
    }

    @Override
    public void onScrollToStart() {

    }

    @Override
    public void onScrollToEnd() {

    }

    /**
     * Keeps the list row and the part-grid cell selected together. The target list adapter is
     * chosen by status exactly as in getData, so it is the one currently installed.
     */
    @Override
    public void itemLossListClick(View view, int pos) {
        LogUtil.e("-----------------hit loss detail ", "---hit-" + pos);

        ArrayList<String> ois = new ArrayList<>();
        if (lossDetailBean.getData().getLossStatus().equals("UnSubmit")) {
            //待提交
            lossDetailListItemAdapter.setCheckPosition(pos + "", ois);
            lossDetailPartInfoGvAdapter.setCheckPosition(pos + "");
        } else if (lossDetailBean.getData().getLossStatus().equals("Checked")) {
            lossDetailListItemOtherAdapter.setCheckPosition(pos + "", ois);
            lossDetailPartInfoGvAdapter.setCheckPosition(pos + "");
        } else if (lossDetailBean.getData().getLossStatus().equals("Confirmed")) {
            lossDetailListItemAdapter.setCheckPosition(pos + "", ois);
            lossDetailPartInfoGvAdapter.setCheckPosition(pos + "");
        }

    }

    @Override
    public void itemLossListSubClick(View view, int pos) {
        LogUtil.e("-----------------hit loss detail Sub", "---hit-" + pos);
        // Reads the current count from the row's view, assuming the list child index equals the
        // adapter position pos.
        TextView tvCount = (TextView) lv.getChildAt(pos).findViewById(R.id.tv_count);

        // A count of "1" sends no request, so a part cannot go below 1 this way. Example: a count
        // of 3 sends partCount "2" tagged "sub,pos".
        if (!tvCount.getText().toString().equals("1")) {
            int countIndex = Integer.parseInt(tvCount.getText().toString()) - 1;
            mMyDialog.dialogShow();
            setSub2AddData(lossDetailBean.getData().getParts().get(pos).getLossDetailTid() + "", countIndex + "", "sub," + pos);

        }
    }

    /**
     * Sends the shown count plus one, so 3 becomes "4", tagged "add,pos". There is no upper limit
     * on this side.
     */
    @Override
    public void itemLossListAddClick(View view, int pos) {
        TextView tvCount = (TextView) lv.getChildAt(pos).findViewById(R.id.tv_count);
        int countIndex = Integer.parseInt(tvCount.getText().toString());
        countIndex = countIndex + 1;
        mMyDialog.dialogShow();
        setSub2AddData(lossDetailBean.getData().getParts().get(pos).getLossDetailTid() + "", countIndex + "", "add," + pos);

    }

    /**
     * Deletion is confirmed first and then sent as partCount "0" tagged "del,pos".
     */
    @Override
    public void itemLossListDelClick(View view, final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除 " + lossDetailBean.getData().getParts().get(pos).getPartName());
        builder.setMessage("确认删除该配件吗？如要恢复，需要重新推送报价信息！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mMyDialog.dialogShow();
                setSub2AddData(lossDetailBean.getData().getParts().get(pos).getLossDetailTid() + "", "" + 0, "del," + pos);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * A tap in the part grid selects the same row in the list and scrolls the outer view so the
     * row's top lines up with the screen top. The scroll target is the list's top plus the heights
     * of the rows before it.
     */
    @Override
    public void itemLossPartNameClick(View view, int pos) {

        LogUtil.e("--------------------gv-name-", "------click" + pos);
        ArrayList<String> ois = new ArrayList<>();
        if (lossDetailBean.getData().getLossStatus().equals("UnSubmit")) {
            //待提交

            lossDetailListItemAdapter.setCheckPosition(pos + "", ois);
            lossDetailPartInfoGvAdapter.setCheckPosition(pos + "");

            scroll.smoothScrollTo(0, lv.getTop() + getLvHeight(pos));
        } else if (lossDetailBean.getData().getLossStatus().equals("Checked")) {

            lossDetailListItemOtherAdapter.setCheckPosition(pos + "", ois);
            lossDetailPartInfoGvAdapter.setCheckPosition(pos + "");

            scroll.smoothScrollTo(0, lv.getTop() + getLvHeight(pos));
        } else if (lossDetailBean.getData().getLossStatus().equals("Confirmed")) {

            lossDetailListItemAdapter.setCheckPosition(pos + "", ois);
            lossDetailPartInfoGvAdapter.setCheckPosition(pos + "");

            scroll.smoothScrollTo(0, lv.getTop() + getLvHeight(pos));
        }
    }

    // 计算列表中第 pos 项之前所有项的高度之和
    private int getLvHeight(int pos) {

        // Returns 0 when there is no adapter yet, which scrolls to the list's top.
        ListAdapter adapter = lv.getAdapter();
        if (adapter == null) {
            return 0;
        }

        int height = 0;

        // Each row is built afresh with a null convertView and measured without constraints, then
        // added to a running sum. At i == pos the row's own height is subtracted. Example: rows of
        // 100, 120 and 90 with pos 2 reach 310, and 220 is returned. A pos beyond the last row
        // returns 0.
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, lv);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += view.getMeasuredHeight();
            if (pos == i) {
                LogUtil.e("--------------HEIGHT" + i, height + "");
                return height - view.getMeasuredHeight();
            }
        }
        return 0;
    }

    /**
     * Only a plan that is not current can be copied over the current one, and not while the status
     * name is "核价中". The chosen id is saved in curPlanId before the confirmation dialog, so
     * copyPlan reads it after "确认".
     */
    @Override
    public void itemLossPlanLayDetailClick(View view, int pos) {
        if (lossDetailBean.getData().getPlans().get(pos).getIsCurrentPlan() != 1) {
            if (lossDetailBean.getData().getLossStatusName().equals("核价中")) {
                SDToast.showToast("核价中，暂不支持修改方案");

            } else {
                curPlanId = lossDetailBean.getData().getPlans().get(pos).getLossPlanId();
                CustomDialog2 customDialog2 = new CustomDialog2.Builder(LossDetailCommonActivity.this).setTitle("提示").setMessage("如果覆盖当前方案，会影响当前方案的审批状态；是否覆盖？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                        copyPlan();
                    }
                }).create();
                customDialog2.show();
            }

        }

    }

    @Override
    public void itemLossPlanDetailClick(View view, int pos) {

    }

    /**
     * Posts a new count for one part to UPDATELOSSPART, where a count of 0 deletes it. type2Pos is
     * "add,n", "sub,n" or "del,n". On success the row to reselect is stored from it before getData
     * rebuilds the list.
     */
    private void setSub2AddData(String lossDetailTid, String partCount, final String type2Pos) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("lossDetailTid", lossDetailTid);
            jsonObject.put("partCount", partCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("-------------------sendJs=", jsonObject.toString());
        String json = jsonObject.toString();

        String token = DataBase.getString("token");
        //1 创建一个OkHttpClient对象

        OkHttpClient client = new OkHttpClient();
        //2 创建一个请求的主体对象RequestBody
        RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 3,创建一个请求对象，传入的是请求的url地址和请求的主体对象

        String s = AppConfig.UPDATELOSSPART;

        Request request = new Request.Builder()
                .url(s)
                .addHeader("Authorization", "Bearer " + token)
                .post(formBody)
                .build();
        //4,将请求封装成为call对象，执行call对象
        Call call = client.newCall(request);
        //开启异步线程，访问网络，并且加入到调度中
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------", "------失败" + e);
                mMyDialog.dialogDismiss();
                SDToast.showToast("服务器异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String json = response.body().string();
                ChangeQualityResponseBean changeQualityResponseBean = GsonUtil.parseJson(json, ChangeQualityResponseBean.class);
                if (changeQualityResponseBean != null) {
                    if (changeQualityResponseBean.getStatus() == 1) {
                        //提交成功
                        SDToast.showToast(changeQualityResponseBean.getMessage());

                        // After a deletion the selection moves one row up, or stays at 0 when row
                        // 0 was removed, because the deleted index may no longer exist.
                        if (type2Pos.split(",")[0].equals("del")) {
                            if (type2Pos.split(",")[1].equals("0")) {
                                itemLossListSub2Add2DelPos = 0;
                            } else {
                                itemLossListSub2Add2DelPos = Integer.parseInt(type2Pos.split(",")[1]) - 1;
                            }
                        } else {
                            itemLossListSub2Add2DelPos = Integer.parseInt(type2Pos.split(",")[1]);
                        }

                        //点击操作元素，刷新页面然后要选中此元素
                        getData(mTid);

                    } else if (changeQualityResponseBean.getStatus() == 2) {
                        //失败
                        SDToast.showToast(changeQualityResponseBean.getMessage());
                        mMyDialog.dialogDismiss();
                    } else {
                        SDToast.showToast(" code =3 返回登陆Return ");
                        mMyDialog.dialogDismiss();
                    }
                } else {
                    SDToast.showToast(" code =3 返回登陆Return ");
                    mMyDialog.dialogDismiss();
                }
            }
        });

    }

    /**
     * Plan id chosen in itemLossPlanLayDetailClick, and the only input copyPlan sends.
     */
    private String curPlanId = "";

    /**
     * Posts curPlanId to COVERLOSS to overwrite the current plan. The loading dialog is dismissed
     * in both callbacks, and a successful reply reloads the record on the UI thread.
     */
    private void copyPlan() {

        mMyDialog.dialogShow();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("lossPlanId", curPlanId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("-------------------sendJs=", jsonObject.toString());
        String json = jsonObject.toString();

        String token = DataBase.getString("token");
        //1 创建一个OkHttpClient对象

        OkHttpClient client = new OkHttpClient();
        //2 创建一个请求的主体对象RequestBody
        RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 3,创建一个请求对象，传入的是请求的url地址和请求的主体对象

        String s = AppConfig.COVERLOSS;

        Request request = new Request.Builder()
                .url(s)
                .addHeader("Authorization", "Bearer " + token)
                .post(formBody)
                .build();
        //4,将请求封装成为call对象，执行call对象
        Call call = client.newCall(request);
        //开启异步线程，访问网络，并且加入到调度中
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------", "------失败" + e);
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed before the body is parsed, so every reply branch leaves
                // it hidden.
                mMyDialog.dialogDismiss();

                String json = response.body().string();
                ChangeQualityResponseBean changeQualityResponseBean = GsonUtil.parseJson(json, ChangeQualityResponseBean.class);
                if (changeQualityResponseBean != null && changeQualityResponseBean.getStatus() == 1) {
                    //提交成功
                    SDToast.showToast(changeQualityResponseBean.getMessage());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getData(mTid);
                        }
                    });

                } else if (changeQualityResponseBean != null && changeQualityResponseBean.getStatus() == 2) {
                    //失败
                    SDToast.showToast(changeQualityResponseBean.getMessage());
                } else {
                    SDToast.showToast(" code =3 返回登陆Return ");
                }
            }
        });
    }


    /**
     * The shared "changeQua" flag lets another screen request a reload. It is cleared right after
     * the reload starts so that later resumes do not repeat it. Without a tid the flag is left
     * set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (DataBase.getString("changeQua").equals("1")&&!mTid.equals("")){
            getData(mTid);//查询详情
            DataBase.saveString("changeQua","0");
        }
    }
}
