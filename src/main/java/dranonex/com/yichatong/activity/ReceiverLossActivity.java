/*
 * A transit screen with no controls. onCreate sets a translucent status bar and the layout, then
 * sends a GET for one loss record, using the id from the launching intent and a bearer token from
 * local storage. The reply decides what happens next. The statuses UnSubmit, Confirmed and Checked
 * open LossDetailCommonActivity for the same record and close this screen. All, Inquiring, a
 * failed request, an unparsable reply or a response status other than 1 only close it.
 */
package dranonex.com.yichatong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.LossDetailBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.http.OkHttpUtils;
import dranonex.com.yichatong.http.callback.StringCallback;
import dranonex.com.yichatong.utils.GsonUtil;
import dranonex.com.yichatong.utils.LogUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 过渡页面：根据定损单状态跳入详情页面或直接关闭
 */
public class ReceiverLossActivity extends Activity{

    /**
     * The "" default is replaced in getData; if the intent has no "LossListTid" extra, it becomes
     * null.
     */
    private String lossListTid = "";//关联tid
    private LossDetailBean lossDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_receive_lossdetail);
        getData();
    }

    //获取请求数据
    private void getData(){
        // The extra key starts with a capital L, unlike the lowercase "lossListTid" query
        // parameter it is copied into.
        lossListTid = getIntent().getStringExtra("LossListTid");
        // Sent as "Bearer <token>"; this uses the stored "token" entry, not the userTid/userToken
        // pair other screens send in a JSON body.
        String token = DataBase.getString("token");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("lossListTid", lossListTid);

        OkHttpUtils.get()
                .addHeader("Authorization", "Bearer " + token)
                .url(AppConfig.QUERYLOSSDETAIL)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any request failure just closes the screen, so the caller sees no
                        // message.
                        LogUtil.e("--------------get失败","-------异常"+e.toString());
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("---------------get成功",""+response);
                        // GsonUtil.parseJson may yield null for an unusable reply; the null check
                        // below sends that case to finish.
                        lossDetailBean = GsonUtil.parseJson(response, LossDetailBean.class);
                        if (lossDetailBean!=null&&lossDetailBean.getStatus()==1){
                            // The lossStatus values are compared one by one; a value outside the
                            // five listed matches no branch, so the screen stays open showing its
                            // layout.
                            if (lossDetailBean.getData().getLossStatus().equals("All")){
                                finish();
                            }else if (lossDetailBean.getData().getLossStatus().equals("Inquiring")){
                                finish();//询价状态
                            }else if (lossDetailBean.getData().getLossStatus().equals("UnSubmit")){
                                // The three opening branches are identical: each passes the record
                                // id, the car's vehicle name and an empty "extra", then calls
                                // finish so Back skips this screen.
                                Intent intent = new Intent(ReceiverLossActivity.this, LossDetailCommonActivity.class);
                                intent.putExtra("tid",lossListTid);
                                intent.putExtra("vname",lossDetailBean.getData().getCar().getVehicleName());
                                intent.putExtra("extra","");
                                startActivity(intent);//跳入详情页面
                                finish();//关闭中间过渡页面
                            }else if (lossDetailBean.getData().getLossStatus().equals("Confirmed")){
                                Intent intent = new Intent(ReceiverLossActivity.this, LossDetailCommonActivity.class);
                                intent.putExtra("tid",lossListTid);
                                intent.putExtra("vname",lossDetailBean.getData().getCar().getVehicleName());
                                intent.putExtra("extra","");
                                startActivity(intent);//跳入详情页面
                                finish();//关闭中间过渡页面
                            }else if (lossDetailBean.getData().getLossStatus().equals("Checked")){
                                Intent intent = new Intent(ReceiverLossActivity.this, LossDetailCommonActivity.class);
                                intent.putExtra("tid",lossListTid);
                                intent.putExtra("vname",lossDetailBean.getData().getCar().getVehicleName());
                                intent.putExtra("extra","");
                                startActivity(intent);//跳入详情页面
                                finish();//关闭中间过渡页面
                            }
                        }else {
                            finish();//请求接口状态异常
                        }
                    }
                });
    }

}
