/*
 * Runs a camera preview that captures one picture and returns its file path to the caller. The
 * surface callbacks open the camera and set flash, set the preview size and call initPreView, and
 * close the camera. The shutter shows the progress bar, calls requestFocuse and disables itself;
 * mHandler then chains its numeric cases: 5 stores the path from the message and posts 1, 1 posts
 * 4, and 4 puts the path in the "filePath" extra and finishes. Cases 0, 3 and 6 hide progress,
 * restart the preview and re-enable the shutter.
 */
package dranonex.com.yichatong.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.utils.SDToast;

import cn.ycbjie.ycstatusbarlib.bar.YCAppBar;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BCameraActivity extends Activity implements
        SurfaceHolder.Callback {
    protected static final String tag = "BCameraActivity";
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private ImageButton mShutter;
    private CameraManager mCameraManager;
    private ProgressBar pb;
    private byte[] jpegData = null;
    private String flashModel = "off";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ocr_camera);
        // Sets the status bar to the app's black color resource before the views are wired.
        YCAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        // mHandler is a field initializer, so it already exists when onCreate hands it to
        // CameraManager.
        mCameraManager = new CameraManager(this, mHandler);
        initViews();
        // execution continues past finish(), so the directory check below still runs when storage
        // is not mounted.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getBaseContext(), "请在设置中开启存储权限", Toast.LENGTH_LONG)
                    .show();
            finish();
        }

        File file = new File(CameraManager.strDir);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * Written by message 5 and read by message 4; if 4 ever runs without a prior 5 the extra
     * carries null.
     */
    private String filePath;

    // Sends the image to the OCR service; the response is read and discarded
    private void getVinContent(String urls) {
        // Posts the Base64 text as the img field along with fixed key, secret, type and format
        // fields; each call builds its own client with 10 s connect and 20 s read timeouts.
        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("img", urls);// 传入参数
        builder.add("key", "YOUR_NETOCR_KEY"); // 传入参数
        builder.add("secret", "YOUR_NETOCR_SECRET"); // 传入参数
        builder.add("typeId", "6"); // 传入参数
        builder.add("format", "json"); // 传入参数
        final FormBody requestBody = builder.build();

        //设置超时时间
        OkHttpClient.Builder ClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);

        OkHttpClient mOkHttpClient = ClientBuilder.build();

        final Request request = new Request.Builder().url("http://netocr.com/api/recogliu.do").post(requestBody).build();

        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body to its end also closes it, which lets the client reuse the
                // connection.
                response.body().string();
            }
        });

    }

    private void initViews() {

        pb = (ProgressBar) findViewById(R.id.reco_recognize_bar);
        mSurfaceView = (SurfaceView) this.findViewById(R.id.camera_preview);
        mShutter = (ImageButton) findViewById(R.id.camera_shutter);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        mShutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Progress appears at the tap, before focusing starts, and stays until case 4 or
                // an error case hides it.
                pb.setVisibility(View.VISIBLE);
                mCameraManager.requestFocuse();
                mShutter.setClickable(false);
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // 打开相机
        try {
            mCameraManager.openCamera(mSurfaceHolder);
            // 设置相机闪光模式
            if (flashModel == null
                    || !mCameraManager.isSupportFlash(flashModel)) {
                flashModel = mCameraManager
                        .getDefaultFlashMode();
            }
            mCameraManager.setCameraFlashMode(flashModel);

        } catch (RuntimeException | IOException e) {
            Toast.makeText(this, "打开相机失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

        // 横屏使用，宽是长的边
        if (width > height) {
            mCameraManager.setPreviewSize(width, height);
        } else {
            mCameraManager.setPreviewSize(height, width);
        }
        mCameraManager.initPreView();

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mCameraManager.closeCamera();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on ACTION_DOWN and sets no result, so the caller receives RESULT_CANCELED, the
        // Activity default.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 消息处理和消息接受类
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        // The no-argument Handler is built during activity construction on the main thread, so it
        // uses the main Looper and every case may touch views directly.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Error reset: hide progress, restart the preview and re-enable the shutter; cases
                // 3 and 6 do the same after a toast.
                case 0:
                    Log.e("wwwwww", "为什么会走这个");
                    pb.setVisibility(View.GONE);
                    mCameraManager.initPreView();
                    mShutter.setClickable(true);
                    break;
                // Posts 4 with no payload; the path travels through the filePath field, not
                // through the message.
                case 1:
                    pb.setVisibility(View.VISIBLE);
                    mHandler.sendMessage(mHandler.obtainMessage(4));
                    break;
                // Returns the stored path in the "filePath" extra with RESULT_OK and closes the
                // screen.
                case 4:
                    mShutter.setClickable(true);
                    pb.setVisibility(View.GONE);
                    String strResults = "" + msg.obj;
                    Intent intent2 = new Intent();
                    intent2.putExtra("filePath", filePath);
                    setResult(RESULT_OK, intent2);
                    finish();
                    break;

                case 6:
                    pb.setVisibility(View.GONE);
                    SDToast.showToast("请在设置中开启存储权限！");
                    mCameraManager.initPreView();
                    mShutter.setClickable(true);
                    break;
                // msg.obj is shown as toast text; a null obj shows as "null".
                case 3:
                    pb.setVisibility(View.GONE);
                    String strResult = msg.obj + "";
                    Toast.makeText(getBaseContext(), strResult + "", Toast.LENGTH_SHORT).show();
                    mCameraManager.initPreView();
                    mShutter.setClickable(true);
                    break;
                // Start of the success chain: msg.obj becomes filePath as text (a null obj becomes
                // "null"), then 1 and 4 follow as separate queued messages, so other queued
                // messages can run between them.
                case 5:
                    filePath = "" + msg.obj;
                    Log.e("wwwww", filePath + "ppppppp");
                    mHandler.sendMessage(mHandler.obtainMessage(1));
                    break;
            }
        }
    };
}
