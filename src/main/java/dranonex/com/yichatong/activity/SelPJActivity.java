/*
 * Shows a two-pane picker of outside-repair part types: a list of categories on the left and a
 * three-column grid of the selected category's types on the right. onCreate binds the views and
 * calls initData, which builds both adapters over two shared lists, starts getContent and then
 * attaches the item listeners. getContent posts the user's credentials to the server, and
 * parseJsonData fills the lists on the UI thread. Tapping a type returns its name and id to the
 * caller and closes the screen.
 */
package dranonex.com.yichatong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.SelPjYouAdapter;
import dranonex.com.yichatong.adapter.SelPjZuoAdapter;
import dranonex.com.yichatong.bean.SelPjBean;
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

import com.google.gson.Gson;

import java.io.IOException;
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
 * 外修项目界面
 */
public class SelPJActivity extends BaseActivity {

    @Bind(R.id.sel_pj_title)
    HeaderBar mSelPjTitle;
    @Bind(R.id.sel_pj_zuo)
    RecyclerView mSelPjZuo;
    @Bind(R.id.sel_pj_you)
    RecyclerView mSelPjYou;
    @Bind(R.id.sel_pj_ll)
    LinearLayout mSelPjLl;
    @Bind(R.id.sel_ll_nodata)
    LinearLayout mSearchLlNodata;

    /**
     * Both adapters are built over the list instances held below, so the lists are refilled in
     * place and never reassigned, or the adapters would keep showing the old objects.
     */
    private SelPjZuoAdapter mSelPjZuoAdapter;
    private SelPjYouAdapter mSelPjYouAdapter;
    private List<SelPjBean.ResultBean> mResultBeans;
    /**
     * Holds the part types of the left item that is checked, and is rebuilt whenever that
     * selection changes.
     */
    private List<SelPjBean.ResultBean.PartsTypesBean> mPartsTypesBeans;
    private MyDialog mMyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_pj);
        // Binding must come before setTitle, because the annotated fields are null until then.
        ButterKnife.bind(this);
        mSelPjTitle.setTitle("外修项目");
        initData();
    }

    private void initData() {
        mMyDialog = new MyDialog(this);
        mResultBeans = new ArrayList<>();
        mPartsTypesBeans = new ArrayList<>();
        mSelPjZuoAdapter = new SelPjZuoAdapter(this, mResultBeans);
        mSelPjZuo.setLayoutManager(new LinearLayoutManager(this));
        mSelPjZuo.setAdapter(mSelPjZuoAdapter);
        mSelPjYouAdapter = new SelPjYouAdapter(SelPJActivity.this, mPartsTypesBeans);
        // Three columns, so the part types are laid out three to a row.
        mSelPjYou.setLayoutManager(new GridLayoutManager(this, 3));
        mSelPjYou.setAdapter(mSelPjYouAdapter);
        // The request is asynchronous, so the listeners attached next are already in place when
        // the response arrives.
        getContent();
        initListener();
    }

    private void initListener() {
        mSelPjZuoAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {

                // Single selection: every flag is cleared and then only the tapped category is
                // set. Tapping position 2 after position 0 leaves only item 2 checked.
                for (SelPjBean.ResultBean resultBean : mResultBeans) {
                    resultBean.setIscheck(false);
                }
                mResultBeans.get(position).setIscheck(true);
                // The right list is emptied and refilled from the tapped category rather than
                // replaced, to keep the adapter's reference valid.
                mPartsTypesBeans.clear();
                mPartsTypesBeans.addAll(mResultBeans.get(position).getPartsTypes());

                mSelPjZuoAdapter.notifyDataSetChanged();
                mSelPjYouAdapter.notifyDataSetChanged();

            }
        });

        mSelPjYouAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                Intent mIntent = new Intent();
                // The caller reads the type name from "partsType" and its id from "partsTypeTid".
                mIntent.putExtra("partsType", mPartsTypesBeans.get(position).getPartsType());
                mIntent.putExtra("partsTypeTid", mPartsTypesBeans.get(position).getPartsTypeTid());
                // 设置结果，并进行传送
                SelPJActivity.this.setResult(1007, mIntent);
                SelPJActivity.this.finish();
            }
        });
    }

    private void getContent() {
        // The dialog is dismissed on each outcome: a network failure, a parse exception, or the
        // end of the status switch.
        mMyDialog.dialogShow();
        String url = AppConfig.GetOutRepairPartsTypeList;//外修项目列表
        final MediaType JSON = MediaType.parse("application/json");
        String app = AppUtils.getVersionName(this);
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("userTid", DataBase.getString("userTid"));
            postdata.put("userToken", DataBase.getString("userToken"));
            // With a version name of 2.0, the app field is sent as "Android2.0".
            postdata.put("app", "Android"+app);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody body = RequestBody.create(JSON, postdata.toString());

        // A new client is built for each call. It waits up to 10 seconds to connect and 20 seconds
        // for data, and exceeding either limit ends in onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder().url(url)
                .post(body)
                .build();

        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks off the main thread, so every view or toast update below is
        // posted with runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SDToast.showToast("服务器异常");
                        mMyDialog.dialogDismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed on the background thread. Only the resulting UI
                // changes move to the main thread.
                String string = response.body().string();
                Log.e("wwww", string.toString());
                parseJsonData(string);
            }
        });

    }

    private void parseJsonData(String string) {
        Gson gson = new Gson();
        try {
            final SelPjBean bean = gson.fromJson(string, SelPjBean.class);
            // A missing or empty body makes Gson return null. Throwing here sends that case, and a
            // missing status, to the catch block, which shows the generic server error.
            if (bean == null || bean.getStatus() == null) {
                throw new IllegalStateException("no status");
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getStatus()) {
                        case "success":
                            // An empty or null result hides the two panes and shows the no-data
                            // layout instead.
                            if (bean.getResult() == null || bean.getResult().size() == 0) {
                                mSelPjLl.setVisibility(View.GONE);
                                mSearchLlNodata.setVisibility(View.VISIBLE);
                            } else {
                                mSelPjLl.setVisibility(View.VISIBLE);
                                mSearchLlNodata.setVisibility(View.GONE);
                                // 显示外修项目信息
                                List<SelPjBean.ResultBean> result = bean.getResult();
                                mResultBeans.clear();
                                mResultBeans.addAll(result);
                                mPartsTypesBeans.clear();
                                if (mResultBeans != null && mResultBeans.size() != 0) {
                                    // The first category is checked and its types fill the grid,
                                    // so the screen opens with a selection already made.
                                    mResultBeans.get(0).setIscheck(true);
                                    mPartsTypesBeans.addAll(mResultBeans.get(0).getPartsTypes());
                                }
                                mSelPjZuoAdapter.notifyDataSetChanged();
                                mSelPjYouAdapter.notifyDataSetChanged();
                            }
                            break;
                        case "fail":
                        case "error":
                            SDToast.showToast(bean.getMessage() + "");
                            break;
                        // "return" means the session is no longer valid. The server message is
                        // shown if present, otherwise a default one; then the stored user info is
                        // cleared, the login screen opens and this screen finishes.
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast(bean.getMessage() + "");
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(SelPJActivity.this);
                            SelPJActivity.this.finish();
                            break;
                        // Any status not listed above shows the server's message. Appending ""
                        // makes a null message print as "null" instead of failing.
                        default:
                            SDToast.showToast(bean.getMessage() + "");
                            break;
                    }
                    // This runs after every branch of the switch, including the one that finishes
                    // the activity.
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

    /**
     * These ids match the five views that the binder gives debounced click listeners.
     */
    @OnClick({R.id.sel_pj_title, R.id.sel_pj_zuo, R.id.sel_pj_you, R.id.sel_pj_ll, R.id.sel_ll_nodata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sel_pj_title:
                break;
            case R.id.sel_pj_zuo:
                break;
            case R.id.sel_pj_you:
                break;
            case R.id.sel_pj_ll:
                break;
            case R.id.sel_ll_nodata:
                break;
        }
    }
}
