/*
 * Shows the detail of one store: its name, address, contact person, phone, cooperation type and a
 * grid of brands. The user name comes from the launching intent. getUrlData posts it with the
 * stored credentials and shows a loading dialog. The reply arrives on an OkHttp thread and goes to
 * parseJsonData, which parses it there and then updates views and closes the dialog on the UI
 * thread. A "return" status clears user info and opens login. The phone field is filled only by a
 * successful reply, and showCall reads it to offer the number to the dialer.
 */
package dranonex.com.yichatong.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.XlcDetailItemAdapter;
import dranonex.com.yichatong.bean.XlcDetailBean;
import dranonex.com.yichatong.bean.XlcListBean;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class XlcDetailActivity extends BaseActivity {

    @Bind(R.id.axd_hb_title)
    HeaderBar mAxdHbTitle;
    @Bind(R.id.axd_tv_xlc_name)
    TextView mAxdTvXlcName;
    @Bind(R.id.axd_tv_xlc_remark)
    TextView mAxdTvXlcRemark;
    @Bind(R.id.axd_tv_phone)
    ImageView mAxdTvPhone;
    @Bind(R.id.axd_ll_phone)
    LinearLayout mAxdLlPhone;
    @Bind(R.id.axd_tv_address)
    TextView mAxdTvAddress;
    @Bind(R.id.axd_tv_gaode)
    TextView mAxdTvGaode;
    @Bind(R.id.axd_iv_right)
    ImageView mAxdIvRight;
    @Bind(R.id.axd_ll_gaode)
    LinearLayout mAxdLlGaode;
    @Bind(R.id.axd_tv_contect_person)
    TextView mAxdTvContectPerson;
    @Bind(R.id.axd_tv_contect_phone)
    TextView mAxdTvContectPhone;
    @Bind(R.id.axd_tv_contect_jytype)
    TextView mAxdTvContectJytype;
    @Bind(R.id.axd_rv)
    RecyclerView mAxdRv;
    /**
     * Taken from the "userName" intent extra in initData. It is the only request parameter that
     * comes from the caller.
     */
    private String userName;
    MyDialog mMyDialog;
    private List<XlcListBean.ResultBean> mResultBeans;
    XlcDetailItemAdapter mXlcDetailItemAdapter;
    /**
     * Set only when a successful reply carries a non-empty phone. It stays null until then, which
     * keeps showCall from doing anything.
     */
    private String phone;
    DecimalFormat df = new DecimalFormat("#0.0");

    /**
     * The order matters: the layout must be set before ButterKnife.bind, and bind must run before
     * setTitle, because mAxdHbTitle is null until bind fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlc_detail);
        ButterKnife.bind(this);
        mAxdHbTitle.setTitle("详情");
        initData();
    }

    /**
     * The dialog has to exist before getUrlData, because that method shows it immediately.
     */
    private void initData() {
        userName = getIntent().getStringExtra("userName");
        mMyDialog = new MyDialog(this);
        mResultBeans = new ArrayList<>();
        getUrlData();
    }

    /**
     * Posts a JSON body with the stored userTid and userToken. The loading dialog shown here is
     * closed in parseJsonData or in onFailure.
     */
    private void getUrlData() {
        mMyDialog.dialogShow();
        // Every call builds a new client with a 10-second connect timeout and a 20-second read
        // timeout. Exceeding either timeout reaches onFailure as a SocketTimeoutException and
        // shows the timeout toast.
        String url= AppConfig.GetRepairDepotDetail;
        MediaType JSONType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, putting a null value removes the key. If the intent had no "userName"
            // extra, the body is sent without that field.
            jsonObject.put("userName",userName);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app","Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc",url);
        RequestBody body = RequestBody.create(JSONType,jsonObject.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request =
                new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
        okhttp3.Call call = client.newCall(request);
        // enqueue returns at once. Both callbacks below run on an OkHttp worker thread, not on the
        // UI thread.
        call.enqueue(new okhttp3.Callback() {
            // Runs on an OkHttp worker thread. Timeout and connect failures get their own toast;
            // other IOExceptions get a general one.
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    SDToast.showToast("请求超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    SDToast.showToast("无网络连接");
                } else {
                    SDToast.showToast("请求失败");
                }
                // The dialog is a UI object, so it is dismissed on the main thread. Without this
                // the spinner would stay up after a network failure.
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
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // The whole body is read as text whatever the HTTP status code, so an error page
                // is also handed to parseJsonData, where Gson either parses it or throws.
                String json = response.body().string();
                Log.e("wwww", json.toString());
                parseJsonData(json);

            }

        });

    }

    /**
     * Gson parses on the calling worker thread. The catch below covers only parsing. The Runnable
     * runs later on the UI thread, outside this try, so exceptions thrown there are not caught
     * here.
     */
    private void parseJsonData(final String json) {
        Gson gson = new Gson();
        try {
            final XlcDetailBean bean = gson.fromJson(json, XlcDetailBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty body makes Gson return null. A missing status, or "success" with no
                    // result, would make the branches below dereference null. Each of these cases
                    // only closes the dialog and shows no message.
                    if (bean == null || bean.getStatus() == null
                            || (bean.getStatus().equals("success") && bean.getResult() == null)) {
                        if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                        return;
                    }
                    if (bean.getStatus().equals("success")) {
                        //正确
                        if (!TextUtils.isEmpty(bean.getResult().getStoreName())) {//门店
                            mAxdTvXlcName.setText(bean.getResult().getStoreName());
                        } else {
                            mAxdTvXlcName.setText("");
                        }
                        if (!TextUtils.isEmpty(bean.getResult().getAddress())) {//地址
                            mAxdTvXlcRemark.setText(bean.getResult().getAddress());
                            mAxdTvAddress.setText(bean.getResult().getAddress());
                        } else {
                            mAxdTvXlcRemark.setText("");
                            mAxdTvAddress.setText("");
                        }
                        if (!TextUtils.isEmpty(bean.getResult().getTrueName())) {//联系人
                            mAxdTvContectPerson.setText(bean.getResult().getTrueName());
                        } else {
                            mAxdTvContectPerson.setText("");
                        }
                        if (!TextUtils.isEmpty(bean.getResult().getPhone())) {//联系方式
                            mAxdTvContectPhone.setText(bean.getResult().getPhone());
                            phone = bean.getResult().getPhone();
                        } else {
                            mAxdTvContectPhone.setText("");
                        }
                        if (!TextUtils.isEmpty(bean.getResult().getCooperateType())) {//合作类型
                            mAxdTvContectJytype.setText(bean.getResult().getCooperateType());
                        } else {
                            mAxdTvContectJytype.setText("");
                        }
                        // The grid is built only for a non-empty brand list. Otherwise mAxdRv has
                        // no adapter and shows nothing. With four columns, six brands lay out as a
                        // row of 4 and a row of 2.
                        if (bean.getResult().getBrands() != null && bean.getResult().getBrands().size() != 0) {
                            List<XlcDetailBean.ResultBean.BrandsBean> brands = bean.getResult().getBrands();
                            mXlcDetailItemAdapter = new XlcDetailItemAdapter(XlcDetailActivity.this, brands);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(XlcDetailActivity.this, 4);
                            mAxdRv.setLayoutManager(gridLayoutManager);
                            mAxdRv.setHasFixedSize(true);
                            mAxdRv.setAdapter(mXlcDetailItemAdapter);
                        }

                    } else if (bean.getStatus().equals("fail") || bean.getStatus().equals("error")) {
                        // The "" + concatenation turns a null message into the text "null" rather
                        // than throwing.
                        SDToast.showToast("" + bean.getMessage());
                    } else if (bean.getStatus().equals("return")) {
                        //登录失效，清除用户信息并回到登录页
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            SDToast.showToast("" + bean.getMessage());
                        } else {
                            SDToast.showToast("登录失效");
                        }
                        // User info is cleared before login starts, and finish removes this screen
                        // so back does not return to it. The dialog is still dismissed at the end
                        // of this Runnable.
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(XlcDetailActivity.this);
                        finish();
                    } else {
                        SDToast.showToast("" + bean.getMessage());
                    }
                    // This runs for every status branch after the guard, including fail, error and
                    // any unknown status.
                    if (mMyDialog != null) {//关闭dialog
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // When parsing fails, only the dialog is closed. No toast is shown and the views keep
            // their layout text.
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

    /**
     * All thirteen bound ids route here, but only axd_tv_phone does anything. Every other id falls
     * to the default branch and is ignored.
     */
    @OnClick({R.id.axd_tv_phone, R.id.axd_ll_phone, R.id.axd_tv_address, R.id.axd_iv_right,
            R.id.axd_tv_gaode, R.id.axd_tv_contect_phone, R.id.axd_ll_gaode, R.id.axd_tv_contect_person,
            R.id.axd_tv_contect_jytype, R.id.axd_rv, R.id.axd_tv_xlc_name, R.id.axd_tv_xlc_remark, R.id.axd_hb_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.axd_tv_phone:
                //控制通话
                showCall();
                break;
            default:
                break;
        }
    }

    /**
     * 控制拨打电话
     */
    private void showCall() {
        // Returns silently before a successful reply, or when the reply had no phone, so tapping
        // the icon then has no effect.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("供应商电话")
                .setMessage(phone)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call, so no call permission is needed. For example, a phone of 12345
                        // gives the URI tel:12345.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));//跳转到拨号界面，同时传递电话号码
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
