/*
 * Shows the details of one loss list, identified by the LossListTid intent extra, and lets the
 * user submit, confirm, edit, share or export it. Each server call builds a JSON body, posts it
 * with OkHttp and parses the reply with Gson on the callback thread. It then switches to the UI
 * thread, where the string status picks the branch; a "return" status clears the stored user and
 * routes to LoginActivity. The detail reply fills the bound views, and its button descriptors
 * decide which action views are visible. State shared across calls includes LossListTid and flag,
 * checkType (read back when the submit/confirm reply arrives), ExportUrl (filled by the export
 * reply, read by the share panel) and mMyDialog, shown before a request and dismissed on its
 * failure and parse paths.
 */
package dranonex.com.yichatong.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.JudgeBjModifyPjAdapter;
import dranonex.com.yichatong.adapter.JudgeDetailAdapter;
import dranonex.com.yichatong.adapter.JudgeImgAdapter;
import dranonex.com.yichatong.bean.BaseBean;
import dranonex.com.yichatong.bean.DsdQueryPushBean;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.FindHelpSuccessBean;
import dranonex.com.yichatong.bean.JudgeBjModifyPjBean;
import dranonex.com.yichatong.bean.JudgeDetailBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.CustomDialog2;
import dranonex.com.yichatong.utils.GsonUtil;
import dranonex.com.yichatong.utils.LoadingUtilsDemo;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.utils.StringUtils;
import dranonex.com.yichatong.utils.ToastUtil;
import dranonex.com.yichatong.view.MyFloatActionButton;
import dranonex.com.yichatong.view.NoScrollScrollView;
import dranonex.com.yichatong.view.ScreenUtils;
import dranonex.com.yichatong.widget.MyDialog;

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
import com.umeng.socialize.UMShareAPI;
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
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

public class JudgeActivity extends BaseActivity {


    @Bind(R.id.judge_iv_info)
    ImageView judge_iv_info;
    @Bind(R.id.judge_rl_info)
    RelativeLayout judge_rl_info;
    @Bind(R.id.judge_detail_tv_vin)
    TextView mJudgeDetailTvVin;
    @Bind(R.id.judge_detail_tv_cartype)
    TextView mJudgeDetailTvCartype;
    @Bind(R.id.judge_detail_tv_carage)
    TextView mJudgeDetailTvCarage;
    @Bind(R.id.judge_detail_tv_cph)
    TextView mJudgeDetailTvCph;
    @Bind(R.id.judge_detail_tv_bah)
    TextView mJudgeDetailTvBah;
    @Bind(R.id.judge_detail_tv_xlc_value)
    TextView mJudgeDetailTvXlcValue;
    @Bind(R.id.judge_detail_tv_carprice)
    TextView mJudgeDetailTvCarprice;
    @Bind(R.id.judge_detail_rv_pj)
    RecyclerView mJudgeDetailRvPj;
    @Bind(R.id.judge_detail_tv_fujiafei)
    TextView mJudgeDetailTvFujiafei;
    @Bind(R.id.judge_detail_tv_canzhi)
    TextView mJudgeDetailTvCanzhi;
    @Bind(R.id.judge_detail_hejia_price)
    TextView mJudgeDetailHejiaPrice;
    @Bind(R.id.judge_detail_tv_all_count)
    TextView mJudgeDetailTvAllCount;
    @Bind(R.id.judge_detail_tv_all_price)
    TextView mJudgeDetailTvAllPrice;
    @Bind(R.id.judge_detail_tv_order_num)
    TextView mJudgeDetailTvOrderNum;
    @Bind(R.id.judge_detail_tv_shenhe_time)
    TextView mJudgeDetailTvShenheTime;
    @Bind(R.id.judge_detail_tv_beizhu)
    TextView mJudgeDetailTvBeizhu;
    @Bind(R.id.judge_detail_tv_tj)
    TextView mJudgeDetailTvTj;
    @Bind(R.id.judge_detail_tv_diya)
    TextView mJudgeDetailTvDiya;
    @Bind(R.id.judge_detail_tv_tj_time)
    TextView mJudgeDetailTvTjTime;
    @Bind(R.id.judge_detail_tv_tsong)
    TextView mJudgeDetailTvTsong;
    @Bind(R.id.ammjpnh_bottom)
    LinearLayout mAmmjpnhBottom;
    @Bind(R.id.judge_detail_rv_xiangguan_img)
    RecyclerView mJudgeDetailRvXiangguanImg;
    @Bind(R.id.judge_detail_tv_order_count)
    TextView mJudgeDetailTvOrderCount;
    @Bind(R.id.judge_detail_tv_ajlx)
    TextView mJudgeDetailTvAjlx;
    @Bind(R.id.judge_tv_xunjia_count)
    TextView mJudgeTvXunjiaCount;
    @Bind(R.id.judge_tv_maoli)
    TextView mJudgeTvMaoli;
    @Bind(R.id.judge_tv_yuanyin)
    TextView mJudgeTvYuanyin;
    @Bind(R.id.judge_tv_pj_price)
    TextView judge_tv_pj_price;
    @Bind(R.id.judge_tv_pj_price_dingsun)
    TextView judge_tv_pj_price_dingsun;
    @Bind(R.id.judge_tv_pj_price_mujiafei)
    TextView judge_tv_pj_price_mujiafei;
    @Bind(R.id.judge_detail_tv_yunfei)
    TextView judge_detail_tv_yunfei;
    @Bind(R.id.judge_detail_tv_youqi)
    TextView judge_detail_tv_youqi;
    @Bind(R.id.judge_detail_tv_feiyong)
    TextView mJudgeDetailTvFeiyong;
    @Bind(R.id.judge_detail_tv_feiyong_remark)
    TextView mJudgeDetailTvFeiyongRemark;

    /**
     * Message code that parseJsonDataOringInfo sends to mMyHandler with the parsed
     * JudgeBjModifyPjBean as msg.obj. Its value only has to differ from the other codes handled in
     * MyHandler.handleMessage (DIALOG_STR = 1, DIALOG_DIS_STR = 2).
     */
    private static final int ORING_INFO = 1002;
    private JudgeBjModifyPjAdapter judgeBjModifyPjAdapter;
    @Bind(R.id.judge_iv_shuoming)
    ImageView judge_iv_shuoming;
    @Bind(R.id.judge_ll_shuoming)
    LinearLayout judge_ll_shuoming;
    @Bind(R.id.activity_judge_fl)
    FrameLayout activity_judge_fl;
    /**
     * Intent extra "flag", refreshed from msg3 of a judgeBjSuccess event. It is sent in the detail
     * request, forwarded to JudgeBjActivity, and checked in onKeyDown to pick the back behaviour.
     * getStringExtra may return null, so readers test it with TextUtils.isEmpty first.
     */
    private String flag = "";
    /**
     * Key of the loss list on screen. Every request body built here except the signed push query
     * carries it. The sticky judgeBjSuccess subscriber can replace it before a reload.
     */
    private String LossListTid;

    /**
     * Set only by the success branch of parseJsonDataExport, immediately before shareInfoUrl reads
     * it as the link of the shared web page.
     */
    private String ExportUrl;

    /**
     * Groups shown in the per-part popup. MyHandler clears and rebuilds it on every ORING_INFO
     * message: one group built from the origin fields comes first, then the server's groups.
     */
    private List<JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean> askReplyDetailInfoBeans = new ArrayList<>();
    private JudgeImgAdapter mJundgeImgAdapter;
    private JudgeDetailAdapter mJudgeDetailAdapter;
    @Bind(R.id.myjudge_share)
    ImageView myjudge_share;
    @Bind(R.id.judge_fab)
    MyFloatActionButton judge_fab;
    @Bind(R.id.myjudge_bianji)
    ImageView myjudge_bianji;

    /**
     * Intent extra; when it is non-empty, initData opens the medal dialog with it before the
     * detail request starts.
     */
    private String danImageUrl = "";
    private MyDialog mMyDialog;
    /**
     * Created in initData on the main thread, so it is bound to the main looper and its
     * handleMessage can build the popup window directly.
     */
    private MyHandler mMyHandler;
    @Bind(R.id.judge_noscv)
    NoScrollScrollView judge_noscv;

    /**
     * Status of the loss list, copied from the detail reply's lossInfo. It stays "" until a detail
     * reply with lossInfo arrives.
     */
    private String lossListStatus = "";
    /**
     * Shared by getScrollViewBitmap and shareListener. Each show overwrites the field, so a
     * dismiss acts on the most recently shown dialog.
     */
    private ProgressDialog progressDialog = null;

    @Bind(R.id.judge_ll_yanhuo)
    LinearLayout judge_ll_yanhuo;
    @Bind(R.id.judge_tv_gongshi)
    TextView judge_tv_gongshi;
    @Bind(R.id.judge_tv_youqi)
    TextView judge_tv_youqi;
    @Bind(R.id.judge_tv_caigou_counts)
    TextView judge_tv_caigou_counts;
    @Bind(R.id.myjudge_back)
    ImageView myjudge_back;
    @Bind(R.id.judge_detail_tv_imgs_right_test)
    TextView judge_detail_tv_imgs_right_test;
    @Bind(R.id.judge_detail_iv_imgs_right)
    ImageView judge_detail_iv_imgs_right;
    @Bind(R.id.aj_ll_xgxj)
    LinearLayout ajLlXgxj;
    @Bind(R.id.judge_detail_tv_xunjia)
    TextView judge_detail_tv_xunjia;
    @Bind(R.id.lay_fyxx)
    LinearLayout layFyxx;
    @Bind(R.id.lay_hjje)
    LinearLayout layHjje;
    @Bind(R.id.lay_tsfy)
    LinearLayout layTsfy;
    @Bind(R.id.lay_cgj)
    LinearLayout layCgj;
    @Bind(R.id.aj_tv_carage_test)
    TextView mAjTvCarageTest;
    @Bind(R.id.aj_tv_yuan_test)
    TextView mAjTvYuanTest;
    @Bind(R.id.aj_iv_xgdj_img_right)
    ImageView mAjIvXgdjImgRight;
    @Bind(R.id.aj_iv_xgxj_img_right)
    ImageView mAjIvXgxjImgRight;
    @Bind(R.id.judge_detail_iv_img_right)
    ImageView mJudgeDetailIvImgRight;

    /**
     * Either "submit" or "confirm", assigned in onViewClicked before getUrlTjDsd. It is sent as
     * the request's checkType, and parseJsonDataTj reads it again to choose the success handling,
     * so it must not change while that request is in flight.
     */
    private String checkType;
    /**
     * Message codes MyHandler answers by starting or ending LoadingUtilsDemo's loading view.
     */
    private static final int DIALOG_STR = 1;
    private static final int DIALOG_DIS_STR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judge);
        // Views must be bound before registering with EventBus, because a sticky event may be
        // delivered during register.
        ButterKnife.bind(this);

        // 注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // A sticky EventMsg delivered here only schedules its reload 200 ms later. That
            // runnable runs after onCreate returns, so initData's request is sent first and the
            // event's request follows with the event's LossListTid.
            EventBus.getDefault().register(this);
        }

        initData();

        // The null check comes before equals so that a missing appClassifyCode does not throw. For
        // the matching code, the fee, total and special-fee rows and the related-inquiry row are
        // removed. layCgj is made INVISIBLE instead, so it keeps its space in the layout.
        if (DataBase.getString("appClassifyCode") != null && DataBase.getString("appClassifyCode").equals
                ("ChinaLife")) {
            layFyxx.setVisibility(View.GONE);
            layHjje.setVisibility(View.GONE);
            layTsfy.setVisibility(View.GONE);
            layCgj.setVisibility(View.INVISIBLE);
            ajLlXgxj.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server to export this loss list as a pdf. alertShow2 passes showWater 1 for the
     * "含文字" option and 2 for the plain one. No loading dialog is shown for this request. The reply
     * goes to parseJsonDataExport, whose success branch stores ExportUrl and opens the share
     * panel.
     */
    private void getExportLossExcelUrl(int showWater) {
        String path = AppConfig.ExportLossExcel;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject data_body = new JSONObject();
        try {
            data_body.put("lossListTid", LossListTid);
            data_body.put("userTid", DataBase.getString("userTid"));
            data_body.put("userToken", DataBase.getString("userToken"));
            data_body.put("app", "Android");
            data_body.put("fileType", "pdf");
            data_body.put("username", DataBase.getString("trueName"));
            // Appending "" turns the int into the string the server expects, e.g. 2 becomes "2".
            data_body.put("showWater", showWater + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", path);
        RequestBody body = RequestBody.create(mediaType, data_body.toString());

        // Each request builds its own client with a 10 s connect and 20 s read timeout. Exceeding
        // either surfaces in onFailure as SocketTimeoutException.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)// 设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)// 设置读取超时时间
                .build();
        Request.Builder builder = new Request.Builder();
        final Request request = builder.post(body).url(path).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and refused connections are toasted; any other IOException ends
                // the export silently.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread; the parse method moves all UI
                // work onto the main thread itself.
                String json = response.body().string();
                Log.e("wwww", json.toString());
                parseJsonDataExport(json);
            }
        });
    }

    /**
     * 解析json格式的数据
     */
    private void parseJsonDataExport(String json) {
        // Gson returns null for an empty body, so null is turned into an IOException. The catch
        // below then shows the server-error toast, as it does for malformed JSON.
        Gson gson = new Gson();
        try {
            final BaseBean bean = gson.fromJson(json, BaseBean.class);
            if (bean == null) {
                throw new IOException("empty body");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // "fail" and "error" share one toast. "success" stores the export link and
                    // opens sharing. "return" means the session is no longer valid: the server
                    // message is shown, or "登录失效" when the message is empty, then user info is
                    // cleared, login is opened and this screen closes.
                    switch (bean.getStatus()) {
                        case "fail":
                        case "error":
                            SDToast.showToast("" + bean.getMessage());
                            break;
                        case "success":
                            ExportUrl = bean.getResult();
                            shareInfoUrl();
                            break;
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(JudgeActivity.this);
                            finish();
                            break;
                        default:
                            SDToast.showToast("" + bean.getMessage());
                            break;
                    }
                }
            });
        } catch (final Exception e) {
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
     * Extras are read and mMyDialog and mMyHandler are created before getUrlData, because
     * getUrlData shows mMyDialog at once and later replies use both.
     */
    private void initData() {
        flag = getIntent().getStringExtra("flag");
        LossListTid = getIntent().getStringExtra("LossListTid");

        danImageUrl = getIntent().getStringExtra("danImageUrl");

        mMyDialog = new MyDialog(this);
        mMyHandler = new MyHandler(this);

        if (!TextUtils.isEmpty(danImageUrl)) {
            // 显示积分
            integral(danImageUrl);
        }

        getUrlData();

    }

    /**
     * Loads the full detail of the current LossListTid and flag; parseJsonData fills the screen.
     * It runs once from initData and again for each judgeBjSuccess event.
     */
    private void getUrlData() {
        mMyDialog.dialogShow();
        String path = AppConfig.GetLossListDetail;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject data_body = new JSONObject();
        try {
            data_body.put("lossListTid", LossListTid);
            data_body.put("flag", flag);
            data_body.put("userTid", DataBase.getString("userTid"));
            data_body.put("userToken", DataBase.getString("userToken"));
            // The version name is appended with no separator here, while getOringInfo joins it
            // with "Android_".
            data_body.put("app", "Android" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", path);
        RequestBody body = RequestBody.create(mediaType, data_body.toString());

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)// 设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)// 设置读取超时时间
                .build();
        Request.Builder builder = new Request.Builder();
        final Request request = builder.post(body).url(path).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                // The loading dialog is dismissed for every failure, including the exception types
                // that get no toast.
                if (mMyDialog != null) {
                    mMyDialog.dialogDismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.e("wwww", json.toString());
                parseJsonData(json);
            }
        });
    }

    /**
     * 解析json格式的数据
     */
    private void parseJsonData(String json) {
        // Same pattern as the other parsers: an empty body becomes null, then an IOException,
        // which reaches the catch and its server-error handling.
        Gson gson = new Gson();
        try {
            final JudgeDetailBean bean = gson.fromJson(json, JudgeDetailBean.class);
            if (bean == null) {
                throw new IOException("empty body");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "fail":
                        case "error":
                            SDToast.showToast("" + bean.getMessage());

                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }

                            break;
                        case "success":
                            // Glide skips both the memory and the disk cache, so each load fetches
                            // the image again; a failed load shows icon_img_error. An empty URL
                            // sets the same error image directly without a request.
                            if (!TextUtils.isEmpty(bean.getResult().getImageInfo())) {
                                RequestOptions options = new RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .error(R.mipmap.icon_img_error);

                                Glide.with(JudgeActivity.this)
                                        .load(bean.getResult().getImageInfo())
                                        .apply(options)
                                        .into(judge_iv_info);
                            } else {
                                judge_iv_info.setImageDrawable(JudgeActivity.this.getResources().getDrawable(R
                                        .mipmap.icon_img_error));
                            }
                            //车辆信息carInfo
                            if (bean.getResult().getCarInfo() != null) {
                                JudgeDetailBean.ResultBean.CarInfoBean carInfoBean = bean.getResult().getCarInfo();

                                // Empty text fields fall back to "", so a field missing from a new
                                // reply clears the value left by an earlier load.
                                mJudgeDetailTvVin.setText(TextUtils.isEmpty(carInfoBean.getVin()) ? "" :
                                        carInfoBean.getVin());
                                mJudgeDetailTvCartype.setText(TextUtils.isEmpty(carInfoBean.getVehicleName()) ? "" :
                                        carInfoBean.getVehicleName());
                                mJudgeDetailTvCarage.setText(TextUtils.isEmpty(carInfoBean.getCarYear()) ? "" :
                                        carInfoBean.getCarYear());
                                mJudgeDetailTvCph.setText(TextUtils.isEmpty(carInfoBean.getCarLicense()) ? "" :
                                        carInfoBean.getCarLicense());

                                mJudgeDetailTvCarprice.setText(AppUtils.doubleToString(carInfoBean.getCarPrice()));

                                // The paint count falls back to "0" rather than "", so the field
                                // always shows a number.
                                judge_detail_tv_youqi.setText(TextUtils.isEmpty(carInfoBean.getPaintNum()) ? "0" :
                                        carInfoBean.getPaintNum());
                            }
                            //案件信息baseInfo
                            if (bean.getResult().getBaseInfo() != null) {
                                JudgeDetailBean.ResultBean.BaseInfoBean baseInfoBean =
                                        bean.getResult().getBaseInfo();

                                mJudgeDetailTvBah.setText(TextUtils.isEmpty(baseInfoBean.getReportNum()) ? "" :
                                        baseInfoBean.getReportNum());

                                // The repair shop falls back to the repair user name when the true
                                // name is empty.
                                mJudgeDetailTvXlcValue.setText(TextUtils.isEmpty(baseInfoBean.getRepairTrueName()) ?
                                        baseInfoBean.getRepairUserName() :
                                        baseInfoBean.getRepairTrueName());
                            }

                            //配件列表lossDetail
                            if (bean.getResult().getLossDetailInfo() != null) {
                                // A new adapter is built only for a non-empty parts list. With an
                                // empty or missing list, the RecyclerView keeps whatever adapter
                                // an earlier load gave it.
                                if (bean.getResult().getLossDetailInfo().size() != 0) {
                                    final List<JudgeDetailBean.ResultBean.LossDetailInfoBean> lossDetailInfoBeans =
                                            bean.getResult().getLossDetailInfo();

                                    mJudgeDetailAdapter = new JudgeDetailAdapter(JudgeActivity.this,
                                            lossDetailInfoBeans);

                                    GridLayoutManager manager = new GridLayoutManager(JudgeActivity.this, 1);

                                    mJudgeDetailRvPj.setLayoutManager(manager);
                                    mJudgeDetailRvPj.setAdapter(mJudgeDetailAdapter);

                                    mJudgeDetailAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                                        @Override
                                        public void onItemClickListener(int position, View view) {
                                            // The listener captures this reply's list, so position
                                            // indexes the list the adapter was built with. The
                                            // click loads the offers for that part through
                                            // getOringInfo.
                                            getOringInfo(lossDetailInfoBeans.get(position).getPartsInfoTid());
                                        }
                                    });

                                }

                            }

                            //数据lossInfo
                            if (bean.getResult().getLossInfo() != null) {
                                JudgeDetailBean.ResultBean.LossInfoBean lossInfoBean = bean.getResult().getLossInfo();

                                // Each server descriptor is matched by ID; status sets visibility
                                // and the title becomes the label. IDs not handled here are
                                // ignored, and a view whose ID is absent keeps its current
                                // visibility. This runs only when lossInfo is present.
                                if (bean.getResult().getButtonsInfo() != null) {
                                    List<JudgeDetailBean.ResultBean.ButtonsInfoBean> buttonsInfoBean = bean
                                            .getResult()
                                            .getButtonsInfo();
                                    if (buttonsInfoBean != null && buttonsInfoBean.size() != 0) {
                                        for (int i = 0; i < buttonsInfoBean.size(); i++) {
                                            String id = buttonsInfoBean.get(i).getID();
                                            String name = buttonsInfoBean.get(i).getTitle();
                                            boolean status = buttonsInfoBean.get(i).isStatus();
                                            if (id.equals("submit")) {
                                                if (status) {
                                                    mJudgeDetailTvTj.setVisibility(View.VISIBLE);
                                                    mJudgeDetailTvTj.setText(name);
                                                } else {
                                                    mJudgeDetailTvTj.setVisibility(View.GONE);
                                                }
                                            }
                                            if (id.equals("edit")) {
                                                if (status) {
                                                    myjudge_bianji.setVisibility(View.VISIBLE);

                                                    // Only when editing is allowed, the order number is
                                                    // checked for parts without quotes, which may open a
                                                    // warning dialog on top of this screen.
                                                    getPartByPush(bean.getResult().getLossInfo().getLossListOrderNo
                                                            ());

                                                } else {
                                                    myjudge_bianji.setVisibility(View.GONE);
                                                }

                                            }
                                            if (id.equals("confirm")) {
                                                if (status) {
                                                    mJudgeDetailTvTsong.setVisibility(View.VISIBLE);
                                                    mJudgeDetailTvTsong.setText(name);
                                                } else {
                                                    mJudgeDetailTvTsong.setVisibility(View.GONE);
                                                }

                                            }

                                            if (id.equals("again")) {

                                                if (status) {
                                                    judge_detail_tv_xunjia.setVisibility(View.VISIBLE);
                                                    judge_detail_tv_xunjia.setText(name);

                                                } else {
                                                    judge_detail_tv_xunjia.setVisibility(View.GONE);
                                                }
                                            }
                                            if (id.equals("share")) {
                                                if (status) {
                                                    myjudge_share.setVisibility(View.VISIBLE);
                                                } else {
                                                    myjudge_share.setVisibility(View.GONE);
                                                }
                                            }
                                            // Export controls the floating button. Share controls
                                            // the toolbar icon. Both open the same action sheet in
                                            // onViewClicked.
                                            if (id.equals("export")) {
                                                if (status) {
                                                    judge_fab.setVisibility(View.VISIBLE);
                                                } else {
                                                    judge_fab.setVisibility(View.GONE);

                                                }
                                            }
                                        }
                                    }
                                }

                                // A zero purchase count shows "未采购"; otherwise the count is
                                // embedded, e.g. 3 gives "采购3个配件".
                                if (lossInfoBean.getBuyPartsCount() == 0) {
                                    judge_tv_caigou_counts.setText("未采购");
                                } else {
                                    judge_tv_caigou_counts.setText("采购" + lossInfoBean.getBuyPartsCount() + "个配件");
                                }

                                // Kept for the status line of the screenshot watermark.
                                lossListStatus = lossInfoBean.getLossListStatus();

                                mJudgeTvMaoli.setText("¥" + AppUtils.doubleToString(lossInfoBean.getPartsIncomeAmount
                                        ()));//毛利利润
                                judge_tv_youqi.setText("¥" + AppUtils.doubleToString(lossInfoBean.getPaintAmount()));//油漆
                                judge_tv_gongshi.setText("¥" + AppUtils.doubleToString(lossInfoBean.getWorkHourAmount
                                        ()));//工时

                                mJudgeDetailTvFujiafei.setText("¥" + AppUtils.doubleToString(lossInfoBean
                                        .getExtraAmount()));//附加费

                                judge_detail_tv_yunfei.setText("¥" + AppUtils.doubleToString(lossInfoBean
                                        .getSendAmount()));//运费

                                mJudgeDetailTvCanzhi.setText("¥" + AppUtils.doubleToString(lossInfoBean
                                        .getScrapAmount()));//残值

                                mJudgeDetailHejiaPrice.setText("¥" + AppUtils.doubleToString(lossInfoBean
                                        .getSubtractAmount
                                                ()));//核价

                                mJudgeDetailTvFeiyong.setText("¥" + AppUtils.doubleToString(lossInfoBean
                                        .getOtherAmount()));//费用

                                // These two part totals are set without the "¥" prefix used by the
                                // other amounts.
                                judge_tv_pj_price.setText(AppUtils.doubleToString(lossInfoBean
                                        .getPartsAmount()));//配件费用

                                judge_tv_pj_price_dingsun.setText(AppUtils.doubleToString(lossInfoBean
                                        .getPartsSellAmount()));//定损费用

                                // The wooden-frame fee is wrapped in parentheses after its label,
                                // so the text is "(含木架费 ¥" + formatted amount + ")".
                                judge_tv_pj_price_mujiafei.setText("(含木架费 ¥" + AppUtils.doubleToString
                                        (lossInfoBean.getWoodenAmount()) + ")");//木架费

                                mJudgeDetailTvAllPrice.setText("¥" + AppUtils.doubleToString(lossInfoBean
                                        .getAmount()));//合计总金额

                                mJudgeDetailTvAllCount.setText("共" + lossInfoBean.getPartsCount() + "件");//配件数量

                                // The three remark fields fall back to "暂无" when empty, unlike the
                                // order number and dates, which fall back to "".
                                mJudgeDetailTvFeiyongRemark.setText(TextUtils.isEmpty(lossInfoBean
                                        .getOtherRemark())
                                        ? "暂无" : lossInfoBean.getOtherRemark());

                                mJudgeTvYuanyin.setText(TextUtils.isEmpty(lossInfoBean
                                        .getSubtractRemark()) ? "暂无" :
                                        lossInfoBean.getSubtractRemark());
                                mJudgeDetailTvBeizhu.setText(TextUtils.isEmpty(lossInfoBean.getLossRemark())
                                        ? "暂无" : lossInfoBean.getLossRemark());
                                mJudgeDetailTvOrderNum.setText(TextUtils.isEmpty(lossInfoBean.getLossListOrderNo())
                                        ? "" : lossInfoBean.getLossListOrderNo());
                                mJudgeDetailTvTjTime.setText(TextUtils.isEmpty(lossInfoBean.getSubmitDate())
                                        ? "" : lossInfoBean.getSubmitDate());
                                mJudgeDetailTvShenheTime.setText(TextUtils.isEmpty(lossInfoBean.getApprovalDate())
                                        ? "" : lossInfoBean.getApprovalDate());
                            }

                            //相关图片 imageCertificateInfo
                            List<JudgeDetailBean.ResultBean.ImageCertificateInfoBean> imageCertificateInfoBeans =
                                    bean.getResult().getImageCertificateInfo();
                            // The adapter is built even when the image list is null or empty; only
                            // the preview wiring below depends on there being images.
                            mJundgeImgAdapter = new JudgeImgAdapter(JudgeActivity.this, imageCertificateInfoBeans);
                            GridLayoutManager mmanager = new GridLayoutManager(JudgeActivity.this, 4);
                            mJudgeDetailRvXiangguanImg.setLayoutManager(mmanager);
                            mJudgeDetailRvXiangguanImg.setAdapter(mJundgeImgAdapter);
                            mJundgeImgAdapter.notifyDataSetChanged();

                            if (imageCertificateInfoBeans != null && imageCertificateInfoBeans.size() != 0) {
                                final FunctionConfig config = new FunctionConfig();

                                // A preview entry needs only a path, so each image URL becomes a
                                // LocalMedia with just its path set. The same list goes in as both
                                // previewList and previewSelectList, and position chooses the
                                // first image shown.
                                final List<LocalMedia> localMediaList = new ArrayList<>();
                                localMediaList.clear();
                                for (int i = 0; i < imageCertificateInfoBeans.size(); i++) {
                                    LocalMedia media = new LocalMedia();
                                    media.setPath(imageCertificateInfoBeans.get(i).getImageUrl());
                                    localMediaList.add(media);
                                }

                                mJundgeImgAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                                    @Override
                                    public void onItemClickListener(int position, View view) {
                                        //查看大图
                                        Intent intent = new Intent();
                                        intent.putExtra("previewList", (Serializable) localMediaList);
                                        intent.putExtra("previewSelectList", (Serializable) localMediaList);
                                        intent.putExtra("position", position);
                                        intent.putExtra("bottom_preview", true);
                                        intent.putExtra("function_config", config);
                                        intent.putExtra("hide_bottom", true);
                                        intent.putExtra("save_image", true);
                                        intent.setClass(JudgeActivity.this, PicturePreviewActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }

                            //询价数 askListCountInfo
                            mJudgeTvXunjiaCount.setText(bean.getResult().getAskListCountInfo() + "条");

                            //购物车数量 cartCountInfo
                            mJudgeDetailTvOrderCount.setText(bean.getResult().getCartCountInfo() + "条");

                            //配件类型说明图
                            if (!TextUtils.isEmpty(DataBase.getString("partTypeImageUrl"))) {
                                judge_ll_shuoming.setVisibility(View.VISIBLE);

                                RequestOptions options = new RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                                Glide.with(JudgeActivity.this)
                                        .load(DataBase.getString("partTypeImageUrl"))
                                        .apply(options)
                                        .into(judge_iv_shuoming);
                            } else {
                                judge_ll_shuoming.setVisibility(View.GONE);
                            }

                            // Decides when the loading dialog closes on success: after layout for
                            // a non-empty parts list, otherwise at once.
                            if (bean.getResult().getLossDetailInfo() != null) {

                                if (bean.getResult().getLossDetailInfo().size() != 0) {

                                    // With a non-empty parts list, the loading dialog closes only
                                    // after the parts list is laid out. The listener removes
                                    // itself after its first call.
                                    mJudgeDetailRvPj.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            mJudgeDetailRvPj.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            if (mMyDialog != null) {
                                                mMyDialog.dialogDismiss();
                                            }
                                        }
                                    });

                                } else if (mMyDialog != null) {
                                    mMyDialog.dialogDismiss();
                                }

                            } else if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }

                            break;
                        case "return":
                            // The dialog is dismissed before finish so it does not outlive this
                            // screen.
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(JudgeActivity.this);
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
        } catch (final Exception e) {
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

    //获取原厂零件
    private void getOringInfo(String mPartsInfoTid) {
        // Loads the offers for one part of this loss list. parseJsonDataOringInfo hands a
        // successful reply to mMyHandler, which shows them in a popup.
        mMyDialog.dialogShow();
        String path = AppConfig.GetAskReplyDetail;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject data_body = new JSONObject();
        try {
            data_body.put("lossListTid", LossListTid);
            data_body.put("partsInfoTid", mPartsInfoTid);
            data_body.put("userTid", DataBase.getString("userTid"));
            data_body.put("userToken", DataBase.getString("userToken"));
            data_body.put("app", "Android_" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", path);
        RequestBody body = RequestBody.create(mediaType, data_body.toString());

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)// 设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)// 设置读取超时时间
                .build();
        Request.Builder builder = new Request.Builder();
        final Request request = builder.post(body).url(path).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                String json = response.body().string();
                Log.e("wwww", json.toString());
                parseJsonDataOringInfo(json);
            }
        });
    }

    /**
     * 查询配件报价推送情况，未推送的配件弹窗提示
     */
    private void getPartByPush(final String orderNum) {
        // Asks which quoted parts of the order have been pushed. Unlike the other calls, this
        // request is signed and sent as a form field.
        String url = AppConfig.GETPARTSQUOTEBYPUSH;
        final JSONObject pushBody = new JSONObject();

        JSONObject dataBody = new JSONObject();
        try {
            dataBody.put("lossListOrderNo", orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A fresh time string and a 32-character random nonce go into every request, and both are
        // part of the signature.
        final String timeStr = AppUtils.getTime();
        // 随机串
        final String nonce = StringUtils.getRandomString(32);
        //sign：签名，需要按照固定顺序拼接参数及参数值，key也参与签名
        String noce = "Appid=" + "YOUR_APP_ID" + "&AppSecret=" + "YOUR_APP_SECRET" + "&Nonce=" +
                nonce + "&Time=" + timeStr + "&data=" + dataBody.toString();
        // The MD5 digest is upper-cased before it is sent as Sign.
        String noceStr = StringUtils.makeMd5(noce).toUpperCase();
        try {
            pushBody.put("Appid", "YOUR_APP_ID");
            pushBody.put("Nonce", nonce);
            pushBody.put("Time", timeStr);
            pushBody.put("Sign", noceStr);
            pushBody.put("data", dataBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("wwww", url + "--" + pushBody);
        // The whole signed JSON travels as the string value of a single form field named "data",
        // not as a JSON body.
        RequestBody body = new FormBody.Builder().add("data", pushBody.toString()).build();
        // This request uses a default client, without the custom timeouts of the other calls.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).post(body).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String string = response.body().string();
                LogUtil.e("---------push-data", string + "<--");
                final DsdQueryPushBean dsdQueryPushBean = GsonUtil.parseJson(string, DsdQueryPushBean.class);
                if (dsdQueryPushBean != null) {
                    // This endpoint reports success as the number 1, unlike the string statuses
                    // parsed elsewhere.
                    if (dsdQueryPushBean.getStatus() == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String canNot = "";
                                // Names of parts whose isPush is not 1 are joined, each followed
                                // by "、". For unpushed parts A and B, canNot becomes "A、B、", and
                                // the substring below drops the final separator to give "A、B".
                                for (int i = 0; i < dsdQueryPushBean.getData().size(); i++) {
                                    if (dsdQueryPushBean.getData().get(i).getIsPush() != 1) {
                                        canNot = canNot + dsdQueryPushBean.getData().get(i).getPartName() + "、";
                                    }
                                }
                                // The dialog appears only when at least one part is unpushed.
                                if (!canNot.equals("")) {
                                    new CustomDialog2.Builder(JudgeActivity.this)
                                            .setTitle("提示")
                                            .setMessage("配件 " + canNot.substring(0, canNot.length() - 1) +
                                                    " 因无报价，暂不显示在此页面，如有疑问请联系客服")
                                            .setPositiveButton("确认", new DialogInterface
                                                    .OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create().show();
                                }
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(JudgeActivity.this, dsdQueryPushBean.getMessage());
                            }
                        });

                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(JudgeActivity.this, "服务器异常");
                        }
                    });
                }
            }
        });
    }

    /**
     * 解析json格式的数据
     */
    private void parseJsonDataOringInfo(String json) {
        // Same parse pattern; here the dialog is dismissed after the switch, whichever branch ran.
        Gson gson = new Gson();
        try {
            final JudgeBjModifyPjBean bean = gson.fromJson(json, JudgeBjModifyPjBean.class);
            if (bean == null) {
                throw new IOException("empty body");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "fail":
                        case "error":
                            SDToast.showToast("" + bean.getMessage());
                            break;
                        case "success":
                            // The bean is passed to mMyHandler, which builds the popup in
                            // handleMessage.
                            mMyHandler.obtainMessage(ORING_INFO, bean).sendToTarget();
                            break;
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(JudgeActivity.this);
                            finish();
                            break;
                        default:
                            SDToast.showToast("" + bean.getMessage());
                            break;
                    }

                    mMyDialog.dialogDismiss();
                }
            });
        } catch (final Exception e) {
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

    /**
     * All clicks share one handler and are routed by view id. Ids listed here without a case fall
     * through to default and do nothing.
     */
    @OnClick({R.id.myjudge_back, R.id.myjudge_share, R.id.myjudge_bianji, R.id.judge_detail_tv_imgs_right_test,
            R.id.judge_detail_iv_imgs_right, R.id.judge_detail_tv_vin, R.id.judge_detail_tv_cartype,
            R.id.judge_detail_tv_carage, R.id.aj_tv_carage_test, R.id.judge_detail_tv_cph,
            R.id.judge_detail_tv_carprice, 2131296424, R.id.judge_detail_tv_bah, R.id.judge_detail_iv_img_right,
            R.id.aj_ll_xgxj, R.id.judge_detail_tv_xlc_value, R.id.judge_detail_tv_diya, R.id.judge_detail_tv_ajlx,
            R.id.judge_detail_rv_pj, 2131297143, R.id.judge_detail_tv_fujiafei, R.id.judge_detail_tv_canzhi,
            R.id.judge_detail_tv_feiyong, R.id.judge_detail_tv_feiyong_remark, R.id.judge_detail_rv_xiangguan_img,
            R.id.judge_detail_hejia_price, 2131297157, R.id.aj_iv_xgxj_img_right, 2131297155,
            R.id.aj_iv_xgdj_img_right, R.id.judge_detail_tv_order_count, R.id.judge_detail_tv_beizhu,
            R.id.judge_detail_tv_order_num, R.id.judge_detail_tv_tj_time, R.id.judge_detail_tv_shenhe_time,
            R.id.judge_detail_tv_all_price, R.id.judge_detail_tv_all_count, R.id.judge_detail_tv_xunjia,
            R.id.judge_detail_tv_tj, R.id.judge_detail_tv_tsong, 2131297137, 2131296440, 2131297125, 2131297135,
            2131297132})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The info row, its label and its arrow all open the image list for this loss list.
            // The flag passed here is the boolean false, not the string flag field.
            case R.id.judge_rl_info:
            case R.id.judge_detail_tv_imgs_right_test:
            case R.id.judge_detail_iv_imgs_right:
                // 查看抄单
                intent = new Intent(this, ImgListActivity.class);
                intent.putExtra("LossListTid", LossListTid);
                intent.putExtra("flag", false);
                startActivity(intent);

                break;
            case R.id.judge_fab:
                // Both branches offer a pdf export. When the stored company name equals this
                // value, the sheet gets a second option that passes showWater 1 instead of 2.
                if (DataBase.getString("companyName").equals("太平保险（四川分公司）")) {
                    alertShow2();
                } else {
                    alertShow();
                }
                break;
            case R.id.judge_detail_tv_tj:
                // Submit and confirm disable their own view before the request starts, so a second
                // tap cannot send a duplicate. checkType is set before the call because the reply
                // handler reads it.
                mJudgeDetailTvTj.setClickable(false);
                checkType = "submit";
                getUrlTjDsd();//提交定损
                break;
            case R.id.judge_detail_tv_tsong:
                mJudgeDetailTvTsong.setClickable(false);
                checkType = "confirm";
                getUrlTjDsd();
                break;
            case R.id.aj_iv_xgdj_img_right:
                break;
            case R.id.aj_iv_xgxj_img_right:
            case R.id.aj_ll_xgxj:
                intent = new Intent(this, XiangguanXunjiaListActivity.class);
                intent.putExtra("LossListTid", LossListTid);
                startActivity(intent);
                break;
            case R.id.judge_tv_xunjia_count:
                intent = new Intent(this, XiangguanXunjiaListActivity.class);
                intent.putExtra("LossListTid", LossListTid);
                startActivity(intent);
                break;
            case R.id.judge_iv_shuoming:
                intent = new Intent(this, ProDetailImgLargeActivity.class);
                intent.putExtra("filename", DataBase.getString("partTypeImageUrl"));
                startActivity(intent);
                break;
            case R.id.myjudge_back:
                finish();
                break;
            case R.id.judge_ll_yanhuo:
                //验货
                intent = new Intent(this, YanjPhotoActivity.class);
                intent.putExtra("LossListTid", LossListTid);
                startActivity(intent);
                break;
            case R.id.judge_detail_tv_xunjia:
                // Plate and report numbers are read back from the displayed text, so they reflect
                // the last detail load and are empty if none has arrived yet.
                intent = new Intent(this, FindHelpTestActivity.class);
                intent.putExtra("carLicense", mJudgeDetailTvCph.getText().toString().trim());//车牌号
                intent.putExtra("reportNum", mJudgeDetailTvBah.getText().toString().trim());//报案号
                startActivity(intent);
                break;
            case R.id.myjudge_bianji:
                //修改定损
                intent = new Intent(this, JudgeBjActivity.class);
                intent.putExtra("LossListTid", LossListTid);
                intent.putExtra("flag", flag);
                intent.putExtra("adddsflag", "");
                startActivity(intent);
                break;
            case R.id.myjudge_share:
                if (DataBase.getString("companyName").equals("太平保险（四川分公司）")) {
                    alertShow2();
                } else {
                    alertShow();
                }
                break;
            default:
                break;
        }
    }

    //导出定损单
    private void toDaochuDss() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("确定导出定损单?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shareInfoUrl();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * ActionSheet样式
     */
    public void alertShow() {
        // A one-item action sheet; choosing "导出定损单" requests the pdf export with showWater 2.
        new AlertView(null, null, "取消", null, new String[]{"导出定损单"}, this,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    getExportLossExcelUrl(2);
                } else if (position == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getScrollViewBitmap(judge_noscv);
                        }
                    }, 500);

                }
            }
        }).show();
    }

    /**
     * Two-item variant of alertShow: position 0 exports with showWater 2, position 1 (the "含文字"
     * entry) with showWater 1.
     */
    public void alertShow2() {
        new AlertView(null, null, "取消", null, new String[]{"导出定损单", "导出定损单(含文字)"}, this,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    getExportLossExcelUrl(2);
                } else if (position == 1) {
                    getExportLossExcelUrl(1);
                }
            }
        }).show();
    }

    /**
     * Shares ExportUrl as a web link titled "分享报价单", with the launcher logo as thumbnail, to the
     * four listed platforms. shareListener shows and dismisses progressDialog around the share.
     */
    private void shareInfoUrl() {
        UMImage image = new UMImage(this, R.mipmap.ic_launcher_logo);//资源文件
        UMWeb web = new UMWeb(ExportUrl);
        web.setTitle("分享报价单");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("查看报价单详情");//描述
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ
                        , SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .open();
    }

    /**
     * 获取指定Scrollview 的屏幕图像
     */
    public void getScrollViewBitmap(final NoScrollScrollView scrollView) {
        progressDialog = ProgressDialog.show(this, "", "请稍等...", false, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int h = 0;
                    for (int i = 0; i < scrollView.getChildCount(); i++) {
                        h += scrollView.getChildAt(i).getHeight();
                    }

                    Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
                    final Canvas canvas = new Canvas(bitmap);
                    scrollView.draw(canvas);

                    Bitmap watermarkBitmap = BitmapFactory.decodeResource(JudgeActivity.this.getResources(),
                            R.mipmap.share_sy);

                    final Bitmap finalWatermarkBitmap = Utils.createWaterMaskCenter(Utils.compressImage(bitmap),
                            watermarkBitmap);


                    Date date = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String dateString = formatter.format(date);
                    final String text = "定损员：" + DataBase.getString("trueName") + "\n" + "状态：" +
                            lossListStatus + "\n" + "时间：" + dateString;

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    mMyHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 加水印
                            Bitmap bitmap1 = Utils
                                    .drawTextToLeftTop(JudgeActivity.this,
                                            finalWatermarkBitmap, text,
                                            13, Color.RED, 0, 0);

                            shareInfo(bitmap1);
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

    //分享截屏图片
    private void shareInfo(Bitmap bitmap) {
        // The same bitmap serves as both image and thumbnail, and quality compression is requested
        // for the upload.
        UMImage image = new UMImage(this, bitmap);//bitmap文件
        UMImage thumb = new UMImage(this, bitmap);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩

        new ShareAction(this)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .open();
    }

    /**
     * Used by both share paths. onStart shows the progress dialog, and each of result, error and
     * cancel dismisses it.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            progressDialog = ProgressDialog.show(JudgeActivity.this, "", "请稍等...", false, true);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            SDToast.showToast("分享成功啦");
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            SDToast.showToast("分享失败" + t.getMessage());
            Log.e("throw", "throw:" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    };

    /**
     * Sends the status change named by checkType ("submit" or "confirm") with an empty remark.
     * parseJsonDataTj handles the reply.
     */
    private void getUrlTjDsd() {
        mMyDialog.dialogShow();
        String path = AppConfig.UpdateLossListStatus;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject data_body = new JSONObject();
        try {
            data_body.put("lossListTid", LossListTid);
            data_body.put("checkType", checkType);
            data_body.put("checkRemark", "");
            data_body.put("userTid", DataBase.getString("userTid"));
            data_body.put("userToken", DataBase.getString("userToken"));
            data_body.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", path);
        RequestBody body = RequestBody.create(mediaType, data_body.toString());

        OkHttpClient httpClient = new OkHttpClient.Builder()
                // 设置连接超时时间
                .connectTimeout(10, TimeUnit.SECONDS)
                // 设置读取超时时间
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request.Builder builder = new Request.Builder();
        final Request request = builder
                .post(body)
                .url(path)
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                // Both the submit and confirm views are re-enabled here.
                mJudgeDetailTvTj.setClickable(true);
                mJudgeDetailTvTsong.setClickable(true);
                if (mMyDialog != null) {
                    mMyDialog.dialogDismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.e("wwww", json.toString());
                parseJsonDataTj(json);
            }
        });
    }

    /**
     * 解析json格式的数据
     */
    private void parseJsonDataTj(String json) {
        // Success is interpreted through checkType. After the switch, whichever branch ran, submit
        // is made clickable again and the dialog is dismissed.
        Gson gson = new Gson();
        try {
            final FindHelpSuccessBean bean = gson.fromJson(json, FindHelpSuccessBean.class);
            if (bean == null) {
                throw new IOException("empty body");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "fail":
                        case "error":
                            SDToast.showToast("" + bean.getMessage());
                            // Only the confirm view is re-enabled here; the submit view is
                            // re-enabled after the switch.
                            mJudgeDetailTvTsong.setClickable(true);
                            break;
                        case "success":

                            // A successful submit posts saveDsdSuccess with value -1 and opens
                            // MainActivity with main_tz 2. This screen itself is not finished
                            // here.
                            if (checkType.equals("submit")) {
                                EventBus.getDefault().post(new EventMsg("saveDsdSuccess", -1));
                                SDToast.showToast("" + bean.getMessage());
                                Intent intent1 = new Intent(JudgeActivity.this, MainActivity.class);
                                intent1.putExtra("main_tz", 2);
                                startActivity(intent1);

                            } else if (checkType.equals("confirm")) {

                                // A successful confirm leaves the view disabled, grays its
                                // background and relabels it "已确认".
                                mJudgeDetailTvTsong.setClickable(false);
                                mJudgeDetailTvTsong.setBackgroundColor(getResources().getColor(R.color.gray7));
                                mJudgeDetailTvTsong.setText("已确认");

                                List<FindHelpSuccessBean.ResultBean.IntegralWaterBean> integralWaterBeans =
                                        bean.getResult
                                                ().getIntegralWater();
                                List<FindHelpSuccessBean.ResultBean.DansBean> dansBeans = bean.getResult().getDans();
                                // Medal images take priority: the first one opens the medal
                                // dialog. Only when there are none is the score text toasted.
                                if (dansBeans != null && dansBeans.size() != 0) {
                                    String danImageUrl = dansBeans.get(0).getDanImageUrl();
                                    integral(danImageUrl);
                                } else if (integralWaterBeans != null && integralWaterBeans.size() != 0) {
                                    String text = "";
                                    // The first entry contributes its name followed by its score,
                                    // and later entries only their score on a new line. Two
                                    // entries give "name1score1\nscore2".
                                    for (int i = 0; i < integralWaterBeans.size(); i++) {
                                        if (i == 0) {
                                            text = text + integralWaterBeans.get(i).getDanName() + integralWaterBeans
                                                    .get(i).getItemsScore();
                                        } else {
                                            text = text + "\n" + integralWaterBeans.get(i).getItemsScore();
                                        }
                                    }
                                    Log.e("wwwww", "" + text);
                                    SDToast.showToast("" + text);
                                }
                            }
                            break;
                        case "return":
                            // Confirm is re-enabled before the screen closes for login.
                            mJudgeDetailTvTsong.setClickable(true);
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(JudgeActivity.this);
                            finish();
                            break;
                        default:
                            SDToast.showToast("" + bean.getMessage());
                            mJudgeDetailTvTsong.setClickable(true);
                            break;
                    }

                    mJudgeDetailTvTj.setClickable(true);
                    mMyDialog.dialogDismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDToast.showToast("服务器异常");
                    mJudgeDetailTvTj.setClickable(true);
                    mJudgeDetailTvTsong.setClickable(true);
                    mMyDialog.dialogDismiss();
                }
            });
        }
    }

    /**
     * Shows a full-screen medal dialog with the given image over a spinning image. It is called
     * from initData and after a confirm that earns medals.
     */
    private void integral(String danImageUrl) {
        final Dialog dialog;
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_xunzhang, null);
        ImageView item_iv_xunzhang = contentView.findViewById(R.id.xunzhang_iv);
        TextView mTvConfirm = contentView.findViewById(R.id.xunzhang_tv_confirm);

        Glide.with(this)
                .load(danImageUrl)
                .into(item_iv_xunzhang);

        // 包含一张旋转的图片
        final ImageView item_iv_ani = contentView.findViewById(R.id.item_iv_ani);

        // 设置ImageView的宽高（宽高均为屏幕宽度）
        int mes = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = item_iv_ani.getLayoutParams();
        layoutParams.width = mes;
        layoutParams.height = mes;
        item_iv_ani.setMaxWidth(mes);
        item_iv_ani.setMaxHeight(mes);

        // 加载旋转动画
        final Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.img_animation);//动画
        // 添加匀速转动动画
        LinearInterpolator interpolator = new LinearInterpolator();   //设置匀速旋转
        // A linear interpolator makes the loaded rotation turn at a constant speed.
        rotateAnimation.setInterpolator(interpolator);
        item_iv_ani.startAnimation(rotateAnimation);

        // 生成dialog
        dialog = new Dialog(this, R.style.DialogStyle);
        final android.view.Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置点击外部可以dismiss
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
        // The window is set to match the parent in both directions, so the dialog covers the whole
        // screen.
        wl.gravity = Gravity.CENTER;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        dialog.show();

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    rotateAnimation.cancel();
                    dialog.dismiss();
                }
            }
        });

        // 3.5秒后消失
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 3500);
    }

    /**
     * Keeps the activity only through a WeakReference and ignores messages once it has been
     * collected.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity> reference;

        private MyHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (reference.get() != null) {
                switch (msg.what) {
                    case DIALOG_STR:
                        LoadingUtilsDemo.beginLoading(JudgeActivity.this);
                        break;
                    case DIALOG_DIS_STR:
                        LoadingUtilsDemo.dismissLoading();
                        break;
                    case ORING_INFO:
                        final JudgeBjModifyPjBean judgeBjModifyPjBean = (JudgeBjModifyPjBean) msg.obj;
                        // The origin part fields are converted into the first group of the popup
                        // list.
                        JudgeBjModifyPjBean.ResultBean.OriginBean mOriginBean = judgeBjModifyPjBean.getResult()
                                .getOrigin();
                        // 创建集合对象来保存原厂件
                        List<JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean>
                                askReplyDetailBeans = new ArrayList<>();
                        askReplyDetailBeans.clear();
                        if (mOriginBean != null) {
                            // Each of origin1, origin2 and origin3 becomes an offer row whose only
                            // filled field is the origin value; the rest are empty strings, zeros
                            // and null. Without an origin block the first group is still added,
                            // with an empty row list.
                            JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean
                                    mInfoBean1 = new JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean
                                    .AskReplyDetailBean("", mOriginBean.getOrigin1(), "", 0.0, 0, 0, 0, null);
                            JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean
                                    mInfoBean2 = new JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean
                                    .AskReplyDetailBean("", mOriginBean.getOrigin2(), "", 0.0, 0, 0, 0, null);
                            JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean
                                    mInfoBean3 = new JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean
                                    .AskReplyDetailBean("", mOriginBean.getOrigin3(), "", 0.0, 0, 0, 0, null);

                            askReplyDetailBeans.add(mInfoBean1);
                            askReplyDetailBeans.add(mInfoBean2);
                            askReplyDetailBeans.add(mInfoBean3);
                        }

                        // The shared list is cleared first, so repeated taps on parts do not pile
                        // up earlier groups.
                        askReplyDetailInfoBeans.clear();

                        JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean mInfo = new JudgeBjModifyPjBean
                                .ResultBean.AskReplyDetailInfoBean("", askReplyDetailBeans);

                        askReplyDetailInfoBeans.add(mInfo);//原厂

                        // The server's own groups follow the origin group in their returned order.
                        askReplyDetailInfoBeans.addAll(judgeBjModifyPjBean.getResult()
                                .getAskReplyDetailInfo());//其他

                        judgeBjModifyPjAdapter = new JudgeBjModifyPjAdapter(JudgeActivity.this,
                                askReplyDetailInfoBeans, true);

                        View view = LayoutInflater.from(JudgeActivity.this).inflate(R.layout.item_judge_pj_one, null);
                        RecyclerView item_judge_pj_one_rv = view.findViewById(R.id.item_judge_pj_one_rv);
                        item_judge_pj_one_rv.setLayoutManager(new LinearLayoutManager(JudgeActivity.this));
                        item_judge_pj_one_rv.setAdapter(judgeBjModifyPjAdapter);

                        // The popup wraps its content and is focusable (true), so it takes key and
                        // touch input while open.
                        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        // 设置PopupWindow是否能响应触摸事件
                        popupWindow.setTouchable(true);
                        // 点击外部可关闭PopupWindow
                        popupWindow.setOutsideTouchable(true);
                        // A background drawable is set so that outside touches can dismiss the
                        // popup.
                        popupWindow.setBackgroundDrawable(new BitmapDrawable());
                        // 背景变暗
                        darkenBackground(0.5f);
                        popupWindow.showAtLocation(activity_judge_fl, Gravity.CENTER, 0, 0);
                        // 设置window dismiss监听器
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                darkenBackground(1.0f);
                            }
                        });

                        break;
                }
            }
        }
    }

    //添加黑色半透明背景
    private void darkenBackground(Float bgcolor) {
        // Changing alpha on the activity window's own attributes fades the whole screen.
        // FLAG_DIM_BEHIND stays set after restoring, and visibility returns through alpha 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity, then unregisters this screen from
        // EventBus.
        UMShareAPI.get(this).release();

        // 反注册eventbus
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from the platform apps' share activities so the share SDK can call
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //实现物理返回回调事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. For the listed source flags the screen just closes. Any other
        // flag, including null or empty, opens MainActivity with main_tz 2 before closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(flag) && (flag.equals("All") || flag.equals("history_eva") || flag.equals
                    ("main_eva") || flag.equals("xunjia_list"))) {
                finish();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("main_tz", 2);
                startActivity(intent);
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread. Because the subscription is sticky, registering in onCreate also
     * receives the last EventMsg posted with postSticky that has not been removed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getJudgeBj(final EventMsg bean) {
        if (!TextUtils.isEmpty(bean.getMsg()) && bean.getMsg().equals("judgeBjSuccess")) {
            // After 200 ms, LossListTid and flag are replaced by msg2 and msg3 and the detail is
            // reloaded. Any other msg value is ignored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LossListTid = bean.getMsg2();
                    flag = bean.getMsg3();
                    getUrlData();
                }
            }, 200);
        }
    }
}
