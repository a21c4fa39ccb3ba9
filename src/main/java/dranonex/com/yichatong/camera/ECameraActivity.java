/*
 * Runs a full-screen camera screen that takes one photo per required picture type ("41" or "42"),
 * uploads each shot and returns the updated type list to the caller. CameraManager2 drives the
 * camera and reports back through mHandler. Message 5 turns a saved file path into an ImageBean,
 * message 1 stores it in imageBeans, and message 4 starts the upload. Each upload runs on OkHttp
 * threads, and parseJsonData moves its result back onto the UI thread. A successful upload writes
 * the returned URL into the matching entries of mPjTypeImgBeen and advances pos. Once pos reaches
 * the list size, the list is returned under "listnoimg" and the activity finishes.
 */
package dranonex.com.yichatong.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.BaseActivity;
import dranonex.com.yichatong.activity.LoginActivity;
import dranonex.com.yichatong.bean.FindHelpImgBean;
import dranonex.com.yichatong.bean.ImageBean;
import dranonex.com.yichatong.bean.PjTypeImgBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.FileUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.widget.MyDialog;

import com.google.gson.Gson;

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

/**
 * Registers itself as the preview SurfaceHolder's callback, so the camera opens, resizes and
 * closes with the surface.
 */
public class ECameraActivity extends BaseActivity implements SurfaceHolder.Callback
{

	protected static final String tag = "ECameraActivity";

	/**
	 * Built with mHandler, so capture results and errors arrive as numbered messages handled on
	 * the main thread.
	 */
	private CameraManager2 mCameraManager;

	private SurfaceHolder mSurfaceHolder;
	private SurfaceView mSurfaceView;
	private ImageButton mShutter;// 拍照键
	private TextView oc_tv_confirm;//确认
	private TextView oc_tv_chongpai;//重拍
	private TextView oc_tv_back;//返回
	private TextView oa_tv_type;//请拍摄 ..... 照片
	private ProgressBar pb;
	/**
	 * Current picture code; it is compared with PjTypeImgBean.getType() to pick which entries
	 * receive an uploaded URL.
	 */
	private String type = "";//分类
	private CheckBox oa_cb_shan;//开关闪光灯
	/**
	 * Read from the "listnoimg" extra and updated in place. It is sent back under the same key
	 * when leaving by the back button, the back key or after the final upload.
	 */
	private List<PjTypeImgBean> mPjTypeImgBeen;
	/**
	 * Starts as off; surfaceCreated swaps in the manager's default mode when the device does not
	 * support it.
	 */
	private String flashModel = Camera.Parameters.FLASH_MODE_OFF;
	private MyDialog mMyDialog;
	/**
	 * Sent as the "locationRemark" form field; it is set only in initIntent.
	 */
	private String locationRemark = "";//图片分类
	private boolean ischeck = false;
	/**
	 * Index into mPjTypeImgBeen of the next type to shoot, incremented once per successful upload.
	 */
	private int pos=0;//循环按照type上传

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dl_camera);
		mCameraManager = new CameraManager2(this, mHandler);
		initViews();
		initIntent();
		// A toast cannot grant anything; it only asks the user to enable storage before the
		// activity closes.
		if (!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			Toast.makeText(getBaseContext(), "请在设置中开启存储权限", Toast.LENGTH_LONG).show();
			finish();
		}
		// mkdir creates only the last path segment, so the parent of strDir must already exist.
		File file = new File(CameraManager2.strDir);
		if (!file.exists()) {
			file.mkdir();
		}
		initListener();
	}

	private void initIntent(){
		mPjTypeImgBeen = (List<PjTypeImgBean>) getIntent().getSerializableExtra("listnoimg");
		type = getIntent().getStringExtra("type");
		oa_tv_type.setVisibility(View.VISIBLE);
		// The caller must supply a "type" extra, because a switch on a null String throws
		// NullPointerException. Any other value leaves the prompt text and locationRemark
		// unchanged.
		switch (type){
			case "41":
				oa_tv_type.setText("请拍摄车头照片");
				locationRemark="车头";
				break;
			case "42":
				oa_tv_type.setText("请拍摄车尾照片");
				locationRemark="车尾";
				break;
		}

	}
	/**
	 * Holds the current capture. Message 1 replaces it and a successful upload clears it, and
	 * confirm refuses to upload while it is empty.
	 */
	private List<ImageBean> imageBeans = new ArrayList<>();
	/**
	 * Created on the main thread, so every case runs on the UI thread and may touch views
	 * directly.
	 */
	@SuppressLint("HandlerLeak") Handler mHandler = new Handler()
	{
		@Override public void handleMessage(Message msg)
		{
			switch (msg.what){
				case 0:
					SDToast.showToast("拍照失败");
					mCameraManager.initPreView();
					break;
				// Replaces, not appends, so a retake followed by a new capture uploads only the
				// newest shot.
				case 1:
				{
					List<ImageBean> list = ( List<ImageBean>) msg.obj;
					imageBeans.clear();
					imageBeans.addAll(list);
					break;
				}

				// msg.obj is shown as text; the preview restarts and the shutter is re-enabled for
				// another shot.
				case 3:
				{
					pb.setVisibility(View.GONE);
					Toast.makeText(getBaseContext(), msg.obj + "", Toast.LENGTH_SHORT).show();
					mCameraManager.initPreView();
					mShutter.setClickable(true);
					break;
				}
				case 4://上传图片
				{
					loadImg();
					break;
				}
				// msg.obj is a saved file path; its File and bytes are wrapped and re-posted as
				// message 1, so storage goes through one path.
				case 5://加载的图片
				{
					String path = msg.obj+"";
					File fileFromPath = FileUtil.getFileFromPath(ECameraActivity.this, path);
					byte[] byteFromPath = FileUtil.getByteFromPath(path);
					List<ImageBean> list = new ArrayList<>();
					list.add(new ImageBean(byteFromPath,fileFromPath.getName(),fileFromPath));
					mHandler.sendMessage(mHandler.obtainMessage(1,list));
					break;
				}
				case 6:
				{
					Toast.makeText(getBaseContext(), "请在设置中开启存储权限！", Toast.LENGTH_SHORT).show();
					mCameraManager.initPreView();
					break;
				}
				// Any other code just restarts the preview and re-enables the shutter.
				default:
					mCameraManager.initPreView();
					mShutter.setClickable(true);
					break;
			}
		}
	};

	/**
	 * Sends one multipart POST per entry in imageBeans, each enqueued asynchronously. The dialog
	 * is shown once, and each response or failure dismisses it.
	 */
	private void loadImg(){
		mMyDialog.dialogShow();
		String url = AppConfig.ImageUpload;//上传的url
		for (int i = 0; i <imageBeans.size() ; i++) {
			// The request body reads straight from the file on disk rather than from the stored
			// bytes.
			RequestBody imagefile = RequestBody.create(MediaType.parse("image/jpg"),
					imageBeans.get(i).getFile());

			RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
					.addFormDataPart("image", imageBeans.get(i).getFileName(), imagefile)
					.addFormDataPart("imageType", "DamageLocation")//用途
					.addFormDataPart("userTid", DataBase.getString("userTid"))
					.addFormDataPart("locationRemark", locationRemark)
					.build();
			// A new client is built per request, with a 10 s connect timeout and a 30 s read
			// timeout.
			OkHttpClient okHttpClient = new OkHttpClient.Builder()
					.connectTimeout(10, TimeUnit.SECONDS)//连接超时时间
					.readTimeout(30, TimeUnit.SECONDS)//流操作超时时间
					.build();
			Request request = new Request.Builder()
					.url(url).post(body).build();
			Call call = okHttpClient.newCall(request);
			call.enqueue(new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					// Only timeouts and connection failures get a toast; other IOExceptions just
					// dismiss the dialog.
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
					// Runs on an OkHttp worker thread, which is why parseJsonData posts its UI
					// work through runOnUiThread.
					String result = response.body().string();
					Log.e("qqqq",result.toString()+"0000");
					parseJsonData(result);
				}
			});

		}
	}

	/**
	 * The parsed status picks the branch. A null bean or null status becomes "", which falls to
	 * the default "upload failed" toast.
	 */
	private void parseJsonData(String json){
		Gson gson = new Gson();
		try{
			final FindHelpImgBean bean = gson.fromJson(json,FindHelpImgBean.class);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					switch (bean == null || bean.getStatus() == null ? "" : bean.getStatus()){
						case "fail":
						case "error":
							SDToast.showToast(""+bean.getMessage());
							if (mMyDialog != null) {
								mMyDialog.dialogDismiss();
							}
							break;
						case "success":
							SDToast.showToast("上传成功");
							if (mMyDialog != null) {
								mMyDialog.dialogDismiss();
							}

							imageBeans.clear();//成功后清除集合


							// With no type list there is nothing to mark, so the (null or empty)
							// list is returned at once.
							if (mPjTypeImgBeen == null || mPjTypeImgBeen.size() == 0) {
								mShutter.setClickable(true);
								pb.setVisibility(View.GONE);
								Intent intent = new Intent();
								intent.putExtra("listnoimg", (Serializable) mPjTypeImgBeen);
								setResult(RESULT_OK, intent); // OK
								finish();
								return;
							} else {
								// Every entry whose type equals the current type gets the first
								// returned image URL and is flagged as uploaded. For example, with
								// types [41, 42] and type "41", entry 0 is updated and pos becomes
								// 1. Type then switches to "42" and the preview restarts. The next
								// success makes pos 2, which equals the size, so the activity
								// finishes.
								for (int i = 0; i < mPjTypeImgBeen.size(); i++) {
									if (type.equals(mPjTypeImgBeen.get(i).getType())) {
										Log.e("ooo",type+"00"+pos+"pp"+mPjTypeImgBeen.get(i).getType());
										mPjTypeImgBeen.get(i).setUrl(bean.getResult().get(0).getImageUrl());
										mPjTypeImgBeen.get(i).setType(type);
										mPjTypeImgBeen.get(i).setFlag(true);//已上传
									}
								}
								pos++;
								if (pos == mPjTypeImgBeen.size()) { // 如果相等说明已经遍历完成
									mShutter.setClickable(true);
									pb.setVisibility(View.GONE);
									Intent intent = new Intent();
									intent.putExtra("listnoimg", (Serializable) mPjTypeImgBeen);
									setResult(RESULT_OK, intent); // OK
									finish();
									return;
								}else if(pos < mPjTypeImgBeen.size()){//如果小于总数 继续上传
									type = mPjTypeImgBeen.get(pos).getType();
									switch (type){
										case "41":
											oa_tv_type.setText("请拍摄车头照片");
											mCameraManager.initPreView();
											break;
										case "42":
											oa_tv_type.setText("请拍摄车尾照片");
											mCameraManager.initPreView();
											break;
									}

								}
							}
							break;
						// A "return" status means the login has expired. User info is cleared,
						// login opens, and the activity finishes without setting a result.
						case "return":
							if (mMyDialog != null) {
								mMyDialog.dialogDismiss();
							}
							if(!TextUtils.isEmpty(bean.getMessage())) {
								SDToast.showToast(""+bean.getMessage());
							}else{
								SDToast.showToast("登录失效");
							}
							MyApplication mApp = MyApplication.getApplication();
							mApp.clearUesrInfo();
							LoginActivity.start(ECameraActivity.this);
							finish();
							break;

									default:
										SDToast.showToast("上传失败，请重新上传");
										if (mMyDialog != null) {
											mMyDialog.dialogDismiss();
										}

										break;
					}
					// Reached by every branch except the two that call finish() and return, so the
					// screen is ready for the next shot.
					mShutter.setClickable(true);
					pb.setVisibility(View.GONE);
					mCameraManager.initPreView();
				}
			});

		}catch (Exception e){
			e.printStackTrace();
			SDToast.showToast("服务器异常");
			runOnUiThread(new Runnable() {
				@Override public void run() {
					mShutter.setClickable(true);
					pb.setVisibility(View.GONE);
					mCameraManager.initPreView();
					if (mMyDialog != null) {
						mMyDialog.dialogDismiss();
					}
				}
			});
		}
	}


	private void initListener()
	{

		// Focuses and shoots with the flash flag; the shutter stays disabled until a handler
		// message or a retake re-enables it.
		mShutter.setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View v) {

				mCameraManager.requestFocuse(ischeck);
				mShutter.setClickable(false);
			}
		});

		// Uploading goes through message 4, so loadImg always starts on the main thread.
		oc_tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(imageBeans == null || imageBeans.size() ==0){
					SDToast.showToast("请拍照哟");
					return;
				}
				//文件上传
				mHandler.sendMessage(mHandler.obtainMessage(4));//上传图片
			}
		});

		// Retake only restarts the preview; imageBeans keeps the old shot until a new capture
		// replaces it.
		oc_tv_chongpai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCameraManager.initPreView();
				mShutter.setClickable(true);
			}
		});

		// Returns the list as it stands, including entries not yet uploaded.
		oc_tv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				mShutter.setClickable(true);
				pb.setVisibility(View.GONE);
				Intent intent = new Intent();
				intent.putExtra("listnoimg", (Serializable) mPjTypeImgBeen);
				setResult(RESULT_OK, intent); // OK
				finish();
				return;

			}
		});

		oa_cb_shan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				ischeck = isChecked;
			}
		});
	}

	private void initViews()
	{
		mMyDialog = new MyDialog(this);
		pb = (ProgressBar) findViewById(R.id.reco_recognize_bar);
		mSurfaceView = (SurfaceView) findViewById(R.id.camera_preview);
		mShutter = (ImageButton) findViewById(R.id.camera_shutter);
		oc_tv_confirm = (TextView) findViewById(R.id.oc_tv_confirm);
		oc_tv_chongpai = (TextView) findViewById(R.id.oc_tv_chongpai);
		oc_tv_back = (TextView) findViewById(R.id.oc_tv_back);
		oa_tv_type = (TextView) findViewById(R.id.oa_tv_type);
		oa_cb_shan = (CheckBox) findViewById(R.id.oa_cb_shan);
		mSurfaceHolder = mSurfaceView.getHolder();
		mSurfaceHolder.addCallback(this);
		// Needed only on very old Android versions; later versions ignore this setting.
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}


	/**
	 * Opens the camera on the holder, then falls back to the default flash mode if the stored one
	 * is unsupported. Open failures show a toast and leave the camera closed.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			mCameraManager.openCamera(mSurfaceHolder);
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

	/**
	 * The larger dimension is passed first, so a 1080×1920 portrait surface gives
	 * setPreviewSize(1920, 1080).
	 */
	@Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		if (width > height) {
			mCameraManager.setPreviewSize(width, height);
		} else {
			mCameraManager.setPreviewSize(height, width);
		}
		mCameraManager.initPreView();
	}

	@Override public void surfaceDestroyed(SurfaceHolder arg0)
	{
		mCameraManager.closeCamera();
	}

	/**
	 * The back key behaves like the back button and consumes the event, so the default back
	 * handling never runs.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				mShutter.setClickable(true);
				pb.setVisibility(View.GONE);

				mShutter.setClickable(true);
				pb.setVisibility(View.GONE);
				Intent intent = new Intent();
				intent.putExtra("listnoimg", (Serializable) mPjTypeImgBeen);
				setResult(RESULT_OK, intent); // OK
				finish();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
