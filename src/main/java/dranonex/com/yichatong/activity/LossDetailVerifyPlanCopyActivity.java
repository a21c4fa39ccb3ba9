/*
 * Shows one copied loss-assessment plan. From this screen the user can change or delete parts,
 * expand one of four detail sections, share the plan, and overwrite the current plan with this
 * copy. onCreate reads the QueryLossBean.DataBean extra and the lossPlanId extra, then starts
 * three requests. getData loads the plan into lossDetailBean and fills the lists, totals and
 * section views. getUrlData fills the verification RecyclerView. getExportLossExcelUrl stores a
 * shareable file address in ExportUrl. After a count change or a deletion the server is posted,
 * and status 1 calls getData again so every plan view is rebuilt from a fresh bean. mMyDialog is
 * shared by most requests: it is shown before them and dismissed in their callbacks.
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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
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

public class LossDetailVerifyPlanCopyActivity extends BaseActivity implements LossDetailListItemClickObserver, CusScrollview.OnScrollChangeListener, LossGvItemClickObserver, LossListPlanItemClickObserver {


    /**
     * Message codes that MyHandler understands. 0x1 starts the loading indicator and 0x2 dismisses
     * it.
     */
    private static final int DIALOG_STR = 0x1;
    private static final int DIALOG_DIS_STR = 0x2;
    private MyDialog mMyDialog;
    @Bind(R.id.lv)
    MyListview lv;
    @Bind(R.id.lv_plan)
    MyListview lvPlan;
    /**
     * String form of the list id taken from the intent bean. It is sent as lossListTid by the two
     * JSON requests, and passed to the screens that the verification and change-quality buttons
     * open.
     */
    private String lossListTid;
    /**
     * Null until the first getData response has been parsed. judge_fab, callTel and the long-image
     * share all read it, and only the first two check it for null.
     */
    private LossDetailBean lossDetailBean;
    private LossDetailListItemOtherAdapter lossDetailListItemAdapter;
    @Bind(R.id.tv_all_count)
    TextView tvAllCount;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    @Bind(R.id.tv_bottom_change_qua)
    TextView tvBottomChangeQua;
    @Bind(R.id.tv_bottom_xlc)
    TextView tvBottomXlc;


    /**
     * Plan id from the "lossPlanId" intent extra. It is reloaded on every onResume and used by
     * getData and copyPlan.
     */
    private String lossPlanId = "";
    private LossDetailPartInfoGvAdapter lossDetailPartInfoGvAdapter;
    private LossDetailPlanItemAdapter lossDetailPlanItemAdapter;
    private PictureAdapter pictureAdapter;
    private QueryLossBean.DataBean queryLossBean;
    /**
     * Default picture-library settings, passed unchanged to PicturePreviewActivity as
     * "function_config" whenever a car photo is tapped.
     */
    private FunctionConfig config = new FunctionConfig();
    private MyHandler mMyHandler;
    private static final int ORING_INFO = 1002;

    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    @Bind(R.id.judge_detail_rv_pj)
    RecyclerView mJudgeDetailRvPj;


    /**
     * The curLayTab* counters are only written by the tab handlers: curLayTab records the last
     * section tapped and the others count taps per section.
     */
    private int curLayTab = 0;//当前展示模块
    private int curLayTabCarInfo = 0; //车辆信息Tab
    private int curLayTabCarFixInfo = 0;//维修信息Tab
    private int curLayTabCarPartInfo = 0;//配件信息Tab
    private int curLayTabCarPriceInfo = 0;//报价信息Tab
    /**
     * One "0"/"1" flag per section. Index 0 is car info (lay1), 1 is repair info (lay2), 2 is
     * parts (lay3) and 3 is price (lay4). Opening a section sets its flag and clears the other
     * three, so at most one flag is ever "1". Tapping the same tab again clears only its own flag.
     * onCreate must add the four entries before any tab tap, because get and set by index throw on
     * a shorter list.
     */
    private List<String> layTab = new ArrayList<>();


    private int curYanjianTab = 0;//当前验车信息Tab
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
    MyGridView workjobsAddpictureGv;
    @Bind(R.id.lay_1)
    LinearLayout lay1;


    @Bind(R.id.fix_info_bzh)
    TextView fixInfoBzh;
    @Bind(R.id.fix_info_name)
    TextView fixInfoName;
    @Bind(R.id.fix_info_user_name)
    TextView fixInfoUserName;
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


    @Bind(R.id.lay_1_1)
    LinearLayout lay11;
    @Bind(R.id.car_info_type_1)
    TextView carInfoType1;
    @Bind(R.id.car_info_vin_1)
    TextView carInfoVin1;
    @Bind(R.id.car_info_lic_1)
    TextView carInfoLic1;
    @Bind(R.id.workjobs_addpicture_gv_1)
    MyGridView workjobsAddpictureGv1;
    private JudgeDetailAdapter mJudgeDetailAdapter;
    @Bind(R.id.hb_fh)
    HeaderBar hbFh;

    /**
     * Set to true by every CusScrollview movement callback and never reset to false.
     */
    private boolean isCanScroll = false;

    @Bind(R.id.tv_copy_lr)
    TextView tvCopyLr;
    @Bind(R.id.tv_copy_dsje)
    TextView tvCopyDsje;
    @Bind(R.id.scroll)
    CusScrollview scroll;
    @Bind(R.id.v_v)
    LinearLayout vV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_verify_detail_plan_copy);
        ButterKnife.bind(this);
        // Null when the extra is missing. The else branch then only shows an error toast and loads
        // no plan, but the verification and export requests still run with a null lossListTid.
        queryLossBean = (QueryLossBean.DataBean) getIntent().getSerializableExtra("extra");
        mMyDialog = new MyDialog(this);
        // Covers the first getData load. Its callback, on either success or error, is what
        // dismisses the dialog.
        mMyDialog.dialogShow();
        layTab.add("0");
        layTab.add("0");
        layTab.add("0");
        layTab.add("0");
        if (queryLossBean != null) {
            hbFh.setTitle(queryLossBean.getVehicleName());
            // The "" prefix converts the bean's id to a string for the JSON and intent values,
            // whatever its numeric type.
            lossListTid = "" + queryLossBean.getLossListTid();
            lossPlanId = getIntent().getStringExtra("lossPlanId");
            getData(lossPlanId);
        } else {
            mMyDialog.dialogDismiss();
            ToastUtil.showToast(this, "数据错误");
        }
        scroll.setOnScrollChangeListener(this);

        //设置Scroll滑动
        //lv的触摸事件
        lv.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        //plan的触摸事件
        lvPlan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });        //显示初始化数据
        // setYanJianInfo only forwards to getUrlData, which shows mMyDialog again on its own.
        setYanJianInfo();
        getExportLossExcelUrl();
        // The handler is created on the main thread, so runnables later posted to it from the
        // screenshot worker thread run on the main thread. It is created last in onCreate, and
        // only getScrollViewBitmap uses it.
        mMyHandler = new MyHandler(this);
    }

    private void setPartInfoImg() {
        // The image address is read from local storage. Skipping both the memory and the disk
        // cache makes Glide fetch it from the network each time.
        if (!TextUtils.isEmpty(DataBase.getString("partTypeImageUrl"))) {
            xunjiaLlShuoming.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(getApplicationContext()).load(DataBase.getString("partTypeImageUrl")).apply(requestOptions).into(xunjiaIvShuoming);
        } else {
            xunjiaLlShuoming.setVisibility(View.GONE);
        }
    }

    private void setYanJianInfo() {
        getUrlData();
    }

    /**
     * Posts a JSON body with lossListTid, an empty flag, the stored userTid and userToken, and
     * "Android" plus the app version name. This request authenticates in the body, not with a
     * Bearer header.
     */
    private void getUrlData() {
        mMyDialog.dialogShow();
        String path = AppConfig.GetLossListDetail;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject toolbarObject = new JSONObject();
        try {
            toolbarObject.put("lossListTid", lossListTid);
            toolbarObject.put("flag", "");
            toolbarObject.put("userTid", DataBase.getString("userTid"));
            toolbarObject.put("userToken", DataBase.getString("userToken"));
            toolbarObject.put("app", "Android" + AppUtils.getVersionName(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", path);
        RequestBody body = RequestBody.create(mediaType, toolbarObject.toString());

        // A fresh client per call, with a 10 s connect timeout and a 20 s read timeout. A slower
        // server ends in onFailure with SocketTimeoutException.
        OkHttpClient build = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(path).post(body).build();
        Call call = build.newCall(request);

        // enqueue runs both callbacks on an OkHttp worker thread, not the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and refused connections get a toast. Any other IOException just
                // dismisses the dialog silently.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    //判断连接异常
                    SDToast.showToast("无网络连接");
                }
                if (mMyDialog != null) {
                    mMyDialog.dialogDismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the string is kept and passed on to
                // parseJsonData.
                String judgeDetailJson = response.body().string();
                Log.e("wwww", judgeDetailJson.toString());
                parseJsonData(judgeDetailJson);
            }
        });
    }

    /**
     * Parses on the calling worker thread and then switches to the main thread to touch views. A
     * parse failure, such as a body that is not JSON, lands in the catch block, which shows
     * "服务器异常" and dismisses mMyDialog.
     */
    private void parseJsonData(String json) {
        Gson gson = new Gson();
        try {
            final JudgeDetailBean bean = gson.fromJson(json, JudgeDetailBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The status is a string here, unlike the numeric status in getData. Each case
                    // must match the server's exact text.
                    switch (bean.getStatus()) {
                        case "success":
                            // A success with a null or empty detail list returns before any
                            // adapter is created, so the RecyclerView stays as it was.
                            if (bean.getResult().getLossDetailInfo() == null || bean.getResult().getLossDetailInfo().size() == 0) {
                                return;
                            }
                            List<JudgeDetailBean.ResultBean.LossDetailInfoBean> list = bean.getResult().getLossDetailInfo();
                            mJudgeDetailAdapter = new JudgeDetailAdapter(LossDetailVerifyPlanCopyActivity.this, list);
                            // One span per row, so the grid manager lays items out as a single
                            // vertical list.
                            GridLayoutManager manager = new GridLayoutManager(LossDetailVerifyPlanCopyActivity.this, 1);
                            mJudgeDetailRvPj.setLayoutManager(manager);
                            mJudgeDetailRvPj.setAdapter(mJudgeDetailAdapter);
                            // The item listener is set but does nothing, so tapping a verification
                            // row has no effect.
                            mJudgeDetailAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                                @Override
                                public void onItemClickListener(int pos, View view) {
                                }
                            });


                            break;
                        // "return" is treated as an expired login. Stored user info is cleared,
                        // the login screen opens, and this screen finishes.
                        case "return":
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(LossDetailVerifyPlanCopyActivity.this);
                            finish();
                            break;
                        // Every other status, including unknown ones, shows the server message and
                        // dismisses the dialog.
                        case "error":
                        case "fail":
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
     * A GET with lossPlanId as the only query parameter, authorized with the stored "token" as a
     * Bearer header. The StringCallback methods run the UI updates directly, without
     * runOnUiThread.
     */
    private void getData(String planId) {
        String token = DataBase.getString("token");

        Map<String, String> params = new LinkedHashMap<>();
        params.put("lossPlanId", planId);
        OkHttpUtils.get()
                .addHeader("Authorization", "Bearer " + token)
                .url(AppConfig.QUERYLOSSPLANDETAIL)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is dismissed on error too. A failed load leaves the earlier
                        // views unchanged.
                        mMyDialog.dialogDismiss();
                        LogUtil.e("--------------get失败", "-------异常" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("---------------get成功-plan", "" + response);
                        // The dialog is dismissed before parsing, so it closes for every status,
                        // including 2 and 3.
                        mMyDialog.dialogDismiss();

                        // lossDetailBean is replaced even when the status is not 1, so later reads
                        // see the newest response.
                        lossDetailBean = GsonUtil.parseJson(response, LossDetailBean.class);
                        // Status 1 rebuilds both list adapters and all four sections from the new
                        // bean. Because the adapters are new objects, any earlier row check state
                        // is dropped.
                        if (lossDetailBean.getStatus() == 1) {
                            tvOrderStatus.setText(lossDetailBean.getData().getLossStatusName());


                            // The "1" and "2" mode strings are passed to the adapters, which
                            // interpret them. This activity is passed as the click observer, so
                            // adapter taps come back to the item*Click methods below.
                            lossDetailListItemAdapter = new LossDetailListItemOtherAdapter(
                                    LossDetailVerifyPlanCopyActivity.this, lossDetailBean, LossDetailVerifyPlanCopyActivity.this, "1");
                            lv.setAdapter(lossDetailListItemAdapter);

                            lossDetailPlanItemAdapter = new LossDetailPlanItemAdapter(
                                    LossDetailVerifyPlanCopyActivity.this, lossDetailBean, "2"
                                    , LossDetailVerifyPlanCopyActivity.this);
                            lvPlan.setAdapter(lossDetailPlanItemAdapter);


                            // Builds the count label from partCount. With partCount 5 the text is
                            // "共(5)件".
                            tvAllCount.setText("共(" + lossDetailBean.getData().getPartCount() + ")件");

                            tvAllPrice.setText("￥" + lossDetailBean.getData().getAmount());

                            setCarinfoPic(lossDetailBean);
                            setFixinfoPic(lossDetailBean);
                            setPartinfoPic(lossDetailBean);
                            // The four setters fill the car, repair, parts and price sections,
                            // which the tab buttons then show or hide.
                            setPriceifoPic(lossDetailBean);

                        } else if (lossDetailBean.getStatus() == 2) {

                            SDToast.showToast(lossDetailBean.getMessage());
                        } else {
                            SDToast.showToast(" code =3 返回登陆Return ");
                        }

                    }
                });
    }

    private void setPriceifoPic(LossDetailBean bean) {
        // Shows two totals: incomeAmount in priceMoneyAll and amount in priceMoneyAllAll. The same
        // amount also appears at the bottom in tvAllPrice.
        priceNum.setText("共" + bean.getData().getPartCount() + "个");
        priceMoneyAll.setText("￥" + bean.getData().getIncomeAmount());
        priceMoneyAllAll.setText("￥" + bean.getData().getAmount());
    }

    private void setPartinfoPic(LossDetailBean bean) {
        lossDetailPartInfoGvAdapter = new LossDetailPartInfoGvAdapter(
                LossDetailVerifyPlanCopyActivity.this, bean, LossDetailVerifyPlanCopyActivity.this
        );
        lay3PartinfoGv.setAdapter(lossDetailPartInfoGvAdapter);
    }

    private void setFixinfoPic(LossDetailBean bean) {

        fixInfoBzh.setText(bean.getData().getBase().getReportNum());
        fixInfoName.setText(bean.getData().getBase().getRepairTrueName());
        // The user-name field is blanked on every load. The value from getRepairUserName goes to
        // the phone view below, which callTel also dials.
        fixInfoUserName.setText("");
        fixInfoUserTel.setText(bean.getData().getBase().getRepairUserName());
    }

    private void setCarinfoPic(final LossDetailBean lossDetailBean) {
        carInfoVin.setText(lossDetailBean.getData().getCar().getVin());
        carInfoLic.setText(lossDetailBean.getData().getCar().getCarLicense());
        carInfoType.setText(lossDetailBean.getData().getCar().getVehicleName());
        // Resumes Glide requests on the application context, which onDestroy pauses.
        Glide.with(getApplicationContext()).resumeRequests();
        workjobsAddpictureGv.setVisibility(View.VISIBLE);
        // pictureAdapter is created twice in this method, and the field ends up holding the second
        // grid's adapter.
        pictureAdapter = new PictureAdapter(LossDetailVerifyPlanCopyActivity.this, lossDetailBean);
        workjobsAddpictureGv.setAdapter(pictureAdapter);
        // On a tap, rebuilds the preview list from every image in the bean and opens
        // PicturePreviewActivity at the tapped index. For example, with three images a tap on the
        // second one sends position 1 and the preview starts on that image.
        workjobsAddpictureGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<LocalMedia> list = new ArrayList<>();
                list.clear();
                for (int i = 0; i < lossDetailBean.getData().getImages().size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(lossDetailBean.getData().getImages().get(i).getImageUrl());
                    list.add(media);
                }

                Intent intent = new Intent();
                // The same list is sent as both the preview list and the selection list. Both need
                // Serializable, which the ArrayList cast satisfies.
                intent.putExtra("previewList", (Serializable) list);
                intent.putExtra("previewSelectList", (Serializable) list);
                intent.putExtra("position", position);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent
                        .setClass(LossDetailVerifyPlanCopyActivity.this, PicturePreviewActivity.class);
                LossDetailVerifyPlanCopyActivity.this.startActivity(intent);

            }

        });


        // Fills the second copy of the car-info section (lay11) with the same car fields, images
        // and preview behaviour as lay1.
        carInfoVin1.setText(lossDetailBean.getData().getCar().getVin());
        carInfoLic1.setText(lossDetailBean.getData().getCar().getCarLicense());
        carInfoType1.setText(lossDetailBean.getData().getCar().getVehicleName());
        Glide.with(getApplicationContext()).resumeRequests();
        workjobsAddpictureGv1.setVisibility(View.VISIBLE);
        pictureAdapter = new PictureAdapter(LossDetailVerifyPlanCopyActivity.this, lossDetailBean);
        workjobsAddpictureGv1.setAdapter(pictureAdapter);
        workjobsAddpictureGv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<LocalMedia> list = new ArrayList<>();
                list.clear();
                for (int i = 0; i < lossDetailBean.getData().getImages().size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(lossDetailBean.getData().getImages().get(i).getImageUrl());
                    list.add(media);
                }

                Intent intent = new Intent();
                intent.putExtra("previewList", (Serializable) list);
                intent.putExtra("previewSelectList", (Serializable) list);
                intent.putExtra("position", position);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent
                        .setClass(LossDetailVerifyPlanCopyActivity.this, PicturePreviewActivity.class);
                LossDetailVerifyPlanCopyActivity.this.startActivity(intent);

            }

        });

    }

    @Override
    public void itemLossListClick(View view, int position) {
        LogUtil.e("-----------------hit loss detail ", "---hit-" + position);

        // A fresh empty list is passed on each tap, so the adapter receives no earlier selection.
        List<String> seletIsListPosition = new ArrayList<>();
        lossDetailListItemAdapter.setCheckPosition("" + position, seletIsListPosition);

    }

    /**
     * 定损列表item里面的减号
     */
    @Override
    public void itemLossListSubClick(View view, int position) {
        LogUtil.e("-----------------hit loss detail Sub", "---hit-" + position);
        // getChildAt indexes the list's current child views, and position is used both here and as
        // the index into getParts. The two must refer to the same row.
        View v = lv.getChildAt(position);
        TextView edtCount = (TextView) v.findViewById(R.id.tv_count);
        // A count of "1" is the floor, so the minus button does nothing. Otherwise the count drops
        // by one: "3" sends partCount "2". A non-numeric count makes parseInt throw.
        if (!edtCount.getText().toString().equals("1")) {
            int subData = Integer.parseInt(edtCount.getText().toString()) - 1;
            mMyDialog.dialogShow();
            // The dialog shown here is dismissed in setSub2AddData's callback: directly for status
            // 2 or 3, or through getData for status 1.
            setSub2AddData(lossDetailBean.getData().getParts().get(position).getLossDetailTid() + "", subData + "");
        }
    }

    /**
     * 定损列表item里面的加号
     */
    @Override
    public void itemLossListAddClick(View view, int position) {
        View v = lv.getChildAt(position);
        TextView edtCount = (TextView) v.findViewById(R.id.tv_count);
        // There is no upper limit. A count of "10" sends partCount "11".
        int addData = Integer.parseInt(edtCount.getText().toString()) + 1;
        mMyDialog.dialogShow();
        setSub2AddData(lossDetailBean.getData().getParts().get(position).getLossDetailTid() + "", addData + "");
    }

    /**
     * 定损列表item里面的删除
     */
    @Override
    public void itemLossListDelClick(View view, final int position) {
        // Asks for confirmation first, using the part name from the same position in getParts as
        // the title.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除 " + lossDetailBean.getData().getParts().get(position).getPartName()
        );
        builder.setMessage("确认删除该配件吗？如要恢复，需要重新推送报价信息！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


                dialog.dismiss();
                mMyDialog.dialogShow();
                // Deletion is sent as a count update with partCount "0". No separate delete
                // endpoint is used.
                setSub2AddData(lossDetailBean.getData().getParts().get(position).getLossDetailTid() + "", 0 + "");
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
     * Posts {lossDetailTid, partCount} to UPDATELOSSPART, with both values as strings. Status 1
     * reloads the plan through getData, and that callback dismisses mMyDialog. Status 2 and other
     * codes dismiss it here. onFailure dismisses it and shows a toast.
     */
    private void setSub2AddData(String detaiTid, String count) {
        JSONObject dict = new JSONObject();
        try {
            dict.put("lossDetailTid", detaiTid);
            dict.put("partCount", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("-------------------sendJs=", dict.toString());
        final String levelString = dict.toString();
        String token = DataBase.getString("token");
        // A new client with OkHttp's default timeouts. The JSON body is posted with a Bearer token
        // header.
        OkHttpClient client = new OkHttpClient();
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), levelString);
        final Request request = new Request.Builder()
                .url(AppConfig.UPDATELOSSPART)
                .addHeader("Authorization", "Bearer " + token)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------", "------失败" + e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMyDialog.dialogDismiss();
                        SDToast.showToast("请求失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Parsing and the status branches run on the OkHttp worker thread. Status 1 then
                // starts getData from that thread.
                ChangeQualityResponseBean addPartBean = GsonUtil.parseJson(response.body().string(),
                        ChangeQualityResponseBean.class);
                if (addPartBean.getStatus() == 1) {


                    SDToast.showToast(addPartBean.getMessage());
                    getData(lossPlanId);
                } else if (addPartBean.getStatus() == 2) {
                    SDToast.showToast(addPartBean.getMessage());
                    mMyDialog.dialogDismiss();
                } else {
                    SDToast.showToast(" code =3 返回登陆Return ");
                    mMyDialog.dialogDismiss();
                }


            }
        });
    }


    @OnClick({R.id.tv_lay_up_car_info, R.id.tv_lay_up_car_fix_info,
            R.id.tv_lay_up_car_part_info, R.id.tv_lay_up_car_price_info,
            R.id.fix_info_user_tel, R.id.tv_yanjianinfo
            , R.id.judge_fab, R.id.tv_bottom_change_qua, R.id.tv_bottom_xlc})

    public void onViewClicked(View view) {
        // Dispatches on view id for the nine views wired in the binder. The ids in @OnClick must
        // match those cases.
        switch (view.getId()) {
            case R.id.tv_lay_up_car_info:
                setLay1();
                break;
            case R.id.tv_lay_up_car_fix_info:
                // Toggles section 1. From ["0","0","0","0"], the first tap gives ["0","1","0","0"]
                // and shows lay2 with a white tab. A second tap gives ["0","0","0","0"]. The check
                // further down then hides lay2 and turns the tab blue, which leaves all four
                // sections closed.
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
                // Each tap first paints every tab blue on white text except the tapped one, and
                // shows only lay2. The flag check below can then undo the highlight.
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
                // Same toggle for the parts section: the flag at index 2 and layout lay3.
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
                // Same toggle for the price section: the flag at index 3 and layout lay4.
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
            case R.id.fix_info_user_tel:
                callTel();
                break;
            case R.id.tv_yanjianinfo:
                Intent intent = new Intent(LossDetailVerifyPlanCopyActivity.this, YanjPhotoActivity.class);
                // The extra key is "LossListTid" with a capital L, while the change-quality screen
                // below receives "lossListTid". Each target screen reads its own key.
                intent.putExtra("LossListTid", lossListTid);
                startActivity(intent);
                break;
            case R.id.judge_fab:
                // The help screen needs the license and report number from the loaded plan. Before
                // the first successful load only a toast is shown.
                if (lossDetailBean != null) {
                    Intent intent1 = new Intent(LossDetailVerifyPlanCopyActivity.this, FindHelpTestActivity.class);
                    intent1.putExtra("carLicense", lossDetailBean.getData().getCar().getCarLicense());
                    intent1.putExtra("reportNum", lossDetailBean.getData().getBase().getReportNum());
                    startActivity(intent1);
                } else {
                    SDToast.showToast("服务器异常");
                }
                break;
            case R.id.tv_bottom_change_qua:
                Intent intent111 = new Intent(LossDetailVerifyPlanCopyActivity.this, ChangeQualityActivity.class);
                intent111.putExtra("lossListTid", lossListTid);
                startActivity(intent111);
                break;
            case R.id.tv_bottom_xlc:
                getXlcData();
                break;
            default:
                break;
        }
    }

    /**
     * Same toggle for the car-info section: index 0 and layout lay1. The first tap opens it and
     * the next one closes it.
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

    /**
     * Asks before overwriting. copyPlan runs only when the user confirms; cancel just closes the
     * dialog.
     */
    private void getXlcData() {
        //复制方案
        new CustomDialog2.Builder(this).setTitle("提示")
                .setMessage("如果覆盖当前方案，会影响当前方案的审批状态；是否覆盖？")
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                copyPlan();
            }


        }).create().show();
    }

    /**
     * Posts lossPlanId to COVERLOSS. Status 1 shows the message and closes this screen. Status 2
     * and other codes only toast. onFailure logs and shows a toast.
     */
    private void copyPlan() {
        JSONObject dict = new JSONObject();
        try {
            dict.put("lossPlanId", lossPlanId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("-------------------sendJs=", dict.toString());
        final String levelString = dict.toString();
        String token = DataBase.getString("token");
        // Same request shape as setSub2AddData, but posting lossPlanId to the overwrite endpoint.
        // No dialog is shown before the request, so the status 2 and 3 branches dismiss a dialog
        // that may already be closed.
        OkHttpClient client = new OkHttpClient();
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), levelString);
        final Request request = new Request.Builder()
                .url(AppConfig.COVERLOSS)
                .addHeader("Authorization", "Bearer " + token)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------", "------失败" + e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SDToast.showToast("覆盖失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ChangeQualityResponseBean addPartBean = GsonUtil.parseJson(response.body().string(),
                        ChangeQualityResponseBean.class);
                if (addPartBean.getStatus() == 1) {


                    SDToast.showToast(addPartBean.getMessage());
                    // The overwrite succeeded, so this screen closes and returns to the previous
                    // one.
                    finish();
                } else if (addPartBean.getStatus() == 2) {
                    SDToast.showToast(addPartBean.getMessage());
                    mMyDialog.dialogDismiss();
                } else {
                    SDToast.showToast(" code =3 返回登陆Return ");
                    mMyDialog.dialogDismiss();
                }


            }
        });
    }

    /**
     * Updates layTab exactly as setLay1 does. Whatever the flag, it ends with lay1 hidden and the
     * car-info tab in the white selected style.
     */
    private void setLay11() {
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


    private void toShare() {
        // lay11 is visible only while the share sheet is open, and the dismiss listener hides it
        // again.
        lay11.setVisibility(View.VISIBLE);
        setLay11();

        new AlertView(null, null, "取消", null,
                new String[]{"分享报价单"},
                this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                // The sheet lists one item. Item 0 shares the export address. Index 1 would
                // capture the scroll view into an image after a 500 ms delay.
                if (position == 0) {
                    shareInfoUrl();
                } else if (position == 1) {
                    new android.os.Handler().postDelayed(new Runnable() {
                        public void run() {
                            getScrollViewBitmap(scroll);
                        }
                    }, 500);
                }
            }
        }).setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                lay11.setVisibility(View.GONE);
            }
        }).show();
    }

    private void editXlcInfo() {
        Intent intent = new Intent(LossDetailVerifyPlanCopyActivity.this, EditLossFixDetailActivity.class);
        intent.putExtra("lossListTid", lossListTid);
        startActivity(intent);
    }


    @Override
    public void onScrollToStart() {
        // All four movement callbacks set isCanScroll to true. The two "cannot scroll" callbacks
        // do nothing.
        LogUtil.e("----------------滑到头了", "-----------Top");
        isCanScroll = true;
    }

    @Override
    public void onScrollToEnd() {
        LogUtil.e("----------------滑到底了", "-----------End");
        isCanScroll = true;
    }

    @Override
    public void onScrollToDown() {
        LogUtil.e("----------------下滑", "-----------往下滑");
        isCanScroll = true;
    }

    @Override
    public void onScrollToUp() {
        LogUtil.e("----------------上滑", "-----------往上滑");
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
        // Pauses Glide on the application context. That context outlives this screen, so the pause
        // also affects other screens until something calls resumeRequests, as setCarinfoPic does.
        Glide.with(getApplicationContext()).pauseRequests();
    }

    /**
     * The weak reference lets the handler check whether the activity is still alive before acting.
     * As an inner class, it still reaches the activity through
     * LossDetailVerifyPlanCopyActivity.this.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity> reference;

        private MyHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are ignored once the activity has been collected.
            if (reference.get() != null) {
                switch (msg.what) {
                    case DIALOG_STR:
                        LoadingUtilsDemo.beginLoading(LossDetailVerifyPlanCopyActivity.this);
                        break;
                    case DIALOG_DIS_STR:
                        LoadingUtilsDemo.dismissLoading();
                        break;
                    default:
                        break;
                }
            }
        }

    }

    //拨打电话
    private void callTel() {
        // Does nothing until getData has stored a bean.
        if (lossDetailBean == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(lossDetailBean.getData().getBase().getRepairUserName());
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { //顾客电话
                // ACTION_DIAL opens the dialer with the value from getRepairUserName prefilled.
                // The user still has to place the call, so no call permission is needed.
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

    @Override
    public void itemLossPartNameClick(View view, int position) {
        LogUtil.e("--------------------gv-name-", "------click" + position);

        // Tapping a part name in the parts grid selects the same row in the loss list as
        // itemLossListClick does.
        List<String> seletIsListPosition = new ArrayList<>();
        lossDetailListItemAdapter.setCheckPosition("" + position, seletIsListPosition);
    }

    @Override
    public void itemLossPlanDetailClick(View view, int position) {

    }

    @Override
    public void itemLossPlanLayDetailClick(View view, int position) {

    }

    /**
     * Shares a fixed web page under BASE_URL2 with a launcher-icon thumbnail, offering two
     * targets.
     */
    private void shareInfo() {
        UMImage image = new UMImage(LossDetailVerifyPlanCopyActivity.this, R.mipmap.ic_launcher_mgj);

        String url = AppConfig.BASE_URL2 + "/web_share/index.html";
        UMWeb web = new UMWeb(url);
        web.setTitle("分享买个件");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("分享买个件");//描述


        new ShareAction(LossDetailVerifyPlanCopyActivity.this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }

    /**
     * One listener shared by all three share methods. Success and error each show a toast, while
     * start and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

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
    private String ExportUrl;

    /**
     * Requests a PDF export for lossListTid, sending the stored user name as "username". The app
     * field is plain "Android", without the version.
     */
    private void getExportLossExcelUrl() {
        String path = AppConfig.ExportLossExcel;

        MediaType mediaType = MediaType.parse("application/json");
        JSONObject toolbarObject = new JSONObject();
        try {
            toolbarObject.put("lossListTid", lossListTid);
            toolbarObject.put("userTid", DataBase.getString("userTid"));
            toolbarObject.put("userToken", DataBase.getString("userToken"));
            toolbarObject.put("app", "Android");
            toolbarObject.put("fileType", "pdf");

            toolbarObject.put("username", DataBase.getString("trueName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", path);
        RequestBody body = RequestBody.create(mediaType, toolbarObject.toString());

        OkHttpClient build = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(path).post(body).build();
        Call call = build.newCall(request);

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String judgeDetailJson = response.body().string();
                Log.e("wwww", judgeDetailJson.toString());

                parseJsonDataExport(judgeDetailJson);


            }

            // Failures are ignored, so ExportUrl stays null and shareInfoUrl would then build its
            // share with a null address.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });


    }

    private void parseJsonDataExport(String json) {
        Gson gson = new Gson();
        try {
            final BaseBean bean = gson.fromJson(json, BaseBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":
                            // Keeps the server's result string as the address that shareInfoUrl
                            // shares.
                            ExportUrl = bean.getResult();

                            break;
                        // Same logout handling as in parseJsonData: clear user info, open login,
                        // and finish this screen.
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(LossDetailVerifyPlanCopyActivity.this);
                            finish();
                            break;
                        case "error":
                        case "fail":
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

    private void shareInfoUrl() {
        UMImage image = new UMImage(LossDetailVerifyPlanCopyActivity.this, R.mipmap.ic_launcher_logo);

        // Reads ExportUrl at tap time, so the share uses whatever address the export response last
        // stored.
        String url = ExportUrl;
        UMWeb web = new UMWeb(url);
        web.setTitle("分享报价单");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("查看报价单详情");//描述


        new ShareAction(LossDetailVerifyPlanCopyActivity.this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setCallback(shareListener).open();
    }

    private ProgressDialog progressDialog = null;


    //分享长图
    public void getScrollViewBitmap(final CusScrollview scroll) {
        // A cancelable progress dialog. It is dismissed from the worker thread after the image is
        // built, or when building fails.
        progressDialog = ProgressDialog.show(LossDetailVerifyPlanCopyActivity.this, "", "请稍等...", false, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int h = 0;
                    Bitmap bitmap;
                    // 获取ScrollView实际高度
                    for (int i = 0; i < scroll.getChildCount(); i++) {
                        h += scroll.getChildAt(i).getHeight();

                    }

                    // 创建对应大小的bitmap
                    bitmap = Bitmap.createBitmap(scroll.getWidth(), h, Bitmap.Config.RGB_565);
                    final Canvas canvas = new Canvas(bitmap);
                    // draw renders the whole content onto the canvas, starting at the top.
                    scroll.draw(canvas);

                    //加水印
                    final Bitmap finalWatermarkBitmap = Utils.createWaterMaskCenter(Utils.compressImage(bitmap), BitmapFactory.decodeResource(LossDetailVerifyPlanCopyActivity.this.getResources(), R.mipmap.share_sy));
                    //加文字
                    Date now = new Date();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String time = dateFormat.format(now);
                    // Three text lines: the assessor name from storage, the plan's status name,
                    // and the current time formatted to the minute. If lossDetailBean is still
                    // null, this line throws, and the catch block shows the "图片过大" toast.
                    final String test = "定损员：" + DataBase.getString("trueName") + "\n状态：" + lossDetailBean.getData().getLossStatusName() + "\n时间：" + time;


                    if (progressDialog != null) {
                        progressDialog.dismiss();


                    }
                    // Posted through mMyHandler so that drawing the text and opening the share
                    // sheet run on the main thread.
                    mMyHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            shareInfo(Utils.drawTextToLeftTop(LossDetailVerifyPlanCopyActivity.this, finalWatermarkBitmap, test, 13, Color.RED, 0, 0));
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

    private void shareInfo(Bitmap bitmap) {
        // The bitmap serves as both image and thumbnail. QUALITY compression lets the share
        // library reduce the image's quality.
        UMImage image = new UMImage(LossDetailVerifyPlanCopyActivity.this, bitmap);
        image.setThumb(new UMImage(LossDetailVerifyPlanCopyActivity.this, bitmap));
        image.compressStyle = UMImage.CompressStyle.QUALITY;

        new ShareAction(LossDetailVerifyPlanCopyActivity.this).withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setCallback(shareListener).open();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the onCreate load on every resume. On first launch getData therefore runs twice,
        // once from onCreate and once from here, and returning from the edit or photo screens
        // reloads the plan.
        if (queryLossBean !=null) {
            hbFh.setTitle(queryLossBean.getVehicleName());
            lossListTid = "" + queryLossBean.getLossListTid();
            lossPlanId = getIntent().getStringExtra("lossPlanId");
            getData(lossPlanId);
        } else {
            mMyDialog.dialogDismiss();
            ToastUtil.showToast(this, "数据错误");
        }

    }
}
