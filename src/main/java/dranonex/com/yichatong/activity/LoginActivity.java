/*
 * Runs the login screen: it requests runtime permissions, takes a one-shot location fix, and signs
 * in by POSTing a signed JSON body to AppConfig.LOGIN. The credentials come from the form, from
 * stored values when auto-login was saved, or from a comma-separated "send" intent extra. Every
 * login reply goes to parseJsonDataSave, which works on the UI thread: it stores the session
 * fields in DataBase, sets the push alias through mHandler, opens MainActivity and reports the
 * device. The login button is made unclickable when a form login starts, and made clickable again,
 * with the dialog dismissed, on every failure or parsed reply.
 */
package dranonex.com.yichatong.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.BaseBean;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.LoginBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.IpAdressUtils;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements AMapLocationListener {
    @Bind(R.id.login_et_username)
    ClearEditText mLoginEtUsername;
    @Bind(R.id.login_et_pwd)
    ClearEditText mLoginEtPwd;
    @Bind(R.id.login_cb_xianshi)
    CheckBox mLoginCbXianshi;
    @Bind(R.id.login_btn_login)
    Button mLoginBtnLogin;
    @Bind(R.id.login_foget_psd)
    TextView mLoginFogetPsd;

    private MyDialog mMyDialog;
    /**
     * Overwritten from the save checkbox on a successful login and then persisted as
     * "isAutoLogin", which onCreate reads on the next launch to decide on an automatic login.
     */
    private boolean isAutoLogin = true;
    /**
     * Initial coordinates, replaced by onLocationChanged only when a fix succeeds.
     */
    private double lat = 30.2760372;
    private double lon = 119.992172;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Concatenated address text from the latest successful fix; it is also saved under "Addr".
     */
    String Addr;

    @Bind(R.id.login_cb_save)
    CheckBox mLoginCbSave;
    private static final String KICK_OUT = "KICK_OUT";
    /**
     * Message what value that makes mHandler call setAliasAndTags; setAlias sends it for the first
     * attempt and the timeout branch sends it for the retry.
     */
    private static final int MSG_SET_ALIAS = 1001;

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            // A non-zero code is a failure; only 6002 is retried, and every other code is just
            // logged.
            if (code != 0) {

                switch (code) {
                    default:
                        Log.e("wwwwwagain", "Failed with errorCode =" + "返回码" + code);
                        break;

                    case 6002:
                        Log.e("wwwwwagain", "Failed to set alias and tags due to timeout. Try again after 60s." + "返回码" + code);

                        // Schedules one more attempt 1000 * 60 = 60000 ms later. The handler
                        // re-reads the username from DataBase rather than using the alias carried
                        // in the message.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                        break;
                }


            } else {

                Log.e("wwwwwagain", "极光自动登录成功" + "返回码" + code);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_SET_ALIAS) {


                // The alias and the single tag are both the stored username, read when the message
                // is handled, so a retry sends whatever username is stored at that moment. The
                // result returns through mAliasCallback, which may schedule this message again.
                JPushInterface.setAliasAndTags(getApplicationContext(), DataBase.getString("username"), Collections.singleton(DataBase.getString("username")), mAliasCallback);
            }
        }
    };


    public static void start(Context context) {
        // Opens the login screen with the kick-out flag set to false.
        start(context, false);
    }

    public static void start(Context context, boolean kickOut) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing LoginActivity to the front and
        // finishes the activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KICK_OUT, kickOut);
        context.startActivity(intent);
    }

    private void setAlias() {
        // parseJsonDataSave stores the username before calling this, so the alias is the form
        // value when one was entered, otherwise the earlier stored value.
        String alias = DataBase.getString("username");
        // An empty stored username stops here with a toast, and no alias request is queued.
        if (TextUtils.isEmpty(alias)) {
            SDToast.showToast("账号不能为空！");
            return;
        }
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
        // Goes through mHandler instead of calling the push API directly, so the first attempt and
        // the 60-second retry share one code path.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }


    /**
     * Raw "send" intent extra. Null or empty means a normal login; otherwise it is a
     * comma-separated list whose first and third parts drive ReLogin.
     */
    private String send = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Runs before the dialog and auto-login; if coarse location is already granted, it starts
        // location at once.
        getPerms();
        mMyDialog = new MyDialog(LoginActivity.this);
        // The checkbox shows the saved preference, and parseJsonDataSave copies the checkbox state
        // back to storage after a successful login.
        mLoginCbSave.setChecked(DataBase.getBoolean("isAutoLogin"));


        send = getIntent().getStringExtra("send");

        if (StringUtil.isEmpty(send)) {        //非外部登录
            LogUtil.e("----------send-空", "-----------");
            // Auto-login sends the credentials stored by an earlier successful login while the
            // form fields stay empty. parseJsonDataSave overwrites stored values only from
            // non-empty fields, so these saved values survive.
            if (DataBase.getBoolean("isAutoLogin")) {
                Login(DataBase.getString("username"), DataBase.getString("pwd"));
            }
        } else {
            LogUtil.e("----------send-有", "-----------");
            //外部登录
            if (send != null) {
                // Needs at least three comma-separated parts. For "a,b,c", ReLogin gets "a" as the
                // username and "c" as zbusername, and "b" is only logged. Fewer than three parts
                // throws ArrayIndexOutOfBoundsException at the index below.
                String[] getSendInfo = send.split(",");
                LogUtil.e("------------getSend-", "未登录" + "<-");
                for (int i = 0; i < getSendInfo.length; i++) {
                    LogUtil.e("------------未登录getSendInfo-", getSendInfo[i] + "<-");
                }
                ReLogin(getSendInfo[0], getSendInfo[2]);
            }
        }
        initListener();
    }


    private void oneLogin(String onelogin) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("温馨提示");
        // The count shown is "1" when the onelogin argument is empty and "0" otherwise.
        dialog.setMessage("该版本仅为测试使用，目前剩余登录次数" + "(" + (onelogin.equals("") ? "1" : "0") + ")" + "次 测试完毕后，请删除该端，从市场下载宜查通正式版本，即可正常使用");
        // Back presses and outside taps cannot close the dialog, so one of the two buttons must be
        // pressed.
        dialog.setCancelable(false);

        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Both buttons behave the same. The first dismissal only records "1" under
                // "onelogin"; any later dismissal finds "1" already stored and closes the whole
                // task with finishAffinity.
                if (DataBase.getString("onelogin").equals("1")) {
                    finishAffinity();
                }
                DataBase.saveString("onelogin", "1");
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (DataBase.getString("onelogin").equals("1")) {
                    finishAffinity();
                }
                DataBase.saveString("onelogin", "1");
            }
        });
        dialog.show();
    }


    /**
     * 动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中声明权限，还要使用如下代码动态获取
     */
    public void getPerms() {

        // Runtime permission requests exist only from API 23; below that, location starts
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
            String[] per = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            // Asks for the whole list under request code 112 when any entry is missing.
            // hasPermission stops at the first permission that is not granted.
            if (!hasPermission(per)) {
                requestPermission(112, per);
            }

            // Checked independently of the batch above. If coarse location is granted, location
            // starts now; otherwise a second request goes out under code 3. Both codes lead back
            // to initlocation through onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                initlocation();

            } else {

                requestPermission(3, Manifest.permission.ACCESS_COARSE_LOCATION);

            }

        } else {
            initlocation();

        }
    }

    private void initlocation() {
       /*
        实例化定位AMapLocationClient，此时并没有开始定位操作。
        */
        if (mLocationClient != null) {
            // getPerms and both permission-result cases may call this method, but the guard lets
            // only the first call create and start a client.
            return;
        }
        mLocationClient = new AMapLocationClient(this);
        /*
        定位监听
        */
        mLocationClient.setLocationListener(this);

        mLocationOption = new AMapLocationClientOption();
        //高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // Address fields are needed to build Addr and the province and city values that
        // getLoginDevice later sends.
        mLocationOption.setNeedAddress(true);

        //只定位一次
        mLocationOption.setOnceLocation(true);

        mLocationOption.setWifiActiveScan(false);

        /*设置是否允许模拟软件Mock位置结果，多为模拟GPS定位结果*/
        mLocationOption.setMockEnable(true);

        /*
       * 设置定位参数
       */
        mLocationClient.setLocationOption(mLocationOption);

        // With once-location set, the client delivers a single result; because of the guard above,
        // this class never starts location a second time.
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored. A non-zero error code is only logged and leaves the stored
        // location and the default lat and lon unchanged.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {

                //定位类型
                aMapLocation.getLocationType();
                // 获取纬度
                lat = aMapLocation.getLatitude();
                // 获取经度
                lon = aMapLocation.getLongitude();
//                    结果的精确度：这个只针对高精度模式
                aMapLocation.getAccuracy();
                // 地址
                aMapLocation.getAddress();


                aMapLocation.getCountry();
                aMapLocation.getProvince();
                aMapLocation.getCity();
                aMapLocation.getDistrict();
                aMapLocation.getStreet();
                aMapLocation.getStreetNum();
                aMapLocation.getCityCode();
                aMapLocation.getAdCode();
                aMapLocation.getAoiName();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                df.format(new Date(aMapLocation.getTime()));

                // Addr is the plain concatenation of country, province, city, district, street and
                // street number, with no separators.
                StringBuffer buffer = new StringBuffer()
                        .append(aMapLocation.getCountry() + aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum());
                Addr = buffer.toString();
                Log.e("eeeelogin", Addr);


                // The "province" and "city" saved here are what getLoginDevice reports. The login
                // reply stores its own values under the different keys "Dprovince" and "Dcity".
                DataBase.saveString("country", aMapLocation.getCountry());
                DataBase.saveString("province", aMapLocation.getProvince());
                DataBase.saveString("city", aMapLocation.getCity());

                // Latitude and longitude are stored as strings, so readers must parse them back to
                // numbers.
                DataBase.saveString("lat", String.valueOf(aMapLocation.getLatitude()));
                DataBase.saveString("lon", String.valueOf(aMapLocation.getLongitude()));
                DataBase.saveString("Addr", Addr);
                lat = Double.parseDouble(String.valueOf(aMapLocation.getLatitude()));
                lon = Double.parseDouble(String.valueOf(aMapLocation.getLongitude()));


            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("地图错误", "定位失败, 错误码:" + aMapLocation.getErrorCode() + ", 错误信息:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }


    protected void requestPermission(int code, String... permissions) {
        // Results come back to onRequestPermissionsResult under the given code.
        ActivityCompat.requestPermissions(this, permissions, code);
    }

    /**
     * 系统请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request codes handle the result the same way. Only coarse location matters, it is
        // checked again with the system rather than read from grantResults, and a grant starts
        // location. Any other code falls through the switch with no action.
        switch (requestCode) {

            case 3: {

                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {

                    initlocation();

                }

            }
            break;


            case 112: {

                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {

                    initlocation();

                }
            }
            break;
        }
    }


    /**
     * Returns true only if every listed permission is granted; an empty list returns true.
     */
    protected boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;

            }
        }
        return true;
    }


    private void initListener() {
        //密码的显示和隐藏
        mLoginCbXianshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
//文本显示
                    mLoginEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // The selection is put back at the end of the text after each input-type
                    // change, so the cursor stays after the typed password.
                    mLoginEtPwd.setSelection(mLoginEtPwd.getText().length());
                } else {//隐藏数据
                    mLoginEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mLoginEtPwd.setSelection(mLoginEtPwd.getText().length());
                }
            }
        });
    }

    /**
     * The binder routes clicks from all six listed views here, but only the login button is
     * handled; the other views fall through the switch.
     */
    @OnClick({R.id.login_et_username, R.id.login_et_pwd, R.id.login_cb_xianshi, R.id.login_btn_login, R.id.login_foget_psd, R.id.login_cb_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn_login:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mLoginEtPwd.getWindowToken(), 0);
                // The button is disabled before validation and re-enabled on each early return.
                // After a request it is re-enabled by Login's failure callback or by
                // parseJsonDataSave, so a tap cannot start a second request while one is pending.
                mLoginBtnLogin.setClickable(false);
                // Both fields are checked after trimming, so whitespace-only input counts as
                // empty, and the trimmed values are what Login sends.
                if (TextUtils.isEmpty(mLoginEtUsername.getText().toString().trim())) {
                    SDToast.showToast("请输入用户名");
                    mLoginBtnLogin.setClickable(true);
                    return;
                }
                if (TextUtils.isEmpty(mLoginEtPwd.getText().toString().trim())) {
                    SDToast.showToast("请输入密码");
                    mLoginBtnLogin.setClickable(true);
                    return;
                }
                Login(mLoginEtUsername.getText().toString().trim(), mLoginEtPwd.getText().toString().trim());
                break;

        }
    }

    /**
     * Login for an external "send" request. It uses the same endpoint as Login but sends an empty
     * password and an extra zbusername field, and shows no progress dialog. zbusername is not part
     * of the sign.
     */
    private void ReLogin(String loginType, String zbUsername) {
        String url = AppConfig.LOGIN;
        MediaType JSON = MediaType.parse("application/json");
        String loginTimestamp = AppUtils.getTime();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", loginType);
            jsonObject.put("password", "");
            jsonObject.put("source", "android");
            jsonObject.put("timestamp", loginTimestamp);
            jsonObject.put("version", getVersion());
            jsonObject.put("zbusername", zbUsername);
            // getSign gets "" as the password, matching the empty password field above.
            jsonObject.put("sign", getSign("", "android", loginTimestamp, loginType, getVersion()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc", url + jsonObject.toString());
        okhttp3.RequestBody body = okhttp3.RequestBody.create(JSON, jsonObject.toString());
        OkHttpClient client = new OkHttpClient.Builder().
                connectTimeout(10, TimeUnit.SECONDS).
                readTimeout(20, TimeUnit.SECONDS).
                build();
        Request request = new Request.Builder()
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
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                // 响应中含有令牌，只记录状态码
                Log.e("------loginwwww", "code=" + response.code());
                // Shares parseJsonDataSave with Login, which dismisses the dialog and re-enables
                // the button even though this path touched neither.
                parseJsonDataSave(json);
            }
        });
    }

    //展示 对话框
    private void Login(final String loginType, String pwd) {
        // Shows the progress dialog, POSTs username, password, source, timestamp, version and sign
        // as JSON to AppConfig.LOGIN, and hands the reply body to parseJsonDataSave. The value of
        // loginType is sent as the username.
        mMyDialog.dialogShow();
        String url = AppConfig.LOGIN;
        MediaType JSON = MediaType.parse("application/json");
        String loginTimestamp = AppUtils.getTime();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", loginType);
            jsonObject.put("password", pwd);
            jsonObject.put("source", "android");
            jsonObject.put("timestamp", loginTimestamp);
            jsonObject.put("version", getVersion());
            jsonObject.put("sign", getSign(pwd, "android", loginTimestamp, loginType, getVersion()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 请求体含有密码，不写入日志
        Log.e("ccccc", url);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(JSON, jsonObject.toString());
        // A new client is built for each call, with a 10-second connect timeout and a 20-second
        // read timeout; a SocketTimeoutException reaching onFailure gets the timeout toast.
        OkHttpClient client = new OkHttpClient.Builder().
                connectTimeout(10, TimeUnit.SECONDS).
                readTimeout(20, TimeUnit.SECONDS).
                build();
        Request request = new Request.Builder()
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
                // Failure restores the button and closes the dialog itself, because
                // parseJsonDataSave does not run on this path.
                mLoginBtnLogin.setClickable(true);
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                // 响应中含有令牌，只记录状态码
                Log.e("loginwwww", "code=" + response.code());
                // The dialog is dismissed here and again inside parseJsonDataSave; a non-JSON or
                // empty body reaches the parser's exception branch.
                mMyDialog.dialogDismiss();
                parseJsonDataSave(json);
            }
        });
    }


    //解析 json 文件
    private void parseJsonDataSave(String jsondata) {

        Gson gson = new Gson();

        try {

            // Gson returns null for empty input. That case is turned into an exception, so the
            // catch branch shows the server-error toast and restores the UI.
            final LoginBean bean = gson.fromJson(jsondata, LoginBean.class);
            if (bean == null) {
                throw new IllegalStateException("empty response");
            }


            // All UI and storage work is posted to the main thread, because this method is called
            // from OkHttp callback threads.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only "success" changes state; "fail", "error", "return" and any other status
                    // just toast the server message.
                    switch (bean.getStatus()) {
                        case "success":


                            // The save checkbox decides whether the next launch logs in
                            // automatically.
                            isAutoLogin = mLoginCbSave.isChecked();

                            DataBase.saveBoolean("isAutoLogin", isAutoLogin);
                            DataBase.saveBoolean("isNeedWorkHours", bean.getResult().isNeedWorkHours());
                            // Stored credentials are replaced only by non-empty form text, so an
                            // automatic login with empty fields keeps the saved username and
                            // password.
                            if (!StringUtil.isEmpty(mLoginEtUsername.getText().toString())) {
                                DataBase.saveString("username", mLoginEtUsername.getText().toString());
                            }
                            if (!StringUtil.isEmpty(mLoginEtPwd.getText().toString())) {
                                DataBase.saveString("pwd", mLoginEtPwd.getText().toString());
                            }
                            DataBase.saveString("trueName", bean.getResult().getTrueName());
                            DataBase.saveString("partTypeImageUrl", bean.getResult().getPartTypeImageUrl());
                            DataBase.saveString("Dprovince", bean.getResult().getProvince());
                            DataBase.saveString("Dcity", bean.getResult().getCity());
                            DataBase.saveString("companyName", bean.getResult().getCompanyName());
                            DataBase.saveString("userTid", bean.getResult().getUserTid());
                            DataBase.saveString("userToken", bean.getResult().getUserToken());
                            DataBase.saveString("nimAccid", bean.getResult().getNimAccid());

                            DataBase.saveString("nimToken", bean.getResult().getNimToken());
                            DataBase.saveString("phone", bean.getResult().getPhone());
                            DataBase.saveString("insCompanyTid", bean.getResult().getInsCompanyTid());
                            DataBase.saveString("backgroundPic", bean.getResult().getBackgroundPic());
                            DataBase.saveString("appClassifyCode", bean.getResult().getAppClassifyCode());
                            DataBase.saveString("token", bean.getResult().getToken());
                            DataBase.saveString("directIncreaseRate", "" + bean.getResult().getDirectIncreaseRate());
                            // A lossScheme of 0 leaves any previously stored value in place rather
                            // than overwriting it.
                            if (bean.getResult().getLossScheme() != 0) {
                                DataBase.saveString("lossScheme", "" + bean.getResult().getLossScheme());
                            }
                            LogUtil.e("--------- DataBase", DataBase.getString("lossScheme") + "<-");
                            // Notifies EventBus subscribers with "loginsuccess"; setAlias then
                            // uses the username that was just stored.
                            EventBus.getDefault().post(new EventMsg("loginsuccess", -1));

                            //设置极光推送 别名 为 用户账号
                            setAlias();


                            // Opens MainActivity with main_tz 0 and finishes this screen.
                            // getLoginDevice still runs afterwards, because finish only schedules
                            // the teardown.
                            Intent intent = new Intent(getBaseContext(), MainActivity.class);
                            intent.putExtra("main_tz", 0);

                            startActivity(intent);
                            finish();

                            //登录成功后 上报登录设备
                            getLoginDevice();


                            break;
                        case "fail":

                            SDToast.showToast("" + bean.getMessage());
                            break;

                        case "error":
                            SDToast.showToast("" + bean.getMessage());
                            break;
                        case "return":
                            SDToast.showToast("" + bean.getMessage());
                            break;
                        default:
                            SDToast.showToast("" + bean.getMessage());
                            break;

                    }
                    // Runs for every status, so after any parsed reply the button is usable again
                    // and the dialog is closed.
                    mLoginBtnLogin.setClickable(true);
                    mMyDialog.dialogDismiss();
                }
            });


        } catch (Exception exception) {

            exception.printStackTrace();
            // Parse errors, a null reply and anything else thrown before the runnable is posted
            // end here with a generic server-error toast.
            runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  SDToast.showToast("服务器异常");
                                  mLoginBtnLogin.setClickable(true);
                                  mMyDialog.dialogDismiss();
                              }
                          }
            );

        }


    }

    private void getLoginDevice() {
        // Reports device model, brand, public IP, device id and app version, together with the
        // location-derived province and city and the userTid saved by parseJsonDataSave. It must
        // therefore run after those values are stored.
        String url = AppConfig.LoginDevice;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceModel", AppUtils.getPhoneModel());
            jsonObject.put("deviceName", AppUtils.getPhoneBrand());
            jsonObject.put("deviceSystem", "Android");
            jsonObject.put("publicIp", IpAdressUtils.getIpAdress(this));
            jsonObject.put("province", DataBase.getString("province"));
            jsonObject.put("city", DataBase.getString("city"));
            jsonObject.put("uuid", AppUtils.getDeviceId(this));
            jsonObject.put("appVersion", "Android_" + AppUtils.getVersionName(this));
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("app", "Android_" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc", url + jsonObject.toString());
        okhttp3.RequestBody body = okhttp3.RequestBody.create(JSON, jsonObject.toString());
        OkHttpClient client = new OkHttpClient.Builder().
                connectTimeout(10, TimeUnit.SECONDS).
                readTimeout(20, TimeUnit.SECONDS).
                build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // A failed report is ignored and a reply is only logged and parsed; nothing in the login
        // flow waits for it.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.e("LoginDevicewwww", json.toString());
                parseJsonData(json);
            }
        });
    }

    //解析 json 文件
    private void parseJsonData(String jsondata) {

        Gson gson = new Gson();

        try {

            BaseBean bean = gson.fromJson(jsondata, BaseBean.class);


            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });


        } catch (Exception exception) {

            exception.printStackTrace();

        }

    }

    /**
     * 云信
     * 登录
     */
    public void doLogin(String account, String token) {
        // 登录
        LoginInfo info = new LoginInfo(account, token);
        // On success NimUIKit is given the account; failures are only logged and exceptions are
        // ignored.
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {

                        Log.e("yunxin", "登录页面登陆成功" + account);
                        NimUIKit.loginSuccess(account);
                    }

                    @Override
                    public void onFailed(int code) {

                        Log.e("yunxin", "登录页面登陆失败" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int action = event.getAction();
        // Back finishes every activity in this task instead of returning to a previous screen.
        // Returning true keeps the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN) {
            finishAffinity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public String getVersion() {
        // The version name goes into the login body and into the sign. On a lookup failure both
        // calls return the same fallback text, so the sign still matches the body.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "未获取版本号";
        }
    }

    private String getSign(String password, String source, String loginTimestamp, String loginType, String version) {
        // Joins the fields in a fixed key order, appends a constant suffix and returns the MD5 of
        // the result. For example, password "", source "android", timestamp T, username "u1" and
        // version "v" hash "password=&source=android&timestamp=T&username=u1&version=v" plus that
        // suffix.
        String str = "password=" + password + "&source=" + source + "&timestamp=" + loginTimestamp + "&username=" + loginType + "&version=" + version + "YOUR_SIGN_KEY";
        return StringUtil.makeMd5(str);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
