/*
 * Shows a bottom popup where the user marks the repair unit as registered or unregistered and then
 * either picks a registered unit from a list screen or types a phone number for the server to
 * check. mPayforType holds the current choice. The constructor sets it from its argument, the two
 * tabs change it, and the confirm button reads it to decide what to do. For an unregistered unit,
 * getJYUrlData posts the phone number and the stored user credentials with OkHttp.
 * parseJsonDataSave then parses the reply with Gson and, on the UI thread, posts a "help_report"
 * EventMsg, closes the loading dialog and dismisses the popup.
 */
package dranonex.com.yichatong.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.XlclistActivity;
import dranonex.com.yichatong.bean.CheckXlcPhoneBean;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.widget.MyDialog;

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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

//帮忙承修的弹出界面
public class PopHelpChengxiu extends PopupWindow {
    /**
     * Kept as an Activity, not just a Context, because the network callbacks need runOnUiThread to
     * touch views.
     */
    private Activity mActivity;
    private TextView itp_tv_check_price_quxiao;
    private TextView itp_tv_check_yizhuce;
    private TextView itp_tv_check_weizhuce;
    private TextView mconfirm;
    private ClearEditText ihcx_ce_phone;
    private RelativeLayout ihcx_rl_yi;
    private ImageView ixj_detail_iv_right;
    /**
     * Set by the constructor only when its payforType argument is non-empty, so it may be any
     * string containing one of the two words. Tab clicks set it to exactly "已注册" or "未注册", which
     * the confirm handler compares with equals.
     */
    private String mPayforType;
    private TextView itp_tv_check_remark;
    /**
     * Loading dialog shown for the length of the account check; every path that ends the request
     * dismisses it.
     */
    private MyDialog mMyDialog;
    private View mMenuView = null;

    /**
     * payforType picks the tab shown as selected at start; remark picks the hint text.
     */
    public PopHelpChengxiu(final Activity context, String payforType, String remark) {
        super(context);
        mActivity = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the popup's own setWidth/setHeight calls below supply its size
        // instead.
        mMenuView = inflater.inflate(R.layout.item_help_chengxiu, null);
        itp_tv_check_price_quxiao = mMenuView.findViewById(R.id.itp_tv_check_price_quxiao);
        itp_tv_check_yizhuce = mMenuView.findViewById(R.id.itp_tv_check_yizhuce);
        itp_tv_check_weizhuce = mMenuView.findViewById(R.id.itp_tv_check_weizhuce);
        itp_tv_check_remark = mMenuView.findViewById(R.id.itp_tv_check_remark);
        ihcx_ce_phone = mMenuView.findViewById(R.id.ihcx_ce_phone);
        ihcx_rl_yi = mMenuView.findViewById(R.id.ihcx_rl_yi);
        ixj_detail_iv_right = mMenuView.findViewById(R.id.ixj_detail_iv_right);
        mconfirm = mMenuView.findViewById(R.id.itp_tv_check_price_confirm);
        mMyDialog=new MyDialog(mActivity);
        // remark must not be null because equals is called on it. "1" and "2" each choose a hint,
        // and any other value keeps the layout's own text.
        if(remark.equals("1")){
            itp_tv_check_remark.setText("此处为是否下载并注册了“买个件app”");
        }else if(remark.equals("2")){
            itp_tv_check_remark.setText("请准确填写承修单位信息，以便外修厂自行联系");
        }
        // With an empty payforType neither tab is styled and mPayforType stays null, so confirm
        // does nothing until a tab is tapped.
        if(!TextUtils.isEmpty(payforType)){
            mPayforType=payforType;
            // The registered check runs first, so a value containing both words is treated as
            // registered. That choice shows the select-unit row and hides the phone field.
            if(payforType.contains("已注册")){
                ihcx_rl_yi.setVisibility(View.VISIBLE);
                ihcx_ce_phone.setVisibility(View.GONE);
                itp_tv_check_yizhuce.setBackground(context.getResources().getDrawable(R.drawable.bg_check_blue));
                itp_tv_check_yizhuce.setTextColor(context.getResources().getColor(R.color.bang_blue));
                itp_tv_check_weizhuce.setTextColor(context.getResources().getColor(R.color.pop_content));
                itp_tv_check_weizhuce.setBackground(context.getResources().getDrawable(R.drawable.bg_check_gray));
            }else if(payforType.contains("未注册")){
                ihcx_rl_yi.setVisibility(View.GONE);
                ihcx_ce_phone.setVisibility(View.VISIBLE);
                itp_tv_check_weizhuce.setBackground(context.getResources().getDrawable(R.drawable.bg_check_blue));
                itp_tv_check_weizhuce.setTextColor(context.getResources().getColor(R.color.bang_blue));
                itp_tv_check_yizhuce.setTextColor(context.getResources().getColor(R.color.pop_content));
                itp_tv_check_yizhuce.setBackground(context.getResources().getDrawable(R.drawable.bg_check_gray));

            }
        }
        itp_tv_check_price_quxiao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(mMenuView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // Focus plus the non-null background drawable let the popup receive the back key and
        // outside touches.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popwin_anim_style);
        this.setBackgroundDrawable(new BitmapDrawable());
        // Puts the host window's alpha back to fully opaque whenever the popup closes, however it
        // was closed.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                context.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);
            }
        });
        // The touch y is relative to mMenuView, so releasing above the top of R.id.ll closes the
        // popup. Returning true consumes every touch on the root view.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.ll).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
       // Unregistered: an empty or blank phone number shows a toast; otherwise the server check
       // starts. Registered: only the empty-field toast is handled here, and a filled field leads
       // to no action.
       mconfirm.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if("未注册".equals(mPayforType)){
                   if(TextUtils.isEmpty(ihcx_ce_phone.getText().toString().trim())){
                       SDToast.showToast("请输入承修单位/电话联系人手机号");
                       return;
                   }
                   getJYUrlData();
               }else if("已注册".equals(mPayforType)) {
                   if(TextUtils.isEmpty(ihcx_ce_phone.getText().toString().trim())){
                       SDToast.showToast("请选择承修单位/电话");
                       return;
                   }
               }
           }
       });
        // Repeats the constructor's registered styling, so the tabs behave the same whether the
        // choice came from the caller or from a tap.
        itp_tv_check_yizhuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPayforType="已注册";
                ihcx_rl_yi.setVisibility(View.VISIBLE);
                ihcx_ce_phone.setVisibility(View.GONE);
                itp_tv_check_yizhuce.setBackground(context.getResources().getDrawable(R.drawable.bg_check_blue));
                itp_tv_check_yizhuce.setTextColor(context.getResources().getColor(R.color.bang_blue));
                itp_tv_check_weizhuce.setTextColor(context.getResources().getColor(R.color.pop_content));
                itp_tv_check_weizhuce.setBackground(context.getResources().getDrawable(R.drawable.bg_check_gray));
            }
        });
        itp_tv_check_weizhuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPayforType="未注册";
                ihcx_rl_yi.setVisibility(View.GONE);
                ihcx_ce_phone.setVisibility(View.VISIBLE);
                itp_tv_check_weizhuce.setBackground(context.getResources().getDrawable(R.drawable.bg_check_blue));
                itp_tv_check_weizhuce.setTextColor(context.getResources().getColor(R.color.bang_blue));
                itp_tv_check_yizhuce.setTextColor(context.getResources().getColor(R.color.pop_content));
                itp_tv_check_yizhuce.setBackground(context.getResources().getDrawable(R.drawable.bg_check_gray));
            }
        });
        // The row and the arrow both open XlclistActivity with flag "help" and then close the
        // popup; any choice made there happens in that screen.
        ihcx_rl_yi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,XlclistActivity.class);
                intent.putExtra("flag","help");
                context.startActivity(intent);
                dismiss();
            }
        });
        ixj_detail_iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,XlclistActivity.class);
                intent.putExtra("flag","help");
                context.startActivity(intent);
                dismiss();
            }
        });
    }
    /**
     * Shows the loading dialog, then posts JSON with the trimmed phone as userName plus the
     * userTid and userToken read from DataBase. A new client is built on each call, with a 10 s
     * connect timeout and a 20 s read timeout.
     */
    private void getJYUrlData() {
        mMyDialog.dialogShow();
        String Url = AppConfig.CheckAccountInfo;
        MediaType mediaTypeJson = MediaType.parse("application/json");
        JSONObject js = new JSONObject();
        try {
            js.put("userName", ihcx_ce_phone.getText().toString().trim());
            js.put("userTid", DataBase.getString("userTid"));
            js.put("userToken", DataBase.getString("userToken"));
            js.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", Url);
        RequestBody body = RequestBody.create(mediaTypeJson, js.toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .url(Url)
                .post(body)
                .build();
        Call call = client.newCall(request);
        // enqueue runs both callbacks on an OkHttp background thread, so every UI update is posted
        // back through mActivity.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMyDialog.dialogDismiss();
                        // Only timeouts and connection failures show a toast. Any other
                        // IOException just closes the loading dialog, and the popup stays open in
                        // every failure case.
                        if (e instanceof SocketTimeoutException) {
                            SDToast.showToast("请求超时");
                        }
                        if (e instanceof ConnectException) {
                            SDToast.showToast("无网络连接");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // onResponse also runs for HTTP error statuses, so any body, including an error
                // page, goes on to parsing.
                String result = response.body().string();
                Log.e("JIAOYANwwww", result.toString());
               parseJsonDataSave(result);
            }
        });
    }
    /**
     * Runs on the network thread. Gson parsing happens there, and the EventBus post and dismissals
     * are moved to the UI thread.
     */
    private void parseJsonDataSave(String result) {
        Gson gson = new Gson();
        try {
            final CheckXlcPhoneBean entity = gson.fromJson(result, CheckXlcPhoneBean.class);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Success needs a non-null bean, status "success" and a non-null result; the
                    // event then carries the server's storeName and userName. In every other case
                    // both fields fall back to the typed phone, for example status "fail" with
                    // phone 13800000000 posts ("help_report", "13800000000", "13800000000").
                    if (entity != null && "success".equals(entity.getStatus()) && entity.getResult() != null) {
                        EventBus.getDefault().post(new EventMsg("help_report",entity.getResult().getStoreName(),entity.getResult().getUserName()));
                    } else {
                        EventBus.getDefault().post(new EventMsg("help_report",ihcx_ce_phone.getText().toString().trim(),ihcx_ce_phone.getText().toString().trim()));
                    }
                    mMyDialog.dialogDismiss();
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new EventMsg("help_report",ihcx_ce_phone.getText().toString().trim(),ihcx_ce_phone.getText().toString().trim()));
                    mMyDialog.dialogDismiss();
                    dismiss();
                }
            });
        }
    }
}
