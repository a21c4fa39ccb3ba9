/*
 * Runs a camera preview that captures one picture, sends it for OCR recognition and returns the
 * response text to the caller. The surface callbacks drive CameraManager: surfaceCreated opens the
 * camera and sets a flash mode, surfaceChanged sets the preview size and calls initPreView,
 * surfaceDestroyed closes the camera. The shutter calls requestFocuse and disables itself;
 * MyHandler then moves control along, reading the picture path into bytes, Base64-encoding them
 * and posting a form, then putting the reply in the "result" extra before finishing. The error
 * cases restart the preview and re-enable the shutter.
 */
package dranonex.com.yichatong.camera;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.BaseActivity;
import dranonex.com.yichatong.utils.FileUtil;
import dranonex.com.yichatong.utils.SDToast;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ACameraActivity extends BaseActivity implements
SurfaceHolder.Callback {
	private MyHandler mMyHandler;
	private SurfaceView mSurfaceView;
	private SurfaceHolder mSurfaceHolder;
	protected static final String tag = "ACameraActivity";
	private ImageButton mShutter;
	private CameraManager mCameraManager;
	private ProgressBar pb;
	private byte[] jpegData = null;
	/**
	 * Starting flash mode; replaced by the camera's default when the camera does not support it,
	 * and the replacement is kept for later surface recreations.
	 */
	private String flashModel = "off";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocr_camera);

		// The handler has to exist before CameraManager is built, because the manager receives it
		// in its constructor.
		mMyHandler = new MyHandler();
		mCameraManager = new CameraManager(this, mMyHandler);
		initViews();
		// finish() does not end onCreate, so execution continues to the directory check below even
		// when storage is not mounted.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(getBaseContext(), "请在设置中开启存储权限", Toast.LENGTH_LONG)
					.show();
			finish();
		}

		// mkdir creates only the last path segment, so the parent directory must already exist.
		File file = new File(CameraManager.strDir);
		if (!file.exists()) {
			file.mkdir();
		}
	}

	// Sends the image to the OCR service and forwards the response to the handler
	private void getVinContent(String urls) {
		// The whole Base64 image goes in as one form field, so the body is about 4/3 of the JPEG
		// size: a 300 KB picture becomes roughly 400 KB of text, plus the line breaks
		// Base64.DEFAULT inserts.
		final FormBody.Builder builder = new FormBody.Builder();
		builder.add("img", urls) ;// 传入参数
		builder.add("key", "YOUR_NETOCR_KEY"); // 传入参数
		builder.add("secret", "YOUR_NETOCR_SECRET"); // 传入参数
		builder.add("typeId", "6"); // 传入参数
		builder.add("format", "json"); // 传入参数
		final FormBody requestBody = builder.build();

		//设置超时时间
		OkHttpClient.Builder ClientBuilder = new OkHttpClient.Builder()
				.connectTimeout(10, TimeUnit.SECONDS)
				.readTimeout(20, TimeUnit.SECONDS);

		// A new client is built on each call, with 10 seconds to connect and 20 seconds to read
		// the reply.
		OkHttpClient mOkHttpClient = ClientBuilder.build();

		final Request request = new Request.Builder().url("http://netocr.com/api/recogliu.do").post(requestBody).build();

		final Call call = mOkHttpClient.newCall(request);
		// enqueue runs the request on an OkHttp background thread and the callbacks run there too,
		// so results may reach the views only through the handler.
		call.enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {


			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// string() buffers the whole body and closes it, and it can be called only once
				// per response.
				String strResult = response.body().string();
				Log.e("wwww",strResult);
				// The handler was created on the main thread, so posting to it moves the text back
				// to where views and finish() may be touched.
				mMyHandler.sendMessage(mMyHandler.obtainMessage(MyHandler.RECOGNIZE_SUCCESS, strResult));
			}
		});

	}

	private void initViews() {


		pb = (ProgressBar) findViewById(R.id.reco_recognize_bar);
		mSurfaceView = (SurfaceView) this.findViewById(R.id.camera_preview);
		mShutter = (ImageButton) findViewById(R.id.camera_shutter);
		mSurfaceHolder = mSurfaceView.getHolder();
		mSurfaceHolder.addCallback(this);
		// On newer Android versions this setting is ignored, since the surface type is set
		// automatically.
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		mShutter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mCameraManager.requestFocuse();
				// Disabling the shutter blocks a second capture until a success or error message
				// in the handler re-enables it.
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
		// Back returns RESULT_OK with no Intent, so the caller sees success but no "result" extra.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			setResult(RESULT_OK);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * Each case is one step of the capture chain; on success the order is REQUEST_FOCUS_SUCCESS,
	 * then PICTURE_DATA_READY, then the network reply as RECOGNIZE_SUCCESS.
	 */
	private class MyHandler extends Handler {
		public final static int PICTURE_DATA_READY = 1;
		public final static int RECOGNIZE_SUCCESS = 4;
		public final static int RECOGNIZE_FAIL = 3;
		public final static int REQUEST_FOCUS_SUCCESS = 5;
		public final static int TAKE_PICTURE_ERROR = 0;
		public final static int PERMISSION_ERROR = 6;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PICTURE_DATA_READY:
				jpegData = (byte[]) msg.obj;
				// Only non-empty picture data shows the progress bar and is encoded and uploaded.
				if (jpegData != null && jpegData.length > 0) {
					pb.setVisibility(View.VISIBLE);
					getVinContent(Base64.encodeToString(jpegData, Base64.DEFAULT));
				}
				break;
			case REQUEST_FOCUS_SUCCESS:
				// the message carries the path of the captured picture
				byte[] byteFromPath = FileUtil.getByteFromPath("" + msg.obj);
				// A path that can't be read, or reads as empty, becomes TAKE_PICTURE_ERROR, which
				// resets the preview; note "" + msg.obj turns a null obj into the text "null".
				if (byteFromPath != null && byteFromPath.length > 0) {
					mMyHandler.sendMessage(mMyHandler.obtainMessage(PICTURE_DATA_READY, byteFromPath));
					break;
				}
				mMyHandler.sendMessage(mMyHandler.obtainMessage(TAKE_PICTURE_ERROR));
				break;
			case RECOGNIZE_SUCCESS:
				mShutter.setClickable(true);
				pb.setVisibility(View.GONE);
				// The raw response text goes back unparsed; a null obj would become the string
				// "null".
				String strResults = "" + msg.obj;
				Intent intent2 = new Intent();
				intent2.putExtra("result", strResults);
				setResult(RESULT_OK, intent2);
				finish();
				break;
			case PERMISSION_ERROR:
				SDToast.showToast("请在设置中开启存储权限!");
				mCameraManager.initPreView();
				mShutter.setClickable(true);
				break;
				// msg.obj is shown as the toast text before the preview restarts.
				case RECOGNIZE_FAIL:
				pb.setVisibility(View.GONE);
				SDToast.showToast(msg.obj + "");
				mCameraManager.initPreView();
				mShutter.setClickable(true);
				break;
			case TAKE_PICTURE_ERROR:
				SDToast.showToast("拍照失败");
				mCameraManager.initPreView();
				mShutter.setClickable(true);
				break;
			}
		}
	}
}
