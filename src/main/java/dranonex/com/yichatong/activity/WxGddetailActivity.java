/*
 * Shows the detail record keyed by the outRepairTid extra, lets the user change its price or
 * replace the contact block below it, and then save. onCreate binds the views, reads the id and
 * posts the detail request. Every request is enqueued on OkHttp, and its body goes to a parse
 * method that posts view updates through runOnUiThread. The fields price, minPrice,
 * outRepairDetailTid and the two remarks are filled by the detail response and by the edit
 * dialogs, then read by the update and save requests. A "return" status from any call clears the
 * user info and opens the login screen.
 */
package dranonex.com.yichatong.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.WxGdDetailImgAdapter;
import dranonex.com.yichatong.bean.SaveWxdBean;
import dranonex.com.yichatong.bean.UpdataWxPriceBean;
import dranonex.com.yichatong.bean.WxDetailBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.NoScrollScrollView;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class WxGddetailActivity extends BaseActivity implements View.OnTouchListener {


    /**
     * The fields are filled by the generated binder in ButterKnife.bind. Each one is required, so
     * a layout missing any of these ids fails in onCreate.
     */
    @Bind(R.id.gd_detail_iv_back)
    ImageView mGdDetailIvBack;
    @Bind(R.id.gd_detail_iv_wxs_share)
    ImageView mGdDetailIvWxsShare;
    @Bind(R.id.gd_detail_iv_bianji)
    ImageView mGdDetailIvBianji;
    @Bind(R.id.gd_detail_rl_title)
    RelativeLayout mGdDetailRlTitle;
    @Bind(R.id.gd_detail_tv_num)
    TextView mGdDetailTvNum;
    @Bind(R.id.gd_detail_tv_cph)
    TextView mGdDetailTvCph;
    @Bind(R.id.gd_detail_tv_vin)
    TextView gd_detail_tv_vin;
    @Bind(R.id.gd_detail_tv_cartype)
    TextView mGdDetailTvCartype;
    @Bind(R.id.gd_detail_tv_quyu)
    TextView mGdDetailTvQuyu;
    @Bind(R.id.gd_detail_tv_bah)
    TextView mGdDetailTvBah;
    @Bind(R.id.gd_detail_tv_ze)
    TextView mGdDetailTvZe;
    @Bind(R.id.gd_detail_tv_xlc_name)
    TextView mGdDetailTvXlcName;
    @Bind(R.id.gd_detail_zuidi_minprice)
    TextView gd_detail_zuidi_minprice;
    @Bind(R.id.gd_detail_tv_phone)
    TextView mGdDetailTvPhone;
    @Bind(R.id.gd_detail_tv_xlc_address)
    TextView mGdDetailTvXlcAddress;
    @Bind(R.id.gd_detail_iv_img_right)
    ImageView mGdDetailIvImgRight;
    @Bind(R.id.gd_detail_tv_wxs_update_price)
    TextView mGdDetailTvWxsUpdatePrice;
    @Bind(R.id.gd_detail_tv_pname)
    TextView mGdDetailTvPname;
    @Bind(R.id.gd_detail_rv_img)
    RecyclerView mGdDetailRvImg;
    @Bind(R.id.gd_detail_remark)
    EditText mGdDetailRemark;
    @Bind(R.id.gd_detail_zuidi_price)
    TextView mGdDetailZuidiPrice;
    @Bind(R.id.wx_detail_ll_wxs_info)
    LinearLayout wx_detail_ll_wxs_info;
    @Bind(R.id.gd_detail_tv_tj_time)
    TextView mGdDetailTvTjTime;
    @Bind(R.id.gd_detail_tv_wxs_change)
    TextView mGdDetailTvWxsChange;
    @Bind(R.id.gd_detail_tv_wxs_name)
    TextView mGdDetailTvWxsName;
    @Bind(R.id.gd_detail_tv_wxs_phone)
    TextView mGdDetailTvWxsPhone;
    @Bind(R.id.gd_detail_tv_wxs_address)
    TextView mGdDetailTvWxsAddress;
    @Bind(R.id.gd_detail_wxs_iv_img_right)
    ImageView mGdDetailWxsIvImgRight;
    @Bind(R.id.gd_detail_sv)
    NoScrollScrollView mGdDetailSv;
    @Bind(R.id.gd_detail_tv_status)
    TextView mGdDetailTvStatus;
    @Bind(R.id.gd_detail_tv_zhibao)
    TextView gd_detail_tv_zhibao;
    @Bind(R.id.gd_detail_tv_log)
    TextView gd_detail_tv_log;
    @Bind(R.id.gd_detail_ll_bottom)
    LinearLayout mGdDetailLlBottom;
    @Bind(R.id.gd_fl)
    FrameLayout mGdFl;

    /**
     * Loading indicator that is shown before each request and dismissed on the failure, error and
     * success paths. It is created in initData, before the first request uses it.
     */
    private MyDialog mMyDialog;
    /**
     * outRepairTid comes from the intent and keys every request. outRepairDetailTid stays null
     * until the detail response or a successful change response supplies it, and the change and
     * save requests send it.
     */
    private String outRepairTid,outRepairDetailTid;
    private WxGdDetailImgAdapter mWxGdDetailImgAdapter;
    /**
     * Reason entered in the change dialog. It stays null until that dialog is confirmed. Android's
     * JSONObject.put drops a key whose value is null, so the save body leaves out a remark that
     * was never entered.
     */
    private String updateRepairRemark;
    /**
     * Reason entered in the price dialog. It is sent under "remark" by the price update and under
     * its own name by the save request.
     */
    private String updatePriceRemark;
    /**
     * Set from partsInfo by the detail response and overwritten by the value accepted in the price
     * dialog. The price update and the save request both send it as a JSON number.
     */
    private double price;
    /**
     * Base of the price limit: the dialog rejects any new price above minPrice * 1.2, so minPrice
     * 100 allows up to 120. It is reset to 0 when the response has no partsInfo, and then every
     * positive price is over the limit.
     */
    private double minPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must exist before bind, and bind must finish before
        // initData starts a request whose callback writes into the bound views.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wx_gddetail);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    /**
     * Only the remark box gets a touch listener, so that it can scroll its own text inside the
     * outer scroll view (see onTouch).
     */
    private void initListener() {
        mGdDetailRemark.setOnTouchListener(this);

    }

    private void initData() {
        // The indicator is created before getUrlData shows it. A missing extra leaves outRepairTid
        // null, which then drops out of the request body.
        mMyDialog = new MyDialog(this);
        outRepairTid = getIntent().getStringExtra("outRepairTid");
        getUrlData();
    }

    /**
     * Posts the id, the stored userTid and userToken, and an app tag made of "Android" plus the
     * version name as a JSON body. A JSONException from put is only printed, so the request still
     * goes out with the keys added so far. enqueue returns at once, and the result arrives on an
     * OkHttp worker thread.
     */
    private void getUrlData() {
        mMyDialog.dialogShow();
        String url = AppConfig.GetOutRepairDetail;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject json = new JSONObject();
        try {
            json.put("outRepairTid", outRepairTid);
            json.put("userTid",DataBase.getString("userTid"));
            json.put("userToken", DataBase.getString("userToken"));
            json.put("app", "Android" + AppUtils.getVersionName(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(JSON, json.toString());
        // Each call builds a new client with a 10 s connect limit and a 20 s read limit. Running
        // past either limit reaches onFailure as a SocketTimeoutException.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        client.newCall(new Request
                .Builder()
                .url(url)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {
            // Runs on the worker thread. Only timeouts and refused connections get a toast; any
            // other IOException just dismisses the indicator.
            @Override
            public void onFailure(Call call, final IOException e) {
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {//判断连接异常
                    SDToast.showToast("无网络连接");
                }
                if (mMyDialog != null) {
                    mMyDialog.dialogDismiss();
                }
            }
            // The body is read as a string whatever the HTTP status code is, so an error page goes
            // to the parser like any other text and ends in its catch block.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Log.e("wwww",result.toString());
                parseJsonData(result);
            }
        });
    }

    /**
     * 解析数据
     */
    private void parseJsonData(String result) {
        // Gson parsing runs on the worker thread, and only the view updates are posted to the UI
        // thread. A null bean or status is turned into an exception, so that case and malformed
        // JSON both end in the catch below.
        Gson gson = new Gson();
        try {
                final WxDetailBean bean = gson.fromJson(result, WxDetailBean.class);
                if (bean == null || bean.getStatus() == null) {
                    throw new IllegalStateException("empty detail response");
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // "error", "fail" and any unknown status show the message. "success" fills
                        // the screen, and "return" ends the session.
                        switch (bean.getStatus()) {
                            case "error":
                            case "fail":
                                SDToast.showToast(""+bean.getMessage());
                                if (mMyDialog != null) {
                                    mMyDialog.dialogDismiss();
                                }
                                break;
                            case "success":
                                // Each of the four result sections is checked for null on its own,
                                // so a response missing one section still fills the others.
                                if(bean.getResult().getOrderInfo() != null){
                                    WxDetailBean.ResultBean.OrderInfoBean orderInfo = bean.getResult().getOrderInfo();
                                    // TextUtils.isEmpty treats null and "" alike, so either one
                                    // shows the placeholder text "暂无" instead of a blank field.
                                    mGdDetailTvNum.setText(TextUtils.isEmpty(orderInfo.getOutRepairNo())?"暂无":orderInfo.getOutRepairNo());//工单号
                                    mGdDetailTvCph.setText(TextUtils.isEmpty(orderInfo.getCarLicense())?"暂无":orderInfo.getCarLicense());//车牌号
                                    mGdDetailTvCartype.setText(TextUtils.isEmpty(orderInfo.getCarInfo())?"暂无":orderInfo.getCarInfo());//车型
                                    gd_detail_tv_vin.setText(TextUtils.isEmpty(orderInfo.getVin())?"暂无":orderInfo.getVin());//车架号
                                    mGdDetailTvQuyu.setText(TextUtils.isEmpty(orderInfo.getCity())?"暂无":orderInfo.getCity());//所在区域
                                    mGdDetailTvBah.setText(TextUtils.isEmpty(orderInfo.getReportNum())?"暂无":orderInfo.getReportNum());//报案号
                                    mGdDetailTvZe.setText(TextUtils.isEmpty(orderInfo.getDutyName())?"暂无":orderInfo.getDutyName());//责任
                                    gd_detail_tv_zhibao.setText(TextUtils.isEmpty(orderInfo.getQualityName())?"暂无":orderInfo.getQualityName());//质保
                                    // A sort value of "2" shows both edit triggers and any other
                                    // value hides them. The bottom bar is hidden in both branches.
                                    if(orderInfo.getConfigStatusSort().equals("2")){
                                        //设置控件显示
                                        mGdDetailTvWxsUpdatePrice.setVisibility(View.VISIBLE);
                                        mGdDetailTvWxsChange.setVisibility(View.VISIBLE);
                                        mGdDetailLlBottom.setVisibility(View.GONE);
                                    }else{
                                        mGdDetailTvWxsUpdatePrice.setVisibility(View.GONE);
                                        mGdDetailTvWxsChange.setVisibility(View.GONE);
                                        mGdDetailLlBottom.setVisibility(View.GONE);
                                    }
                                }
                                if(bean.getResult().getRepairInfo()!=null){
                                    WxDetailBean.ResultBean.RepairInfoBean repairInfo = bean.getResult().getRepairInfo();
                                    // The name falls back to the user name when the true name is
                                    // empty. Phone and address fall back to "", which
                                    // showDialogCall later treats as no number.
                                    mGdDetailTvXlcName.setText(TextUtils.isEmpty(repairInfo.getRepairTrueName())?repairInfo.getRepairUserName():repairInfo.getRepairTrueName());//修理厂名称
                                    mGdDetailTvPhone.setText(TextUtils.isEmpty(repairInfo.getPhone())?"":repairInfo.getPhone());//修理厂联系电话
                                    mGdDetailTvXlcAddress.setText(TextUtils.isEmpty(repairInfo.getFldaddress())?"":repairInfo.getFldaddress());//修理厂地址
                                }
                                if(bean.getResult().getPartsInfo()!=null){
                                    WxDetailBean.ResultBean.PartsInfoBean partsInfo = bean.getResult().getPartsInfo();
                                    // Both values are stored on the activity before the switch
                                    // below, because the price dialog and the save request read
                                    // them later.
                                    minPrice = partsInfo.getMinPrice();
                                    price = partsInfo.getPrice();
                                    mGdDetailTvPname.setText(TextUtils.isEmpty(partsInfo.getPartName())?"暂无":partsInfo.getPartName());//配件名称
                                    mGdDetailRemark.setText(TextUtils.isEmpty(partsInfo.getRemark())?"暂无":partsInfo.getRemark());//备注
                                    mGdDetailTvTjTime.setText(TextUtils.isEmpty(partsInfo.getCreateDate())?"暂无":partsInfo.getCreateDate());//提交日期

                                    if(bean.getResult().getOrderInfo()!=null){
                                        // "2" shows both amounts with a "¥" prefix and reveals the
                                        // info block. "1", "3" and any other value show the
                                        // placeholder and hide the block.
                                        switch (bean.getResult().getOrderInfo().getConfigStatusSort()){//配件状态
                                            case "1":
                                                gd_detail_zuidi_minprice.setText("暂无");
                                                mGdDetailZuidiPrice.setText("暂无");
                                                wx_detail_ll_wxs_info.setVisibility(View.GONE);
                                                break;
                                            case "2":
                                                gd_detail_zuidi_minprice.setText("¥"+AppUtils.doubleToString(minPrice));
                                                mGdDetailZuidiPrice.setText("¥"+AppUtils.doubleToString(price));
                                                wx_detail_ll_wxs_info.setVisibility(View.VISIBLE);
                                                break;
                                            case "3":
                                            default:
                                                gd_detail_zuidi_minprice.setText("暂无");
                                                mGdDetailZuidiPrice.setText("暂无");
                                                wx_detail_ll_wxs_info.setVisibility(View.GONE);
                                                break;
                                        }
                                    }

                                    // The adapter gets the image list exactly as the response
                                    // returns it. The loop below builds a second, parallel list
                                    // from the same entries.
                                    List<WxDetailBean.ResultBean.PartsInfoBean.ImagesInfoBean> imagesInfo = bean.getResult().getPartsInfo().getImagesInfo();//配件返回图片
                                    mWxGdDetailImgAdapter = new WxGdDetailImgAdapter(WxGddetailActivity.this, imagesInfo);
                                    // Four cells per row, so 6 images fill one row and two cells
                                    // of the next.
                                    GridLayoutManager gm = new GridLayoutManager(WxGddetailActivity.this, 4);
                                    mGdDetailRvImg.setLayoutManager(gm);
                                    mGdDetailRvImg.setAdapter(mWxGdDetailImgAdapter);

                                    // Each image URL is wrapped in a LocalMedia, so the picture
                                    // library's preview screen can page through the images. The
                                    // list and the config are final because the item listener
                                    // captures them.
                                    final FunctionConfig config = new FunctionConfig();
                                    final List<LocalMedia> localMediaList = new ArrayList<>();
                                    localMediaList.clear();
                                    for (int i = 0; i < imagesInfo.size(); i++) {
                                        LocalMedia local = new LocalMedia();
                                        local.setPath(imagesInfo.get(i).getImageUrl());
                                        localMediaList.add(local);
                                    }
                                    mWxGdDetailImgAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                                        @Override
                                        public void onItemClickListener(int position, View view) {
                                            Intent intent = new Intent();
                                            // The same list is passed as both the preview list and
                                            // the selected list. The tapped adapter position
                                            // becomes the index the preview opens at.
                                            intent.putExtra("previewList", (Serializable) localMediaList);
                                            intent.putExtra("previewSelectList", (Serializable) localMediaList);
                                            intent.putExtra("position", position);
                                            intent.putExtra("bottom_preview", true);
                                            intent.putExtra("function_config", config);
                                            intent.putExtra("hide_bottom", true);
                                            intent.putExtra("save_image",true);
                                            intent.setClass(WxGddetailActivity.this, PicturePreviewActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                }else{
                                    // Without partsInfo, minPrice drops to 0 while price keeps
                                    // whatever value it held before.
                                    minPrice=0;
                                }

                                if(bean.getResult().getOutRepairInfo()!=null){
                                    WxDetailBean.ResultBean.OutRepairInfoBean outRepairInfo = bean.getResult().getOutRepairInfo();
                                    // Kept for the later change and save requests, which send it
                                    // back with outRepairTid.
                                    outRepairDetailTid = outRepairInfo.getOutRepairDetailTid();
                                    mGdDetailTvWxsName.setText(TextUtils.isEmpty(outRepairInfo.getRepairTrueName())?outRepairInfo.getRepairUserName():outRepairInfo.getRepairTrueName());//外修单位名
                                    mGdDetailTvWxsPhone.setText(TextUtils.isEmpty(outRepairInfo.getPhone())?"":outRepairInfo.getPhone());//外修单位电话
                                    mGdDetailTvWxsAddress.setText(TextUtils.isEmpty(outRepairInfo.getFldaddress())?"":outRepairInfo.getFldaddress());//外修单位地址
                                }
                                // The indicator is closed only after all sections are filled, so
                                // it stays up while the views update.
                                if (mMyDialog != null) {
                                    mMyDialog.dialogDismiss();
                                }
                                break;
                            // The session was rejected: the server message, or the fallback text
                            // "登录失效", is shown, the stored user info is cleared, the login screen
                            // is opened and this screen is closed.
                            case "return":
                                if (mMyDialog != null) {
                                    mMyDialog.dialogDismiss();
                                }
                                if(!TextUtils.isEmpty(bean.getMessage())){
                                    SDToast.showToast(""+bean.getMessage());
                                }else{
                                    SDToast.showToast("登录失效");
                                }
                                MyApplication.getApplication().clearUesrInfo();
                                LoginActivity.start(WxGddetailActivity.this);
                                finish();
                                break;
                            default:
                                SDToast.showToast(""+bean.getMessage());
                                if (mMyDialog != null) {
                                    mMyDialog.dialogDismiss();
                                }
                                break;
                        }
                    }
                });
        } catch (Exception e) {
            // Any parse failure ends here, including the null check above. The user sees the
            // server error text, and the indicator is dismissed on the UI thread.
            e.printStackTrace();
            SDToast.showToast("服务器异常");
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
     * This id list matches the listeners attached by the generated binder. Only seven ids have a
     * case below; the others reach default and do nothing.
     */
    @OnClick({R.id.gd_detail_iv_back, R.id.gd_detail_iv_bianji, R.id.gd_detail_rl_title, R.id.gd_detail_tv_num, R.id.gd_detail_tv_cph, R.id.gd_detail_iv_wxs_share, R.id.gd_detail_tv_cartype,
            R.id.gd_detail_tv_quyu, R.id.gd_detail_tv_bah, R.id.gd_detail_tv_ze, R.id.gd_detail_tv_xlc_name, R.id.gd_detail_tv_phone,
            R.id.gd_detail_tv_xlc_address, R.id.gd_detail_iv_img_right, R.id.gd_detail_tv_wxs_update_price, R.id.gd_detail_tv_pname, R.id.gd_detail_rv_img,
            R.id.gd_detail_remark, R.id.gd_detail_zuidi_price, R.id.gd_detail_tv_tj_time, R.id.gd_detail_tv_wxs_change, R.id.gd_detail_tv_wxs_name, R.id.gd_detail_tv_wxs_phone,
            R.id.gd_detail_tv_wxs_address, R.id.gd_detail_wxs_iv_img_right, R.id.gd_detail_tv_status, R.id.gd_detail_sv, R.id.gd_detail_tv_log, R.id.gd_detail_ll_bottom, R.id.gd_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gd_detail_iv_back:
                finish();
                break;
            case R.id.gd_detail_tv_log://操作日志
                // The log list receives the same outRepairTid that this screen was opened with.
                Intent intent = new Intent(this,WxLogListActivity.class);
                intent.putExtra("outRepairTid",outRepairTid);
                startActivity(intent);
                break;
            case R.id.gd_detail_tv_wxs_change://单位修改
            // Both edit dialogs are reachable only while their trigger views are visible, which
            // the detail response allows for a sort value of "2".
            alert_edit_wxs();
                break;
            case R.id.gd_detail_tv_wxs_update_price://价格修改
                alert_edit_money();
                break;
            case R.id.gd_detail_tv_phone://修理厂客服电话
                // The number is read back from the text view that the response filled, so an empty
                // view leads to the no-number dialog.
                showDialogCall(mGdDetailTvPhone.getText().toString().trim());
                break;
            case R.id.gd_detail_tv_status://提交保存
                // Saves the values the fields hold at this moment. Dialog edits are included only
                // if they were confirmed before this tap.
                getSaveWsc();
                break;
            case R.id.gd_detail_tv_wxs_phone://外修单位电话
                showDialogCall(mGdDetailTvWxsPhone.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * 拨打电话
     * @param phone
     */
    private void showDialogCall(final String phone) {
        // An empty number shows a message with only a cancel button. Otherwise the number is
        // offered, and the call button opens the dialer with tel:phone through ACTION_DIAL, which
        // leaves the user to place the call.
        if(TextUtils.isEmpty(phone)){
            new AlertDialog.Builder(this)
                    .setTitle("电话")
                    .setMessage("暂无电话")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface
                                                    dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }else{
            new AlertDialog.Builder(this)
                    .setTitle("客服电话")
                    .setMessage(phone)
                    .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface
                                                    dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

    }

    /**
     * 提交保存
     */
    private void getSaveWsc() {
        // Sends price, both remarks and outRepairDetailTid together with the id. Keys whose value
        // is still null are left out of the body by org.json.
        mMyDialog.dialogShow();
        String url = AppConfig.SaveOutRepair;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject json = new JSONObject();
        try {
            json.put("outRepairTid",outRepairTid);
            json.put("outRepairDetailTid", outRepairDetailTid);
            json.put("price",price);
            json.put("updateRepairRemark",updateRepairRemark);
            json.put("updatePriceRemark",updatePriceRemark);
            json.put("userTid", DataBase.getString("userTid"));
            json.put("userToken", DataBase.getString("userToken"));
            json.put("app", "Android" + AppUtils.getVersionName(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(JSON, json.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        client.newCall(new Request
                .Builder()
                .url(url)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {//判断连接异常
                    SDToast.showToast("无网络连接");
                }
                if (mMyDialog != null) {
                    mMyDialog.dialogDismiss();
                }
            }
            // The save result goes to its own parser, because success there closes the screen
            // instead of updating views.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Log.e("wwww",result.toString());
                parseJsonDataSave(result);
            }
        });
    }

    /**
     * 解析保存结果
     * @param result
     */
    private void parseJsonDataSave(String result) {
        // Parses on the worker thread and updates views on the UI thread. The indicator is
        // dismissed after the switch in every branch, including after finish().
        Gson gson = new Gson();
        try {
            final SaveWxdBean bean = gson.fromJson(result, SaveWxdBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "error":
                        case "fail":
                            SDToast.showToast(""+bean.getMessage());
                            break;
                        case "success":
                            SDToast.showToast(bean.getMessage());
                            // A successful save closes the detail screen right after showing the
                            // server message.
                            finish();
                            break;
                        case "return":
                            if(!TextUtils.isEmpty(bean.getMessage())){
                                SDToast.showToast(""+bean.getMessage());
                            }else{
                                SDToast.showToast("登录失效");
                            }
                            // Same session handling as the detail parser: clear the user info,
                            // open login, close this screen.
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(WxGddetailActivity.this);
                            finish();
                            break;
                        default:
                            SDToast.showToast(""+bean.getMessage());
                            break;
                    }
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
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
     * 弹出框；修改报价
     */
    public void alert_edit_money() {
        // Builds a custom dialog from a separate layout. The hint shows the limit minPrice * 1.2
        // as plain double text: minPrice 100 gives "120.0".
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(WxGddetailActivity.this, R.style.AlertDialog);
        View inflate = LayoutInflater.from(WxGddetailActivity.this).inflate(R.layout.wx_detail_updata_price, null);
        final EditText wx_et_updata_price = (EditText) inflate.findViewById(R.id.wx_et_updata_price);
        final TextView wx_et_updata_reson = (TextView) inflate.findViewById(R.id.wx_et_updata_reson);
        TextView wx_tv_updata_confirm = (TextView) inflate.findViewById(R.id.wx_tv_updata_confirm);
        TextView wx_tv_updata_quxiao = (TextView) inflate.findViewById(R.id.wx_tv_updata_quxiao);
        TextView wx_et_updata_money_test = (TextView) inflate.findViewById(R.id.wx_et_updata_money_test);
        wx_et_updata_money_test.setText("您修改的价格不可超过"+ minPrice*1.2+"元");
        TextView wx_tv_updata_price_shuoming = (TextView) inflate.findViewById(R.id.wx_tv_updata_price_shuoming);
        // Html.fromHtml renders the current price in red and larger type inside the note.
        wx_tv_updata_price_shuoming.setText(Html.fromHtml( "当前外修价格: " + "<font color='#ff0000'>" + "<big>" + price + "</big>" + "</font>" + "，本操作将记录到操作日志;"));

        final Dialog dialog = builder.create();
        dialog.show();
        // setContentView comes after show() because AlertDialog installs its own content during
        // the first show, which would replace a view set earlier. Clearing FLAG_ALT_FOCUSABLE_IM
        // lets the EditText inside bring up the soft keyboard.
        dialog.getWindow().setContentView(inflate);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        wx_tv_updata_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: empty input, a value that isn't a number, over the
                // limit, empty reason. Each failure shows a toast and keeps the dialog open. With
                // minPrice 100, 121 is rejected and 120 passes.
                if(TextUtils.isEmpty(wx_et_updata_price.getText().toString().trim())){
                    SDToast.showToast("请输入修改价格！");
                    return;
                }
                double newPrice;
                try {
                    newPrice = Double.parseDouble(wx_et_updata_price.getText().toString().trim());
                } catch (NumberFormatException e) {
                    SDToast.showToast("请输入修改价格！");
                    return;
                }
                if(newPrice > (minPrice*1.2)){
                    SDToast.showToast("价格不可超过"+ minPrice*1.2+"元");
                    return;
                }else if(TextUtils.isEmpty(wx_et_updata_reson.getText().toString())){
                    SDToast.showToast("请输入修改原因！");
                    return;
                }else{
                    // price and the reason are stored on the activity first, because getMoney
                    // reads them from the fields instead of taking parameters.
                    price = Double.parseDouble(wx_et_updata_price.getText().toString().trim());
                    updatePriceRemark = wx_et_updata_reson.getText().toString().trim();
                    dialog.dismiss();
                    getMoney();
                }
            }
        });
        wx_tv_updata_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    /**
     * 修改报价接口
     */
    private void getMoney() {
        // Posts the new price, with the reason under the key "remark". The response goes to the
        // shared parser with tag "1".
        mMyDialog.dialogShow();
        String url = AppConfig.UpdateOutRepairPrice;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject json = new JSONObject();
        try {
            json.put("price", price);
            json.put("outRepairTid", outRepairTid);
            json.put("remark", updatePriceRemark);
            json.put("userTid", DataBase.getString("userTid"));
            json.put("userToken", DataBase.getString("userToken"));
            json.put("app", "Android" + AppUtils.getVersionName(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(JSON, json.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        client.newCall(new Request
                .Builder()
                .url(url)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {//判断连接异常
                    SDToast.showToast("无网络连接");
                }
                if (mMyDialog != null) {
                    mMyDialog.dialogDismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Log.e("wwww", result.toString());
                parseJsonDataMoneyOrWx(result,"1");
            }
        });
    }

    /**
     * 修改报价或单位验证
     * @param result
     * @param tag "1" 修改报价，"2" 单位更换
     */
    private void parseJsonDataMoneyOrWx(String result,final String tag) {
        // Shared by the price and change requests: on success both show the price returned by the
        // server. Only tag "2" also takes the new outRepairDetailTid and the name, phone and
        // address, using the same fallbacks as the detail screen. The indicator is dismissed after
        // every branch.
        Gson gson = new Gson();
        try {
            final UpdataWxPriceBean bean = gson.fromJson(result, UpdataWxPriceBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "error":
                        case "fail":
                            SDToast.showToast(""+bean.getMessage());
                            break;
                        case "success":
                            SDToast.showToast(bean.getMessage());
                            // The shown price comes from the response, while the field price keeps
                            // the value that was set before the request.
                            mGdDetailZuidiPrice.setText("¥"+AppUtils.doubleToString(bean.getResult().getPrice()));
                            if(tag.equals("2")){//单位更换
                                outRepairDetailTid = bean.getResult().getOutRepairDetailTid();
                                mGdDetailTvWxsName.setText(TextUtils.isEmpty(bean.getResult().getRepairTrueName())?bean.getResult().getRepairUserName():bean.getResult().getRepairTrueName());//外修单位名
                                mGdDetailTvWxsPhone.setText(TextUtils.isEmpty(bean.getResult().getPhone())?"":bean.getResult().getPhone());//外修单位电话
                                mGdDetailTvWxsAddress.setText(TextUtils.isEmpty(bean.getResult().getFldaddress())?"":bean.getResult().getFldaddress());//外修单位地址
                            }

                            break;
                        case "return":
                            if(!TextUtils.isEmpty(bean.getMessage())){
                                SDToast.showToast(""+bean.getMessage());
                            }else{
                                SDToast.showToast("登录失效");
                            }
                            // A rejected session ends the screen here as well, the same way as in
                            // the other two parsers.
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(WxGddetailActivity.this);
                            finish();
                            break;
                        default:
                            SDToast.showToast(""+bean.getMessage());
                            break;
                    }
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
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
     * 弹出框；修改外修单位
     */
    public void alert_edit_wxs() {
        // Uses the same dialog setup as the price editor. The note shows the name currently on
        // screen in red.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(WxGddetailActivity.this, R.style.AlertDialog);
        View inflate = LayoutInflater.from(WxGddetailActivity.this).inflate(R.layout.wx_detail_updata_change, null);
        final EditText wx_et_updata_wxs_reson = (EditText) inflate.findViewById(R.id.wx_et_updata_wxs_reson);
        TextView wx_et_updata_wxs_shuoming = (TextView) inflate.findViewById(R.id.wx_et_updata_wxs_shuoming);
        TextView wx_tv_updata_wxs_confirm = (TextView) inflate.findViewById(R.id.wx_tv_updata_wxs_confirm);
        TextView wx_tv_updata_wxs_quxiao = (TextView) inflate.findViewById(R.id.wx_tv_updata_wxs_quxiao);
        wx_et_updata_wxs_shuoming.setText(Html.fromHtml( "当前外修单位: " + "<font color='#ff0000'>" + "<big>" + mGdDetailTvWxsName.getText().toString().trim() + "</big>" + "</font>" + "，本操作将记录到操作日志;"));
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(inflate);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        wx_tv_updata_wxs_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Only a non-empty reason is required. It is trimmed when stored, and the dialog
               // closes before the request starts.
               if(TextUtils.isEmpty(wx_et_updata_wxs_reson.getText().toString())){
                    SDToast.showToast("请输入修改原因！");
                    return;
                }else{
                    dialog.dismiss();
                    updateRepairRemark = wx_et_updata_wxs_reson.getText().toString().trim();
                    getChangeWsc();
                }
            }
        });
        wx_tv_updata_wxs_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    /**
     * 修改外修单位接口
     */
    private void getChangeWsc() {
        // Sends the current outRepairDetailTid, which stays null, and so drops out of the body,
        // when the detail response had no outRepairInfo.
        mMyDialog.dialogShow();
        String url = AppConfig.UpdateOutRepair;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject json = new JSONObject();
        try {
            json.put("outRepairTid",outRepairTid);
            json.put("outRepairDetailTid", outRepairDetailTid);
            json.put("remark",updateRepairRemark);
            json.put("userTid", DataBase.getString("userTid"));
            json.put("userToken", DataBase.getString("userToken"));
            json.put("app", "Android" + AppUtils.getVersionName(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(JSON, json.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        client.newCall(new Request
                .Builder()
                .url(url)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {//判断连接异常
                    SDToast.showToast("无网络连接");
                }
                if (mMyDialog != null) {
                    mMyDialog.dialogDismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Log.e("wwww", result.toString());
                // Tag "2" makes the shared parser also replace outRepairDetailTid and the three
                // fields below it.
                parseJsonDataMoneyOrWx(result,"2");
            }
        });
    }


    /**
     * Lets the remark box scroll its own text inside the outer scroll view. While the box can
     * scroll, the parent is asked not to intercept touches, and on ACTION_UP that request is
     * lifted so the page scrolls normally again. Returning false leaves every event to the
     * EditText's own handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.gd_detail_remark) {
            if (canVerticalScroll(mGdDetailRemark)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Compares the laid-out text height with the height visible inside the compound padding. With
     * 300 px of text in 200 px of space the difference is 100, so the method returns true at
     * scrollY 0 (0 < 99) and at any positive scrollY. Text shorter than the box gives a negative
     * difference and false at scrollY 0.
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

        // Text that fits the box exactly leaves nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
