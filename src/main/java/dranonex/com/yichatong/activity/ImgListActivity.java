/*
 * Shows the photos of one loss list identified by LossListTid: a driving license, four exterior
 * slots, a parts-list grid and a detail grid. When flag is set, the same screen lets the user edit
 * those photos. onCreate builds parallel arrays over the four exterior slots and calls getUrlData.
 * Its response is parsed on the network thread and applied through runOnUiThread into setData. In
 * edit mode the parent's picker uploads each new image and calls onImageUploaded, which puts the
 * returned URL into imgurl3, wgUrls or one of the two LocalMedia lists. getUrlSave reads exactly
 * those four holders, so anything removed from them locally is left out of the save.
 */
package dranonex.com.yichatong.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.ImageInfoAdapter;
import dranonex.com.yichatong.adapter.ImageOtherInfoAdapter;
import dranonex.com.yichatong.adapter.ShowImgAdapter;
import dranonex.com.yichatong.bean.BaseBean;
import dranonex.com.yichatong.bean.GetPhotoBean;
import dranonex.com.yichatong.bean.SaveImgsBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.view.NoScrollScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看抄单：定损单的行驶证、车辆外观、配件清单和细节照片。flag 为 true 时（编辑定损单进入）可删除、补拍并保存。
 */
public class ImgListActivity extends PhotoUploadActivity {

    @Bind(R.id.hb_fh)
    HeaderBar mHbFh;
    @Bind(R.id.afh_iv_xingshizheng)
    ImageView mAfhIvXingshizheng;
    @Bind(R.id.ail_ll)
    LinearLayout ail_ll;
    @Bind(R.id.apd_iv_pj_zheng)
    ImageView mApdIvPjZheng;
    @Bind(R.id.apd_iv_pj_zheng_del)
    ImageView mApdIvPjZhengDel;
    @Bind(R.id.apd_rv_zheng)
    RelativeLayout mApdRvZheng;
    @Bind(R.id.apd_iv_pj_zuo)
    ImageView mApdIvPjZuo;
    @Bind(R.id.apd_iv_pj_zuo_del)
    ImageView mApdIvPjZuoDel;
    @Bind(R.id.apd_rv_zuo)
    RelativeLayout mApdRvZuo;
    @Bind(R.id.apd_iv_pj_you)
    ImageView mApdIvPjYou;
    @Bind(R.id.apd_iv_pj_you_del)
    ImageView mApdIvPjYouDel;
    @Bind(R.id.apd_rv_you)
    RelativeLayout mApdRvYou;
    @Bind(R.id.apd_iv_pj_bei)
    ImageView mApdIvPjBei;
    @Bind(R.id.apd_iv_pj_you_bei)
    ImageView mApdIvPjYouBei;
    @Bind(R.id.apd_rv_bei)
    RelativeLayout mApdRvBei;
    @Bind(R.id.apd_tv_pj_zq)
    TextView mApdTvPjZq;
    @Bind(R.id.apd_tv_pj_yq)
    TextView mApdTvPjYq;
    @Bind(R.id.apd_tv_pj_zh)
    TextView mApdTvPjZh;
    @Bind(R.id.apd_tv_pj_yh)
    TextView mApdTvPjYh;
    @Bind(R.id.ail_tv_save)
    TextView ail_tv_save;
    @Bind(R.id.fh_rv_pjqd)
    RecyclerView mFhRvPjqd;
    @Bind(R.id.fh_rv)
    RecyclerView mFhRv;
    @Bind(R.id.afh_scv)
    NoScrollScrollView mAfhScv;
    @Bind(R.id.img_list_ll_xijie)
    LinearLayout img_list_ll_xijie;
    @Bind(R.id.apd_rv_zheng_father)
    LinearLayout apdRvZhengFather;
    @Bind(R.id.apd_rv_zuo_father)
    LinearLayout apdRvZuoFather;
    @Bind(R.id.apd_rv_you_father)
    LinearLayout apdRvYouFather;
    @Bind(R.id.apd_rv_bei_father)
    LinearLayout apdRvBeiFather;

    /**
     * Loss list key from the launching intent, sent with both the photo fetch and the save
     * request.
     */
    private String LossListTid;
    /**
     * Edit mode when true: shows the save area, the delete icons and the empty exterior slots,
     * uses editable grids, and lets taps on empty places open the picker.
     */
    private boolean flag;
    /**
     * Server URL of the driving license, empty when there is none; getUrlSave leaves it out when
     * empty.
     */
    private String imgurl3 = "";
    /**
     * 车辆外观四张（左前、右前、左后、右后），下标一致。
     */
    private String[] wgUrls = {"", "", "", ""};
    /**
     * Exterior image views; index i in this array, wgDels, wgFathers, wgTitles and wgUrls refers
     * to the same slot.
     */
    private ImageView[] wgImages;
    private ImageView[] wgDels;
    private LinearLayout[] wgFathers;
    /**
     * Parts-list images (upload type "2"); each LocalMedia's path holds a server URL, not a local
     * file.
     */
    private List<LocalMedia> localMediaListtwo = new ArrayList<>();
    /**
     * Detail images (upload type "4"), held the same way as localMediaListtwo.
     */
    private List<LocalMedia> localMediaListfour = new ArrayList<>();
    /**
     * Built only in edit mode, which is the only mode where the picker can open and so the only
     * one in which onImageUploaded reaches these adapters.
     */
    private ShowImgAdapter showImgAdaptertwo;
    private ShowImgAdapter showImgAdapterfour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_list);
        // Must run before any bound field is used, including the slot arrays built below.
        ButterKnife.bind(this);
        LossListTid = getIntent().getStringExtra("LossListTid");
        flag = getIntent().getBooleanExtra("flag", false);
        mHbFh.setTitle(flag ? "编辑抄单" : "查看抄单");
        mHbFh.setOnLeftBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                finish();
            }
        });
        // Must come before getUrlData, because it creates mMyDialog, which getUrlData shows at
        // once.
        initPhotoPop();
        // All four arrays list the slots in the same order, so one index addresses a slot's image,
        // delete icon, title and container.
        wgImages = new ImageView[]{mApdIvPjZheng, mApdIvPjZuo, mApdIvPjYou, mApdIvPjBei};
        wgDels = new ImageView[]{mApdIvPjZhengDel, mApdIvPjZuoDel, mApdIvPjYouDel, mApdIvPjYouBei};
        wgTitles = new TextView[]{mApdTvPjZq, mApdTvPjYq, mApdTvPjZh, mApdTvPjYh};
        wgFathers = new LinearLayout[]{apdRvZhengFather, apdRvZuoFather, apdRvYouFather, apdRvBeiFather};
        ail_ll.setVisibility(flag ? View.VISIBLE : View.GONE);
        // Both image grids use four columns.
        mFhRvPjqd.setLayoutManager(new GridLayoutManager(this, 4));
        mFhRv.setLayoutManager(new GridLayoutManager(this, 4));
        getUrlData();
    }

    /**
     * Fetches this loss list's photos; mMyDialog stays up until onFailure or parseJsonData
     * dismisses it.
     */
    private void getUrlData() {
        mMyDialog.dialogShow();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lossListTid", LossListTid);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // enqueue runs these callbacks on an OkHttp background thread, which is why parseJsonData
        // switches to the UI thread before touching views.
        post(AppConfig.GetLossListPhoto, jsonObject.toString(), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and refused connections get a message; any other IOException just
                // closes the dialog.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and can be called only once per response.
                final String data = response.body().string();
                Log.e("wwww", data);
                parseJsonData(data);
            }
        });
    }

    /**
     * Gson parsing runs on the calling background thread; the result is applied on the UI thread.
     */
    private void parseJsonData(String data) {
        try {
            final GetPhotoBean bean = new Gson().fromJson(data, GetPhotoBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":
                            setData(bean.getResult());
                            break;
                        // "return" means the login is no longer valid: user info is cleared, the
                        // login screen is opened and this screen is closed.
                        case "return":
                            SDToast.showToast(TextUtils.isEmpty(bean.getMessage()) ? "登录失效" : bean.getMessage());
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(ImgListActivity.this);
                            finish();
                            break;
                        // Any other status leaves the screen unchanged and shows the server
                        // message.
                        default:
                            SDToast.showToast("" + bean.getMessage());
                            break;
                    }
                    mMyDialog.dialogDismiss();
                }
            });
        } catch (Exception e) {
            // Reached when the body cannot be parsed as a GetPhotoBean; the dialog is still
            // dismissed.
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

    private void setData(GetPhotoBean.ResultBean result) {
        setXsz(result.getDrivingLicense());
        List<GetPhotoBean.ResultBean.DamageLocationBean> damageLocation = result.getDamageLocation();
        // Each slot takes the URL of the last damageLocation entry whose locationRemark equals the
        // slot's title text. For example, if two entries carry the title of slot 0, the later one
        // wins. A slot with no match, or a null list, gets "" and is reset by setWg.
        for (int j = 0; j < wgTitles.length; j++) {
            String url = "";
            for (int i = 0; damageLocation != null && i < damageLocation.size(); i++) {
                if (wgTitles[j].getText().toString().equals(damageLocation.get(i).getLocationRemark())) {
                    url = damageLocation.get(i).getImageUrl();
                }
            }
            setWg(j, url);
        }
        // A null list from the server is treated as empty, so the loops and adapters below always
        // get a list.
        final List<GetPhotoBean.ResultBean.PartsMatterBean> partsMatter = result.getPartsMatter() == null
                ? new ArrayList<GetPhotoBean.ResultBean.PartsMatterBean>() : result.getPartsMatter();
        final List<GetPhotoBean.ResultBean.OtherImageBean> otherImage = result.getOtherImage() == null
                ? new ArrayList<GetPhotoBean.ResultBean.OtherImageBean>() : result.getOtherImage();
        // Cleared before refilling so that a repeated load does not add duplicates.
        localMediaListtwo.clear();
        for (int i = 0; i < partsMatter.size(); i++) {
            localMediaListtwo.add(media(partsMatter.get(i).getImageUrl()));
        }
        localMediaListfour.clear();
        for (int i = 0; i < otherImage.size(); i++) {
            localMediaListfour.add(media(otherImage.get(i).getImageUrl()));
        }
        // Edit mode uses ShowImgAdapter over the LocalMedia lists, so additions and deletions
        // change what getUrlSave sends; view mode shows the server beans without editing.
        if (flag) {
            showImgAdaptertwo = initImageRecycler(mFhRvPjqd, localMediaListtwo, "2");
            showImgAdapterfour = initImageRecycler(mFhRv, localMediaListfour, "4");
        } else {
            ImageInfoAdapter imageInfoAdapter = new ImageInfoAdapter(this, partsMatter);
            mFhRvPjqd.setAdapter(imageInfoAdapter);
            imageInfoAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View view) {
                    // Positions line up because localMediaListtwo was built from partsMatter in
                    // the same order.
                    preview(localMediaListtwo, position);
                }
            });
            ImageOtherInfoAdapter imageOtherInfoAdapter = new ImageOtherInfoAdapter(this, otherImage);
            mFhRv.setAdapter(imageOtherInfoAdapter);
            imageOtherInfoAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View view) {
                    preview(localMediaListfour, position);
                }
            });
            // Only in view mode is the detail section's visibility set here; it is hidden when
            // there are no detail images.
            img_list_ll_xijie.setVisibility(otherImage.size() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Makes an editable grid whose add, tap and delete actions all act on localMedias, with
     * imgType telling the picker where uploads go.
     */
    private ShowImgAdapter initImageRecycler(RecyclerView recyclerView, final List<LocalMedia> localMedias, final String imgType) {
        final ShowImgAdapter adapter = new ShowImgAdapter(this, localMedias, true);
        adapter.setType(1);
        // 100 matches the picker's maximum selection for types "2" and "4".
        adapter.setMaxImageNumber(100);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(int position) {
                // showPop stores the type, which later decides, through onImageUploaded, which
                // list the uploaded URL is appended to.
                showPop(imgType, mAfhScv);
            }
        });
        adapter.setOnImgItemClickListener(new ShowImgAdapter.OnImgItemClickListener() {
            @Override
            public void onImgClick(int position) {
                preview(localMedias, position);
            }
        });
        adapter.setOnItemImgDeletListener(new ShowImgAdapter.OnItemImgDeletListener() {
            @Override
            public void onDeleteImg(int position) {
                // Removing the image from the list that getUrlSave reads drops it at the next
                // save; nothing is sent to the server here.
                localMedias.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        return adapter;
    }

    /**
     * Stores and shows the driving license; an empty or null url shows the default picture and
     * clears imgurl3.
     */
    private void setXsz(String url) {
        imgurl3 = TextUtils.isEmpty(url) ? "" : url;
        if (TextUtils.isEmpty(url)) {
            mAfhIvXingshizheng.setImageResource(R.drawable.xingshizhengdef);
        } else {
            Glide.with(this).load(url).apply(options()).into(mAfhIvXingshizheng);
        }
    }

    /**
     * 查看时没有照片的位置整格隐藏；编辑时都显示，有照片的可删除。
     */
    private void setWg(int pos, String url) {
        // wgClicked and getUrlSave read wgUrls, so clearing it here both reopens picking for the
        // slot and drops it from the next save.
        wgUrls[pos] = TextUtils.isEmpty(url) ? "" : url;
        if (TextUtils.isEmpty(url)) {
            wgImages[pos].setImageResource(R.drawable.add_picture);
        } else {
            Glide.with(this).load(url).apply(options()).into(wgImages[pos]);
        }
        wgDels[pos].setVisibility(flag && !TextUtils.isEmpty(url) ? View.VISIBLE : View.GONE);
        wgFathers[pos].setVisibility(flag || !TextUtils.isEmpty(url) ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles clicks on the license, the four exterior slots, their delete icons and the save
     * button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.afh_iv_xingshizheng:
                // 编辑时点行驶证重新拍，查看时看大图
                if (flag) {
                    showPop("3", mAfhScv);
                } else if (!TextUtils.isEmpty(imgurl3)) {
                    large(imgurl3);
                }
                break;
            // The frame, image and title of a slot all act on the same slot index.
            case R.id.apd_rv_zheng:
            case R.id.apd_iv_pj_zheng:
            case R.id.apd_tv_pj_zq:
                wgClicked(0);
                break;
            case R.id.apd_rv_zuo:
            case R.id.apd_iv_pj_zuo:
            case R.id.apd_tv_pj_yq:
                wgClicked(1);
                break;
            case R.id.apd_rv_you:
            case R.id.apd_iv_pj_you:
            case R.id.apd_tv_pj_zh:
                wgClicked(2);
                break;
            case R.id.apd_rv_bei:
            case R.id.apd_iv_pj_bei:
            case R.id.apd_tv_pj_yh:
                wgClicked(3);
                break;
            // Deleting only clears the slot locally; the change reaches the server on save.
            case R.id.apd_iv_pj_zheng_del:
                setWg(0, "");
                break;
            case R.id.apd_iv_pj_zuo_del:
                setWg(1, "");
                break;
            case R.id.apd_iv_pj_you_del:
                setWg(2, "");
                break;
            case R.id.apd_iv_pj_you_bei:
                setWg(3, "");
                break;
            case R.id.ail_tv_save:
                getUrlSave();
                break;
        }
    }

    /**
     * upType and wgPos are the values captured when the upload began, so opening the popup for
     * another place meanwhile does not misroute this result.
     */
    @Override
    protected void onImageUploaded(String upType, int wgPos, String imageUrl) {
        switch (upType) {
            case "2":
                localMediaListtwo.add(media(imageUrl));
                showImgAdaptertwo.notifyDataSetChanged();
                break;
            case "4":
                localMediaListfour.add(media(imageUrl));
                showImgAdapterfour.notifyDataSetChanged();
                break;
            case "3":
                setXsz(imageUrl);
                break;
            case "5":
                setWg(wgPos, imageUrl);
                break;
        }
    }

    /**
     * A slot with a photo always opens the large view, even in edit mode, so replacing it means
     * deleting first. An empty slot opens the picker only in edit mode.
     */
    private void wgClicked(int pos) {
        if (!TextUtils.isEmpty(wgUrls[pos])) {
            large(wgUrls[pos]);
        } else if (flag) {
            // mWgPos must be set before showPop so that loadImg can capture which slot and label
            // the upload belongs to.
            mWgPos = pos;
            showPop("5", mAfhScv);
        }
    }

    /**
     * 保存图片：按类型提交当前全部图片，服务器以此替换定损单的图片
     */
    private void getUrlSave() {
        // Entries follow a fixed order: license, non-empty exterior slots by index, parts list,
        // then details. For example, a license, two exterior photos, three parts and no details
        // give six entries.
        List<SaveImgsBean.LossListImageInfoBean> lossListImageInfo = new ArrayList<>();
        if (!TextUtils.isEmpty(imgurl3)) {
            lossListImageInfo.add(new SaveImgsBean.LossListImageInfoBean(imgurl3, "DrivingLicense"));
        }
        for (int i = 0; i < wgUrls.length; i++) {
            if (!TextUtils.isEmpty(wgUrls[i])) {
                // Exterior entries carry only the URL; the slot's label was sent as locationRemark
                // when the image was uploaded.
                lossListImageInfo.add(new SaveImgsBean.LossListImageInfoBean(wgUrls[i], "DamageLocation"));
            }
        }
        for (int i = 0; i < localMediaListtwo.size(); i++) {
            lossListImageInfo.add(new SaveImgsBean.LossListImageInfoBean(localMediaListtwo.get(i).getPath(), "PartsMatter"));
        }
        for (int i = 0; i < localMediaListfour.size(); i++) {
            lossListImageInfo.add(new SaveImgsBean.LossListImageInfoBean(localMediaListfour.get(i).getPath(), "OtherImage"));
        }
        SaveImgsBean saveImgsBean = new SaveImgsBean(LossListTid, DataBase.getString("userTid"), DataBase.getString("userToken"), "Android", lossListImageInfo);
        // Shown once the body is built; dismissed in onFailure or parseJsonDataSave.
        mMyDialog.dialogShow();
        post(AppConfig.SaveLossListPhoto, new Gson().toJson(saveImgsBean), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();
                Log.e("wwww", data);
                parseJsonDataSave(data);
            }
        });
    }

    /**
     * Same status handling as parseJsonData, except that success shows the server message and
     * closes this screen.
     */
    private void parseJsonDataSave(String data) {
        try {
            final BaseBean bean = new Gson().fromJson(data, BaseBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":
                            SDToast.showToast(bean.getMessage());
                            finish();
                            break;
                        case "return":
                            SDToast.showToast(TextUtils.isEmpty(bean.getMessage()) ? "登录失效" : bean.getMessage());
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(ImgListActivity.this);
                            finish();
                            break;
                        // On other statuses the screen stays open with the edits kept, so saving
                        // can be retried.
                        default:
                            SDToast.showToast("" + bean.getMessage());
                            break;
                    }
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

}
