/*
 * Shows the signed-in user's profile page, made of a grid of four tool entries built locally plus
 * a name, an avatar and a linked image filled in from a user-info request. onCreate inflates and
 * binds the layout, builds the grid and its item-click handling, and then posts the stored userTid
 * and userToken as JSON with OkHttp. The reply is parsed with Gson on OkHttp's thread and applied
 * on the UI thread, which also stores imageLink for later taps on mMyIvJf. A loading dialog shown
 * before the request is dismissed on network failure, after any parsed status, and on a parse
 * error. An expired-session status clears the user info and returns to login.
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
import dranonex.com.yichatong.adapter.MyGongjuAdapter;
import dranonex.com.yichatong.bean.MyBean;
import dranonex.com.yichatong.bean.PersionInfoBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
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

public class MyActivity extends BaseActivity {


    /**
     * The bound fields are package-private, not private, so the generated binder in the same
     * package can assign and clear them.
     */
    @Bind(R.id.am_back)
    ImageView mAmBack;
    @Bind(R.id.my_iv_setting)
    ImageView mMyIvSetting;
    @Bind(R.id.my_iv_msg)
    ImageView mMyIvMsg;
    @Bind(R.id.am_iv_touxiang)
    HeadImageView mAmIvTouxiang;
    @Bind(R.id.am_tv_username)
    TextView mAmTvUsername;
    @Bind(R.id.my_ll_per)
    LinearLayout mMyLlPer;
    @Bind(R.id.my_iv_jf)
    ImageView mMyIvJf;
    @Bind(R.id.am_rv_gongju)
    RecyclerView mAmRvGongju;
    private MyDialog mMyDialog;
    private MyGongjuAdapter mMyGongjuAdapter;
    private List<MyBean> myBeans;
    /**
     * Null until a successful reply arrives, and set to "" when the reply has no link. Only a
     * non-empty value makes a tap on mMyIvJf open a page.
     */
    private String imageLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // Binding must come before initData, which uses mAmRvGongju.
        ButterKnife.bind(this);
        initData();
        // This call must come after initData, because it shows mMyDialog, which initData creates.
        // Swapping the two calls would dereference a null dialog.
        getUrlData();
    }

    /**
     * 初始化recyclerview
     */
    private void initData() {
        mMyDialog = new MyDialog(this);
        myBeans = new ArrayList<>();
        // The first constructor argument is the id string that initListener switches on, so the
        // ids here and the cases there must match. No entry uses "1".
        MyBean mibean = new MyBean("2", R.drawable.ic_modify_password, "修改密码");
        MyBean myBean1 = new MyBean("3", R.drawable.ic_feedback, "Q&A");
        MyBean myBean2 = new MyBean("4", R.drawable.ic_yijian, "意见反馈");
        MyBean myBean4 = new MyBean("5", R.drawable.ic_customer_service, "联系客服");
        myBeans.add(mibean);
        myBeans.add(myBean1);
        myBeans.add(myBean2);
        myBeans.add(myBean4);

        mMyGongjuAdapter = new MyGongjuAdapter(this, myBeans);
        // The grid has three columns, so the four entries lay out as a row of three followed by a
        // row of one.
        mAmRvGongju.setLayoutManager(new GridLayoutManager(this, 3));
        mAmRvGongju.setAdapter(mMyGongjuAdapter);
        initListener();
    }

    private void initListener() {
        mMyGongjuAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                // position indexes myBeans, the same list the adapter was given, and the action is
                // chosen by the entry's id rather than by its position. For example, a tap at
                // position 1 finds id "3" and opens the Q&A page; reordering the list would keep
                // each action with its own entry.
                switch (myBeans.get(position).getId()) {
                    case "2"://修改登录密码
                        Intent intent = new Intent(MyActivity.this, ModifyPsdActivity.class);
                        startActivity(intent);
                        break;
                    case "3"://Q&A
                        Intent intent4 = new Intent(MyActivity.this, WebViewActivity.class);
                        // The page URL is BASE_URL3, then the Q&A path, then the stored userTid
                        // and userToken appended as query values.
                        intent4.putExtra("loadweburl", AppConfig.BASE_URL3 + "/h5/questionsAndAnswers/index" +
                                ".html?yctUserTid=" + DataBase.getString("userTid") + "&yctUserToken=" + DataBase.getString("userToken"));
                        intent4.putExtra("flagweb", "flagQA");
                        startActivity(intent4);
                        break;
                    case "4"://意见反馈
                        Intent intent2 = new Intent(MyActivity.this, FankuiActivity.class);
                        startActivity(intent2);
                        break;
                    case "5"://联系客服
                        showDialogCall();
                        break;
                    // None of the four current ids reaches this branch. Any entry added with
                    // another id shows the "under development" toast.
                    default:
                        SDToast.showToast("正在开发中，敬请期待！");
                        break;
                }
            }
        });
    }

    private void showDialogCall() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("客服电话")
                .setMessage("0000-12345678")
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call, so no call permission is involved.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-12345678"));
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
                })
                .show();
    }

    /**
     * 请求用户信息
     */
    private void getUrlData() {
        // The dialog is shown before the request is sent, and every later exit path (failure, any
        // parsed status, parse error) dismisses it.
        mMyDialog.dialogShow();
        String urlPath = AppConfig.GetUserInfoDetail;
        MediaType type = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the exception is only printed and the request is still sent without that
        // field.
        try {
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", urlPath);
        RequestBody body = RequestBody.create(type, jsonObject.toString());
        // A new client is built for each request. It allows 10 seconds to connect and 20 seconds
        // to read; running past either limit reaches onFailure.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(urlPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        // enqueue runs both callbacks on an OkHttp background thread, which is why every view
        // change below goes through runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only a timeout or a failed connection gets a toast. Any other IOException just
                // dismisses the dialog silently.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }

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
                // The body can be read only once, and string() consumes it. Replies with a non-2xx
                // HTTP status also arrive here and go on to parsing.
                String t = response.body().string();
                Log.e("wwww", t.toString());
                parseJsonData(t);
            }
        });
    }

    /**
     * Runs on the OkHttp thread. Gson returns null for empty input and throws on malformed JSON;
     * both cases, and a missing status, end in the catch below, which dismisses the dialog.
     */
    private void parseJsonData(final String t) {
        Gson gson = new Gson();
        try {
            final PersionInfoBean personBean = gson.fromJson(t, PersionInfoBean.class);
            if (personBean == null || personBean.getStatus() == null) {
                throw new IllegalStateException("missing status");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (personBean.getStatus()) {
                        case "success"://请求成功
                            // A null or empty real name shows as an empty label.
                            mAmTvUsername.setText(TextUtils.isEmpty(personBean.getResult().getTrueName()) ? "" : personBean.getResult().getTrueName());
                            if (!TextUtils.isEmpty(personBean.getResult().getHeadImage())) {
                                // The avatar load skips both the memory cache and the disk cache,
                                // so a new picture at the same URL is fetched again. If the load
                                // fails, the default avatar drawable is shown instead.
                                RequestOptions options = new RequestOptions().skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .error(R.drawable.ic_touxiang);
                                Glide.with(MyActivity.this).load(personBean.getResult().getHeadImage()).apply(options).into(mAmIvTouxiang);
                            } else {
                                mAmIvTouxiang.setImageDrawable(getResources().getDrawable(R.drawable.ic_touxiang));
                            }

                            // Without an image URL, mMyIvJf keeps whatever image the layout gave
                            // it.
                            if (!TextUtils.isEmpty(personBean.getResult().getImageUrl())) {
                                Glide.with(MyActivity.this).load(personBean.getResult().getImageUrl()).into(mMyIvJf);
                            }
                            if (!TextUtils.isEmpty(personBean.getResult().getImageLink())) {
                                imageLink = personBean.getResult().getImageLink();
                            } else {
                                imageLink = "";
                            }
                            break;
                        // "return" marks an expired session. The activity shows the server's
                        // message or a "login expired" fallback, clears the saved user info, opens
                        // login and then finishes itself.
                        case "return"://token失效
                            if (!TextUtils.isEmpty(personBean.getMessage())) {
                                SDToast.showToast("" + personBean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(MyActivity.this);
                            finish();
                            break;
                        case "fail"://请求失败
                        case "error"://获取后台异常
                            // Concatenating with "" turns a null message into the text "null". For
                            // example, {"status":"fail"} with no message shows the toast "null".
                            SDToast.showToast("" + personBean.getMessage());
                            break;
                        default:
                            SDToast.showToast("" + personBean.getMessage());
                            break;
                    }
                    // This dismissal runs after every status branch, including the "return"
                    // branch, which has already called finish.
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure shows no toast; it only closes the loading dialog.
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

    /***************************
     * 点击事件
     *******************************/
    @OnClick({R.id.am_back, R.id.my_iv_setting, R.id.my_iv_msg, R.id.am_iv_touxiang, R.id.am_tv_username, R.id.my_ll_per, R.id.my_iv_jf, R.id.am_rv_gongju})
    public void onViewClicked(View view) {
        // The avatar, the name and the RecyclerView ids are bound here but do nothing. Grid item
        // taps go through the adapter listener set up in initListener.
        switch (view.getId()) {
            case R.id.am_back:
                finish();
                break;
            case R.id.my_iv_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.my_iv_msg:
                startActivity(new Intent(this, SystemMsgListActivity.class));
                break;
            case R.id.am_iv_touxiang:
            case R.id.am_tv_username:
                break;
            case R.id.my_ll_per:
                startActivity(new Intent(this, PersonInfoActivity.class));
                break;
            case R.id.my_iv_jf:
                // Before a reply arrives, or when the reply had no link, imageLink is null or "",
                // and the tap is ignored.
                if (!TextUtils.isEmpty(imageLink)) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    // The user id is appended directly to the link. For example, a link ending in
                    // "?uid=" with userTid "42" loads "...?uid=42".
                    intent.putExtra("loadweburl", imageLink + DataBase.getString("userTid"));
                    intent.putExtra("flagweb", "flagjifen");
                    startActivity(intent);
                }
                break;
            case R.id.am_rv_gongju:
                break;
        }
    }
}
