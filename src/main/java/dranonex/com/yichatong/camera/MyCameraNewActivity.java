/*
 * Runs a camera screen that takes photos, keeps their file paths in a horizontal thumbnail strip
 * and hands the path list back to the caller. The SurfaceHolder callbacks open, size and close the
 * camera through CameraManager2, which reports capture results to mHandler; that handler turns a
 * saved file into an ImageBean, appends its path and re-enables the shutter. Tapping a thumbnail
 * opens a picture preview, and an EventBus "delimg" event removes a path from the strip. loadImg
 * can post each ImageBean as a multipart upload; parseJsonData then walks mPjTypeImgBeen by pos,
 * stamping returned URLs and finishing after the last entry. Back, confirm and the back key set
 * RESULT_OK and finish.
 */
package dranonex.com.yichatong.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.BaseActivity;
import dranonex.com.yichatong.activity.LoginActivity;
import dranonex.com.yichatong.adapter.ImgAdapter;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.FindHelpImgBean;
import dranonex.com.yichatong.bean.ImageBean;
import dranonex.com.yichatong.bean.PjTypeImgBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.FileUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCameraNewActivity extends BaseActivity implements SurfaceHolder.Callback{
    @Bind(R.id.camera_preview_new)
    SurfaceView mCameraPreviewNew;
    @Bind(R.id.reco_recognize_bar_new)
    ProgressBar pb;
    @Bind(R.id.amc_rv_hs_new)
    RecyclerView mAmcRvHsNew;
    @Bind(R.id.oc_tv_new_back)
    TextView oc_tv_back;
    @Bind(R.id.camera_shutter_new)
    ImageButton mShutter;
    @Bind(R.id.oc_tv_new_confirm)
    TextView oc_tv_confirm;
    @Bind(R.id.mycamera_camera_menu)
    RelativeLayout mMycameraCameraMenu;
    protected static final String tag = "MyCameraNewActivity";
    /**
     * Shared with mImgAdapter as its backing list, so any change here must be followed by a notify
     * call for the strip to redraw.
     */
    private List<String> listPath;
    private ImgAdapter mImgAdapter;
    private CameraManager2 mCameraManager;
    private SurfaceHolder mSurfaceHolder;
    private MyDialog mMyDialog;
    /**
     * Category of the entry currently being filled in mPjTypeImgBeen; parseJsonData matches
     * entries against it and advances it to the next entry's type.
     */
    private String type = "";
    /**
     * Starts as flash off; surfaceCreated swaps it for the camera's default mode when the device
     * doesn't support it.
     */
    private String flashModel = Camera.Parameters.FLASH_MODE_OFF;
    private String locationRemark="";
    /**
     * Holds only the latest capture; message 4 replaces its contents, and loadImg uploads whatever
     * it holds.
     */
    private List<ImageBean> imageBeans;
    /**
     * Index of the next mPjTypeImgBeen entry to fill, advanced once per successful upload.
     */
    private int pos=0;
    private FunctionConfig config = new FunctionConfig();
    /**
     * Rebuilt from listPath on every thumbnail click and passed to the preview screen.
     */
    private List<LocalMedia> localMediaListtwo=new ArrayList<>();
    private List<PjTypeImgBean> mPjTypeImgBeen;

    /**
     * Receives CameraManager2 results on the main thread. Message 5 carries a file path, 4 a list
     * of ImageBean and 3 an error text. Messages 0 and 6 restart the preview and unlock the shutter.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what){
                case 5://拍照生成图片
                    // Concatenating with "" turns the message object into a string, giving "null"
                    // text rather than an exception if no object was attached.
                    String strPath = "" + msg.obj;
                    File fileFromPath = FileUtil.getFileFromPath(MyCameraNewActivity.this, strPath);
                    List<ImageBean> imageList=new ArrayList<>();
                    if (fileFromPath != null) {
                        imageList.add(new ImageBean(null, fileFromPath.getName(), fileFromPath));
                        mHandler.sendMessage(mHandler.obtainMessage(4, imageList));
                    } else {
                        // With no file to show, the preview restarts and the shutter unlocks
                        // without touching the strip.
                        mCameraManager.initPreView();
                        mShutter.setClickable(true);
                    }
                    break;
                case 0://拍照失败
                    Toast.makeText(getBaseContext(), "拍照失败", Toast.LENGTH_SHORT).show();
                    mCameraManager.initPreView();
                    mShutter.setClickable(true);
                    break;
                case 3://提示错误信息
                    pb.setVisibility(View.GONE);
                    String strResult = "" + msg.obj;
                    Toast.makeText(getBaseContext(), strResult, Toast.LENGTH_SHORT).show();
                    mCameraManager.initPreView();
                    mShutter.setClickable(true);
                    break;
                case 6://无存储权限
                    Toast.makeText(getBaseContext(),"请在设置中开启存储权限！" ,Toast.LENGTH_SHORT).show();
                    mCameraManager.initPreView();
                    mShutter.setClickable(true);
                    break;
                case 4://拍照成功
                    List<ImageBean> mList = (List<ImageBean>) msg.obj;
                    // The list is replaced, not appended, so imageBeans only ever holds the newest
                    // batch, while listPath keeps every capture.
                    imageBeans.clear();
                    imageBeans.addAll(mList);
                    Log.e("wwwww",imageBeans.size()+"wwww");
                    // Only the first ImageBean's path is added; message 5 always sends a one-item
                    // list.
                    listPath.add(imageBeans.get(0).getFile().getPath());
                    mImgAdapter.notifyDataSetChanged();
                    mCameraManager.initPreView();
                    // Scrolls to the newly added last thumbnail, e.g. index 2 after the third
                    // photo.
                    mAmcRvHsNew.smoothScrollToPosition(listPath.size() - 1);
                    mShutter.setClickable(true);
                    break;
                default:
                    mCameraManager.initPreView();
                    mShutter.setClickable(true);
                    break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView and before initViews, which uses the
        // bound RecyclerView and SurfaceView.
        setContentView(R.layout.activity_dl_new_camera);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Created before initViews so the surface callbacks registered there find a manager ready
        // to open the camera.
        mCameraManager = new CameraManager2(this, mHandler);//相机管理类
        initViews();
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getBaseContext(),"请在设置中开启存储权限", Toast.LENGTH_LONG).show();
            // finish() only schedules the close, so the method keeps running and still makes the
            // directory and sets listeners.
            finish();
        }
        File rootFile = new File(CameraManager2.strDir);
        if (!rootFile.exists()) {
            // mkdir creates only the last path segment and fails quietly if the parent is missing.
            rootFile.mkdir();
        }
        // Must run after initViews, which creates the adapter this attaches a listener to.
        initListener();
    }

    /**
     * 上传图片
     */

    private void loadImg() {
        // The dialog stays up until an upload fails or its response is handled, and it is
        // dismissed once per finished request.
        mMyDialog.dialogShow();
        String baseImgUrl= AppConfig.ImageUpload;//上传路径
         // Each image gets its own client and request, and enqueue is asynchronous, so responses
         // can come back in any order and each is parsed on its own.
         for (int i = 0; i < imageBeans.size(); i++) {
             RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), imageBeans.get(i).getFile());
             RequestBody requestBody = new MultipartBody.Builder()
                     .setType(MultipartBody.FORM)
                     .addFormDataPart("image", imageBeans.get(i).getFileName(), body)
                     .addFormDataPart("imageType", "DamageLocation")//图片类型
                     .addFormDataPart("userTid", DataBase.getString("userTid"))
                     .addFormDataPart("locationRemark", locationRemark)
                     .build();
             OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                     .connectTimeout(10, TimeUnit.SECONDS)
                     .readTimeout(30, TimeUnit.SECONDS).build();
             Request request2 = new Request.Builder()
                     .url(baseImgUrl)
                     .post(requestBody)
                     .build();
             // Callbacks run on OkHttp's background thread, which is why parseJsonData hops to the
             // UI thread before touching views.
             mOkHttpClient.newCall(request2).enqueue(new Callback() {
                 @Override
                 public void onFailure(Call call, final IOException e) {
                     // Only timeouts and failed connections get a toast; any other IOException
                     // just dismisses the dialog.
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
                     // The body can be read only once; the string is handed on whole to
                     // parseJsonData.
                     String result = response.body().string();
                     Log.e("qqqq", result.toString() + "0000");
                     parseJsonData(result);
                 }
             });
         }
    }
    private void parseJsonData(String resultJson) {
        Gson gson = new Gson();
        try {
            // A body that Gson can't parse is caught below, which shows a server-error toast and
            // resets the screen on the UI thread.
            final FindHelpImgBean bean = gson.fromJson(resultJson, FindHelpImgBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bean.getStatus().equals("success")) {
                        SDToast.showToast("上传成功");
                        imageBeans.clear();
                        if (mPjTypeImgBeen != null && mPjTypeImgBeen.size() != 0) {
                            for (int i = 0; i < mPjTypeImgBeen.size(); i++) {
                                // Every entry whose type matches the current one gets the first
                                // returned image URL and is flagged as filled.
                                if (type.equals(mPjTypeImgBeen.get(i).getType())) {
                                    mPjTypeImgBeen.get(i).setUrl(bean.getResult().get(0).getImageUrl());
                                    mPjTypeImgBeen.get(i).setType(type);
                                    mPjTypeImgBeen.get(i).setFlag(true);
                                }
                            }
                            // Example with three entries: successes move pos 0→1→2→3, setting type
                            // to the next entry's type at each step until pos equals the size.
                            pos++;
                            if (pos == mPjTypeImgBeen.size()) {
                                mShutter.setClickable(true);
                                pb.setVisibility(View.GONE);
                                Intent intent = new Intent();
                                intent.putExtra("listnoimg", (Serializable) mPjTypeImgBeen);
                                setResult(RESULT_OK, intent);
                                finish();
                                // Returning here skips the shared reset below, since the activity
                                // is finishing.
                                return;
                            } else if (pos < mPjTypeImgBeen.size()) {
                                type = mPjTypeImgBeen.get(pos).getType();
                                mCameraManager.initPreView();
                            }
                        } else {
                            mShutter.setClickable(true);
                            pb.setVisibility(View.GONE);
                            Intent intent = new Intent();
                            intent.putExtra("listnoimg", (Serializable) mPjTypeImgBeen);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        if (bean.getStatus().equals("fail") || bean.getStatus().equals("error")) {
                            SDToast.showToast("" + bean.getMessage());
                        } else if (bean.getStatus().equals("return")) {
                            if(!TextUtils.isEmpty(bean.getMessage())){
                                SDToast.showToast("" + bean.getMessage());
                            }else{
                                SDToast.showToast("登录失效");
                            }
                            // A "return" status clears the stored user, opens the login screen and
                            // closes this one.
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(MyCameraNewActivity.this);
                            finish();
                        } else {
                            SDToast.showToast("上传失败，请重新上传");
                        }
                    }
                    // Reached on every path except the finishing one above: unlocks the shutter,
                    // hides progress, restarts the preview and closes the dialog.
                    mShutter.setClickable(true);
                    pb.setVisibility(View.GONE);
                    mCameraManager.initPreView();
                    mMyDialog.dialogDismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            SDToast.showToast("服务器异常");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mShutter.setClickable(true);
                    pb.setVisibility(View.GONE);
                    mCameraManager.initPreView();
                    mMyDialog.dialogDismiss();
                }
            });
        }
    }

    private void initListener() {
        mImgAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                localMediaListtwo.clear();
                // Each tap rebuilds the list from listPath, so the preview always shows the
                // current paths in strip order.
                for (int i=0;i<listPath.size();i++){
                    LocalMedia mLocalMedia=new LocalMedia();
                    mLocalMedia.setPath(listPath.get(i));
                    localMediaListtwo.add(mLocalMedia);
                }
                Intent mIntent = new Intent();
                mIntent.putExtra("previewList", (Serializable)localMediaListtwo);
                mIntent.putExtra("previewSelectList", (Serializable)localMediaListtwo);
                // The tapped adapter position selects which image the preview opens on.
                mIntent.putExtra("position", position);//图片位置
                mIntent.putExtra("bottom_preview", true);
                mIntent.putExtra("function_config", config);
                mIntent.putExtra("hide_bottom", true);
                mIntent.putExtra("save_image", false);
                mIntent.setClass(MyCameraNewActivity.this, PicturePreviewActivity.class);
                startActivity(mIntent);
            }
        });
    }
    private void initViews() {
        mMyDialog=new MyDialog(this);
        imageBeans = new ArrayList<>();
        listPath = new ArrayList<>();//上传图片地址
        mImgAdapter = new ImgAdapter(this,listPath);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation turns the list into the thumbnail strip scrolled to in message 4.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAmcRvHsNew.setLayoutManager(linearLayoutManager);
        // Stable ids must be set before setAdapter; RecyclerView rejects the change once observers
        // are attached.
        mImgAdapter.setHasStableIds(true);
        mAmcRvHsNew.setAdapter(mImgAdapter);
        mSurfaceHolder = mCameraPreviewNew.getHolder();
        // Registering this activity as the callback is what drives camera open, sizing and close
        // through the surface lifecycle.
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCameraManager.openCamera(mSurfaceHolder);
            // A null or unsupported mode falls back to the camera's default before it is applied.
            if (flashModel == null || !mCameraManager.isSupportFlash(flashModel)) {
                flashModel = mCameraManager.getDefaultFlashMode();
            }
            mCameraManager.setCameraFlashMode(flashModel);
        } catch (RuntimeException e) {
            SDToast.showToast("打开相机失败");
        } catch (IOException e) {
            SDToast.showToast("打开相机失败");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Passes the larger side first, e.g. a 1080×1920 portrait surface becomes
        // setPreviewSize(1920, 1080), matching the camera's landscape sizes.
        if(width > height){//适应相机设置与实际预览的方向差 90
            mCameraManager.setPreviewSize(width,height);
        }else{
            mCameraManager.setPreviewSize(height,width);
        }
        mCameraManager.initPreView();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera whenever the surface goes away, so surfaceCreated must reopen it
        // when the screen returns.
        mCameraManager.closeCamera();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            // The back key returns mPjTypeImgBeen under "listnoimg", unlike the on-screen back
            // button, which returns listPath.
            case KeyEvent.KEYCODE_BACK:
                mShutter.setClickable(true);
                pb.setVisibility(View.GONE);
                mShutter.setClickable(true);
                pb.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra("listnoimg", (Serializable) mPjTypeImgBeen);
                setResult(RESULT_OK, intent);
                finish();
                // Returning true consumes the key, so the default back handling doesn't run on top
                // of finish().
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The preview, progress bar, strip and menu are bound here too, but their ids fall through to
     * default and do nothing.
     */
    @OnClick({R.id.camera_preview_new, R.id.reco_recognize_bar_new, R.id.amc_rv_hs_new, R.id.oc_tv_new_back,
            R.id.camera_shutter_new, R.id.oc_tv_new_confirm, R.id.mycamera_camera_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The shutter stays disabled until the handler's message 0, 3, 4, 6, its default
            // case or an upload result re-enables it. This blocks a second capture while one is in
            // progress.
            case R.id.camera_shutter_new:
                mCameraManager.requestFocuse(false);//拍照之前自动聚焦
                mShutter.setClickable(false);
                break;
            case R.id.oc_tv_new_back:
                // Returns listPath even when it is empty; only confirm insists on at least one
                // photo.
                mShutter.setClickable(true);
                pb.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra("listPath", (Serializable) listPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.oc_tv_new_confirm:
                // Confirm needs at least one photo; with none it only shows a toast and stays
                // open.
                if (listPath == null || listPath.size() == 0) {
                    SDToast.showToast("请拍照呦");
                } else {
                    mShutter.setClickable(true);
                    pb.setVisibility(View.GONE);
                    Intent intent2 = new Intent();
                    intent2.putExtra("listPath", (Serializable) listPath);
                    setResult(RESULT_OK, intent2);
                    finish();
                }
                break;

            default:
                break;
        }
    }
    /**
     * Sticky delivery hands over the latest posted EventMsg when the activity registers, on the
     * main thread because the adapter is changed.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void getDelImh(EventMsg msg) {
        // Checking for empty first keeps a null message text from reaching equals.
        if(!TextUtils.isEmpty(msg.getMsg())&&msg.getMsg().equals("delimg")){
            int position=msg.getPosition();//删除图片
            // The position must lie inside listPath, or remove throws IndexOutOfBoundsException.
            listPath.remove(position);
            mImgAdapter.notifyItemRemoved(position);
            // Rebinds later items so their positions shift: with four paths and position 1
            // removed, the size is 3 and items from 1 are refreshed; removing the last item skips
            // this.
            if (position != listPath.size()) {
                mImgAdapter.notifyItemRangeChanged(position, listPath.size());
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
