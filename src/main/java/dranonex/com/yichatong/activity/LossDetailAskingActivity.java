/*
 * Shows one loss inquiry's detail and lets the user urge a price, ask for a forced push, or dial
 * the repair contact. onCreate takes the id from the intent, either a "tid" string or a serialized
 * QueryLossBean.DataBean, shows a progress dialog and calls getData. getData's GET response fills
 * the car, repair, part and price sections and toggles the paired status labels. Taps arrive
 * through onViewClicked; the urge and push actions POST the id as JSON and, on status 1, call
 * getData again so the labels match the new state. lossDetailBean holds the last parsed response
 * and is read by the picture preview setup and by callTel.
 */
package dranonex.com.yichatong.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.LossDetailPartInfoGvAdapter;
import dranonex.com.yichatong.adapter.PictureAdapter;
import dranonex.com.yichatong.bean.ChangeQualityResponseBean;
import dranonex.com.yichatong.bean.LossDetailBean;
import dranonex.com.yichatong.bean.QueryLossBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.http.OkHttpUtils;
import dranonex.com.yichatong.http.callback.StringCallback;
import dranonex.com.yichatong.listener.LossGvItemClickObserver;
import dranonex.com.yichatong.utils.GsonUtil;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.utils.ToastUtil;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyDialog;
import dranonex.com.yichatong.widget.MyGridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LossDetailAskingActivity extends BaseActivity implements LossGvItemClickObserver {
    @Bind(R.id.hb_fh)
    HeaderBar hbFh;
    @Bind(R.id.tv_lay_up_car_info)
    TextView tvLayUpCarInfo;
    @Bind(R.id.car_info_type)
    TextView carInfoType;
    @Bind(R.id.car_info_vin)
    TextView carInfoVin;
    @Bind(R.id.car_info_lic)
    TextView carInfoLic;
    @Bind(R.id.workjobs_addpicture_gv)
    MyGridView workjobsAddpictureGv;
    @Bind(R.id.lay_1)
    LinearLayout lay1;
    @Bind(R.id.tv_lay_up_car_fix_info)
    TextView tvLayUpCarFixInfo;
    @Bind(R.id.fix_info_bzh)
    TextView fixInfoBzh;
    @Bind(R.id.fix_info_name)
    TextView fixInfoName;
    @Bind(R.id.fix_info_user_name)
    TextView fixInfoUserName;
    @Bind(R.id.fix_info_user_tel)
    TextView fixInfoUserTel;
    @Bind(R.id.lay_2)
    LinearLayout lay2;
    @Bind(R.id.tv_lay_up_car_part_info)
    TextView tvLayUpCarPartInfo;
    @Bind(R.id.lay3_partinfo_gv)
    MyGridView lay3PartinfoGv;
    @Bind(R.id.lay_3)
    LinearLayout lay3;
    @Bind(R.id.tv_lay_up_car_price_info)
    TextView tvLayUpCarPriceInfo;
    @Bind(R.id.price_num)
    TextView priceNum;
    @Bind(R.id.price_money_all)
    TextView priceMoneyAll;
    @Bind(R.id.price_money_all_all)
    TextView priceMoneyAllAll;
    @Bind(R.id.lay_4)
    LinearLayout lay4;
    @Bind(R.id.scroll)
    ScrollView scroll;
    @Bind(R.id.tv_detail_status)
    TextView tvDetailStatus;
    @Bind(R.id.tv_status_qt_g_other)
    TextView tvStatusQtGOther;
    @Bind(R.id.tv_status_qt_other)
    TextView tvStatusQtOther;
    @Bind(R.id.lay_car_info_change_reson)
    LinearLayout layCarInfoChangeReson;
    @Bind(R.id.tv_status_cbj)
    TextView tvStatusCbj;
    @Bind(R.id.tv_status_ycb)
    TextView tvStatusYcb;
    @Bind(R.id.lay_car_info_change)
    RelativeLayout layCarInfoChange;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    /**
     * Holds the last response parsed in getData. It stays null until the first response arrives,
     * which is why callTel checks it before reading.
     */
    private LossDetailBean lossDetailBean;
    private MyDialog mMyDialog;
    private FunctionConfig config = new FunctionConfig();
    private PictureAdapter pictureAdapter;
    private RequestOptions options2;
    private LossDetailPartInfoGvAdapter lossDetailPartInfoGvAdapter;
    /**
     * After onCreate this is never null. The empty string means the screen was opened without a
     * "tid" extra, so the id comes from queryLossBean instead.
     */
    private String tid = "";
    private QueryLossBean.DataBean queryLossBean;
    /**
     * Set only on the extra path and stays null when "tid" was given. The POST callbacks use that
     * null to choose tid when reloading.
     */
    private String lossListTid;
    /**
     * Used as the header title only when the screen is opened by "tid".
     */
    private String vname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_detail_asking);
        ButterKnife.bind(this);
        mMyDialog = new MyDialog(this);
        // getStringExtra returns null when the extra is absent. Turning that into "" lets later
        // code test tid.equals("") without a null check.
        tid = getIntent().getStringExtra("tid");
        if (tid == null) {
            tid = "";
        }
        vname = getIntent().getStringExtra("vname");
        // The dialog stays up until getData's callback or the data-error branch below dismisses
        // it.
        mMyDialog.dialogShow();
        if (!tid.equals("")) {
            hbFh.setTitle(vname);
            getData(tid);
        } else {
            queryLossBean = (QueryLossBean.DataBean) getIntent().getSerializableExtra("extra");
            if (queryLossBean != null) {
                hbFh.setTitle(queryLossBean.getVehicleName());
                // Example: if getLossListTid() returns 42, string concatenation makes lossListTid
                // "42" and getData("42") is sent, while tid stays "".
                lossListTid = queryLossBean.getLossListTid() + "";
                getData(lossListTid);
            }else{
                // Neither id source is present, so no request is made. The dialog is closed here
                // because no callback will ever close it.
                mMyDialog.dialogDismiss();
                ToastUtil.showToast(this, "数据错误");
            }
        }
    }

    /**
     * Sends a GET with the id as the lossListTid parameter and a Bearer token read from DataBase
     * under "token". The response decides which labels and sections are shown.
     */
    private void getData(String tid) {
        String token = DataBase.getString("token");
        LogUtil.e("-------------token-", token);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("lossListTid", tid);
        OkHttpUtils
                .get()
                .addHeader("Authorization", "Bearer " + token)
                .url(AppConfig.QUERYLOSSNOOFFER)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // On a network failure only the dialog is closed; the views keep whatever an
                    // earlier load put there.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mMyDialog.dialogDismiss();
                        LogUtil.e("--------------get失败", "-------异常" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("---------------get成功", "" + response);
                        mMyDialog.dialogDismiss();
                        lossDetailBean = GsonUtil.parseJson(response, LossDetailBean.class);
                        // Status 1 fills the page. Status 2 shows the server's message and keeps
                        // the screen open. Anything else, including a null parse result, shows a
                        // fixed waiting message and closes the activity.
                        if (lossDetailBean != null && lossDetailBean.getStatus() == 1) {
                            tvDetailStatus.setText(lossDetailBean.getData().getLossStatusName());
                            //                    isUrgePrice催报价
                            if (lossDetailBean.getData().getIsUrgePrice() == 1) {
                                // isUrgePrice 1 hides the urge label and shows the already-urged
                                // one, whose tap only logs. INVISIBLE rather than GONE keeps the
                                // hidden label's layout space.
                                tvStatusCbj.setVisibility(View.INVISIBLE);
                                tvStatusYcb.setVisibility(View.VISIBLE);
                            } else {
                                tvStatusCbj.setVisibility(View.VISIBLE);
                                tvStatusYcb.setVisibility(View.INVISIBLE);
                            }
                            //                   isForcedPush强推
                            if (lossDetailBean.getData().getIsForcedPush() == 1) {
                                // When isForcedPush is 1, the label whose tap only logs is shown.
                                // Otherwise the label whose tap calls setQtData is shown.
                                tvStatusQtGOther.setVisibility(View.VISIBLE);
                                tvStatusQtOther.setVisibility(View.INVISIBLE);
                            } else {
                                tvStatusQtGOther.setVisibility(View.INVISIBLE);
                                tvStatusQtOther.setVisibility(View.VISIBLE);
                            }
                            // The two status-name checks are exclusive. A name containing the
                            // first substring shows the change layout and hides the reason layout.
                            // One containing only the second shows the reason layout. Any other
                            // name leaves both layouts as they were.
                            if (lossDetailBean.getData().getLossStatusName().contains("询价中")) {
                                layCarInfoChange.setVisibility(View.VISIBLE);
                                layCarInfoChangeReson.setVisibility(View.GONE);
                            } else if (lossDetailBean.getData().getLossStatusName().contains("已关闭")) {
                                layCarInfoChangeReson.setVisibility(View.VISIBLE);
                            }
                            // Each section method reads getData() and its nested parts, so they
                            // are reached only for status 1.
                            setCarinfoPic(lossDetailBean);
                            setFixinfoPic(lossDetailBean);
                            setPartinfoPic(lossDetailBean);
                            setPriceifoPic(lossDetailBean);
                            setLayBottomBtn(lossDetailBean);
                        } else if (lossDetailBean != null && lossDetailBean.getStatus() == 2) {
                            // The dialog has already been closed, and the sections keep what an
                            // earlier load put there.
                            SDToast.showToast(lossDetailBean.getMessage());
                        } else {
                            SDToast.showToast("正在询价中，请稍后");
                            // Ends the screen so a detail without usable data is not left on
                            // display.
                            finish();
                        }
                    }
                });
    }

    private void setLayBottomBtn(LossDetailBean lossDetailBean) {
    }

    /**
     * Values are concatenated as the getters return them, with no formatting. Example: a part
     * count of 3 shows as 共3个.
     */
    private void setPriceifoPic(LossDetailBean lossDetailBean) {
        priceNum.setText("共" + lossDetailBean.getData().getPartCount() + "个");
        priceMoneyAll.setText("￥" + lossDetailBean.getData().getIncomeAmount());
        priceMoneyAllAll.setText("￥" + lossDetailBean.getData().getAmount());
    }

    /**
     * A new adapter is built on every successful load. Its third argument is this activity, which
     * implements LossGvItemClickObserver.
     */
    private void setPartinfoPic(LossDetailBean lossDetailBean) {
        lossDetailPartInfoGvAdapter = new LossDetailPartInfoGvAdapter(this, lossDetailBean, this);
        lay3PartinfoGv.setAdapter(lossDetailPartInfoGvAdapter);
    }

    private void setFixinfoPic(LossDetailBean lossDetailBean) {
        fixInfoBzh.setText(lossDetailBean.getData().getBase().getReportNum());
        fixInfoName.setText(lossDetailBean.getData().getBase().getRepairTrueName());
        // The user-name line is cleared. The telephone field shows getRepairUserName, the same
        // value that callTel puts in the dialog and dials.
        fixInfoUserName.setText("");
        fixInfoUserTel.setText(lossDetailBean.getData().getBase().getRepairUserName());
    }

    /**
     * Fills the car section and sets up the image grid, where a tap opens a full-screen preview of
     * all of this detail's images.
     */
    private void setCarinfoPic(LossDetailBean lossDetailBean) {
        carInfoVin.setText(lossDetailBean.getData().getCar().getVin());
        carInfoLic.setText(lossDetailBean.getData().getCar().getCarLicense());
        carInfoType.setText(lossDetailBean.getData().getCar().getVehicleName());
        workjobsAddpictureGv.setVisibility(View.VISIBLE);
        pictureAdapter = new PictureAdapter(this, lossDetailBean);
        workjobsAddpictureGv.setAdapter(pictureAdapter);
        // Each successful load installs a new listener that captures that load's bean through the
        // parameter, so a preview always shows the latest loaded images.
        workjobsAddpictureGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<LocalMedia> selectList = new ArrayList<>();
                selectList.clear();
                // Builds one LocalMedia per image in the order the server returned them, each
                // holding only its URL as the path.
                for (int i = 0; i < lossDetailBean.getData().getImages().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(lossDetailBean.getData().getImages().get(i).getImageUrl());
                    selectList.add(localMedia);
                }
                Intent intent = new Intent();
                // The same list is passed as both the preview list and the selection list.
                intent.putExtra("previewList", (Serializable) selectList);
                intent.putExtra("previewSelectList", (Serializable) selectList);
                // Example: tapping the third cell passes position 2, so the preview opens on the
                // third image.
                intent.putExtra("position", position);
                intent.putExtra("bottom_preview", true);
                // config is built once with its default constructor and reused for every preview.
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(LossDetailAskingActivity.this, PicturePreviewActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void itemLossPartNameClick(View v, int pos) {

    }

    /**
     * Called by the ViewBinder's debouncing listeners for these six ids; the switch picks the
     * action by the view's id.
     */
    @OnClick({R.id.tv_back, R.id.tv_status_qt_other, R.id.tv_status_qt_g_other, R.id.tv_status_cbj, R.id.tv_status_ycb, R.id.fix_info_user_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Dialing first goes through the confirmation dialog in callTel.
            case R.id.fix_info_user_tel:
                callTel();
                break;
            case R.id.tv_back:
                finish();
                break;
//            强推
            case R.id.tv_status_qt_other:
                LogUtil.e("-------------已关闭--申请强推 蓝-", "-----------");
                setQtData();
                break;
            // This label is shown when isForcedPush is 1, and its tap only logs, so no second push
            // request is sent.
            case R.id.tv_status_qt_g_other:
                LogUtil.e("-------------已关闭--申请强推 灰-", "-----------");
                break;
//            催报价
            case R.id.tv_status_cbj:
                LogUtil.e("-------------报价中--催报价-", "-----------");
                setCbData();
                break;
            // The already-urged label only logs, so no repeat urge request is sent from it.
            case R.id.tv_status_ycb:
                LogUtil.e("-------------报价中--已催报-", "-----------");
                break;
        }
    }


    /**
     * Asks for a forced push: POSTs the inquiry id as JSON to AppConfig.FORCEDPUSH and reloads the
     * detail when the server answers with status 1.
     */
    private void setQtData() {
        JSONObject js = new JSONObject();
        try {
            // Uses the same id that getData used: tid when given, otherwise lossListTid. Example:
            // opened from the extra with id 42, the body becomes {"lossListTid":"42"}.
            if (!tid.equals(""))
                js.put("lossListTid", tid);
            else
                js.put("lossListTid", lossListTid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("-------------------sendJs=", js.toString());
        String sendJs = js.toString();
        String token = DataBase.getString("token");
        // A fresh OkHttpClient is made on each call, separate from the OkHttpUtils path that
        // getData uses, so the Bearer header is added by hand. FormBody.create here resolves to
        // the inherited RequestBody.create, so the body is the raw JSON text with a JSON media
        // type, not form fields.
        OkHttpClient client = new OkHttpClient();
//        requestBody放到post方法中
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), sendJs);
        client.newCall(new Request.Builder()
                .url(AppConfig.FORCEDPUSH)
                .addHeader("Authorization", "Bearer " + token)
                .post(requestBody)
                .build())
                .enqueue(new okhttp3.Callback() {
                    // A failure only logs; there is no toast and no reload.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.e("-------------post------", "------失败" + e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // body().string() reads the whole body and can be called only once per
                        // response, so its result is parsed directly.
                        ChangeQualityResponseBean changeQualityResponseBean = GsonUtil.parseJson(response.body().string(), ChangeQualityResponseBean.class);
                        // Status 1 shows the message and reloads. Status 2 shows the server's
                        // message, and any other result shows the waiting text. The last two only
                        // close the dialog and neither reloads.
                        if (changeQualityResponseBean != null && changeQualityResponseBean.getStatus() == 1) {
                            SDToast.showToast(changeQualityResponseBean.getMessage());
                            // lossListTid is non-null only on the extra path, so the reload uses
                            // whichever id opened the screen.
                            if (lossListTid != null)
                                getData(lossListTid + "");
                            else
                                getData(tid);
                        } else if (changeQualityResponseBean != null && changeQualityResponseBean.getStatus() == 2) {
                            SDToast.showToast(changeQualityResponseBean.getMessage());
                            mMyDialog.dialogDismiss();
                        } else {
                            SDToast.showToast("正在询价中，请稍后");
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
    }

    /**
     * Same flow as setQtData, but the POST goes to AppConfig.URGEPRICE. If the reloaded detail
     * reports isUrgePrice 1, the already-urged label replaces the urge label.
     */
    private void setCbData() {
        JSONObject js = new JSONObject();
        try {
            if (!tid.equals(""))
                js.put("lossListTid", tid);
            else
                js.put("lossListTid", lossListTid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("-------------------sendJs=", js.toString());
        String sendJs = js.toString();
        String token = DataBase.getString("token");
        OkHttpClient client = new OkHttpClient();
//        requestBody放到post方法中
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), sendJs);
        client.newCall(new Request.Builder()
                .url(AppConfig.URGEPRICE)
                .addHeader("Authorization", "Bearer " + token)
                .post(requestBody)
                .build())
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.e("-------------post------", "------失败" + e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        ChangeQualityResponseBean changeQualityResponseBean = GsonUtil.parseJson(response.body().string(), ChangeQualityResponseBean.class);
                        // The status handling is the same as in setQtData, including the reload
                        // with whichever id opened the screen.
                        if (changeQualityResponseBean != null && changeQualityResponseBean.getStatus() == 1) {
                            SDToast.showToast(changeQualityResponseBean.getMessage());
                            if (lossListTid != null)
                                getData(lossListTid + "");
                            else
                                getData(tid);
                        } else if (changeQualityResponseBean != null && changeQualityResponseBean.getStatus() == 2) {
                            SDToast.showToast(changeQualityResponseBean.getMessage());
                            mMyDialog.dialogDismiss();
                        } else {
                            SDToast.showToast("正在询价中，请稍后");
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
    }

    /**
     * Shows a confirmation dialog holding the repair contact value and opens the dialer with that
     * value when the user confirms.
     */
    private void callTel() {
        // A tap before the first response arrives does nothing, since the value comes from
        // lossDetailBean.
        if (lossDetailBean == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");//标题
        builder.setMessage(lossDetailBean.getData().getBase().getRepairUserName());
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Example: a value of 12345 gives the URI tel:12345.
                Uri date = Uri.parse("tel:" + lossDetailBean.getData().getBase().getRepairUserName());
                intent.setData(date);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

}
