/*
 * Drives a screen that lets the user change the quality, quantity and direct-supply flag of the
 * parts on one loss list, and then submit the result. onCreate reads the intent extras and calls
 * getFun1 for the list's loss details. On success getFun1 calls getXiaochunFun for the server's
 * recommended lines. That callback builds two index-aligned plans: fun1CopyBean holds the current
 * choice and fun3CopyBean the recommendation. It then draws the rows and the totals. Row
 * callbacks, the switch, the popup from showBj and EventBus events all edit these shared plans,
 * rebuild the adapter and call setFirstPlanPrice. Network callbacks arrive on OkHttp threads, and
 * view work is posted with runOnUiThread.
 */
package dranonex.com.yichatong.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.ChangeQualityAdapter;
import dranonex.com.yichatong.adapter.JudgeBjModifyPj2Adapter;
import dranonex.com.yichatong.adapter.NewCapOrderDetailAdapter;
import dranonex.com.yichatong.bean.BaseOtherBean;
import dranonex.com.yichatong.bean.BcDsdbean;
import dranonex.com.yichatong.bean.ChangeQualityResponseBean;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.GetAskReplyGoodPlanDetailListByLossListTidBean;
import dranonex.com.yichatong.bean.LossDetailBean;
import dranonex.com.yichatong.bean.NewCapFun1Bean;
import dranonex.com.yichatong.bean.NewCapFun2Bean;
import dranonex.com.yichatong.bean.NewCapFun3Bean;
import dranonex.com.yichatong.bean.NewCapFun4Bean;
import dranonex.com.yichatong.bean.NewCapP2P2CBean;
import dranonex.com.yichatong.bean.NewCapSelectCheckBean;
import dranonex.com.yichatong.bean.QueryLossOriginBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.http.OkHttpUtils;
import dranonex.com.yichatong.http.builder.GetBuilder;
import dranonex.com.yichatong.http.callback.StringCallback;
import dranonex.com.yichatong.listener.ChangeQuaItemClickObserver;
import dranonex.com.yichatong.listener.NewCapOrderItemClickObserver;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.CustomDialog2;
import dranonex.com.yichatong.utils.GsonUtil;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.utils.StringUtils;
import dranonex.com.yichatong.utils.ToastUtil;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.view.MyListview;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both observer interfaces are implemented so the list adapters can call back here with a row
 * index: ChangeQualityAdapter through itemChangeQuaClick, and NewCapOrderDetailAdapter through the
 * quality, direct-supply and delete callbacks.
 */
public class ChangeQualityActivity extends BaseActivity implements ChangeQuaItemClickObserver, NewCapOrderItemClickObserver {
    /**
     * Loss list id taken from the "lossListTid" intent extra in onCreate. It is sent in the
     * loss-detail, recommendation, origin and option requests, and as the first argument of the
     * submitted BcDsdbean.
     */
    private String LossListTid;
    /**
     * Loading dialog shown in onCreate and in itemOrderBjClick. The callbacks of the following
     * requests dismiss it, including on failure, so the screen does not stay blocked.
     */
    private MyDialog mMyDialog;
    @Bind(R.id.hb_fh)
    HeaderBar hbFh;
    @Bind(R.id.lv)
    MyListview lv;
    @Bind(R.id.tv_tuijian_caigou)
    TextView tvTuijianCaigou;
    @Bind(R.id.tv_tuijian_yugu)
    TextView tvTuijianYugu;
    @Bind(R.id.tv_tuijian_lirun)
    TextView tvTuijianLirun;
    @Bind(R.id.tv_tuijian_mapolilv)
    TextView tvTuijianMapolilv;
    @Bind(R.id.tv_current_caigou)
    TextView tvCurrentCaigou;
    @Bind(R.id.tv_current_yugu)
    TextView tvCurrentYugu;
    @Bind(R.id.tv_current_maolilv)
    TextView tvCurrentMaolilv;
    @Bind(R.id.tv_current_lirun)
    TextView tvCurrentLirun;
    @Bind(R.id.tv_change_qua)
    TextView tvChangeQua;
    @Bind(R.id.lvv)
    ListView lvv;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.lay_lv_title)
    LinearLayout layLvTitle;
    /**
     * Root layout used only as the anchor when showBj centres the quality popup on screen.
     */
    @Bind(R.id.qua_lay)
    RelativeLayout quaLay;
    /**
     * Switch that sets direct supply for every row at once. setLvData and itemOrderSelectClick set
     * it checked only when every current-plan row has directsupply 1.
     */
    @Bind(R.id.s_switch)
    Switch sSwitch;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    /**
     * Tick for adopting the recommended plan. A click replaces the current plan with a deep copy
     * of fun3CopyBean.
     */
    @Bind(R.id.plan_push_cb)
    ImageView planPushCb;
    @Bind(R.id.lay_plan)
    LinearLayout layPlan;
    /**
     * Container of the direct-supply switch. The loading callbacks show it only when the stored
     * increase rate is above zero and the status allows it.
     */
    @Bind(R.id.lay_zg)
    LinearLayout layZg;
    /**
     * Origin data filled by getData. ChangeQualityAdapter reads it when that adapter is in use.
     */
    private QueryLossOriginBean queryLossOriginBean;
    /**
     * One origin string per loss part of queryLossOriginBean, in the same order. It is replaced
     * with a new list on every getData response and is passed to setCheckPosition.
     */
    private List<String> mTempGpList = new ArrayList<>();
    private ChangeQualityAdapter changeQualityAdapter;
    /**
     * Document passed in the "bean" intent extra. delPosInModel keeps its parts list in step with
     * the plans, and the event handler reads the origin at index hitPos to decide which quality
     * changes are allowed.
     */
    private LossDetailBean lossDetailBean;
    private NewCapOrderDetailAdapter newCapOrderDetailAdapter;
    /**
     * Parsed loss-detail response. Both plan builders read its loss details in order, and its car
     * and base info fill the submitted BcDsdbean, so it must be set before any of those run.
     */
    private NewCapFun1Bean newCapFun1Bean;
    private NewCapFun2Bean newCapFun2Bean;
    private NewCapFun3Bean newCapFun3Bean;
    /**
     * Status text from the "status" intent extra. It is passed to every NewCapOrderDetailAdapter
     * and compared with equals in the loading callbacks, so it must not be null.
     */
    private String status;
    private NewCapFun4Bean newCapFun4Bean;
    /**
     * Option groups shown in the quality popup. showBj refills it, putting a built group at index
     * 0 and the server groups from index 1 on. The event handler and the confirm button index it
     * through pos and pospp.
     */
    private List<NewCapFun4Bean.ResultBean.AskReplyDetailInfoBean> askReplyDetailInfoBeans = new ArrayList<>();
    /**
     * Index of the selected group in askReplyDetailInfoBeans. It is -1 when showBj finds no match,
     * and the confirm button accepts only values of 1 or more, so group 0 can never be applied.
     */
    private int pos;
    /**
     * Index of the selected option inside group pos. The event handler sets it to 0, 1 or 2 by
     * quality, and showBj sets it from the price-and-origin match.
     */
    private int pospp;
    private JudgeBjModifyPj2Adapter judgeBjModifyPjAdapter;
    /**
     * Set false when showBj builds the popup, and true whenever a "modify_pj" event arrives.
     */
    private boolean flagDian = false;
    /**
     * Value of the "first" intent extra. When it equals "1" the event handler skips the origin
     * checks that block some quality changes. It is compared with equals, so it must be set for
     * those events.
     */
    private String first;
    /**
     * Controls the button row of the popup. When it is null or empty the row keeps its layout
     * visibility, "0" hides it, and any other value shows it.
     */
    private String isEdit;
    /**
     * Current plan, with one PartBean per part. Rows are addressed by the same index that the
     * adapter reports and that hitPos stores, so every edit must keep that order.
     */
    private NewCapSelectCheckBean fun1CopyBean = new NewCapSelectCheckBean();
    /**
     * Recommended plan. setFirstPlanPrice reads it at each index of fun1CopyBean, so it needs at
     * least as many rows, in the same part order, for the totals to pair up.
     */
    private NewCapSelectCheckBean fun3CopyBean = new NewCapSelectCheckBean();
    /**
     * Labels inside the quality popup. They are assigned in showBj and are written only by the
     * popup's total methods, which must not run before a popup has been built.
     */
    private TextView newTvTuijianCaigou, newTvTuijianYugu, newTvTuijianMapolilv, newTvTuijianLirun, newTvCurrentCaigo, newTvCurrentYugu, newTvCurrentMaolilv, newTvCurrentLirun;
    /**
     * Row of the current plan that the open popup edits. It is set in itemOrderBjClick and used as
     * the index into both plans, priceList and the document's parts.
     */
    private int hitPos = 0;
    /**
     * Quantity shown in the popup. It starts from the row's count and is changed by the plus and
     * minus buttons, with a floor of 1. The confirm button writes it back to both plans.
     */
    private int selectCount;
    /**
     * Snapshot of the current plan taken by showBj, with effective sale prices. The popup's
     * current totals are computed from it, so option and count changes in the popup do not touch
     * fun1CopyBean until confirm.
     */
    private List<NewCapP2P2CBean.DataBean> priceList = new ArrayList<>();
    /**
     * Price and origin of the clicked row at the moment of the click. showBj compares every option
     * against both values to preselect the option that the row currently uses.
     */
    private String hitBjOrgPrice = "";
    private String hitBjOrgPp = "";
    /**
     * Setup order matters here. Views are bound before EventBus registration so the subscriber can
     * touch them, and the dialog is shown before the first request so its callbacks always have
     * something to dismiss.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_quality);
        ButterKnife.bind(this);
        // The subscriber is sticky, so at this point EventBus delivers any sticky event already
        // posted. A leftover "modify_pj" event then finds askReplyDetailInfoBeans empty and only
        // sets flagDian.
        EventBus.getDefault().register(this);
        hbFh.setTitle("更换品质");


        // The submit button stays hidden until the loading chain succeeds, so a plan cannot be
        // submitted before both copies exist.
        tvChangeQua.setVisibility(View.GONE);
        mMyDialog = new MyDialog(this);
        mMyDialog.dialogShow();

        Intent in = getIntent();
        LossListTid = in.getStringExtra("lossListTid");
        first = in.getStringExtra("first");
        status = in.getStringExtra("status");
        // The extra must hold a LossDetailBean with non-null data and parts, because the next loop
        // dereferences it at once.
        lossDetailBean = (LossDetailBean) getIntent().getSerializableExtra("bean");
        for (int i = 0; i < lossDetailBean.getData().getParts().size(); i++) {
            LogUtil.e("--------------pp", lossDetailBean.getData().getParts().get(i).getOrigin());
        }
        // Starts the chain getFun1 then getXiaochunFun. The list, the totals and the submit button
        // only appear after both requests succeed.
        getFun1(LossListTid);

        initLis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, EventBus keeps a reference to the
        // finished activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this); //反注册
    }


    private void initLis() {
        // The listener only checks whether any row's order status contains "已" and logs the
        // result. The direct-supply toggle itself is handled by the s_switch case of
        // onViewClicked, and setChecked calls made elsewhere also fire this listener.
        sSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean flags = false;
                for (int i = 0; i < fun1CopyBean.getPart().size(); i++) {
                    if(fun1CopyBean.getPart().get(i).getOrderStatus().contains("已")){
                        flags = true;
                    }
                }
                if (flags) {
                    LogUtil.e("---------", "---true");
                } else {
                    LogUtil.e("---------", "---false");
                }
            }
        });
    }

    /**
     * Posts a JSON body asking for all loss details of the list. On a "fail" status it dismisses
     * the dialog and shows the server message. Otherwise it keeps the parsed bean in a field and
     * goes on to the recommendation request.
     */
    private void getFun1(String lossListTid) {
        String url = AppConfig.GetLossListDetail;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject js_data = new JSONObject();
        try {
            js_data.put("flag", "All");
            js_data.put("lossListTid", lossListTid);
            // Appending "" makes a null stored user id go out as the text "null" rather than
            // leaving the key out of the JSON.
            js_data.put("userTid", DataBase.getString("userTid") + "");
            js_data.put("app", "CAP_Android" + AppUtils.getVersionName(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("------------", url + js_data.toString());
        RequestBody requestBody = RequestBody.create(JSON, js_data.toString());

        // A new client is built for each call, with a 30 second connect timeout and a 31 second
        // read timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(31, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Timeout and connection errors get their own toasts. Any other IOException only
                // dismisses the dialog.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    //判断连接异常
                    SDToast.showToast("无网络连接");
                }
                if (mMyDialog != null) {
                    mMyDialog.dialogDismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json_data = response.body().string();
                Log.e("--------fun1", json_data.toString());
                // The field is set before the next request starts, because the recommendation
                // callback reads newCapFun1Bean to build both plans.
                newCapFun1Bean = GsonUtil.parseJson(json_data, NewCapFun1Bean.class);

                if (newCapFun1Bean.getStatus().equals("fail")) {
                    mMyDialog.dialogDismiss();
                    SDToast.showToast(newCapFun1Bean.getMessage());
                } else {

                    getXiaochunFun(LossListTid);
                }

            }
        });
    }

    /**
     * Recommendation lines for the loss list. The UI runnable in getXiaochunFun reads them again
     * to check for zero loss prices.
     */
    private GetAskReplyGoodPlanDetailListByLossListTidBean getAskReplyGoodPlanDetailListByLossListTidBean;

    /**
     * Sends a signed form request for the recommended plan lines of the list. A success status of
     * 1 builds both plan copies and draws the list and totals. Any other result leaves the screen
     * without rows or a submit button.
     */
    private void getXiaochunFun(String lossListTid) {
        String url = AppConfig.GETASKREPLYGOODPLANDETAILLISTBYLOSSLISTTID;
        JSONObject dataJson = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            dataJson.put("lossListTid", lossListTid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String Times = AppUtils.getTime();
        String Noces = StringUtils.getRandomString(32);
        String AppScect = "YOUR_APP_SECRET";

        // The signature string joins Appid, AppSecret, Nonce, Time and data in this fixed order.
        // The same nonce, time and data object also go into the envelope, so changing either side
        // alone changes the signature.
        String realString = "Appid=" + "YOUR_APP_ID" + "&AppSecret=" + AppScect + "&Nonce=" + Noces + "&Time=" + Times + "&data=" + dataJson.toString();
        // The MD5 hex of the joined string is upper-cased to form Sign. The secret enters only the
        // hash and is not a field of the envelope.
        String Sign = StringUtils.makeMd5(realString).toUpperCase();

        try {
            json.put("Appid", "YOUR_APP_ID");
            json.put("Nonce", Noces);
            json.put("Time", Times);
            json.put("Sign", Sign);
            json.put("data", dataJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("wwww", url + "--" + json);

        // The whole envelope travels as the single form field "data", serialised to text, and not
        // as a JSON body.
        RequestBody requestBody = new FormBody.Builder()
                .add("data", json.toString()).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json_data = response.body().string();
                LogUtil.e("---------xiaochun-data", json_data + "<--");
                getAskReplyGoodPlanDetailListByLossListTidBean = GsonUtil.parseJson(json_data, GetAskReplyGoodPlanDetailListByLossListTidBean.class);
                // The dialog is dismissed before the status check, so it closes on every server
                // answer, good or bad.
                mMyDialog.dialogDismiss();
                // A null parse or a status other than 1 only shows a toast. Drawing happens in the
                // next block only when the status is 1.
                if (getAskReplyGoodPlanDetailListByLossListTidBean == null || getAskReplyGoodPlanDetailListByLossListTidBean.getStatus() != 1) {
                    SDToast.showToast("服务器异常");
                }
                if (getAskReplyGoodPlanDetailListByLossListTidBean != null) {
                    if (getAskReplyGoodPlanDetailListByLossListTidBean.getStatus() == 1) {
                        // The current plan must be built first, because
                        // saveCopyFun3BeanForXiaochun deep-copies fun1CopyBean rows by index for
                        // parts with no server match.
                        saveCopyFun1Bean(newCapFun1Bean);
                        saveCopyFun3BeanForXiaochun(getAskReplyGoodPlanDetailListByLossListTidBean, newCapFun1Bean);
                        // Both runnables go to the main thread in order, so the list is drawn
                        // before the totals are computed from the same copies.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLvData(fun1CopyBean);
                            }
                        });

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setFirstPlanPrice();
                                tvChangeQua.setVisibility(View.VISIBLE);
                                //加价比例不大于0时不展示直供开关；核价中、已审核、已确定、创建中状态也不展示
                                if (Double.parseDouble(DataBase.getString("directIncreaseRate")) > 0) {
                                    layZg.setVisibility(View.VISIBLE);
                                } else {
                                    layZg.setVisibility(View.GONE);
                                }
                                // The "待提交" branch keeps whatever the rate check decided. Each of
                                // the other listed statuses hides the switch container regardless
                                // of the rate.
                                if (status.equals("待提交")) {
                                } else if (status.equals("核价中")) {
                                    layZg.setVisibility(View.GONE);
                                } else if (status.equals("已审核") || status.equals("已确定")) {
                                    layZg.setVisibility(View.GONE);
                                } else if (status.equals("创建中")) {
                                    layZg.setVisibility(View.GONE);
                                }
                                // A single line with a loss price of 0 is enough to show one toast
                                // and hide the submit button. The break stops the scan, so the
                                // toast is not repeated.
                                for (int i = 0; i < getAskReplyGoodPlanDetailListByLossListTidBean.getData().size(); i++) {
                                    if (getAskReplyGoodPlanDetailListByLossListTidBean.getData().get(i).getLossPrice() == 0) {
                                        SDToast.showToast("该单某配件定损价异常，请联系管理员");
                                        tvChangeQua.setVisibility(View.GONE);
                                        break;
                                    }
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Unlike getFun1, any other IOException here gets a generic toast, so every
                // failure shows a message.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    SDToast.showToast("请求超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    SDToast.showToast("无网络连接");
                } else {
                    SDToast.showToast("网络异常");
                }
                if (mMyDialog != null) {
                    mMyDialog.dialogDismiss();
                }
            }
        });
    }

    /**
     * Builds the recommended plan from the server lines. Name, OE code, origin, factory, purchase
     * price and ids come from the matching server line, and its loss price becomes sellPrice.
     * Count, 4S price, loss detail id, need type, order status and direct-supply flag come from
     * the loss detail, so the recommendation keeps the row's quantity. For example, loss details
     * A, B, C and server lines B, A give rows A(server), B(server), C(copy of current).
     */
    private void saveCopyFun3BeanForXiaochun(GetAskReplyGoodPlanDetailListByLossListTidBean getAskReplyGoodPlanDetailListByLossListTidBean, NewCapFun1Bean newCapFun1Bean) {
        List<NewCapSelectCheckBean.PartBean> list = new ArrayList<>();
        for (int i = 0; i < newCapFun1Bean.getResult().getLossDetailInfo().size(); i++) {
            boolean matched = false;
            for (int j = 0; j < getAskReplyGoodPlanDetailListByLossListTidBean.getData().size(); j++) {
                // Plan-two lines are built by walking the loss details in order and matching
                // server lines by OE code. The result follows fun1's part order. Only the first
                // matching server line is used, and a loss detail without a match takes a copy of
                // its plan-one part, so both plans keep one line per part.
                if (!matched && newCapFun1Bean.getResult().getLossDetailInfo().get(i).getOeCode().equals(getAskReplyGoodPlanDetailListByLossListTidBean.getData().get(j).getOeCode())) {
                    matched = true;
                    NewCapSelectCheckBean.PartBean pb = new NewCapSelectCheckBean.PartBean();
                    pb.setAskReplyDetailTid(getAskReplyGoodPlanDetailListByLossListTidBean.getData().get(j).getAskReplyDetailTid() + "");
                    pb.setFactory(getAskReplyGoodPlanDetailListByLossListTidBean.getData().get(j).getFactory() + "");
                    // This remark is overwritten a few lines below by the loss detail's remark, so
                    // the stored remark always comes from fun1.
                    pb.setNeedGoodRemark(getAskReplyGoodPlanDetailListByLossListTidBean.getData().get(j).getNeedGoodRemark() + "");
                    pb.setOeCode(getAskReplyGoodPlanDetailListByLossListTidBean.getData().get(j).getOeCode() + "");
                    pb.setOrigin(getAskReplyGoodPlanDetailListByLossListTidBean.getData().get(j).getOrigin() + "");
                    pb.setPartName(getAskReplyGoodPlanDetailListByLossListTidBean.getData().get(j).getPartName() + "");
                    pb.setPartsInfoTid(getAskReplyGoodPlanDetailListByLossListTidBean.getData().get(j).getPartsInfoTid() + "");
                    pb.setPrice(getAskReplyGoodPlanDetailListByLossListTidBean.getData().get(j).getPrice() + "");
                    pb.setSellPrice(getAskReplyGoodPlanDetailListByLossListTidBean.getData().get(j).getLossPrice() + "");
                    pb.setDirectsupply(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getDirectsupply());
                    pb.setPartCount(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getPartCount() + "");
                    pb.setPrice_4s(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getPrice_4s() + "");
                    pb.setLossDetailTid(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getLossDetailTid() + "");
                    pb.setNeedGoodType(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getNeedGoodType() + "");
                    pb.setNeedGoodRemark(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getNeedGoodRemark() + "");
                    pb.setOrderStatus(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getOrderStatus());
                    list.add(pb);
                    // setPart is handed the same list object on every add. The final state is one
                    // list holding every row added in this call.
                    fun3CopyBean.setPart(list);
                }
            }
            // The copy is deep so that later edits to one plan, such as quality or count, do not
            // change the other plan's row. If serialisation throws, the trace is printed and no
            // row is added for that part.
            if (!matched) {
                try {
                    list.add((NewCapSelectCheckBean.PartBean) deepCopy(fun1CopyBean.getPart().get(i)));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                fun3CopyBean.setPart(list);
            }
        }
    }

    /**
     * Another route to the recommendation, signed the same way as getXiaochunFun but with the key
     * "LossListTid". A non-empty answer passes only its first ask list on to getFun3. The failure
     * callback has an empty body.
     */
    private void getFun2(String lossListTid) {
        String url = AppConfig.GETASKLIST;
        JSONObject dataJson = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            dataJson.put("LossListTid", lossListTid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String Times = AppUtils.getTime();
        String Noces = StringUtils.getRandomString(32);
        String AppScect = "YOUR_APP_SECRET";

        String realString = "Appid=" + "YOUR_APP_ID" + "&AppSecret=" + AppScect + "&Nonce=" + Noces + "&Time=" + Times + "&data=" + dataJson.toString();
        String Sign = StringUtils.makeMd5(realString).toUpperCase();

        try {
            json.put("Appid", "YOUR_APP_ID");
            json.put("Nonce", Noces);
            json.put("Time", Times);
            json.put("Sign", Sign);
            json.put("data", dataJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("wwww", url);

        RequestBody requestBody = new FormBody.Builder()
                .add("data", json.toString()).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request;
        request = new Request.Builder().url(url).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json_data = response.body().string();
                LogUtil.e("------------fun2-", json_data);
                newCapFun2Bean = GsonUtil.parseJson(json_data, NewCapFun2Bean.class);
                // An empty data list ends the chain here, so getFun3 never runs and no plans are
                // built on this route.
                if (newCapFun2Bean.getData().size() != 0) {
                    getFun3(newCapFun2Bean);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Posts JSON for the detail of the first ask list returned by getFun2. The callback builds
     * both plans with saveCopyFun3Bean and draws them with the same visibility rules as
     * getXiaochunFun, but without the zero loss price check.
     */
    private void getFun3(NewCapFun2Bean newCapFun2Bean) {
        String url = AppConfig.CapGetAskDetailV2;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject js_data = new JSONObject();
        try {
            js_data.put("askListTid", newCapFun2Bean.getData().get(0).getTid());
            js_data.put("userTid", DataBase.getString("userTid"));
            js_data.put("userToken", DataBase.getString("trueName"));
            js_data.put("app", "Android");
            js_data.put("flag", "All");


        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("-----------", url + js_data.toString());
        RequestBody requestBody = RequestBody.create(JSON, js_data.toString());

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(31, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    //判断连接异常
                    SDToast.showToast("无网络连接");
                }
                // On this path the dismissal is posted to the main thread, unlike the other
                // failure callbacks.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMyDialog.dialogDismiss();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json_data = response.body().string();
                Log.e("-----------------fun3", json_data.toString());
                mMyDialog.dialogDismiss();
                newCapFun3Bean = GsonUtil.parseJson(json_data, NewCapFun3Bean.class);
                // No status is checked on this route, so whatever parses is turned into the two
                // plans.
                saveCopyFun1Bean(newCapFun1Bean);
                saveCopyFun3Bean(newCapFun3Bean, newCapFun1Bean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLvData(fun1CopyBean);
                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setFirstPlanPrice();
                        tvChangeQua.setVisibility(View.VISIBLE);
                        //加价比例不大于0时不展示直供开关；核价中、已审核、已确定、创建中状态也不展示
                        if (Double.parseDouble(DataBase.getString("directIncreaseRate")) > 0) {
                            layZg.setVisibility(View.VISIBLE);
                        } else {
                            layZg.setVisibility(View.GONE);
                        }
                        if (status.equals("待提交")) {
                        } else if (status.equals("核价中")) {
                            layZg.setVisibility(View.GONE);
                        } else if (status.equals("已审核") || status.equals("已确定")) {
                            layZg.setVisibility(View.GONE);
                        } else if (status.equals("创建中")) {
                            layZg.setVisibility(View.GONE);
                        }
                    }
                });

            }
        });
    }

    /**
     * Rebuilds the current plan from the loss details, in their order, as a new list that replaces
     * any earlier one. Each row's purchase price is taken from partPrice.
     */
    private void saveCopyFun1Bean(NewCapFun1Bean newCapFun1Bean) {
        List<NewCapSelectCheckBean.PartBean> list = new ArrayList<>();
        for (int i = 0; i < newCapFun1Bean.getResult().getLossDetailInfo().size(); i++) {
            NewCapSelectCheckBean.PartBean pb = new NewCapSelectCheckBean.PartBean();
            pb.setAskReplyDetailTid(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getAskReplyDetailTid() + "");
            pb.setFactory(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getFactory() + "");
            pb.setNeedGoodRemark(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getNeedGoodRemark() + "");
            pb.setOeCode(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getOeCode() + "");
            pb.setOrigin(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getOrigin() + "");
            pb.setPartName(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getPartName() + "");
            pb.setPartsInfoTid(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getPartsInfoTid() + "");
            pb.setPrice(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getPartPrice() + "");

            // Direct-supply rows store sellPrice divided by (1 + rate) and truncated to two
            // decimals, because every total multiplies such rows back by (1 + rate). For example,
            // 115 with rate 0.15 gives 100.00, and 100 with rate 0.15 gives 86.95, which the
            // totals turn back into 99.9925, shown as 99.99.
            if (newCapFun1Bean.getResult().getLossDetailInfo().get(i).getDirectsupply() == 0) {
                pb.setSellPrice(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getSellPrice() + "");
            } else {
                try {
                    pb.setSellPrice(div(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getSellPrice(), 1 + Double.parseDouble(DataBase.getString("directIncreaseRate")), 2) + "");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            pb.setPartCount(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getPartCount() + "");
            pb.setPrice_4s(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getPrice_4s() + "");
            pb.setLossDetailTid(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getLossDetailTid() + "");
            pb.setNeedGoodType(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getNeedGoodType() + "");
            pb.setNeedGoodRemark(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getNeedGoodRemark() + "");
            pb.setDirectsupply(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getDirectsupply());
            pb.setOrderStatus(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getOrderStatus());

            list.add(pb);
            fun1CopyBean.setPart(list);
        }
    }

    /**
     * 将fun3的返回数据，转存到自定义类
     *
     * @param newCapFun3Bean
     */
    private void saveCopyFun3Bean(NewCapFun3Bean newCapFun3Bean, NewCapFun1Bean newCapFun1Bean) {
        // Unlike the version for the recommendation response, every matching server line adds a
        // row and a part with no match adds none. The result can therefore differ from fun1 in
        // length: loss details A, B with server lines A, A give rows A, A and nothing for B.
        List<NewCapSelectCheckBean.PartBean> list = new ArrayList<>();
        for (int i = 0; i < newCapFun1Bean.getResult().getLossDetailInfo().size(); i++) {
            for (int j = 0; j < newCapFun3Bean.getResult().getOptimizationPartInfo().size(); j++) {
                if (newCapFun1Bean.getResult().getLossDetailInfo().get(i).getOeCode().equals(newCapFun3Bean.getResult().getOptimizationPartInfo().get(j).getOeCode())) {
                    NewCapSelectCheckBean.PartBean pb = new NewCapSelectCheckBean.PartBean();
                    pb.setAskReplyDetailTid(newCapFun3Bean.getResult().getOptimizationPartInfo().get(j).getAskReplyDetailTid() + "");
                    pb.setFactory(newCapFun3Bean.getResult().getOptimizationPartInfo().get(j).getFactory() + "");
                    pb.setNeedGoodRemark(newCapFun3Bean.getResult().getOptimizationPartInfo().get(j).getNeedGoodRemark() + "");
                    pb.setOeCode(newCapFun3Bean.getResult().getOptimizationPartInfo().get(j).getOeCode() + "");
                    pb.setOrigin(newCapFun3Bean.getResult().getOptimizationPartInfo().get(j).getOrigin() + "");
                    pb.setPartName(newCapFun3Bean.getResult().getOptimizationPartInfo().get(j).getPartName() + "");
                    pb.setPartsInfoTid(newCapFun3Bean.getResult().getOptimizationPartInfo().get(j).getPartsInfoTid() + "");
                    pb.setPrice(newCapFun3Bean.getResult().getOptimizationPartInfo().get(j).getPrice() + "");
                    pb.setSellPrice(newCapFun3Bean.getResult().getOptimizationPartInfo().get(j).getLossPrice() + "");
                    pb.setDirectsupply(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getDirectsupply());
                    pb.setPartCount(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getPartCount() + "");
                    pb.setPrice_4s(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getPrice_4s() + "");
                    pb.setLossDetailTid(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getLossDetailTid() + "");
                    pb.setNeedGoodType(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getNeedGoodType() + "");
                    pb.setNeedGoodRemark(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getNeedGoodRemark() + "");
                    pb.setOrderStatus(newCapFun1Bean.getResult().getLossDetailInfo().get(i).getOrderStatus());
                    list.add(pb);
                    fun3CopyBean.setPart(list);
                }
            }
        }

    }

    /**
     * Computes both total blocks over fun1's length, taking index i of each plan. Purchase is
     * price × count, sale is sellPrice × count (times 1 + rate for direct-supply rows), profit is
     * sale − purchase, and margin is profit / purchase. For example, price 80, sellPrice 100 and
     * count 2 give 160, 200, 40 and 25.00%. Marked as direct with rate 0.1, the same row gives
     * sale 220, profit 60 and margin 37.50%.
     */
    private void setFirstPlanPrice() {
        double tuijianCaigou = 0.0;
        double tuijianYugu = 0.0;
        double currentCaigou = 0.0;
        double currentYugu = 0.0;

        // With no current rows every sum stays 0.0. The labels then show ￥0.00, and the margins
        // divide 0.0 by 0.0 in double arithmetic, which does not throw.
        if (fun1CopyBean != null && fun1CopyBean.getPart() != null && fun1CopyBean.getPart().size() != 0) {
            int length = fun1CopyBean.getPart().size();
            for (int i = 0; i < length; i++) {
                tuijianCaigou += Double.parseDouble(fun3CopyBean.getPart().get(i).getPrice()) * Double.parseDouble(fun3CopyBean.getPart().get(i).getPartCount());
                if (fun3CopyBean.getPart().get(i).getDirectsupply() == 0) {
                    tuijianYugu += Double.parseDouble(fun3CopyBean.getPart().get(i).getSellPrice()) * Double.parseDouble(fun3CopyBean.getPart().get(i).getPartCount());
                } else {
                    //        直供车单需要在获取到直供原预估价后*（加价比例+1）
                    tuijianYugu += Double.parseDouble(fun3CopyBean.getPart().get(i).getSellPrice()) * (Double.parseDouble(DataBase.getString("directIncreaseRate")) + 1) * Double.parseDouble(fun3CopyBean.getPart().get(i).getPartCount());
                }

                currentCaigou += Double.parseDouble(fun1CopyBean.getPart().get(i).getPrice()) * Double.parseDouble(fun1CopyBean.getPart().get(i).getPartCount());
                if (fun1CopyBean.getPart().get(i).getDirectsupply() == 0) {
                    currentYugu += Double.parseDouble(fun1CopyBean.getPart().get(i).getSellPrice()) * Double.parseDouble(fun1CopyBean.getPart().get(i).getPartCount());
                } else {
                    //        直供车单需要在获取到直供原预估价后*（加价比例+1）
                    currentYugu += Double.parseDouble(fun1CopyBean.getPart().get(i).getSellPrice()) * (1 + Double.parseDouble(DataBase.getString("directIncreaseRate"))) * Double.parseDouble(fun1CopyBean.getPart().get(i).getPartCount());
                }

            }
        }


        //合计采购价：
        //合计配件预估售价：
        //合计利润：
        //合计毛利率：


        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
        // DecimalFormat rounds half-even by default, so an exact 0.125 prints as 0.12 and 0.135 as
        // 0.14.
        tvTuijianCaigou.setText("￥" + df.format(tuijianCaigou));
        tvTuijianYugu.setText("￥" + df.format(tuijianYugu));
        tvTuijianLirun.setText("￥" + df.format(tuijianYugu - tuijianCaigou));
        DecimalFormat df2 = new DecimalFormat("0.00%");//格式化小数，不足的补0
        // The percent pattern multiplies by 100 before formatting, so a ratio of 0.2414 prints as
        // 24.14%.
        tvTuijianMapolilv.setText("" + df2.format((tuijianYugu - tuijianCaigou) / tuijianCaigou));

        tvCurrentCaigou.setText("￥" + df.format(currentCaigou));
        tvCurrentYugu.setText("￥" + df.format(currentYugu));
        tvCurrentLirun.setText("￥" + df.format(currentYugu - currentCaigou));
        tvCurrentMaolilv.setText("" + df2.format((currentYugu - currentCaigou) / currentCaigou));

    }

    /**
     * GET request carrying the token as a Bearer header and lossListTid as a query parameter. It
     * fills a ChangeQualityAdapter on lv with one origin per loss part and preselects position
     * "0".
     */
    private void getData() {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("lossListTid", LossListTid);

        String token = DataBase.getString("token");
        GetBuilder getBuilder = (GetBuilder) OkHttpUtils.get()
                .addHeader("Authorization", "Bearer " + token).url(AppConfig.QUERYLOSSORIGIN);
        getBuilder
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mMyDialog.dialogDismiss();
                LogUtil.e("--------------get失败", "-------异常" + e.toString());
            }

            @Override
            public void onResponse(String json, int id) {

                mMyDialog.dialogDismiss();
                LogUtil.e("--------------get成功", "-------res->" + json + "<-");

                queryLossOriginBean = GsonUtil.parseJson(json, QueryLossOriginBean.class);
                // The list is replaced before the checks, so a response without parts leaves it
                // empty rather than holding the previous origins.
                mTempGpList = new ArrayList<>();
                // A null parse or null parts list only shows a toast, and the list view keeps its
                // previous adapter.
                if (queryLossOriginBean == null || queryLossOriginBean.getData().getLossParts() == null) {
                    SDToast.showToast("暂无配件，无法更改品质");
                } else {
                    for (int i = 0; i < queryLossOriginBean.getData().getLossParts().size(); i++) {
                        mTempGpList.add(queryLossOriginBean.getData().getLossParts().get(i).getOrigin());
                    }

                    changeQualityAdapter = new ChangeQualityAdapter(ChangeQualityActivity.this, queryLossOriginBean, ChangeQualityActivity.this, mTempGpList);
                    lv.setAdapter(changeQualityAdapter);
                    // Positions are passed as strings, here "0", so the first row starts out
                    // checked.
                    changeQualityAdapter.setCheckPosition("0", mTempGpList);
                }


            }

        });
    }

    /**
     * Called by ChangeQualityAdapter when a row is tapped. It moves the check to that row and
     * passes the field mTempGpList rather than the list argument.
     */
    @Override
    public void itemChangeQuaClick(View view, int position, List<String> list) {
        LogUtil.e("------------------UP -", "-------------点击ITem");
        changeQualityAdapter.setCheckPosition("" + position, mTempGpList);
    }

    @OnClick({R.id.tv_change_qua, R.id.s_switch, R.id.plan_push_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.s_switch:

                // If any current row's order status contains "已", the switch is forced off and
                // made unclickable and nothing changes. Otherwise the switch is made clickable
                // again and the rows are flipped.
                boolean flags = false;
                for (int i = 0; i < fun1CopyBean.getPart().size(); i++) {
                    if (fun1CopyBean.getPart().get(i).getOrderStatus().contains("已")) {
                        flags = true;
                    }
                }
                if (flags) {
                    sSwitch.setChecked(false);
                    sSwitch.setClickable(false);
                } else {
                    sSwitch.setClickable(true);
                    String zhigon = "";
                    // Each row adds "1" or "0" by its direct-supply flag. If any "0" appears,
                    // every row in both plans becomes direct; only when all rows are already
                    // direct do they all become 0. For example, 1,0,1 turns into all 1, and 1,1,1
                    // turns into all 0.
                    for (int i = 0; i < fun1CopyBean.getPart().size(); i++) {
                        if (fun1CopyBean.getPart().get(i).getDirectsupply() == 1) {
                            zhigon = zhigon + "1";
                        } else {
                            zhigon = zhigon + "0";
                        }
                    }
                    if (zhigon.contains("0")) {
                        for (int i = 0; i < fun1CopyBean.getPart().size(); i++) {
                            fun1CopyBean.getPart().get(i).setDirectsupply(1);
                        }
                        for (int i = 0; i < fun3CopyBean.getPart().size(); i++) {
                            fun3CopyBean.getPart().get(i).setDirectsupply(1);
                        }
                    } else {//全都是1，所以要改成0
                        for (int i = 0; i < fun1CopyBean.getPart().size(); i++) {
                            fun1CopyBean.getPart().get(i).setDirectsupply(0);
                        }
                        for (int i = 0; i < fun3CopyBean.getPart().size(); i++) {
                            fun3CopyBean.getPart().get(i).setDirectsupply(0);
                        }
                    }
                    // The adapter is rebuilt around the edited plan instead of being notified, and
                    // the totals are recomputed because direct-supply rows add the rate markup.
                    newCapOrderDetailAdapter = new NewCapOrderDetailAdapter(this, fun1CopyBean, newCapFun1Bean, this, "first", status);
                    lv.setAdapter(newCapOrderDetailAdapter);
                    setFirstPlanPrice();

                }

                break;
            case R.id.tv_change_qua:

                //将fun1的数据转换huiqu
                List<BcDsdbean.ImageCertificateInfoBean> partChangeList = new ArrayList<>();
                List<BcDsdbean.AskReplyDetailInfoBean> askReplyDetailBeanList = new ArrayList<>();
                // A null plan or an empty list skips the loop. The request is still sent, with an
                // empty detail list.
                if (fun1CopyBean == null || fun1CopyBean.getPart().size() == 0) {
                } else {
                    // Rows without a usable loss detail id (null, "0" or "") send "0" in the first
                    // id slot and the askReplyDetailTid in the second; the other rows send the
                    // reverse. The count must be integer text for parseInt. sellPrice is sent as
                    // stored, which for direct-supply rows built by saveCopyFun1Bean is the
                    // divided value.
                    for (int i = 0; i < fun1CopyBean.getPart().size(); i++) {
                        if (fun1CopyBean.getPart().get(i).getLossDetailTid() == null || fun1CopyBean.getPart().get(i).getLossDetailTid().equals("0") || fun1CopyBean.getPart().get(i).getLossDetailTid().equals("")) {
                            askReplyDetailBeanList.add(new BcDsdbean.AskReplyDetailInfoBean("0", fun1CopyBean.getPart().get(i).getAskReplyDetailTid(), Integer.parseInt(fun1CopyBean.getPart().get(i).getPartCount()), fun1CopyBean.getPart().get(i).getOrigin(), fun1CopyBean.getPart().get(i).getFactory(), fun1CopyBean.getPart().get(i).getSellPrice(), fun1CopyBean.getPart().get(i).getPrice(), fun1CopyBean.getPart().get(i).getSellPrice(), fun1CopyBean.getPart().get(i).getDirectsupply(), fun1CopyBean.getPart().get(i).getAskReplyDetailTid()));
                        } else {
                            askReplyDetailBeanList.add(new BcDsdbean.AskReplyDetailInfoBean(fun1CopyBean.getPart().get(i).getLossDetailTid(), "0", Integer.parseInt(fun1CopyBean.getPart().get(i).getPartCount()), fun1CopyBean.getPart().get(i).getOrigin(), fun1CopyBean.getPart().get(i).getFactory(), fun1CopyBean.getPart().get(i).getSellPrice(), fun1CopyBean.getPart().get(i).getPrice(), fun1CopyBean.getPart().get(i).getSellPrice(), fun1CopyBean.getPart().get(i).getDirectsupply(), fun1CopyBean.getPart().get(i).getAskReplyDetailTid()));
                        }
                    }
                }


                // The constructor arguments are positional. Car license, car price, repair user
                // names and report number come from newCapFun1Bean, and the image list is always
                // empty here.
                BcDsdbean bcDsdbean = new BcDsdbean(LossListTid, "", newCapFun1Bean.getResult().getCarInfo().getCarLicense(),
                        newCapFun1Bean.getResult().getCarInfo().getCarPrice(), newCapFun1Bean.getResult().getBaseInfo().getRepairUserName(), newCapFun1Bean.getResult().getBaseInfo().getRepairTrueName()
                        , newCapFun1Bean.getResult().getBaseInfo().getReportNum(), 0, 0, 0,
                        0, 0, "", "", DataBase.getString("userTid") + "", "买个件", "Android_" + AppUtils.getVersionName(this), partChangeList, askReplyDetailBeanList, "All", "3");

                Gson gson = new Gson();
                String jsons = gson.toJson(bcDsdbean);
                Log.e("qqqq", jsons.toString());


                String url = AppConfig.SaveLossInfo;
                // This call uses shorter timeouts than the loading calls: 10 seconds to connect,
                // 10 to write and 20 to read.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
                // FormBody inherits RequestBody.create, so the body is raw JSON with a UTF-8 JSON
                // content type, not form-encoded fields.
                RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsons);
                Request request = new Request.Builder().url(url).post(requestBody).build();
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            SDToast.showToast("请求超时");
                        }
                        if (e instanceof ConnectException) {
                            //判断连接异常
                            SDToast.showToast("无网络连接");
                        }
                        mMyDialog.dialogDismiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String json_data = response.body().string();
                        Log.e("-new-cap-sub-plan", json_data.toString());
                        BaseOtherBean baseOtherBean = GsonUtil.parseJson(json_data, BaseOtherBean.class);
                        // The outcome is handled on the main thread. On "success" the server
                        // message is shown, "changeQua" is stored as "1" in DataBase, and the
                        // screen finishes. Any other status shows the message and stays.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (baseOtherBean!=null) {
                                    if (baseOtherBean.getStatus().equals("success")) {
                                        SDToast.showToast(baseOtherBean.getMessage());
                                        DataBase.saveString("changeQua","1");
                                        finish();
                                    } else {
                                        SDToast.showToast(baseOtherBean.getMessage());
                                    }
                                }else{
                                    SDToast.showToast("服务器异常");
                                }
                            }
                        });
                    }
                });
                break;

            case R.id.plan_push_cb://同意推荐方案


                // Clearing the resource first makes the view reload the check image even if it is
                // already set.
                planPushCb.setImageResource(0);
                planPushCb.setImageResource(R.drawable.ic_cb_check);
                try {
                    //深度copy，将3的数据给1
                    fun1CopyBean = (NewCapSelectCheckBean) deepCopy(fun3CopyBean);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                newCapOrderDetailAdapter = new NewCapOrderDetailAdapter(this, fun1CopyBean, newCapFun1Bean, this, "first", status);
                lv.setAdapter(newCapOrderDetailAdapter);
                setFirstPlanPrice();

                break;
        }
    }


    /**
     * Posts the given JSON text to SUBMITPLAN with the Bearer token. Status 1 shows the message
     * and finishes, status 2 only shows it, and any other status does nothing besides dismissing
     * the dialog.
     */
    private void uploadQuality(String s) {

        String token = DataBase.getString("token");
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Request request = new Request.Builder().url(AppConfig.SUBMITPLAN).addHeader("Authorization", "Bearer " + token).post(requestBody).build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------", "------失败" + e);
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mMyDialog.dialogDismiss();
                ChangeQualityResponseBean changeQualityResponseBean = GsonUtil.parseJson(response.body().string(), ChangeQualityResponseBean.class);
                if (changeQualityResponseBean.getStatus() == 1) {
                    SDToast.showToast(changeQualityResponseBean.getMessage());
                    finish();
                } else if (changeQualityResponseBean.getStatus() == 2) {
                    SDToast.showToast(changeQualityResponseBean.getMessage());
                }

            }
        });
    }

    /**
     * Called when a row's quality control is tapped. It records the row index, its current price,
     * origin and integer count, then requests the row's quality options. Its response opens the
     * popup through showBj.
     */
    @Override
    public void itemOrderBjClick(View view, int pos) {

        LogUtil.e("----------------pos-", pos + "");
        mMyDialog.dialogShow();
        hitPos = pos;
        // These two values are compared as text in showBj against every option, to preselect the
        // option that the row currently uses.
        hitBjOrgPrice = fun1CopyBean.getPart().get(pos).getPrice();
        hitBjOrgPp = fun1CopyBean.getPart().get(pos).getOrigin();
        selectCount = Integer.parseInt(fun1CopyBean.getPart().get(hitPos).getPartCount());
        // partsInfoTid is read from the clicked row's part in the current plan.
        getPartDetail(fun1CopyBean.getPart().get(pos).getPartsInfoTid() + "");

    }

    /**
     * Toggles direct supply for one current row and for every recommended row with the same OE
     * code, so both plans agree. The switch is then checked only if every current row is direct:
     * rows 1,1,0 with the third tapped become 1,1,1 and the switch turns on.
     */
    @Override
    public void itemOrderSelectClick(View view, int position) {
        LogUtil.e("---------pos-ZhiGong", "-----------pos=" + position);
        if (fun1CopyBean.getPart().get(position).getDirectsupply() == 1) {
            fun1CopyBean.getPart().get(position).setDirectsupply(0);
            for (int i = 0; i < fun3CopyBean.getPart().size(); i++) {
                if (fun1CopyBean.getPart().get(position).getOeCode().equals(fun3CopyBean.getPart().get(i).getOeCode())) {
                    fun3CopyBean.getPart().get(i).setDirectsupply(0);
                }
            }

        } else {
            fun1CopyBean.getPart().get(position).setDirectsupply(1);
            for (int i = 0; i < fun3CopyBean.getPart().size(); i++) {
                if (fun1CopyBean.getPart().get(position).getOeCode().equals(fun3CopyBean.getPart().get(i).getOeCode())) {
                    fun3CopyBean.getPart().get(i).setDirectsupply(1);
                }
            }
        }
        // The adapter is rebuilt before the switch is updated, and setChecked also fires the
        // switch listener, which only logs.
        newCapOrderDetailAdapter = new NewCapOrderDetailAdapter(this, fun1CopyBean, newCapFun1Bean, this, "first", status);
        lv.setAdapter(newCapOrderDetailAdapter);
        String zhigon = "";
        for (int i = 0; i < fun1CopyBean.getPart().size(); i++) {
            if (fun1CopyBean.getPart().get(i).getDirectsupply() == 1) {
                zhigon = zhigon + "1";
            } else {
                zhigon = zhigon + "0";
            }
        }
        if (zhigon.contains("0")) {
            sSwitch.setChecked(false);
        } else {
            sSwitch.setChecked(true);
        }
        setFirstPlanPrice();

    }

    /**
     * Refuses to delete the last remaining part. Otherwise it asks for confirmation and deletes by
     * the OE code of the tapped row, so every row sharing that code goes, not only the tapped one.
     */
    @Override
    public void itemOrderDelClick(View view, int pos) {
        LogUtil.e("----------------pos-del", pos + "");


        if (fun1CopyBean.getPart().size() == 1) {
            new CustomDialog2.Builder(this).setTitle("提示").setMessage("仅剩一个配件，莫要再删除了~").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        } else {
            new CustomDialog2.Builder(this).setTitle("提示").setMessage("是否要删除配件").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //点击否
                }
            }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //点击是
                    delPosInModel(fun1CopyBean.getPart().get(pos).getOeCode());
                }
            }).create().show();
        }

    }

    //按oeCode从两个方案中删除配件
    private void delPosInModel(String oeCode) {
        // Iterating backwards lets remove(i) drop every part sharing the OE code without skipping
        // the element that slides into the freed slot. Both plans and the document's parts lose the
        // part, which keeps their indexes aligned.
        for (int i = fun1CopyBean.getPart().size() - 1; i >= 0; i--) {
            if (fun1CopyBean.getPart().get(i).getOeCode().equals(oeCode)) {
                fun1CopyBean.getPart().remove(i);
            }
        }
        for (int i = fun3CopyBean.getPart().size() - 1; i >= 0; i--) {
            if (fun3CopyBean.getPart().get(i).getOeCode().equals(oeCode)) {
                fun3CopyBean.getPart().remove(i);
            }
        }
        for (int i = lossDetailBean.getData().getParts().size() - 1; i >= 0; i--) {
            // Appending "" turns a null document OE code into "null", which the equals check on a
            // real OE code does not match.
            if (oeCode.equals(lossDetailBean.getData().getParts().get(i).getOeCode() + "")) {
                lossDetailBean.getData().getParts().remove(i);
            }
        }

        // The list is rebuilt and the totals recomputed, because both plans have lost rows.
        newCapOrderDetailAdapter = new NewCapOrderDetailAdapter(this, fun1CopyBean, newCapFun1Bean, this, "first", status);
        lv.setAdapter(newCapOrderDetailAdapter);

        setFirstPlanPrice();

    }

    /**
     * Posts JSON for the quality options of one part. A "success" status opens the popup on the
     * main thread, and any other status shows the server message as a toast.
     */
    private void getPartDetail(String partsInfoTid) {
        String url = AppConfig.GetAskReplyDetail;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject js_data = new JSONObject();
        try {
            js_data.put("flag", "易查通");
            js_data.put("lossListTid", LossListTid);
            js_data.put("partsInfoTid", partsInfoTid);
            js_data.put("userTid", DataBase.getString("userTid") + "");
            js_data.put("app", "Android_" + AppUtils.getVersionName(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("------------", url + js_data.toString());
        RequestBody requestBody = RequestBody.create(JSON, js_data.toString());

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(31, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    //判断连接异常
                    SDToast.showToast("无网络连接");

                }
                if (mMyDialog != null) {
                    mMyDialog.dialogDismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json_data = response.body().string();
                Log.e("------------fun4", json_data.toString());
                // The loading dialog is closed before parsing, so it also closes when the response
                // leads to the error toast.
                mMyDialog.dialogDismiss();
                newCapFun4Bean = GsonUtil.parseJson(json_data, NewCapFun4Bean.class);


                if (newCapFun4Bean.getStatus().equals("success")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showBj(newCapFun4Bean);
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(ChangeQualityActivity.this, newCapFun4Bean.getMessage());
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取lv展示的数据
     *
     * @return
     */
    private List<NewCapP2P2CBean.DataBean> getLvDataToNewP2P2CBean() {
        // One entry per current row, carrying count, purchase price and the effective sale price.
        // Direct-supply rows are multiplied back by (1 + rate), so the popup's current totals need
        // no direct flag: a stored 100 with rate 0.15 becomes about 115.
        List<NewCapP2P2CBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < fun1CopyBean.getPart().size(); i++) {
            NewCapP2P2CBean.DataBean dataBean = new NewCapP2P2CBean.DataBean();
            dataBean.setCount(fun1CopyBean.getPart().get(i).getPartCount());
            dataBean.setPrice(fun1CopyBean.getPart().get(i).getPrice());
            if (fun1CopyBean.getPart().get(i).getDirectsupply() == 1) {//直供情况下，单独计算 sellPrice*(1+director)
                dataBean.setSellPrice(Double.parseDouble(fun1CopyBean.getPart().get(i).getSellPrice()) * (1 + Double.parseDouble(DataBase.getString("directIncreaseRate"))) + "");
            } else {//非直供，直接传递sellprice
                dataBean.setSellPrice(fun1CopyBean.getPart().get(i).getSellPrice());
            }
            list.add(dataBean);
        }
        return list;
    }

    private void showBj(NewCapFun4Bean newCapFun4Bean) {
        // The snapshot is retaken on every popup open, so count and option changes in an earlier,
        // cancelled popup are dropped.
        priceList = new ArrayList<>();
        priceList = getLvDataToNewP2P2CBean();


        NewCapFun4Bean.ResultBean.OriginBean originBean = newCapFun4Bean.getResult().getOrigin();
        List<NewCapFun4Bean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean> orgList = new ArrayList<>();
        orgList.clear();
        // Group 0 holds three placeholder options that carry only the three origin names from the
        // response. Without origin data it is an empty group. The confirm check on pos keeps this
        // group from being applied.
        if (originBean != null) {
            orgList.add(new NewCapFun4Bean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean(0, originBean.getOrigin1(), 0, 0, 0, 0, 0, null));
            orgList.add(new NewCapFun4Bean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean(0, originBean.getOrigin2(), 0, 0, 0, 0, 0, null));
            orgList.add(new NewCapFun4Bean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean(0, originBean.getOrigin3(), 0, 0, 0, 0, 0, null));
        }
        // The shared list is cleared first so repeated popups do not pile up groups. Server group
        // k ends up at index k + 1.
        askReplyDetailInfoBeans.clear();
        askReplyDetailInfoBeans.add(new NewCapFun4Bean.ResultBean.AskReplyDetailInfoBean("", orgList));
        askReplyDetailInfoBeans.addAll(newCapFun4Bean.getResult().getAskReplyDetailInfo());


        //按原价格和品质标记当前选中项
        pos = -1;
        for (int i = 0; i < askReplyDetailInfoBeans.size(); i++) {

            for (int j = 0; j < askReplyDetailInfoBeans.get(i).getAskReplyDetail().size(); j++) {
                // The price is compared as text. The stored price was produced by double + "", so
                // both sides read like "120.0". If several options match, the last one wins pos
                // and pospp. If none match, pos stays -1 and confirm asks for a choice first.
                if (String.valueOf(askReplyDetailInfoBeans.get(i).getAskReplyDetail().get(j).getPartPrice()).equals(hitBjOrgPrice) && String.valueOf(askReplyDetailInfoBeans.get(i).getAskReplyDetail().get(j).getOrigin()).equals(hitBjOrgPp)) {
                    askReplyDetailInfoBeans.get(i).getAskReplyDetail().get(j).setIsSelect(1);
                    pos = i;
                    pospp = j;
                } else {
                    askReplyDetailInfoBeans.get(i).getAskReplyDetail().get(j).setIsSelect(0);
                }
            }
        }
        // The adapter also receives the direct-supply flag of the edited row.
        judgeBjModifyPjAdapter = new JudgeBjModifyPj2Adapter(this, askReplyDetailInfoBeans, false, fun1CopyBean.getPart().get(hitPos).getDirectsupply());


        View contentView = LayoutInflater.from(this).inflate(R.layout.item_judge_modify_pj_two, null);
        newTvTuijianCaigou = contentView.findViewById(R.id.tv_tuijian_caigou);
        newTvTuijianYugu = contentView.findViewById(R.id.tv_tuijian_yugu);
        newTvTuijianMapolilv = contentView.findViewById(R.id.tv_tuijian_mapolilv);
        newTvTuijianLirun = contentView.findViewById(R.id.tv_tuijian_lirun);

        newTvCurrentCaigo = contentView.findViewById(R.id.tv_current_caigou);
        newTvCurrentYugu = contentView.findViewById(R.id.tv_current_yugu);
        newTvCurrentMaolilv = contentView.findViewById(R.id.tv_current_maolilv);
        newTvCurrentLirun = contentView.findViewById(R.id.tv_current_lirun);

        TextView jewTvPartname = contentView.findViewById(R.id.lay_second_partname);
        TextView jewTv4Sp = contentView.findViewById(R.id.lay_second_part_4sp);
        TextView jewTvNum = contentView.findViewById(R.id.lay_second_part_num);
        View jewBtAdd = contentView.findViewById(R.id.lay_second_part_num_add);
        View jewBtSub = contentView.findViewById(R.id.lay_second_part_num_sub);

        jewTvNum.setText("" + selectCount);
        // The part name and 4S price come from the first option of the first server group, so the
        // response must contain at least one group with at least one option.
        jewTvPartname.setText(newCapFun4Bean.getResult().getAskReplyDetailInfo().get(0).getAskReplyDetail().get(0).getLossDetailInfo().getPartName());
        jewTv4Sp.setText("参考4S：￥" + new DecimalFormat("0.00").format(newCapFun4Bean.getResult().getAskReplyDetailInfo().get(0).getAskReplyDetail().get(0).getLossDetailInfo().getPrice_4s()));

        // The first totals use the count text, which equals selectCount at this point, and fill
        // the popup's current and recommended blocks.
        setPopViewTuijian2CurrentToView(jewTvNum.getText().toString(), newTvCurrentCaigo, newTvCurrentLirun, newTvCurrentYugu, newTvCurrentMaolilv, newTvTuijianCaigou, newTvTuijianYugu, newTvTuijianLirun, newTvTuijianMapolilv);

        // Each press raises the count with no upper bound, stores it in the priceList row, and
        // refreshes both popup total blocks. fun1CopyBean keeps the old count until confirm.
        jewBtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCount++;
                jewTvNum.setText("" + selectCount);
                priceList.get(hitPos).setCount("" + selectCount);
                setNewPriceCurrentInView(priceList);
                setNewPriceTuijianInView(hitPos, fun3CopyBean);

            }
        });
        jewBtSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going down to 0 is undone at once with a toast, so the minimum is 1: from 1 the
                // value becomes 0, is restored to 1, and the label is left unchanged.
                selectCount--;
                if (selectCount == 0) {
                    selectCount++;
                    ToastUtil.showToast(ChangeQualityActivity.this, "不能再减少了。");
                } else {
                    jewTvNum.setText("" + selectCount);
                    priceList.get(hitPos).setCount("" + selectCount);
                    setNewPriceCurrentInView(priceList);
                    setNewPriceTuijianInView(hitPos, fun3CopyBean);
                }
            }
        });

        LinearLayout ll = contentView.findViewById(R.id.item_judge_modify_pj_one_ll);
        TextView jewQuxiao = contentView.findViewById(R.id.item_judge_modify_pj_one_tv_quxiao);
        TextView jewQueren = contentView.findViewById(R.id.item_judge_modify_pj_one_tv_confirm);
        RecyclerView jewRv = contentView.findViewById(R.id.item_judge_modify_pj_one_rv);
        jewRv.setLayoutManager(new LinearLayoutManager(this));
        jewRv.setAdapter(judgeBjModifyPjAdapter);
        flagDian = false;


        //创建并显示popWindow
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(false);
        // Dims the activity window while the popup is open. The dismiss listener restores full
        // opacity however the popup closes.
        darkenBackground(0.5f);
        mPopupWindow.showAtLocation(quaLay,
                Gravity.CENTER, 0, 0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f);
            }
        });

        // isEdit decides whether the popup's button row is shown.
        if (TextUtils.isEmpty(isEdit)) {

        } else {
            if (isEdit.equals("0")) {
                ll.setVisibility(View.GONE);
            } else {
                ll.setVisibility(View.VISIBLE);
            }
        }


        jewQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        //确认更改配件
        jewQueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects both -1, where nothing matched or was picked, and 0, the built
                // origin-name group, so only server groups can be applied.
                if (pos < 1) {
                    ToastUtil.showToast(ChangeQualityActivity.this, "请选择配件品质！");
                    return;
                }
                mPopupWindow.dismiss();

                //将配件数量更新到list中
                fun3CopyBean.getPart().get(hitPos).setPartCount(selectCount + "");//方案二
                fun1CopyBean.getPart().get(hitPos).setPartCount(selectCount + "");//方案一
                //----------------------从this.askReplyDetailInfoBeans 中拿到选中的askreplaydetailTid

                fun1CopyBean.getPart().get(hitPos).setAskReplyDetailTid(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getAskReplyDetailTid() + "");
                // Factory, remark, OE code, origin, name, ids and the three prices come from the
                // chosen option's loss-detail info, while askReplyDetailTid and the need type come
                // from the option itself. The direct-supply flag of the row is kept.
                fun1CopyBean.getPart().get(hitPos).setFactory(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getFactory() + "");
                fun1CopyBean.getPart().get(hitPos).setNeedGoodRemark(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getNeedGoodRemark() + "");
                fun1CopyBean.getPart().get(hitPos).setOeCode(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getOeCode() + "");
                fun1CopyBean.getPart().get(hitPos).setOrigin(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getOrigin() + "");
                fun1CopyBean.getPart().get(hitPos).setPartName(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getPartName() + "");
                fun1CopyBean.getPart().get(hitPos).setPartsInfoTid(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getPartsInfoTid() + "");
                fun1CopyBean.getPart().get(hitPos).setPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getPartPrice() + "");
                fun1CopyBean.getPart().get(hitPos).setSellPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getSellPrice() + "");
                fun1CopyBean.getPart().get(hitPos).setPrice_4s(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getLossDetailInfo().getPrice_4s() + "");

                fun1CopyBean.getPart().get(hitPos).setNeedGoodType(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(pospp).getNeedGoodType() + "");
                // The main list and totals are refreshed from the edited current plan. The popup
                // labels are no longer touched because the popup is already dismissed.
                newCapOrderDetailAdapter = new NewCapOrderDetailAdapter(ChangeQualityActivity.this, fun1CopyBean, newCapFun1Bean, ChangeQualityActivity.this, "first", status);
                lv.setAdapter(newCapOrderDetailAdapter);
                setFirstPlanPrice();


            }
        });

    }


    /**
     * 开始进行计算
     */
    private void setPopViewTuijian2CurrentToView(String count, TextView jewCurrentCaigou, TextView jewCurrentLirun, TextView jewCurrentYugu, TextView jewCurrentMaolilv, TextView jewTuijianCaigou, TextView jewTuijianYugu, TextView jewTuijianLirun, TextView jewTuijianMaolilv) {

        //当前采购价：(list 乘以变化过的单准)
        //当前配件预估售价：（list乘以变化过的单准）
        //当前毛利率：
        //当前利润：
        //推荐采购价：（推荐的准
        //推荐配件预估售价：：（推荐的准
        //推荐毛利率：：
        //推荐利润：

        double currentCaigou = 0.0;
        double currentYugu = 0.0;
        // Current totals come from priceList, where the hitPos row uses the count argument and the
        // others their stored count. Its sale prices already include the rate markup, so there is
        // no direct check here. For example, rows (50, 60, count 1) and hitPos (80, 100, count
        // "3") give purchase 290, sale 360, profit 70 and margin 24.14%.
        for (int i = 0; i < priceList.size(); i++) {
            if (i == hitPos) {
                currentCaigou += Double.parseDouble(priceList.get(i).getPrice()) * Double.parseDouble(count);
                currentYugu += Double.parseDouble(priceList.get(i).getSellPrice()) * Double.parseDouble(count);
            } else {
                currentCaigou += Double.parseDouble(priceList.get(i).getPrice()) * Double.parseDouble(priceList.get(i).getCount());
                currentYugu += Double.parseDouble(priceList.get(i).getSellPrice()) * Double.parseDouble(priceList.get(i).getCount());
            }
        }
        DecimalFormat df2 = new DecimalFormat("0.00%");//格式化小数，不足的补0
        DecimalFormat df = new DecimalFormat("0.00");
        jewCurrentCaigou.setText("￥" + df.format(currentCaigou));
        jewCurrentYugu.setText("￥" + df.format(currentYugu));
        jewCurrentLirun.setText("￥" + df.format(currentYugu - currentCaigou));
        jewCurrentMaolilv.setText("" + df2.format((currentYugu - currentCaigou) / currentCaigou));

        double tuijianCaigou = 0.0;
        double tuijianYugu = 0.0;

        // Recommended totals run over fun3's own size, with the hitPos row at the popup count and
        // the other rows at their stored counts. Direct rows are multiplied by (1 + rate), since
        // fun3 stores sale prices without the markup.
        for (int i = 0; i < fun3CopyBean.getPart().size(); i++) {
            if (i == hitPos) {
                tuijianCaigou += Double.parseDouble(fun3CopyBean.getPart().get(i).getPrice()) * Double.parseDouble(count);
                if (fun3CopyBean.getPart().get(i).getDirectsupply() == 0) {
                    tuijianYugu += Double.parseDouble(fun3CopyBean.getPart().get(i).getSellPrice()) * Double.parseDouble(count);
                } else {
                    tuijianYugu += Double.parseDouble(fun3CopyBean.getPart().get(i).getSellPrice()) * (1 + Double.parseDouble(DataBase.getString("directIncreaseRate"))) * Double.parseDouble(count);
                }
            } else {
                tuijianCaigou += Double.parseDouble(fun3CopyBean.getPart().get(i).getPrice()) * Double.parseDouble(fun3CopyBean.getPart().get(i).getPartCount());
                if (fun3CopyBean.getPart().get(i).getDirectsupply() == 0) {
                    tuijianYugu += Double.parseDouble(fun3CopyBean.getPart().get(i).getSellPrice()) * Double.parseDouble(fun3CopyBean.getPart().get(i).getPartCount());
                } else {
                    //        直供车单需要在获取到直供原预估价后*（加价比例+1）
                    tuijianYugu += Double.parseDouble(fun3CopyBean.getPart().get(i).getSellPrice()) * (1 + Double.parseDouble(DataBase.getString("directIncreaseRate"))) * Double.parseDouble(fun3CopyBean.getPart().get(i).getPartCount());
                }
            }
        }
        jewTuijianCaigou.setText("￥" + df.format(tuijianCaigou));
        jewTuijianYugu.setText("￥" + df.format(tuijianYugu));
        jewTuijianLirun.setText("￥" + df.format(tuijianYugu - tuijianCaigou));
        jewTuijianMaolilv.setText("" + df2.format((tuijianYugu - tuijianCaigou) / tuijianCaigou));

        //好计算，单准*数量就好了。
    }

    /**
     * 设置变化过selection后的利润展示
     *
     * @param list
     */
    private void setNewPriceCurrentInView(List<NewCapP2P2CBean.DataBean> list) {

        // Sums every entry's price × count and sellPrice × count with the stored counts. Callers
        // write the edited row's count into the list first, so the new quantity is included. The
        // results go to the popup's current labels.
        double newTvPriceS = 0.0;
        double newTvPriceB = 0.0;
        for (int i = 0; i < list.size(); i++) {
            newTvPriceS = newTvPriceS + Double.parseDouble(list.get(i).getPrice()) * Double.parseDouble(list.get(i).getCount());
            newTvPriceB = newTvPriceB + Double.parseDouble(list.get(i).getSellPrice()) * Double.parseDouble(list.get(i).getCount());
        }
        DecimalFormat df2 = new DecimalFormat("0.00%");//格式化小数，不足的补0
        DecimalFormat df = new DecimalFormat("0.00");

        newTvCurrentCaigo.setText("￥" + df.format(newTvPriceS));
        newTvCurrentYugu.setText("￥" + df.format(newTvPriceB));
        newTvCurrentLirun.setText("￥" + df.format(newTvPriceB - newTvPriceS));
        newTvCurrentMaolilv.setText("" + df2.format((newTvPriceB - newTvPriceS) / newTvPriceS));
    }

    private void setNewPriceTuijianInView(int pos, NewCapSelectCheckBean fun1CopyBean) {
        // The parameter shadows the field of the same name. Callers pass fun3CopyBean, so this
        // recomputes the recommended block, with row pos at selectCount and direct rows multiplied
        // by (1 + rate).
        double newTvPriceS = 0.0;
        double newTvPriceB = 0.0;
        for (int i = 0; i < fun1CopyBean.getPart().size(); i++) {

            if (i == pos) {
                newTvPriceS += Double.parseDouble(fun1CopyBean.getPart().get(i).getPrice()) * Double.parseDouble(selectCount + "");
                if (fun1CopyBean.getPart().get(i).getDirectsupply() == 0) {
                    newTvPriceB += Double.parseDouble(fun1CopyBean.getPart().get(i).getSellPrice()) * Double.parseDouble(selectCount + "");
                } else {
                    newTvPriceB += Double.parseDouble(fun1CopyBean.getPart().get(i).getSellPrice()) * (1 + Double.parseDouble(DataBase.getString("directIncreaseRate"))) * Double.parseDouble(selectCount + "");
                }
            } else {
                newTvPriceS += Double.parseDouble(fun1CopyBean.getPart().get(i).getPrice()) * Double.parseDouble(fun1CopyBean.getPart().get(i).getPartCount());
                if (fun1CopyBean.getPart().get(i).getDirectsupply() == 0) {
                    newTvPriceB += Double.parseDouble(fun1CopyBean.getPart().get(i).getSellPrice()) * Double.parseDouble(fun1CopyBean.getPart().get(i).getPartCount());
                } else {
                    //        直供车单需要在获取到直供原预估价后*（加价比例+1）
                    newTvPriceB += Double.parseDouble(fun1CopyBean.getPart().get(i).getSellPrice()) * (1 + Double.parseDouble(DataBase.getString("directIncreaseRate"))) * Double.parseDouble(fun1CopyBean.getPart().get(i).getPartCount());
                }
            }
        }

        DecimalFormat df2 = new DecimalFormat("0.00%");//格式化小数，不足的补0
        DecimalFormat df = new DecimalFormat("0.00");
        newTvTuijianCaigou.setText("￥" + df.format(newTvPriceS));
        newTvTuijianYugu.setText("￥" + df.format(newTvPriceB));
        newTvTuijianLirun.setText("￥" + df.format(newTvPriceB - newTvPriceS));
        newTvTuijianMapolilv.setText("" + df2.format((newTvPriceB - newTvPriceS) / newTvPriceS));
    }


    /**
     * 添加黑色半透明背景
     *
     * @param bgAlpha
     */
    private void darkenBackground(Float bgAlpha) {
        // Sets the alpha of the whole window. FLAG_DIM_BEHIND is added on every call, and
        // restoring full opacity is done only by passing 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * The parameter shadows the field, and callers pass the field. An empty or null plan leaves
     * the old adapter and the switch as they are. Otherwise the switch is checked only when every
     * row is direct.
     */
    private void setLvData(NewCapSelectCheckBean fun1CopyBean) {

        if (fun1CopyBean == null || fun1CopyBean.getPart() == null || fun1CopyBean.getPart().size() == 0) {

        } else {
            newCapOrderDetailAdapter = new NewCapOrderDetailAdapter(this, fun1CopyBean, newCapFun1Bean, this, "first", status);
            lv.setAdapter(newCapOrderDetailAdapter);

            String zhigon = "";
            for (int i = 0; i < fun1CopyBean.getPart().size(); i++) {
                if (fun1CopyBean.getPart().get(i).getDirectsupply() == 1) {
                    zhigon = zhigon + "1";
                } else {
                    zhigon = zhigon + "0";
                }
            }
            if (zhigon.contains("0")) {
                sSwitch.setChecked(false);
            } else {
                sSwitch.setChecked(true);
            }
        }
    }

    /**
     * Sticky, main-thread subscriber for quality picks made in the popup. It acts only on
     * "modify_pj" events with a non-empty second message, and only once options exist. Each such
     * event clears every option's mark, moves pos to the event's group, and then applies one of
     * three qualities.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getModifyPjOring(EventMsg event) {
        if (!TextUtils.isEmpty(event.getMsg()) && event.getMsg().equals("modify_pj")) {
            flagDian = true;
            if (!TextUtils.isEmpty(event.getMsg2())) {
                if (askReplyDetailInfoBeans.size() == 0) {

                } else {
                    // From here, group pos must exist and, for the chosen quality, hold at least
                    // pospp + 1 options, because the code then marks the option at index pospp
                    // directly.
                    pos = event.getPosition();//更新生效的厂商pos
                    for (int i = 0; i < askReplyDetailInfoBeans.size(); i++) {
                        for (int j = 0; j < askReplyDetailInfoBeans.get(i).getAskReplyDetail().size(); j++) {
                            askReplyDetailInfoBeans.get(i).getAskReplyDetail().get(j).setIsSelect(0);
                        }
                    }
                    switch (event.getMsg2()) {
                        // Quality 1 sets pospp to 0. Every option in the group with originSort 1
                        // writes its prices and the popup count into the priceList row at hitPos,
                        // is marked, and refreshes the current totals.
                        case "yctrue":

                            pospp = 0;
                            if (first.equals("1")) {
                                for (int i = 0; i < askReplyDetailInfoBeans.get(pos).getAskReplyDetail().size(); i++) {
                                    // The loop walks every option of group pos.
                                    if (askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getOriginSort() == 1) {
                                        priceList.get(hitPos).setPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getLossDetailInfo().getPartPrice() + "");
                                        priceList.get(hitPos).setSellPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getLossDetailInfo().getSellPrice() + "");
                                        priceList.get(hitPos).setCount(selectCount + "");

                                        askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).setIsSelect(1);


                                        setNewPriceCurrentInView(priceList);
                                    }
                                }
                                // The option at the fixed index is marked as well. Confirm applies
                                // the option at index pospp, while priceList took the option
                                // sorted 1, and the two agree when options are ordered by
                                // originSort.
                                askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(0).setIsSelect(1);
                            } else {
                                // When first is not "1", the change is refused with a toast if the
                                // document part's origin contains "配套" or "品牌". The marks were
                                // already cleared, so nothing is selected afterwards.
                                if (lossDetailBean.getData().getParts().get(hitPos).getOrigin().contains("配套") || lossDetailBean.getData().getParts().get(hitPos).getOrigin().contains("品牌")) {
                                    ToastUtil.showToast(this, "不可修改成原厂品质");
                                } else {
                                    for (int i = 0; i < askReplyDetailInfoBeans.get(pos).getAskReplyDetail().size(); i++) {
                                        if (askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getOriginSort() == 1) {
                                            priceList.get(hitPos).setPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getLossDetailInfo().getPartPrice() + "");
                                            priceList.get(hitPos).setSellPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getLossDetailInfo().getSellPrice() + "");
                                            priceList.get(hitPos).setCount(selectCount + "");

                                            askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).setIsSelect(1);

                                            setNewPriceCurrentInView(priceList);
                                        }
                                    }
                                    askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(0).setIsSelect(1);
                                }
                            }


                            break;
                        // Quality 2 works like quality 1 with pospp 1 and originSort 2. Without
                        // first "1" it is refused only when the origin contains "品牌".
                        case "peitaotrue":
                            pospp = 1;


                            if (first.equals("1")) {
                                for (int i = 0; i < askReplyDetailInfoBeans.get(pos).getAskReplyDetail().size(); i++) {
                                    if (askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getOriginSort() == 2) {
                                        LogUtil.e("-------------------点击的=", askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getOrigin());
                                        priceList.get(hitPos).setPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getLossDetailInfo().getPartPrice() + "");
                                        priceList.get(hitPos).setSellPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getLossDetailInfo().getSellPrice() + "");
                                        priceList.get(hitPos).setCount(selectCount + "");

                                        askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).setIsSelect(1);
                                        setNewPriceCurrentInView(priceList);
                                        askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).setIsSelect(1);
                                    }
                                }
                                askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(1).setIsSelect(1);
                            } else {
                                if (lossDetailBean.getData().getParts().get(hitPos).getOrigin().contains("品牌")) {
                                    ToastUtil.showToast(this, "不可修改成原厂或配套品质");
                                } else {
                                    for (int i = 0; i < askReplyDetailInfoBeans.get(pos).getAskReplyDetail().size(); i++) {
                                        if (askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getOriginSort() == 2) {
                                            LogUtil.e("-------------------点击的=", askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getOrigin());
                                            priceList.get(hitPos).setPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getLossDetailInfo().getPartPrice() + "");
                                            priceList.get(hitPos).setSellPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getLossDetailInfo().getSellPrice() + "");

                                            priceList.get(hitPos).setCount(selectCount + "");

                                            askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).setIsSelect(1);
                                            setNewPriceCurrentInView(priceList);
                                            askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).setIsSelect(1);
                                        }
                                    }
                                    askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(1).setIsSelect(1);
                                }
                            }


                            break;
                        // Quality 3 has no origin check in either mode. It uses pospp 2 and
                        // originSort 3, so the group needs at least three options.
                        case "oringtrue":

                            pospp = 2;
                            for (int i = 0; i < askReplyDetailInfoBeans.get(pos).getAskReplyDetail().size(); i++) {
                                if (askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getOriginSort() == 3) {
                                    LogUtil.e("-------------------点击的=", askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getOrigin());
                                    priceList.get(hitPos).setPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getLossDetailInfo().getPartPrice() + "");
                                    priceList.get(hitPos).setSellPrice(askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).getLossDetailInfo().getSellPrice() + "");

                                    priceList.get(hitPos).setCount(selectCount + "");

                                    askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).setIsSelect(1);
                                    setNewPriceCurrentInView(priceList);
                                    askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(i).setIsSelect(1);
                                }
                            }
                            askReplyDetailInfoBeans.get(pos).getAskReplyDetail().get(2).setIsSelect(1);

                            break;
                    }
                    // All option marks were rewritten in place, so a full refresh is enough to
                    // show the new selection.
                    judgeBjModifyPjAdapter.notifyDataSetChanged();


                }
            }

        }

    }

    /**
     * 实现减法运算
     *
     * @param v1
     * @param v2
     * @return
     */
    public static double subDouble(double v1, double v2) {
        // Going through Double.toString subtracts the printed decimals, so 0.3 − 0.1 returns 0.2
        // instead of the 0.19999999999999998 that plain double arithmetic gives.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字直接舍去。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        // Scale must be zero or more. ROUND_DOWN truncates toward zero, so 10 / 3 at scale 2 gives
        // 3.33 and 2 / 3 gives 0.66. A zero divisor makes BigDecimal throw ArithmeticException.
        if (scale < 0) {
            throw new IllegalAccessException(
                    "精确度不能小于0");
        }
        // Building from Double.toString uses the printed decimal value before ROUND_DOWN
        // truncates, so 100.1 / 1 at scale 2 gives 100.1 rather than 100.09.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The quotient is computed twice with the same arguments, once for the log and once for
        // the return, so both values are the same.
        LogUtil.e("---------div-", b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue() + "");
        return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * 深度copy。将原来的bean中属性完全copy并返回。
     *
     * @param srcObj
     * @return
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static Object deepCopy(Object srcObj) throws IOException, ClassNotFoundException {

        // Round-trips the object through Java serialisation to get a fully separate copy. The
        // object and everything it references must be Serializable, or writeObject throws
        // NotSerializableException, which callers catch as an IOException. Callers cast the result
        // back to the source type.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(srcObj);

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        ObjectInputStream objectIntputStream = new ObjectInputStream(byteArrayInputStream);
        return objectIntputStream.readObject();

    }

}
