/*
 * Shows one vehicle's loss-assessment order and lets the user edit it. The order id comes from the
 * "tid" extra or, failing that, from the serialized "extra" bean. getData fetches the detail into
 * lossDetailBean and rebuilds the part list, plan list, part grid, photo grids, price panel and
 * bottom buttons from that one object. getUrlData and getExportLossExcelUrl fetch the inspection
 * list and the export link in parallel. Part-count edits, plan overwrites and pushes to the repair
 * shop each POST JSON with a bearer token and then call getData again, so the screen always
 * reflects the server's copy. onResume repeats the loading done in onCreate, so the first show
 * loads the detail twice.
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
import dranonex.com.yichatong.adapter.LossDetailListItemOtherAdapter;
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
import dranonex.com.yichatong.utils.CustomDialog2;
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

import java.io.ByteArrayOutputStream;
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

public class LossDetailVerifyActivity extends BaseActivity implements LossDetailListItemClickObserver,
        CusScrollview.OnScrollChangeListener, LossGvItemClickObserver, LossListPlanItemClickObserver {

    /**
     * Message codes handled by MyHandler: DIALOG_STR starts the LoadingUtilsDemo loader and
     * DIALOG_DIS_STR dismisses it.
     */
    private static final int DIALOG_DIS_STR = 2;
    private static final int DIALOG_STR = 1;
    private static final int ORING_INFO = 1002;
    /**
     * Download link for the exported quotation; parseJsonDataExport sets it on a "success" reply,
     * and shareInfoUrl uses it as the web share target, so it stays null until that reply has
     * arrived.
     */
    private String ExportUrl;

    @Bind(R.id.hb_fh)
    HeaderBar hbFh;

    /**
     * Passed unchanged as "function_config" to the picture preview screen from both photo grids.
     */
    private FunctionConfig config = new FunctionConfig();

    @Bind(R.id.lv)
    MyListview lv;
    @Bind(R.id.lv_plan)
    MyListview lvPlan;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_all_count)
    TextView tvAllCount;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    @Bind(R.id.car_info_vin)
    TextView carInfoVin;
    @Bind(R.id.car_info_lic)
    TextView carInfoLic;
    @Bind(R.id.car_info_type)
    TextView carInfoType;
    @Bind(R.id.car_info_vin_1)
    TextView carInfoVin1;
    @Bind(R.id.car_info_lic_1)
    TextView carInfoLic1;
    @Bind(R.id.car_info_type_1)
    TextView carInfoType1;
    @Bind(R.id.fix_info_bzh)
    TextView fixInfoBzh;
    @Bind(R.id.fix_info_name)
    TextView fixInfoName;
    @Bind(R.id.fix_info_user_name)
    TextView fixInfoUserName;
    @Bind(R.id.fix_info_user_tel)
    TextView fixInfoUserTel;
    @Bind(R.id.price_num)
    TextView priceNum;
    @Bind(R.id.price_money_all)
    TextView priceMoneyAll;
    @Bind(R.id.price_money_all_all)
    TextView priceMoneyAllAll;
    @Bind(R.id.judge_fab)
    MyFloatActionButton judgeFab;
    @Bind(R.id.lay_1)
    LinearLayout lay1;
    @Bind(R.id.lay_2)
    LinearLayout lay2;
    @Bind(R.id.lay_3)
    LinearLayout lay3;
    @Bind(R.id.lay_4)
    LinearLayout lay4;
    @Bind(R.id.lay3_partinfo_gv)
    MyGridView lay3PartinfoGv;
    @Bind(R.id.workjobs_addpicture_gv)
    GridView workjobsAddpictureGv;
    @Bind(R.id.workjobs_addpicture_gv_1)
    MyGridView workjobsAddpictureGv1;
    /**
     * Reassigned twice in setCarinfoPic, so after a load it holds the adapter of the second photo
     * grid.
     */
    private PictureAdapter pictureAdapter;
    @Bind(R.id.scroll)
    CusScrollview scroll;
    @Bind(R.id.tv_bottom_change_qua)
    TextView tvBottomChangeQua;
    @Bind(R.id.tv_bottom_xlc)
    TextView tvBottomXlc;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    @Bind(R.id.tv_yanjianinfo)
    TextView tvYanjianinfo;
    @Bind(R.id.v_v)
    LinearLayout vV;

    @Bind(R.id.judge_detail_rv_pj)
    RecyclerView mJudgeDetailRvPj;
    private JudgeDetailAdapter mJudgeDetailAdapter;
    @Bind(R.id.tv_lay_up_car_info)
    TextView tvLayUpCarInfo;
    @Bind(R.id.tv_lay_up_car_fix_info)
    TextView tvLayUpCarFixInfo;
    @Bind(R.id.tv_lay_up_car_part_info)
    TextView tvLayUpCarPartInfo;
    @Bind(R.id.tv_lay_up_car_price_info)
    TextView tvLayUpCarPriceInfo;
    @Bind(R.id.lay_status_title)
    LinearLayout layStatusTitle;
    @Bind(R.id.lay_plan_title)
    LinearLayout layPlanTitle;
    @Bind(R.id.xunjia_iv_shuoming)
    ImageView xunjiaIvShuoming;
    @Bind(R.id.lay_1_1)
    LinearLayout lay11;
    @Bind(R.id.xunjia_ll_shuoming)
    LinearLayout xunjiaLlShuoming;
    private IWXAPI api;

    private LossDetailPartInfoGvAdapter lossDetailPartInfoGvAdapter;
    private LossDetailListItemOtherAdapter lossDetailListItemAdapter;
    private LossDetailPlanItemAdapter lossDetailPlanItemAdapter;
    /**
     * The detail currently on screen, replaced by every getData or getPlanCopyData reply; row and
     * plan handlers index its parts and plans lists by adapter position, so those positions stay
     * valid only while the adapters were built from this same bean.
     */
    private LossDetailBean lossDetailBean;
    /**
     * Set only on the entry path without a "tid" extra; lossListTid is the string form of its id
     * and stays null on the "tid" path, which is why many requests pick lossListTid when it is
     * non-null and mTid otherwise.
     */
    private QueryLossBean.DataBean queryLossBean;
    private String lossListTid;
    private MyHandler mMyHandler;
    private MyDialog mMyDialog;
    /**
     * Starts as "" and is normalised back to "" when the extra is missing, so the equals("")
     * checks that choose the entry path never see null.
     */
    private String mTid = "";
    private String vname = "";
    /**
     * Tab bookkeeping: curLayTab records the last section tab clicked (0 car, 1 repair shop, 2
     * parts, 3 price) and each per-tab counter grows by one per click.
     */
    private int curLayTab = 0;
    private int curLayTabCarInfo = 0;
    private int curLayTabCarFixInfo = 0;
    private int curLayTabCarPartInfo = 0;
    private int curLayTabCarPriceInfo = 0;
    /**
     * One "0"/"1" flag per collapsible section in the order car, repair shop, parts, price;
     * opening one section sets every other slot to "0", so at most one slot is ever "1".
     */
    private List<String> layTab = new ArrayList<>();
    private int curYanjianTab = 0;
    /**
     * Set to true after repair() gets a successful reply; getData checks it when it builds the
     * part-list adapter.
     */
    private boolean isConfirmSend = false;
    /**
     * Set to true by each of the four scroll callbacks below.
     */
    private boolean isCanScroll = false;
    /**
     * Message view of the push-confirmation dialog, captured when that dialog is shown, so
     * setFixinfoPic can refresh the text if the detail reloads while the dialog is still open.
     */
    private TextView tvMsg;


    /**
     * Resolves the order id, starts the detail, inspection and export requests, and wires
     * scrolling; the loading dialog is shown first and each reply path of getData dismisses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_verify_detail);
        ButterKnife.bind(this);
        // A missing "tid" extra becomes "" here; the check at 250 then falls through to the
        // serialized bean.
        mTid = getIntent().getStringExtra("tid");
        if (mTid == null) {
            mTid = "";
        }
        vname = getIntent().getStringExtra("vname");
        mMyDialog = new MyDialog(this);
        mMyDialog.dialogShow();
        // Four slots, all collapsed, one per section tab; the toggle code reads and writes indexes
        // 0 to 3 without bounds checks, so this size must not change.
        layTab.add("0");
        layTab.add("0");
        layTab.add("0");
        layTab.add("0");
        if (!mTid.equals("")) {
            hbFh.setTitle(vname);
            getData(mTid);
        } else {
            // Second entry path: the list screen's row bean carries both the vehicle name for the
            // title and the numeric list id.
            queryLossBean = (QueryLossBean.DataBean) getIntent().getSerializableExtra("extra");
            if (queryLossBean != null) {
                hbFh.setTitle(queryLossBean.getVehicleName());
                // Appending "" turns the bean's id into the string form that getData and the POST
                // bodies expect.
                lossListTid = queryLossBean.getLossListTid() + "";
                getData(lossListTid);
            } else {
                // Neither an id nor a bean arrived, so the loading dialog is closed and a "data
                // error" toast is shown instead of a request.
                mMyDialog.dialogDismiss();
                ToastUtil.showToast(this, "数据错误");
            }
        }

        scroll.setOnScrollChangeListener(this);
        // Returning true consumes the touches the list itself would handle, so the part list
        // neither scrolls nor fires its own item clicks; the outer CusScrollview does the
        // scrolling, and row actions reach this activity through the observer callbacks.
        lv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Same touch blocking for the plan list; plan taps arrive through
        // itemLossPlanLayDetailClick.
        lvPlan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The inspection-list and export-link requests run alongside getData without waiting for
        // it; each uses mTid or lossListTid, which were set above, so they must stay after the id
        // resolution.
        setYanJianInfo();
        setPartInfoImg();

        getExportLossExcelUrl();

        // Created on the main thread, so runnables posted to it from getScrollViewBitmap's worker
        // thread run on the main thread.
        mMyHandler = new MyHandler(this);
    }

    /**
     * In plan-preview mode, Back leaves the preview and reloads the live detail instead of closing
     * the screen.
     */
    @Override
    public void onBackPressed() {
        LogUtil.e("-----------------finish-", "--------back finish");
        if (isIntoPlanCopyPage) {
            mMyDialog.dialogShow();
            setPlanCopyReBtnStatus();
        }else {
            finish();
        }
    }

    /**
     * Shows a help image whose URL is stored under "partTypeImageUrl"; both memory and disk
     * caching are turned off, so every visit fetches the current image, and an empty value hides
     * the whole block.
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

    private void setYanJianInfo() {
        getUrlData();
    }

    /**
     * POSTs the order id plus the stored userTid/userToken and the app version string to
     * GetLossListDetail, with a 10 s connect and 20 s read timeout; the reply is parsed on
     * OkHttp's background thread by parseJsonData.
     */
    private void getUrlData() {
        mMyDialog.dialogShow();

        String url = AppConfig.GetLossListDetail;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject object = new JSONObject();
        try {
            // mTid wins when present; otherwise the id from the serialized bean is sent.
            if (!mTid.equals("")) {
                object.put("lossListTid", mTid);
            } else {
                object.put("lossListTid", lossListTid);
            }
            object.put("flag", "");
            object.put("userTid", DataBase.getString("userTid"));
            object.put("userToken", DataBase.getString("userToken"));
            object.put("app", "Android" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc", url);

        okhttp3.RequestBody body = RequestBody.create(JSON, object.toString());
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // Only timeouts and connection failures get a toast; any other IOException just
                // closes the loading dialog.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                if (mMyDialog != null) {
                    mMyDialog.dialogDismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body can be read only once, so it is kept in res and handed over whole to
                // the parser.
                final String res = response.body().string();
                Log.e("wwww", res.toString());
                parseJsonData(res);

            }
        });
    }

    /**
     * Gson parsing runs on the caller's background thread, while every view change and dialog call
     * is moved to the UI thread through runOnUiThread. The status string picks the branch:
     * "success" fills the inspection RecyclerView, "fail", "error" and any unknown value show the
     * server message, and "return" logs the user out.
     */
    private void parseJsonData(String res) {
        Gson gson = new Gson();
        try {

            final JudgeDetailBean bean = gson.fromJson(res, JudgeDetailBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":

                            // An empty or missing list leaves the RecyclerView as it was; the
                            // success branch also leaves mMyDialog open, since getData's reply is
                            // what dismisses it.
                            if (bean.getResult().getLossDetailInfo() == null || bean.getResult().getLossDetailInfo().size() == 0) {

                            } else {
                                List<JudgeDetailBean.ResultBean.LossDetailInfoBean> lossDetailInfo = bean.getResult().getLossDetailInfo();
                                mJudgeDetailAdapter = new JudgeDetailAdapter(LossDetailVerifyActivity.this, lossDetailInfo);
                                // A GridLayoutManager with span count 1 lays the inspection items
                                // out as a single column.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(LossDetailVerifyActivity.this, 1);
                                mJudgeDetailRvPj.setLayoutManager(gridLayoutManager);
                                mJudgeDetailRvPj.setAdapter(mJudgeDetailAdapter);
                                mJudgeDetailAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                                    @Override
                                    public void onItemClickListener(int position, View view) {
                                    }
                                });
                            }

                            break;
                        case "fail":
                            SDToast.showToast("" + bean.getMessage());
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                            break;
                        case "error":
                            SDToast.showToast("" + bean.getMessage());
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                            break;

                        // Expired session: the stored user info is cleared, the login screen
                        // opened and this screen finished; an empty server message falls back to a
                        // fixed "login expired" text.
                        case "return": //登录失效,返回登录
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }

                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(LossDetailVerifyActivity.this);
                            finish();
                            break;

                        default:
                            SDToast.showToast("" + bean.getMessage());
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
     * GETs QUERYLOSSDETAIL for one list id with the stored "token" as a bearer header and rebuilds
     * the whole screen from the reply. Status 1 refreshes every panel, status 2 shows the server
     * message, and any other status shows a fixed login-return text. setSub2AddData, copyPlan,
     * repair, setPlanCopyReBtnStatus and onResume all call it to redraw after a change.
     */
    private void getData(String tid) {
        String token = DataBase.getString("token");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("lossListTid", tid);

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
                        LogUtil.e("--------------get失败", "-------异常" + e.toString());
                    }

                    @Override
                    public void onResponse(String str, int id) {
                        LogUtil.e("---------------get成功", "" + str);
                        mMyDialog.dialogDismiss();
                        // This replaces the bean the click handlers index into, so positions from
                        // any old adapter no longer apply once this line has run.
                        lossDetailBean = GsonUtil.parseJson(str, LossDetailBean.class);

                        if (lossDetailBean.getStatus() == 1) {
                            tvOrderStatus.setText(lossDetailBean.getData().getLossStatusName());
                            if (isConfirmSend) {
                                // The activity is passed as the LossDetailListItemClickObserver,
                                // so the row's select, minus, plus and delete taps come back to
                                // the itemLossList* methods; "1" is the adapter mode used for the
                                // live detail.
                                lossDetailListItemAdapter = new LossDetailListItemOtherAdapter(LossDetailVerifyActivity.this, lossDetailBean, LossDetailVerifyActivity.this, "1");
                            } else {
                                lossDetailListItemAdapter = new LossDetailListItemOtherAdapter(LossDetailVerifyActivity.this, lossDetailBean, LossDetailVerifyActivity.this, "1");
                            }
                            lv.setAdapter(lossDetailListItemAdapter);

                            //lv plan
                            lossDetailPlanItemAdapter = new LossDetailPlanItemAdapter(LossDetailVerifyActivity.this, lossDetailBean, "1", LossDetailVerifyActivity.this);
                            lvPlan.setAdapter(lossDetailPlanItemAdapter);

                            tvAllCount.setText("共(" + lossDetailBean.getData().getPartCount() + ")件");
                            tvAllPrice.setText("￥" + lossDetailBean.getData().getAmount());
                            setCarinfoPic(lossDetailBean);
                            setFixinfoPic(lossDetailBean);
                            setPartinfoPic(lossDetailBean);
                            setPriceifoPic(lossDetailBean);

                            setLayBottomBtn(lossDetailBean);

                            // After every reload the first part is selected in both the list and
                            // the grid, with an empty selection list passed to the list adapter.
                            ArrayList<String> mParts = new ArrayList<>();
                            lossDetailListItemAdapter.setCheckPosition("0", mParts);
                            lossDetailPartInfoGvAdapter.setCheckPosition("0");
                        } else if (lossDetailBean.getStatus() == 2) {
                            SDToast.showToast(lossDetailBean.getMessage());
                        }else {
                            SDToast.showToast(" code =3 返回登陆Return ");
                        }

                    }
                });
    }

    /**
     * 根据按钮配置显示改变品质、推送修理厂按钮（isShow 为 1 时显示）
     */
    private void setLayBottomBtn(LossDetailBean bean) {
        // Each flag turns true if any button entry whose name contains the matching text has
        // isShow 1, so duplicates are harmless. For example, entries ("改变品质", 1) and ("推送修理厂", 0)
        // show only the change-quality button, and an empty button list hides both. The flag for
        // names containing "撤回" is computed the same way.
        boolean isChange = false;
        boolean isSend = false;
        boolean isAbandon = false;

        for (int j = 0; j < bean.getData().getBttons().size(); j++) {
            if (bean.getData().getBttons().get(j).getButtonName().contains("品质")) {
                if (bean.getData().getBttons().get(j).getIsShow() == 1) {
                    isChange = true;
                }
            }
            if (bean.getData().getBttons().get(j).getButtonName().contains("修理厂")) {
                if (bean.getData().getBttons().get(j).getIsShow() == 1) {
                    isSend = true;
                }
            }
            if (bean.getData().getBttons().get(j).getButtonName().contains("撤回")) {
                if (bean.getData().getBttons().get(j).getIsShow() == 1) {
                    isAbandon = true;
                }
            }
        }

        if (isChange) {
            tvBottomChangeQua.setVisibility(View.VISIBLE);
            tvBottomChangeQua.setText("改变品质");
        } else {
            tvBottomChangeQua.setVisibility(View.GONE);
        }

        if (isSend) {
            tvBottomXlc.setVisibility(View.VISIBLE);
            tvBottomXlc.setText("推送修理厂");
        } else {
            tvBottomXlc.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the price tab: part count, the incomeAmount total and the amount total, each prefixed
     * with a currency sign.
     */
    private void setPriceifoPic(LossDetailBean bean) {
        priceNum.setText("共" + bean.getData().getPartCount() + "个");
        priceMoneyAll.setText("￥" + bean.getData().getIncomeAmount());
        priceMoneyAllAll.setText("￥" + bean.getData().getAmount());
    }

    /**
     * A fresh grid adapter per load; the activity, passed as the LossGvItemClickObserver, receives
     * grid taps in itemLossPartNameClick.
     */
    private void setPartinfoPic(LossDetailBean bean) {
        lossDetailPartInfoGvAdapter = new LossDetailPartInfoGvAdapter(this, bean, this);
        lay3PartinfoGv.setAdapter(lossDetailPartInfoGvAdapter);
    }

    private void setFixinfoPic(LossDetailBean bean) {
        // Keeps an already open push-confirmation dialog in step with the reloaded shop name and
        // number.
        if (tvMsg != null) {
            tvMsg.setText("请确认修理厂名称及号码\n" + bean.getData().getBase().getRepairTrueName() + "\n" + bean.getData().getBase().getRepairUserName());
        }
        fixInfoBzh.setText(bean.getData().getBase().getReportNum());
        fixInfoName.setText(bean.getData().getBase().getRepairTrueName());
        fixInfoUserName.setText("");
        // repairUserName holds the repair shop's phone number; callTel dials the same field.
        fixInfoUserTel.setText(bean.getData().getBase().getRepairUserName());
    }

    /**
     * Fills both copies of the car fields (the unsuffixed views and the views ending in 1) and
     * gives both photo grids an adapter and a tap handler that opens the full-screen preview.
     */
    private void setCarinfoPic(final LossDetailBean lossDetailBean) {
        carInfoVin.setText(lossDetailBean.getData().getCar().getVin());
        carInfoLic.setText(lossDetailBean.getData().getCar().getCarLicense());
        carInfoType.setText(lossDetailBean.getData().getCar().getVehicleName());

        // onDestroy pauses requests on the application-scoped Glide manager, which outlives this
        // screen, so they are resumed here before the photo grids load.
        Glide.with(getApplicationContext()).resumeRequests();

        workjobsAddpictureGv.setVisibility(View.VISIBLE);
        pictureAdapter = new PictureAdapter(this, lossDetailBean);

        workjobsAddpictureGv.setAdapter(pictureAdapter);

        workjobsAddpictureGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview list is rebuilt on every tap from all image URLs in the bean, and
                // position opens the preview at the tapped photo; the same list is sent as both
                // the preview list and the selected list.
                List<LocalMedia> selectList = new ArrayList<>();
                selectList.clear();
                for (int j = 0; j < lossDetailBean.getData().getImages().size(); j++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(lossDetailBean.getData().getImages().get(j).getImageUrl());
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
                intent.setClass(LossDetailVerifyActivity.this, PicturePreviewActivity.class);
                LossDetailVerifyActivity.this.startActivity(intent);
            }
        });

        carInfoVin1.setText(lossDetailBean.getData().getCar().getVin());
        carInfoLic1.setText(lossDetailBean.getData().getCar().getCarLicense());
        carInfoType1.setText(lossDetailBean.getData().getCar().getVehicleName());

        Glide.with(getApplicationContext()).resumeRequests();

        workjobsAddpictureGv1.setVisibility(View.VISIBLE);
        pictureAdapter = new PictureAdapter(this, lossDetailBean);
        workjobsAddpictureGv1.setAdapter(pictureAdapter);
        // Same preview launch for the second grid; both grids read images from the same bean.
        workjobsAddpictureGv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<LocalMedia> selectList = new ArrayList<>();
                selectList.clear();
                for (int j = 0; j < lossDetailBean.getData().getImages().size(); j++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(lossDetailBean.getData().getImages().get(j).getImageUrl());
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
                intent.setClass(LossDetailVerifyActivity.this, PicturePreviewActivity.class);
                LossDetailVerifyActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void itemLossListClick(View view, int pos) {
        LogUtil.e("-----------------hit loss detail ", "---hit-" + pos);
        ArrayList<String> mParts = new ArrayList<>();
        lossDetailListItemAdapter.setCheckPosition(pos + "", mParts);
        lossDetailPartInfoGvAdapter.setCheckPosition(pos + "");
    }

    @Override
    public void itemLossListSubClick(View view, int pos) {
        LogUtil.e("-----------------hit loss detail Sub", "---hit-" + pos);
        // The current count is read from the tv_count text of the row view at pos rather than from
        // the bean. A count of "1" returns without a request, so the minus button never sends 0;
        // removal goes through itemLossListDelClick. For example, "3" sends partCount "2".
        TextView t = (TextView) lv.getChildAt(pos).findViewById(R.id.tv_count);
        int m = 0;
        if (!t.getText().toString().equals("1")) {
            m = Integer.parseInt(t.getText().toString()) - 1;
        } else {
            return;
        }
        mMyDialog.dialogShow();
        // The detail id of the part at the same position identifies the line item on the server.
        String tid = lossDetailBean.getData().getParts().get(pos).getLossDetailTid() + "";
        setSub2AddData(tid, m + "");
    }

    @Override
    public void itemLossListAddClick(View view, int pos) {
        // Reads the displayed count and sends it plus one, with no upper limit; "3" sends
        // partCount "4". A non-numeric text would make parseInt throw.
        TextView t = (TextView) lv.getChildAt(pos).findViewById(R.id.tv_count);

        String s = t.getText().toString();
        int m = Integer.parseInt(s);
        m++;
        mMyDialog.dialogShow();
        String tid = lossDetailBean.getData().getParts().get(pos).getLossDetailTid() + "";
        setSub2AddData(tid, m + "");
    }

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
                String tid = lossDetailBean.getData().getParts().get(pos).getLossDetailTid() + "";
                setSub2AddData(tid, "0");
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
     * 修改配件数量，数量为 0 时删除该配件
     */
    private void setSub2AddData(final String tid, final String partCount) {
        // POSTs the line-item id and new count as JSON to UPDATELOSSPART with the bearer token. On
        // status 1 it toasts and reloads through getData, leaving mMyDialog open until that reload
        // dismisses it; status 2 and other codes toast and dismiss. Failures toast for timeout or
        // no connection and then dismiss.
        JSONObject object = new JSONObject();
        try {
            object.put("lossDetailTid", tid);
            object.put("partCount", partCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.e("-------------------sendJs=", object.toString());
        String jso = object.toString();

        String token = DataBase.getString("token");
        OkHttpClient client = new OkHttpClient();
        okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody body = FormBody.create(JSON, jso);
        Request request = new Request.Builder()
                .url(AppConfig.UPDATELOSSPART)
                .addHeader("Authorization", "Bearer " + token)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------", "------失败" + e);
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();

                ChangeQualityResponseBean bean = GsonUtil.parseJson(json, ChangeQualityResponseBean.class);
                if (bean.getStatus() == 1) {
                    SDToast.showToast(bean.getMessage());
                    // lossListTid is non-null only on the serialized-bean path; otherwise mTid is
                    // the id.
                    if (lossListTid != null) {
                        getData(lossListTid);
                    } else {
                        getData(mTid);
                    }
                } else if (bean.getStatus() == 2) {
                    SDToast.showToast(bean.getMessage());
                    mMyDialog.dialogDismiss();
                }else {
                    SDToast.showToast(" code =3 返回登陆Return ");
                    mMyDialog.dialogDismiss();
                }
            }
        });
    }

    @OnClick({R.id.btn_top_back, R.id.fix_info_user_tel, R.id.judge_fab, R.id.tv_bottom_change_qua, R.id.tv_bottom_xlc, R.id.tv_lay_up_car_info, R.id.tv_lay_up_car_fix_info, R.id.tv_lay_up_car_part_info, R.id.tv_yanjianinfo, R.id.tv_lay_up_car_price_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                LogUtil.e("----------------title -back", "---back---");
                // Matches onBackPressed: in plan-preview mode the header's back button also leaves
                // the preview instead of closing the screen.
                if (isIntoPlanCopyPage) {
                    setPlanCopyReBtnStatus();
                }else {
                    finish();
                }
                break;
            case R.id.tv_lay_up_car_info:
                setLay1();
                break;
            case R.id.tv_lay_up_car_fix_info:
                // Toggle: the first click opens this section and closes the others in layTab, a
                // second click collapses it. From ["0","0","0","0"], one click gives
                // ["0","1","0","0"] and shows lay2; another click sets slot 1 back to "0" and
                // hides lay2.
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
                // All tabs are first painted with this tab selected and only lay2 visible; the
                // branch at 798 then reverts that when the toggle just collapsed the section.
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
                if (layTab.get(1).equals("0")) {
                    tvLayUpCarFixInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                    tvLayUpCarFixInfo.setTextColor(getResources().getColor(R.color.white));
                    lay2.setVisibility(View.GONE);
                } else {
                    tvLayUpCarFixInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarFixInfo.setTextColor(getResources().getColor(R.color.new_baoce_blue_text));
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

                if (layTab.get(2).equals("0")) {
                    tvLayUpCarPartInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                    tvLayUpCarPartInfo.setTextColor(getResources().getColor(R.color.white));
                    lay3.setVisibility(View.GONE);
                } else {
                    tvLayUpCarPartInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarPartInfo.setTextColor(getResources().getColor(R.color.new_baoce_blue_text));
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


                if (layTab.get(3).equals("0")) {
                    tvLayUpCarPriceInfo.setBackgroundResource(R.color.new_baoce_blue_text);
                    tvLayUpCarPriceInfo.setTextColor(getResources().getColor(R.color.white));
                    lay4.setVisibility(View.GONE);
                } else {
                    tvLayUpCarPriceInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarPriceInfo.setTextColor(getResources().getColor(R.color.new_baoce_blue_text));
                    lay4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_yanjianinfo:
                Intent intent = new Intent(this, YanjPhotoActivity.class);
                // Sends lossListTid as it is, which is null on the "tid" entry path.
                intent.putExtra("LossListTid", lossListTid);
                startActivity(intent);
                break;
            case R.id.tv_bottom_change_qua: //改变品质
                Intent intent_qua = new Intent(this, ChangeQualityActivity.class);
                // The quality screen gets whichever id is in use; returning from it triggers
                // onResume, which reloads the detail.
                intent_qua.putExtra("lossListTid", lossListTid != null ? lossListTid : mTid);
                startActivity(intent_qua);
                break;
            case R.id.tv_bottom_xlc:
                // In plan-preview mode the bottom push button has been relabeled to overwrite the
                // current plan, so the same view starts either the overwrite or the push flow.
                if (isIntoPlanCopyPage) {
                    LogUtil.e("---------------覆盖方案", "-------------");
                    setPlanCopyAsy();
                }else {
                    getXlcData();
                }
                break;
            case R.id.fix_info_user_tel:
                callTel();
                break;
            case R.id.judge_fab:
                // Guards against a tap before the first detail reply has arrived; the help screen
                // needs the plate and report number from the bean.
                if (lossDetailBean != null) {
                    Intent intent2 = new Intent(this, FindHelpTestActivity.class);
                    intent2.putExtra("carLicense", lossDetailBean.getData().getCar().getCarLicense());
                    intent2.putExtra("reportNum", lossDetailBean.getData().getBase().getReportNum());
                    startActivity(intent2);
                } else {
                    SDToast.showToast("服务器异常");
                }
                break;
        }
    }

    /**
     * 覆盖方案
     */
    private void setPlanCopyAsy() {
        // Asks for confirmation before overwriting the current plan with the previewed one; only
        // the confirm button reaches copyPlan.
        final CustomDialog2 customDialog = new CustomDialog2.Builder(this)
                .setTitle("推送确认")
                .setMessage("如果查看此方案，审批中的方案会受到影响，是否覆盖？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        copyPlan();
                    }
                })
                .create();
        customDialog.show();
    }

    /**
     * Id of the plan to copy over the current one, set by itemLossPlanLayDetailClick or
     * getPlanCopyData; it starts as "" and copyPlan sends whatever it holds.
     */
    private String curPlanId = "";

    /**
     * POSTs curPlanId to COVERLOSS with the bearer token; the loading dialog is closed at the
     * start of any reply, and only status 1 reloads the detail. A reply that parses to null, or
     * any status other than 1 or 2, gives a "server error" toast.
     */
    private void copyPlan() {
        mMyDialog.dialogShow();
        JSONObject object = new JSONObject();
        try {
            object.put("lossPlanId", curPlanId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.e("-------------------sendJs=", object.toString());
        String jso = object.toString();

        String token = DataBase.getString("token");
        OkHttpClient client = new OkHttpClient();
        okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody body = FormBody.create(JSON, jso);
        Request request = new Request.Builder()
                .url(AppConfig.COVERLOSS)
                .addHeader("Authorization", "Bearer " + token)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------", "------失败" + e);
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mMyDialog.dialogDismiss();
                String json = response.body().string();

                ChangeQualityResponseBean bean = GsonUtil.parseJson(json, ChangeQualityResponseBean.class);
                if (bean != null && bean.getStatus() == 1) {
                    SDToast.showToast(bean.getMessage());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The reload prefers lossListTid, which is set only on the "extra"
                            // entry path, and falls back to mTid.
                            getData(lossListTid != null ? lossListTid : mTid);
                        }
                    });

                } else if (bean != null && bean.getStatus() == 2) {
                    SDToast.showToast(bean.getMessage());
                } else {
                    SDToast.showToast("服务器异常");
                }
            }
        });
    }

    /**
     * Toggles the car-info section with the same layTab pattern as the other tabs: a first click
     * shows lay1 and selects its tab, a second click collapses it.
     */
    private void setLay1() {
        if (layTab.get(0).equals("0")) {
            layTab.set(0, "1");
            layTab.set(1, "0");
            layTab.set(2, "0");
            layTab.set(3, "0");
        } else {
            layTab.set(0, "0");
        }

        curLayTabCarInfo++;
        curLayTab = 0;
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
        if (layTab.get(0).equals("0")) {
            tvLayUpCarInfo.setBackgroundResource(R.color.new_baoce_blue_text);
            tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.white));
            lay1.setVisibility(View.GONE);
        } else {
            tvLayUpCarInfo.setBackgroundResource(R.color.white);
            tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.new_baoce_blue_text));
            lay1.setVisibility(View.VISIBLE);
        }
    }

    private CustomDialog2 customDialog2;

    /**
     * Shows a confirmation with the repair shop's name and number from the current bean. The edit
     * button opens the edit screen without closing the dialog; when the user comes back, onResume
     * reloads the detail and setFixinfoPic rewrites the dialog text through tvMsg. Confirming
     * calls repair.
     */
    private void getXlcData() {
        if (lossDetailBean != null) {
            customDialog2 = new CustomDialog2.Builder(this)
                    .setTitle("推送确认")
                    .setMessage("请确认修理厂名称及号码\n" + lossDetailBean.getData().getBase().getRepairTrueName() + "\n" + lossDetailBean.getData().getBase().getRepairUserName())
                    .setNegativeButton("编辑", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            editXlcInfo();

                        }
                    })
                    .setPositiveButton("确认推送", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            repair();
                            dialog.dismiss();

                        }
                    })
                    .create();
            customDialog2.show();
            // Captured after show() so that later reloads can update the message in place.
            tvMsg = (TextView) customDialog2.findViewById(R.id.message);
        } else {
            SDToast.showToast("服务器异常");
        }
    }

    /**
     * POSTs the list id to PUSHREPAIR with the bearer token. On status 1 it sets isConfirmSend,
     * reloads the detail and, on the UI thread, starts the WeChat share; the other statuses toast
     * and close the loading dialog. A network failure is only logged.
     */
    private void repair() {
        JSONObject object = new JSONObject();
        try {
            object.put("lossListTid", lossListTid != null ? lossListTid : mTid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.e("-------------------sendJs=", object.toString());
        String jso = object.toString();

        String token = DataBase.getString("token");
        OkHttpClient client = new OkHttpClient();
        okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody body = FormBody.create(JSON, jso);
        Request request = new Request.Builder()
                .url(AppConfig.PUSHREPAIR)
                .addHeader("Authorization", "Bearer " + token)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------", "------失败" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();

                ChangeQualityResponseBean bean = GsonUtil.parseJson(json, ChangeQualityResponseBean.class);
                if (bean.getStatus() == 1) {
                    mMyDialog.dialogDismiss();
                    isConfirmSend = true;
                    if (lossListTid != null) {
                        getData(lossListTid);
                    } else {
                        getData(mTid);
                    }
                    // toShare reads lossDetailBean when its thread starts; the getData call just
                    // above is asynchronous, so the share may use either the old bean or the
                    // reloaded one.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toShare();
                        }
                    });
                } else if (bean.getStatus() == 2) {
                    SDToast.showToast(bean.getMessage());
                    mMyDialog.dialogDismiss();
                }else {
                    SDToast.showToast(" code =3 返回登陆Return ");
                    mMyDialog.dialogDismiss();
                }
            }
        });
    }

    private void setLay11() {
        // Updates layTab the same way as setLay1, but both branches leave lay1 hidden and the car
        // tab in its selected colours.
        if (layTab.get(0).equals("0")) {
            layTab.set(0, "1");
            layTab.set(1, "0");
            layTab.set(2, "0");
            layTab.set(3, "0");
        } else {
            layTab.set(0, "0");
        }

        curLayTabCarInfo++;
        curLayTab = 0;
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
        if (layTab.get(0).equals("0")) {
            tvLayUpCarInfo.setBackgroundResource(R.color.white);
            tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.new_baoce_blue_text));
            lay1.setVisibility(View.GONE);
        } else {
            tvLayUpCarInfo.setBackgroundResource(R.color.white);
            tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.new_baoce_blue_text));
            lay1.setVisibility(View.GONE);
        }
    }

    //推送修理厂-分享
    private void toShare() {

        // Share setting from the share library's Config, applied before the mini-program card
        // below is sent.
        Config.setMiniPreView();

        // Runs on a worker thread because Glide's submit(300, 300).get() blocks until the share
        // image is loaded and decoded as a 300 by 300 bitmap.
        new Thread() {
            Bitmap bmp;

            public void run() {
                try {
                    bmp = Glide.with(LossDetailVerifyActivity.this).asBitmap().load(lossDetailBean.getData().getShare().getImageUrl()).submit(300, 300).get();
                    UMImage image = new UMImage(LossDetailVerifyActivity.this, bmp);
                    UMMin umMin = new UMMin("http://www.qq.com");
                    umMin.setThumb(image);
                    umMin.setTitle(lossDetailBean.getData().getShare().getTitle());
                    umMin.setDescription("");
                    // The mini-program page path carries the list id and the repair shop's phone
                    // number as query parameters, so the recipient opens this order.
                    umMin.setPath("/pages/dsorder/order-detail/index?id=" + lossListTid + "&account=" + lossDetailBean.getData().getBase().getRepairUserName());
                    umMin.setUserName("gh_xxxxxxxxxxxx");
                    // Shares straight to WeChat without a platform chooser; errors from loading or
                    // sharing are only printed.
                    new ShareAction(LossDetailVerifyActivity.this)
                            .withMedia(umMin)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener)
                            .share();
                } catch (final Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality value 100 has no effect on the
     * output. With needRecycle true the source bitmap is recycled after encoding, and the caller
     * must not draw it again. An error while closing the in-memory stream is only printed.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private void editXlcInfo() {
        // The edit screen gets whichever id is in use; onResume reloads the changes when the user
        // returns.
        Intent intent = new Intent(this, EditLossFixDetailActivity.class);
        intent.putExtra("lossListTid", lossListTid != null ? lossListTid : mTid);
        startActivity(intent);
    }

    /**
     * Handles the two loader message codes only while the weakly referenced activity is still
     * reachable; getScrollViewBitmap also posts runnables to it, which run on the main thread
     * where it was created.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity> reference;

        private MyHandler(Activity activity) {
            reference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            if (reference.get() != null) {
                switch (msg.what) {
                    case DIALOG_STR:
                        LoadingUtilsDemo.beginLoading(LossDetailVerifyActivity.this);
                        break;
                    case DIALOG_DIS_STR:
                        LoadingUtilsDemo.dismissLoading();
                        break;
                }
            }
        }
    }

    @Override
    public void onScrollToEnd() {
        isCanScroll = true;
    }

    @Override
    public void onScrollToStart() {

        isCanScroll = true;
    }

    @Override
    public void onScrollToDown() {
        isCanScroll = true;
    }

    @Override
    public void onScrollToUp() {
        isCanScroll = true;
    }

    @Override
    public void onScrollToDownCanNotScroll() {
    }

    @Override
    public void onScrollToUpCanNotScroll() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.with(getApplicationContext()).pauseRequests();
    }

    /**
     * Shows the repair shop's number from the bean and, on confirm, opens the dialer with it
     * filled in through ACTION_DIAL, which needs no call permission. The user still places the
     * call.
     */
    private void callTel() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(lossDetailBean.getData().getBase().getRepairUserName())
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + lossDetailBean.getData().getBase().getRepairUserName()));//userName()是电话号码
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.show();
    }

    @Override
    public void itemLossPartNameClick(View view, int index) {
        LogUtil.e("--------------------gv-name-", "------click" + index);
        ArrayList<String> mParts = new ArrayList<>();
        lossDetailListItemAdapter.setCheckPosition(index + "", mParts);
        lossDetailPartInfoGvAdapter.setCheckPosition(index + "");
        scroll.smoothScrollTo(0, lv.getTop() + getLvHeight(index));
    }

    /**
     * Returns the top offset of row index inside lv, found by measuring each row with unbounded
     * specs and summing the rows before it. Example: rows of 100, 120 and 80 px with index 2 give
     * 220. An index at or past the row count gives 0, and so does a missing adapter. The caller
     * adds lv's own position in the scroll content to get the scroll y.
     */
    private int getLvHeight(int index) {
        int h = 0;
        if (lossDetailListItemAdapter == null) {
            return 0;
        } else {
            for (int k = 0; k < lossDetailListItemAdapter.getCount(); k++) {
                // A null convertView makes the adapter build a new row view for each index, so the
                // cost of measuring grows with the index tapped.
                View view = lossDetailListItemAdapter.getView(k, null, lv);
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                h += view.getMeasuredHeight();
                if (index == k) {
                    int ll = h - view.getMeasuredHeight();
                    LogUtil.e("--------------HEIGHT" + k, h + "");
                    return ll;
                }
            }
        }
        return 0;
    }

    /**
     * Shares a fixed web page under BASE_URL2 with the launcher icon as thumbnail, offering WeChat
     * and WeChat Moments in the share panel.
     */
    private void shareInfo() {
        UMImage image = new UMImage(this, R.mipmap.ic_launcher_mgj);
        String url = AppConfig.BASE_URL2 + "/web_share/index.html";
        UMWeb web = new UMWeb(url);
        web.setTitle("分享买个件");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("分享买个件");//描述

        new ShareAction(LossDetailVerifyActivity.this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }

    /**
     * Asks ExportLossExcel for a PDF export of this order, sending the stored user credentials and
     * the assessor's name. A network failure is ignored, so ExportUrl simply stays null.
     */
    private void getExportLossExcelUrl() {
        String url = AppConfig.ExportLossExcel;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject object = new JSONObject();
        try {
            if (!mTid.equals("")) {
                object.put("lossListTid", mTid);
            } else {
                object.put("lossListTid", lossListTid);
            }
            object.put("userTid", DataBase.getString("userTid"));
            object.put("userToken", DataBase.getString("userToken"));
            object.put("app", "Android");
            object.put("fileType", "pdf");
            object.put("username", DataBase.getString("trueName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc", url);

        okhttp3.RequestBody body = RequestBody.create(JSON, object.toString());
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                Log.e("wwww", res.toString());
                parseJsonDataExport(res);
            }
        });

    }

    /**
     * Parses the export reply on the network thread and handles it on the UI thread: "success"
     * stores the result in ExportUrl, other statuses toast. "return" logs the user out exactly as
     * parseJsonData does, and this path never touches mMyDialog.
     */
    private void parseJsonDataExport(String res) {
        Gson gson = new Gson();
        try {

            final BaseBean bean = gson.fromJson(res, BaseBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":
                            ExportUrl = bean.getResult();
                            break;
                        case "fail":
                            SDToast.showToast("" + bean.getMessage());
                            break;
                        case "error":
                            SDToast.showToast("" + bean.getMessage());
                            break;

                        case "return": //登录失效,返回登录
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }

                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(LossDetailVerifyActivity.this);
                            finish();
                            break;

                        default:
                            SDToast.showToast("" + bean.getMessage());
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
     * Modal "please wait" dialog shown while getScrollViewBitmap renders the page; the worker
     * dismisses it on both success and failure.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Shares the export link with the logo as thumbnail to WeChat, Moments, QQ and Qzone; it
     * relies on ExportUrl having been set by parseJsonDataExport.
     */
    private void shareInfoUrl() {
        final UMImage image = new UMImage(this, R.mipmap.ic_launcher_logo);

        UMWeb web = new UMWeb(ExportUrl);
        web.setTitle("分享报价单");//标题
        web.setThumb(image);  //缩略图

        web.setDescription("查看报价单详情");//描述
        new ShareAction(LossDetailVerifyActivity.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .open();

    }

    /**
     * Renders the whole scroll content into one bitmap on a worker thread, compresses it, centres
     * the share_sy watermark on it and stamps the assessor's name, order status and current time
     * in the top-left corner. The result is handed to shareInfo(Bitmap) through mMyHandler; any
     * exception shows an "image too large" toast.
     */
    public void getScrollViewBitmap(final CusScrollview scrollView) {
        progressDialog = ProgressDialog.show(this, "", "请稍等...", false, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    int h = 0;
                    Bitmap bitmap;
                    // The height is the sum of the children's heights, so the bitmap covers the
                    // full scrollable content rather than only the visible part.
                    for (int i = 0; i < scrollView.getChildCount(); i++) {
                        h += scrollView.getChildAt(i).getHeight();
                    }

                    // RGB_565 uses 2 bytes per pixel and has no alpha channel: a 1080 by 5000 px
                    // page needs about 10.8 MB before compression.
                    bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
                    final Canvas canvas = new Canvas(bitmap);
                    scrollView.draw(canvas);

                    Bitmap mB = Utils.compressImage(bitmap);

                    final Bitmap mC = BitmapFactory.decodeResource(getResources(), R.mipmap.share_sy);
                    final Bitmap finalWatermarkBitmap = Utils.createWaterMaskCenter(mB, mC);

                    Date d = new Date();

                    String dateFormat = "yyyy-MM-dd HH:mm";

                    SimpleDateFormat format = new SimpleDateFormat(dateFormat);

                    String tim = format.format(d);
                    // The caption has three lines (assessor, status, time), drawn later in red at
                    // size 13 at offset 0, 0.
                    final String test = "定损员：" + DataBase.getString("trueName") + "\n" + "状态：" + lossDetailBean.getData().getLossStatusName() +
                            "\n" + "时间：" + tim;

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    mMyHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            shareInfo(
                                    Utils.drawTextToLeftTop(LossDetailVerifyActivity.this, finalWatermarkBitmap, test, 13, Color.RED, 0, 0));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("-----------------", e.toString());
                    SDToast.showToast("图片过大");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }
        }).start();
    }

    /**
     * Shares the bitmap as an image with the same bitmap as its thumbnail, using quality-based
     * compression, to WeChat, Moments, QQ and Qzone.
     */
    private void shareInfo(Bitmap b) {
        UMImage image = new UMImage(this, b);
        image.setThumb(new UMImage(this, b));
        image.compressStyle = UMImage.CompressStyle.QUALITY;

        new ShareAction(LossDetailVerifyActivity.this)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .open();

    }

    /**
     * True from setPlanCopyBtnStatus until setPlanCopyReBtnStatus; while it is set, Back and the
     * header's back button leave the preview, and the bottom button starts the plan overwrite.
     */
    private boolean isIntoPlanCopyPage = false;

    @Override
    public void itemLossPlanDetailClick(View view, int position) {

    }

    /**
     * Only plans whose isCurrentPlan is not 1 offer the overwrite prompt; a tap on the current
     * plan does nothing. curPlanId is set before the dialog, so copyPlan sends the tapped plan.
     */
    @Override
    public void itemLossPlanLayDetailClick(View view, int position) {
        if (lossDetailBean.getData().getPlans().get(position).getIsCurrentPlan() != 1) {
            //覆盖当前方案
            curPlanId = lossDetailBean.getData().getPlans().get(position).getLossPlanId();
            final CustomDialog2 customDialog = new CustomDialog2.Builder(this)
                    .setTitle("提示")
                    .setMessage("如果覆盖当前方案，会影响当前方案的审批状态；是否覆盖？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            copyPlan();
                        }
                    })
                    .create();
            customDialog.show();
        }
    }

    /**
     * Enters plan-preview mode: it hides the help button, plan list, status title and help image,
     * relabels the bottom button as the overwrite button, and loads the chosen plan's detail.
     */
    private void setPlanCopyBtnStatus(int index) {
        isIntoPlanCopyPage = true;
        judgeFab.setVisibility(View.GONE);
        layPlanTitle.setVisibility(View.GONE);
        lvPlan.setVisibility(View.GONE);
        layStatusTitle.setVisibility(View.GONE);
        xunjiaLlShuoming.setVisibility(View.GONE);

        tvBottomChangeQua.setVisibility(View.GONE);
        tvBottomXlc.setVisibility(View.VISIBLE);
        tvBottomXlc.setText("覆盖当前方案");

        getPlanCopyData(index);
    }

    /**
     * Leaves plan-preview mode and reloads the live detail with lossListTid; the reply's
     * setLayBottomBtn call brings the bottom buttons back to what the server allows.
     */
    private void setPlanCopyReBtnStatus() {
        isIntoPlanCopyPage = false;
        judgeFab.setVisibility(View.VISIBLE);
        layPlanTitle.setVisibility(View.VISIBLE);
        lvPlan.setVisibility(View.VISIBLE);
        layStatusTitle.setVisibility(View.VISIBLE);
        xunjiaLlShuoming.setVisibility(View.VISIBLE);
        getData(lossListTid);
    }

    //覆盖-获取方案详情
    private void getPlanCopyData(int index) {
        String token = DataBase.getString("token");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("lossPlanId", lossDetailBean.getData().getPlans().get(index).getLossPlanId());
        curPlanId = lossDetailBean.getData().getPlans().get(index).getLossPlanId();

        OkHttpUtils
                .get()
                .addHeader("Authorization", "Bearer " + token)
                .url(AppConfig.QUERYLOSSPLANDETAIL)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mMyDialog.dialogDismiss();
                        LogUtil.e("--------------get失败", "-------异常" + e.toString());
                    }

                    @Override
                    public void onResponse(String str, int id) {
                        LogUtil.e("---------------get成功-plan-data", "" + str);
                        mMyDialog.dialogDismiss();
                        lossDetailBean = GsonUtil.parseJson(str, LossDetailBean.class);

                        if (lossDetailBean.getStatus() == 1) {
                            tvOrderStatus.setText(lossDetailBean.getData().getLossStatusName());

                            lossDetailListItemAdapter = new LossDetailListItemOtherAdapter(LossDetailVerifyActivity.this, lossDetailBean, LossDetailVerifyActivity.this, "1");

                            lv.setAdapter(lossDetailListItemAdapter);

                            //lv plan
                            lossDetailPlanItemAdapter = new LossDetailPlanItemAdapter(LossDetailVerifyActivity.this, lossDetailBean, "2", LossDetailVerifyActivity.this);
                            lvPlan.setAdapter(lossDetailPlanItemAdapter);

                            tvAllCount.setText("共(" + lossDetailBean.getData().getPartCount() + ")件");
                            tvAllPrice.setText("￥" + lossDetailBean.getData().getAmount());
                            setCarinfoPic(lossDetailBean);
                            setFixinfoPic(lossDetailBean);
                            setPartinfoPic(lossDetailBean);
                            setPriceifoPic(lossDetailBean);
                        } else if (lossDetailBean.getStatus() == 2) {
                            SDToast.showToast(lossDetailBean.getMessage());
                        }else {
                            SDToast.showToast(" code =3 返回登陆Return ");
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mTid.equals("")) {
            hbFh.setTitle(vname);
            getData(mTid);
        } else {
            queryLossBean = (QueryLossBean.DataBean) getIntent().getSerializableExtra("extra");
            if (queryLossBean != null) {
                hbFh.setTitle(queryLossBean.getVehicleName());
                lossListTid = queryLossBean.getLossListTid() + "";
                getData(lossListTid);
            } else {
                mMyDialog.dialogDismiss();
                ToastUtil.showToast(this, "数据错误");
            }
        }
    }

    /**
     * Shared by every share action on this screen: it toasts on success and on error, while start
     * and cancel are silent.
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
}
