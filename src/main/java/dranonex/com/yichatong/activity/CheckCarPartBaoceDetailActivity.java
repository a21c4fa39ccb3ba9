/*
 * Shows one record handed in through the intent and loads its part list from the server. onCreate
 * reads the record into bean and the display mode into type and fills the header text.
 * getDataForOid then posts a signed request and picks which views show based on type. The reply
 * arrives on an OkHttp worker thread and passes through mHandler to the main thread, where setData
 * parses it, fills the part summary and gives the list its adapter. onResume sends the request
 * again, so the list reloads on every return to the screen, and at first start it is requested
 * twice.
 */
package dranonex.com.yichatong.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.BindCodeCompanyPartAdapter;
import dranonex.com.yichatong.bean.BindCodePartCompanyBean;
import dranonex.com.yichatong.bean.CheckCarBaoceBean;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.GsonUtil;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.StringUtils;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckCarPartBaoceDetailActivity extends BaseActivity {

    @Bind(R.id.hb_fh)
    HeaderBar hbFh;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.tv_bind_code_p_detail_car_info)
    TextView tvBindCodePDetailCarInfo;
    @Bind(R.id.tv_bind_code_p_detail_ds_person)
    TextView tvBindCodePDetailDsPerson;
    @Bind(R.id.tv_bind_code_p_detail_xlc)
    TextView tvBindCodePDetailXlc;
    @Bind(R.id.tv_bind_code_p_detail_part)
    TextView tvBindCodePDetailPart;
    @Bind(R.id.tv_bind_code_p_detail_parts_info)
    TextView tvBindCodePDetailPartsInfo;
    @Bind(R.id.tv_check_org)
    TextView tvCheckOrg;
    @Bind(R.id.cb_select)
    CheckBox cbSelect;
    @Bind(R.id.fm_pj_detail_status)
    TextView fmPjDetailStatus;
    @Bind(R.id.scro)
    ScrollView scro;
    @Bind(R.id.t_tv_bind_code_p_detail_ds_person)
    TextView tTvBindCodePDetailDsPerson;
    @Bind(R.id.t_tv_bind_code_p_detail_xlc)
    TextView tTvBindCodePDetailXlc;
    @Bind(R.id.lv)
    MyListView lv;

    /**
     * Record from the "bean" extra: its codelisttid keys the request and its fields fill the
     * header rows, so the extra must be present.
     */
    private CheckCarBaoceBean.DataBean bean;
    /**
     * Mode from the "type" extra; substring checks on it choose the layout in getDataForOid and
     * the part summary in setData.
     */
    private String type;
    /**
     * Last reply that parsed with a data list; the item click listener reads entries from it by
     * position.
     */
    private BindCodePartCompanyBean bindCodeCompanyBean;
    private BindCodeCompanyPartAdapter bindCodeCompanyPartAdapter;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message paramMessage) {
            super.handleMessage(paramMessage);
            switch (paramMessage.what) {
                case MSG_GETDATA:
                    setData(paramMessage.obj.toString());
                    break;
            }
        }
    };

    /**
     * Example: parts A (origin o1) and B (origin o2) give mSelect ["o1-0", "o2-0"] and selectStr
     * "A、B、". The trailing separator is cut off, so the summary shows "A、B". An empty list shows
     * "". In any mode other than "验车通过" the summary shows "--".
     */
    private void setData(String string) {
        BindCodePartCompanyBean parsed = GsonUtil.parseJson(string, BindCodePartCompanyBean.class);
        // A reply without a data list (an error status or an unexpected body) keeps what is shown.
        if (parsed == null || parsed.getData() == null) {
            return;
        }
        bindCodeCompanyBean = parsed;
        mSelect = new ArrayList<>();
        String selectStr = "";
        for (int i = 0; i < bindCodeCompanyBean.getData().size(); i++) {
            mSelect.add(bindCodeCompanyBean.getData().get(i).getOrigin() + "-" + "0");
            selectStr += bindCodeCompanyBean.getData().get(i).getPartName() + "、";
        }

        if (type.contains("验车通过")) {
            if (selectStr.contains("、")) {
                tvBindCodePDetailPart.setText(selectStr.substring(0, selectStr.length() - 1));
            } else {
                tvBindCodePDetailPart.setText("");
            }

        } else {
            tvBindCodePDetailPart.setText("--");
        }
        // A new adapter is built for each reply from the same bean and mSelect and set on lv,
        // replacing any earlier rows.
        bindCodeCompanyPartAdapter = new BindCodeCompanyPartAdapter(this, bindCodeCompanyBean, bindCodeCompanyBean.getData().size(), type, mSelect);
        bindCodeCompanyPartAdapter.notifyDataSetChanged();
        lv.setAdapter(bindCodeCompanyPartAdapter);
    }

    private static final int MSG_GETDATA = 1001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_code_p_detail_baoce);
        ButterKnife.bind(this);
        bean = (CheckCarBaoceBean.DataBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getStringExtra("type");
        hbFh.setTitle("赋码详情");
        initHead();
        initData();
        getDataForOid();
    }

    private void getDataForOid() {

        FormBody formBody;
        String url = AppConfig.GETCODELISTDETAIL;
        JSONObject params = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("codelisttid", bean.getCodelisttid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String CurrentUTCTimeStamp = AppUtils.getTime();
        String randomString = StringUtils.getRandomString(32);
        // The signature is the uppercase MD5 of Appid, AppSecret, a 32-character nonce, the time
        // and the data JSON, joined as key=value pairs with &. CR, LF and every space are removed
        // from the data first, including spaces inside values. The form body below is stripped the
        // same way, so the data the server receives matches what was signed.
        String uds = "Appid=YOUR_APP_ID&AppSecret=YOUR_APP_SECRET&Nonce=" + randomString + "&Time=" + CurrentUTCTimeStamp + "&data=" + data.toString().replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ", "");
        String SignString = StringUtils.makeMd5(uds).toUpperCase();
        try {
            params.put("Appid", "YOUR_APP_ID");
            params.put("Nonce", randomString);
            params.put("Time", CurrentUTCTimeStamp);
            params.put("Sign", SignString);
            params.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("wwww", url);
        Log.e("---------", params.toString());
        formBody = new FormBody.Builder().add("data", params.toString().replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ", "")).build();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).post(formBody).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            // A failed call leaves the screen as initData and the type setup left it.
            @Override
            public void onFailure(Call call, IOException error) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                //拿到得数据give it
                LogUtil.e("------------res-Gl-", result);
                mHandler.sendMessage(mHandler.obtainMessage(MSG_GETDATA, result));

            }
        });

        // "已选" is tested first, so a type containing both markers takes this branch. A type
        // matching neither marker shows the selection controls and the send view.
        if (type.contains("已选")) {
            tvCheckOrg.setVisibility(View.GONE);
            cbSelect.setVisibility(View.GONE);
            fmPjDetailStatus.setVisibility(View.VISIBLE);
            fmPjDetailStatus.setText("已采集");
            tvBindCodePDetailPartsInfo.setText("配件信息");
            tvSend.setVisibility(View.GONE);
            // Position i indexes bindCodeCompanyBean's data directly, which matches the rows
            // because setData builds the adapter from that same bean. A part with an empty code
            // opens PartDetailActivity in "scan" mode, otherwise in "detail" mode.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent();
                    intent.setClass(CheckCarPartBaoceDetailActivity.this, PartDetailActivity.class);
                    intent.putExtra("bean", (Serializable) bindCodeCompanyBean.getData().get(i));
                    if (StringUtils.isEmpty(bindCodeCompanyBean.getData().get(i).getCode())) {
                        intent.putExtra("type", "scan");
                    } else {
                        intent.putExtra("type", "detail");
                    }
                    startActivity(intent);
                }
            });
        } else if (type.contains("验车通过")) {
            tvCheckOrg.setVisibility(View.GONE);
            cbSelect.setVisibility(View.GONE);
            fmPjDetailStatus.setVisibility(View.VISIBLE);
            fmPjDetailStatus.setText("已采集");
            tvBindCodePDetailPartsInfo.setText("配件信息");
            tvSend.setVisibility(View.GONE);
            // This mode relabels the two header rows and replaces the creator name and the "--"
            // set by initData with bean's car owner name and license.
            tTvBindCodePDetailDsPerson.setText("车主");
            tTvBindCodePDetailXlc.setText("车牌号");
            tvBindCodePDetailDsPerson.setText(bean.getCarOwnerName());
            tvBindCodePDetailXlc.setText(bean.getCarLicense());

        } else {
            tvCheckOrg.setVisibility(View.VISIBLE);
            cbSelect.setVisibility(View.VISIBLE);
            fmPjDetailStatus.setVisibility(View.GONE);
            tvBindCodePDetailPartsInfo.setText("已选赋码配件");
            tvSend.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills the header from bean before any reply arrives. The "--" placeholders stay unless the
     * type branch or setData replaces them.
     */
    private void initData() {
        tvBindCodePDetailCarInfo.setText(bean.getVehicleName());
        tvBindCodePDetailDsPerson.setText(bean.getCreateusername());
        tvBindCodePDetailXlc.setText("--");
        tvBindCodePDetailPart.setText("--");

        tvBindCodePDetailPartsInfo.setText("配件信息");
    }

    private void initHead() {

    }

    @OnClick({R.id.tv_send, R.id.tv_check_org})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                showSendAsy();
                break;
            case R.id.tv_check_org:
                showSingleChoiceDialog();
                break;
        }
    }


    private void showSingleChoiceDialog() {

    }

    private void showSendAsy() {

    }

    /**
     * One "origin-0" entry per part, rebuilt on each reply and handed to the adapter; it is null
     * until the first reply parses.
     */
    private List<String> mSelect;

    @Override
    public void onResume() {
        super.onResume();
        getDataForOid();
    }
}
