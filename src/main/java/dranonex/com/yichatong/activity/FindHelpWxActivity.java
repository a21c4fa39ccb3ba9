/*
 * Drives a form for filing an outside-repair work order: a typed report number queries a paged
 * search list, and a picked number fetches linked records whose vehicle, region and repairer
 * fields fill the form, through a picker dialog when several match. Photos go from picker or
 * camera results into imageBeans, then through MyHandler's IMAGE_STR message to loadImg, which
 * uploads each file. The string field type, which must be set first, routes each reply to the
 * driving-license branch ("3", followed by recognition in getJxXszUrl) or the parts-photo branch
 * ("2"). The submit button validates the form, asks for confirmation and posts the order as JSON.
 */
package dranonex.com.yichatong.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.FindHelpBahAdapter;
import dranonex.com.yichatong.adapter.FindHelpCphWxAdapter;
import dranonex.com.yichatong.adapter.FindWxZeAdapter;
import dranonex.com.yichatong.adapter.ShowImgAdapter;
import dranonex.com.yichatong.bean.BahBean;
import dranonex.com.yichatong.bean.CphWxBean;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.FindHelpImgBean;
import dranonex.com.yichatong.bean.FindHelpSuccessBean;
import dranonex.com.yichatong.bean.FindWxZeBean;
import dranonex.com.yichatong.bean.ImageBean;
import dranonex.com.yichatong.bean.JxXszBean;
import dranonex.com.yichatong.bean.PjTypeImgBean;
import dranonex.com.yichatong.bean.TjWxGdBean;
import dranonex.com.yichatong.camera.CameraManager2;
import dranonex.com.yichatong.camera.MyCameraNewActivity;
import dranonex.com.yichatong.camera.licensecamera.CropActivity;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.DateUtil;
import dranonex.com.yichatong.utils.FileUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.utils.Util;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.view.NoScrollScrollView;
import dranonex.com.yichatong.view.PopHelpChengxiu;
import dranonex.com.yichatong.view.TakePhotoPopWin;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.refreshview.CustomRefreshView;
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
 * OnLoadListener serves the report-number list in mAfhCrvListBah, and the OnTouchListener half is
 * registered on the remarks field mEtFh in initData.
 */
public class FindHelpWxActivity extends BaseActivity implements CustomRefreshView.OnLoadListener, View.OnTouchListener {
    /**
     * Request code for a camera result that carries a filePath extra; onActivityResult uploads
     * that file as a driving-license image.
     */
    private static final int GET_XSZ_FROM_CAMERA = 1003;
    /**
     * Request code takePhoto uses for CropActivity; the IMAGE_PATH extra of its result is uploaded
     * as the driving-license image.
     */
    public static final int XSZINT = 1;
    /**
     * Request code for MyCameraNewActivity, started from the popup's camera button when type is
     * "2"; its listPath extra becomes parts photos.
     */
    private static final int GET_PJQD_CAMERA = 1001;
    /**
     * Message codes for MyHandler: IMAGE_STR starts an upload of imageBeans, and the next two
     * carry a successful upload reply for a parts photo and for the driving license.
     */
    private static final int IMAGE_STR = 0x001;
    private static final int IMAGE_CONTENT_TWO = 0x007;
    private static final int IMAGE_CONTENT_THREE = 0x008;

    /**
     * Created in initData; the upload steps pass through it so adapter and image updates run on
     * the main thread.
     */
    private MyHandler handler;
    private FindHelpCphWxAdapter mHelpCphAdapter;

    @Bind(R.id.afh_ce_bah)
    ClearEditText mAfhCeBah;
    @Bind(R.id.afh_ce_chepaihao)
    ClearEditText mAfhCeChepaihao;
    @Bind(R.id.afh_iv_help_xiala_xlc)
    ImageView mAfhIvHelpXialaXlc;
    @Bind(R.id.afh_tv_quxiao_cph)
    TextView mAfhTvQuxiaoCph;
    @Bind(R.id.afh_tv_quxiao_bah)
    TextView mAfhTvQuxiaoBah;
    @Bind(R.id.afh_cv_cph_lx)
    LinearLayout mAfhCvCphLx;
    @Bind(R.id.afh_cv_bah_lx)
    LinearLayout mAfhCvBahLx;
    @Bind(R.id.afh_iv_xingshizheng)
    ImageView mAfhIvXingshizheng;
    @Bind(R.id.asru_tv_hz_name)
    TextView mAsruTvHzName;
    @Bind(R.id.asru_rl_hzxlc)
    LinearLayout mAsruRlHzxlc;
    @Bind(R.id.asru_tv_pname)
    TextView asru_tv_pname;
    @Bind(R.id.asru_rl_pname)
    LinearLayout asru_rl_pname;

    @Bind(R.id.asru_tv_pname_test)
    TextView asru_tv_pname_test;
    @Bind(R.id.asru_tv_vin)
    TextView asru_tv_vin;
    @Bind(R.id.hb_fh)
    HeaderBar mHbFh;
    @Bind(R.id.et_fh)
    EditText mEtFh;
    @Bind(R.id.afh_crv_list_cph)
    CustomRefreshView mAfhCrvListCph;
    @Bind(R.id.afh_crv_list_bah)
    CustomRefreshView mAfhCrvListBah;
    @Bind(R.id.fh_rv_pjqd)
    RecyclerView mFhRvPjqd;
    @Bind(R.id.fh_sure)
    TextView mFhSure;
    @Bind(R.id.afhwx_rv_ze)
    RecyclerView afhwx_rv_ze;
    @Bind(R.id.fh_cartype)
    TextView mFhCartype;
    @Bind(R.id.afh_wx_ll_jiexi)
    LinearLayout afh_wx_ll_jiexi;
    @Bind(R.id.afh_tv_wx_status)
    TextView afh_tv_wx_status;
    @Bind(R.id.afh_tv_wx_carinfo)
    TextView afh_tv_wx_carinfo;
    @Bind(R.id.afh_ll_chengxiu)
    LinearLayout mAfhLlChengxiu;
    @Bind(R.id.afh_ll_content)
    LinearLayout mAfhLlContent;
    @Bind(R.id.afh_scv)
    NoScrollScrollView mAfhScv;
    @Bind(R.id.afh_ce_quyu)
    TextView afh_ce_quyu;
    @Bind(R.id.afh_ll_quyu)
    LinearLayout afh_ll_quyu;
    @Bind(R.id.afh_keyboard_view)
    KeyboardView keyboardView;
    @Bind(R.id.afh_iv_xingshizheng_del)
    ImageView afh_iv_xingshizheng_del;

    /**
     * Records returned for the chosen report number; setData reads the entry at a given index, and
     * the picker dialog's adapter is built on this same list.
     */
    private List<CphWxBean.ResultBean.ReportNumInfoBean> mResultBeans;
    private FindHelpBahAdapter mFindHelpBahAdapter;
    /**
     * Rows of the report-number search list, shared with mFindHelpBahAdapter; parseJsonDataBah
     * clears it only when a first page arrives.
     */
    private List<BahBean.ResultBean> mBahBeen;
    /**
     * While false, text changes in mAfhCeBah hide the search list instead of searching. It is set
     * false just before a picked number is written into the field, so that write starts no new
     * search, and set back to true on the next finger-up in the field.
     */
    private boolean bahflag = true;
    private boolean cphflag = true;
    private boolean isShow;
    private boolean xlcflag = true;
    private PopHelpChengxiu mPopHelpChengxiu;
    private FindWxZeAdapter mFindWxZeAdapter;
    private List<FindWxZeBean> mFindWxZeBeans;
    private TakePhotoPopWin takePhotoPopWin;
    /**
     * Selects the image flow: "2" for parts photos, "3" for the driving license. MyHandler,
     * loadImg's reply and the popup buttons all switch on it, so it must be set before an upload
     * starts; switching on a null String throws a NullPointerException.
     */
    private String type;
    /**
     * Progress dialog shown before each upload or submit and closed by the matching reply or
     * failure handler.
     */
    private MyDialog mMyDialog;
    /**
     * Repairer identity sent with the order; both start empty and are filled from a linked record
     * in setData or from an EventMsg in getXlcInfo.
     */
    private String repairUserName = "";
    private String repairTrueName = "";
    /**
     * Set from the SelPJActivity result; partsType is only shown in asru_tv_pname, while
     * partsTypeTid is what the order sends.
     */
    private String partsType;
    private String partsTypeTid;
    /**
     * Read from the launching Intent in initView; carLicense is also sent by every later
     * getCphLxUrl call, even after another report number is picked.
     */
    private String reportNum;
    private String carLicense;
    private ShowImgAdapter showImgAdaptertwo;
    /**
     * Server URLs of finished parts-photo uploads, in the same order as localMediaListtwo; the
     * order sends these, and the picker callback uses them to skip picks that are already
     * uploaded.
     */
    private List<String> imgFileNameListtwo = new ArrayList<>();
    /**
     * Entries shown by showImgAdaptertwo and passed to the picker as its current selection; each
     * one holds an uploaded image's server URL as its path.
     */
    private List<LocalMedia> localMediaListtwo;
    private String locationRemark = "";
    /**
     * Server URL of the driving-license image. An empty value makes a tap on the license image
     * open the photo popup instead of the large-image view.
     */
    private String imgurl3;
    /**
     * Category sent as the imageType part of each upload; MyHandler sets it from type, and
     * onActivityResult sets it directly for license photos.
     */
    private String imageType;
    private FunctionConfig config = new FunctionConfig();


    /**
     * Receives the parts-photo picker result. The picker returns the whole selection, so this
     * callback uploads only the picks that are new.
     */
    private PictureConfig.OnSelectResultCallback resultCallbacktwo = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // A null result is turned into an empty list so it reaches the same error toast as an
            // empty selection.
            if (resultList == null) {
                resultList = new ArrayList<>();
            }
            if (resultList.size() != 0) {
//                注意：取.path即本地地址
                if (resultList4.size() != 0) resultList4.clear();
                resultList4.addAll(resultList5);

                mMyDialog.dialogShow();
                imageBeans.clear();
                // Only picks not already uploaded are sent, because the picker returns the whole
                // selection, earlier picks included, whose paths are their server URLs. If
                // nothing new is picked, imageBeans stays empty and loadImg only closes the dialog.
                for (int i = 0; i < resultList.size(); i++) {
                    String path = resultList.get(i).getPath();
                    if (imgFileNameListtwo.contains(path)) continue;
                    // Picks that FileUtil cannot turn into a file get a toast and are not added to
                    // resultList4, so the count the dialog waits for still matches the number of
                    // uploads.
                    File file = FileUtil.getFileFromPath(FindHelpWxActivity.this, path);
                    if (file != null) {
                        resultList4.add(path);
                        byte[] value = FileUtil.getByteFromPath(file.getPath());
                        imageBeans.add(new ImageBean(value, file.getName(), file));
                    } else {
                        SDToast.showToast("文件格式不支持或文件已损坏");
                    }
                }
                // MyHandler sets imageType from type and calls loadImg; the list passed here is
                // the same imageBeans field that loadImg reads.
                handler.obtainMessage(IMAGE_STR, imageBeans).sendToTarget();
            } else {
                SDToast.showToast("文件格式不支持或文件已损坏");
            }
        }
    };
    /**
     * Current driving-license selection, passed to the picker so it reopens with the previous pick
     * checked.
     */
    private List<LocalMedia> localMediaListthree;
    /**
     * resultList4 holds the entries the selection waits on, and resultList5 the URLs uploaded.
     */
    private List<String> resultList4 = new ArrayList<>();
    private List<String> resultList5 = new ArrayList<>();
    /**
     * Files waiting to upload. Each flow clears and refills it before sending IMAGE_STR, and
     * loadImg builds all requests from it at once when called.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * Receives the driving-license picker result. Only the first item is uploaded, and the whole
     * selection is stored for the next time the picker opens.
     */
    private PictureConfig.OnSelectResultCallback resultCallbackthree = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList == null) {
                resultList = new ArrayList<>();
            }
            if (resultList.size() != 0) {
//                注意：取.path即本地地址
                mMyDialog.dialogShow();
                String path = resultList.get(0).getPath();
                localMediaListthree.clear();
                localMediaListthree.addAll(resultList);

                File file = new File(path);
                imageBeans.clear();
                if (file != null) {
                    byte[] value = FileUtil.getByteFromPath(file.getPath());
                    imageBeans.add(new ImageBean(value, file.getName(), file));
                } else {
                    SDToast.showToast("文件格式不支持或文件已损坏");
                }
                handler.obtainMessage(IMAGE_STR, imageBeans).sendToTarget();
            } else {
                SDToast.showToast("文件格式不支持或文件已损坏");
            }
        }
    };
    /**
     * Vehicle details sent with the order; they are filled by a successful recognition or by
     * setData, and reset to empty when recognition fails.
     */
    private String recordTime = "";
    private String brandName = "";
    private String familyName = "";
    private String groupName = "";
    private String gearBox = "";
    private String engineStyle = "";
    private String displacement = "";
    private String vehicleName = "";
    private String carRemark = "";

    /**
     * Set true by a successful recognition or by a linked record that carries a license image, and
     * false when recognition fails or the record has no image.
     */
    private boolean isJxSuccess = false;
    private String imageName;
    /**
     * Both are built in definKey; while province_keyboard is null, definKey has not run yet.
     */
    private Keyboard numberKey;
    private Keyboard province_keyboard;
    /**
     * String.matches must match the whole text, so this is true only when the plate text is
     * exactly one CJK ideograph; onKey uses it to switch to the letter keyboard once a province
     * character is entered.
     */
    private String reg = "[\\u4e00-\\u9fa5]";

    /**
     * Ends the refresh indicator at once; nothing is reloaded.
     */
    @Override
    public void onRefresh() {
        mAfhCrvListBah.complete();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * pageIndex is reset to 1 on each search, and pageSize is both sent to the server and compared
     * with the page length to decide whether load-more is enabled.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private static List<PjTypeImgBean> pjTypeImgBeen;
    @Bind(R.id.afh_ll_wx)
    LinearLayout mAfhLl;

    /**
     * Handles the two buttons of takePhotoPopWin. Each closes the popup and checks the needed
     * permission first; when it is missing, the handler only requests it, so the user must tap the
     * button again after granting.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bottom_photo:
                    takePhotoPopWin.dismiss();
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Gallery: type "2" opens the multi-select parts picker; any other value
                        // is forced to "3" and opens the single-pick license picker.
                        switch (type) {
                            case "2":
                                getPhoto2();
                                break;
                            default:
                                type = "3";
                                getPhoto();
                                break;
                        }
                    } else {
                        requestPermission(2, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    break;
                case R.id.bottom_camera:
                    takePhotoPopWin.dismiss();
                    if (hasPermission(Manifest.permission.CAMERA)) {
                        // Camera: "2" starts MyCameraNewActivity with an output directory, and "3"
                        // opens the crop camera; any other type does nothing.
                        switch (type) {
                            case "2":
                                Intent intent = new Intent(FindHelpWxActivity.this, MyCameraNewActivity.class);
                                String strDir = CameraManager2.strDir;
                                File f = new File(strDir);
                                //判断文件夹是否存在,如果不存在则创建文件夹
                                if (!f.exists() && !f.isDirectory()) {
                                    f.mkdirs();
                                }
                                //7.0FileProvider
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Uri uri = FileProvider.getUriForFile(FindHelpWxActivity.this, getApplicationContext().getPackageName() + ".provider", f);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                } else {
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                                }
                                startActivityForResult(intent, GET_PJQD_CAMERA);
                                break;
                            case "3":
                                type = "3";
                                takePhoto(v);
                                break;
                        }
                    } else {
                        requestPermission(112, Manifest.permission.CAMERA);
                    }
                    break;
            }
        }
    };

    /**
     * ButterKnife.bind must run before any bound view is used. EventBus delivers a stored sticky
     * event to getXlcInfo during register, which already touches mAsruTvHzName.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_help_wx);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mHbFh.setTitle("新建外修工单");
        // Permissions are requested only while no city is stored, so location can be started.
        if (TextUtils.isEmpty(DataBase.getString("city"))) {
            getPerms();
        }
        initView();
        initData();


    }

    /**
     * Below Android 6.0 permissions are granted at install, so location starts at once. From 6.0
     * any missing permission is requested with code 112, and onRequestPermissionsResult starts
     * location once coarse location is granted.
     */
    public void getPerms() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.INTERNET,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_SETTINGS,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};
            if (!hasPermission(perms)) {
                requestPermission(112, perms);
            }
        } else {
            MyApplication.getApplication().initlocation();
        }
    }

    /**
     * Prefills the form only when the caller passes both a report number and a plate, then fetches
     * the linked records. The text is set before initListener attaches the TextWatcher, so this
     * write starts no search.
     */
    private void initView() {
        reportNum = getIntent().getStringExtra("reportNum");
        carLicense = getIntent().getStringExtra("carLicense");
        if (!TextUtils.isEmpty(reportNum) && !TextUtils.isEmpty(carLicense)) {
            mAfhCeBah.setText(reportNum);
            mAfhCeChepaihao.setText(carLicense);
            getCphLxUrl(reportNum);
        }
    }

    /**
     * Uploads each entry of imageBeans as its own multipart POST. Replies may come back in any
     * order, and each success is routed by the value type has when the reply arrives.
     */
    private void loadImg() {
        final String url = AppConfig.ImageUpload;
        // An empty list sends nothing and only closes the progress dialog.
        if (imageBeans != null && imageBeans.size() != 0) {
            for (int i = 0; i < imageBeans.size(); i++) {
                Log.e("www", imageBeans.get(i).getFileName() + "pp" + i + "=========" + imageBeans.get(i).getFile());
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), imageBeans.get(i).getFile());
                final MultipartBody multipartBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("image", imageBeans.get(i).getFileName(), requestBody)
                        .addFormDataPart("imageType", imageType)
                        .addFormDataPart("userTid", DataBase.getString("userTid"))
                        .addFormDataPart("locationRemark", locationRemark)
                        .build();
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
                Request request = new Request.Builder()
                        .url(url)
                        .post(multipartBody)
                        .build();
                Call call = client.newCall(request);
                // OkHttp runs these callbacks on a background thread, so the dialog and view work
                // is moved to the main thread.
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (e instanceof SocketTimeoutException) {
                            SDToast.showToast("请求超时,请重新上传");
                        } else if (e instanceof ConnectException) {
                            SDToast.showToast("网络连接异常");
                        } else {
                            SDToast.showToast("网络连接异常");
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
                        // The body can be read only once, so it is read here and the string is
                        // handed to the main-thread code.
                        final String data = response.body().string();
                        Log.e("qqqq", data.toString() + "0000");
                        FindHelpWxActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Gson gson = new Gson();
                                // The try covers parsing and the status switch, so a malformed
                                // body or a null status ends in the server-error toast and closes
                                // the dialog.
                                try {
                                    final FindHelpImgBean findHelpImgBean = gson.fromJson(data, FindHelpImgBean.class);
                                    switch (findHelpImgBean.getStatus()) {
                                        case "success":
                                            // No dismiss is done in either branch: for "2"
                                            // IMAGE_CONTENT_TWO closes the dialog once all waited
                                            // uploads are done, and for "3" recognition closes it.
                                            switch (type) {
                                                case "2":
                                                    LocalMedia localMedia = new LocalMedia();
                                                    localMedia.setPath(findHelpImgBean.getResult().get(0).getImageUrl());
                                                    localMedia.setType(2);
                                                    localMediaListtwo.add(localMedia);
                                                    imgFileNameListtwo.add(findHelpImgBean.getResult().get(0).getImageUrl());
                                                    handler.obtainMessage(IMAGE_CONTENT_TWO, findHelpImgBean).sendToTarget();
                                                    break;
                                                case "3":
                                                    //根据行驶证时获取解析值
                                                    afh_wx_ll_jiexi.setVisibility(View.GONE);
                                                    imgurl3 = findHelpImgBean.getResult().get(0).getImageUrl();
                                                    getJxXszUrl();
                                                    handler.obtainMessage(IMAGE_CONTENT_THREE, findHelpImgBean).sendToTarget();
                                                    break;
                                            }
                                            break;
                                        case "error":
                                        case "fail":
                                            SDToast.showToast("" + findHelpImgBean.getMessage());
                                            // This already runs on the main thread, so
                                            // runOnUiThread runs the dismiss at once.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mMyDialog.dialogDismiss();
                                                }
                                            });
                                            break;
                                        // A "return" status ends the session: user data is
                                        // cleared, the login screen opens and this form closes.
                                        case "return":
                                            mMyDialog.dialogDismiss();
                                            if (!TextUtils.isEmpty(findHelpImgBean.getMessage())) {
                                                SDToast.showToast("" + findHelpImgBean.getMessage());
                                            } else {
                                                SDToast.showToast("登录失效");
                                            }
                                            MyApplication.getApplication().clearUesrInfo();
                                            LoginActivity.start(FindHelpWxActivity.this);
                                            finish();
                                            break;
                                        default:
                                            SDToast.showToast("上传失败，请重新上传");
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mMyDialog.dialogDismiss();
                                                }
                                            });
                                            break;
                                    }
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
                        });
                    }
                });
            }
        } else {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMyDialog.dialogDismiss();
                }
            });
        }
    }

    /**
     * Asks the server to recognize the license at imgurl3 and passes the reply to parseJsonDataJx.
     * On a network failure only the dialog closes, and the result panel stays hidden as loadImg
     * left it.
     */
    private void getJxXszUrl() {
        final String url = AppConfig.ResolutionImages;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("drivingLicense", imgurl3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc", url + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {


                FindHelpWxActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMyDialog != null) mMyDialog.dialogDismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();
                Log.e("wwww", data.toString());
                parseJsonDataJx(data);
            }
        });
    }

    /**
     * Called on the OkHttp thread: Gson parses there, and all field and view changes run on the
     * main thread. Any outcome other than success clears every vehicle field and asks for a new
     * license photo.
     */
    private void parseJsonDataJx(String data) {
        final Gson gson = new Gson();
        try {
            final JxXszBean jxXszBean = gson.fromJson(data, JxXszBean.class);
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The server message is shown whatever the status is.
                    SDToast.showToast(jxXszBean.getMessage());
                    switch (jxXszBean.getStatus()) {
                        case "success":
                            isJxSuccess = true;
                            vin = jxXszBean.getResult().getVin();
                            recordTime = jxXszBean.getResult().getRecordTime();
                            brandName = jxXszBean.getResult().getBrandName();
                            familyName = jxXszBean.getResult().getFamilyName();
                            groupName = jxXszBean.getResult().getGroupName();
                            gearBox = jxXszBean.getResult().getGearBox();
                            engineStyle = jxXszBean.getResult().getEngineStyle();
                            displacement = jxXszBean.getResult().getDisplacement();
                            vehicleName = jxXszBean.getResult().getVehicleName();
                            carRemark = jxXszBean.getResult().getCarRemark();

                            afh_tv_wx_status.setText("识别结果");
                            afh_tv_wx_status.setTextColor(getResources().getColor(R.color.login_button));
                            // The summary joins four parts with single spaces; values "X", "Y",
                            // "1.6L" and "AT" give "X Y 1.6L AT", and a null part prints as
                            // "null".
                            afh_tv_wx_carinfo.setText("" + vehicleName + " " + groupName + " " + displacement + " " + gearBox);
                            asru_tv_vin.setText("" + vin);
                            break;
                        // "fail" and any other status do the same reset.
                        case "fail":
                            isJxSuccess = false;
                            afh_tv_wx_status.setText("解析失败");
                            afh_tv_wx_status.setTextColor(getResources().getColor(R.color.red));
                            afh_tv_wx_carinfo.setText("请重新上传行驶证");
                            vin = "";
                            recordTime = "";
                            brandName = "";
                            familyName = "";
                            groupName = "";
                            gearBox = "";
                            engineStyle = "";
                            displacement = "";
                            vehicleName = "";
                            carRemark = "";
                            break;
                        default:
                            isJxSuccess = false;
                            afh_tv_wx_status.setText("解析失败");
                            afh_tv_wx_status.setTextColor(getResources().getColor(R.color.red));
                            afh_tv_wx_carinfo.setText("请重新上传行驶证");
                            vin = "";
                            recordTime = "";
                            brandName = "";
                            familyName = "";
                            groupName = "";
                            gearBox = "";
                            engineStyle = "";
                            displacement = "";
                            vehicleName = "";
                            carRemark = "";
                            break;
                    }
                    // The panel is shown in every branch, and the dialog left open by loadImg for
                    // a license upload is closed here.
                    afh_wx_ll_jiexi.setVisibility(View.VISIBLE);
                    if (mMyDialog != null) mMyDialog.dialogDismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isJxSuccess = false;
                    afh_tv_wx_status.setText("解析失败");
                    afh_tv_wx_status.setTextColor(getResources().getColor(R.color.red));
                    afh_tv_wx_carinfo.setText("请重新上传行驶证");
                    afh_wx_ll_jiexi.setVisibility(View.VISIBLE);

                    vin = "";
                    recordTime = "";
                    brandName = "";
                    familyName = "";
                    groupName = "";
                    gearBox = "";
                    engineStyle = "";
                    displacement = "";
                    vehicleName = "";
                    carRemark = "";

                    if (mMyDialog != null) mMyDialog.dialogDismiss();
                }
            });
        }
    }

    /**
     * Builds lists, adapters, the dialog, handler and popup, then the listeners. It must finish
     * before any upload, since MyHandler and mMyDialog are created here.
     */
    private void initData() {
        mEtFh.setOnTouchListener(this);
        mResultBeans = new ArrayList<>();
        mBahBeen = new ArrayList<>();
        mFindHelpBahAdapter = new FindHelpBahAdapter(this, mBahBeen);
        mAfhCrvListBah.setOnLoadListener(this);
        mAfhCrvListBah.setRefreshing(false);
        mAfhCrvListBah.setRefreshEnable(false);
        // Pull-to-refresh is allowed only while the first row's top is at or below the list's top
        // edge, so pulling in mid-list scrolls; an empty list counts as top 0.
        mAfhCrvListBah.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int topPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                if (topPosition < 0) {
                    mAfhCrvListBah.setRefreshEnable(false);
                } else {
                    mAfhCrvListBah.setRefreshEnable(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mAfhCrvListBah.setAdapter(mFindHelpBahAdapter);

        mMyDialog = new MyDialog(this);
        handler = new MyHandler(this);
        takePhotoPopWin = new TakePhotoPopWin(this, onClickListener);
        mFindWxZeBeans = new ArrayList<>();
        // The ids are sent as the responsibility flag and are not in display order ("5" is listed
        // before "4"), so code must read getId rather than rely on positions.
        mFindWxZeBeans.add(new FindWxZeBean("1", "全责"));
        mFindWxZeBeans.add(new FindWxZeBean("2", "主要责任"));
        mFindWxZeBeans.add(new FindWxZeBean("3", "次要责任"));
        mFindWxZeBeans.add(new FindWxZeBean("5", "无责"));
        mFindWxZeBeans.add(new FindWxZeBean("4", "同等责任"));
        mFindWxZeAdapter = new FindWxZeAdapter(this, mFindWxZeBeans);
        // Three columns lay the five options out as a row of three and a row of two.
        afhwx_rv_ze.setLayoutManager(new GridLayoutManager(this, 3));
        afhwx_rv_ze.setAdapter(mFindWxZeAdapter);
        localMediaListtwo = new ArrayList<>();
        localMediaListthree = new ArrayList<>();
        initImageRecyclertwo();

        initListener();
    }

    /**
     * 拍照
     */
    public void takePhoto(View view) {
        // Opens the crop camera with a 4:3 frame that spans the screen's narrow side. The photo is
        // saved under CameraCardCrop, named by the current milliseconds, and comes back through
        // XSZINT.
        Intent intent = new Intent(this, CropActivity.class);
        //配置参数
        int widthRatio = 4;   // 宽度比
        int heightRatio = 3;
        float widthLargePercent = 1.0f;  // 高度占屏幕窄边比例
        // An alpha of 0x2f out of 0xff gives black at about 18% opacity.
        int maskColor = 0x2f000000; //遮罩颜色
        int topOffset = 0;   // 中线偏移
        int cornerColor = 0xff00ff00;  // 框角颜色
        int textColor = 0xffffffff;  // 提示文字颜色
        String hintText = "请将方框对准行驶证拍照";
        String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/" + System.currentTimeMillis() + ".jpg";  // 图片保存路径

        //传入参数
        intent.putExtra("ratio_width", widthRatio);
        intent.putExtra("ratio_height", heightRatio);
        intent.putExtra("percent_large", widthLargePercent);
        intent.putExtra("mask_color", maskColor);
        intent.putExtra("top_offset", topOffset);
        intent.putExtra("rect_corner_color", cornerColor);
        intent.putExtra("text_color", textColor);
        intent.putExtra("hint_text", hintText);
        intent.putExtra("IMAGE_PATH", imagePath);
        //开始跳转
        startActivityForResult(intent, XSZINT);
    }

    /**
     * 待修配件照片
     */
    private void initImageRecyclertwo() {
        // The adapter allows 100 images, the same limit getPhoto2 gives the picker.
        showImgAdaptertwo = new ShowImgAdapter(this, localMediaListtwo, true);
        showImgAdaptertwo.setType(1);
        showImgAdaptertwo.setMaxImageNumber(100);
        /*GridLayoutManager（）主要用于网格布局
         * 参数：第二个参数表示每行的个数
         * */
        mFhRvPjqd.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter is attached in a posted runnable, so the grid stays empty until the main
        // thread runs it after onCreate.
        mFhRvPjqd.post(new Runnable() {
            @Override
            public void run() {
                mFhRvPjqd.setAdapter(showImgAdaptertwo);
            }
        });
        showImgAdaptertwo.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(int position) {
                // Tapping the add tile closes the plate keyboard, sets type to "2" and reopens the
                // picker with the current selection.
                keyboardView.setVisibility(View.GONE);
                isShow = false;
                type = "2";
                getPhoto2();
            }
        });
        showImgAdaptertwo.setOnImgItemClickListener(new ShowImgAdapter.OnImgItemClickListener() {
            @Override
            public void onImgClick(int position) {
                keyboardView.setVisibility(View.GONE);
                isShow = false;
                type = "2";
                // Previews the shown photos; their paths are server URLs, so the preview loads
                // them from the network.
                Intent openImgPreview = new Intent();
                openImgPreview.putExtra("previewList", (Serializable) localMediaListtwo);
                openImgPreview.putExtra("previewSelectList", (Serializable) localMediaListtwo);
                openImgPreview.putExtra("position", position);
                openImgPreview.putExtra("bottom_preview", true);
                openImgPreview.putExtra("function_config", config);
                openImgPreview.putExtra("hide_bottom", true);
                openImgPreview.putExtra("save_image", true);
                openImgPreview.setClass(FindHelpWxActivity.this, PicturePreviewActivity.class);
                startActivity(openImgPreview);
            }
        });
        // Deleting removes the tile, and also removes the same index from the three parallel lists
        // when an uploaded URL exists there. Example: with 3 uploaded and none pending, deleting
        // index 1 leaves 2 entries in each list, so the dialog count stays balanced.
        showImgAdaptertwo.setOnItemImgDeletListener(new ShowImgAdapter.OnItemImgDeletListener() {
            @Override
            public void onDeleteImg(int position) {
                mMyDialog.dialogShow();
                localMediaListtwo.remove(position);
                showImgAdaptertwo.notifyItemRemoved(position);
                // Rebinds the tiles after the removed one so their click and delete positions
                // match the shorter list.
                showImgAdaptertwo.notifyItemRangeChanged(position, localMediaListtwo.size());

                if (imgFileNameListtwo.size() - 1 >= position) {
                    imgFileNameListtwo.remove(position);
                    resultList5.remove(position);
                    resultList4.remove(position);
                }
                mMyDialog.dialogDismiss();
            }
        });
    }

    /**
     * 行驶证照片上传
     */
    private void getPhoto() {
        // The license picker allows one image with compression off and starts with
        // localMediaListthree checked; PictureConfig.init replaces the shared picker settings on
        // every call.
        FunctionConfig functionConfig = new FunctionConfig();
        functionConfig.setImageSpanCount(4);
        functionConfig.setType(1);
        functionConfig.setSelectMode(1);
        functionConfig.setMaxSelectNum(1);//图片的最大选择数量，小于等于0时，不限制最大数
        functionConfig.setShowCamera(true);
        functionConfig.setEnablePreview(true);
        functionConfig.setEnableCrop(false);
        functionConfig.setSelectMedia(localMediaListthree);
        functionConfig.setCompress(false);
        functionConfig.setCompressFlag(2);//1、系统自带或第三方（微信等）2、LuBan鲁班压缩算法
        functionConfig.setCompressQuality(30);//图片最终呈现质量0-100
        functionConfig.setCheckedBoxDrawable(R.drawable.selector_choose);
        functionConfig.setThemeStyle(ContextCompat.getColor(this, R.color.colorPrimary)); // 设置主题颜色
        PictureConfig.init(functionConfig);
        PictureConfig.getPictureConfig().openPhoto(this, resultCallbackthree);
    }

    /**
     * 配件清单上传
     */
    private void getPhoto2() {
        // The parts picker allows up to 100 images, compresses them at quality 30, and starts with
        // the uploaded photos checked so the callback can tell new picks apart.
        FunctionConfig functionConfig = new FunctionConfig();
        functionConfig.setImageSpanCount(4);
        functionConfig.setType(1);
        functionConfig.setSelectMode(1);
        functionConfig.setMaxSelectNum(100);//图片的最大选择数量，小于等于0时，不限制最大数
        functionConfig.setShowCamera(true);
        functionConfig.setEnablePreview(true);
        functionConfig.setEnableCrop(false);
        functionConfig.setSelectMedia(localMediaListtwo);
        functionConfig.setCompress(true);
        functionConfig.setCompressFlag(2);//1、系统自带或第三方（微信等）2、LuBan鲁班压缩算法
        functionConfig.setCompressQuality(30);//图片最终呈现质量0-100
        functionConfig.setCheckedBoxDrawable(R.drawable.selector_choose);
        functionConfig.setThemeStyle(ContextCompat.getColor(this, R.color.colorPrimary)); // 设置主题颜色
        PictureConfig.init(functionConfig);
        PictureConfig.getPictureConfig().openPhoto(this, resultCallbacktwo);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        mHbFh.setOnLeftBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                finish();
            }
        });
        mFindWxZeAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int postion, View view) {
                // Unchecking every option before checking the tapped one keeps at most one
                // responsibility selected.
                for (int i = 0; i < mFindWxZeBeans.size(); i++) {
                    mFindWxZeBeans.get(i).setIscheck(false);
                }
                mFindWxZeBeans.get(postion).setIscheck(true);
                mFindWxZeAdapter.notifyDataSetChanged();
            }
        });
        // These touches close the plate keyboard and return false, so the touched view still
        // handles the event.
        mAfhLlContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardView.setVisibility(View.GONE);
                isShow = false;
                return false;
            }
        });
        asru_tv_vin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardView.setVisibility(View.GONE);
                isShow = false;
                return false;
            }
        });
        // On finger-up the system keyboard is hidden and turned off for the plate field, and the
        // custom keyboard is shown. Both branches call definKey, which rebuilds the layouts, so
        // the keyboard always opens on the province layout.
        mAfhCeChepaihao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        cphflag = true;
                        isShow = true;
                        if (province_keyboard == null) {
                            definKey();
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            hideSoftInputMethod();
                            showKeyboard();
                            isShow = true;
                        } else {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            definKey();
                            hideSoftInputMethod();
                            showKeyboard();
                            isShow = true;
                        }
                        break;
                }
                return false;
            }
        });
        // Restores full window opacity after darkenBackground(0.5f) dimmed it, and makes the
        // submit button clickable again.
        takePhotoPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
                mFhSure.setClickable(true);
            }
        });
        // Touching the report field closes the plate keyboard, and lifting the finger re-enables
        // searching after a pick turned bahflag off.
        mAfhCeBah.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardView.setVisibility(View.GONE);
                isShow = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        bahflag = true;
                        break;
                }
                return false;
            }
        });
        mAfhCeBah.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit searches again from page 1 with the trimmed text; empty text or
                // searching turned off only hides the list.
                if (bahflag) {
                    if (!TextUtils.isEmpty(mAfhCeBah.getText().toString().trim())) {
                        pageIndex = 1;
                        getContentBah(mAfhCeBah.getText().toString().trim());
                    } else {
                        clearData();
                    }
                } else {
                    clearData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mFindHelpBahAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int postion, View view) {
                // bahflag is turned off before setText, so the watcher only hides the list instead
                // of searching for the picked number; the linked records are then fetched
                // directly.
                bahflag = false;
                mAfhCeBah.setText(mBahBeen.get(postion).getReportNum());
                mAfhCeBah.setSelection(mBahBeen.get(postion).getReportNum().length());
                mAfhCvBahLx.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mAfhCeBah.getText().toString().trim())) {
                    getCphLxUrl(mAfhCeBah.getText().toString().trim());
                }
            }
        });
        // View.OnScrollChangeListener exists from Android 6.0, so on older releases scrolling does
        // not close the plate keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mAfhScv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    keyboardView.setVisibility(View.GONE);
                    isShow = false;
                }
            });
        }
    }

    /**
     * Posts the report number with the plate from the launching Intent. JSONObject.put with a null
     * value removes the key, so without that extra no carLicense is sent. A network failure is
     * ignored.
     */
    private void getCphLxUrl(String reportNum) {
        final String url = AppConfig.GetLinKageDetail;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reportNum", reportNum);
            jsonObject.put("carLicense", carLicense);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc", url);
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();
                Log.e("wwww", data.toString());
                parseJsonDataCph(data);
            }
        });
    }

    /**
     * On success, exactly one record fills the form directly, two or more open the picker dialog,
     * and none leaves the form unchanged. Any other status or a parse error also leaves the form
     * as it was.
     */
    private void parseJsonDataCph(String data) {
        final Gson gson = new Gson();
        try {
            final CphWxBean cphWxBean = gson.fromJson(data, CphWxBean.class);
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (cphWxBean.getStatus().equals("success")) {
                        mResultBeans.clear();
                        List<CphWxBean.ResultBean.ReportNumInfoBean> reportNumInfo = cphWxBean.getResult().getReportNumInfo();

                        if (reportNumInfo != null && reportNumInfo.size() != 0) {
                            mResultBeans.addAll(reportNumInfo);

                            if (mResultBeans != null && mResultBeans.size() == 1) {
                                setData(0);
                            } else {
                                showDialogGgTk();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies one record into the order fields and the views. The repairer label shows the true
     * name, or the user name when the true name is empty.
     */
    private void setData(int position) {
        afh_ce_quyu.setText(mResultBeans.get(position).getCity());
        mAfhCeChepaihao.setText(mResultBeans.get(position).getCarLicense());
        repairTrueName = mResultBeans.get(position).getRepairTrueName();
        repairUserName = mResultBeans.get(position).getRepairUserName();
        vin = mResultBeans.get(position).getVin();
        recordTime = mResultBeans.get(position).getRecordTime();
        brandName = mResultBeans.get(position).getBrandName();
        familyName = mResultBeans.get(position).getFamilyName();
        groupName = mResultBeans.get(position).getGroupName();
        gearBox = mResultBeans.get(position).getGearBox();
        engineStyle = mResultBeans.get(position).getEngineStyle();
        displacement = mResultBeans.get(position).getDisplacement();
        vehicleName = mResultBeans.get(position).getVehicleName();
        carRemark = mResultBeans.get(position).getCarRemark();
        afh_tv_wx_status.setText("识别结果");
        afh_tv_wx_status.setTextColor(getResources().getColor(R.color.login_button));
        afh_tv_wx_carinfo.setText("" + vehicleName + " " + groupName + " " + displacement + " " + gearBox);
        asru_tv_vin.setText("" + vin);

        mAsruTvHzName.setText(TextUtils.isEmpty(mResultBeans.get(position).getRepairTrueName()) ?
                mResultBeans.get(position).getRepairUserName() : mResultBeans.get(position).getRepairTrueName());

        // A record with a license image marks recognition valid and loads the image with both
        // caches skipped, so a new image at the same URL is fetched again; without one the default
        // picture is shown and the result panel and delete icon are hidden.
        if (!TextUtils.isEmpty(mResultBeans.get(position).getDrivingLicense())) {
            //解析值是否有效
            isJxSuccess = true;
            imgurl3 = mResultBeans.get(position).getDrivingLicense();
            mAfhIvXingshizheng.destroyDrawingCache();
            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.icon_img_error);
            Glide.with(this).load(mResultBeans.get(position).getDrivingLicense()).apply(requestOptions).into(mAfhIvXingshizheng);
            afh_wx_ll_jiexi.setVisibility(View.VISIBLE);
            afh_iv_xingshizheng_del.setVisibility(View.VISIBLE);
        } else {
            //无解析值
            isJxSuccess = false;
            imgurl3 = "";
            mAfhIvXingshizheng.setImageResource(R.drawable.xingshizhengdef);
            afh_wx_ll_jiexi.setVisibility(View.GONE);
            afh_iv_xingshizheng_del.setVisibility(View.GONE);
        }
    }

    /**
     * 多条记录时弹窗选择
     */
    private void showDialogGgTk() {
        // The inflated layout is set on the window after show(), replacing the builder's empty
        // content. Picking a row fills the form and closes the dialog; closing it without a pick
        // leaves the form unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.item_cph_list, null);
        RecyclerView icl_cph_rv = (RecyclerView) view.findViewById(R.id.icl_cph_rv);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        mHelpCphAdapter = new FindHelpCphWxAdapter(this, mResultBeans);
        icl_cph_rv.setLayoutManager(new LinearLayoutManager(this));
        icl_cph_rv.setAdapter(mHelpCphAdapter);
        mHelpCphAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int postion, View view) {
                setData(postion);
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取报案联调
     */
    private void getContentBah(String trim) {
        final String url = AppConfig.GetLinKage;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reportNum", trim);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc", url);
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();
                Log.e("wwww", data.toString());
                parseJsonDataBah(data);
            }

        });
    }

    /**
     * Page 1 replaces the rows, and a non-empty page shows the list. Load-more is enabled only for
     * a full page: with pageSize 10, 10 rows enable it and 7 disable it. An empty first page hides
     * the list.
     */
    private void parseJsonDataBah(String data) {
        final Gson gson = new Gson();
        try {
            final BahBean bahBean = gson.fromJson(data, BahBean.class);
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bahBean.getStatus().equals("success")) {
                        if (pageIndex == 1) {
                            mBahBeen.clear();
                        }
                        List<BahBean.ResultBean> result = bahBean.getResult();

                        if (result != null && result.size() != 0) {
                            mAfhCvBahLx.setVisibility(View.VISIBLE);
                            mBahBeen.addAll(result);
                            mFindHelpBahAdapter.notifyDataSetChanged();

                            if (result.size() >= pageSize) {
                                mAfhCrvListBah.setLoadMoreEnable(true);
                            } else {
                                mAfhCrvListBah.setLoadMoreEnable(false);
                            }
                        } else {
                            if (pageIndex == 1) {
                                mAfhCvBahLx.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation dialog showing the vehicle summary and the VIN currently typed; confirm closes
     * it and submits, and cancel only closes it. Clearing FLAG_ALT_FOCUSABLE_IM lets the soft
     * keyboard appear for inputs in the inflated layout.
     */
    public void alert_edit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dd_tj_xunjia_wx, null);
        TextView dd_tv_message_cb_carinfo = (TextView) view.findViewById(R.id.dd_tv_message_cb_carinfo);
        TextView dd_tv_message_vin = (TextView) view.findViewById(R.id.dd_tv_message_vin);
        TextView dd_input_tv_quxiao = (TextView) view.findViewById(R.id.dd_input_tv_quxiao);
        TextView dd_input_tv_confirm = (TextView) view.findViewById(R.id.dd_input_tv_confirm);
        dd_tv_message_cb_carinfo.setText("" + vehicleName + " " + groupName + " " + displacement + " " + gearBox);
        dd_tv_message_vin.setText(asru_tv_vin.getText().toString().trim());
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dd_input_tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                getUrlTjXj();
                //添加工单
            }
        });
        dd_input_tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

    }

    /**
     * The selection listener keeps at most one option checked, so zerenFalg becomes that option's
     * id, or stays empty when none is checked.
     */
    private void getUrlTjXj() {
        mMyDialog.dialogShow();
        String zerenFalg = "";
        for (FindWxZeBean findWxZeBean : mFindWxZeBeans) {
            if (findWxZeBean.isIscheck()) {
                zerenFalg = findWxZeBean.getId();
            }
        }
        // Only finished uploads from imgFileNameListtwo go into the order; photos still uploading
        // are not included.
        List<TjWxGdBean.PartsMatterImagesListBean> partsMatterImagesList = new ArrayList<>();
        for (int i = 0; i < imgFileNameListtwo.size(); i++) {
            partsMatterImagesList.add(new TjWxGdBean.PartsMatterImagesListBean(imgFileNameListtwo.get(i)));
        }
        // vin is the stored value from recognition or the linked record, while the next argument
        // is the text currently shown in asru_tv_vin.
        TjWxGdBean tjWxGdBean = new TjWxGdBean(
                afh_ce_quyu.getText().toString(),
                mAfhCeBah.getText().toString().trim(),
                mAfhCeChepaihao.getText().toString().trim(),
                repairUserName, repairTrueName,
                zerenFalg,
                "2",
                asru_tv_pname.getText().toString().trim(),
                partsTypeTid,
                imgurl3,
                mEtFh.getText().toString().trim(),
                vin,
                asru_tv_vin.getText().toString().trim(),
                brandName, recordTime,
                familyName, carRemark,
                groupName, gearBox, engineStyle, displacement, vehicleName,
                DataBase.getString("userTid"),
                DataBase.getString("userToken"),
                "Android" + AppUtils.getVersionName(this),
                partsMatterImagesList

        );
        Gson gson = new Gson();
        String data = gson.toJson(tjWxGdBean);
        String url = AppConfig.AddOutRepair;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // FormBody.create is RequestBody's static create reached through a subclass, so the body
        // is plain JSON and not form-encoded.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            // Runs on OkHttp's thread; timeouts and connection errors get a toast, and any other
            // IOException only closes the dialog.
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
                final String data = response.body().string();
                Log.e("wwww", data.toString());
                parseJsonDataSave(data);
            }
        });
    }

    /**
     * 提交工单结果
     */
    private void parseJsonDataSave(String data) {
        // Success sets result code 101 for the caller and closes the form; "return" clears the
        // session and opens login; every other status only shows the server message. The dialog is
        // closed after each branch.
        final Gson gson = new Gson();
        try {
            final FindHelpSuccessBean findHelpSuccessBean = gson.fromJson(data, FindHelpSuccessBean.class);
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (findHelpSuccessBean.getStatus()) {
                        case "success":
                            SDToast.showToast(findHelpSuccessBean.getMessage());
                            FindHelpWxActivity.this.setResult(101);
                            finish();

                            break;
                        case "error":
                        case "fail":
                            SDToast.showToast("" + findHelpSuccessBean.getMessage());
                            break;
                        case "return":
                            if (!TextUtils.isEmpty(findHelpSuccessBean.getMessage())) {
                                SDToast.showToast("" + findHelpSuccessBean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(FindHelpWxActivity.this);
                            finish();
                            break;
                        default:
                            SDToast.showToast("" + findHelpSuccessBean.getMessage());
                            break;
                    }
                    mMyDialog.dialogDismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDToast.showToast("服务器异常");
                    mMyDialog.dialogDismiss();
                }
            });
        }
    }

    /**
     * The stored VIN sent with the order, filled by recognition or setData and cleared when
     * recognition fails.
     */
    private String vin = "";

    /**
     * Sticky, so a "help_report" event posted before this activity registers is still delivered on
     * register. msg2 fills the true name and msg3 the user name, and an empty value clears the
     * field; the label shows the true name even when it is empty.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getXlcInfo(EventMsg event) {
        if (!TextUtils.isEmpty(event.getMsg())) {
            if (event.getMsg().equals("help_report")) {
                if (!TextUtils.isEmpty(event.getMsg2())) {
                    repairTrueName = event.getMsg2();
                } else {
                    repairTrueName = "";
                }
                if (!TextUtils.isEmpty(event.getMsg3())) {
                    repairUserName = event.getMsg3();
                } else {
                    repairUserName = "";
                }
                mAsruTvHzName.setText(repairTrueName);
            }
        }
    }

    @OnClick({2131296383, 2131296834, 2131296725, 2131296353, 2131296474, 2131296369, 2131296470, 2131296379,
            2131296373, 2131296374, 2131296727, 2131296694, 2131296361, 2131296391, 2131296364, 2131296363, 2131296392,
            2131296366, 2131296390, 2131296375, 2131296380, 2131296728, 2131296386, 2131296477, 2131296471})
    public void onViewClicked(View view) {
        keyboardView.setVisibility(View.GONE);
        isShow = false;
        // The arrow, the repairer name and its row all open the same repairer popup after hiding
        // the system keyboard and dimming the window.
        switch (view.getId()) {
            case R.id.afh_iv_help_xiala_xlc:
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                hideSoftInputMethod();
                darkenBackground(0.5f);
                mPopHelpChengxiu = new PopHelpChengxiu(this, "已注册","2");
                mPopHelpChengxiu.showAtLocation((View) findViewById(R.id.afh_ll_wx), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.afh_tv_quxiao_bah:
                clearData();
                break;
            // With an uploaded license the large-image view opens; otherwise type is set to "3"
            // first, so the popup buttons choose the license flow.
            case R.id.afh_iv_xingshizheng:
                inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                hideSoftInputMethod();
                type = "3";
                if (!TextUtils.isEmpty(imgurl3)) {
                    Intent intent = new Intent(this, ProDetailImgLargeActivity.class);
                    intent.putExtra("filename", imgurl3);
                    startActivity(intent);
                } else {
                    darkenBackground(0.5f);
                    takePhotoPopWin.showAtLocation((View) findViewById(R.id.afh_ll_wx), Gravity.BOTTOM, 0, 0);
                }

                break;
            // Clears only the image and its URL; the vehicle fields and isJxSuccess keep their
            // values.
            case R.id.afh_iv_xingshizheng_del:
                type = "3";
                imgurl3 = "";
                mAfhIvXingshizheng.setImageResource(R.drawable.xingshizhengdef);
                afh_iv_xingshizheng_del.setVisibility(View.GONE);
                break;
            case R.id.asru_tv_hz_name:
                inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                hideSoftInputMethod();
                darkenBackground(0.5f);
                mPopHelpChengxiu = new PopHelpChengxiu(this, "已注册","2");
                mPopHelpChengxiu.showAtLocation((View) findViewById(R.id.afh_ll_wx), Gravity.BOTTOM, 0, 0);
                break;
            // Checks run in order, and the first failure shows its toast and stops: region, report
            // number, plate with a valid format, a 17-character VIN, repairer, one responsibility,
            // a part, then at least one uploaded parts photo.
            case R.id.fh_sure:
                if (TextUtils.isEmpty(afh_ce_quyu.getText().toString().trim())) {
                    SDToast.showToast("请选择区域");
                    return;
                }
                if (TextUtils.isEmpty(mAfhCeBah.getText().toString().trim())) {
                    SDToast.showToast("请输入报案号");
                    return;
                }
                if (TextUtils.isEmpty(mAfhCeChepaihao.getText().toString().trim())) {
                    SDToast.showToast("请输入车牌号");
                    return;
                }
                if (!TextUtils.isEmpty(mAfhCeChepaihao.getText().toString().trim())) {
                    if (!DateUtil.isCarnumberNO(mAfhCeChepaihao.getText().toString())) {
                        SDToast.showToast("请输入正确的车牌号");
                        return;
                    }
                }

                if (TextUtils.isEmpty(asru_tv_vin.getText().toString().trim())) {
                    SDToast.showToast("请填写VIN");
                    return;
                }

                // The trimmed text must be exactly 17 characters, so both a 16- and an
                // 18-character VIN are refused.
                if (asru_tv_vin.getText().toString().trim().length() != 17) {
                    SDToast.showToast("请输入正确的VIN号");
                    return;
                }

                if (TextUtils.isEmpty(mAsruTvHzName.getText().toString().trim())) {
                    SDToast.showToast("请选择修理厂信息");
                    return;
                }
                boolean ischeck = false;
                for (FindWxZeBean findWxZeBean : mFindWxZeBeans) {
                    if (findWxZeBean.isIscheck()) {
                        ischeck = true;
                        break;
                    }
                }
                if (!ischeck) {
                    SDToast.showToast("请选择责任信息");
                    return;
                }
                if (TextUtils.isEmpty(asru_tv_pname.getText().toString().trim())) {
                    SDToast.showToast("请选择配件");
                    return;
                }
                // imgFileNameListtwo holds only finished uploads, so photos still uploading do not
                // satisfy this check.
                if (imgFileNameListtwo == null || imgFileNameListtwo.size() == 0) {
                    SDToast.showToast("请上传待修配件照片");
                    return;
                }
                //弹窗确认后提交工单
                alert_edit();
                break;
            // The city list reports back with result code 1002, which onActivityResult checks
            // together with request code 1002.
            case R.id.afh_ll_quyu:
                Intent intent = new Intent(this, CityListActivity.class);
                intent.putExtra("userTypeSort", "4");
                startActivityForResult(intent, 1002);
                break;
            case R.id.asru_rl_hzxlc:
                inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                hideSoftInputMethod();
                darkenBackground(0.5f);
                mPopHelpChengxiu = new PopHelpChengxiu(this, "已注册","2");
                mPopHelpChengxiu.showAtLocation((View) findViewById(R.id.afh_ll_wx), Gravity.BOTTOM, 0, 0);
                break;
            // SelPJActivity reports back with result code 1007, which onActivityResult checks
            // together with request code 1006.
            case R.id.asru_tv_pname_test:
            case R.id.asru_rl_pname:
                Intent intent1 = new Intent(this, SelPJActivity.class);
                startActivityForResult(intent1, 1006);
                break;
        }
    }

    /**
     * Only hides the search list; its rows stay in mBahBeen until the next first page replaces
     * them.
     */
    private void clearData() {
        mAfhCvBahLx.setVisibility(View.GONE);
    }

    /**
     * Stops the system keyboard from opening for the plate field. Through reflection it calls
     * setShowSoftInputOnFocus(false) from API 16, or setSoftInputShownOnFocus on API 14 and 15;
     * getMethod can find the method on releases where it exists but is not in the SDK. Below API
     * 14, or when the method is missing, the input type is set to TYPE_NULL.
     */
    public void hideSoftInputMethod() {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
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
            mAfhCeChepaihao.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mAfhCeChepaihao, false);
            } catch (NoSuchMethodException e) {
                mAfhCeChepaihao.setInputType(InputType.TYPE_NULL);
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

    /**
     * INVISIBLE keeps the keyboard's space in the layout, unlike the GONE used elsewhere in this
     * class.
     */
    public void hideKeyboard() {

        if (keyboardView.getVisibility() == View.VISIBLE)
            keyboardView.setVisibility(View.INVISIBLE);
    }

    public void showKeyboard() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE)
            keyboardView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the view's real visibility, unlike the isShow field, which only records what the
     * listeners last set.
     */
    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * true shows the letters-and-digits layout, false the province layout.
     */
    public void changeKeyboard(boolean change) {
        keyboardView.setClickable(false);
        if (change) {
            keyboardView.setKeyboard(numberKey);
        } else {
            keyboardView.setKeyboard(province_keyboard);
        }
        keyboardView.setClickable(true);
    }


    /**
     * Builds both layouts anew on every call and starts on the province layout, with key previews
     * off; the listener below writes straight into mAfhCeChepaihao.
     */
    public void definKey() {
        numberKey = new Keyboard(this, R.xml.number_or_letters2);
        province_keyboard = new Keyboard(this, R.xml.province_abbreviation);
        keyboardView.setKeyboard(province_keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {

            @Override
            public void swipeUp() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable editable = mAfhCeChepaihao.getText();
                int start = mAfhCeChepaihao.getSelectionStart();

                // Shift switches to the letters-and-digits layout without typing anything.
                if (primaryCode == Keyboard.KEYCODE_SHIFT) {   // 切换到字母键盘

                    changeKeyboard(true);

                } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {  // 回退

                    // Backspace deletes the character before the cursor. Example: with one
                    // province character and the cursor after it, the layout switches to letters,
                    // the character is deleted, and the now empty field switches back to the
                    // province layout.
                    if (editable != null && editable.length() > 0) {
                        if (editable.length() == 1) {
                            changeKeyboard(true);
                        }
                        if (start > 0) {
                            editable.delete(start - 1, start);
                        }
                        if (TextUtils.isEmpty(mAfhCeChepaihao.getText().toString().trim())) {
                            changeKeyboard(false);
                        }
                    }
                } else if (primaryCode == -8) {
                    mAfhCeChepaihao.setText("其他");
                    mAfhCeChepaihao.setSelection(mAfhCeChepaihao.getText().toString().trim().length());
                } else if (primaryCode == -7) {
                    keyboardView.setVisibility(View.GONE);
                } else {
                    // Other codes are inserted at the cursor. If the field now holds only one CJK
                    // character, for example right after the first province pick, the letters
                    // layout is shown.
                    editable.insert(start, Character.toString((char) primaryCode));
                    if (mAfhCeChepaihao.getText().toString().matches(reg)) {  // 如果省份已选择，切换到字母、数字键盘
                        changeKeyboard(true);
                    }
                }
            }
        });
    }

    /**
     * Runs the upload steps on the main thread and returns early when the activity reference has
     * been cleared.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        private WeakReference<Activity> reference;

        private MyHandler(Activity activity) {
            this.reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (reference.get() == null) {
                return;
            }
            switch (msg.what) {
                case IMAGE_STR:
                    List<ImageBean> imagesList = (List<ImageBean>) msg.obj;
                    // Any other type leaves imageType as it was; the upload then reads the
                    // imageBeans field directly, which is the same list as imagesList.
                    switch (type) {
                        case "2":
                            //配件清单上传
                            imageType = "OutRepair";
                            break;
                        case "3":
                            imageType = "DrivingLicense";
                            break;
                    }
                    Log.e("wwwww", "========" + imageType);
                    loadImg();
                    break;
                case IMAGE_CONTENT_TWO:
                    FindHelpImgBean findHelpImgBean = (FindHelpImgBean) msg.obj;
                    String imageUrl = findHelpImgBean.getResult().get(0).getImageUrl();
                    resultList5.add(imageUrl);
                    // Past 8 tiles only the last insert and the last three positions are
                    // refreshed. Example: with 10 entries it calls notifyItemInserted(9) and
                    // notifyItemRangeChanged(7, 10); with 8 or fewer the whole grid is redrawn.
                    if (localMediaListtwo.size() > 8) {
                        showImgAdaptertwo.notifyItemInserted(localMediaListtwo.size() - 1);
                        showImgAdaptertwo.notifyItemRangeChanged(localMediaListtwo.size() - 3, localMediaListtwo.size());
                    } else {
                        showImgAdaptertwo.notifyDataSetChanged();
                    }
                    // The dialog closes only when every waited upload has succeeded. A failed
                    // upload never fills the gap, so loadImg's failure handler closes the dialog
                    // itself.
                    if (resultList5.size() == resultList4.size()) {
                        Log.e("kkkk", resultList5.size() + "rrrrr" + resultList4.size());
                        mMyDialog.dialogDismiss();
                    }
                    break;
                case IMAGE_CONTENT_THREE:
                    FindHelpImgBean findHelpImgBean2 = (FindHelpImgBean) msg.obj;
                    // imgurl3 was set just before this message was sent; the image loads through
                    // the application context with caching skipped. The dialog stays open until
                    // recognition finishes, and only an empty URL closes it here.
                    if (!TextUtils.isEmpty(imgurl3)) {
                        Log.e("rrrrr", imgurl3);
                        mAfhIvXingshizheng.destroyDrawingCache();
                        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.icon_img_error);
                        Glide.with(FindHelpWxActivity.this.getApplicationContext()).load(imgurl3).apply(requestOptions).into(mAfhIvXingshizheng);
                        afh_iv_xingshizheng_del.setVisibility(View.VISIBLE);
                    } else {
                        mAfhIvXingshizheng.setImageResource(R.drawable.xingshizhengdef);
                        afh_iv_xingshizheng_del.setVisibility(View.GONE);
                        if (mMyDialog != null) mMyDialog.dialogDismiss();
                    }
                    break;
            }
        }
    }

    /**
     * Back closes the form with the bottom exit animation; overridePendingTransition after finish
     * sets the animation for leaving.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Camera results arrive with RESULT_OK and are told apart by request code; the city list and
     * parts picker use their own result codes 1002 and 1007.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // The file is uploaded as a license image under a newly generated name, and its parent
            // directory is created if it is missing.
            if (requestCode == GET_XSZ_FROM_CAMERA) {
                type = "3";
                String filePath = data.getStringExtra("filePath");
                if (filePath != null) {
                    Log.e("qqq", filePath + "ppp");
                    imageType = "DrivingLicense";
                    File f = new File(filePath);
                    if (!f.getParentFile().exists()) {
                        f.getParentFile().mkdirs();
                    }
                    imageBeans.clear();
                    imageBeans.add(new ImageBean(null, FileUtil.newImageName(), f));
                    if (mMyDialog != null) {
                        mMyDialog.dialogShow();
                    }
                    handler.obtainMessage(IMAGE_STR, imageBeans).sendToTarget();
                }
            } else if (requestCode == GET_PJQD_CAMERA) {
                type = "2";
                List<String> listPath = data.getStringArrayListExtra("listPath");
                if (listPath != null && listPath.size() != 0) {
                    mMyDialog.dialogShow();
//                    注意：取.path即本地地址
                    for (int i = 0; i < listPath.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(listPath.get(i));
                        resultList4.add(listPath.get(i));
                    }
                    imageBeans.clear();
                    for (int i = 0; i < listPath.size(); i++) {
                        File file = new File(listPath.get(i));
                        imageName = FileUtil.newImageName();
                        imageBeans.add(new ImageBean(null, imageName, file));
                    }
                    handler.obtainMessage(IMAGE_STR, imageBeans).sendToTarget();
                }
            } else if (requestCode == XSZINT) {
                type = "3";
                String path = data.getStringExtra("IMAGE_PATH"); // 图片地址
                if (path != null) {
                    Log.e("22222", path + "ppp");
                    imageType = "DrivingLicense";
                    File f = new File(path);
                    if (!f.getParentFile().exists()) {
                        f.getParentFile().mkdirs();
                    }
                    imageBeans.clear();
                    imageBeans.add(new ImageBean(null, FileUtil.newImageName(), f));
                    if (mMyDialog != null) {
                        mMyDialog.dialogShow();
                    }
                    handler.obtainMessage(IMAGE_STR, imageBeans).sendToTarget();
                }
            }
        } else if (resultCode == 1002) {
            if (requestCode == 1002) {
                String city = data.getStringExtra("city");
                String province = data.getStringExtra("province");
                // Only the city is shown and later sent as the region.
                afh_ce_quyu.setText("" + city);
            }
        } else if (resultCode == 1007) {
            if (requestCode == 1006) {
                partsType = data.getStringExtra("partsType");
                partsTypeTid = data.getStringExtra("partsTypeTid");
                asru_tv_pname.setText("" + partsType);
            }
        }


    }

    protected void requestPermission(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * Codes 3 and 112 start location once coarse location is granted; other codes, such as 2 from
     * the gallery button, do nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    MyApplication.getApplication().initlocation();
                }
                break;
            case 112:
                //判断是否有定位权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    MyApplication.getApplication().initlocation();
                }
                break;
        }
    }

    /**
     * True only when every listed permission is granted; an empty list gives true.
     */
    protected boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the alpha of the whole window: 0.5 while a popup is open, 1 after takePhotoPopWin
     * closes. FLAG_DIM_BEHIND is added again on each call.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Unregistering stops EventBus from holding this activity and delivering events to it after it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * When the remarks field can scroll, the parent scroll view is kept from taking the gesture so
     * the text scrolls, and it is released on finger-up. Returning false lets the field handle the
     * touch as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        keyboardView.setVisibility(View.GONE);
        isShow = false;
        if (v.getId() == R.id.et_fh && canVerticalScroll(mEtFh)) {
            //设置滑动事件
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                //释放事件拦截
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;

    }

    /**
     * EditText竖直方向是否可以滚动
     * @param editText  需要判断的EditText
     * @return  true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() -editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content exactly as tall as the visible area cannot scroll.
        if(scrollDifference == 0) {
            return false;
        }

        // Example: content 300 high in a 200 view with 10 top and bottom padding gives 180 visible
        // and a difference of 120, so scrollY 0 returns true. Shorter content, for example a
        // difference of -50, returns false at scrollY 0.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Either orientation is answered by requesting portrait, so the form stays in portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onResume() {
        // Forces portrait before the activity resumes if it came back in landscape.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onResume();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, Util.hideKeyboard receives the event and the focused view; normal
        // dispatch follows, so child views still get the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Util.hideKeyboard(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
