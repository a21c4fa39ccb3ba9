/*
 * Shows one quote (loss list) in full. It loads the record by id and fills car, repair, part and
 * price sections, a part list and a plan list. The user can change part counts, delete parts,
 * cover the current plan, push the quote to the repair shop and share it. Every change is a POST
 * whose success path calls getData, so the screen is redrawn from a fresh response. The id comes
 * from the "tid" extra or, when that is empty, from a QueryLossBean extra; requests prefer
 * lossListTid over mTid. The row to re-select after a reload is kept across loads.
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
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.LossDetailListItemAdapter;
import dranonex.com.yichatong.adapter.LossDetailPartInfoGvAdapter;
import dranonex.com.yichatong.adapter.LossDetailPlanItemAdapter;
import dranonex.com.yichatong.adapter.PictureAdapter;
import dranonex.com.yichatong.bean.BaseBean;
import dranonex.com.yichatong.bean.ChangeQualityResponseBean;
import dranonex.com.yichatong.bean.LossDetailBean;
import dranonex.com.yichatong.bean.QueryLossBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.http.OkHttpUtils;
import dranonex.com.yichatong.http.builder.GetBuilder;
import dranonex.com.yichatong.http.callback.StringCallback;
import dranonex.com.yichatong.listener.LossDetailListItemClickObserver;
import dranonex.com.yichatong.listener.LossGvItemClickObserver;
import dranonex.com.yichatong.listener.LossListPlanItemClickObserver;
import dranonex.com.yichatong.myapplication.MyApplication;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报价单详情显示
 */

public class LossDetailActivity extends BaseActivity implements LossDetailListItemClickObserver, CusScrollview.OnScrollChangeListener,
        LossGvItemClickObserver, LossListPlanItemClickObserver {
    @Bind(R.id.hb_fh)//头部
            HeaderBar hbFh;
    @Bind(R.id.lv)//报价单列表
            MyListview lv;
    @Bind(R.id.lv_plan)//方案
            MyListview lvPlan;
    @Bind(R.id.tv_all_count)//件数
            TextView tvAllCount;
    @Bind(R.id.tv_all_price)//总额
            TextView tvAllPrice;
    @Bind(R.id.tv_bottom_change_qua)//底部品质变更按钮
            TextView tvBottomChangeQua;
    @Bind(R.id.tv_bottom_xlc)//底部修理厂数据按钮
            TextView tvBottomXlc;
    @Bind(R.id.lay_bottom)//底部布局
            LinearLayout layBottom;
    @Bind(R.id.scroll)//滑动View
            CusScrollview scroll;
    @Bind(R.id.v_v)//整个布局
    LinearLayout vV;
    @Bind(R.id.tv_lay_up_car_info)//车辆信息Tab
            TextView tvLayUpCarInfo;
    @Bind(R.id.tv_lay_up_car_fix_info)//修理信息Tab
            TextView tvLayUpCarFixInfo;
    @Bind(R.id.tv_lay_up_car_part_info)//配件信息Tab
            TextView tvLayUpCarPartInfo;
    @Bind(R.id.tv_lay_up_car_price_info)//报价信息Tab
            TextView tvLayUpCarPriceInfo;
    @Bind(R.id.car_info_type)//车辆信息车型
            TextView carInfoType;
    @Bind(R.id.car_info_vin)//车辆车架号
            TextView carInfoVin;
    @Bind(R.id.car_info_lic)//车辆车牌号
            TextView carInfoLic;
    @Bind(R.id.workjobs_addpicture_gv)//上传图片信息
            GridView workjobsAddpictureGv;
    @Bind(R.id.lay_1)//车辆信息布局
            LinearLayout lay1;
    @Bind(R.id.fix_info_bzh)//报案号
            TextView fixInfoBzh;
    @Bind(R.id.fix_info_name)//修理厂名称
            TextView fixInfoName;
    @Bind(R.id.fix_info_user_name)//修理厂联系人
            TextView fixInfoUserName;
    @Bind(R.id.fix_info_user_tel)//修理厂联系电话
            TextView fixInfoUserTel;
    @Bind(R.id.lay_2)//修理信息布局
            LinearLayout lay2;
    @Bind(R.id.lay3_partinfo_gv)//上传附件信息
            MyGridView lay3PartinfoGv;
    @Bind(R.id.lay_3)//配件信息布局
            LinearLayout lay3;
    @Bind(R.id.lay_4)//报价信息布局
            LinearLayout lay4;
    @Bind(R.id.price_num)//商品数量
            TextView priceNum;
    @Bind(R.id.price_money_all)//商品价格  总额
            TextView priceMoneyAll;
    @Bind(R.id.price_money_all_all)//下端总额  总额
            TextView priceMoneyAllAll;
    @Bind(R.id.xunjia_iv_shuoming)//上传图片说明
            ImageView xunjiaIvShuoming;
    @Bind(R.id.xunjia_ll_shuoming)//上传图片说明布局
            LinearLayout xunjiaLlShuoming;
    /**
     * Set to the loss status name on every successful load.
     */
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    /**
     * Floating button. Once a detail has loaded it opens FindHelpTestActivity with the plate and
     * report number; before that it only shows a server error toast.
     */
    @Bind(R.id.judge_fab)
    MyFloatActionButton judgeFab;
    private static final int ORING_INFO = 1002;

    //获取数据
    private MyDialog mMyDialog;
    /**
     * Created in onCreate on the main thread, so the runnables that getScrollViewBitmap's worker
     * posts to it run on the UI thread.
     */
    private MyHandler mMyHandler;
    /**
     * The last parsed detail. A response that parses to null leaves the previous value in place.
     * The click, delete, push, share and dial handlers read it.
     */
    private LossDetailBean lossDetailBean;
    /**
     * Recreated on every successful load: with mode "1" once isConfirmSend is set, and "0" before.
     */
    private LossDetailListItemAdapter lossDetailListItemAdapter;
    //零件信息
    private LossDetailPartInfoGvAdapter lossDetailPartInfoGvAdapter;
    /**
     * Plan list adapter, also rebuilt on each load, always with mode "0"; this activity receives
     * its plan clicks.
     */
    private LossDetailPlanItemAdapter lossDetailPlanItemAdapter;
    /**
     * Image grid adapter for the car section, rebuilt on each load from the same bean.
     */
    private PictureAdapter pictureAdapter;
    /**
     * Default picture-library settings, passed unchanged to the image preview screen.
     */
    private FunctionConfig config = new FunctionConfig();
    /**
     * Id from the "tid" extra. The empty string selects the QueryLossBean path in both onCreate
     * and onResume.
     */
    private String mTid = "";
    private String vname = "";
    /**
     * Part row to re-select after a reload. -1 means none yet, so getData selects row 0;
     * setSub2AddData sets it from its action tag.
     */
    private int itemLossListSub2Add2DelPos = -1;
    private int curLayTab = 0;
    private int curLayTabCarInfo = 0;//车辆信息上滑下滑Tab
    private int curLayTabCarFixInfo = 0;//维修上滑下滑Tab
    private int curLayTabCarPartInfo = 0;//配件上滑下滑Tab
    private int curLayTabCarPriceInfo = 0;//报价清单上滑下滑Tab
    /**
     * One "0"/"1" flag per section tab, in the order car, repair, part, price. "1" means that
     * section is open. After any tab click at most one entry is "1".
     */
    private List<String> layTab = new ArrayList<String>();//修改状态
    /**
     * Set true only after a successful push in repair. From then on getData builds the part list
     * adapter in mode "1".
     */
    private boolean isConfirmSend = false;//是否确认推送
    private boolean isCanScroll = false;//是否能滑动(在最底部或者最顶部)


    /**
     * Id taken from the QueryLossBean extra. It stays null on the "tid" path, which is why every
     * reload and request checks it first and falls back to mTid.
     */
    private String lossListTid;
    //友盟分享
    private IWXAPI api;
    /**
     * Link to the exported quote. It is set only when the export request answers "success", and
     * shareInfoUrl reads it.
     */
    private String ExportUrl;
    /**
     * Shared by all share actions: it shows a toast on success or error and ignores start and
     * cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            SDToast.showToast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            SDToast.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };
    /**
     * Non-null only on the extra path. itemLossPlanDetailClick forwards it as is, so on the "tid"
     * path it forwards null.
     */
    private QueryLossBean.DataBean queryLossBean;

    /**
     * Binding has to follow setContentView, because every bound view is required. The loading
     * dialog is shown before the id source is chosen. The load callback dismisses it, or the else
     * branch below does when no usable extra exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_detail);
        ButterKnife.bind(this);
        mTid = getIntent().getStringExtra("tid");
        vname = getIntent().getStringExtra("vname");
        mMyDialog = new MyDialog(this);
        //默认加载框，获取数据
        mMyDialog.dialogShow();
        // Four entries, one per tab, all closed. The tab handlers index 0 to 3 and rely on this
        // size.
        layTab = new ArrayList<String>();
        layTab.add("0");
        layTab.add("0");
        layTab.add("0");
        layTab.add("0");
        // An empty tid means the caller passed a QueryLossBean instead. Its lossListTid is turned
        // into a string by concatenation.
        if (mTid.equals("")) {
            queryLossBean = (QueryLossBean.DataBean) getIntent().getSerializableExtra("extra");
            if (queryLossBean != null) {
                hbFh.setTitle(queryLossBean.getVehicleName());
                lossListTid = queryLossBean.getLossListTid() + "";
                getData(lossListTid);
            } else {
                mMyDialog.dialogDismiss();
                ToastUtil.showToast(LossDetailActivity.this, "数据错误");
            }
        } else {
            hbFh.setTitle(vname);
            getData(mTid);
        }
        // The scroll callbacks further down in this class receive the scroll view's events.
        scroll.setOnScrollChangeListener(this);
        //禁止列表自身滑动
        lv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes each touch that reaches the list itself. The list then
                // does not scroll on its own, and the outer scroll view does the scrolling.
                return true;
            }
        });
        // The plan list gets the same treatment as the part list.
        lvPlan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The instruction image and the export request do not depend on the detail response, so
        // they start next to it. getExportLossExcelUrl reads lossListTid, which the branch above
        // has already set on the extra path.
        setPartInfoImg();
        getExportLossExcelUrl();
        // Created last; only getScrollViewBitmap uses it, after the screen is up.
        mMyHandler = new MyHandler(this);
    }

    //获取导出的PDF数据
    private void getExportLossExcelUrl() {
        // Builds a JSON body with the record id, the stored user id, token and true name, and
        // fileType "pdf". It posts the body with a 10 s connect and 20 s read timeout and passes
        // the raw reply to parseJsonDataExport.
        String url = AppConfig.ExportLossExcel;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsObj = new JSONObject();
        try {
            // Same id rule as onCreate: an empty mTid means the id came from the extra.
            if (mTid.equals("")) {
                jsObj.put("lossListTid", lossListTid);
            } else {
                jsObj.put("lossListTid", mTid);
            }
            jsObj.put("userTid", DataBase.getString("userTid"));
            jsObj.put("userToken", DataBase.getString("userToken"));
            jsObj.put("app", "Android");
            jsObj.put("fileType", "pdf");
            jsObj.put("username", DataBase.getString("trueName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(mediaType, jsObj.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        // The callback runs on an OkHttp worker thread. A network failure is dropped, so ExportUrl
        // keeps its null value.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, and it can be called only once per
                // response.
                String responseData = response.body().string();
                Log.e("wwww", responseData.toString());
                parseJsonDataExport(responseData);
            }
        });
    }

    //解析获取导出的PDF数据json数据
    private void parseJsonDataExport(final String jsonDatat) {
        // Parsing happens on the calling worker thread. Only the status handling is posted to the
        // UI thread, because it shows toasts and may finish the activity.
        Gson gson = new Gson();
        try {
            final BaseBean bean = gson.fromJson(jsonDatat, BaseBean.class);
            LossDetailActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // "success" stores the link. "fail" and "error" show the server message.
                    // "return" shows the message, or 登录失效 when the message is empty, then clears
                    // the user info, opens the login screen and closes this one. Any other status
                    // only shows the message.
                    switch (bean.getStatus()) {
                        case "success":
                            ExportUrl = bean.getResult();
                            break;
                        case "fail":
                        case "error":
                            SDToast.showToast(bean.getMessage() + "");
                            break;
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast(bean.getMessage() + "");
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(LossDetailActivity.this);
                            finish();
                            break;
                        default:
                            SDToast.showToast(bean.getMessage() + "");
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // A body Gson cannot parse ends here; the server error toast is posted to the UI
            // thread as well.
            e.printStackTrace();
            LossDetailActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDToast.showToast("服务器异常");
                }
            });
        }
    }

    //设置附件说明
    private void setPartInfoImg() {
        // Uses the image URL stored under "partTypeImageUrl"; when none is stored, the whole
        // instruction block is hidden. Memory and disk caching are both off, so the image is
        // fetched again on each call.
        if (!TextUtils.isEmpty(DataBase.getString("partTypeImageUrl"))) {
            xunjiaLlShuoming.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(getApplicationContext())
                    .load(DataBase.getString("partTypeImageUrl"))
                    .apply(options)
                    .into(xunjiaIvShuoming);
        } else {
            xunjiaLlShuoming.setVisibility(View.GONE);
        }
    }

    //获取数据
    private void getData(String mTid) {
        //token
        String token = DataBase.getString("token");
        //参数
        Map<String, String> params = new LinkedHashMap<>();
        // The id goes as a query parameter, and the stored token is sent as a Bearer Authorization
        // header.
        params.put("lossListTid", mTid);
        //发送get
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.addHeader("Authorization", "Bearer " + token);
        getBuilder.url(AppConfig.QUERYLOSSDETAIL)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the dialog is closed; the screen keeps what it showed
                        // before.
                        mMyDialog.dialogDismiss();
                        LogUtil.e("--------------get失败", "-------异常" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("---------------get成功", "" + response);
                        // The dialog is closed before parsing, so it also goes away when the body
                        // cannot be parsed.
                        mMyDialog.dialogDismiss();
                        LossDetailBean parsedBean = GsonUtil.parseJson(response, LossDetailBean.class);
                        if (parsedBean == null) {
                            SDToast.showToast("服务器异常");
                            return;
                        }
                        // Only a non-null parse replaces the stored bean. Status 1 then rebuilds
                        // everything from this response. Status 2 shows the server message. Any
                        // other value shows a fixed re-login notice but stays on this screen.
                        lossDetailBean = parsedBean;
                        //正常
                        if (lossDetailBean.getStatus() == 1) {
                            tvOrderStatus.setText(lossDetailBean.getData().getLossStatusName());
                            //报价单列表数据
                            if (isConfirmSend) {
                                // The adapter is recreated instead of updated, so whatever row the
                                // old adapter had selected is not carried over. The lines below
                                // set the selection again.
                                lossDetailListItemAdapter = new LossDetailListItemAdapter(
                                        LossDetailActivity.this,
                                        lossDetailBean,
                                        LossDetailActivity.this,
                                        "1");
                            } else {
                                lossDetailListItemAdapter = new LossDetailListItemAdapter(
                                        LossDetailActivity.this,
                                        lossDetailBean,
                                        LossDetailActivity.this,
                                        "0");
                            }
                            lv.setAdapter(lossDetailListItemAdapter);
                            //方案  报价单
                            lossDetailPlanItemAdapter = new LossDetailPlanItemAdapter(
                                    LossDetailActivity.this,
                                    lossDetailBean,
                                    "0",
                                    LossDetailActivity.this);
                            lvPlan.setAdapter(lossDetailPlanItemAdapter);
                            //底部数量和总额
                            tvAllCount.setText("共(" + lossDetailBean.getData().getPartCount() + ")件");
                            // The amount is concatenated as returned, so its number format comes
                            // from the server.
                            tvAllPrice.setText("￥" + lossDetailBean.getData().getAmount());
                            //刷新图片 车辆信息
                            setCarinfoPic(lossDetailBean);
                            //修理信息
                            setFixinfoPic(lossDetailBean);
                            //零件信息
                            setPartinfoPic(lossDetailBean);
                            //报价信息
                            setPriceifoPic(lossDetailBean);
                            //底部按钮布局
                            setLayBottomBtn(lossDetailBean);
                            // Order matters: setPartinfoPic above creates
                            // lossDetailPartInfoGvAdapter, and that adapter must exist before
                            // setCheckPosition is called on it. An empty list is passed as the
                            // list adapter's second argument.
                            List<String> list = new ArrayList<String>();
                            // With no remembered row, row 0 is selected. Otherwise the row saved
                            // by setSub2AddData is used, for example 2 after row 3 was deleted.
                            if (itemLossListSub2Add2DelPos == -1) {
                                lossDetailListItemAdapter.setCheckPosition("0", list);
                                lossDetailPartInfoGvAdapter.setCheckPosition("0");
                            } else {
                                lossDetailListItemAdapter.setCheckPosition(itemLossListSub2Add2DelPos + "", list);
                                lossDetailPartInfoGvAdapter.setCheckPosition(itemLossListSub2Add2DelPos + "");
                            }
                        } else if (lossDetailBean.getStatus() == 2) {
                            SDToast.showToast(lossDetailBean.getMessage());
                        } else {
                            SDToast.showToast(" code =3 返回登陆Return ");
                        }
                    }
                });
    }

    //底部按钮布局
    private void setLayBottomBtn(LossDetailBean lossDetailBean) {
        // Scans the server's button list by name. Any shown button (isShow 1) whose name contains
        // 品质 reveals the quality change button, and any containing 修理厂 reveals the repair shop
        // button. For example, [品质变更 with isShow 1, 修理厂数据 with isShow 0] shows only the first.
        // With an empty list both buttons are hidden.
        boolean isShowPZBG = false;
        boolean isShowXLC = false;
        boolean isShowCH = false;
        //按钮
        for (int i = 0; i < lossDetailBean.getData().getBttons().size(); i++) {
            if (lossDetailBean.getData().getBttons().get(i).getButtonName().contains("品质")
                    && lossDetailBean.getData().getBttons().get(i).getIsShow() == 1) {
                isShowPZBG = true;
            }
            if (lossDetailBean.getData().getBttons().get(i).getButtonName().contains("修理厂")
                    && lossDetailBean.getData().getBttons().get(i).getIsShow() == 1) {
                isShowXLC = true;
            }
            if (lossDetailBean.getData().getBttons().get(i).getButtonName().contains("撤回")) {
                isShowCH = lossDetailBean.getData().getBttons().get(i).getIsShow() == 1;
            }
        }
        //品质变更按钮
        if (isShowPZBG) {
            tvBottomChangeQua.setVisibility(View.VISIBLE);
        } else {
            tvBottomChangeQua.setVisibility(View.GONE);
        }
        //修理厂数据按钮
        if (isShowXLC) {
            tvBottomXlc.setVisibility(View.VISIBLE);
        } else {
            tvBottomXlc.setVisibility(View.GONE);
        }
    }

    //报价清单
    private void setPriceifoPic(LossDetailBean lossDetailBean) {
        // priceMoneyAllAll and the bottom bar's tvAllPrice both show getAmount, while
        // priceMoneyAll shows the income amount instead.
        priceNum.setText("共" + lossDetailBean.getData().getPartCount() + "个");
        priceMoneyAll.setText("￥" + lossDetailBean.getData().getIncomeAmount());
        priceMoneyAllAll.setText("￥" + lossDetailBean.getData().getAmount());
    }

    //零件信息
    private void setPartinfoPic(LossDetailBean lossDetailBean) {
        // A new grid adapter on each load, with this activity as its part name click observer.
        // getData relies on this running before it calls setCheckPosition on the adapter.
        lossDetailPartInfoGvAdapter = new LossDetailPartInfoGvAdapter(this, lossDetailBean, this);
        lay3PartinfoGv.setAdapter(lossDetailPartInfoGvAdapter);
    }

    //修理单位
    private TextView tvMsg;

    /**
     * tvMsg is the message view of the push dialog, found after getXlcData shows it. Once it is
     * set, each reload rewrites the dialog text with the current shop name and number, for example
     * after they were changed in EditLossFixDetailActivity.
     */
    private void setFixinfoPic(LossDetailBean lossDetailBean) {
        if (tvMsg != null) {
            tvMsg.setText("请确认修理厂名称及号码\n" + lossDetailBean.getData().getBase().getRepairTrueName() + "\n" + lossDetailBean.getData().getBase().getRepairUserName());
        }
        fixInfoBzh.setText(lossDetailBean.getData().getBase().getReportNum());
        fixInfoName.setText(lossDetailBean.getData().getBase().getRepairTrueName());
        // The contact name field is cleared. The value from getRepairUserName goes into the phone
        // field, and callTel dials that same value.
        fixInfoUserName.setText("");
        fixInfoUserTel.setText(lossDetailBean.getData().getBase().getRepairUserName());
    }

    //车辆信息
    private void setCarinfoPic(final LossDetailBean lossDetailBean) {
        //车型 Vin
        carInfoVin.setText(lossDetailBean.getData().getCar().getVin());
        //车牌
        carInfoLic.setText(lossDetailBean.getData().getCar().getCarLicense());
        //车型
        carInfoType.setText(lossDetailBean.getData().getCar().getVehicleName());
        // Resumes the Glide requests that onDestroy pauses on the application context.
        Glide.with(getApplicationContext()).resumeRequests();
        //附件信息
        workjobsAddpictureGv.setVisibility(View.VISIBLE);
        // Each grid item click below opens a preview of this bean's images.
        pictureAdapter = new PictureAdapter(LossDetailActivity.this, lossDetailBean);
        workjobsAddpictureGv.setAdapter(pictureAdapter);
        //图片点击效果
        workjobsAddpictureGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 预览图片 可自定长按保存路径
                List<LocalMedia> list = new ArrayList<>();
                list.clear();
                // Each click rebuilds the full image list, so the preview opens at the clicked
                // index among all images. The same list is passed as both the preview list and the
                // selection list.
                for (int i = 0; i < lossDetailBean.getData().getImages().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(lossDetailBean.getData().getImages().get(i).getImageUrl());
                    list.add(localMedia);
                }
                Intent intent = new Intent();
                intent.putExtra("previewList", (Serializable) list);
                intent.putExtra("previewSelectList", (Serializable) list);
                intent.putExtra("position", position);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(LossDetailActivity.this, PicturePreviewActivity.class);
                startActivity(intent);
            }
        });
    }

    //点击按钮变色
    @Override
    public void itemLossListClick(View view, int position) {
        // A row tap gives the same index to the list and to the part grid, so the selection is
        // mirrored between them. It does not change itemLossListSub2Add2DelPos, so the next reload
        // returns to the last edited row, or to row 0.
        LogUtil.e("-----------------hit loss detail ", "---hit-" + position);
        List<String> list = new ArrayList<String>();
        lossDetailListItemAdapter.setCheckPosition(position + "", list);
        lossDetailPartInfoGvAdapter.setCheckPosition(position + "");
    }

    //减少数量
    @Override
    public void itemLossListSubClick(View view, int position) {
        LogUtil.e("-----------------hit loss detail Sub", "---hit-" + position);
        // Reads the count from the row view at this child index, so the new value is based on what
        // is on screen, not on the bean.
        View mView = lv.getChildAt(position);//获取这一行的关联view
        TextView textView = mView.findViewById(R.id.tv_count);
        // A count of "1" cannot go lower, and the tap is ignored. For example, "3" sends 2 with
        // the tag "sub,<position>". The text must parse as an integer.
        if (!textView.getText().toString().equals("1")) {
            int mCount = Integer.parseInt(textView.getText().toString()) - 1;
            // The dialog stays up until the reload started by setSub2AddData finishes, or until
            // its error handling closes it.
            mMyDialog.dialogShow();
            setSub2AddData(lossDetailBean.getData().getParts().get(position).getLossDetailTid() + "", mCount + "", "sub," + position);
        }
    }

    //增加数量
    @Override
    public void itemLossListAddClick(View view, int position) {
        // There is no upper limit: a shown "3" becomes 4 and is sent with the tag
        // "add,<position>".
        View mView = lv.getChildAt(position);//获取这一行的关联view
        TextView textView = mView.findViewById(R.id.tv_count);
        int mCount = Integer.parseInt(textView.getText().toString()) + 1;
        mMyDialog.dialogShow();
        setSub2AddData(lossDetailBean.getData().getParts().get(position).getLossDetailTid() + "", mCount + "", "add," + position);
    }

    //删除
    @Override
    public void itemLossListDelClick(View view, final int pos) {
        // Asks first. Only the positive button sends the request, with count "0" and the tag
        // "del,<pos>"; cancel changes nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(LossDetailActivity.this);
        builder.setTitle("删除 " + lossDetailBean.getData().getParts().get(pos).getPartName());
        builder.setMessage("确认删除该配件吗？如要恢复，需要重新推送报价信息！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mMyDialog.dialogShow();
                setSub2AddData(lossDetailBean.getData().getParts().get(pos).getLossDetailTid() + "", "0", "del," + pos);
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

    //上传post
    private void setSub2AddData(String lossDetailTid, String partCount, final String subOrAddORDel) {
        //Json的key值
        JSONObject jsObj = new JSONObject();
        // subOrAddORDel has the form "<action>,<row>". The action decides which row is re-selected
        // after the reload. The body is the part id and the new count as JSON, posted with the
        // Bearer token.
        try {
            jsObj.put("lossDetailTid", lossDetailTid);
            jsObj.put("partCount", partCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("-------------------sendJs=", jsObj.toString());
        //Json传递的参数值
        String videoPostData = jsObj.toString();
        //token
        String token = DataBase.getString("token");
        //创建网络请求对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个RequestBody(参数1：数据类型 参数2传递的Json串)
        //json/application/json
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8")
                , videoPostData);
        //创建一个请求对象
        Request request = new Request.Builder()
                .url(AppConfig.UPDATELOSSPART)
                .addHeader("Authorization", "Bearer " + token)
                .post(requestBody)
                .build();
        //发送请求获取响应
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //解析数据
                ChangeQualityResponseBean responseBean = GsonUtil.parseJson(response.body().string(), ChangeQualityResponseBean.class);
                // On status 1 the toast is shown and the row to re-select is computed: "del,0"
                // gives 0, "del,3" gives 2 (the row above the deleted one), and "add,3" or "sub,3"
                // give 3. getData then reloads, and its callback closes the dialog. Status 2 shows
                // the message. Anything else, including an unparsable body, shows the re-login
                // notice.
                if (responseBean != null && responseBean.getStatus() == 1) {
                    SDToast.showToast(responseBean.getMessage());
                    if (subOrAddORDel.split(",")[0].equals("del")) {
                        if (subOrAddORDel.split(",")[1].equals("0")) {
                            itemLossListSub2Add2DelPos = 0;
                        } else {
                            itemLossListSub2Add2DelPos = Integer.parseInt(subOrAddORDel.split(",")[1]) - 1;
                        }
                    } else {
                        itemLossListSub2Add2DelPos = Integer.parseInt(subOrAddORDel.split(",")[1]);
                    }
                    //数量修改成功了在加载
                    if (lossListTid != null) {
                        getData(lossListTid);
                    } else {
                        getData(mTid);
                    }
                } else if (responseBean != null && responseBean.getStatus() == 2) {
                    SDToast.showToast(responseBean.getMessage());
                    mMyDialog.dialogDismiss();
                } else {
                    SDToast.showToast(" code =3 返回登陆Return ");
                    mMyDialog.dialogDismiss();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure closes the dialog and shows a server error toast. No reload
                // happens, so the screen keeps the old count.
                LogUtil.e("-------------post------", "------失败" + e);
                mMyDialog.dialogDismiss();
                SDToast.showToast("服务器异常");
            }
        });
    }

    //各种点击按钮
    @OnClick({R.id.tv_bottom_change_qua, R.id.tv_bottom_xlc,
            R.id.fix_info_user_tel,
            R.id.tv_lay_up_car_info, R.id.tv_lay_up_car_fix_info, R.id.tv_lay_up_car_part_info, R.id.tv_lay_up_car_price_info,
            R.id.judge_fab
    })
    public void onViewClicked(View view) {
        // One handler for all eight bound click views, told apart by id.
        switch (view.getId()) {
            //拨打修理厂电话
            case R.id.fix_info_user_tel:
                callTel();
                break;
            //底部按钮
            case R.id.tv_bottom_change_qua:
                Intent intentChangeQuality = new Intent(LossDetailActivity.this, ChangeQualityActivity.class);
                // This branch, editXlcInfo and repair all pass lossListTid when it is set, and
                // mTid otherwise.
                intentChangeQuality.putExtra("lossListTid", lossListTid != null ? lossListTid : mTid);
                startActivity(intentChangeQuality);
                break;
            case R.id.tv_bottom_xlc:
                // Shows the push confirmation dialog, which reads the loaded lossDetailBean.
                getXlcData();
                break;
            //点击布局按钮变色
            case R.id.tv_lay_up_car_info:
                // Accordion toggle: a closed tab opens and closes the others, and an open tab
                // closes. For example, [0,0,0,0] becomes [1,0,0,0] on a tap, with lay1 shown and
                // the tab white; a second tap gives [0,0,0,0], with lay1 hidden and the tab blue
                // again.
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
                // All four tabs and sections are first drawn as if this tab were open. The check
                // below undoes that for this tab when the click closed it. The other three always
                // end up closed.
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
                break;
            case R.id.tv_lay_up_car_fix_info:
                // Same toggle for the repair section: index 1 and lay2.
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
                // Same toggle for the part section: index 2 and lay3.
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
                // Same toggle for the price section: index 3 and lay4.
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
            case R.id.judge_fab:
                // Needs a loaded detail to read the plate and the report number.
                if (lossDetailBean != null) {
                    Intent intent = new Intent(this, FindHelpTestActivity.class);
                    intent.putExtra("carLicense", lossDetailBean.getData().getCar().getCarLicense());
                    intent.putExtra("reportNum", lossDetailBean.getData().getBase().getReportNum());
                    startActivity(intent);
                } else {
                    SDToast.showToast("服务器异常");
                }
                break;
        }
    }

    //修理厂数据按钮点击后弹窗
    private CustomDialog2 customDialog2;

    private void getXlcData() {
        // Builds the push dialog with the current shop name and number. 编辑 opens the edit screen;
        // 确认推送 calls repair and closes the dialog.
        customDialog2 = new CustomDialog2.Builder(LossDetailActivity.this)
                .setTitle("推送确认")
                .setMessage("请确认修理厂名称及号码\n" + lossDetailBean.getData().getBase().getRepairTrueName() + "\n" + lossDetailBean.getData().getBase().getRepairUserName())
                .setNegativeButton("编辑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editXlcInfo();
                    }
                })
                .setPositiveButton("确认推送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        repair();
                        dialog.dismiss();
                    }
                })
                .create();
        customDialog2.show();
        // The message view is looked up after show() and kept in tvMsg, so that setFixinfoPic can
        // refresh the text on later loads.
        tvMsg = customDialog2.findViewById(R.id.message);
    }

    /**
     * Pushes the quote for lossListTid, or mTid when that is null. On success it reloads the detail, switches the list to
     * mode "1" and starts the mini-program share.
     */
    private void repair() {
        //Json的key值
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("lossListTid", lossListTid != null ? lossListTid : mTid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("-------------------sendJs=", jsObj.toString());
        //Json传递的参数值
        String videoPostData = jsObj.toString();
        //token
        String token = DataBase.getString("token");
        //创建网络请求对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个RequestBody(参数1：数据类型 参数2传递的Json串)
        //json/application/json
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8")
                , videoPostData);
        //创建一个请求对象
        Request request = new Request.Builder()
                .url(AppConfig.PUSHREPAIR)
                .addHeader("Authorization", "Bearer " + token)
                .post(requestBody)
                .build();
        //发送请求获取响应
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //解析数据
                ChangeQualityResponseBean responseBean = GsonUtil.parseJson(response.body().string(), ChangeQualityResponseBean.class);
                // On status 1, isConfirmSend is set before getData, so the reload builds the part
                // list in mode "1". After that the share is started.
                if (responseBean != null && responseBean.getStatus() == 1) {
                    mMyDialog.dialogDismiss();
                    isConfirmSend = true;
                    //推送成功后重新加载
                    if (lossListTid != null) {
                        getData(lossListTid);
                    } else {
                        getData(mTid);
                    }
                    // toShare starts its own worker thread; this post only moves the call itself
                    // onto the UI thread.
                    LossDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toShare();
                        }
                    });
                } else if (responseBean != null && responseBean.getStatus() == 2) {
                    SDToast.showToast(responseBean.getMessage());
                    mMyDialog.dialogDismiss();
                } else {
                    SDToast.showToast(" code =3 返回登陆Return ");
                    mMyDialog.dialogDismiss();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged.
                LogUtil.e("-------------post------", "------失败" + e);
            }
        });
    }

    /*****************************************************************/
    //推送成功后，可以进行小程序分享到微信好友
    private void toShare() {
        //分享小程序体验版
        Config.setMiniPreView();
        // The cover image is fetched with Glide's blocking get(), which must not run on the main
        // thread, so the whole share is built on a new thread. Any exception, such as a missing
        // share image, is printed and the share is skipped.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Bitmap bmp = null;
                try {
                    // submit(300, 300) asks for a 300 by 300 pixel bitmap to use as the message
                    // thumbnail.
                    bmp = Glide.with(LossDetailActivity.this)
                            .asBitmap()
                            .load(lossDetailBean.getData().getShare().getImageUrl())
                            .submit(300, 300)
                            .get();
                    UMImage imageurl = new UMImage(LossDetailActivity.this, bmp);
                    UMMin umMin = new UMMin("http://www.qq.com");
                    umMin.setThumb(imageurl);  //小程序消息封面图片
                    umMin.setTitle(lossDetailBean.getData().getShare().getTitle());  //小程序消息title
                    umMin.setDescription("");//小程序消息描述
                    // The page path carries the record id (lossListTid, else mTid) and the shop's
                    // user name as account.
                    umMin.setPath("/pages/dsorder/order-detail/index?id=" + (lossListTid != null ? lossListTid : mTid)+"&account="+ lossDetailBean.getData().getBase().getRepairUserName());//小程序页面路径
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");//小程序原始id,在微信平台查询
                    new ShareAction(LossDetailActivity.this)
                            .withMedia(umMin)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener)
                            .share();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    //将bmp转化为字节数组
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Encodes as PNG, which is lossless, so the quality of 100 has no effect. The recycle,
        // when requested, comes after compress has read the pixels; the caller must not use bmp
        // after that.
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
    /*****************************************************************/

    //修改修理厂数据
    private void editXlcInfo() {
        // Opens the screen for editing the repair shop data. onResume reloads the detail when the
        // user comes back.
        Intent editIntent = new Intent(LossDetailActivity.this, EditLossFixDetailActivity.class);
        editIntent.putExtra("lossListTid", lossListTid != null ? lossListTid : mTid);
        startActivity(editIntent);
    }


    //来自CusScrollview的回调
    //滑到头部
    @Override
    public void onScrollToStart() {
        // Each of the four movement callbacks sets isCanScroll to true. The two CanNotScroll
        // callbacks below do nothing.
        LogUtil.e("----------------滑到头了", "-----------Top");
        isCanScroll = true;
    }

    //滑到底部
    @Override
    public void onScrollToEnd() {
        LogUtil.e("----------------滑到底了", "-----------End");
        isCanScroll = true;
    }

    //下滑
    @Override
    public void onScrollToDown() {
        LogUtil.e("----------------下滑", "-----------往下滑");
        isCanScroll = true;
    }

    //上滑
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

    //计算指定条目在列表中的顶部偏移
    private int getLvHeight(int pos) {
        // Measures every row up to pos and returns the total height of the rows before pos, which
        // is pos's top offset inside lv. Example: heights 100, 120 and 80 with pos 2 give
        // 100+120+80-80 = 220. pos 0 gives 0. A pos past the last row, or no adapter yet, also
        // gives 0.
        if (lossDetailListItemAdapter == null) {
            return 0;
        }
        int height = 0;
        for (int i = 0; i < lossDetailListItemAdapter.getCount(); i++) {
            // No convertView is passed, so the adapter is not given an existing row to reuse.
            // UNSPECIFIED specs let each row take its natural height.
            View listItem = lossDetailListItemAdapter.getView(i, null, lv);
            //重新 wrap_content 一下
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += listItem.getMeasuredHeight();
            if (pos == i) {
                height = height - listItem.getMeasuredHeight();
                LogUtil.e("--------------HEIGHT" + i, String.valueOf(height + listItem.getMeasuredHeight()));
                return height;
            }
        }
        return 0;
    }

    //暂停图片加载
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses the requests on the application context; setCarinfoPic resumes them on the next
        // load.
        Glide.with(getApplicationContext()).pauseRequests();
    }

    //拨打电话
    private void callTel() {
        // Shows the repair user name value. On 拨打 it opens the dialer with that value as a tel:
        // number. ACTION_DIAL only fills in the dialer and does not place the call itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(lossDetailBean.getData().getBase().getRepairUserName());
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + lossDetailBean.getData().getBase().getRepairUserName());
                intent.setData(data);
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
        // A tap on a part name in the grid selects the same row in both adapters, then scrolls the
        // outer view to that row. Example: lv's top at 600 plus getLvHeight(position) of 220
        // scrolls to 820.
        LogUtil.e("--------------------gv-name-", "------click" + position);
        List<String> list = new ArrayList<String>();
        lossDetailListItemAdapter.setCheckPosition(position + "", list);
        lossDetailPartInfoGvAdapter.setCheckPosition(position + "");
        scroll.smoothScrollTo(0, lv.getTop() + getLvHeight(position));
    }

    //展示报价单具体  -------------------------loss plan-----------------------------------------------
    @Override
    public void itemLossPlanDetailClick(View view, int position) {
        // Opens the plan view for this plan id. queryLossBean is null when the screen was opened
        // by tid.
        Intent intent = new Intent();
        intent.setClass(LossDetailActivity.this, LossDetailVerifyPlanCopyActivity.class);
        intent.putExtra("extra", queryLossBean);
        intent.putExtra("lossPlanId", lossDetailBean.getData().getPlans().get(position).getLossPlanId());
        startActivity(intent);
    }

    private String curPlanId = "";

    //覆盖方案布局点击
    @Override
    public void itemLossPlanLayDetailClick(View view, int position) {
        // The current plan (isCurrentPlan 1) is ignored. Any other plan asks for confirmation
        // first. Its id is stored in curPlanId beforehand, because copyPlan reads it from there.
        if (lossDetailBean.getData().getPlans().get(position).getIsCurrentPlan() != 1) {
            curPlanId = lossDetailBean.getData().getPlans().get(position).getLossPlanId();
            new CustomDialog2.Builder(LossDetailActivity.this)
                    .setTitle("提示")
                    .setMessage("如果覆盖当前方案，会影响当前方案的审批状态；是否覆盖？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            copyPlan();
                        }
                    })
                    .create()
                    .show();

        }
    }

    @Override
    public void onResume() {
        // Android calls onResume right after onCreate and on every return to this screen. The same
        // load therefore runs again each time, so the screen shows fresh data after the screens
        // started from here; at first start the detail is requested twice.
        super.onResume();
        if (mTid.equals("")) {
            queryLossBean = (QueryLossBean.DataBean) getIntent().getSerializableExtra("extra");
            if (queryLossBean != null) {
                hbFh.setTitle(queryLossBean.getVehicleName());
                lossListTid = queryLossBean.getLossListTid() + "";
                getData(lossListTid);
            } else {
                mMyDialog.dialogDismiss();
                ToastUtil.showToast(LossDetailActivity.this, "数据错误");
            }
        } else {
            hbFh.setTitle(vname);
            getData(mTid);
        }
    }

    //复制覆盖方案post
    private void copyPlan() {
        // Posts curPlanId to cover the current plan, then reloads by lossListTid, or mTid when that is null, on the UI thread.
        mMyDialog.dialogShow();
        //Json的key值
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("lossPlanId", curPlanId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("-------------------sendJs=", jsObj.toString());
        //Json传递的参数值
        String videoPostData = jsObj.toString();
        //token
        String token = DataBase.getString("token");
        //创建网络请求对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个RequestBody(参数1：数据类型 参数2传递的Json串)
        //json/application/json
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), videoPostData);
        //创建一个请求对象
        Request request = new Request.Builder()
                .url(AppConfig.COVERLOSS)
                .addHeader("Authorization", "Bearer " + token)
                .post(requestBody)
                .build();
        //发送请求获取响应
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is closed as soon as any response arrives. Status 1 reloads on the UI
                // thread, 2 shows the server message, and anything else shows the re-login notice.
                mMyDialog.dialogDismiss();
                //解析数据
                ChangeQualityResponseBean responseBean = GsonUtil.parseJson(response.body().string(), ChangeQualityResponseBean.class);
                if (responseBean != null && responseBean.getStatus() == 1) {
                    SDToast.showToast(responseBean.getMessage());
                    //覆盖成功后重新加载
                    LossDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (lossListTid != null) {
                                getData(lossListTid);
                            } else {
                                getData(mTid);
                            }
                        }
                    });

                } else if (responseBean != null && responseBean.getStatus() == 2) {
                    SDToast.showToast(responseBean.getMessage());
                } else {
                    SDToast.showToast(" code =3 返回登陆Return ");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A failure only logs and closes the dialog; no reload follows.
                LogUtil.e("-------------post------", "------失败" + e);
                mMyDialog.dialogDismiss();
            }
        });
    }

    private ProgressDialog progressDialog = null;

    //分享报价单
    //截屏即图片分享
    public void getScrollViewBitmap(final CusScrollview scrollView) {
        //这个是下面的进度提示条
        progressDialog = ProgressDialog.show(this, "", "请稍等...", false, true);
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The bitmap height is the sum of the scroll view's children, so the image
                    // covers all of the content, not only the visible part. RGB_565 uses 2 bytes
                    // per pixel, so a width of 1080 and a height of 5000 need about 10.8 MB.
                    int h = 0;
                    for (int i = 0; i < scrollView.getChildCount(); i++) {
                        h += scrollView.getChildAt(i).getHeight();
                    }
                    Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
                    final Canvas canvas = new Canvas(bitmap);
                    // draw renders the full content into the canvas. compressImage, a centred
                    // watermark and the top-left text are then applied in turn.
                    scrollView.draw(canvas);
                    final Bitmap bitmapScroll = Utils.compressImage(bitmap);
                    //加水印
                    //设置水印图片
                    Bitmap watermarkBitmap = BitmapFactory.decodeResource(LossDetailActivity.this.getResources(), R.mipmap.share_sy);
                    //创建水印bitmap
                    final Bitmap finalWatermarkBitmap = Utils.createWaterMaskCenter(bitmapScroll, watermarkBitmap);
                    //创建时间
                    Date currentTime = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String dateString = formatter.format(currentTime);
                    // The text gives the stored true name, the loss status and the current time in
                    // the form yyyy-MM-dd HH:mm, one per line.
                    final String text = "定损员：" + DataBase.getString("trueName") + "\n" +
                            "状态：" + lossDetailBean.getData().getLossStatusName() + "\n" +
                            "时间：" + dateString;

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Sharing opens UI, so it is posted to mMyHandler, which runs it on the main
                    // thread. The text is drawn in red at size 13, at 0,0.
                    mMyHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            shareInfo(Utils.drawTextToLeftTop(LossDetailActivity.this, finalWatermarkBitmap, text, 13, Color.RED, 0, 0));
                        }
                    });

                } catch (Exception e) {
                    // Any exception shows 图片过大 and closes the progress dialog.
                    e.printStackTrace();
                    SDToast.showToast("图片过大");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }
        }).start();
    }

    //分享网页链接
    private void shareInfo() {
        // Shares a fixed web page under AppConfig.BASE_URL2 with the launcher icon as thumbnail,
        // offering the two WeChat targets.
        UMImage image = new UMImage(LossDetailActivity.this, R.mipmap.ic_launcher_mgj);
        String url = AppConfig.BASE_URL2 + "/web_share/index.html";
        UMWeb web = new UMWeb(url);
        web.setTitle("分享买个件");
        web.setThumb(image);
        web.setDescription("分享买个件");
        new ShareAction(LossDetailActivity.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }

    //分享导出的报价单链接
    private void shareInfoUrl() {
        // Shares ExportUrl, which stays null until the export request succeeds, and offers WeChat
        // and QQ targets.
        UMImage image = new UMImage(LossDetailActivity.this, R.mipmap.ic_launcher_logo);
        UMWeb web = new UMWeb(ExportUrl);
        web.setTitle("分享报价单");
        web.setThumb(image);
        web.setDescription("查看报价单详情");
        new ShareAction(LossDetailActivity.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }

    //分享图片
    private void shareInfo(Bitmap bitmap) {
        // The same bitmap serves as the image and as its thumbnail. QUALITY selects quality-based
        // compression.
        UMImage image = new UMImage(LossDetailActivity.this, bitmap);//bitmap文件
        UMImage thumb = new UMImage(LossDetailActivity.this, bitmap);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        new ShareAction(LossDetailActivity.this)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }

    /**
     * 处理信息
     */
    private class MyHandler extends Handler {
        /**
         * The handler holds the activity weakly and ignores messages once it has been collected.
         * what 1 starts and what 2 stops the loading indicator; other values are ignored.
         */
        private WeakReference<Activity> reference;

        private MyHandler(Activity activty) {
            reference = new WeakReference<>(activty);
        }

        @Override
        public void handleMessage(Message msg) {
            if (reference.get() != null) {
                switch (msg.what) {
                    case 1:
                        LoadingUtilsDemo.beginLoading(LossDetailActivity.this);
                        break;
                    case 2:
                        LoadingUtilsDemo.dismissLoading();
                        break;
                }
            }
        }
    }
}
