/*
 * Shows the settings screen: cache size, version name, an update check, logout and sending a crash
 * log by email. Clicks arrive through onViewClicked and branch by view id. The update check posts
 * to the server on a background thread and parses the reply into the fields downUrl,
 * webVersioncode, curVersion and contentMsg on the UI thread. getVision and the upgrade dialog
 * then read those fields. Error sending walks a directory on external storage for txt files and
 * lets the user pick one. ReadTxtFile then fills the static newList, the picked text is joined
 * into sendX, and MyTask mails it over SMTP off the main thread.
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.VersionInfoBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.ApkDownLoad;
import dranonex.com.yichatong.utils.DataCleanManager;
import dranonex.com.yichatong.utils.SDPackageUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.DialogSingleChoice;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.net.ProtocolCommandEvent;
import org.apache.commons.net.ProtocolCommandListener;
import org.apache.commons.net.smtp.AuthenticatingSMTPClient;
import org.apache.commons.net.smtp.SMTPClient;
import org.apache.commons.net.smtp.SMTPReply;
import org.apache.commons.net.smtp.SimpleSMTPHeader;
import org.apache.james.mime4j.codec.EncoderUtil;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {
    @Bind(R.id.api_person_hb_title)
    HeaderBar mApiPersonHbTitle;
    @Bind(R.id.cache_size)
    TextView mCacheSize;
    @Bind(R.id.version_size)
    TextView mVersionSize;
    @Bind(R.id.cache_size_layout)
    RelativeLayout mCacheSizeLayout;
    @Bind(R.id.pa_rl_check)
    RelativeLayout mPaRlCheck;
    @Bind(R.id.btn_exit)
    Button mBtnExit;
    /**
     * These four are written only by parseJsonDataVersion and read later by getVision and the
     * upgrade dialog, so they hold whatever the last successful reply carried.
     */
    String downUrl = "";
    int webVersioncode;
    String curVersion;
    String contentMsg;
    private MyTask mTask;
    /**
     * Holds the text of the chosen log; the dialog callback sets it before starting MyTask, which
     * reads it in the background.
     */
    private String sendX = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        mApiPersonHbTitle.setTitle("设置");
        try {
            // The size is measured on the external cache directory; if that throws (for example
            // when the directory is unavailable), the label falls back to a fixed zero text.
            mCacheSize.setText(DataCleanManager.getCacheSize(getApplication().getExternalCacheDir()));
        } catch (Exception e) {
            mCacheSize.setText("0K");
        }
        try {
            // A failure here leaves the version label with its layout text.
            mVersionSize.setText(getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads versionName of this app's own package with no extra flags; the display name is used
     * here, while getVision compares the numeric versionCode.
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
                0);
        String version = packInfo.versionName;
        return version;
    }

    /**
     * One handler for every clickable row; some ids share behaviour: both cache views clear the
     * cache, and both the check row and the version label start the update check.
     */
    @OnClick({R.id.api_person_hb_title, R.id.pa_rl_yinsi, R.id.cache_size, R.id.cache_size_layout, R.id.pa_rl_check, R.id.btn_exit, R.id.send_error_layout, R.id.version_size})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //查看隐私协议
            case R.id.pa_rl_yinsi:
                Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
                intent.putExtra("loadweburl", AppConfig.BASE_URL2 + "/webTest/agreement.html");
                intent.putExtra("flagweb", "");
                startActivity(intent);

                break;
            //清理缓存
            case R.id.cache_size:
                // The label text is the only record of the cache state: any text containing "0.0"
                // counts as empty. After a successful clear the label becomes "0.0B", so a second
                // tap shows the "nothing to clean" toast instead of clearing again.
                if (!mCacheSize.getText().toString().contains("0.0")) {
                    try {
                        DataCleanManager
                                .cleanInternalCache(getApplicationContext());
                        DataCleanManager.getCacheSize(MyApplication.getApplication().getExternalCacheDir());
                        mCacheSize.setText("0.0B");
                        SDToast.showToast("清除成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On failure the label is still set to a zero text, so later taps also go
                        // to the "nothing to clean" branch.
                        mCacheSize.setText("0.0");
                    }
                } else {
                    SDToast.showToast("没有什么可以清理的了");
                }

                break;
            // Same steps as the cache_size case, so tapping the row or the size text behaves the
            // same.
            case R.id.cache_size_layout:
                if (!mCacheSize.getText().toString().contains("0.0")) {
                    try {
                        DataCleanManager
                                .cleanInternalCache(getApplicationContext());
                        DataCleanManager.getCacheSize(MyApplication.getApplication().getExternalCacheDir());
                        mCacheSize.setText("0.0B");
                        SDToast.showToast("清除成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                        mCacheSize.setText("0.0");
                    }
                } else {
                    SDToast.showToast("没有什么可以清理的了");
                }

                break;
            //检查更新
            case R.id.pa_rl_check:
                getAppVersionInfo();
                break;
            //点击退出
            case R.id.btn_exit:
                exitLogin();
                break;
            case R.id.send_error_layout:
                sendError();
                break;
            case R.id.version_size:
                getAppVersionInfo();
                break;
            default:
                break;
        }
    }


    /*从服务器获取最新版本信息*/
    private void getAppVersionInfo() {
        // Builds a JSON body with the app name, the platform and the stored user id and token. A
        // JSONException while filling it only logs, and the partly filled object is still sent.
        String url = AppConfig.GetAppVersionInfo;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject object = new JSONObject();
        try {
            object.put("appName", "eSearch");
            object.put("appSystem", "1");
            object.put("userTid", DataBase.getString("userTid"));
            object.put("userToken", DataBase.getString("userToken"));
            object.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc", url);


        RequestBody jsontype = RequestBody.create(JSON, object.toString());
        // A new client per check, with a 10 s connect and 20 s read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        final Request request = new Request.Builder()
                .url(url)
                .post(jsontype)
                .build();

        // enqueue runs the call on an OkHttp worker thread, so the callbacks must not touch views
        // directly; parseJsonDataVersion hops back to the UI thread for that.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read into a string here and handed on
                // for parsing.
                String nenews = response.body().string();
                Log.e("versionwwww", nenews.toString());
                parseJsonDataVersion(nenews);
            }
        });
    }

    /*解析json数据*/
    private void parseJsonDataVersion(String nenews) {
        try {
            // Gson runs on the worker thread; malformed JSON throws and is caught below, so a bad
            // reply leaves the fields unchanged and shows nothing.
            final VersionInfoBean bean = new Gson().fromJson(nenews, VersionInfoBean.class);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only a reply whose status is exactly "success" updates the fields. A reply
                    // with an empty download URL stores the values but shows no toast or dialog.
                    if (bean != null && "success".equals(bean.getStatus())) {
                        webVersioncode = bean.getResult().getAppNumber();
                        downUrl = bean.getResult().getAppDownloadUrl();
                        curVersion = bean.getResult().getAppVersion();
                        contentMsg = bean.getResult().getAppUpdateMessage();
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

    private void getVision() {
        // Compares the installed versionCode with the server's appNumber: installed 12 against
        // server 13 means an update is offered, while 13 against 13 shows the "already latest"
        // toast.
        int vision = SDPackageUtil.getCurrentAppPackageInfo(SettingActivity.this,
                SettingActivity.this.getPackageName()).versionCode;
        if (vision < webVersioncode) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDToast.showToast("发现新版本");
                }
            });
            //更新
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    showDialogUpgrade();
                }
            }, 2000);
        } else {
            SDToast.showToast("已是最新版本");
        }
    }

    /*弹框*/
    private void showDialogUpgrade() {
        AlertDialog.Builder builder;
        // Built with the R.style.AlertDialog theme; the title and message come from curVersion and
        // contentMsg, which the last successful check filled in.
        builder = new AlertDialog.Builder(SettingActivity.this, R.style.AlertDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.updata_version, null);
        TextView dialog_version = (TextView) view.findViewById(R.id.dialog_version);
        TextView dialog_content = (TextView) view.findViewById(R.id.dialog_content);
        ImageView btn_sure = (ImageView) view.findViewById(R.id.dialog_btn_sure);
        TextView dialog_btn_cancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        dialog_version.setText("最新版本：" + curVersion);
        dialog_content.setText("更新内容：" + contentMsg);
        final Dialog dialog = builder.create();
        dialog.show();
        // The custom layout is put on the dialog window after show(), replacing the builder's own
        // content; the button listeners below act on views from that layout.
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Back and outside taps are both disabled, so only the two dialog buttons can close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        //确定
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (!TextUtils.isEmpty(downUrl)) {
                    // Without write-storage permission no download starts; the request uses code 2
                    // and the user has to tap update again.
                    if (hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        //判断手机版本
                        if (Build.VERSION.SDK_INT >= 26) {//8.0新特性
                            //安装未知应用权限，8.0系统需要单独的授权
                            boolean b = getPackageManager().canRequestPackageInstalls();
                            if (b) {//有权限
                                ApkDownLoad apkDownLoad = new ApkDownLoad(getApplicationContext(), downUrl, "宜查通", "版本升级");
                                apkDownLoad.execute();
                            } else {
                                // Without that grant the settings page is opened and the download
                                // still starts right away, so the download runs while the user is
                                // in settings.
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                ApkDownLoad apkDownLoad = new ApkDownLoad(getApplicationContext(), downUrl, "宜查通", "版本升级");
                                apkDownLoad.execute();
                            }
                        } else {
                            ApkDownLoad apkDownLoad = new ApkDownLoad(getApplicationContext(), downUrl, "宜查通", "版本升级");
                            apkDownLoad.execute();
                        }
                    } else {//没有存储权限，申请权限
                        requestPermission(2, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            }
        });
        //取消
        dialog_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 退出登录
     */
    private void exitLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("确定退出吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears the session step by step: user info in the application, push, the push
                // alias and tags, local storage, then other screens are told to exit and the login
                // screen opens.
                MyApplication.getApplication().clearUesrInfo();
                // 停止推送
                JPushInterface.stopPush(getApplication());
                //清空极光别名
                JPushInterface.setAliasAndTags(getApplication(), "",
                        Collections.singleton(DataBase.getString("username")), new TagAliasCallback() {
                            @Override
                            public void gotResult(int code, String alias, Set<String> tags) {
                                // Code 0 means success and 6002 a timeout; every result is only
                                // logged and does not block the logout.
                                switch (code) {
                                    case 0:
                                        Log.e("wwwwwexit", "极光自动登录成功返回码" + code);
                                        break;
                                    case 6002:
                                        Log.e("wwwwwexit", "Failed to set alias and tags due to timeout. Try again after 60s." + "返回码" + code);
                                        break;
                                    default:
                                        Log.e("wwwwwexit", "Failed with errorCode =" + "返回码" + code);
                                }
                            }
                        });
                // The three flags are written after clear, so they are the only values left in
                // storage once logout finishes.
                DataBase.clear();
                DataBase.saveBoolean("isFirst", true);
                DataBase.saveBoolean("isNew", true);
                DataBase.saveBoolean("isAutoLogin", false);
                // Other screens that subscribe to EventBus receive "exitSystem" before this
                // activity starts the login screen and finishes.
                EventBus.getDefault().post(new EventMsg("exitSystem"));
                LoginActivity.start(SettingActivity.this);
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
        builder.show();
    }

    /*
    * 运行时权限代码
    * */
    protected void requestPermission(int PER_REQUEST_CODE, String... permissions) {
        // Asks for all given permissions at once, under the given request code.
        ActivityCompat.requestPermissions(this, permissions, PER_REQUEST_CODE);
    }

    //权限判断
    protected boolean hasPermission(String... permissions) {
        // Returns false on the first permission not granted; with no permissions passed the loop
        // never runs and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void sendError() {
        // getSDPath returns "" when storage is not mounted, so the path then becomes
        // "/yctCra/yctCra_crash/" at the filesystem root, which the exists check below then tests.
        String httpUrl = getSDPath() + "/yctCra/yctCra_crash/";
        File file = new File(httpUrl);
        if (file.exists()) {

            // Collects every file whose name ends in "txt" in the directory and its
            // subdirectories, as objects with a name and a path.
            final JSONArray files = getAllFiles(httpUrl, "txt");

            List<String> list = new ArrayList<>();

            // The names are copied into list in the same order as files, so the position the
            // dialog returns indexes both.
            for (int i = 0; i < files.length(); i++) {
                try {
                    list.add(files.getJSONObject(i).getString("name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (files.length() == 0) {
                Toast.makeText(this, "暂无错误日志", Toast.LENGTH_SHORT).show();
            } else {

                final DialogSingleChoice dialog = new DialogSingleChoice(this, "选择错误日志", list, false);

                dialog.show();

                dialog.setCallBackListener(new DialogSingleChoice.CallBackListener() {
                    @Override

                    public void getContent(String content, int pos) {
                        dialog.dismiss();
                        try {

                            sendX = "";


                            // pos is the row chosen in the dialog; because list and files share
                            // one order, it selects the matching path.
                            String path = files.getJSONObject(pos).getString("path");
                            // ReadTxtFile has to run first: it replaces the static newList that
                            // the loop below joins into sendX.
                            ReadTxtFile(path);

                            String aa = "";
                            // Each entry already ends with "\n", so joining them rebuilds the file
                            // line by line.
                            for (int i = 0; i < newList.size(); i++) {

                                aa = aa + newList.get(i);
                            }
                            sendX = aa;
                            // A new task each time, because an AsyncTask instance can be executed
                            // only once.
                            mTask = new MyTask();
                            mTask.execute();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }


        } else {
            Toast.makeText(this, "暂无错误日志", Toast.LENGTH_SHORT).show();
        }
    }

    public String getSDPath() {
        File sdDir = null;
        // External storage counts as present only when its state is exactly MEDIA_MOUNTED.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir == null ? "" : sdDir.toString();

    }

    //遍历指定类型的文件名称
    public static JSONArray getAllFiles(String dirPath, String suffix) {
        // Returns null when the directory is missing or cannot be listed. Otherwise it returns an
        // array, which may be empty, of {name, path} objects from a depth-first walk.
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return null;
        }

        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }

        JSONArray datas = new JSONArray();

        for (File file : files) {

            // The match is on the name's end only, so both "a.txt" and "atxt" are accepted.
            if (file.isFile() && file.getName().endsWith(suffix)) {

                String fileName = file.getName();
                String path1 = file.getAbsolutePath();

                // The last four characters are dropped for the display name, for example
                // "crash_01.txt" becomes "crash_01"; the path keeps the full name.
                fileName = file.getName().substring(0, fileName.length() - 4);
                try {
                    JSONObject item = new JSONObject();
                    item.put("name", fileName);
                    item.put("path", path1);
                    datas.put(item);
                } catch (Exception e) {
                }
            } else if (file.isDirectory()) {
                // Matches found in subdirectories are appended after the files already collected
                // at this level, in the order listFiles returns them.
                JSONArray sub = getAllFiles(file.getAbsolutePath(), suffix);
                if (sub != null) {
                    for (int i = 0; i < sub.length(); i++) {
                        datas.put(sub.opt(i));
                    }
                }
            }
        }
        return datas;
    }

    /**
     * Static and shared by all callers: each ReadTxtFile call replaces it, and sendError reads it
     * right after.
     */
    private static List<String> newList;

    //按行读取txt文件内容到newList
    public static String ReadTxtFile(String path) {
        // Starts a new empty list, so a file that is missing or is a directory leaves newList
        // empty rather than holding an older file's lines.
        newList = new ArrayList<String>();
        File file = new File(path);
        if (!file.isDirectory()) {
            try {
                InputStream instream = new FileInputStream(file);
                if (instream != null) {
                    InputStreamReader inputreader = new InputStreamReader(
                            instream);
                    BufferedReader buffreader = new BufferedReader(
                            inputreader);
                    String line = "";
                    //分行读取
                    while ((line = buffreader.readLine()) != null) {
                        // readLine strips line endings, so "\n" is added back; otherwise the
                        // joined text would be one long line.
                        line = line + "\n";
                        newList.add(line);
                    }
                    instream.close();
                }
            } catch (java.io.FileNotFoundException e) {
            } catch (IOException e) {
            }
        }
        // The result is the path passed in, unchanged; the file content is only available through
        // newList.
        return path;
    }

    /**
     * Sends the chosen log in the background and reports the result. doInBackground does the SMTP
     * work off the main thread, and onPostExecute shows the toast on it.
     */
    public class MyTask extends AsyncTask<String, Integer, String> {


        //任务执行之前回调
        protected void onPreExecute() {
        }

        @Override
        //后台发送错误日志邮件
        protected String doInBackground(String... params) {
            try {
                // The subject is a fixed prefix plus the stored username, and the body is the
                // current sendX.
                sendEmailByApacheCommonsNet("crashreport@mail.example", "YOUR_SMTP_AUTH_CODE", "crashreport@mail.example", "yct-crash-" + DataBase.getString("username"), sendX);
                return "success";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any exception during sending ends here as null, which onPostExecute shows as a
            // failed upload.
            return null;
        }

        @Override
        //任务被取消时回调
        protected void onCancelled() {
        }

        @Override
        //任务执行完毕回调
        protected void onPostExecute(String string) {
            // Only the exact "success" string counts as sent; null or anything else shows the
            // failure toast.
            if ("success".equals(string)) {
                SDToast.showToast("上传成功");
            } else {
                SDToast.showToast("上传失败");
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }

    /**
     * Sends one plain-text mail in this order: connect, EHLO, STARTTLS, AUTH LOGIN, MAIL FROM,
     * RCPT TO, DATA, headers, base64 body, then end of data. It runs a network conversation and
     * must not be called on the main thread; MyTask calls it from doInBackground.
     */
    public void sendEmailByApacheCommonsNet(String from, String password,
                                            String to, String subject, String content) throws Exception {

        AuthenticatingSMTPClient client = new AuthenticatingSMTPClient(); // 新建一个AuthenticatingSMTPClient类实例


        // SMTP服务器的默认端口是25，对TLS式SMTP服务器来说，端口25或者587都是有效的
        int defaultPort = 25;

        String smtpHostServer = "smtp.qq.com"; // 发件人使用的邮箱服务器
        try {

            // 设置超时时间为60 seconds
            client.setDefaultTimeout(60000);

            // 连接到服务器
            client.connect(smtpHostServer, defaultPort);


            // 打印与服务器之间的命令和应答
            client.addProtocolCommandListener(new ProtocolCommandListener() {
                @Override
                public void protocolCommandSent(ProtocolCommandEvent event) {
                    System.out.println("protocolCommandSent =" + event.getCommand());
                }

                @Override
                public void protocolReplyReceived(ProtocolCommandEvent event) {
                    System.out.println("protocolReplyReceived =" + event.getMessage());

                }

            });

            // 向服务器发送EHLO，主机名此处随便设置了一个
            client.ehlo("qq");


            // 启用TLS加密传输，服务器不接受时抛出异常
            if (!client.execTLS()) {
                // execTLS returns false when the server refuses STARTTLS; the method then stops
                // before any login data is sent.
                throw new Exception("STARTTLS was not accepted ");
            }

            System.out.println("enter to login");

            // 认证登录smtp服务器
            client.auth(AuthenticatingSMTPClient.AUTH_METHOD.LOGIN, from, password);

            // 检测服务器是否允许登录
            checkReply(client);

            // 设置发件人
            client.setSender(from);

            // 检测发件人设置是否正确
            checkReply(client);

            // 设置收件人
            client.addRecipient(to);

            // 检测收件人设置是否正确
            checkReply(client);

            // 开始发邮件
            Writer writer = client.sendMessageData();
            // sendMessageData returns null when the server does not accept the DATA command.
            if (writer == null) {
                throw new Exception("Failure to send the email ");
            }

            // 对邮件主题进行编码
            subject = EncoderUtil.encodeIfNecessary(subject,
                    EncoderUtil.Usage.TEXT_TOKEN, 0);

            // 邮件的抬头，包含to，from，subject等信息
            SimpleSMTPHeader header = new SimpleSMTPHeader(from, to, subject);

            // These two header fields announce UTF-8 text in base64, which matches how content is
            // encoded below.
            header.addHeaderField("Content-Type", "text/plain; charset=UTF-8");

            header.addHeaderField("Content-Transfer-Encoding", "base64");

            // 对邮件内容进行base64编码
            content = EncoderUtil.encodeB(content.getBytes());

            // 邮件抬头
            writer.write(header.toString());

            //  邮件正文
            writer.write(content);

            // 写完后关闭writer，提交邮件
            writer.close();

            // Closing the writer ends the DATA section; completePendingCommand reads the server's
            // final reply, and false means the mail was not accepted.
            if (!client.completePendingCommand()) {
                throw new Exception("Failure to send the email ");
            }


        } catch (Exception e) {
            // Exceptions are rethrown unchanged, and the finally block below still runs.
            throw e;
        } finally {
            // The nested finally makes disconnect run even when logout throws, for example when
            // the connection already failed.
            try {
                client.logout();
            } finally {
                client.disconnect();
            }
        }
    }


    // 检测是否有错误
    private static void checkReply(SMTPClient client) throws Exception {
        // After connection attempt, you should check the reply code to verify success.
        if (SMTPReply.isNegativeTransient(client.getReplyCode())) {
            // Reply codes in the 4xx range count as transient and 5xx as permanent, and each
            // throws; 2xx and 3xx replies pass through.
            throw new Exception("Transient SMTP error ");
        } else if (SMTPReply.isNegativePermanent(client.getReplyCode())) {
            throw new Exception("Permanent SMTP error ");
        }

    }

}
