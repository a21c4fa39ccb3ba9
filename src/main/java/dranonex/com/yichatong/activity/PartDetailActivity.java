/*
 * Shows one part's details passed in through the Intent, and outside "detail" mode lets the user
 * scan a code, pick a reason, attach photos and submit a bind request. onCreate reads the "type"
 * and "bean" extras and fills the views; the type decides whether the send button shows and
 * whether scan and reason taps do anything. Photos flow from AddPictureItemClickListener to the
 * camera or gallery, and onActivityResult hands the result to setPicToView or setPicGallToView,
 * which fill the PictureBean at mAddPicPosition and append a new empty slot. Send asks for
 * confirmation and calls bindAsy, which signs a JSON payload with an MD5 over app id, secret,
 * nonce, time and data and posts it; status 1 closes the screen. mTempFile and mAddPicPosition are
 * saved across recreation so a camera result can still find its file.
 */
package dranonex.com.yichatong.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.PictureAddAdapter2;
import dranonex.com.yichatong.adapter.PictureLookAdapter;
import dranonex.com.yichatong.bean.BindBean;
import dranonex.com.yichatong.bean.BindCodePartCompanyBean;
import dranonex.com.yichatong.bean.PictureBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.FggWdjjObserver;
import dranonex.com.yichatong.listener.OnAlertItemClickListener;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.FileUtils;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.utils.StringUtils;
import dranonex.com.yichatong.view.CustomDialog;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.AlertView;
import dranonex.com.yichatong.widget.DialogSingleChoice;
import dranonex.com.yichatong.widget.MyGridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description : 配件详情
 */
public class PartDetailActivity extends BaseActivity implements FggWdjjObserver {

    /**
     * Request codes for the camera and gallery pickers; onActivityResult treats any other code,
     * including the 1 used for the scanner, as a scan result.
     */
    private static final int REQUEST_TO_PICTURE = 11;//相机
    private static final int REQUEST_TO_GALLERY = 111;//相册
    @Bind(R.id.hb_fh)
    HeaderBar hbFh;
    @Bind(R.id.tv_bind_detail_send)
    TextView tvBindDetailSend;
    @Bind(R.id.tv_bind_detail_part_info_part_name)
    TextView tvBindDetailPartInfoPartName;
    @Bind(R.id.tv_bind_detail_part_info_part_oe)
    TextView tvBindDetailPartInfoPartOe;
    @Bind(R.id.tv_bind_detail_part_info_part_price)
    TextView tvBindDetailPartInfoPartPrice;
    @Bind(R.id.tv_bind_detail_part_info_part_qua)
    TextView tvBindDetailPartInfoPartQua;
    @Bind(R.id.gv_bind_detail_part_info_part_orgin)
    MyGridView gvBindDetailPartInfoPartOrgin;
    @Bind(R.id.tv_bind_detail_part_info_part_scan_status)
    TextView tvBindDetailPartInfoPartScanStatus;
    @Bind(R.id.tv_bind_detail_scan)
    ImageView tvBindDetailScan;
    @Bind(R.id.tv_bind_detail_part_info_part_scan_tv_status)
    TextView tvBindDetailPartInfoPartScanTvStatus;
    @Bind(R.id.tv_bind_detail_part_info_part_scan_code)
    TextView tvBindDetailPartInfoPartScanCode;
    @Bind(R.id.gv_bind_detail_part_info_part_camera)
    MyGridView gvBindDetailPartInfoPartCamera;
    @Bind(R.id.scro)
    ScrollView scro;
    @Bind(R.id.tv_resaon)
    TextView tvResaon;
    private List<String> mPictures;
    private PictureLookAdapter mPictureAdapter;
    private List<String> mPicturesBottom;
    /**
     * Part record passed in as the "bean" extra; it fills every text view and supplies the tid
     * sent with the bind request.
     */
    private BindCodePartCompanyBean.DataBean bean;
    /**
     * Mode from the "type" extra: "detail" makes the screen read-only (no send button, scan and
     * reason taps do nothing), any other value allows scanning, photos and binding.
     */
    private String type;
    private PictureAddAdapter2 mPictureAdapter2;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static String[] PERMISSIONS_STORAGE = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}; //读写与相机权限
    /**
     * Backs the add-photo grid and stays null in "detail" mode. Filled entries have status 1;
     * because photos are only added through the last tile, the last entry is a status-0
     * placeholder that opens the picker.
     */
    private List<PictureBean> mAddPictures;//图集
    /**
     * Target file for the camera app; it is created on each tap of the add tile before the camera
     * starts, and read back in setPicToView.
     */
    private File mTempFile;//拍照临时文件
    private String mBaseDir;
    private AlertView mChangeHeaderAlertView;
    private String mImageDir;
    /**
     * Grid position of the tapped add tile, kept so the result callback knows which PictureBean to
     * fill.
     */
    private int mAddPicPosition;
    private int mCurrentPictureStatus;//图片标记
    /**
     * Reason text sent as "remark" in bindAsy; it starts from the bean and is replaced when the
     * user picks a reason.
     */
    private String remark="";
    /**
     * Set to true once a scanned code is accepted in onActivityResult.
     */
    private boolean isHaveRFIDCode = false;//是否获取到了扫描

    /**
     * Setup order matters: bind the views, read the mode, build the photo grid in edit mode, read
     * the bean and fill the views, then restore camera state.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_detail);
        // Fields are bound before the mode check below because that check already touches the send
        // and scan views.
        ButterKnife.bind(this);
        mBaseDir = FileUtils.getBaseDirPath(this);//获取根目录
        mImageDir = mBaseDir  ;//拍照临时文件夹
        type = getIntent().getStringExtra("type");
        if (type.equals("detail")) {
            tvBindDetailSend.setVisibility(View.GONE);
            tvBindDetailScan.setBackgroundResource(R.drawable.ic_ewm);

        } else {
            tvBindDetailSend.setVisibility(View.VISIBLE);
            tvBindDetailScan.setBackgroundResource(R.drawable.ic_scan);
            // Only edit mode builds the add-photo grid, so mAddPictures stays null in detail mode
            // and the restore check below skips it.
            setGvAdddPicData();
        }
        // The bean has to be read before initHead and setData, which both read from it.
        bean = (BindCodePartCompanyBean.DataBean) getIntent().getSerializableExtra("bean");
        initHead();
        setData();
        // After the activity is recreated, for example while the camera app was in front, the temp
        // file is restored so the camera result can still be decoded.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null && mAddPictures != null) {
            mTempFile = new File(savedInstanceState.getString("tempFile"));
            // The list was just rebuilt holding only the placeholder, so the saved position is
            // clamped to the last index: a saved position of 2 with one entry gives min(2, 0) = 0.
            mAddPicPosition = Math.min(savedInstanceState.getInt("addPicPosition"), mAddPictures.size() - 1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when a photo has been started, because the position means nothing without its
        // temp file.
        if (mTempFile != null) {
            outState.putString("tempFile", mTempFile.getAbsolutePath());
            outState.putInt("addPicPosition", mAddPicPosition);
        }
    }

    private void setGvAdddPicData() {
        mAddPictures = new ArrayList<>();
        // The grid starts with a single placeholder (status 0, no path, data or bitmap) that acts
        // as the add tile.
        mAddPictures.add(new PictureBean(0, null, null, null));
        // The activity is passed as the observer so the adapter can call itemDel when a photo is
        // removed.
        mPictureAdapter2 = new PictureAddAdapter2(this, mAddPictures, this);
        gvBindDetailPartInfoPartCamera.setAdapter(mPictureAdapter2);
        gvBindDetailPartInfoPartCamera.setOnItemClickListener(new AddPictureItemClickListener());

    }

    private void initHead() {
        hbFh.setTitle(bean.getPartName());

    }

    private void setData() {
        tvBindDetailPartInfoPartName.setText(bean.getPartName());
        tvBindDetailPartInfoPartOe.setText(bean.getOecode());
        // The price gets a currency-sign prefix, so a price of 12.5 shows as "￥:12.5".
        tvBindDetailPartInfoPartPrice.setText("￥:" + bean.getPrice());
        tvBindDetailPartInfoPartQua.setText(bean.getOrigin());
        tvBindDetailPartInfoPartScanCode.setText(bean.getCode());
        remark = bean.getRemark();
        // In detail mode an empty remark shows a placeholder text instead. In edit mode the remark
        // is shown as is, so an empty one leaves the reason view blank until a reason is picked.
        if (type.equals("detail")){
            if (StringUtils.isEmpty(bean.getRemark())){
                tvResaon.setText("暂无");
            }else {
                tvResaon.setText(bean.getRemark());
            }
        }else{
            tvResaon.setText(bean.getRemark());
        }
    }

    private void setGvShowPicData() {
        mPictures = new ArrayList<>();
        mPictures.add("http://images.example:90/api/Order/shareimg/Collection_Img/1B9C1594-DB09-4C50-9602-F7C852185B76.jpg");
        mPictures.add("http://images.example:90/api/Order/shareimg/Collection_Img/2673AC3A-8804-4086-95A4-CB7B408C652B.jpg");
        mPictures.add("http://images.example:90/api/Order/shareimg/Collection_Img/27BEED74-8B82-4B34-B1EC-B4224A3E1FFC.jpg");
        // The old adapter is detached first, then replaced by a new one over the freshly built
        // list.
        gvBindDetailPartInfoPartOrgin.setAdapter(null);
        mPictureAdapter = new PictureLookAdapter(this, mPictures);
        gvBindDetailPartInfoPartOrgin.setAdapter(mPictureAdapter);
        gvBindDetailPartInfoPartOrgin.setOnItemClickListener(new AdapterView.OnItemClickListener() {//查看大图
                                                         @Override
                                                         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                             Intent i = new Intent(PartDetailActivity.this, BannerActivity.class);
                                                             String s = "";
                                                             // The JSON for the viewer is built by hand: each URL
                                                             // is quoted and followed by a comma, and the
                                                             // trailing comma is cut off. With URLs a and b and
                                                             // position 1 this gives
                                                             // {"list":["a","b"],"index":1}; an empty list has no
                                                             // comma and yields {"list":[],"index":1}.
                                                             for (int j = 0; j < mPictures.size(); j++) {
                                                                 s += ("\"" + mPictures.get(j) + "\",");
                                                             }
                                                             String data = "";
                                                             if (s.contains(",")) {
                                                                 data = "{\"list\":[" + s.substring(0, s.length() - 1) + "],\"index\":" + position + "}";
                                                             } else {
                                                                 data = "{\"list\":[" + s + "],\"index\":" + position + "}";
                                                             }
                                                             i.putExtra("str", data);
                                                             startActivity(i);
                                                         }
                                                     }
        );

    }

    private void setGvShowPicBottomData() {
        mPicturesBottom = new ArrayList<>();
        mPicturesBottom.add("http://images.example:90/api/Order/shareimg/Collection_Img/5434D1E5-9344-472E-BF9D-AADC986B3045.jpg");
        mPicturesBottom.add("http://images.example:90/api/Order/shareimg/Collection_Img/386A67FF-679C-40C6-BCC3-F0C5F8F3BE60.jpg");
        mPicturesBottom.add("http://images.example:90/api/Order/shareimg/Collection_Img/0282D1E9-CF14-4CAB-8631-D2820F1555AA.jpg");
        // The same mPictureAdapter field is reused here, so after this call it refers to the
        // bottom grid's adapter.
        mPictureAdapter = new PictureLookAdapter(this, mPicturesBottom);
        gvBindDetailPartInfoPartCamera.setAdapter(mPictureAdapter);
        gvBindDetailPartInfoPartCamera.setOnItemClickListener(new AdapterView.OnItemClickListener() {//查看大图
                                                         @Override
                                                         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                             Intent i = new Intent(PartDetailActivity.this, BannerActivity.class);
                                                             String s = "";
                                                             // Same hand-built JSON as the top grid, but over
                                                             // mPicturesBottom.
                                                             for (int j = 0; j < mPicturesBottom.size(); j++) {
                                                                 s += ("\"" + mPicturesBottom.get(j) + "\",");
                                                             }
                                                             String data = "";
                                                             if (s.contains(",")) {
                                                                 data = "{\"list\":[" + s.substring(0, s.length() - 1) + "],\"index\":" + position + "}";
                                                             } else {
                                                                 data = "{\"list\":[" + s + "],\"index\":" + position + "}";
                                                             }
                                                             i.putExtra("str", data);
                                                             startActivity(i);
                                                         }
                                                     }
        );

    }

    /**
     * Reached through the binder's debouncing listeners for the reason, send and scan views; each
     * branch is chosen by view id.
     */
    @OnClick({R.id.tv_bind_detail_send, R.id.tv_bind_detail_scan,R.id.tv_resaon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resaon:
                // Picking a reason is offered only in edit mode; the chosen text is shown and
                // stored in remark for the next bind request.
                if (!type.equals("detail")){//选择未赋码原因
                    List <String > datas = new ArrayList<>();
                    datas.add("配件不可贴");
                    datas.add("流转定损员");
                    datas.add("配件已装车");
                    DialogSingleChoice dialogSingleChoice = new DialogSingleChoice(this, "请选择未赋码原因", datas,true);
                    dialogSingleChoice.setCallBackListener(new DialogSingleChoice.CallBackListener() {
                        @Override
                        public void getContent(String content,int position) {
                            LogUtil.e("Pop-", position + "<->" + content);
                            tvResaon.setText(content);
                            remark = content;
                        }
                    });
                    dialogSingleChoice.setCanceledOnTouchOutside(true);
                    dialogSingleChoice.show();
                }
                break;
            case R.id.tv_bind_detail_send:
                // Binding only happens after the user confirms in this dialog; cancel just closes
                // it.
                new CustomDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否对应该配件进行赋码")
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                // The code sent is whatever the code view currently shows: the
                                // bean's code, or the last accepted scan result.
                                bindAsy(tvBindDetailPartInfoPartScanCode.getText().toString(), bean.getTid());
                            }
                        }).create().show();
                break;
            case R.id.tv_bind_detail_scan:
                if (!type.equals("detail")) {
                    Intent intent = new Intent(this, ScanActivity.class);
                    // CLEAR_TOP removes any activities above an existing scanner instance in the
                    // task instead of stacking another one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code 1 matches neither picture constant, so the scanner's result
                    // goes to the default branch of onActivityResult.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled camera, gallery or scan leaves everything
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK: //-1
                switch (requestCode) {
                    case REQUEST_TO_PICTURE://相机
                        setPicToView(data);
                        break;
                    case REQUEST_TO_GALLERY://相册
                        setPicGallToView(data);
                        break;
                    default:
                        /**
                         * 这个是二维码
                         */
                        if (StringUtils.isEmpty(data.getStringExtra("result"))){
                            Toast.makeText(this, "空-"+data.getStringExtra("result"), Toast.LENGTH_SHORT).show();
                        }else if (data.getStringExtra("result").contains("http")||data.getStringExtra("result").contains("https")){
                            Toast.makeText(this, "获取识别内容异常，请重试或更换二维码重新扫描", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(this, "有-"+data.getStringExtra("result"), Toast.LENGTH_SHORT).show();
                            tvBindDetailPartInfoPartScanCode.setText(data.getStringExtra("result"));
                            isHaveRFIDCode = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The background is cleared first and then set to the code
                                    // icon, the same icon detail mode uses.
                                    tvBindDetailScan.setBackgroundResource(0);
                                    tvBindDetailScan.setBackgroundResource(R.drawable.ic_ewm);
                                }
                            });
                        }
                        break;
                }
                break;

        }
    }

    @Override
    public void itemDel(View v, int position) {//相册处理
        // Removes the entry at the adapter's position and redraws the grid; nothing is sent to the
        // server.
        mAddPictures.remove(position);
        mPictureAdapter2.notifyDataSetChanged();
    }


    private class AddPictureItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            mAddPicPosition = position;
            // Only the last tile opens the picker: with 3 items, tapping position 2 gives 3 - 2 =
            // 1 and opens it, while tapping position 0 gives 3 and does nothing.
            if ((mPictureAdapter2.getCount() - mAddPicPosition) <= 1) {//选择图片
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                // The file name joins the 1-based position and the time of day, so position 2 at
                // 14:05:09 gives gg_picture_314:05:09.jpg in the base directory.
                mTempFile = new File(mImageDir + "/" + "gg_picture_" + (position + 1) + sdf.format(date) + ".jpg");//创建文件路径
                mChangeHeaderAlertView = new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, PartDetailActivity.this, AlertView.Style.ActionSheet, new OnAlertItemClickListener() {
                    @Override
                    public void onItemClick(AlertView alertView, int position) {
                        Intent intent;
                        if (position == 0) {//拍照
                            // The camera opens only when camera and read-storage permissions are
                            // both already granted. Otherwise all three permissions are requested
                            // and this tap does not open the camera.
                            if (ContextCompat.checkSelfPermission(PartDetailActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(PartDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//代码动态获取敏感权限
                                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                if (Build.VERSION.SDK_INT >= 24) {//7.0的新适配
                                    Uri contentUri = FileProvider.getUriForFile(PartDetailActivity.this, getApplicationContext().getPackageName() + ".provider", mTempFile);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                                } else {
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
                                }
                                PartDetailActivity.this.startActivityForResult(intent, REQUEST_TO_PICTURE);
                            } else {//没权限申请
                                ActivityCompat.requestPermissions(PartDetailActivity.this, PERMISSIONS_STORAGE, CAMERA_PERMISSIONS_REQUEST_CODE);
                            }
                        } else if (position == 1) {//相册
                            // Gallery picks are limited to images in external storage; the chosen
                            // item comes back as data.getData() in setPicGallToView.
                            intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            PartDetailActivity.this.startActivityForResult(intent, REQUEST_TO_GALLERY);
                        }
                    }
                });
                mChangeHeaderAlertView.show();
            }
        }
    }

    /**
     * The camera wrote straight into mTempFile through EXTRA_OUTPUT, so the result intent is not
     * read.
     */
    private void setPicToView(Intent data) {//相机拍照保存回显
        PictureBean pictureBean = mAddPictures.get(mAddPicPosition);//获取这个item
        mCurrentPictureStatus = pictureBean.getStatus();//原状态 0添加图片 1图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at half width and half height, a quarter of the pixels, for the grid preview.
        options.inSampleSize = 2;//缩略图大小
        LogUtil.d("file==>" + mTempFile.getAbsolutePath());
        Bitmap decoded = BitmapFactory.decodeFile(mTempFile.getAbsolutePath(), options);//得到图片
        // When decoding fails the copy is skipped, and the check below leaves the tile as it was.
        Bitmap bitmap = decoded != null ? decoded.copy(Bitmap.Config.ARGB_8888, false) : null;
        if (bitmap != null) {
            pictureBean.setStatus(1);//图片
            pictureBean.setLocalUrl(mTempFile.getAbsolutePath());//图片文件路径
            LogUtil.e("File---->根目录",  mTempFile.getAbsolutePath());
            // The Base64 text is computed from the file itself, separately from the preview
            // bitmap.
            pictureBean.setImagedata(getPhotoBase64(mTempFile, 100));//转base64
            pictureBean.setPictureBmp(bitmap);//赋予
            // Filling the placeholder appends a new one so an add tile stays at the end; replacing
            // an entry that already had status 1 does not.
            if (mCurrentPictureStatus == 0) {
                mAddPictures.add(new PictureBean(0, null, null, null));
            }
            mPictureAdapter2.notifyDataSetChanged();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setPicGallToView(Intent data) {//相册处理，解析图片文件路径并回显
        String addPicPath = null;
        Uri uri = data.getData();
        // Turns the picked URI into a file path. Media documents carry ids like "image:42", whose
        // part after the colon selects the row by _ID; download documents carry a numeric id;
        // plain content URIs are queried directly; file URIs give their path. Any other authority
        // leaves the path null.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                addPicPath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                addPicPath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri
            addPicPath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri,直接获取图片路径即可
            addPicPath = uri.getPath();
        }
        PictureBean pictureBean = mAddPictures.get(mAddPicPosition);//获取这个item
        mCurrentPictureStatus = pictureBean.getStatus();//原状态 0添加图片 1图片
        // Unlike the camera path no sample size is set, so the picked image is decoded at full
        // size for the preview.
        BitmapFactory.Options options = new BitmapFactory.Options();

        LogUtil.d("file==>" + addPicPath);
        Bitmap decoded = BitmapFactory.decodeFile(addPicPath, options);//得到图片
        Bitmap bitmap = decoded != null ? decoded.copy(Bitmap.Config.ARGB_8888, false) : null;
        if (bitmap != null) {
            pictureBean.setStatus(1);//图片
            pictureBean.setLocalUrl(addPicPath);//图片文件路径
            LogUtil.e("File_1---->根目录",  addPicPath);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(addPicPath.getBytes());
            // The Base64 text is built from the picked file itself, not from the preview bitmap.
            pictureBean.setImagedata(getPhotoBase64(new File(addPicPath), 80));//转base64
            pictureBean.setPictureBmp(bitmap);//赋予
            if (mCurrentPictureStatus == 0) {
                mAddPictures.add(new PictureBean(0, null, null, null));
            }
            mPictureAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Returns the DATA column of the first row, or null when the query gives no cursor or no rows;
     * a cursor that was returned is closed either way.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Options used by getPhotoBase64: a sample size of 2 halves each dimension, and System.gc runs
     * before each decode.
     */
    private static BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * Decodes the file at half size, compresses it as PNG into memory and returns the bytes as a
     * single-line Base64 string, since NO_WRAP adds no line breaks.
     */
    public static String getPhotoBase64(File file, int quality) {//压缩质量,文件
        String value = "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), getBitmapOption(2));//加载图片
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
        byte[] b = baos.toByteArray();
        StringBuilder base64 = new StringBuilder(Base64.encodeToString(b, Base64.NO_WRAP));
        value = base64.toString();
        return value;
    }

    /**
     * Sends the bind request: the inner data object is signed together with the app id, secret, a
     * random nonce and the current time, and the signed envelope is posted as one form field.
     */
    private void bindAsy(String code, String tid) {
        String url = AppConfig.BINDCODE;
        JSONObject datajson = new JSONObject();
        JSONObject mainJson = new JSONObject();
        try {
            datajson.put("code", code);
            datajson.put("tid", tid);
            // remark is the picked reason or the bean's remark; username comes from the local
            // DataBase store.
            datajson.put("remark",remark);
            datajson.put("username", DataBase.getString("username"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String Time = AppUtils.getTime();
        // A fresh 32-character random nonce is made for each request and goes into both the signed
        // text and the envelope.
        String Nonce = StringUtils.getRandomString(32);
        // The signature covers data as its toString text, with the keys in this fixed order. Any
        // change to datajson after this line would make the posted data differ from what was
        // signed.
        String sign = "Appid=YOUR_APP_ID&AppSecret=YOUR_APP_SECRET&Nonce=" + Nonce + "&Time=" + Time + "&data=" + datajson.toString();
        // The MD5 digest is upper-cased before it is sent as Sign.
        String Sign = StringUtils.makeMd5(sign).toUpperCase();

        try {
            mainJson.put("Appid", "YOUR_APP_ID");
            mainJson.put("Nonce", Nonce);
            mainJson.put("Time", Time);
            mainJson.put("Sign", Sign);
            mainJson.put("data", datajson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("wwww", url);
        Log.e("www", mainJson.toString());
        // The whole envelope travels as the single form field "data", not as a JSON body.
        RequestBody formBody = new FormBody.Builder()
                .add("data", mainJson.toString())
                .build();
        // A new client is built for each request.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        Call call = client.newCall(request);
        // Callbacks run off the main thread. On a network error onFailure shows a message and
        // the screen stays open.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SDToast.showToast("网络异常，赋码失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 获取服务器返回的值  ，判断 返回结果的状态码
                final String result = response.body().string();
                Log.e("wwww------new-bind-", result.toString());
                Gson gson = new Gson();
                BindBean bankEntity = null;
                // Only a 2xx response is parsed; a non-2xx reply or JSON that doesn't match
                // BindBean leaves bankEntity null and shows the failure message.
                if (response.isSuccessful()) {
                    try {
                        bankEntity = gson.fromJson(result, BindBean.class);
                    } catch (JsonSyntaxException e) {
                        bankEntity = null;
                    }
                }
                if (bankEntity == null) {
                    SDToast.showToast("服务器返回异常，赋码失败");
                    return;
                }
                // Status 1 means the code was bound and the screen closes; any other status shows
                // the server's message and the user stays on the screen.
                if (bankEntity.getStatus() == 1) {
                    SDToast.showToast("赋码成功");
                    finish();

                } else {
                    SDToast.showToast(bankEntity.getMessage());
                }
            }
        });
    }

}
