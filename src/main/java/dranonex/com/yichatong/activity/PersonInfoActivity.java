/*
 * Shows the signed-in user's profile. On creation it posts the stored user id and token as JSON to
 * the user-detail endpoint with OkHttp. It parses the reply with Gson on the network thread and
 * fills the account, name, gender, phone, department and position views back on the UI thread. A
 * MyDialog loading indicator is shown before the request and dismissed after a network failure,
 * after parsing, or on a parse error. A status of "return" clears the stored user, opens
 * LoginActivity and finishes. A second request path fetches app version info, compares the remote
 * version code with the installed one, and offers an upgrade dialog that downloads the APK after
 * storage and install-source checks.
 */
package dranonex.com.yichatong.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.PersionInfoBean;
import dranonex.com.yichatong.bean.VersionInfoBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.ApkDownLoad;
import dranonex.com.yichatong.utils.SDPackageUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity {

    @Bind(R.id.api_person_hb_title)
    HeaderBar mApiPersonHbTitle;
    @Bind(R.id.tv_account)
    TextView mTvAccount;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.pa_rl_name)
    RelativeLayout mPaRlName;
    @Bind(R.id.rb_man)
    RadioButton mRbMan;
    @Bind(R.id.rb_woman)
    RadioButton mRbWoman;
    @Bind(R.id.rg_gender)
    RadioGroup mRgGender;

    /**
     * Created in onCreate before the request starts, so the network callbacks always have a dialog
     * to dismiss.
     */
    private MyDialog mMyDialog;
    @Bind(R.id.tv_single_gender)
    TextView mTvSingleGender;
    @Bind(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @Bind(R.id.pa_rv_phone)
    RelativeLayout mPaRvPhone;
    /**
     * Filled with the result's store name.
     */
    @Bind(R.id.et_department)
    TextView mEtDepartment;
    /**
     * Filled with the result's actName.
     */
    @Bind(R.id.et_position)
    TextView mEtPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up every @Bind id in
        // it and throws on any missing one.
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        mApiPersonHbTitle.setTitle("个人信息");
        // The dialog has to exist before getUrlData calls dialogShow on it.
        mMyDialog = new MyDialog(this);
        // The fetch starts on every creation, so a recreated activity requests the profile again.
        getUrlData();
    }

    /**
     * Reads the versionName of this app's own package. getPackageInfo can throw
     * NameNotFoundException, hence the throws clause.
     */
    private String getVersionName() throws Exception {
        String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        return version;
    }

    /**
     * Returns as soon as the call is enqueued. OkHttp runs the callback on a background thread, so
     * all view updates go through runOnUiThread later.
     */
    private void getUrlData() {
        //开启加载框
        mMyDialog.dialogShow();
        String url = AppConfig.GetUserInfoDetail;
        MediaType JSON = MediaType.parse("application/json");
        //上传数据的对象
        JSONObject reqObj = new JSONObject();
        try {
            // A JSONException in this block is only logged, so the request still goes out with
            // whatever fields were put before it.
            reqObj.put("userTid", DataBase.getString("userTid"));
            reqObj.put("userToken", DataBase.getString("userToken"));
            reqObj.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        //以Json为参数访问
        RequestBody body = RequestBody.create(JSON, reqObj.toString());
        // A new client is built for each request, with a 10 s connect timeout and a 20 s read
        // timeout. A read that exceeds 20 s arrives in onFailure as SocketTimeoutException.
        final OkHttpClient client = new OkHttpClient.Builder()
                //设置超时时间
                .connectTimeout(10, TimeUnit.SECONDS)
                //设置读取超时时间
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        //请求接口
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // The two ifs are independent, but SocketTimeoutException and ConnectException are
                // unrelated classes, so at most one toast appears. Any other IOException only
                // dismisses the dialog.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    //判断连接异常
                    SDToast.showToast("无网络连接");
                }
                // Dismissal is posted to the UI thread because this callback runs on OkHttp's
                // dispatcher thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and closes the whole body and can be called only once, so the
                // text is kept in responseData.
                final String responseData = response.body().string();
                Log.e("wwww", responseData.toString());
                // Parsing runs here on the background thread. parseJsonData moves to the UI thread
                // itself.
                parseJsonData(responseData);


            }
        });
    }

    /**
     * Gson syntax errors and the incomplete-response check both end in the catch. The catch logs
     * the error and dismisses the dialog, leaving the profile views empty.
     */
    private void parseJsonData(String str) {

        Gson gson = new Gson();
        try {
            final PersionInfoBean bean = gson.fromJson(str, PersionInfoBean.class);
            // Rejects a null bean (Gson returns null for an empty body), a missing status, or a
            // success reply without a result. This lets the runnable call getStatus and getResult
            // without null checks. A non-success status with a null result passes, since only the
            // success branch reads the result.
            if (bean == null || bean.getStatus() == null
                    || ("success".equals(bean.getStatus()) && bean.getResult() == null)) {
                throw new IllegalStateException("incomplete response");
            }
            //回到主线程处理
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A switch on a String compares with equals(). Status is non-null here because
                    // of the check above.
                    switch (bean.getStatus()) {
                        case "success":
                            // TextUtils.isEmpty covers both null and "", so a missing value shows
                            // as an empty line instead of throwing.
                            mTvAccount.setText(TextUtils.isEmpty(bean.getResult().getUserName()) ? "" : bean.getResult().getUserName());
                            mTvUsername.setText(TextUtils.isEmpty(bean.getResult().getTrueName()) ? "" : bean.getResult().getTrueName());
                            mTvSingleGender.setText(TextUtils.isEmpty(bean.getResult().getSex()) ? "" : bean.getResult().getSex());
                            mTvUserPhone.setText(TextUtils.isEmpty(bean.getResult().getPhone()) ? "" : bean.getResult().getPhone());
                            mEtDepartment.setText(TextUtils.isEmpty(bean.getResult().getStoreName()) ? "" : bean.getResult().getStoreName());
                            mEtPosition.setText(TextUtils.isEmpty(bean.getResult().getActName()) ? "" : bean.getResult().getActName());
                            break;
                        case "fail":
                        case "error":
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of throwing.
                            SDToast.showToast("" + bean.getMessage());
                            break;
                        // The stored user is cleared and login is opened. The server's message is
                        // shown if it has one, otherwise a fixed fallback text.
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(PersonInfoActivity.this);
                            // finish() does not stop this runnable, so the dismissal below still
                            // runs.
                            finish();
                            break;
                        default:
                            SDToast.showToast("" + bean.getMessage());
                            break;

                    }
                    // Runs after every branch of the switch, so the dialog closes whether data or
                    // an error message was shown.
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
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


    @OnClick({R.id.api_person_hb_title, R.id.tv_account,
            R.id.tv_username, R.id.rb_man, R.id.rb_woman,
            R.id.rg_gender, R.id.tv_single_gender,
            R.id.tv_user_phone, R.id.et_department,
            R.id.et_position, R.id.pa_rl_name, R.id.pa_rv_phone})
    public void onViewClicked(View view) {
        // The ids switched on here are the same twelve that the binder attaches listeners to.
        switch (view.getId()) {
            case R.id.api_person_hb_title:
                break;
            case R.id.tv_account:
                break;
            case R.id.tv_username:
                break;
            case R.id.pa_rl_name:
                break;
            case R.id.rb_man:
                break;
            case R.id.rb_woman:
                break;
            case R.id.rg_gender:
                break;
            case R.id.tv_single_gender:
                break;
            case R.id.tv_user_phone:
                break;
            case R.id.pa_rv_phone:
                break;
            case R.id.et_department:
                break;
            case R.id.et_position:
                break;
        }
    }

    /**
     * These fields are written by parseJsonDataVersion on the UI thread and read by getVision and
     * showDialogUpgrade. downUrl starts empty, so the download checks fail until a reply sets it.
     */
    String curVersion;//最新版本号
    String contentMsg;//更新内容
    /**
     * The remote integer version code, compared against the installed versionCode in getVision.
     */
    int webVersioncode;
    String downUrl = "";

    /**
     * Same request pattern as getUrlData but without the loading dialog. onFailure does nothing,
     * so a network error shows nothing.
     */
    private void getAppVersionInfo() {
        String url = AppConfig.GetAppVersionInfo;
        MediaType JSON = MediaType.parse("application/json");
        //上传数据的对象
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("appName", "eSearch");
            reqObj.put("appSystem", "1");
            reqObj.put("userTid", DataBase.getString("userTid"));
            reqObj.put("userToken", DataBase.getString("userToken"));
            reqObj.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        //以Json为参数访问
        RequestBody body = RequestBody.create(JSON, reqObj.toString());
        final OkHttpClient client = new OkHttpClient.Builder()
                //设置超时时间
                .connectTimeout(10, TimeUnit.SECONDS)
                //设置读取超时时间
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        //请求接口
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseData = response.body().string();
                Log.e("versionwwww", responseData.toString());
                // Runs on the OkHttp thread. parseJsonDataVersion posts the field updates to the
                // UI thread.
                parseJsonDataVersion(responseData);
            }
        });
    }

    private void parseJsonDataVersion(String str) {

        Gson gson = new Gson();
        try {
            final VersionInfoBean bean = gson.fromJson(str, VersionInfoBean.class);
            //回到主线程处理
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null bean or any non-success status leaves the four version fields
                    // unchanged and shows nothing.
                    if (bean != null && "success".equals(bean.getStatus())) {
                        webVersioncode = bean.getResult().getAppNumber();
                        downUrl = bean.getResult().getAppDownloadUrl();
                        curVersion = bean.getResult().getAppVersion();
                        contentMsg = bean.getResult().getAppUpdateMessage();
                        // An empty download URL skips the version comparison, so neither a toast
                        // nor the dialog appears.
                        if (!TextUtils.isEmpty(downUrl)) {
                            getVision();
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from a UI-thread runnable. For example, installed versionCode 12 against remote 13
     * gives the new-version toast and then the dialog 2 s later. 13 against 13 gives the
     * already-latest toast.
     */
    private void getVision() {
        //本地版本号
        PackageInfo packageInfo = SDPackageUtil.getCurrentAppPackageInfo(this, this.getPackageName());
        //远程版本号
        int remotCode = webVersioncode;
        //本地版本号小于远程版本号时提示升级
        if (packageInfo.versionCode < remotCode) {
            // Since this already runs on the UI thread, runOnUiThread executes the toast
            // immediately.
            PersonInfoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDToast.showToast("发现新版本");
                }
            });

            // new Handler() binds to the current thread's looper, which is the main looper here.
            // showDialogUpgrade therefore runs on the UI thread 2000 ms after the toast.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showDialogUpgrade();
                }
            }, 2000);
        } else {
            SDToast.showToast("已是最新版本");
        }
    }

    /**
     * The window content is set after show(), because AlertDialog installs its default layout when
     * first shown and would otherwise cover the custom view.
     */
    private void showDialogUpgrade() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        View mContentView = LayoutInflater.from(this).inflate(R.layout.updata_version, null);
        TextView version = (TextView) mContentView.findViewById(R.id.dialog_version);
        TextView dialogContent = (TextView) mContentView.findViewById(R.id.dialog_content);

        ImageView submit = (ImageView) mContentView.findViewById(R.id.dialog_btn_sure);
        TextView cancel = (TextView) mContentView.findViewById(R.id.dialog_btn_cancel);
        version.setText("最新版本：" + curVersion);
        dialogContent.setText("更新内容：" + contentMsg);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(mContentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Neither outside touches nor the back key close the dialog, so only the two buttons can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before any check. If permission has to be requested instead,
                // this code does not show the dialog again.
                dialog.dismiss();
                if (!TextUtils.isEmpty(downUrl)) {
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // From API 26, installing a downloaded APK also needs the
                        // install-unknown-apps grant, which canRequestPackageInstalls reports.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            boolean b = getPackageManager().canRequestPackageInstalls();
                            if (b) {    //有安装未知来源应用权限
                                // ApkDownLoad gets the application context rather than this
                                // activity.
                                new ApkDownLoad(PersonInfoActivity.this.getApplicationContext(), downUrl, "宜查通", "版本升级").execute();
                            } else {  //使用intent跳转到开启未知来源设置
                                // Opens this app's unknown-sources settings screen. The download
                                // below starts at once, without waiting for the user's choice
                                // there.
                                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                new ApkDownLoad(PersonInfoActivity.this.getApplicationContext(), downUrl, "宜查通", "版本升级").execute();
                            }
                        } else {
                            new ApkDownLoad(PersonInfoActivity.this.getApplicationContext(), downUrl, "宜查通", "版本升级").execute();
                        }
                    } else {
                        // Request code 2 identifies this request when the permission result comes
                        // back.
                        requestPermission(2, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 退出
     */
    private void exitLogin() {
        // Confirming clears the stored user, opens LoginActivity and finishes, the same steps as
        // the "return" status. Cancel only closes the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("确定退出吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                MyApplication.getApplication().clearUesrInfo();
                LoginActivity.start(PersonInfoActivity.this);
                PersonInfoActivity.this.finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    protected void requestPermission(int type, String... permissions) {
        // type is passed straight through as the request code.
        ActivityCompat.requestPermissions(this, permissions, type);
    }

    /**
     * Returns true only if every listed permission is granted. With no arguments the loop is
     * skipped and the result is true.
     */
    protected boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


}
