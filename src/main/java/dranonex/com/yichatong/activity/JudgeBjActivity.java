/*
 * Loads one loss-assessment record, identified by the LossListTid intent extra, fills an editable
 * form with it, and saves the edited record back as a JSON body built from BcDsdbean. getUrlData
 * posts on an OkHttp worker thread, and parseJsonData moves to the UI thread to fill views, seed
 * the fee amounts and running totals, and add server images to localMediaList and the parallel
 * path lists. Edits arrive through TextWatchers on the fee fields, sticky EventBus EventMsg
 * subscribers (part add, subtract, delete, quality change, repair-unit change), the gallery picker
 * or camera, and a custom plate keyboard. MyHandler turns message codes into image uploads and the
 * quality-choice popup. initImageRecycler must run before the detail response is handled because
 * parseJsonData notifies showImgAdapter, and getSaveDsdUrl validates the fields before posting
 * everything gathered.
 */
package dranonex.com.yichatong.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.JudgeBjDetailAdapter;
import dranonex.com.yichatong.adapter.JudgeBjModifyPjAdapter;
import dranonex.com.yichatong.adapter.ShowImgAdapter;
import dranonex.com.yichatong.bean.BcDsdbean;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.FindHelpImgBean;
import dranonex.com.yichatong.bean.FindHelpSuccessBean;
import dranonex.com.yichatong.bean.ImageBean;
import dranonex.com.yichatong.bean.JifenXunzhangBean;
import dranonex.com.yichatong.bean.JudgeBjModifyPjBean;
import dranonex.com.yichatong.bean.JudgeDetailBean;
import dranonex.com.yichatong.camera.CameraManager2;
import dranonex.com.yichatong.camera.MyCameraNewActivity;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.DateUtil;
import dranonex.com.yichatong.utils.FileUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.view.MyFloatActionButton;
import dranonex.com.yichatong.view.TakePhotoPopWin;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定损详情编辑
 */
public class JudgeBjActivity extends BaseActivity {

    @Bind(R.id.judge_bj_hb_title)
    HeaderBar mJudgeBjHbTitle;
    @Bind(R.id.judge_bj_tv_xunjia_count)//询价条数
            TextView mJudgeBjTvXunjiaCount;
    @Bind(R.id.judge_bj_tv_caigou_counts)//采购配件
            TextView judge_bj_tv_caigou_counts;
    @Bind(R.id.judge_bj_iv_info)
    ImageView judge_bj_iv_info;
    @Bind(R.id.judge_bj_tv_pj_price)//配件维修费
            TextView judge_bj_tv_pj_price;
    @Bind(R.id.judge_bj_tv_pj_price_dingsun)//配件定损费
            TextView judge_bj_tv_pj_price_dingsun;
    @Bind(R.id.judge_bj_tv_maoli)//毛利
            EditText mJudgeBjTvMaoli;
    @Bind(R.id.judge_bj_tv_yuanyin)//毛利比例
            EditText mJudgeBjTvYuanyin;
    @Bind(R.id.judge_bj_detail_tv_order_num)//定损流水号
            TextView mJudgeBjDetailTvOrderNum;
    @Bind(R.id.judge_bj_detail_tv_order_count)//订单次数
            TextView mJudgeBjDetailTvOrderCount;
    @Bind(R.id.judge_bj_detail_tv_tj_time)//提交时间
            TextView mJudgeBjDetailTvTjTime;
    @Bind(R.id.judge_bj_detail_tv_shenhe_time)//审核/完成时间
            TextView mJudgeBjDetailTvShenheTime;
    @Bind(R.id.judge_detail_iv_img_right)//承修单位
            ImageView mJudgeDetailIvImgRight;
    @Bind(R.id.judge_detail_iv_imgs_right)//查看图片
            ImageView judge_detail_iv_imgs_right;
    @Bind(R.id.aj_detail_tv_youqi)//油漆面
            EditText aj_detail_tv_youqi;

    @Bind(R.id.judge_detail_tv_imgs_right_test)//查看图片
            TextView judge_detail_tv_imgs_right_test;
    @Bind(R.id.judge_ll_chengxiu)
    LinearLayout judge_ll_chengxiu;
    @Bind(R.id.judge_bj_rl_info)
    RelativeLayout judge_bj_rl_info;
    @Bind(R.id.aj_tv_carage_test)//车龄
            TextView mAjTvCarageTest;
    @Bind(R.id.aj_tv_yuan_test)
            TextView mAjTvYuanTest;
    @Bind(R.id.aj_bj_iv_xgxj_img_right)//相关询价
            ImageView mAjBjIvXgxjImgRight;
    @Bind(R.id.aj_bj_iv_xgdj_img_right)
            ImageView mAjBjIvXgdjImgRight;
    @Bind(R.id.aj_bj_iv_yanhuo_img_right)//验货照片
            ImageView aj_bj_iv_yanhuo_img_right;


    @Bind(R.id.judge_bj_detail_tv_xlc_value)//承修单位
            TextView mJudgeBjDetailTvXlcValue;
    @Bind(R.id.judge_bj_detail_tv_vin)//vin码
            EditText mJudgeBjDetailTvVin;
    @Bind(R.id.judge_bj_detail_tv_cartype)//车型
            EditText mJudgeBjDetailTvCartype;
    @Bind(R.id.judge_bj_detail_tv_carage)//车龄
            EditText mJudgeBjDetailTvCarage;
    @Bind(R.id.judge_bj_detail_tv_cph)//车牌号
            EditText mJudgeBjDetailTvCph;
    @Bind(R.id.judge_bj_detail_tv_carprice)//车辆承保价值
            EditText mJudgeBjDetailTvCarprice;
    @Bind(R.id.judge_bj_detail_tv_bah)//报案号
            EditText mJudgeBjDetailTvBah;
    @Bind(R.id.judge_bj_detail_tv_canzhi)//残值
            EditText mJudgeBjDetailTvCanzhi;
    @Bind(R.id.judge_bj_detail_tv_ajlx)//案件类型
            EditText mJudgeBjDetailTvAjlx;
    @Bind(R.id.judge_bj_detail_rv_xiangguan_img)
    RecyclerView mJudgeBjDetailRvXiangguanImg;
    @Bind(R.id.judge_info_ll)
    LinearLayout judge_info_ll;
    @Bind(R.id.judge_info_ll_yanhuo)
    LinearLayout judge_info_ll_yanhuo;

    @Bind(R.id.judge_bj_detail_tv_diya)
            EditText mJudgeBjDetailTvDiya;
    @Bind(R.id.judge_bj_detail_tv_fujiafei)//附加费
            EditText mJudgeBjDetailTvFujiafei;
    @Bind(R.id.judge_bj_detail_tv_feiyong)//其它收费
            EditText mJudgeBjDetailTvFeiyong;
    @Bind(R.id.judge_bj_detail_tv_feiyong_remark)//其它收费说明
            EditText mJudgeBjDetailTvFeiyongRemark;
    @Bind(R.id.judge_bj_detail_tv_beizhu)//备注
            EditText mJudgeBjDetailTvBeizhu;
    /**
     * Its click calls getSaveDsdUrl directly and skips the confirmation that SaveDs shows for the
     * back key and the header button.
     */
    @Bind(R.id.judge_bj_detail_tv_tj)//保存定损单
            TextView mJudgeBjDetailTvTj;
    @Bind(R.id.judge_bj_detail_tv_all_count)//配件件数
            TextView mJudgeBjDetailTvAllCount;
    @Bind(R.id.judge_bj_detail_tv_all_price)
            TextView mJudgeBjDetailTvAllPrice;
    @Bind(R.id.judge_bj_detail_hejia_price)//总金额
            EditText mJudgeBjDetailHejiaPrice;
    @Bind(R.id.judge_bj_detail_rv_pj)//配件
            RecyclerView mJudgeBjDetailRvPj;
    /**
     * parseJsonData shows or hides it from the status of the server's withdraw button entry; a
     * click asks for confirmation in ConfirmDs before anything is sent.
     */
    @Bind(R.id.amhbj_fab)//撤回
            MyFloatActionButton amhbj_fab;


    @Bind(R.id.lay_fyxx)
            LinearLayout layFyxx;
    @Bind(R.id.lay_tsfy)
            LinearLayout layTsfy;
    @Bind(R.id.judge_bj_detail_tv_other_gs)//其他工时
            EditText judge_bj_detail_tv_other_gs;
    @Bind(R.id.judge_bj_detail_tv_yunfei)//运费
            EditText judge_bj_detail_tv_yunfei;
    @Bind(R.id.judge_bj_ll)
    FrameLayout judge_bj_ll;
    @Bind(R.id.ammjpnh_bottom)
    LinearLayout mAmmjpnhBottom;

    /**
     * Custom plate keyboard drawn over the layout for the plate field; the touch listeners on the
     * other editable fields and the back key set it to GONE.
     */
    @Bind(R.id.ajbj_keyboard_view)
    KeyboardView keyboardView;

    private JudgeBjDetailAdapter mJudgeBjDetailAdapter;


    /**
     * Both layouts are rebuilt by definKey; province_keyboard stays null until the plate field is
     * first touched, and the plate touch listener uses that null to tell the first touch from
     * later ones.
     */
    Keyboard numberKey;
    Keyboard province_keyboard;


    /**
     * Written by the touch listeners, the plate listener and onKeyDown; the isShow() method does
     * not read it and checks the view's visibility instead.
     */
    private boolean isShow; // 标识 键盘是否显示

    /**
     * Seeded from the detail response; getSaveDsdUrl overwrites carPrice, paintNum and reportNum
     * from their fields just before it builds the save payload.
     */
    private double carPrice;
    private String paintNum;
    private String reportNum;
    /**
     * Repair-unit names, set from the base info of the detail response or by getChangeXlcInfo, and
     * sent as they stand in the save payload.
     */
    private String repairUserName;
    private String repairTrueName;

    /**
     * The fee amounts below are what getSaveDsdUrl sends. Each follows its EditText through a
     * TextWatcher, so setting a field's text in parseJsonData also sets the amount; sendAmount and
     * workHourAmount get their server values only that way.
     */
    private double sendAmount;//运费
    private double extraAmount;//附加费
    private double scrapAmount;//残值
    private double workHourAmount;//其它工时费
    private double otherAmount;//其他费
    private double subtractAmount;

    /**
     * Sent as the imageType form part of every upload; MyHandler sets it to Certificate right
     * before calling loadImg.
     */
    private String imageType;//图片类型
    /**
     * Receives a fresh FileUtil.newImageName for each camera image and becomes that image's upload
     * file name.
     */
    private String imageName;
    private ShowImgAdapter showImgAdapter;
    /**
     * Used as MyHandler message codes and, for IMAGE_CONTENT, also as the LocalMedia type of
     * images that already have a server URL.
     */
    private static final int IMAGE_STR = 1;
    private static final int IMAGE_CONTENT = 2;
    /**
     * Request code for MyCameraNewActivity; onActivityResult acts on this code only.
     */
    private static final int GET_XGZM_CAMERA = 1001;
    /**
     * Further MyHandler codes: ORING_INFO builds the quality popup, CHANGE_PJ copies the chosen
     * quote into a part row, ORING_INFO_YI shows the purchased-part notice.
     */
    private static final int ORING_INFO = 1002;
    private static final int CHANGE_PJ = 1003;
    private static final int ORING_INFO_YI = 1004;
    /**
     * Matches one character in the CJK range U+4E00 to U+9FA5. Because String.matches needs the
     * whole text to match, onKey sees a hit only when the plate text is exactly one such
     * character, as right after the first province key.
     */
    private String reg = "[\\u4e00-\\u9fa5]";
    private TakePhotoPopWin takePhotoPopWin;
    /**
     * Backs showImgAdapter, so each add or remove here needs an adapter notify. Entries come only
     * from server image URLs in parseJsonData and from URLs returned by uploads in loadImg, so
     * every path in it is a server address.
     */
    private List<LocalMedia> localMediaList;
    /**
     * Target the upload progress check counts against: seeded with server images, rebuilt from the
     * whole picker selection, and appended to for camera shots.
     */
    private List<String> resultList2 = new ArrayList<>();
    /**
     * URLs that are already on the server; resultCallback skips picker entries found here, and
     * each finished upload adds one so its size climbs toward resultList2.
     */
    private List<String> resultList3 = new ArrayList<>();//存储上传后返回的图片地址
    /**
     * Kept index for index with localMediaList, so onDeleteImg can remove the same position from
     * it and from resultList2 and resultList3.
     */
    private List<String> imgFileNameList = new ArrayList<>();
    /**
     * Only handed to PicturePreviewActivity; getPhoto builds and registers its own FunctionConfig.
     */
    private FunctionConfig config = new FunctionConfig();
    /**
     * Part rows shared with JudgeBjDetailAdapter, so edits show after a notify call. Stays null
     * when the detail response has no parts.
     */
    private List<JudgeDetailBean.ResultBean.LossDetailInfoBean> lossDetailInfoBeans;
    /**
     * Rebuilt each time the quality popup is built; getModifyPjOring refreshes it after changing
     * selections.
     */
    private JudgeBjModifyPjAdapter judgeBjModifyPjAdapter;

    /**
     * Running totals seeded from the detail response and then adjusted by the add, subtract and
     * delete handlers: partsAmount by part price, partsSellAmount and allAmount by sell price,
     * allCount by one per unit.
     */
    private double partsAmount = 0.00;//总配件金额
    private double partsSellAmount = 0.00;//总配件报价金额
    private double allAmount = 00.00;//总金额
    private int allCount = 0;//总数量
    private double incomeAmount;//配件信息毛利金额
    /**
     * Created in initData on the main thread, so the messages it handles run on the main thread.
     */
    private MyHandler handler;
    /**
     * Intent extra echoed in the judgeBjSuccess event; when it equals 1, a successful save opens
     * JudgeActivity rather than only finishing.
     */
    private String flag;
    private String adddsflag;

    /**
     * Loading dialog shown before each request and dismissed on the response and failure paths.
     */
    private MyDialog mMyDialog;

    /**
     * The batch loadImg uploads; cleared before each picker or camera batch so images from an
     * earlier batch are not sent twice.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * Row in lossDetailInfoBeans whose quality is being changed; set by getChange and read by
     * CHANGE_PJ.
     */
    private int pospj;
    /**
     * Chosen quality column, 0 to 2, set by getModifyPjOring.
     */
    private int pospp;
    /**
     * Record id from the intent, sent with every detail, quote, status and save request.
     */
    private String LossListTid;
    /**
     * Only ConfirmDs sets it, to withdraw, before calling getUrlTjDsd; parseJsonDataTj compares
     * against it.
     */
    private String checkType;

    /**
     * Quality popup data: entry 0 is a header group built from the three origin names, followed by
     * the server's quote groups.
     */
    private List<JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean> askReplyDetailInfoBeans = new ArrayList<>();
    /**
     * Group index chosen in the quality popup, read together with pospp by the confirm button and
     * by CHANGE_PJ.
     */
    private int pos;
    /**
     * Set by any modify_pj event and cleared each time the popup is built; the confirm button
     * refuses to act while it is false.
     */
    private boolean flagDian = false;


    // 相册选择图片回调
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        // Runs after the picker closes. The whole selection, including pre-selected server images,
        // becomes resultList2, and only new files go into imageBeans for upload.
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // A null selection is handled as an empty one, which leaves imageBeans empty so
            // loadImg starts no request.
            if (resultList == null) {

                resultList = new ArrayList<>();
            }
            mMyDialog.dialogShow();

            // resultList2 is rebuilt from this selection; its size is the target that MyHandler
            // compares resultList3 against after each upload.
            if (resultList2.size() != 0) {
                resultList2.clear();
            }
            for (int i = 0; i < resultList.size(); i++) {
                String pathOss = resultList.get(i).getPath();
                resultList2.add(pathOss);
            }
            imageBeans.clear();
            // Entries whose path is already in resultList3 are images already uploaded (they were
            // pre-selected through setSelectMedia) and are skipped. Only the other entries are
            // uploaded, wherever they sit in the result.
            for (int i = 0; i < resultList.size(); i++) {
                String pathOss = resultList.get(i).getPath();
                if (resultList3.contains(pathOss)) {
                    continue;
                }
                // An entry whose File cannot be resolved is left out of the batch.
                File file = FileUtil.getFileFromPath(JudgeBjActivity.this, pathOss);
                byte[] bytes = FileUtil.getByteFromPath(pathOss);
                if (file != null) {
                    ImageBean imageBean = new ImageBean(bytes, file.getName(), file);
                    imageBeans.add(imageBean);
                }
            }
            // MyHandler reads the imageBeans field rather than msg.obj and uploads it with
            // imageType Certificate.
            handler.obtainMessage(IMAGE_STR, imageBeans).sendToTarget();
        }
    };

    private void getPhoto() {
        // Multi-select gallery picker with a camera tile, preview and compression; the config is
        // registered with PictureConfig before openPhoto uses it, and results go to
        // resultCallback.
        FunctionConfig config = new FunctionConfig();
        config.setImageSpanCount(4);
        config.setType(1);
        config.setSelectMode(1);//多选
        config.setMaxSelectNum(301);
        config.setShowCamera(true);//是否显示拍照按钮
        config.setEnablePreview(true);//是否可预览
        config.setEnableCrop(false);//是否裁剪
        // Pre-selects the images already shown; the upload loop in resultCallback skips them by
        // path.
        config.setSelectMedia(localMediaList);
        config.setCompress(true);//是否压缩
        config.setCompressFlag(2);
        config.setCompressQuality(10);
        config.setCheckedBoxDrawable(R.drawable.selector_choose);
        config.setThemeStyle(ContextCompat.getColor(this, R.color.colorPrimary));
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_judge_bj);

        ButterKnife.bind(this);
        // Registered after ButterKnife.bind because EventBus hands a waiting sticky EventMsg to
        // the sticky subscribers during register, and those subscribers write to bound views.
        EventBus.getDefault().register(this);

        mJudgeBjHbTitle.setTitle("定损详情编辑");
        // flag steers where a successful save leads; adddsflag is read alongside it.
        flag = getIntent().getStringExtra("flag");
        adddsflag = getIntent().getStringExtra("adddsflag");
        LossListTid = getIntent().getStringExtra("LossListTid");
        mMyDialog = new MyDialog(this);

        // initData must come first: initListener uses takePhotoPopWin, initImageRecycler wraps
        // localMediaList, and uploads post to handler.
        initData();


        // The adapter has to exist before getUrlData's response reaches
        // showImgAdapter.notifyDataSetChanged.
        initImageRecycler();
        getUrlData();
        initListener();

        // For the ChinaLife classification the fee blocks and the judge_info_ll inquiry row are
        // hidden; the fee amounts still go into the save payload with whatever the server filled
        // in.
        if (DataBase.getString("appClassifyCode") != null && DataBase.getString("appClassifyCode").equals("ChinaLife")) {
            layFyxx.setVisibility(View.GONE);
            layTsfy.setVisibility(View.GONE);
            judge_info_ll.setVisibility(View.GONE);
        }
    }

    private void initData() {
        takePhotoPopWin = new TakePhotoPopWin(this, onClickListener);
        localMediaList = new ArrayList<>();
        handler = new MyHandler(JudgeBjActivity.this);
    }


    @SuppressLint("ClickableViewAccessibility")

    private void initListener() {
        mJudgeBjHbTitle.setOnLeftBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View view) {
                // Header back asks whether to save; choosing cancel in that dialog finishes
                // without saving.
                SaveDs();
            }
        });

        // Each fee watcher resets its amount and then parses the trimmed text: 12.5 gives 12.5, an
        // empty field gives 0.00, and .5 shows an invalid-input toast and leaves 0.00. These
        // watchers also fire when parseJsonData sets the fields.
        mJudgeBjDetailTvFujiafei.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reset first, so clearing the field or an input rejected below leaves the amount
                // at zero rather than at its previous value.
                extraAmount = 0.00;
                if (!TextUtils.isEmpty(mJudgeBjDetailTvFujiafei.getText().toString().trim())) {
                    String aa = mJudgeBjDetailTvFujiafei.getText().toString().trim();
                    if (aa.startsWith(".")) {
                        SDToast.showToast("输入不合法");
                        return;
                    }
                    extraAmount = Double.parseDouble(mJudgeBjDetailTvFujiafei.getText().toString().trim());

                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Same rule for workHourAmount, whose server value arrives only through this watcher when
        // parseJsonData fills the field.
        judge_bj_detail_tv_other_gs.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                workHourAmount = 0.00;
                if (!TextUtils.isEmpty(judge_bj_detail_tv_other_gs.getText().toString().trim())) {
                    String aa = judge_bj_detail_tv_other_gs.getText().toString().trim();
                    if (aa.startsWith(".")) {
                        SDToast.showToast("输入不合法");
                        return;
                    }
                    workHourAmount = Double.parseDouble(judge_bj_detail_tv_other_gs.getText().toString().trim());

                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same rule for sendAmount, which also receives its server value only through this
        // watcher.
        judge_bj_detail_tv_yunfei.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                sendAmount = 0.00;
                if (!TextUtils.isEmpty(judge_bj_detail_tv_yunfei.getText().toString().trim())) {
                    String aa = judge_bj_detail_tv_yunfei.getText().toString().trim();
                    if (aa.startsWith(".")) {
                        SDToast.showToast("输入不合法");
                        return;
                    }
                    sendAmount = Double.parseDouble(judge_bj_detail_tv_yunfei.getText().toString().trim());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same rule for scrapAmount.
        mJudgeBjDetailTvCanzhi.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                scrapAmount = 0.00;
                if (!TextUtils.isEmpty(mJudgeBjDetailTvCanzhi.getText().toString().trim())) {
                    String aa = mJudgeBjDetailTvCanzhi.getText().toString().trim();
                    if (aa.startsWith(".")) {
                        SDToast.showToast("输入不合法");
                        return;
                    }
                    scrapAmount = Double.parseDouble(mJudgeBjDetailTvCanzhi.getText().toString().trim());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same rule for otherAmount.
        mJudgeBjDetailTvFeiyong.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                otherAmount = 0.00;
                if (!TextUtils.isEmpty(mJudgeBjDetailTvFeiyong.getText().toString().trim())) {
                    String aa = mJudgeBjDetailTvFeiyong.getText().toString().trim();
                    if (aa.startsWith(".")) {
                        SDToast.showToast("输入不合法");
                        return;
                    }
                    otherAmount = Double.parseDouble(mJudgeBjDetailTvFeiyong.getText().toString().trim());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // This and the following touch listeners hide the plate keyboard when another field is
        // touched; returning false lets the EditText still take focus and place the cursor.
        mJudgeBjDetailTvCarage.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardView.setVisibility(View.GONE);
                isShow = false;
                return false;
            }
        });

        mJudgeBjDetailTvCarprice.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardView.setVisibility(View.GONE);
                isShow = false;
                return false;
            }
        });

        mJudgeBjDetailTvBah.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardView.setVisibility(View.GONE);
                isShow = false;
                return false;
            }
        });

        mJudgeBjDetailTvXlcValue.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardView.setVisibility(View.GONE);
                isShow = false;
                return false;
            }
        });

        mJudgeBjDetailTvDiya.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardView.setVisibility(View.GONE);
                isShow = false;
                return false;
            }
        });

        mJudgeBjDetailTvAjlx.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardView.setVisibility(View.GONE);
                isShow = false;
                return false;
            }
        });

        mJudgeBjDetailTvFujiafei.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardView.setVisibility(View.GONE);
                isShow = false;
                return false;
            }
        });

        judge_bj_detail_tv_yunfei.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardView.setVisibility(View.GONE);
                isShow = false;
                return false;
            }
        });

        mJudgeBjDetailTvCanzhi.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardView.setVisibility(View.GONE);
                isShow = false;
                return false;
            }
        });

        mJudgeBjDetailTvFeiyong.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardView.setVisibility(View.GONE);
                isShow = false;
                return false;
            }
        });

        mJudgeBjDetailTvFeiyongRemark.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardView.setVisibility(View.GONE);
                isShow = false;
                return false;
            }
        });

        mJudgeBjDetailTvBeizhu.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardView.setVisibility(View.GONE);
                isShow = false;
                return false;
            }
        });
        //pop窗口关闭时恢复背景
        takePhotoPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });


    }

    private void getUrlData() {
        // Posts the record id and session values as JSON to GetLossListDetail and hands the body
        // to parseJsonData. Each call builds its own OkHttpClient with a 10 s connect and 20 s
        // read timeout.
        mMyDialog.dialogShow();
        String url = AppConfig.GetLossListDetail;
        final MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lossListTid", LossListTid);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);

        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        // Callbacks run on an OkHttp worker thread, so all view work is deferred to the
        // runOnUiThread inside parseJsonData.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and refused connections get a toast; any other IOException only
                // dismisses the dialog.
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

                // The body is read whole before parsing.
                String data = response.body().string();
                Log.e("wwww", data.toString());
                parseJsonData(data);
            }
        });

    }

    /*
     * 解析json数据
     */

    private void parseJsonData(String result) {
        // Gson parsing runs on the network thread inside the try; the Runnable runs later on the
        // main thread, so an exception thrown inside run() is outside the catch below.
        final Gson gson = new Gson();
        try {
            final JudgeDetailBean bean = gson.fromJson(result, JudgeDetailBean.class);
            JudgeBjActivity.this.runOnUiThread(new Runnable() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public void run() {
                    // fail and error show the server message, return means the session has ended
                    // and leads to login, and any other status shows the message too.
                    switch (bean.getStatus()) {
                        case "success":
                            mJudgeBjTvXunjiaCount.setText(bean.getResult().getAskListCountInfo() + "条");
                            mJudgeBjDetailTvOrderCount.setText(bean.getResult().getCartCountInfo() + "条");

                            // Memory and disk caching are off so the image is fetched anew each
                            // time; an empty URL or a failed load shows icon_img_error.
                            if (!TextUtils.isEmpty(bean.getResult().getImageInfo())) {
                                RequestOptions options = new RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .error(R.mipmap.icon_img_error);
                                Glide.with(JudgeBjActivity.this).load(bean.getResult().getImageInfo()).apply(options).into(judge_bj_iv_info);
                            } else {
                                judge_bj_iv_info.setImageDrawable(getResources().getDrawable(R.mipmap.icon_img_error));
                            }

                            // carPrice and paintNum are kept here, but getSaveDsdUrl re-reads both
                            // from their fields before sending.
                            if (bean.getResult().getCarInfo() != null) {

                                JudgeDetailBean.ResultBean.CarInfoBean carInfoBean = bean.getResult().getCarInfo();
                                carPrice = carInfoBean.getCarPrice();
                                paintNum = carInfoBean.getPaintNum();
                                mJudgeBjDetailTvVin.setText(TextUtils.isEmpty(carInfoBean.getVin()) ? "" : carInfoBean.getVin());//vin码
                                mJudgeBjDetailTvCartype.setText(TextUtils.isEmpty(carInfoBean.getVehicleName()) ? "" : carInfoBean.getVehicleName());//车型
                                mJudgeBjDetailTvCarage.setText(TextUtils.isEmpty(carInfoBean.getCarYear()) ? "" : carInfoBean.getCarYear());//车龄
                                mJudgeBjDetailTvCph.setText(TextUtils.isEmpty(carInfoBean.getCarLicense()) ? "" : carInfoBean.getCarLicense());//车牌号
                                mJudgeBjDetailTvCarprice.setText(AppUtils.doubleToString(carInfoBean.getCarPrice()));//车辆承保价值
                                aj_detail_tv_youqi.setText(TextUtils.isEmpty(carInfoBean.getPaintNum()) ? "" : carInfoBean.getPaintNum());//油漆面
                            }

                            if (bean.getResult().getBaseInfo() != null) {
                                JudgeDetailBean.ResultBean.BaseInfoBean baseInfoBean = bean.getResult().getBaseInfo();
                                reportNum = baseInfoBean.getReportNum();
                                repairTrueName = baseInfoBean.getRepairTrueName();
                                repairUserName = baseInfoBean.getRepairUserName();

                                mJudgeBjDetailTvBah.setText(TextUtils.isEmpty(baseInfoBean.getReportNum()) ? "" : baseInfoBean.getReportNum());//报案号
                                // The repair unit shows the true name and falls back to the user
                                // name when the true name is empty.
                                mJudgeBjDetailTvXlcValue.setText(TextUtils.isEmpty(baseInfoBean.getRepairTrueName()) ? baseInfoBean.getRepairUserName() : baseInfoBean.getRepairTrueName());//承修单位

                            }

                            // Without parts the RecyclerView gets no adapter and
                            // lossDetailInfoBeans stays null, so a save sends an empty part list.
                            if (bean.getResult().getLossDetailInfo() == null || bean.getResult().getLossDetailInfo().size() == 0) {


                            } else {
                                lossDetailInfoBeans = bean.getResult().getLossDetailInfo();
                                mJudgeBjDetailAdapter = new JudgeBjDetailAdapter(JudgeBjActivity.this, lossDetailInfoBeans);
                                // A one-column grid lays the parts out as a plain vertical list.
                                GridLayoutManager manager = new GridLayoutManager(JudgeBjActivity.this, 1);
                                mJudgeBjDetailRvPj.setLayoutManager(manager);
                                mJudgeBjDetailRvPj.setAdapter(mJudgeBjDetailAdapter);

                            }
                            if (bean.getResult().getLossInfo() != null) {
                                // Button entries are read only when loss info is present; only the
                                // withdraw entry is acted on, its status showing or hiding the
                                // withdraw button, and other IDs are passed over.
                                if (bean.getResult().getButtonsInfo() != null) {
                                    List<JudgeDetailBean.ResultBean.ButtonsInfoBean> buttonsInfoBeans = bean.getResult().getButtonsInfo();
                                    if (buttonsInfoBeans != null && buttonsInfoBeans.size() != 0) {
                                        for (int i = 0; i < buttonsInfoBeans.size(); i++) {
                                            String buttonId = buttonsInfoBeans.get(i).getID();
                                            String buttonName = buttonsInfoBeans.get(i).getTitle();
                                            boolean buttonStatus = buttonsInfoBeans.get(i).isStatus();


                                            if (buttonId.equals("withdraw")) {


                                                if (buttonStatus) {
                                                    amhbj_fab.setVisibility(View.VISIBLE);
                                                } else {
                                                    amhbj_fab.setVisibility(View.GONE);
                                                }

                                            }


                                        }
                                    }
                                }


                                JudgeDetailBean.ResultBean.LossInfoBean lossInfoBean = bean.getResult().getLossInfo();
                                // When againStatusSort is true the plate and car price fields are
                                // locked and no custom keyboard listener is installed; otherwise
                                // both are editable and touching the plate opens the custom
                                // keyboard.
                                if (lossInfoBean.isAgainStatusSort()) {
                                    mJudgeBjDetailTvCph.setClickable(false);
                                    mJudgeBjDetailTvCph.setFocusableInTouchMode(false);
                                    mJudgeBjDetailTvCph.setFocusable(false);
                                    mJudgeBjDetailTvCarprice.setFocusableInTouchMode(false);
                                    mJudgeBjDetailTvCarprice.setFocusable(false);

                                } else {

                                    mJudgeBjDetailTvCph.setClickable(true);
                                    mJudgeBjDetailTvCph.setFocusableInTouchMode(true);
                                    mJudgeBjDetailTvCph.setFocusable(true);
                                    mJudgeBjDetailTvCarprice.setFocusableInTouchMode(true);
                                    mJudgeBjDetailTvCarprice.setFocusable(true);
                                    // Replaces the plate's earlier touch handling with one that
                                    // keeps the system keyboard down and shows the custom one;
                                    // returning false still lets the field take the touch for the
                                    // cursor.
                                    mJudgeBjDetailTvCph.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {


                                            JudgeBjActivity.this.hideSoftInputMethod();
                                            isShow = true;

                                            // Both branches end the same way, with definKey
                                            // building fresh keyboards, the system IME hidden and
                                            // the custom view shown; the null check only tells the
                                            // first touch apart.
                                            if (province_keyboard == null) {
                                                //首次使用时先创建车牌键盘
                                                definKey();

                                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                                showKeyboard();
                                                isShow = true;

                                            } else {
                                                //每次获得焦点弹出键盘
                                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                                definKey();
                                                showKeyboard();
                                                isShow = true;

                                            }


                                            return false;
                                        }
                                    });
                                }


                                // Zero purchased parts reads 未采购; otherwise the count is shown, so
                                // 3 gives 采购3个配件.
                                if (lossInfoBean.getBuyPartsCount() == 0) {
                                    judge_bj_tv_caigou_counts.setText("未采购");
                                } else {
                                    judge_bj_tv_caigou_counts.setText("采购" + lossInfoBean.getBuyPartsCount() + "" + "个配件");
                                }
                                // A zero amount is shown as an empty field, whose watcher then
                                // sets the amount to 0.00; a non-zero amount such as 80.0 is
                                // written through AppUtils.doubleToString and parsed back by the
                                // watcher.
                                mJudgeBjDetailTvFujiafei.setText(lossInfoBean.getExtraAmount() == 0.00 ? "" : AppUtils.doubleToString(lossInfoBean.getExtraAmount()));//附加费
                                judge_bj_detail_tv_yunfei.setText(lossInfoBean.getSendAmount() == 0.00 ? "" : AppUtils.doubleToString(lossInfoBean.getSendAmount()));//运费

                                mJudgeBjDetailTvCanzhi.setText(lossInfoBean.getScrapAmount() == 0.00 ? "" : AppUtils.doubleToString(lossInfoBean.getScrapAmount()));//残值
                                mJudgeBjDetailTvFeiyong.setText(lossInfoBean.getOtherAmount() == 0.00 ? "" : AppUtils.doubleToString(lossInfoBean.getOtherAmount()));//其他费用

                                judge_bj_detail_tv_other_gs.setText(lossInfoBean.getWorkHourAmount() == 0.00 ? "" : AppUtils.doubleToString(lossInfoBean.getWorkHourAmount()));//其他工时费
                                // These totals become the baseline that the add, subtract and
                                // delete handlers adjust.
                                partsAmount = lossInfoBean.getPartsAmount();//总配件金额
                                partsSellAmount = lossInfoBean.getPartsSellAmount();//总配件报价
                                allAmount = lossInfoBean.getAmount();//总金额
                                allCount = lossInfoBean.getPartsCount();//总数量

                                incomeAmount = lossInfoBean.getIncomeAmount();


                                // Repeats what the watchers already derived from the texts set
                                // above; sendAmount and workHourAmount are not assigned here and
                                // depend on their watchers.
                                extraAmount = lossInfoBean.getExtraAmount();//附加费
                                scrapAmount = lossInfoBean.getScrapAmount();//残值
                                subtractAmount = lossInfoBean.getSubtractAmount();
                                otherAmount = lossInfoBean.getOtherAmount();//其他费用


                                mJudgeBjDetailTvAllCount.setText("共" + lossInfoBean.getPartsCount() + "件");//总配件数量
                                mJudgeBjDetailTvFeiyongRemark.setText(TextUtils.isEmpty(lossInfoBean.getOtherRemark()) ? "" : lossInfoBean.getOtherRemark());//其他费用备注
                                mJudgeBjDetailTvBeizhu.setText(TextUtils.isEmpty(lossInfoBean.getLossRemark()) ? "" : lossInfoBean.getLossRemark());//备注
                                mJudgeBjDetailTvOrderNum.setText(TextUtils.isEmpty(lossInfoBean.getLossListOrderNo()) ? "" : lossInfoBean.getLossListOrderNo());//流水号
                                mJudgeBjDetailTvTjTime.setText(TextUtils.isEmpty(lossInfoBean.getSubmitDate()) ? "" : lossInfoBean.getSubmitDate());//提交时间
                                mJudgeBjDetailTvShenheTime.setText(TextUtils.isEmpty(lossInfoBean.getApprovalDate()) ? "" : lossInfoBean.getApprovalDate());//审核完成时间


                            }
                            // Server images go into localMediaList and all three path lists at the
                            // same index, so they count as uploaded: resultCallback skips them and
                            // onDeleteImg can remove matching positions.
                            List<JudgeDetailBean.ResultBean.ImageCertificateInfoBean> localMediaInfoBeanList = bean.getResult().getImageCertificateInfo();
                            if (localMediaInfoBeanList == null || localMediaInfoBeanList.size() == 0) {

                            } else {
                                for (int i = 0; i < localMediaInfoBeanList.size(); i++) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(localMediaInfoBeanList.get(i).getImageUrl());
                                    localMedia.setType(IMAGE_CONTENT);
                                    localMediaList.add(localMedia);
                                    resultList3.add(localMediaInfoBeanList.get(i).getImageUrl());
                                    resultList2.add(localMediaInfoBeanList.get(i).getImageUrl());
                                    imgFileNameList.add(localMediaInfoBeanList.get(i).getImageUrl());

                                }
                                showImgAdapter.notifyDataSetChanged();
                            }

                            // With parts, the dialog stays up until the parts list's first layout.
                            // The listener is not removed, so every later layout of that list
                            // calls dialogDismiss as well.
                            if (bean.getResult().getLossDetailInfo() == null || bean.getResult().getLossDetailInfo().size() == 0) {
                                if (mMyDialog != null) {
                                    mMyDialog.dialogDismiss();
                                }
                            } else {
                                mJudgeBjDetailRvPj.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        if (mMyDialog != null) {
                                            mMyDialog.dialogDismiss();
                                        }
                                    }
                                });
                            }


                            break;


                        case "fail":
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                            SDToast.showToast("" + bean.getMessage());

                            break;

                        case "error":
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                            SDToast.showToast("" + bean.getMessage());

                            break;
                        // The session is no longer valid: user info is cleared, the login screen
                        // opens and this screen closes.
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
                            LoginActivity.start(JudgeBjActivity.this);
                            JudgeBjActivity.this.finish();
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
            // Reached when the body cannot be read as JudgeDetailBean; the dialog is then
            // dismissed on the main thread.
            e.printStackTrace();
            SDToast.showToast("服务器异常");

            JudgeBjActivity.this.runOnUiThread(new Runnable() {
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
     * 初始化图片列表
     */
    private void initImageRecycler() {
        // The adapter wraps localMediaList itself, so list changes made elsewhere appear after a
        // notify.
        showImgAdapter = new ShowImgAdapter(this, localMediaList, true);
        showImgAdapter.setType(1);
        showImgAdapter.setMaxImageNumber(100);
        // Four thumbnails per row.
        mJudgeBjDetailRvXiangguanImg.setLayoutManager(new GridLayoutManager(this, 4));
        // setAdapter is posted to the RecyclerView's queue instead of running at once.
        mJudgeBjDetailRvXiangguanImg.post(new Runnable() {
            @Override
            public void run() {
                mJudgeBjDetailRvXiangguanImg.setAdapter(showImgAdapter);
            }
        });
        showImgAdapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {


            @Override
            public void onItemAddClick(int pos) {
                // Dims the window to 0.2 and shows the camera and gallery popup at the bottom; its
                // dismiss listener restores full opacity.
                darkenBackground(0.2f);
                takePhotoPopWin.showAtLocation((View) findViewById(R.id.judge_bj_ll), Gravity.BOTTOM, 0, 0);
            }

        });

        showImgAdapter.setOnImgItemClickListener(new ShowImgAdapter.OnImgItemClickListener() {


            @Override
            public void onImgClick(int pos) {
                // Opens PicturePreviewActivity at the tapped position with the full list as both
                // the preview and the selected list.
                Intent intent1 = new Intent();
                intent1.putExtra("previewList", (Serializable) localMediaList);
                intent1.putExtra("previewSelectList", (Serializable) localMediaList);
                intent1.putExtra("position", pos);
                intent1.putExtra("bottom_preview", true);
                intent1.putExtra("function_config", config);
                intent1.putExtra("hide_bottom", true);
                intent1.putExtra("save_image", true);
                intent1.setClass(JudgeBjActivity.this, PicturePreviewActivity.class);
                startActivity(intent1);
            }
        });

        showImgAdapter.setOnItemImgDeletListener(new ShowImgAdapter.OnItemImgDeletListener() {


            @Override
            public void onDeleteImg(int pos) {
                // Removes position pos from localMediaList and, when imgFileNameList is long
                // enough, the same position from the three path lists; with three server images,
                // deleting position 1 drops the second entry from all four. Nothing is sent now;
                // the save later sends what localMediaList holds.
                mMyDialog.dialogShow();
                localMediaList.remove(pos);
                showImgAdapter.notifyItemRemoved(pos);//刷新被删除的地方


                // Rebinds the items after the removed one so their positions match again.
                showImgAdapter.notifyItemRangeChanged(pos, localMediaList.size());//刷新被删除数据，以及其后面的数据
                if (imgFileNameList.size() - 1 >= pos) {

                    imgFileNameList.remove(pos);
                    resultList3.remove(pos);
                    resultList2.remove(pos);
                }
                mMyDialog.dialogDismiss();

            }
        });


    }

    /**
     * 图片上传、配件品质选择等消息处理
     */
    private class MyHandler extends Handler {

        /**
         * 持有Activity的弱引用,GC回收时会被回收掉.
         */
        private final WeakReference<Activity> mActivty;

        public MyHandler(Activity activity) {
            mActivty = new WeakReference<Activity>(activity);
        }

        /**
         * Dispatches on msg.what only while the weakly held activity is still alive; messages
         * arriving after it has been collected are dropped.
         */
        @Override
        public void handleMessage(Message msg) {
            if (mActivty.get() != null) {
                switch (msg.what) {

                    // Starts uploading the current imageBeans batch.
                    case IMAGE_STR:
                        imageType = "Certificate";
                        loadImg();
                        break;

                    // One upload finished: its URL joins resultList3. With 2 server images and a
                    // selection of 5, resultList2 holds 5, and after the three new uploads
                    // resultList3 reaches 5 and the dialog closes.
                    case IMAGE_CONTENT:
                        FindHelpImgBean findHelpImgBean = (FindHelpImgBean) msg.obj;
                        List<FindHelpImgBean.ResultBean> result = findHelpImgBean.getResult();
                        String imgUrl = (result.get(0)).getImageUrl();

                        resultList3.add(imgUrl);
                        // Above 8 items only the new last item and those around it are refreshed:
                        // with 10 items, item 9 is inserted and a range starting at 7 is rebound;
                        // smaller lists are refreshed whole.
                        if (localMediaList.size() > 8) {
                            showImgAdapter.notifyItemInserted(localMediaList.size() - 1);
                            showImgAdapter.notifyItemRangeChanged(localMediaList.size() - 3, localMediaList.size());
                        } else {
                            showImgAdapter.notifyDataSetChanged();
                        }

                        if (resultList3.size() == resultList2.size()) {
                            mMyDialog.dialogDismiss();
                        }

                        break;

                    // Builds the quality popup: a header group made from the three origin names,
                    // followed by the server's quote groups, all unselected.
                    case ORING_INFO:
                        JudgeBjModifyPjBean judgeBjModifyPjBean = (JudgeBjModifyPjBean) msg.obj;
                        JudgeBjModifyPjBean.ResultBean.OriginBean originBean = judgeBjModifyPjBean.getResult().getOrigin();

                        List<JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean> list1 = new ArrayList<>();
                        list1.clear();
                        // Without origin data the header group holds an empty list.
                        if (originBean != null) {
                            JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean askReplyDetailBean = new JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean("", originBean.getOrigin1(), "", 0, 0, 0, 0, null);
                            JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean askReplyDetailBean1 = new JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean("", originBean.getOrigin2(), "", 0, 0, 0, 0, null);
                            JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean askReplyDetailBean2 = new JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean("", originBean.getOrigin3(), "", 0, 0, 0, 0, null);
                            list1.add(askReplyDetailBean);
                            list1.add(askReplyDetailBean1);
                            list1.add(askReplyDetailBean2);
                        }
                        askReplyDetailInfoBeans.clear();
                        JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean askReplyDetailInfoBean = new JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean("", list1);
                        askReplyDetailInfoBeans.add(askReplyDetailInfoBean);

                        askReplyDetailInfoBeans.addAll(judgeBjModifyPjBean.getResult().getAskReplyDetailInfo());

                        // Clears any selection left over from an earlier popup.
                        for (int i = 0; i < askReplyDetailInfoBeans.size(); i++) {

                            for (int j = 0; j < askReplyDetailInfoBeans.get(i).getAskReplyDetail().size(); j++) {
                                askReplyDetailInfoBeans.get(i).getAskReplyDetail().get(j).setIsSelect(0);
                            }
                        }

                        judgeBjModifyPjAdapter = new JudgeBjModifyPjAdapter(JudgeBjActivity.this, askReplyDetailInfoBeans, false);


                        View headView = LayoutInflater.from(JudgeBjActivity.this).inflate(R.layout.item_judge_modify_pj_one, null);
                        TextView item_judge_modify_pj_one_tv_quxiao = (TextView) headView.findViewById(R.id.item_judge_modify_pj_one_tv_quxiao);
                        TextView item_judge_modify_pj_one_tv_confirm = (TextView) headView.findViewById(R.id.item_judge_modify_pj_one_tv_confirm);
                        RecyclerView item_judge_modify_pj_one_rv = (RecyclerView) headView.findViewById(R.id.item_judge_modify_pj_one_rv);
                        item_judge_modify_pj_one_rv.setLayoutManager(new LinearLayoutManager(JudgeBjActivity.this));
                        //设置Adapter
                        item_judge_modify_pj_one_rv.setAdapter(judgeBjModifyPjAdapter);
                        // A new popup starts with nothing chosen, so confirm refuses until a
                        // modify_pj event arrives.
                        flagDian = false;


                        //参数为1.contentView 2.宽 3.高 4.是否获取焦点
                        final PopupWindow mPopupWindow = new PopupWindow(headView,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, true);

                        mPopupWindow.setTouchable(true);

                        mPopupWindow.setOutsideTouchable(false);

                        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

                        // Dims the activity to 0.5 while the popup is open; the dismiss listener
                        // restores 1.
                        darkenBackground(0.5f);

                        //设置位置

                        mPopupWindow.showAtLocation(judge_bj_ll,

                                Gravity.CENTER, 0, 0);
                        //pop窗口关闭时恢复背景
                        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                darkenBackground(1f);
                            }
                        });

                        item_judge_modify_pj_one_tv_quxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPopupWindow.dismiss();
                            }
                        });

                        item_judge_modify_pj_one_tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                            // Confirm uses the quote at group pos, column pospp. A part price of
                            // 0.0 means it has not been quoted yet, so nothing changes; otherwise
                            // CHANGE_PJ is queued and the popup closes.
                            if (flagDian) {

                                if (    askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getPartPrice()==0.0) {

                                    SDToast.showToast("暂未报价!");

                                } else {
                                    handler.obtainMessage(CHANGE_PJ).sendToTarget();
                                    mPopupWindow.dismiss();

                                }


                            } else {
                                SDToast.showToast("请选择配件品质！");

                            }
                            }
                        });
                        break;

                    // Copies every field of the chosen quote into part row pospj and records the
                    // quote's askReplyDetailTid. The running totals and the part count label are
                    // not recomputed here.
                    case CHANGE_PJ:
                        if (lossDetailInfoBeans != null) {
                            lossDetailInfoBeans.get(pospj).setPartCount(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getPartCount());
                            lossDetailInfoBeans.get(pospj).setPartAmount(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getPartAmount());
                            lossDetailInfoBeans.get(pospj).setBuyPartsCount(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getBuyPartsCount());
                            lossDetailInfoBeans.get(pospj).setFactory(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getFactory());
                            // The lossDetailTid copied here decides in getSaveDsdUrl whether the
                            // row is sent by lossDetailTid or by askReplyDetailTid.
                            lossDetailInfoBeans.get(pospj).setLossDetailTid(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getLossDetailTid());
                            lossDetailInfoBeans.get(pospj).setNeedGoodRemark(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getNeedGoodRemark());
                            lossDetailInfoBeans.get(pospj).setNeedGoodType(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getNeedGoodType());
                            lossDetailInfoBeans.get(pospj).setOeCode(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getOeCode());
                            lossDetailInfoBeans.get(pospj).setOrderStatus(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getOrderStatus());
                            lossDetailInfoBeans.get(pospj).setImgFileName(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getImgFileName());
                            lossDetailInfoBeans.get(pospj).setWoodenPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getWoodenPrice());
                            lossDetailInfoBeans.get(pospj).setOrigin(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getOrigin());
                            lossDetailInfoBeans.get(pospj).setPartName(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getPartName());
                            lossDetailInfoBeans.get(pospj).setPartPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getPartPrice());
                            lossDetailInfoBeans.get(pospj).setPartsInfoTid(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getPartsInfoTid());

                            lossDetailInfoBeans.get(pospj).setPrice_4s(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getPrice_4s());
                            lossDetailInfoBeans.get(pospj).setRate(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getRate());
                            lossDetailInfoBeans.get(pospj).setSellPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getSellPrice());
                            lossDetailInfoBeans.get(pospj).setSupplierName(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getSupplierName());
                            lossDetailInfoBeans.get(pospj).setSupplierTid(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getSupplierTid());
                            lossDetailInfoBeans.get(pospj).setAskReplyDetailTid(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getAskReplyDetailTid());
                            mJudgeBjDetailAdapter.notifyItemChanged(pospj);
                            SDToast.showToast("更换成功，记得保存哦！");
                        }
                        break;
                    // A purchased part cannot change quality, so only the notice is shown.
                    case ORING_INFO_YI:
                        String lossDetailTid = (String) msg.obj;


                        showYiInfo(lossDetailTid);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void showYiInfo(String lossDetailTid) {

        // Plain notice; its OK button only closes the dialog.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("此配件是已采购状态，不可以修改配件品质！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        });

        AlertDialog d = builder.create();

        d.show();
    }

    private void getOringInfo(String lossDetailTid) {
        // Fetches the quality options for one part. The argument is the partsInfoTid passed by
        // getChange and is sent as partsInfoTid; the app value carries the version name here.
        mMyDialog.dialogShow();
        String url = AppConfig.GetAskReplyDetail;
        final MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lossListTid", LossListTid);
            jsonObject.put("partsInfoTid", lossDetailTid);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android" + "_" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc", url);

        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and refused connections get a toast; the dialog is dismissed in
                // every failure case.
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

                String data = response.body().string();
                Log.e("wwww", data.toString());
                parseJsonDataOringInfo(data);
            }
        });

    }

    private void parseJsonDataOringInfo(String result) {
        final Gson gson = new Gson();
        try {
            final JudgeBjModifyPjBean bean = gson.fromJson(result, JudgeBjModifyPjBean.class);

            JudgeBjActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":


                            // Already on the main thread, but going through handler runs the popup
                            // build after this Runnable returns, so the dismiss below comes first.
                            handler.obtainMessage(ORING_INFO, bean).sendToTarget();


                            break;


                        case "fail":

                            SDToast.showToast("" + bean.getMessage());
                            break;

                        case "error":

                            SDToast.showToast("" + bean.getMessage());

                            break;
                        case "return":

                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");

                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(JudgeBjActivity.this);
                            JudgeBjActivity.this.finish();
                            break;

                        default:
                            SDToast.showToast("" + bean.getMessage());


                            break;
                    }

                    // Dismissed for every status, including after return has finished the
                    // activity.
                    mMyDialog.dialogDismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

            JudgeBjActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    SDToast.showToast("服务器异常");

                    mMyDialog.dialogDismiss();
                }
            });


        }
    }


    private void loadImg() {

        // Sends one multipart POST per queued image, all enqueued at once; responses can come back
        // in any order, so uploaded images join localMediaList in completion order rather than
        // selection order.
        String url = AppConfig.ImageUpload;
        for (int i = 0; i < imageBeans.size(); i++) {
            Log.e("qqqqq", imageBeans.get(i).getFile() + "==" + imageBeans.get(0).getFileName());

            // Only the File is uploaded, with media type image/jpg; the byte array held by picker
            // ImageBeans is not read here.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), imageBeans.get(i).getFile());
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("image", imageBeans.get(i).getFileName(), requestBody)
                    .addFormDataPart("imageType", imageType)
                    .addFormDataPart("userTid", DataBase.getString("userTid"))
                    .build();

            //创建OkHttpClient
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)//设置超时时间
                    .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                    .build();
            //生成Request
            Request request = new Request.Builder()
                    .url(url)//地址
                    .post(body)
                    .build();


            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Any failure other than a refused connection, timeouts included, also shows
                    // 上传服务器失败 and logs the message.
                    if (e instanceof SocketTimeoutException) {
                        SDToast.showToast("请求超时");
                    }
                    if (e instanceof ConnectException) {
                        SDToast.showToast("无网络连接");
                    } else {
                        SDToast.showToast("上传服务器失败");
                        Log.e("wwwww", e.getLocalizedMessage());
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
                    // Read on the worker thread; parsing runs on the main thread, so the catch in
                    // this Runnable does cover it.
                    final String data = response.body().string();
                    Log.e("qqqq", data.toString() + "0000");
                    JudgeBjActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Gson gson = new Gson();
                            try {
                                FindHelpImgBean findHelpImgBean = gson.fromJson(data, FindHelpImgBean.class);

                                String status = findHelpImgBean.getStatus();

                                switch (status) {
                                    case "success":

                                        // 每次上传成功后把图片添加进列表
                                        LocalMedia localMedia = new LocalMedia();
                                        // Only the first result entry is used; its URL goes to
                                        // localMediaList and imgFileNameList now and to
                                        // resultList3 when MyHandler handles the message, so those
                                        // three stay in step.
                                        localMedia.setPath((findHelpImgBean.getResult().get(0)).getImageUrl());
                                        localMedia.setType(IMAGE_CONTENT);
                                        localMediaList.add(localMedia);
                                        imgFileNameList.add((findHelpImgBean.getResult().get(0)).getImageUrl());

                                        handler.obtainMessage(IMAGE_CONTENT, findHelpImgBean).sendToTarget();
                                        // Dismissed after each successful upload, even while other
                                        // uploads of the batch are still running.
                                        mMyDialog.dialogDismiss();

                                        break;
                                    case "fail":

                                        SDToast.showToast("" + findHelpImgBean.getMessage());
                                        mMyDialog.dialogDismiss();
                                        break;
                                    case "error":

                                        SDToast.showToast("" + findHelpImgBean.getMessage());
                                        mMyDialog.dialogDismiss();
                                        break;

                                    case "return":

                                        // The session is no longer valid: user info is cleared,
                                        // the login screen opens and this screen closes.
                                        mMyDialog.dialogDismiss();
                                        if (!TextUtils.isEmpty(findHelpImgBean.getMessage())) {
                                            SDToast.showToast("" + findHelpImgBean.getMessage());
                                        } else {
                                            SDToast.showToast("登录失效");

                                        }
                                        MyApplication.getApplication().clearUesrInfo();
                                        LoginActivity.start(JudgeBjActivity.this);
                                        JudgeBjActivity.this.finish();
                                        break;

                                    default:
                                        SDToast.showToast("上传失败，请重新上传");
                                        mMyDialog.dialogDismiss();
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                SDToast.showToast("服务器异常");
                                mMyDialog.dialogDismiss();
                            }

                        }
                    });

                }
            });
        }
    }

    private void SaveDs() {

        // Leave dialog: OK saves and the activity closes only after a successful save; 取消 finishes
        // at once and drops unsaved edits.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("是否保存定损单?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                getSaveDsdUrl();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });
        builder.show();
    }


    private void ConfirmDs() {

        // Withdraw confirmation; OK sets checkType to withdraw and sends it through getUrlTjDsd,
        // while 取消 does nothing.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("确定撤回定损单?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                //撤回定损单
                checkType = "withdraw";
                getUrlTjDsd();

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        });
        builder.show();
    }


    /*
     * 更新定损单状态
     */

    private void getUrlTjDsd() {
        // Posts the status change named by checkType, with an empty remark, to
        // UpdateLossListStatus.
        mMyDialog.dialogShow();

        String url = AppConfig.UpdateLossListStatus;
        final MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lossListTid", LossListTid);
            jsonObject.put("checkType", checkType);


            jsonObject.put("checkRemark", "");
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));

            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);

        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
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
                String data = response.body().string();
                Log.e("wwww", data.toString());
                parseJsonDataTj(data);
            }
        });

    }

    /*
     * 解析json数据
     */

    private void parseJsonDataTj(String result) {
        final Gson gson = new Gson();
        try {
            final FindHelpSuccessBean bean = gson.fromJson(result, FindHelpSuccessBean.class);


            JudgeBjActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On success of a withdraw, JudgeActivity opens for the same record with empty
                    // danImageUrl and flag and this screen closes; the dialog is dismissed for
                    // every status.
                    switch (bean.getStatus()) {
                        case "success":

                            if (checkType.equals("withdraw")) {
                                //撤回
                                SDToast.showToast("" + bean.getMessage());

                                Intent intent = new Intent(JudgeBjActivity.this, JudgeActivity.class);
                                intent.putExtra("LossListTid", LossListTid);
                                intent.putExtra("danImageUrl", "");
                                intent.putExtra("flag", "");

                                startActivity(intent);
                                JudgeBjActivity.this.finish();

                            } else {

                            }
                            break;
                        case "fail":
                            SDToast.showToast("" + bean.getMessage());
                            break;
                        case "error":
                            SDToast.showToast("" + bean.getMessage());
                            break;
                        case "return":

                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");

                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(JudgeBjActivity.this);
                            JudgeBjActivity.this.finish();
                            break;
                        default:
                            SDToast.showToast("" + bean.getMessage());
                            break;
                    }

                    mMyDialog.dialogDismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

            JudgeBjActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    SDToast.showToast("服务器异常");

                    mMyDialog.dialogDismiss();
                }
            });


        }
    }

    @OnClick({R.id.judge_bj_iv_info, R.id.judge_bj_rl_info, R.id.judge_bj_tv_xunjia_count, R.id.judge_detail_tv_imgs_right_test, R.id.judge_ll_chengxiu, R.id.judge_detail_iv_imgs_right,
            R.id.judge_info_ll, R.id.judge_info_ll_yanhuo,
            R.id.judge_detail_iv_img_right,
            R.id.amhbj_fab,//撤回申请
            R.id.aj_bj_iv_xgxj_img_right, R.id.aj_bj_iv_xgdj_img_right, R.id.aj_bj_iv_yanhuo_img_right, R.id.judge_bj_detail_tv_cartype, R.id.judge_bj_detail_tv_ajlx,
            R.id.judge_bj_detail_tv_carage,
            R.id.judge_bj_detail_tv_order_num, R.id.judge_bj_detail_tv_order_count, R.id.judge_bj_detail_tv_tj_time,
            R.id.judge_bj_detail_tv_shenhe_time, R.id.judge_bj_detail_tv_vin, R.id.judge_bj_detail_tv_cph,
            R.id.judge_bj_detail_hejia_price, R.id.judge_bj_detail_rv_pj,
            R.id.judge_bj_detail_tv_diya, R.id.judge_bj_detail_tv_fujiafei,
            R.id.judge_bj_detail_tv_carprice, R.id.judge_bj_detail_tv_bah,
            R.id.judge_bj_detail_tv_xlc_value,
            R.id.judge_bj_detail_tv_all_count, R.id.judge_bj_detail_tv_all_price,
            R.id.judge_bj_detail_tv_canzhi, R.id.judge_bj_detail_tv_feiyong,
            R.id.judge_bj_detail_tv_feiyong_remark, R.id.judge_bj_detail_tv_beizhu, R.id.judge_bj_detail_tv_tj
    })
    public void onViewClicked(View view) {
        // Many bound IDs have empty cases; only the image, inquiry, repair-unit, inspection photo,
        // save and withdraw entries act.
        switch (view.getId()) {


            case R.id.judge_bj_detail_tv_bah://报案号

                break;
            case R.id.judge_bj_detail_tv_cph://车牌号

                break;
            case R.id.judge_bj_detail_tv_carprice://承保价值

                break;
            case R.id.judge_bj_detail_tv_cartype://车型

                break;

            case R.id.judge_bj_iv_info:

                break;

            // Falls through to the image list, the same as the two image entries.
            case R.id.judge_bj_rl_info:

            case R.id.judge_detail_tv_imgs_right_test:
            case R.id.judge_detail_iv_imgs_right://图片
                Intent intent1 = new Intent(JudgeBjActivity.this, ImgListActivity.class);
                intent1.putExtra("LossListTid", LossListTid);
                // Here flag is a boolean extra, unlike the string flag this screen itself
                // receives.
                intent1.putExtra("flag", true);
                startActivity(intent1);
                break;
            case R.id.judge_bj_detail_tv_ajlx:

                break;
            case R.id.judge_bj_tv_xunjia_count:
            case R.id.judge_info_ll://询价

                Intent intent11 = new Intent(JudgeBjActivity.this, XiangguanXunjiaListActivity.class);
                intent11.putExtra("LossListTid", LossListTid);
                startActivity(intent11);
                break;

            // All three repair-unit entries open ChangeXlcActivity; getChangeXlcInfo applies a
            // judge_change_xlc event that carries the new names.
            case R.id.judge_bj_detail_tv_xlc_value://承修单位


            case R.id.judge_detail_iv_img_right://承修单位

            case R.id.judge_ll_chengxiu://承修单位
                Intent intent = new Intent(JudgeBjActivity.this, ChangeXlcActivity.class);
                startActivity(intent);
                break;

            case R.id.judge_info_ll_yanhuo:

            case R.id.aj_bj_iv_yanhuo_img_right:
                Intent intent4 = new Intent(JudgeBjActivity.this, YanjPhotoActivity.class);
                intent4.putExtra("LossListTid", LossListTid);
                startActivity(intent4);
                break;
            case R.id.aj_bj_iv_xgxj_img_right:
                Intent intent2 = new Intent(JudgeBjActivity.this, XiangguanXunjiaListActivity.class);
                intent2.putExtra("LossListTid", LossListTid);
                startActivity(intent2);
                break;
            case R.id.aj_bj_iv_xgdj_img_right:
                break;
            case R.id.judge_bj_detail_tv_order_num://定损流水号
                break;
            case R.id.judge_bj_detail_tv_order_count://重复订单
                break;
            case R.id.judge_bj_detail_tv_tj_time://定损提交时间
                break;
            case R.id.judge_bj_detail_tv_shenhe_time://定损完成时间
                break;
            case R.id.judge_bj_detail_tv_vin://vin

                break;

            case R.id.judge_bj_detail_tv_carage://车龄

                break;

            case R.id.judge_bj_detail_tv_diya:

                break;
            case R.id.judge_bj_detail_tv_fujiafei://附加费

                break;
            case R.id.judge_bj_detail_tv_canzhi://残值

                break;
            case R.id.judge_bj_detail_tv_feiyong://其它费

                break;
            case R.id.judge_bj_detail_tv_feiyong_remark://其它费用备注

                break;
            case R.id.judge_bj_detail_tv_beizhu://备注

                break;
            // Saves without the confirmation dialog.
            case R.id.judge_bj_detail_tv_tj:
                getSaveDsdUrl();
                break;

            case R.id.judge_bj_detail_hejia_price://合计

                break;
            case R.id.judge_bj_detail_rv_pj://配件列表
                break;

            case R.id.amhbj_fab://撤回订单
                ConfirmDs();
                break;

        }

    }


    /*
     * 保存定损详情
     */
    private void getSaveDsdUrl() {

        // Checks run in this order and the first failure toasts and returns before the dialog is
        // shown: plate present, plate format per DateUtil.isCarnumberNO, car price present, paint
        // count present and at most 15, report number present, repair unit present.
        if (TextUtils.isEmpty(mJudgeBjDetailTvCph.getText().toString().trim())) {
            SDToast.showToast("请输入车牌号");
            return;
        }

        if (!TextUtils.isEmpty(mJudgeBjDetailTvCph.getText().toString().trim())) {
            if (!DateUtil.isCarnumberNO(mJudgeBjDetailTvCph.getText().toString())) {
                SDToast.showToast("请输入正确的车牌号");
                return;
            }
        }

        if (TextUtils.isEmpty(mJudgeBjDetailTvCarprice.getText().toString().trim())) {
            SDToast.showToast("请输入车辆承保价值");
            return;

        }

        if (TextUtils.isEmpty(aj_detail_tv_youqi.getText().toString().trim())) {
            SDToast.showToast("请输入油漆面");
            return;

        }
        // Parsed as a float: 15 passes, while 15.5 or 16 is rejected.
        if (Float.parseFloat(aj_detail_tv_youqi.getText().toString().trim()) > 15) {
            SDToast.showToast("油漆面不能大于15");
            return;

        }
        if (TextUtils.isEmpty(mJudgeBjDetailTvBah.getText().toString().trim())) {
            SDToast.showToast("请输入报案号");
            return;

        }

        if (TextUtils.isEmpty(mJudgeBjDetailTvXlcValue.getText().toString().trim())) {
            SDToast.showToast("请输入承修单位/电话");
            return;
        }


        mMyDialog.dialogShow();


        List<BcDsdbean.ImageCertificateInfoBean> localMediaInfoBeanList = new ArrayList<>();
        List<BcDsdbean.AskReplyDetailInfoBean> askReplyDetailInfoBeanList = new ArrayList<>();
        // Every image in localMediaList is sent by its path, which is a server URL from the detail
        // response or from an upload.
        if (localMediaList == null || localMediaList.size() == 0) {

        } else {
            for (int i = 0; i < localMediaList.size(); i++) {
                BcDsdbean.ImageCertificateInfoBean imageCertificateInfoBean = new BcDsdbean.ImageCertificateInfoBean(localMediaList.get(i).getPath());
                localMediaInfoBeanList.add(imageCertificateInfoBean);

            }
        }
        if (lossDetailInfoBeans == null || lossDetailInfoBeans.size() == 0) {


        } else {

            for (int i = 0; i < lossDetailInfoBeans.size(); i++) {
                // A row with lossDetailTid 0 or empty is sent by its askReplyDetailTid with
                // lossDetailTid 0; any other row is sent by lossDetailTid with askReplyDetailTid
                // 0. So lossDetailTid 0, askReplyDetailTid q7 and count 2 give (0, q7, 2).
                if (lossDetailInfoBeans.get(i).getLossDetailTid().equals("0") || lossDetailInfoBeans.get(i).getLossDetailTid().equals("")) {
                    BcDsdbean.AskReplyDetailInfoBean askReplyDetailInfoBean = new BcDsdbean.AskReplyDetailInfoBean("0", lossDetailInfoBeans.get(i).getAskReplyDetailTid(), +lossDetailInfoBeans.get(i).getPartCount());
                    askReplyDetailInfoBeanList.add(askReplyDetailInfoBean);
                } else {
                    BcDsdbean.AskReplyDetailInfoBean askReplyDetailInfoBean = new BcDsdbean.AskReplyDetailInfoBean(lossDetailInfoBeans.get(i).getLossDetailTid(), "0", +lossDetailInfoBeans.get(i).getPartCount());
                    askReplyDetailInfoBeanList.add(askReplyDetailInfoBean);

                }
            }


        }


        // The fields are re-read so edits made since loading override the values from the
        // response.
        carPrice = Double.parseDouble(mJudgeBjDetailTvCarprice.getText().toString().trim());
        paintNum = aj_detail_tv_youqi.getText().toString().trim();
        reportNum = mJudgeBjDetailTvBah.getText().toString().trim();
        // The fee amounts come from the watchers or parseJsonData; the running totals are not part
        // of this payload.
        final BcDsdbean bcDsdbean = new BcDsdbean(
                LossListTid, paintNum, mJudgeBjDetailTvCph.getText().toString().trim(),
                carPrice, repairUserName,
                repairTrueName, reportNum, sendAmount, extraAmount, scrapAmount, workHourAmount, otherAmount,
                mJudgeBjDetailTvFeiyongRemark.getText().toString().trim(), mJudgeBjDetailTvBeizhu.getText().toString().trim(),
                DataBase.getString("userTid"), DataBase.getString("userToken"), "Android" + "_" + AppUtils.getVersionName(this),
                localMediaInfoBeanList, askReplyDetailInfoBeanList);
        Gson gson = new Gson();

        String dsd = gson.toJson(bcDsdbean);

        String url = AppConfig.SaveLossInfo;


        // This client also sets a 10 s write timeout, since the save body can be large.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置超时时间
                .writeTimeout(10, TimeUnit.SECONDS)//设置写的超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();//创建OkHttpClient对象。


        // FormBody.create resolves to the inherited RequestBody.create, so the body is the JSON
        // text with a JSON media type, not form fields.
        RequestBody jsonBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), dsd);


        Request request = new Request.Builder()//创建Request 对象。
                .url(url)
                .post(jsonBody)
                .build();


        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                String data = response.body().string();
                Log.e("wwww", data.toString());
                parseJsonDataSave(data);
            }
        });


    }


    /*
     * 保存定损详情json解析
     */
    private void parseJsonDataSave(String result) {
        final Gson gson = new Gson();
        try {
            final JifenXunzhangBean bean = gson.fromJson(result, JifenXunzhangBean.class);


            JudgeBjActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":
                            // On success the judgeBjSuccess event carries the record id and flag;
                            // the first dan image URL, or an empty string, goes to JudgeActivity
                            // when flag is 1, otherwise the screen just closes.
                            mMyDialog.dialogDismiss();
                            EventBus.getDefault().post(new EventMsg("judgeBjSuccess", LossListTid, flag));

                            SDToast.showToast("" + bean.getMessage());

                            List<JifenXunzhangBean.ResultBean.DansBean> dansBeans = bean.getResult().getDans();

                            String danImageUrl = "";
                            if (dansBeans == null || dansBeans.size() == 0) {


                            } else {
                                danImageUrl = dansBeans.get(0).getDanImageUrl();

                            }
                            if (!TextUtils.isEmpty(flag) && flag.equals("1")) {

                                Intent intent = new Intent(JudgeBjActivity.this, JudgeActivity.class);
                                intent.putExtra("LossListTid", LossListTid);
                                intent.putExtra("danImageUrl", danImageUrl);
                                intent.putExtra("flag", flag);
                                startActivity(intent);
                                JudgeBjActivity.this.finish();
                            } else {
                                JudgeBjActivity.this.finish();
                            }

                            break;
                        case "fail":
                            SDToast.showToast("" + bean.getMessage());
                            mMyDialog.dialogDismiss();

                            break;
                        case "error":
                            SDToast.showToast("" + bean.getMessage());
                            mMyDialog.dialogDismiss();

                            break;
                        case "return":

                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");

                            }
                            mMyDialog.dialogDismiss();
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(JudgeBjActivity.this);
                            JudgeBjActivity.this.finish();

                            break;
                        default:
                            SDToast.showToast("" + bean.getMessage());
                            mMyDialog.dialogDismiss();
                            break;

                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

            JudgeBjActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    SDToast.showToast("服务器异常");

                    mMyDialog.dialogDismiss();
                }
            });


        }
    }

    /*
     * 删除配件确认框
     */
    private void showNormalDialog(final int pos) {

        // Deletes part row pos after confirmation and subtracts its whole quantity from the
        // totals: count 2, part price 100 and sell price 120 lower partsAmount by 200,
        // partsSellAmount and allAmount by 240, and allCount by 2.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(JudgeBjActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage("确定删除该配件吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                partsAmount = partsAmount - (lossDetailInfoBeans.get(pos).getPartCount() * lossDetailInfoBeans.get(pos).getPartPrice());

                partsSellAmount = partsSellAmount - lossDetailInfoBeans.get(pos).getPartCount() * lossDetailInfoBeans.get(pos).getSellPrice();
                allAmount = allAmount - lossDetailInfoBeans.get(pos).getPartCount() * lossDetailInfoBeans.get(pos).getSellPrice();
                allCount = allCount - lossDetailInfoBeans.get(pos).getPartCount();
                mJudgeBjDetailTvAllCount.setText("共" + allCount + "件");//合计件数
                lossDetailInfoBeans.remove(pos);
                mJudgeBjDetailAdapter.notifyItemRemoved(pos);
                mJudgeBjDetailAdapter.notifyDataSetChanged();
                SDToast.showToast("删除成功，请保存！");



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
     * 删除配件
     */

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDelList(EventMsg msg) {


        // Every subscriber takes EventMsg, so EventBus calls each of them for every EventMsg and
        // each filters by its text. Being sticky, they also receive the last sticky EventMsg when
        // the activity registers.
        if (!TextUtils.isEmpty(msg.getMsg())) {
            if (msg.getMsg().equals("judgebj_del_pj")) {

                // The event position is the row index in lossDetailInfoBeans.
                showNormalDialog(msg.getPosition());
            }

        }
    }

    //更换配件品质
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getChange(EventMsg msg) {


        if (!TextUtils.isEmpty(msg.getMsg())) {
            if (msg.getMsg().equals("judgebj_pj_change_pinzhi")) {

                // The position is the part row; its partsInfoTid selects the quote options, and a
                // row whose order status is 已采购 only gets the notice.
                pospj = msg.getPosition();
                String lossDetailTid = lossDetailInfoBeans.get(pospj).getPartsInfoTid();


                String orderStatus = lossDetailInfoBeans.get(pospj).getOrderStatus();

                if (!TextUtils.isEmpty(orderStatus) && orderStatus.equals("已采购")) {

                    handler.obtainMessage(ORING_INFO_YI, lossDetailTid).sendToTarget();


                } else {
                    getOringInfo(lossDetailTid);

                }
            }

        }
    }


    //add_pj
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAddList(EventMsg msg) {


        if (!TextUtils.isEmpty(msg.getMsg())) {
            if (msg.getMsg().equals("judgebj_jia_pj")) {

                // Adds one unit: with part price 50 and sell price 60, partsAmount rises by 50,
                // partsSellAmount and allAmount by 60, and allCount by 1.
                int pos = msg.getPosition();
                int count = lossDetailInfoBeans.get(pos).getPartCount();
                lossDetailInfoBeans.get(pos).setPartCount(count + 1);
                partsAmount = partsAmount + lossDetailInfoBeans.get(pos).getPartPrice();

                partsSellAmount = partsSellAmount + lossDetailInfoBeans.get(pos).getSellPrice();
                allAmount = allAmount + lossDetailInfoBeans.get(pos).getSellPrice();
                allCount = allCount + 1;
                mJudgeBjDetailTvAllCount.setText("共" + allCount + "件");//合计件数
                mJudgeBjDetailAdapter.notifyItemChanged(pos);


            }

        }
    }

    //jian_pj
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getJianList(EventMsg msg) {


        if (!TextUtils.isEmpty(msg.getMsg())) {
            if (msg.getMsg().equals("judgebj_jian_pj")) {

                // Takes one unit off by the same rule as getAddList in reverse: part price 50 and
                // sell price 60 lower the totals by 50, 60, 60 and 1.
                int pos = msg.getPosition();
                int count = lossDetailInfoBeans.get(pos).getPartCount();
                lossDetailInfoBeans.get(pos).setPartCount(count - 1);
                partsAmount = partsAmount - lossDetailInfoBeans.get(pos).getPartPrice();
                partsSellAmount = partsSellAmount - lossDetailInfoBeans.get(pos).getSellPrice();
                allAmount = allAmount - lossDetailInfoBeans.get(pos).getSellPrice();
                allCount = allCount - 1;
                mJudgeBjDetailTvAllCount.setText("共" + allCount + "件");//合计件数
                mJudgeBjDetailAdapter.notifyItemChanged(pos);


            }

        }
    }

    /*
     * 更换承修单位
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getChangeXlcInfo(EventMsg msg) {


        if (!TextUtils.isEmpty(msg.getMsg())) {
            if (msg.getMsg().equals("judge_change_xlc")) {

                // msg2 carries the true name and msg3 the user name; absent values become empty
                // strings.
                if (!TextUtils.isEmpty(msg.getMsg2())) {
                    repairTrueName = msg.getMsg2();
                } else {
                    repairTrueName = "";
                }

                if (!TextUtils.isEmpty(msg.getMsg3())) {
                    repairUserName = msg.getMsg3();
                } else {
                    repairUserName = "";
                }
                // With no true name the user name is shown and copied into repairTrueName, so both
                // names sent with the save match.
                if (TextUtils.isEmpty(repairTrueName)) {
                    mJudgeBjDetailTvXlcValue.setText(repairUserName);
                    repairTrueName = repairUserName;
                } else {
                    mJudgeBjDetailTvXlcValue.setText(repairTrueName);

                }

            }

        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getModifyPjOring(EventMsg msg) {


        if (!TextUtils.isEmpty(msg.getMsg())) {
            if (msg.getMsg().equals("modify_pj")) {

                // Set before the checks, so any modify_pj event enables confirm, even one that
                // carries no choice.
                flagDian = true;


                // Ignored when there is no choice text or the popup data has not been loaded yet.
                if (TextUtils.isEmpty(msg.getMsg2()) || askReplyDetailInfoBeans.size() == 0) {

                } else {

                    pos = msg.getPosition();

                    // Clears entries 0 to 2 of every group, as far as each group holds them.
                    for (int m = 0; m < askReplyDetailInfoBeans.size(); m++) {
                        List<JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean> details = askReplyDetailInfoBeans.get(m).getAskReplyDetail();
                        for (int n = 0; n < details.size() && n < 3; n++) {
                            details.get(n).setIsSelect(0);
                        }

                    }
                    // yctrue, peitaotrue and oringtrue select columns 0, 1 and 2; the same column
                    // is marked in header group 0 and in the chosen group so the header shows the
                    // picked quality. Any other text leaves everything cleared and pospp
                    // unchanged.
                    switch (msg.getMsg2()) {
                        case "yctrue":
                            pospp = 0;
                            markSelected(0, 0);
                            markSelected(pos, 0);

                            break;
                        case "peitaotrue":
                            pospp = 1;
                            markSelected(0, 1);
                            markSelected(pos, 1);

                            break;
                        case "oringtrue":
                            pospp = 2;
                            markSelected(0, 2);
                            markSelected(pos, 2);


                            break;
                        default:

                            break;


                    }


                    // judgeBjModifyPjAdapter exists here because askReplyDetailInfoBeans is only
                    // filled in ORING_INFO, where the adapter is created right after.
                    judgeBjModifyPjAdapter.notifyDataSetChanged();

                }


            }

        }
    }


    private void markSelected(int group, int index) {
        // Marks column index of the given group as selected; a group with fewer entries is left
        // untouched.
        List<JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean> details = askReplyDetailInfoBeans.get(group).getAskReplyDetail();
        if (details.size() > index) {
            details.get(index).setIsSelect(1);
        }
    }


    public void hideSoftInputMethod() {
        // Keeps the system keyboard off the plate field: the window's soft input is set always
        // hidden, then setShowSoftInputOnFocus (API 16 and up) or setSoftInputShownOnFocus (API 14
        // and 15) is called by reflection with false. Below API 14, or when the method is not
        // found, the field's input type becomes TYPE_NULL.
        JudgeBjActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        String methodName = null;
        if (currentVersion >= 16) {
            // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            mJudgeBjDetailTvCph.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mJudgeBjDetailTvCph, false);
            } catch (NoSuchMethodException e) {


                mJudgeBjDetailTvCph.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }


    }


    public void hideKeyboard() {

        //判断是否显示
        int visibility = keyboardView.getVisibility();
        // INVISIBLE keeps the keyboard's space in the layout, unlike the GONE used elsewhere.
        if (visibility == View.VISIBLE) {
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    public void showKeyboard() {

        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isShow() {
        // Reads the view itself rather than the isShow field.
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public void changeKeyboard(boolean isNumber) {
        // 取消监听事件
        keyboardView.setClickable(false);
        // true picks the number and letter layout, false the province layout.
        if (isNumber) {
            keyboardView.setKeyboard(numberKey);
        } else {
            keyboardView.setKeyboard(province_keyboard);
        }
        // 恢复监听
        keyboardView.setClickable(true);
    }

    public void definKey() {
        // 创建Keyboard类，后缀为xml的文件必须在res/xml中新建
        numberKey = new Keyboard(this, R.xml.number_or_letters2);
        province_keyboard = new Keyboard(this, R.xml.province_abbreviation);
        // Starts on the province layout with key previews off; each call creates new Keyboard
        // objects and a new listener.
        keyboardView.setKeyboard(province_keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {

            @Override
            public void onText(CharSequence arg0) {
            }

            @Override
            public void swipeUp() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void onRelease(int arg0) {
            }

            @Override
            public void onPress(int arg0) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                // Every edit happens at the plate field's cursor position.
                Editable editable = mJudgeBjDetailTvCph.getText();
                int start = mJudgeBjDetailTvCph.getSelectionStart();
                // Key codes as handled here: KEYCODE_SHIFT switches to the number/letter layout,
                // KEYCODE_CANCEL deletes the character before the cursor, -8 replaces the whole plate
                // text, and -7 hides the keyboard. Any other code is inserted at the cursor as a
                // character.
                if (primaryCode == Keyboard.KEYCODE_SHIFT) {// 切换到数字字母键盘
                    changeKeyboard(true);
                } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {// 回退
                    // Backspace: with one character left the layout first switches to numbers,
                    // then the character before the cursor is deleted, and an empty field switches
                    // back to provinces. 京 with the cursor after it ends empty on the province
                    // layout; with the cursor before it nothing is deleted and the number layout
                    // stays.
                    if (editable != null && editable.length() > 0) {
                        if (editable.length() == 1) {
                            changeKeyboard(true);
                        }
                        if (start > 0) {
                            editable.delete(start - 1, start);
                        }
                        if (TextUtils.isEmpty(mJudgeBjDetailTvCph.getText().toString().trim())) {
                            changeKeyboard(false);

                        }

                    }
                } else if (primaryCode == -8) {
                    // Replaces the whole plate text with 其他 and moves the cursor to its end.
                    mJudgeBjDetailTvCph.setText("其他");
                  mJudgeBjDetailTvCph.setSelection(mJudgeBjDetailTvCph.getText().toString().trim().length());

                } else if (primaryCode == -7) {
                    keyboardView.setVisibility(View.GONE);


                } else {
                    editable.insert(start, Character.toString((char) primaryCode));
                    // After the insert, a plate of exactly one province character switches to the
                    // number and letter layout: empty plus 京 gives 京 and switches, while 京A does
                    // not match.
                    if (mJudgeBjDetailTvCph.getText().toString().matches(reg)) {
                        changeKeyboard(true);
                    }
                }
            }
        });
    }


    //设置popupwindow背景色变暗
    private void darkenBackground(Float bgcolor) {
        // Sets the window alpha: 0.2 and 0.5 dim while popups are open, 1f restores it.
        // FLAG_DIM_BEHIND is added on every call and not cleared in this class.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;    //0.0 完全透明,1.0完全不透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 拍照/相册选择监听
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Handles the two buttons of takePhotoPopWin and closes the popup before acting.
            switch (view.getId()) {
                case R.id.bottom_camera:
                    takePhotoPopWin.dismiss();
                    // Without camera permission, permission is requested with code 2 and the
                    // camera is not opened.
                    if (hasPermission(Manifest.permission.CAMERA)) {

                        Intent intent = new Intent(JudgeBjActivity.this, MyCameraNewActivity.class);
                        String imgPath = CameraManager2.strDir;
                        File file = new File(imgPath);
                        // Creates CameraManager2.strDir when it does not exist; from API 24 the
                        // directory is shared through FileProvider with authority
                        // packageName.provider, before that as a file URI.
                        if (!file.exists() && !file.isDirectory()) {
                            file.mkdirs();
                        }
                        //获取图片的uri
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= 24) {
                            uri = FileProvider.getUriForFile(JudgeBjActivity.this, JudgeBjActivity.this.getApplicationContext().getPackageName() + ".provider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                        startActivityForResult(intent, GET_XGZM_CAMERA);
                    } else {
                        requestPermission(2, Manifest.permission.CAMERA);
                    }

                    break;
                case R.id.bottom_photo:
                    takePhotoPopWin.dismiss();
                    getPhoto();

                    break;
            }

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as from a cancelled camera, ends here.
        if (data == null) {
            return;
        }

        // Photos come back as a listPath string list. Their paths are appended to resultList2
        // rather than replacing it as the picker does, and each gets a fresh generated file name
        // for upload.
        if (resultCode == Activity.RESULT_OK && requestCode == GET_XGZM_CAMERA) {
            //获取拍照返回的图片地址
            List<String> list = data.getStringArrayListExtra("listPath");
            if (list == null || list.size() == 0) {
                return;
            } else {
                mMyDialog.dialogShow();


                for (int i = 0; i < list.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(list.get(i));
                    localMedia.setType(IMAGE_CONTENT);
                    resultList2.add(list.get(i));
                }


                imageBeans.clear();
                for (int i = 0; i < list.size(); i++) {

                    File file = new File(list.get(i));
                    imageName = FileUtil.newImageName();

                    // Camera images carry no byte array; loadImg uploads them from the File.
                    ImageBean imageBean = new ImageBean(null, imageName, file);
                    imageBeans.add(imageBean);
                }

                Log.e("wwwww", imageBeans.size() + "yyy");
                handler.obtainMessage(IMAGE_STR, imageBeans).sendToTarget();
            }
        }

    }


    protected void requestPermission(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);

    }


    protected boolean hasPermission(String... permissions) {
        // True only when every given permission is granted; an empty argument list gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling the subscribers on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the plate keyboard and asks whether to save; returning true stops the default
        // back handling from closing the screen, so leaving always goes through SaveDs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            keyboardView.setVisibility(View.GONE);
            isShow = false;

            SaveDs();


            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
