/*
 * Shows the current user's profile page and its tool grid. onCreateView binds the views, registers
 * with EventBus, fills a three-column grid with four tool entries, and posts the stored user id
 * and token to the user-detail endpoint. OkHttp delivers the reply on a background thread, where
 * Gson parses it, and the view updates are then posted to the UI thread. A "success" status fills
 * in the name, avatar and a linked banner image, while "return" clears the stored user info and
 * sends the user to login. Two sticky EventBus subscribers fetch the profile again 200 ms after a
 * "loginsuccess" or "refresh_mine" message.
 */
package dranonex.com.yichatong.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.FankuiActivity;
import dranonex.com.yichatong.activity.LoginActivity;
import dranonex.com.yichatong.activity.ModifyPsdActivity;
import dranonex.com.yichatong.activity.PersonInfoActivity;
import dranonex.com.yichatong.activity.SettingActivity;
import dranonex.com.yichatong.activity.SystemMsgListActivity;
import dranonex.com.yichatong.activity.WebViewActivity;
import dranonex.com.yichatong.adapter.MyGongjuAdapter;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.MyBean;
import dranonex.com.yichatong.bean.PersionInfoBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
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
 * 我的
 */

public class MineFragment extends BaseFragment {


    /**
     * These bound fields are set in onCreateView and nulled by ButterKnife.unbind in
     * onDestroyView, so callbacks that arrive late must check them.
     */
    @Bind(R.id.my_iv_setting)
    ImageView mMyIvSetting;
    @Bind(R.id.my_iv_msg)
    ImageView mMyIvMsg;
    @Bind(R.id.am_iv_touxiang)
    HeadImageView mAmIvTouxiang;
    @Bind(R.id.am_tv_username)
    TextView mAmTvUsername;
    @Bind(R.id.my_ll_per)
    LinearLayout mMyLlPer;
    @Bind(R.id.my_iv_jf)
    ImageView mMyIvJf;
    @Bind(R.id.am_rv_gongju)
    RecyclerView mAmRvGongju;
    private View mView=null;
    /**
     * Dismissed when every request finishes, whether it fails, gets no status or is handled. The
     * null checks cover callbacks that run before initData.
     */
    private MyDialog mMyDialog;
    private List<MyBean> myBeans;
    private MyGongjuAdapter mMyGongjuAdapter;
    /**
     * Base URL of the banner's target page, taken from the last successful response. It starts as
     * null and is set to "" when a response has no link, and TextUtils.isEmpty treats both as "do
     * nothing on click".
     */
    private String imageLink;

    /**
     * Left empty because all setup happens in onCreateView.
     */
    @Override
    protected void init() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.fragment_mine,container,false);
        // Binding has to come before initData, which uses mAmRvGongju.
        ButterKnife.bind(this,mView);

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already active.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // initData must run before getUrlData so that mMyDialog exists when the request callbacks
        // dismiss it.
        initData();
        getUrlData();
        return mView;
    }

    private void initData() {
        mMyDialog=new MyDialog(getActivity());
        myBeans=new ArrayList<>();

        // The string ids are what initListener switches on, and the list order is the grid order.
        MyBean bean2=new MyBean("2",R.drawable.ic_modify_password,"修改密码");
        MyBean bean3=new MyBean("3",R.drawable.ic_feedback,"Q&A");
        MyBean bean4=new MyBean("4",R.drawable.ic_yijian,"意见反馈");
        MyBean bean5=new MyBean("5",R.drawable.ic_customer_service,"联系客服");
        myBeans.add(bean2);
        myBeans.add(bean3);
        myBeans.add(bean4);
        myBeans.add(bean5);

        mMyGongjuAdapter=new MyGongjuAdapter(getActivity(),myBeans);
        // With three columns the four entries lay out as one row of three and a second row of one.
        mAmRvGongju.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mAmRvGongju.setAdapter(mMyGongjuAdapter);

        initListener();
    }

    private void initListener() {
        mMyGongjuAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int pos, View view) {
                // pos indexes myBeans directly, so the adapter must show the same list in the same
                // order. Any id not listed, which none of the four entries currently has, shows a
                // "coming soon" toast.
                switch (myBeans.get(pos).getId()){
                    case "2":
                        Intent intent2=new Intent(getActivity(),ModifyPsdActivity.class);
                        startActivity(intent2);
                        break;
                    case "3":
                        Intent intent3=new Intent(getActivity(),WebViewActivity.class);
                        // The Q&A page receives the stored user id and token as query parameters,
                        // added without URL encoding.
                        intent3.putExtra("loadweburl",AppConfig.BASE_URL3+"/h5/questionsAndAnswers/index.html?yctUserTid="+ DataBase.getString("userTid")+"&yctUserToken="+DataBase.getString("userToken"));
                        intent3.putExtra("flagweb","flagQA");
                        startActivity(intent3);
                        break;
                    case "4":

                        Intent intent4=new Intent(getActivity(),FankuiActivity.class);
                        startActivity(intent4);

                        break;
                    case "5":
                        showDialogCall();
                        break;
                    default:
                        SDToast.showToast("正在开发中，敬请期待！");
                        break;
                }
            }
        });
    }

    /**
     * 显示拨打电话弹框
     */
    private void showDialogCall() {
        // Shows the support number with a call button and a cancel button.
        new AlertDialog.Builder(getActivity()).setTitle("客服电话").setMessage("0000-00000000")
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {//添加肯定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed and the user still presses call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Builds a new client for each call, with a 10 s connect timeout and a 20 s read timeout. The
     * JSON body carries the stored user id, the token and the platform name.
     */
    private void getUrlData() {
        final String url=AppConfig.GetUserInfoDetail;
        MediaType mediaType=MediaType.parse("application/json");

        JSONObject object=new JSONObject();
        try {
            object.put("userTid", DataBase.getString("userTid"));
            object.put("userToken",DataBase.getString("userToken"));
            object.put("app","Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ccccc",url);

        RequestBody body=RequestBody.create(mediaType,object.toString());

        OkHttpClient client=new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20,TimeUnit.SECONDS)
                .build();
        final Request request=new Request.Builder().url(url)
                .post(body)
                .build();
        Call call=client.newCall(request);
        // enqueue runs both callbacks on an OkHttp worker thread, which is why each UI change is
        // posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // Only timeouts and refused connections produce a message, and any other
                // IOException just dismisses the dialog.
                if(e instanceof SocketTimeoutException){ //判断超时异常
                    SDToast.showToast("请求超时");
                }
                if(e instanceof ConnectException){ //判断连接异常
                    SDToast.showToast("无网络连接");
                }

                // getActivity is null once the fragment is detached, and a response that arrives
                // after that is dropped.
                if(getActivity()==null){
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mMyDialog!=null){
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, and the HTTP status code is never
                // looked at before parsing.
                String responseDate=response.body().string();
                Log.e("wwww",responseDate.toString());
                parseJsonData(responseDate);
            }
        });
    }

    /**
     * Runs on the OkHttp thread, so the Gson parse happens off the UI thread and only the view
     * work is posted back. A malformed body throws inside fromJson and lands in the catch below,
     * which just dismisses the dialog.
     */
    private void parseJsonData(String responseDate) {
        Gson gson=new Gson();
        try {
            final PersionInfoBean bean=gson.fromJson(responseDate,PersionInfoBean.class);

            if(getActivity()==null){
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Gson returns null for an empty body, and a reply without a status is treated
                    // the same way: the dialog is dismissed and nothing else changes.
                    if(bean==null||bean.getStatus()==null){
                        if(mMyDialog!=null){
                            mMyDialog.dialogDismiss();
                        }
                        return;
                    }
                    switch (bean.getStatus()){
                        case "success":
                            // The username view is null when the view was unbound before this
                            // runnable ran, and the break skips every view update and goes
                            // straight to the dismiss.
                            if(mAmTvUsername==null){
                                break;
                            }
                            mAmTvUsername.setText(TextUtils.isEmpty(bean.getResult().getTrueName())?"":bean.getResult().getTrueName());

                            if(!TextUtils.isEmpty(bean.getResult().getHeadImage())){
                                // Both caches are skipped so that a new avatar uploaded under the
                                // same URL shows at once, and a failed load falls back to the
                                // default avatar.
                                RequestOptions options=new RequestOptions().skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .error(R.drawable.ic_touxiang);
                                Glide.with(getActivity()).load(bean.getResult().getHeadImage()).apply(options).into(mAmIvTouxiang);
                            }else {
                                mAmIvTouxiang.setImageDrawable(getResources().getDrawable(R.drawable.ic_touxiang));
                            }

                            if(!TextUtils.isEmpty(bean.getResult().getImageUrl())){
                                Glide.with(getActivity()).load(bean.getResult().getImageUrl()).into(mMyIvJf);
                            }

                            // Resetting to "" stops the banner from keeping a link from an earlier
                            // response.
                            if(!TextUtils.isEmpty(bean.getResult().getImageLink())){
                                imageLink= bean.getResult().getImageLink();
                            }else {
                                imageLink="";
                            }

                            break;
                        // "return" means the session is no longer valid. The server's message or a
                        // default text is shown, the stored user info is cleared, the login screen
                        // is opened and the host activity is finished.
                        case "return":
                            if(!TextUtils.isEmpty(bean.getMessage())){
                                SDToast.showToast(""+bean.getMessage());
                            }else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();

                            LoginActivity.start(getActivity());
                            getActivity().finish();
                            break;
                        case "fail":
                        case "error":
                            // The "" + prefix turns a null message into the text "null" rather
                            // than passing null to the toast.
                            SDToast.showToast(""+bean.getMessage());
                            break;
                        default:
                            SDToast.showToast(""+bean.getMessage());
                            break;
                    }
                    // Reached after every switch branch, including the early break taken when the
                    // views are already unbound.
                    if(mMyDialog!=null){
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();

            if(getActivity()==null){
                return;
            }

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mMyDialog!=null){
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        }
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the response runnable checks
        // mAmTvUsername.
        ButterKnife.unbind(this);
        // Pairs with the registration in onCreateView, so a recreated view can register again
        // without the double-registration exception.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.my_iv_setting, R.id.my_iv_msg, R.id.am_iv_touxiang, R.id.am_tv_username, R.id.my_ll_per, R.id.my_iv_jf,R.id.am_rv_gongju})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_iv_setting:
                startActivity(new Intent(getActivity(),SettingActivity.class));
                break;
            case R.id.my_iv_msg:
                startActivity(new Intent(getActivity(), SystemMsgListActivity.class));
                break;
            // Tapping the avatar or the name does nothing, and the profile page opens only from
            // my_ll_per.
            case R.id.am_iv_touxiang:
            case R.id.am_tv_username:
                break;
            case R.id.my_ll_per:
                startActivity(new Intent(getActivity(),PersonInfoActivity.class));
                break;
            case R.id.my_iv_jf:
                // A tap on the banner before any successful response finds imageLink empty and is
                // ignored.
                if(!TextUtils.isEmpty(imageLink)){
                    Intent intent=new Intent(getActivity(),WebViewActivity.class);
                    // The user id is appended straight onto the link: a link ending in "uid=" with
                    // userTid "42" loads a URL ending in "uid=42".
                    intent.putExtra("loadweburl",imageLink+DataBase.getString("userTid"));
                    intent.putExtra("flagweb","flagjifen");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * sticky makes EventBus deliver the last posted EventMsg as soon as this fragment registers,
     * so a login that happened before the view existed still triggers a refresh. Both subscribers
     * take EventMsg, so every message reaches both, and each one acts only on its own text.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getLoginsuccess(EventMsg msg) {
        if (!TextUtils.isEmpty(msg.getMsg())) {
            if (msg.getMsg().equals("loginsuccess")) {
                // The 200 ms wait is posted on the main thread, since MAIN mode delivers events
                // there, and getUrlData then starts a fresh request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUrlData();
                    }
                },200);
            }
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void  getXjdSuccess(EventMsg msg){
        if (!TextUtils.isEmpty(msg.getMsg())){
            // Lets other screens ask this page to reload the profile, with the same 200 ms delay
            // as after a login.
            if(msg.getMsg().equals("refresh_mine")){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUrlData();
                    }
                },200);
            }
        }
    }
}
