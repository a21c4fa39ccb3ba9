/*
 * Feedback screen. The content box shows a live character count and the phone box is prefilled
 * from DataBase. Submit posts the content, the phone and the stored user id and token as JSON to
 * AddFeedback. While the request runs, the submit view is unclickable and a dialog shows; both are
 * restored on failure and on every parsed reply. The reply status decides whether to close, send
 * the user to login, or show the server message.
 */
package dranonex.com.yichatong.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.BaseBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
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

/**
 * 意见反馈
 */
public class FankuiActivity extends BaseActivity {
    @Bind(R.id.fankui_hb_title)
    HeaderBar mFankuiHbTitle;
    @Bind(R.id.fankui_et_content)
    EditText mFankuiEtContent;
    @Bind(R.id.fankui_tv_count)
    TextView mFankuiTvCount;
    @Bind(R.id.fankui_et_phone)
    EditText mFankuiEtPhone;
    @Bind(R.id.fankui_tv_submit)
    TextView mFankuiTvSubmit;

    private MyDialog mMyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
        ButterKnife.bind(this);
        mFankuiHbTitle.setTitle("意见反馈");
        // Created here so it exists before any submit click shows it.
        mMyDialog = new MyDialog(this);
        mFankuiEtPhone.setText(DataBase.getString("phone"));
        mFankuiEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the counter text changes; 37 typed characters show "37/200", and this code
                // does not stop input at 200.
                mFankuiTvCount.setText(s.length() + "/200");
            }
        });
    }

    @OnClick(R.id.fankui_tv_submit)
    public void onViewClicked(View view) {
        // The trimmed text is both checked and sent, so input of only spaces counts as empty and
        // sends nothing.
        String content = mFankuiEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            SDToast.showToast("请输入反馈内容");
            return;
        }
        // Made unclickable before the request so a second tap cannot start another submit.
        // onFailure and parseJsonData make it clickable again on the UI thread.
        mFankuiTvSubmit.setClickable(false);
        mMyDialog.dialogShow();
        String url = AppConfig.AddFeedback;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("phone", mFankuiEtPhone.getText().toString().trim());
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        // A new client is built for each submit, with 10 seconds to connect and 20 to read; a
        // timeout arrives in onFailure as SocketTimeoutException.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp worker thread, so the dialog and button are reset through
                // runOnUiThread. Only timeouts and connection failures get a specific toast; other
                // IO errors just reset the UI.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMyDialog.dialogDismiss();
                        mFankuiTvSubmit.setClickable(true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read once only. It is read here on the worker thread, and
                // parseJsonData moves the rest to the UI thread.
                String json = response.body().string();
                Log.e("fankuiwwww", json);
                parseJsonData(json);
            }
        });
    }

    private void parseJsonData(final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMyDialog.dialogDismiss();
                mFankuiTvSubmit.setClickable(true);
                try {
                    // A body Gson cannot map, or one that maps to no object, throws here and ends
                    // in the generic server-error toast.
                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                    if ("success".equals(bean.getStatus())) {
                        SDToast.showToast("提交成功，感谢您的反馈");
                        finish();
                    } else if ("return".equals(bean.getStatus())) {
                        // On "return", the stored user info is cleared, the login screen opened
                        // and this screen closed. An empty message falls back to the fixed login
                        // text.
                        SDToast.showToast(TextUtils.isEmpty(bean.getMessage()) ? "登录失效" : bean.getMessage());
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(FankuiActivity.this);
                        finish();
                    } else {
                        // Concatenation turns a null message into the text "null" rather than
                        // throwing.
                        SDToast.showToast("" + bean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SDToast.showToast("服务器异常");
                }
            }
        });
    }
}
