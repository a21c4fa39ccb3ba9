/*
 * Collects a report number, owner name, owner phone and note, plus repair shops chosen on another
 * screen, and posts them as JSON to a push endpoint. The shop selection is shared through DataBase
 * under "xlclist": the selection screen is started with its current value, onResume re-reads it to
 * show a count, and onDestroy empties it. Tapping send validates the inputs, disables the send
 * button and shows an action sheet. Choosing its item starts an asynchronous POST, and the reply
 * is parsed and shown on the UI thread. The send button stays unclickable until a non-zero sheet
 * position, a network failure or the parsed reply re-enables it.
 */
package dranonex.com.yichatong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.BaseBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DdTsOwnerActivity extends BaseActivity {

    @Bind(R.id.addto_hb_title)
    HeaderBar mAddtoHbTitle;
    @Bind(R.id.addto_ce_bah)
    ClearEditText mAddtoCeBah;
    @Bind(R.id.addto_ce_owener_name)
    ClearEditText mAddtoCeOwenerName;
    @Bind(R.id.addto_ce_owener_phone)
    ClearEditText mAddtoCeOwenerPhone;
    @Bind(R.id.addto_et_beizhu)
    ClearEditText mAddtoEtBeizhu;
    @Bind(R.id.addto_tv_send)
    TextView mAddtoTvSend;


    /**
     * Progress dialog shown for the length of the request; the failure, reply and parse-error
     * paths each dismiss it.
     */
    private MyDialog mMyDialog;
    @Bind(R.id.tv_select_fix)
    TextView tvSelectFix;
    @Bind(R.id.tv_select_fix_btn)
    TextView tvSelectFixBtn;
    @Bind(R.id.tv_select_fix_name)
    TextView tvSelectFixName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the required-view lookups
        // throw.
        setContentView(R.layout.activity_dd_ts_owner);
        ButterKnife.bind(this);
        mAddtoHbTitle.setTitle("推送车主");
        mMyDialog = new MyDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying the stored selection here means a later instance of this screen starts with no
        // shops selected.
        DataBase.saveString("xlclist", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: "a,b,c" splits into 3 and shows "已选3家修理厂". Because split drops trailing empty
        // strings, "a,b," counts 2. A value with no comma counts as one shop, and an empty value
        // shows the notice in red.
        if (!DataBase.getString("xlclist").equals("")) {
            if (DataBase.getString("xlclist").contains(",")) {
                String[] arrtemp = DataBase.getString("xlclist").split(",");
                tvSelectFixName.setText("已选" + arrtemp.length + "家修理厂");
                tvSelectFixName.setTextColor(getResources().getColor(R.color.login_button));

            } else {
                tvSelectFixName.setText("已选" + "1" + "家修理厂");
                tvSelectFixName.setTextColor(getResources().getColor(R.color.login_button));

            }
        } else {
            tvSelectFixName.setText("暂未选择修理厂");
            tvSelectFixName.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Seven ids are routed here, but only send and the shop-selection button have cases; taps on
     * the others fall through the switch and do nothing.
     */
    @OnClick({R.id.addto_hb_title, R.id.addto_ce_bah, R.id.addto_ce_owener_name, R.id.addto_ce_owener_phone, R.id.addto_et_beizhu, R.id.addto_tv_send, R.id.tv_select_fix_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addto_tv_send:

                // The checks run in order, and the first empty field shows its toast and returns.
                // This happens before setClickable(false), so the button stays usable for a retry.
                if (TextUtils.isEmpty(mAddtoCeBah.getText().toString().trim())) {
                    SDToast.showToast("请输入报案号");
                    return;
                }
                if (TextUtils.isEmpty(mAddtoCeOwenerName.getText().toString().trim())) {
                    SDToast.showToast("请输入车主姓名");
                    return;
                }
                if (TextUtils.isEmpty(mAddtoCeOwenerPhone.getText().toString().trim())) {
                    SDToast.showToast("请输入车主手机号");
                    return;
                }
                // The note field is not checked and may be sent empty.
                if (TextUtils.isEmpty(DataBase.getString("xlclist"))) {
                    SDToast.showToast("请选择推送修理厂");
                    return;
                }
                // Disabling the button before showing the sheet stops a second tap from opening
                // another sheet or sending twice.
                mAddtoTvSend.setClickable(false);
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(mAddtoTvSend.getWindowToken(), 0); // 强制隐藏键盘
                alertShow(view);
                break;
            case R.id.tv_select_fix_btn:
                Intent intent = new Intent(DdTsOwnerActivity.this, XlclistForPushCarActivity.class);
                // Passes the current comma-separated selection as "check"; when this screen comes
                // back to the front, onResume re-reads xlclist.
                intent.putExtra("check", DataBase.getString("xlclist"));
                startActivity(intent);
                break;
        }
    }


    /**
     * The sheet has a single item at position 0, which sends the request; any other position
     * restores the send button without sending.
     */
    public void alertShow(View view) {
        AlertView alertView = new AlertView(null, null, "取消", null,
                new String[]{"短信分享网址",},
                DdTsOwnerActivity.this,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    getUrlDataShare("1");
                } else {
                    mAddtoTvSend.setClickable(true);
                }
            }
        });

        alertView.show();
    }

    /**
     * Builds the body from the trimmed fields and the stored credentials, then sends it
     * asynchronously. OkHttp runs the callbacks off the main thread, which is why view changes are
     * posted with runOnUiThread.
     */
    private void getUrlDataShare(String pushType) {
        mMyDialog.dialogShow();
        String url = AppConfig.AddPushCarOwner;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject obj = new JSONObject();
        // If put throws, the exception is only printed and the request still goes out with
        // whatever keys were added before it.
        try {
            obj.put("reportNum", mAddtoCeBah.getText().toString().trim());
            obj.put("reportTrueName", mAddtoCeOwenerName.getText().toString().trim());
            obj.put("reportPhone", mAddtoCeOwenerPhone.getText().toString().trim());
            obj.put("reportMessage", mAddtoEtBeizhu.getText().toString().trim());
            obj.put("userTid", DataBase.getString("userTid"));
            obj.put("userToken", DataBase.getString("userToken"));
            obj.put("app", "Android");
            obj.put("pushType", "1");
            // repairUsername carries the raw comma-separated xlclist string unchanged.
            obj.put("repairUsername", DataBase.getString("xlclist"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(JSON, obj.toString());
        // A new client is built for each send, with a 10 s connect limit and a 20 s read limit;
        // exceeding either reaches onFailure as a SocketTimeoutException.
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        OkHttpClient client = b.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and refused connections get a toast; any other IOException just
                // dismisses the dialog and re-enables the button.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                if (mMyDialog != null) {
                    mMyDialog.dialogDismiss();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAddtoTvSend.setClickable(true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full on the callback thread and parsed whatever the HTTP
                // status code, so an error page reaches parseJsonData as well.
                String str = response.body().string();
                Log.e("wwww", str.toString());
                parseJsonData(str);

            }
        });
    }

    /**
     * Maps the reply onto BaseBean. Malformed JSON or a missing status lands in the catch, which
     * shows "服务器异常" and restores the dialog and button state.
     */
    private void parseJsonData(String str) {
        Gson gson = new Gson();
        try {
            final BaseBean b = gson.fromJson(str, BaseBean.class);
            // Throwing here sends a null or status-less reply through the same catch path as
            // malformed JSON, so the UI block below can rely on a non-null status.
            if (b == null || b.getStatus() == null) throw new IllegalStateException("no status in reply");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example: {"status":"return"} with no message shows "登录失效", clears the stored
                    // user, opens login and finishes this screen.
                    if (b.getStatus().equals("success")) {//成功
                        SDToast.showToast("" + b.getMessage());
                    } else if (b.getStatus().equals("fail") || b.getStatus().equals("error")) {
                        SDToast.showToast("" + b.getMessage());

                    } else if (b.getStatus().equals("return")) {//返回登录页面
                        if (!TextUtils.isEmpty(b.getMessage())) {
                            SDToast.showToast("" + b.getMessage());
                        } else {
                            SDToast.showToast("登录失效");

                        }
                        // The user info is cleared before login starts, so the login screen opens
                        // with no stored session.
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(DdTsOwnerActivity.this);
                        finish();
                    } else {
                        SDToast.showToast("" + b.getMessage());
                    }
                    // This runs after every branch, including "return" where the activity is
                    // already finishing, so the button and dialog are always reset.
                    mAddtoTvSend.setClickable(true);
                    mMyDialog.dialogDismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDToast.showToast("服务器异常");
                    mMyDialog.dialogDismiss();
                    mAddtoTvSend.setClickable(true);

                }
            });
        }


    }

}
