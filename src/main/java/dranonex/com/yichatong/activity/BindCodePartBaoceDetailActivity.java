/*
 * Shows one coding record passed in by intent, together with the list of parts the server returns
 * for it. onCreate reads the record and type extras and fills the header texts. getDataForOid then
 * posts a signed form request, and its response is handed from the OkHttp thread to mHandler.
 * setData, running on the main thread, parses the response, shows the joined part names and
 * rebuilds the list adapter. When type contains 已选 the screen switches to a read-only layout whose
 * rows open PartDetailActivity.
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
import dranonex.com.yichatong.bean.BindCodeBaoceBean;
import dranonex.com.yichatong.bean.BindCodePartCompanyBean;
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
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BindCodePartBaoceDetailActivity extends BaseActivity {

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
    @Bind(R.id.lv)
    MyListView lv;
    @Bind(R.id.scro)
    ScrollView scro;
    /**
     * Holds the last parsed response; setData replaces it only with a response that has a data
     * list, and the row click listener indexes into it.
     */
    private BindCodePartCompanyBean bindCodeCompanyBean;
    private BindCodeCompanyPartAdapter bindCodeCompanyPartAdapter;
    /**
     * One entry per part row, the origin followed by "-0", handed to the adapter together with the
     * data.
     */
    private List<String> mSelect;
    private BindCodeBaoceBean.DataBean bean;
    /**
     * Intent extra read in onCreate; its text selects the read-only layout and is passed on to the
     * adapter.
     */
    private String type;
    /**
     * Message code marking a message that carries a response body string.
     */
    private static final int MSG_GETDATA = 1001;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_GETDATA:
                    // obj holds the body string sent from onResponse; any other message code is
                    // ignored.
                    setData(msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_code_p_detail_baoce);
        // Must follow setContentView so the bound ids can be found; the extras are read before
        // initData and getDataForOid because both use bean.
        ButterKnife.bind(this);
        bean = (BindCodeBaoceBean.DataBean) getIntent().getSerializableExtra("bean");

        type = getIntent().getStringExtra("type");

        hbFh.setTitle("赋码详情");

        initHead();
        initData();

        getDataForOid();
    }

    private void initHead() {

    }

    private void getDataForOid() {
        String url = AppConfig.GETCODELISTDETAIL;
        JSONObject json = new JSONObject();
        JSONObject json2 = new JSONObject();
        try {
            // The payload carries only the record's tid under codelisttid.
            json.put("codelisttid", bean.getTid());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String dateTime = AppUtils.getTime();
        // A fresh 32-character nonce and the current time are made for each request and sent next
        // to the signature, so they must match the values signed here.
        String setNonce = StringUtils.getRandomString(32);
        // upper-case MD5 over credentials, nonce, time and the whitespace-free payload
        String sign = StringUtils.makeMd5("Appid=YOUR_APP_ID&AppSecret=YOUR_APP_SECRET&Nonce="
                + setNonce + "&Time=" + dateTime + "&data="
                + json.toString().replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ", "")).toUpperCase();

        try {
            // The envelope repeats the app id, nonce and time that were signed, then adds the
            // upper-case signature and the payload object itself.
            json2.put("Appid", "YOUR_APP_ID");
            json2.put("Nonce", setNonce);
            json2.put("Time", dateTime);
            json2.put("Sign", sign);
            json2.put("data", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("wwww", url);
        Log.e("---------", json2.toString());
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("data", json2.toString().replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ", ""))
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once; the callback runs later on an OkHttp thread, so it must not
        // touch views directly.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                LogUtil.e("------------res-Gl-", res);
                // The body goes to the main thread through mHandler rather than being passed to
                // setData here.
                mHandler.sendMessage(mHandler.obtainMessage(MSG_GETDATA, res));
            }
        });


        // This branch runs right after the request is queued, before any response arrives. It
        // hides the organisation picker, the checkbox and the send button, and shows the collected
        // status instead.
        if (type.contains("已选")) {
            tvCheckOrg.setVisibility(View.GONE);
            cbSelect.setVisibility(View.GONE);
            fmPjDetailStatus.setVisibility(View.VISIBLE);
            fmPjDetailStatus.setText("已采集");
            tvBindCodePDetailPartsInfo.setText("配件信息");
            tvSend.setVisibility(View.GONE);
            // psn is the row position and is used directly as an index into the data list the
            // adapter was built from.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int psn, long id) {
                    Intent intent = new Intent();
                    intent.setClass(BindCodePartBaoceDetailActivity.this, PartDetailActivity.class);
                    intent.putExtra("bean", (Serializable) bindCodeCompanyBean.getData().get(psn));
                    // A part with an empty code opens the detail screen in "scan" mode; a part
                    // that has a code opens it in "detail" mode.
                    if (StringUtils.isEmpty(bindCodeCompanyBean.getData().get(psn).getCode())) {
                        intent.putExtra("type", "scan");
                    } else {
                        intent.putExtra("type", "detail");
                    }
                    startActivity(intent);
                }
            });

        }


    }

    /**
     * Builds one selection entry per part (origin plus "-0") and joins the part names with "、".
     * For example, names A and B give "A、B、", trimmed to "A、B". An empty list shows an empty text.
     * A response without a data list is ignored and the previous list is kept.
     */
    private void setData(String body) {
        // A null parse result or a missing data list leaves the screen as it was.
        BindCodePartCompanyBean parsed = GsonUtil.parseJson(body, BindCodePartCompanyBean.class);
        if (parsed == null || parsed.getData() == null) {
            return;
        }
        bindCodeCompanyBean = parsed;

        mSelect = new ArrayList<>();
        String con = "";
        for (int i = 0; i < bindCodeCompanyBean.getData().size(); i++) {
            mSelect.add(bindCodeCompanyBean.getData().get(i).getOrigin() + "-0");
            con += bindCodeCompanyBean.getData().get(i).getPartName() + "、";
        }

        if (con.contains("、")) {
            tvBindCodePDetailPart.setText(con.substring(0, con.length() - 1));
        } else {

            tvBindCodePDetailPart.setText("");
        }

        // A new adapter is built for each response, with the row count taken from the size of the
        // data list.
        bindCodeCompanyPartAdapter = new BindCodeCompanyPartAdapter(BindCodePartBaoceDetailActivity.this, bindCodeCompanyBean, bindCodeCompanyBean.getData().size(), type, mSelect);

        bindCodeCompanyPartAdapter.notifyDataSetChanged();
        lv.setAdapter(bindCodeCompanyPartAdapter);
    }

    private void showSingleChoiceDialog() {


    }

    private void showSendAsy() {


    }

    private void initData() {

        // Fills the header texts from the record passed in; the part text shows "--" until setData
        // replaces it.
        tvBindCodePDetailCarInfo.setText(bean.getVehicleName());
        tvBindCodePDetailDsPerson.setText(bean.getCreateusername());
        tvBindCodePDetailXlc.setText(bean.getCompany());
        tvBindCodePDetailPart.setText("--");
        tvBindCodePDetailPartsInfo.setText("配件信息");
    }

    /**
     * Both click ids are routed through this one method, which switches on the clicked view's id.
     */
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


    @Override
    public void onResume() {
        super.onResume();

        // This runs after onCreate on the first start as well, and on every later return to the
        // foreground, so each time the list is fetched again and the type layout is re-applied.
        getDataForOid();
    }
}
