/*
 * Picks images and uploads them for subclasses. showPop records the target type and shows a
 * camera/album popup. The album picker delivers files through resultCallback; the license crop
 * camera and the multi-shot camera deliver them through onActivityResult. Both paths end in
 * loadImg, which snapshots type and mWgPos, uploads each file as its own multipart request, and
 * passes the returned URL to the subclass's onImageUploaded on the UI thread. mUploading counts
 * outstanding uploads so the shared dialog closes only after the last one. Subclasses must call
 * initPhotoPop before showPop or post, since it creates mMyDialog and the popup.
 */
package dranonex.com.yichatong.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.FindHelpImgBean;
import dranonex.com.yichatong.bean.ImageBean;
import dranonex.com.yichatong.camera.CameraManager2;
import dranonex.com.yichatong.camera.MyCameraNewActivity;
import dranonex.com.yichatong.camera.licensecamera.CropActivity;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.FileUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.TakePhotoPopWin;
import dranonex.com.yichatong.widget.MyDialog;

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

/**
 * 发布询价、查看抄单共用的选图：拍照或从相册选图，每张单独上传，成功后由 onImageUploaded 放到位。
 * type 区分图片去处：2 配件清单，3 行驶证，4 细节照片，5 车辆外观（mWgPos 为第几张，wgTitles 为其标签）。
 */
public abstract class PhotoUploadActivity extends BaseActivity {
    /**
     * Request code for the license crop camera started by takePhoto.
     */
    public static final int XSZINT = 1;
    /**
     * Request code for the multi-shot camera, used for every type except "3".
     */
    protected static final int GET_PJQD_CAMERA = 1001;

    protected MyDialog mMyDialog;
    protected TakePhotoPopWin takePhotoPopWin;
    protected FunctionConfig config = new FunctionConfig();
    /**
     * Set by the subclass; loadImg reads the label at mWgPos for type "5", so it must be filled
     * before such an upload.
     */
    protected TextView[] wgTitles;
    /**
     * Exterior slot index; the subclass sets it before showPop("5"), and loadImg captures it.
     */
    protected int mWgPos;
    /**
     * Target of the next upload, set by showPop; onActivityResult forces it to "3" for a license
     * photo.
     */
    protected String type = "";
    /**
     * Number of uploads started but not yet finished; the dialog stays up while it is above zero.
     */
    private int mUploading;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bottom_photo:
                    takePhotoPopWin.dismiss();
                    // Without storage permission the album is not opened; only the permission is
                    // requested.
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Parts-list and detail images can be picked up to 100 at once; the
                        // license and exterior slots take one.
                        getPhoto(type.equals("2") || type.equals("4") ? 100 : 1);
                    } else {
                        ActivityCompat.requestPermissions(PhotoUploadActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    }
                    break;
                case R.id.bottom_camera:
                    takePhotoPopWin.dismiss();
                    if (hasPermission(Manifest.permission.CAMERA)) {
                        // The license uses the crop camera; every other type uses
                        // MyCameraNewActivity, whose shots come back as "listPath".
                        if (type.equals("3")) {
                            takePhoto();
                        } else {
                            Intent intent = new Intent(PhotoUploadActivity.this, MyCameraNewActivity.class);
                            // The output directory is created first if it is missing.
                            File f = new File(CameraManager2.strDir);
                            if (!f.exists()) {
                                f.mkdirs();
                            }
                            // On Android N and later a FileProvider content URI is passed;
                            // getUriForFile needs a provider declared with the package name plus
                            // ".provider" as its authority.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Uri uri = FileProvider.getUriForFile(PhotoUploadActivity.this, getApplicationContext().getPackageName() + ".provider", f);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            } else {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                            }
                            startActivityForResult(intent, GET_PJQD_CAMERA);
                        }
                    } else {
                        ActivityCompat.requestPermissions(PhotoUploadActivity.this, new String[]{Manifest.permission.CAMERA}, 112);
                    }
                    break;
            }
        }
    };

    /**
     * 相册选图回调：每张选中的图片都上传一次，去处由 type 决定。
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // An empty or null selection is reported as an unreadable file, and nothing is
            // uploaded.
            if (resultList == null || resultList.size() == 0) {
                SDToast.showToast("文件格式不支持或文件已损坏");
                return;
            }
            List<ImageBean> imageBeans = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                // Files that cannot be resolved are reported and skipped while the rest still
                // upload; for example, three picks with one unresolvable file give two uploads.
                File file = FileUtil.getFileFromPath(PhotoUploadActivity.this, resultList.get(i).getPath());
                if (file != null) {
                    imageBeans.add(new ImageBean(null, file.getName(), file));
                } else {
                    SDToast.showToast("文件格式不支持或文件已损坏");
                }
            }
            loadImg(imageBeans);
        }
    };

    /**
     * 上传成功的图片按上传时的 type（外观还有位置 wgPos）放到位。
     */
    protected abstract void onImageUploaded(String upType, int wgPos, String imageUrl);

    /**
     * 绑定视图后调用：加载框和拍照/相册弹窗，弹窗关闭时恢复背景。
     */
    protected void initPhotoPop() {
        mMyDialog = new MyDialog(this);
        takePhotoPopWin = new TakePhotoPopWin(this, onClickListener);
        // showPop dims the window to 0.5, so closing the popup in any way restores full opacity.
        takePhotoPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    /**
     * The type is recorded before showing, because the album callback and the camera result read
     * it later.
     */
    protected void showPop(String imgType, View parent) {
        type = imgType;
        darkenBackground(0.5f);
        takePhotoPopWin.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Wraps a server URL as a LocalMedia so the picture library's preview can show it; the path
     * holds the URL.
     */
    protected LocalMedia media(String url) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(url);
        localMedia.setType(2);
        return localMedia;
    }

    /**
     * The same list is passed as both the preview list and the selected list; the cast needs a
     * Serializable list such as ArrayList, or it throws ClassCastException.
     */
    protected void preview(List<LocalMedia> localMedias, int position) {
        Intent intent = new Intent();
        intent.putExtra("previewList", (Serializable) localMedias);
        intent.putExtra("previewSelectList", (Serializable) localMedias);
        intent.putExtra("position", position);
        intent.putExtra("bottom_preview", true);
        intent.putExtra("function_config", config);
        intent.putExtra("hide_bottom", true);
        intent.putExtra("save_image", true);
        intent.setClass(this, PicturePreviewActivity.class);
        startActivity(intent);
    }

    protected void large(String url) {
        Intent intent = new Intent(this, ProDetailImgLargeActivity.class);
        intent.putExtra("filename", url);
        startActivity(intent);
    }

    /**
     * Each load bypasses Glide's memory and disk caches and shows icon_img_error if loading fails.
     */
    protected RequestOptions options() {
        return new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.icon_img_error);
    }

    /**
     * 每张图单独上传，上传时的 type 决定地址的去处。
     */
    private void loadImg(List<ImageBean> imageBeans) {
        // An empty batch returns without showing the dialog.
        if (imageBeans == null || imageBeans.size() == 0) {
            return;
        }
        // type and mWgPos are copied now because the user may reopen the popup for another place
        // before these requests complete.
        final String upType = type;
        final int wgPos = mWgPos;
        // "3" maps to DrivingLicense, "5" to DamageLocation and "2" to PartsMatter; anything else,
        // "4" included, maps to OtherImage.
        String imageType = upType.equals("3") ? "DrivingLicense" : upType.equals("5") ? "DamageLocation" : upType.equals("2") ? "PartsMatter" : "OtherImage";
        // Only exterior uploads send a label, the text of the slot's title view; others send an
        // empty string.
        String locationRemark = upType.equals("5") ? wgTitles[wgPos].getText().toString() : "";
        // One dialog covers the whole batch, and mUploading decides when it closes.
        mMyDialog.dialogShow();
        for (int i = 0; i < imageBeans.size(); i++) {
            // Counted before the request is enqueued; the failure and response handlers below both
            // end with uploadDone.
            mUploading++;
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), imageBeans.get(i).getFile());
            MultipartBody multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("image", imageBeans.get(i).getFileName(), requestBody)
                    .addFormDataPart("imageType", imageType)
                    .addFormDataPart("userTid", DataBase.getString("userTid"))
                    .addFormDataPart("locationRemark", locationRemark)
                    .build();
            // Each image gets a new client with a 10 s connect timeout and a 30 s read timeout.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder().url(AppConfig.ImageUpload).post(multipartBody).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (e instanceof SocketTimeoutException) {
                        SDToast.showToast("请求超时,请重新上传");
                    } else {
                        SDToast.showToast("网络连接异常");
                    }
                    // The counter and dialog are updated on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadDone();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String data = response.body().string();
                    Log.e("qqqq", data);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FindHelpImgBean findHelpImgBean = new Gson().fromJson(data, FindHelpImgBean.class);
                                switch (findHelpImgBean.getStatus()) {
                                    case "success":
                                        // The first entry of the result list carries the stored
                                        // image URL, which goes to the subclass together with the
                                        // captured type and slot.
                                        onImageUploaded(upType, wgPos, findHelpImgBean.getResult().get(0).getImageUrl());
                                        break;
                                    // "return" means the login is no longer valid: user info is
                                    // cleared, the login screen is opened and this screen is
                                    // closed.
                                    case "return":
                                        SDToast.showToast(TextUtils.isEmpty(findHelpImgBean.getMessage()) ? "登录失效" : findHelpImgBean.getMessage());
                                        MyApplication.getApplication().clearUesrInfo();
                                        LoginActivity.start(PhotoUploadActivity.this);
                                        finish();
                                        break;
                                    default:
                                        SDToast.showToast(TextUtils.isEmpty(findHelpImgBean.getMessage()) ? "上传失败，请重新上传" : findHelpImgBean.getMessage());
                                        break;
                                }
                            } catch (Exception e) {
                                // Malformed JSON or a missing result lands here; the counter is
                                // still decremented below.
                                e.printStackTrace();
                                SDToast.showToast("服务器异常");
                            }
                            uploadDone();
                        }
                    });
                }
            });
        }
    }

    /**
     * Closes the dialog only when the last outstanding upload ends. For example, with three
     * uploads it stays up through the first two, whatever their outcome. The reset to zero keeps
     * an extra call from leaving the counter negative.
     */
    private void uploadDone() {
        mUploading--;
        if (mUploading <= 0) {
            mUploading = 0;
            mMyDialog.dialogDismiss();
        }
    }

    /**
     * Posts a JSON body asynchronously with 10 s connect and write timeouts and a 20 s read
     * timeout. The callback runs off the UI thread, so callers must switch threads before touching
     * views.
     */
    protected void post(String url, String json, okhttp3.Callback callback) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        client.newCall(new Request.Builder().url(url).post(requestBody).build()).enqueue(callback);
    }

    /**
     * 行驶证拍照
     */
    public void takePhoto() {
        // The crop screen takes a 4:3 capture, saves it to a timestamped file under CameraCardCrop
        // on external storage and returns the path as IMAGE_PATH, which onActivityResult reads
        // under XSZINT.
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("ratio_width", 4);
        intent.putExtra("ratio_height", 3);
        intent.putExtra("percent_large", 1.0f);
        intent.putExtra("mask_color", 0x2f000000);
        intent.putExtra("top_offset", 0);
        intent.putExtra("rect_corner_color", 0xff00ff00);
        intent.putExtra("text_color", 0xffffffff);
        intent.putExtra("hint_text", "请将方框对准行驶证拍照");
        intent.putExtra("IMAGE_PATH", Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/" + System.currentTimeMillis() + ".jpg");
        startActivityForResult(intent, XSZINT);
    }

    private void getPhoto(int max) {
        // A fresh config replaces the picture library's global one each time the album opens.
        FunctionConfig functionConfig = new FunctionConfig();
        functionConfig.setImageSpanCount(4);
        functionConfig.setType(1);
        functionConfig.setSelectMode(1);
        functionConfig.setMaxSelectNum(max);
        functionConfig.setShowCamera(true);
        functionConfig.setEnablePreview(true);
        functionConfig.setEnableCrop(false);
        functionConfig.setSelectMedia(new ArrayList<LocalMedia>());
        // Compression at quality 30 applies only when more than one image may be picked, which is
        // for types "2" and "4".
        functionConfig.setCompress(max > 1);
        functionConfig.setCompressFlag(2);
        functionConfig.setCompressQuality(30);
        functionConfig.setCheckedBoxDrawable(R.drawable.selector_choose);
        functionConfig.setThemeStyle(ContextCompat.getColor(this, R.color.colorPrimary));
        PictureConfig.init(functionConfig);
        PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and results without data upload nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<ImageBean> imageBeans = new ArrayList<>();
        if (requestCode == XSZINT) {
            String path = data.getStringExtra("IMAGE_PATH");
            if (path != null) {
                // type is reset to "3" so that loadImg routes the result to the license whatever
                // type held before.
                type = "3";
                imageBeans.add(new ImageBean(null, FileUtil.newImageName(), new File(path)));
            }
        } else if (requestCode == GET_PJQD_CAMERA) {
            // Shots from MyCameraNewActivity; for an exterior slot only the first is uploaded, so
            // three shots for one slot upload one image.
            List<String> listPath = data.getStringArrayListExtra("listPath");
            if (listPath != null) {
                // 外观每个位置只要一张
                int count = type.equals("5") ? Math.min(1, listPath.size()) : listPath.size();
                for (int i = 0; i < count; i++) {
                    imageBeans.add(new ImageBean(null, FileUtil.newImageName(), new File(listPath.get(i))));
                }
            }
        }
        // Runs for both request codes; when nothing was collected, loadImg returns at once.
        loadImg(imageBeans);
    }

    /**
     * Returns true only if every listed permission is granted; with no arguments it returns true.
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
     * Sets the window's alpha, 0.5 while the popup is shown and 1 after it closes.
     */
    protected void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
