/*
 * Shows the detail screen for one spare part. onCreate reads the part id from the launching
 * intent, binds the views and posts a JSON request at once. The asynchronous reply is parsed off
 * the UI thread and then written into the banner and text views on the UI thread. A loading dialog
 * is shown before the request and dismissed when the call fails or its reply has been handled. The
 * scroll view reports its offset through onScroll, which fades the title bar from transparent to
 * opaque, and a banner click opens the full-screen image screen with the URL kept from the last
 * successful reply.
 */
package dranonex.com.yichatong.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.PjDetailBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.MyScrollView;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
 * Registers itself as the scroll listener in initView, so onScroll is only called after that step.
 */
public class PjDetailActivity extends BaseActivity implements MyScrollView.OnScrollListener{
    private MyDialog mMyDialog;
    @Bind(R.id.pj_detail_banner)
    ImageView mPjDetailBanner;
    @Bind(R.id.add_iv_back)
    ImageView add_iv_back;
    @Bind(R.id.pj_detail_tv_pname)
    TextView mPjDetailTvPname;
    @Bind(R.id.pj_detail_tv_oe)
    TextView mPjDetailTvOe;
    @Bind(R.id.pj_detail_tv_remark)
    TextView mPjDetailTvRemark;
    @Bind(R.id.pj_detail_tv_4s)
    TextView mPjDetailTv4s;
    @Bind(R.id.pj_detail_tv_zhuangche)
    TextView mPjDetailTvZhuangche;
    @Bind(R.id.pj_detail_tv_th)
    TextView mPjDetailTvTh;
    @Bind(R.id.pj_detail_sv)
    MyScrollView mPjDetailSv;
    @Bind(R.id.add_rv_title)
    RelativeLayout add_rv_title;
    /**
     * Set only in the "success" branch; until then it is null, and a banner click passes that null
     * as the filename extra.
     */
    private String imgUrl;
    private String partsInfoTid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pj_detail);
        ButterKnife.bind(this);
        mMyDialog = new MyDialog(this);
         Intent intent = getIntent();
        // The id passed by the caller under the key "partsInfoTid"; it is the only part-specific
        // value in the request.
        partsInfoTid = intent.getStringExtra("partsInfoTid");
        initView();
        getUrlData();


    }

    private void initView() {
        // Alpha 0 makes the title bar fully transparent at start, the same value onScroll uses for
        // an offset of 0 or less.
        add_rv_title.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
        mPjDetailSv.setScrolListener(this);

    }

    /**
     * Builds the request body from the part id plus the stored userTid and userToken, then
     * enqueues it so the UI thread is not blocked.
     */
    private void getUrlData() {
        mMyDialog.dialogShow();
        String url = AppConfig.GetPartsInfo;//配件详情
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            // If the extra was missing, org.json's put with a null value removes the key instead
            // of sending null.
            jsonObject.put("partsInfoTid", partsInfoTid);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app","Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc",url);
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
        // A new client is built per call; the 10 s connect and 20 s read limits are what raise the
        // SocketTimeoutException handled in onFailure.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The two checks are independent; any other IOException shows no toast but still
                // closes the dialog below.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                // OkHttp runs enqueue callbacks on a background thread, so the dialog is only
                // touched through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMyDialog.dialogDismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread, and parseJsonData does the Gson work
                // there too, switching to the UI thread only for the view updates.
                String jsonStr = response.body().string();
                Log.e("wwww",jsonStr.toString());
                parseJsonData(jsonStr);
            }
        });
    }

    /**
     * Any exception from Gson or the guard below ends in the catch, which shows "服务器异常" and closes
     * the dialog.
     */
    private void parseJsonData(String jsonStr) {
        Gson gson = new Gson();
        try {
            final PjDetailBean bean = gson.fromJson(jsonStr, PjDetailBean.class);
            // Gson returns null for an empty body, and a reply without status can't be dispatched,
            // so both are sent to the catch block as errors.
            if (bean == null || bean.getStatus() == null) throw new IllegalStateException();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Four outcomes: "success" fills the views, "fail" or "error" toasts the
                    // message, "return" is treated as an expired login, and any other status
                    // toasts the message too.
                    if (bean.getStatus().equals("success")){
                        RequestOptions options = new RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(R.mipmap.icon_img_error);
                        // Glide skips both memory and disk cache, so the image is fetched again on
                        // each visit; an empty URL shows the same error drawable Glide uses when a
                        // load fails.
                        if (!TextUtils.isEmpty(bean.getResult().getImageUrl())) {
                            Glide.with(PjDetailActivity.this).load(bean.getResult().getImageUrl()).apply(options).into(mPjDetailBanner);
                        } else {
                            mPjDetailBanner.setImageDrawable(getResources().getDrawable(R.mipmap.icon_img_error));
                        }
                        imgUrl = bean.getResult().getImageUrl();
                        // TextUtils.isEmpty treats null like "", so a missing field and an empty
                        // field both show the placeholder "暂无".
                        mPjDetailTvPname.setText(TextUtils.isEmpty(bean.getResult().getPartName())?"暂无":bean.getResult().getPartName());
                        mPjDetailTvOe.setText(TextUtils.isEmpty(bean.getResult().getOeCode())?"暂无":bean.getResult().getOeCode());
                        mPjDetailTvRemark.setText(TextUtils.isEmpty(bean.getResult().getFactoryRemark())?"暂无":bean.getResult().getFactoryRemark());
                        // Only an exact price of 0 shows the placeholder; any other value, for
                        // example 128.5, is formatted by AppUtils.doubleToString and prefixed with
                        // "¥".
                        mPjDetailTv4s.setText(bean.getResult().getPrice_4s()==0.00?"暂无" : "¥" + AppUtils.doubleToString(bean.getResult().getPrice_4s()));
                        mPjDetailTvZhuangche.setText(TextUtils.isEmpty(bean.getResult().getLoadNum())?"暂无":bean.getResult().getLoadNum());
                        mPjDetailTvTh.setText(TextUtils.isEmpty(bean.getResult().getImgNum())?"暂无":bean.getResult().getImgNum());
                    }else if(bean.getStatus().equals("fail")||bean.getStatus().equals("error")){
                        // Concatenating with "" turns a null message into the text "null" rather
                        // than passing null to the toast.
                        SDToast.showToast(""+bean.getMessage());
                    }else if (bean.getStatus().equals("return")){
                        if (!TextUtils.isEmpty(bean.getMessage())){
                            SDToast.showToast(""+bean.getMessage());
                        }else {
                            SDToast.showToast("登录失效");
                        }

                        // Stored user info is cleared before the login screen starts, and finish
                        // removes this screen so Back does not return to a page that needs a valid
                        // login.
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(PjDetailActivity.this);
                        finish();
                    }else {
                        SDToast.showToast(""+bean.getMessage());
                    }
                    // Runs after every status branch, including the "return" branch that has
                    // already called finish.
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
                }
            });

        }
    }

    /**
     * All ten ids get this handler through the binder, but only the back icon and the banner have
     * a case in the switch.
     */
    @OnClick({R.id.add_iv_back, R.id.pj_detail_banner, R.id.pj_detail_tv_pname, R.id.pj_detail_tv_oe, R.id.pj_detail_tv_remark, R.id.pj_detail_tv_4s, R.id.pj_detail_tv_zhuangche, R.id.pj_detail_tv_th, R.id.pj_detail_sv, R.id.add_rv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_iv_back:
                finish();
                break;
            case R.id.pj_detail_banner:
                Intent intent = new Intent(PjDetailActivity.this, ProDetailImgLargeActivity.class);
                // Passes the URL saved from the last successful reply; ProDetailImgLargeActivity
                // reads it back under the same "filename" key.
                intent.putExtra("filename", imgUrl);
                startActivity(intent);
        }
    }

    /**
     * distanceYY is the scroll offset reported by MyScrollView, and it is mapped straight onto the
     * title bar's alpha.
     */
    @Override
    public void onScroll(int distanceYY) {
        if (distanceYY <= 0) {
            add_rv_title.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));

        } else if (distanceYY > 0 && distanceYY < 255) {
            // The alpha works out to the offset itself; for example, an offset of 100 gives 255 ×
            // (100 / 255) = 100, so the bar is about 39% opaque.
            add_rv_title.setBackgroundColor(Color.argb((int) (255 * (distanceYY / (float) 255)), 255, 255, 255));

        } else {
            // From 255 upward the bar uses the R.color.white resource and stays opaque however far
            // the user scrolls.
            add_rv_title.setBackgroundColor(getResources().getColor(R.color.white));

        }


    }


}
