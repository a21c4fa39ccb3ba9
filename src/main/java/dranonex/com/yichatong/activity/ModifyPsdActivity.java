/*
 * Screen for changing the password. Tapping the header's right text checks the three inputs and,
 * if they pass, sends one JSON POST over OkHttp. The response is read on OkHttp's worker thread,
 * mapped by Gson into LoginBean, and handled on the UI thread according to its status. The loading
 * dialog is shown before the request, and each branch handled here dismisses it. A successful
 * change wipes local storage, clears the push alias, logs out and opens the login screen.
 */
package dranonex.com.yichatong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.LoginBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyDialog;
import dranonex.com.yichatong.yunxin.LogoutHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Set;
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

public class ModifyPsdActivity extends BaseActivity {


    @Bind(R.id.amp_hb_title)
    HeaderBar mAmpHbTitle;
    @Bind(R.id.modify_et_old_psd)
    ClearEditText mModifyEtOldPsd;
    @Bind(R.id.modify_et_new_psd)
    ClearEditText mModifyEtNewPsd;
    @Bind(R.id.modify_et_new_psd_confirm)
    ClearEditText mModifyEtNewPsdConfirm;
    /**
     * One dialog instance is shared by the request start and every response branch, so each
     * outcome has to dismiss it.
     */
    private MyDialog mMyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_psd);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
        mMyDialog = new MyDialog(this);
        mAmpHbTitle.setTitle("修改密码");
        mAmpHbTitle.setRightTextSize("保存", 15.0F);
        // The checks run in a fixed order: old password, new password, confirmation, then match.
        // The first one that fails shows its toast and stops, so the request is sent only when all
        // four pass.
        mAmpHbTitle.setOnRightTextClickListsner(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                // Text is trimmed first, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(mModifyEtOldPsd.getText().toString().trim())) {
                    SDToast.showToast("请输入原密码");
                } else {
                    if (TextUtils.isEmpty(mModifyEtNewPsd.getText().toString().trim())) {
                        SDToast.showToast("请输入新密码");
                    } else {
                        if (TextUtils.isEmpty(mModifyEtNewPsdConfirm.getText().toString().trim())) {
                            SDToast.showToast("请确认密码");
                        } else {
                            // The comparison uses trimmed text, so " abc" and "abc " match and are
                            // sent as "abc".
                            if (!mModifyEtNewPsd.getText().toString().trim().equals(mModifyEtNewPsdConfirm.getText().toString().trim())) {
                                SDToast.showToast("输入密码不一致");
                            } else {
                                getUrlData();
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * The body holds the trimmed old and new passwords, the stored userTid and userToken, and a
     * fixed platform marker.
     */
    private void getUrlData() {
        mMyDialog.dialogShow();
        String url = AppConfig.UpdatePassWord;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldPassWord", mModifyEtOldPsd.getText().toString().trim());
            jsonObject.put("passWord", mModifyEtNewPsd.getText().toString().trim());
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body carries passwords and the user token, so only the URL is logged
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());

        // A new client is built for each call. It gives up after 10 seconds connecting or 20
        // seconds reading, and a read timeout reaches onFailure as SocketTimeoutException.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // enqueue returns at once, and its callbacks run on an OkHttp worker thread. That is why
        // parseJsonData posts its UI work with runOnUiThread.
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and refused connections get a message. Any other IOException just
                // closes the dialog.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                if (mMyDialog != null) {
                    mMyDialog.dialogDismiss();
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it. onResponse runs for any HTTP
                // status, so error responses are parsed too.
                String responseText = response.body().string();
                Log.e("wwww", responseText.toString());
                parseJsonData(responseText);
            }
        });
    }

    /**
     * Runs on the worker thread. Gson parsing happens here, and only the UI reaction is posted to
     * the main thread.
     */
    private void parseJsonData(String jsonData) {
        Gson gson = new Gson();
        try {
            // For empty input Gson returns null instead of throwing, which the null check below
            // handles.
            final LoginBean bean = gson.fromJson(jsonData, LoginBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null bean and a bean without a status both lead to the same generic server
                    // error toast.
                    String status = bean == null ? null : bean.getStatus();
                    if (status == null) {
                        SDToast.showToast("服务器异常");
                        mMyDialog.dialogDismiss();
                        return;
                    }
                    // The null check above is needed because a switch on a null String throws a
                    // NullPointerException.
                    switch (status) {
                        case "success":
                            mMyDialog.dialogDismiss();
                            SDToast.showToast(bean.getMessage()+"请重新登录");
                            LogoutHelper.logout();
                            // Setting the alias to null detaches this device from the logged-out
                            // account. The callback ignores the result.
                            JPushInterface.setAlias(getApplicationContext(), null, new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {

                                }
                            });

                            // clear runs before the two flags are saved, since clearing afterwards
                            // would erase them.
                            DataBase.clear();
                            DataBase.saveBoolean("isFirst", true);
                            DataBase.saveBoolean("isNew", true);
                            Intent intent = new Intent(ModifyPsdActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                        case "fail":
                            SDToast.showToast("" + bean.getMessage());
                            mMyDialog.dialogDismiss();
                            break;

                        // "return" means the session is no longer valid. The server's message is
                        // shown if present, otherwise a default text, and then user info is
                        // cleared and the login screen opens.
                        case "return":
                            mMyDialog.dialogDismiss();
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(ModifyPsdActivity.this);
                            finish();

                            break;
                        case "error":
                            SDToast.showToast("" + bean.getMessage());
                            mMyDialog.dialogDismiss();
                            break;
                        // Unknown statuses are handled like "fail" and "error": the message is
                        // shown and the user stays on this screen.
                        default:
                            SDToast.showToast("" + bean.getMessage());
                            mMyDialog.dialogDismiss();
                            break;
                    }
                }
            });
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
}
