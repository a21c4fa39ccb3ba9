/*
 * Shows the details of one record whose id arrives as the "HelpMeSearchTid" intent extra. onCreate
 * binds the views, and only when that id is non-empty does getUrlData post a JSON body with the id
 * and stored user credentials to AppConfig.GetHelpMeSearchDetail through OkHttp, with a progress
 * dialog covering the wait. The reply reaches parseJsonData on an OkHttp worker thread; it is
 * parsed with Gson into the bean field and then handled on the UI thread by status, where success
 * fills the text fields, loads images with Glide into a license view and four image slots, and
 * builds two four-column grids whose items open PicturePreviewActivity. The four slot URLs saved
 * during that step are what onViewClicked later uses to build a preview list starting at the
 * tapped slot, so slot clicks do nothing until a successful load has set them. onTouch with
 * canVerticalScroll keeps vertical drags in the EditText while its text can scroll.
 */
package dranonex.com.yichatong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.ImageAdapter;
import dranonex.com.yichatong.adapter.ImageOtherAdapter;
import dranonex.com.yichatong.bean.HelpDetailBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.IOException;
import java.io.Serializable;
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

/**
 * Implements View.OnTouchListener only for the EditText bound below; onCreate registers this
 * activity as that view's touch listener.
 */
public class HelpDetailActivity extends BaseActivity implements View.OnTouchListener {


    @Bind(R.id.ahd_tv_bah)
    TextView mAhdTvBah;
    @Bind(R.id.ahd_tv_cph)
    TextView mAhdTvCph;
    @Bind(R.id.ahd_tv_cbj)
    TextView mAhdTvCbj;
    @Bind(R.id.aj_tv_yuan_test)
    TextView mAjTvYuanTest;
    @Bind(R.id.ahd_tv_youqi)
    TextView mAhdTvYouqi;
    @Bind(R.id.ahd_tv_reportname)
    TextView mAhdTvReportname;
    @Bind(R.id.ahd_tv_reportphone)
    TextView mAhdTvReportphone;
    @Bind(R.id.ahd_iv_xsz)
    ImageView mAhdIvXsz;
    @Bind(R.id.ahd_iv_wgzq)
    ImageView mAhdIvWgzq;
    @Bind(R.id.ahd_iv_wgyq)
    ImageView mAhdIvWgyq;
    @Bind(R.id.ahd_iv_wgzh)
    ImageView mAhdIvWgzh;
    @Bind(R.id.ahd_iv_wgyh)
    ImageView mAhdIvWgyh;
    @Bind(R.id.apd_tv_pj_zq)
    TextView mApdTvPjZq;
    @Bind(R.id.apd_tv_pj_yq)
    TextView mApdTvPjYq;
    @Bind(R.id.apd_tv_pj_zh)
    TextView mApdTvPjZh;
    @Bind(R.id.apd_tv_pj_yh)
    TextView mApdTvPjYh;
    @Bind(R.id.ahd_hb_title)
    HeaderBar mAhdHbTitle;
    @Bind(R.id.ahd_rv_pjqd)
    RecyclerView mAhdRvPjqd;
    @Bind(R.id.add_rv_xijie)
    RecyclerView mAddRvXijie;
    @Bind(R.id.ahd_tv_beizhu)
    EditText mAhdTvBeizhu;
    @Bind(R.id.help_detail_ll_xijie)
    LinearLayout help_detail_ll_xijie;

    /**
     * Preview settings passed as function_config by the four slot clicks in onViewClicked; the
     * grid previews in parseJsonData create their own instances instead.
     */
    private FunctionConfig config = new FunctionConfig();
    /**
     * Preview list shared by the slot clicks; it is cleared and refilled on each slot click before
     * being put into the intent.
     */
    private List<LocalMedia> localMediaList0 = new ArrayList<>();
    /**
     * Image URLs for the four image slots, written only by parseJsonData on a success reply and
     * read by onViewClicked; they stay null until then, and a later damage entry that maps to the
     * same slot overwrites an earlier one.
     */
    private String zqurl, yqurl, zhurl, yhurl;

    /**
     * Record id from the launching intent; when it is missing or empty, no request is made at all.
     */
    private String helpMeSearchTid;
    /**
     * Last parsed reply; assigned on the OkHttp worker thread and read on the UI thread, both
     * inside parseJsonData and by the license image click.
     */
    private HelpDetailBean bean;
    /**
     * Progress dialog shown by getUrlData and dismissed on network failure, after the status
     * switch, and when parsing throws.
     */
    private MyDialog mMyDialog;

    /**
     * Binds the views, sets the header title and starts loading only when the id extra is
     * non-empty; otherwise it only shows a toast and the screen keeps its layout defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        // Must follow setContentView, because the binder looks up each required id in the inflated
        // layout.
        ButterKnife.bind(this);
        mAhdHbTitle.setTitle("询价详情");
        helpMeSearchTid = getIntent().getStringExtra("HelpMeSearchTid");

        mMyDialog = new MyDialog(this);
        if (!TextUtils.isEmpty(helpMeSearchTid)) {
            // The touch listener is attached only on this path, so with no id the EditText keeps
            // its default touch handling.
            mAhdTvBeizhu.setOnTouchListener(this);
            getUrlData();
        } else {
            SDToast.showToast("询价id是空的呦");
        }
    }

    /**
     * Posts one asynchronous JSON request and returns at once; the reply reaches parseJsonData on
     * an OkHttp worker thread, which is why every view update there goes through runOnUiThread.
     */
    private void getUrlData() {
        mMyDialog.dialogShow();
        String url = AppConfig.GetHelpMeSearchDetail;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed; the request still goes out with whichever fields were
        // put before the failure.
        try {
            jsonObject.put("helpMeSearchTid", helpMeSearchTid);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc", url + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
        // A new client is built for each call, with a 10-second connect timeout and a 20-second
        // read timeout; exceeding either arrives in onFailure as an IOException.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request off the UI thread, so both callbacks below also run off it.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and connection failures get a specific toast; any other
                // IOException just closes the dialog.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                // The dialog belongs to the UI, so its dismissal is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMyDialog.dialogDismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and can be called only once on it; the text goes
                // straight to parsing whatever the HTTP status code was.
                String strResponse = response.body().string();
                Log.e("wwww", strResponse.toString());
                parseJsonData(strResponse);
            }
        });
    }

    /**
     * Parses on the calling worker thread, then performs every view update in one runnable on the
     * UI thread. The reply's status string picks the branch: "return" logs the user out, "error",
     * "fail" and any unknown status show the message, and "success" fills the screen.
     */
    private void parseJsonData(String strResponse) {
        Gson gson = new Gson();
        try {
            // A Gson failure lands in the catch below, which shows a toast and dismisses the
            // dialog without touching any view.
            bean = gson.fromJson(strResponse, HelpDetailBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Statuses are matched exactly as strings; anything unmatched falls to default
                    // and only shows the message.
                    switch (bean.getStatus()) {
                        case "return":

                            // The server message is preferred; the fixed text is used only when
                            // the message is null or empty.
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            // The stored user is cleared before LoginActivity opens, and finish()
                            // removes this screen, so leaving login does not come back here.
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(HelpDetailActivity.this);
                            finish();
                            break;
                        case "error":
                        case "fail":
                            SDToast.showToast("" + bean.getMessage());
                            break;
                        case "success":
                            // Each text field shows a fixed placeholder when its value is null or
                            // empty, and the received value otherwise.
                            mAhdTvBah.setText(TextUtils.isEmpty(bean.getResult().getReportNum()) ? "暂无" : bean.getResult().getReportNum());
                            mAhdTvCph.setText(TextUtils.isEmpty(bean.getResult().getCarLicense()) ? "暂无" : bean.getResult().getCarLicense());
                            // Only the price goes through a numeric parse and
                            // AppUtils.doubleToString before display; the other fields are shown
                            // as received.
                            mAhdTvCbj.setText(TextUtils.isEmpty(bean.getResult().getCarPrice()) ? "暂无" : AppUtils.doubleToString(Double.parseDouble(bean.getResult().getCarPrice())));
                            // A non-empty count is shown with a fixed suffix appended; the
                            // placeholder gets no suffix.
                            mAhdTvYouqi.setText(TextUtils.isEmpty(bean.getResult().getPaintNum()) ? "暂无" : bean.getResult().getPaintNum() + "个面");
                            mAhdTvReportname.setText(TextUtils.isEmpty(bean.getResult().getRepairTrueName()) ? "暂无" : bean.getResult().getRepairTrueName());
                            mAhdTvReportphone.setText(TextUtils.isEmpty(bean.getResult().getRepairUserName()) ? "暂无" : bean.getResult().getRepairUserName());
                            mAhdTvBeizhu.setText(TextUtils.isEmpty(bean.getResult().getPartsMessage()) ? "暂无" : bean.getResult().getPartsMessage());

                            // Every Glide load on this screen skips both the memory and the disk
                            // cache, so each load fetches the URL again; a failed load shows
                            // icon_img_error.
                            RequestOptions options = new RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.mipmap.icon_img_error);
                            // With no license URL, the error icon is set directly instead of
                            // starting a load.
                            if (!TextUtils.isEmpty(bean.getResult().getDrivingLicense())) {
                                Glide.with(HelpDetailActivity.this).load(bean.getResult().getDrivingLicense())
                                        .apply(options)
                                        .into(mAhdIvXsz);
                            } else {
                                mAhdIvXsz.setImageDrawable(getResources().getDrawable(R.mipmap.icon_img_error));
                            }

                            // Damage entries fill the four image slots. A remark equal to one of
                            // the four named cases picks its slot by name; any other remark picks
                            // a slot by its index in the list, 0 to 3, and also writes the remark
                            // into that slot's label.
                            final List<HelpDetailBean.ResultBean.DamageLocationBean> damageLocation = bean.getResult().getDamageLocation();
                            if (damageLocation != null && damageLocation.size() != 0) {
                                // Entries are processed in list order, so when two entries land in
                                // the same slot the later one wins, for both the shown image and
                                // the stored URL.
                                for (int i = 0; i < damageLocation.size(); i++) {

                                    switch (bean.getResult().getDamageLocation().get(i).getLocationRemark()) {
                                        case "左前":
                                            Glide.with(HelpDetailActivity.this).load(damageLocation.get(i).getImageUrl())
                                                    .apply(options)
                                                    .into(mAhdIvWgzq);
                                            zqurl = damageLocation.get(i).getImageUrl();
                                            break;
                                        case "右前":
                                            Glide.with(HelpDetailActivity.this).load(damageLocation.get(i).getImageUrl())
                                                    .apply(options)
                                                    .into(mAhdIvWgyq);
                                            yqurl = damageLocation.get(i).getImageUrl();
                                            break;
                                        case "左后":
                                            Glide.with(HelpDetailActivity.this).load(damageLocation.get(i).getImageUrl())
                                                    .apply(options)
                                                    .into(mAhdIvWgzh);
                                            zhurl = damageLocation.get(i).getImageUrl();
                                            break;
                                        case "右后":
                                            Glide.with(HelpDetailActivity.this).load(damageLocation.get(i).getImageUrl())
                                                    .apply(options)
                                                    .into(mAhdIvWgyh);
                                            yhurl = damageLocation.get(i).getImageUrl();
                                            break;
                                        // Index mapping is 0 to zq, 1 to zh, 2 to yq and 3 to yh.
                                        // Example: remarks [the first named case, "A"] send entry
                                        // 0 to mAhdIvWgzq by name and entry 1 by index to
                                        // mAhdIvWgzh with label "A". An unnamed remark at index 4
                                        // or above matches no branch and is ignored.
                                        default:
                                            if (i == 0) {
                                                Glide.with(HelpDetailActivity.this).load(damageLocation.get(i).getImageUrl())
                                                        .apply(options)
                                                        .into(mAhdIvWgzq);
                                                zqurl = damageLocation.get(i).getImageUrl();
                                                mApdTvPjZq.setText(damageLocation.get(i).getLocationRemark());
                                            } else if (i == 1) {
                                                Glide.with(HelpDetailActivity.this).load(damageLocation.get(i).getImageUrl())
                                                        .apply(options)
                                                        .into(mAhdIvWgzh);
                                                zhurl = damageLocation.get(i).getImageUrl();
                                                mApdTvPjZh.setText(damageLocation.get(i).getLocationRemark());
                                            } else if (i == 2) {
                                                Glide.with(HelpDetailActivity.this).load(damageLocation.get(i).getImageUrl())
                                                        .apply(options)
                                                        .into(mAhdIvWgyq);
                                                yqurl = damageLocation.get(i).getImageUrl();
                                                mApdTvPjYq.setText(damageLocation.get(i).getLocationRemark());
                                            } else if (i == 3) {
                                                Glide.with(HelpDetailActivity.this).load(damageLocation.get(i).getImageUrl())
                                                        .apply(options)
                                                        .into(mAhdIvWgyh);
                                                yhurl = damageLocation.get(i).getImageUrl();
                                                mApdTvPjYh.setText(damageLocation.get(i).getLocationRemark());
                                            }
                                            break;
                                    }
                                }
                            }
                            // Visibility follows only the entry count: n entries show the first n
                            // slots in the order zq, zh, yq, yh, and the rest become INVISIBLE,
                            // which keeps their space in the layout. A count above 4 matches no
                            // branch and leaves visibility as the layout set it.
                            if (damageLocation != null && damageLocation.size() != 0) {
                                if (damageLocation.size() == 1) {
                                    mAhdIvWgzq.setVisibility(View.VISIBLE);
                                    mApdTvPjZq.setVisibility(View.VISIBLE);
                                    mAhdIvWgzh.setVisibility(View.INVISIBLE);
                                    mApdTvPjZh.setVisibility(View.INVISIBLE);
                                    mAhdIvWgyq.setVisibility(View.INVISIBLE);
                                    mApdTvPjYq.setVisibility(View.INVISIBLE);
                                    mAhdIvWgyh.setVisibility(View.INVISIBLE);
                                    mApdTvPjYh.setVisibility(View.INVISIBLE);
                                } else if (damageLocation.size() == 2) {
                                    mAhdIvWgzq.setVisibility(View.VISIBLE);
                                    mApdTvPjZq.setVisibility(View.VISIBLE);
                                    mAhdIvWgzh.setVisibility(View.VISIBLE);
                                    mApdTvPjZh.setVisibility(View.VISIBLE);
                                    mAhdIvWgyq.setVisibility(View.INVISIBLE);
                                    mApdTvPjYq.setVisibility(View.INVISIBLE);
                                    mAhdIvWgyh.setVisibility(View.INVISIBLE);
                                    mApdTvPjYh.setVisibility(View.INVISIBLE);
                                } else if (damageLocation.size() == 3) {
                                    mAhdIvWgzq.setVisibility(View.VISIBLE);
                                    mApdTvPjZq.setVisibility(View.VISIBLE);
                                    mAhdIvWgzh.setVisibility(View.VISIBLE);
                                    mApdTvPjZh.setVisibility(View.VISIBLE);
                                    mAhdIvWgyq.setVisibility(View.VISIBLE);
                                    mApdTvPjYq.setVisibility(View.VISIBLE);
                                    mAhdIvWgyh.setVisibility(View.INVISIBLE);
                                    mApdTvPjYh.setVisibility(View.INVISIBLE);
                                } else if (damageLocation.size() == 4) {
                                    mAhdIvWgzq.setVisibility(View.VISIBLE);
                                    mApdTvPjZq.setVisibility(View.VISIBLE);
                                    mAhdIvWgzh.setVisibility(View.VISIBLE);
                                    mApdTvPjZh.setVisibility(View.VISIBLE);
                                    mAhdIvWgyq.setVisibility(View.VISIBLE);
                                    mApdTvPjYq.setVisibility(View.VISIBLE);
                                    mAhdIvWgyh.setVisibility(View.VISIBLE);
                                    mApdTvPjYh.setVisibility(View.VISIBLE);
                                }
                            }
                            //配件清单
                            final List<HelpDetailBean.ResultBean.PartsMatterBean> jhlists = bean.getResult().getPartsMatter();
                            // Both grids get a new adapter and a four-column GridLayoutManager on
                            // each successful reply.
                            ImageAdapter itemAdapter = new ImageAdapter(HelpDetailActivity.this, jhlists);
                            mAhdRvPjqd.setLayoutManager(new GridLayoutManager(HelpDetailActivity.this, 4));
                            mAhdRvPjqd.setAdapter(itemAdapter);
                            itemAdapter.notifyDataSetChanged();

                            //细节查看
                            final List<HelpDetailBean.ResultBean.OtherImageBean> jhlistss = bean.getResult().getOtherImage();
                            ImageOtherAdapter itemAdapters = new ImageOtherAdapter(HelpDetailActivity.this, jhlistss);
                            mAddRvXijie.setLayoutManager(new GridLayoutManager(HelpDetailActivity.this, 4));
                            mAddRvXijie.setAdapter(itemAdapters);
                            itemAdapters.notifyDataSetChanged();

                            // Item clicks are wired only when the list has entries; the preview
                            // list is built from the same list in the same order, so the clicked
                            // position indexes the matching image.
                            if (jhlists != null && jhlists.size() != 0) {
                                // This local FunctionConfig shadows the field and is captured by
                                // the listener below.
                                final FunctionConfig config = new FunctionConfig();
                                final List<LocalMedia> localMediaList = new ArrayList<>();
                                localMediaList.clear();
                                for (int i = 0; i < jhlists.size(); i++) {
                                    LocalMedia media = new LocalMedia();
                                    media.setPath(jhlists.get(i).getImageUrl());
                                    localMediaList.add(media);
                                }
                                itemAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                                    @Override
                                    public void onItemClickListener(int position, View itemView) {
                                        Intent intent = new Intent();
                                        // The same list is sent as both the preview list and the
                                        // selected list, and the tapped position is passed as the
                                        // starting page, all as extras to PicturePreviewActivity.
                                        intent.putExtra("previewList", (Serializable) localMediaList);
                                        intent.putExtra("previewSelectList", (Serializable) localMediaList);
                                        intent.putExtra("position", position);
                                        intent.putExtra("bottom_preview", true);
                                        intent.putExtra("function_config", config);
                                        intent.putExtra("hide_bottom", true);
                                        intent.putExtra("save_image", true);
                                        intent.setClass(HelpDetailActivity.this, PicturePreviewActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }

                            // The detail section is shown only when there are extra images;
                            // otherwise the whole LinearLayout is GONE and takes no space.
                            if (jhlistss != null && jhlistss.size() != 0) {
                                help_detail_ll_xijie.setVisibility(View.VISIBLE);
                                final FunctionConfig config = new FunctionConfig();
                                final List<LocalMedia> localMediaList = new ArrayList<>();
                                localMediaList.clear();
                                for (int i = 0; i < jhlistss.size(); i++) {
                                    LocalMedia media = new LocalMedia();
                                    media.setPath(jhlistss.get(i).getImageUrl());
                                    localMediaList.add(media);
                                }
                                itemAdapters.setOnListItemClickListener(new OnListItemClickListener() {
                                    @Override
                                    public void onItemClickListener(int position, View itemView) {
                                        Intent intent = new Intent();
                                        intent.putExtra("previewList", (Serializable) localMediaList);
                                        intent.putExtra("previewSelectList", (Serializable) localMediaList);
                                        intent.putExtra("position", position);
                                        intent.putExtra("bottom_preview", true);
                                        intent.putExtra("function_config", config);
                                        intent.putExtra("hide_bottom", true);
                                        intent.putExtra("save_image", true);
                                        intent.setClass(HelpDetailActivity.this, PicturePreviewActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                help_detail_ll_xijie.setVisibility(View.GONE);
                            }
                            break;
                        // An unrecognised status is handled like "error": the message is shown and
                        // nothing else changes.
                        default:
                            SDToast.showToast("" + bean.getMessage());
                            break;
                    }
                    // Runs after every branch, including "return" after finish() has been called.
                    mMyDialog.dialogDismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            SDToast.showToast("服务器异常");
            // This catch runs on the OkHttp worker thread, so the dialog dismissal is posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMyDialog.dialogDismiss();
                }
            });
        }

    }

    /**
     * Every bound clickable id routes here. The header, the text fields, the labels and the
     * EditText trigger no action, so only the license image and the four slot images do anything.
     */
    @OnClick({R.id.ahd_tv_bah, R.id.ahd_tv_cph, R.id.ahd_tv_cbj, R.id.aj_tv_yuan_test, R.id.ahd_tv_youqi, R.id.ahd_tv_reportphone,
            R.id.ahd_hb_title, R.id.ahd_tv_reportname, R.id.ahd_iv_xsz, R.id.ahd_iv_wgzq, R.id.ahd_iv_wgyq, R.id.ahd_iv_wgzh, R.id.ahd_iv_wgyh,
            R.id.apd_tv_pj_zq, R.id.apd_tv_pj_yq, R.id.apd_tv_pj_zh, R.id.apd_tv_pj_yh, R.id.ahd_tv_beizhu
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ahd_hb_title:

                break;

            // Opens the license image full size, reading its URL from the parsed bean, and only
            // when that URL is non-empty.
            case R.id.ahd_iv_xsz:
                if (!TextUtils.isEmpty(bean.getResult().getDrivingLicense())) {
                    Intent intent = new Intent(this, ProDetailImgLargeActivity.class);
                    intent.putExtra("filename", bean.getResult().getDrivingLicense());
                    startActivity(intent);
                }
                break;
            // Each slot click rebuilds the shared list starting at the tapped slot, then continues
            // around the fixed cycle zq, yq, zh, yh, skipping empty URLs, and opens the preview at
            // position 0. Example: with only zqurl and zhurl set, tapping mAhdIvWgzh gives [zhurl,
            // zqurl].
            case R.id.ahd_iv_wgzq:
                if (!TextUtils.isEmpty(zqurl)) {
                    localMediaList0.clear();
                    if (!TextUtils.isEmpty(zqurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(zqurl);
                        localMediaList0.add(media);
                    }
                    if (!TextUtils.isEmpty(yqurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(yqurl);
                        localMediaList0.add(media);
                    }
                    if (!TextUtils.isEmpty(zhurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(zhurl);
                        localMediaList0.add(media);
                    }
                    if (!TextUtils.isEmpty(yhurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(yhurl);
                        localMediaList0.add(media);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("previewList", (Serializable) localMediaList0);
                    intent.putExtra("previewSelectList", (Serializable) localMediaList0);
                    // Position 0 is always the tapped slot, because that URL is added first and
                    // was checked to be non-empty.
                    intent.putExtra("position", 0);
                    intent.putExtra("bottom_preview", true);
                    intent.putExtra("function_config", config);
                    intent.putExtra("hide_bottom", true);
                    intent.putExtra("save_image", true);
                    intent.setClass(this, PicturePreviewActivity.class);
                    startActivity(intent);
                }
                break;
            // Same pattern, starting at yq: the order is yq, zh, yh, zq.
            case R.id.ahd_iv_wgyq:
                if (!TextUtils.isEmpty(yqurl)) {
                    localMediaList0.clear();
                    if (!TextUtils.isEmpty(yqurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(yqurl);
                        localMediaList0.add(media);
                    }
                    if (!TextUtils.isEmpty(zhurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(zhurl);
                        localMediaList0.add(media);
                    }
                    if (!TextUtils.isEmpty(yhurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(yhurl);
                        localMediaList0.add(media);
                    }
                    if (!TextUtils.isEmpty(zqurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(zqurl);
                        localMediaList0.add(media);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("previewList", (Serializable) localMediaList0);
                    intent.putExtra("previewSelectList", (Serializable) localMediaList0);
                    intent.putExtra("position", 0);
                    intent.putExtra("bottom_preview", true);
                    intent.putExtra("function_config", config);
                    intent.putExtra("hide_bottom", true);
                    intent.putExtra("save_image", true);
                    intent.setClass(this, PicturePreviewActivity.class);
                    startActivity(intent);
                }
                break;
            // Same pattern, starting at zh: the order is zh, yh, zq, yq.
            case R.id.ahd_iv_wgzh:
                if (!TextUtils.isEmpty(zhurl)) {
                    localMediaList0.clear();
                    if (!TextUtils.isEmpty(zhurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(zhurl);
                        localMediaList0.add(media);
                    }
                    if (!TextUtils.isEmpty(yhurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(yhurl);
                        localMediaList0.add(media);
                    }
                    if (!TextUtils.isEmpty(zqurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(zqurl);
                        localMediaList0.add(media);
                    }
                    if (!TextUtils.isEmpty(yqurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(yqurl);
                        localMediaList0.add(media);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("previewList", (Serializable) localMediaList0);
                    intent.putExtra("previewSelectList", (Serializable) localMediaList0);
                    intent.putExtra("position", 0);
                    intent.putExtra("bottom_preview", true);
                    intent.putExtra("function_config", config);
                    intent.putExtra("hide_bottom", true);
                    intent.putExtra("save_image", true);
                    intent.setClass(this, PicturePreviewActivity.class);
                    startActivity(intent);
                }
                break;
            // Same pattern, starting at yh: the order is yh, zq, yq, zh.
            case R.id.ahd_iv_wgyh:
                if (!TextUtils.isEmpty(yhurl)) {
                    localMediaList0.clear();
                    if (!TextUtils.isEmpty(yhurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(yhurl);
                        localMediaList0.add(media);
                    }
                    if (!TextUtils.isEmpty(zqurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(zqurl);
                        localMediaList0.add(media);
                    }
                    if (!TextUtils.isEmpty(yqurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(yqurl);
                        localMediaList0.add(media);
                    }
                    if (!TextUtils.isEmpty(zhurl)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(zhurl);
                        localMediaList0.add(media);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("previewList", (Serializable) localMediaList0);
                    intent.putExtra("previewSelectList", (Serializable) localMediaList0);
                    intent.putExtra("position", 0);
                    intent.putExtra("bottom_preview", true);
                    intent.putExtra("function_config", config);
                    intent.putExtra("hide_bottom", true);
                    intent.putExtra("save_image", true);
                    intent.setClass(this, PicturePreviewActivity.class);
                    startActivity(intent);
                }
                break;
            // These ids fall through to a no-op.
            case R.id.ahd_tv_bah:
            case R.id.ahd_tv_cph:
            case R.id.ahd_tv_cbj:
            case R.id.ahd_tv_youqi:
            case R.id.ahd_tv_reportname:
            case R.id.ahd_tv_reportphone:
            case R.id.aj_tv_yuan_test:

                break;

        }

    }

    /**
     * While the EditText's text can scroll, the parent is asked not to intercept the touch stream,
     * so vertical drags scroll the text instead of the parent; on ACTION_UP that request is
     * released. Returning false lets the EditText still handle the event itself, including cursor,
     * focus and scrolling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.ahd_tv_beizhu) {
            if (canVerticalScroll(mAhdTvBeizhu)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Releasing on ACTION_UP restores normal parent interception for the next gesture;
                // the next ACTION_DOWN asks again if the text can still scroll.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }


    /**
     * 判断editText是否可以滚动
     *
     * @param editText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // scrollRange is the text layout's full height and scrollExtent the visible height inside
        // the padding. Example: layout 500 px, view 220 px, padding 10 + 10 gives an extent of 200
        // and a difference of 300; at scrollY 0 the test 0 < 299 holds, so the text can scroll.
        if (scrollDifference == 0) {
            return false;
        }
        // A negative difference, meaning the text is shorter than the box, gives false at scrollY
        // 0: layout 150 and extent 200 give -50, and 0 < -51 fails. getLayout() is read without a
        // null check, so this relies on being called from touch events after the view has been
        // laid out.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
