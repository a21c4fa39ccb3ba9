/*
 * Shows one status group of vehicle-check records in a pull-to-refresh list, paged ten at a time
 * from a signed form POST. getData builds and signs the request and sends it with OkHttp. The
 * reply goes through mHandler to setData on the handler's thread, which either rebuilds the list
 * from page 1 or appends a page to the accumulated bean. Pull-down and pull-up listeners move
 * pageIndex and choose between those two modes, and the adapter calls back here for row buttons
 * such as dialling the car owner. moreCheckCarBaoceBean is the shared list behind the adapter, the
 * item clicks and the phone dialog.
 */
package dranonex.com.yichatong.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.CheckCarPartBaoceDetailActivity;
import dranonex.com.yichatong.activity.TempCheckCarDetailActivity;
import dranonex.com.yichatong.adapter.CheckCarBaoceAdapter;
import dranonex.com.yichatong.bean.CheckCarBaoceBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.CheckCarItemClickObserver;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.GsonUtil;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.utils.StringUtils;
import dranonex.com.yichatong.view.CustomDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckCarBaoceFragment extends BaseFragment implements CheckCarItemClickObserver {

    @Bind(R.id.lv)
    PullToRefreshListView lv;

    /**
     * Last parsed reply page; in append mode it only supplies the rows to add.
     */
    private CheckCarBaoceBean checkCarBaoceBean;

    /**
     * Accumulated rows shown in the list. A reset sets it to the page-1 bean, and each appended
     * page grows it. Row clicks and itemTelClick index into it, so it must stay in step with the
     * adapter.
     */
    private CheckCarBaoceBean moreCheckCarBaoceBean;
    private CheckCarBaoceAdapter checkCarBaoceAdapter;
    /**
     * Page last requested. It is 1 after a reset, raised by pull-up and lowered again if that
     * request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Mode of the reply being delivered, true meaning append. onResponse writes it just before
     * posting the message, and the handler reads it.
     */
    private boolean isMore = false;
    /**
     * Status filter taken from the fragment's "type" argument. It is sent as "status" and also
     * handed to the adapter.
     */
    private String type;
    private static final int MSG_GETDATA = 1001;
    /**
     * Built on the thread that creates the fragment, so handleMessage runs there. MSG_GETDATA
     * carries the raw reply text from onResponse into setData.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_GETDATA) {
                setData(msg.obj.toString(), isMore);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied. The view is
        // bound before the "type" argument is read and page 1 is requested.
        View view = inflater.inflate(R.layout.fragment_check_right, null);
        ButterKnife.bind(this, view);
        type = getArguments().getString("type");
        getData("1", false);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // This also runs after onCreateView, so the first show sends two page-1 requests, and each
        // non-empty reply rebuilds the list from scratch.
        getData("1", false);
    }


    /**
     * Sends one page request. pageindex is sent as given rather than read from pageIndex, and
     * isMore travels with the callback to choose between reset and append in setData.
     */
    private void getData(final String pageindex, final boolean isMore) {
        String url = AppConfig.GETCODECHECK;
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        String status = type;
        String dealusername = "";
        String userTid = DataBase.getString("userTid");
        try {
            json.put("status", status);
            json.put("dealusername", dealusername);
            json.put("userTid", userTid);
            json.put("pageindex", pageindex);
            json.put("pagesize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Time and a 32-character random nonce go both into the signature and into the envelope,
        // so the signed values and the sent values are the same.
        String time = AppUtils.getTime();
        String nonce = StringUtils.getRandomString(32);

        // The signature is the uppercased MD5 of the fixed Appid and AppSecret pair, then Nonce,
        // Time and the inner JSON with carriage returns, newlines and spaces removed. The form
        // field below is stripped the same way, so the data sent matches the data signed.
        String sign = StringUtils.makeMd5("Appid=YOUR_APP_ID&AppSecret=YOUR_APP_SECRET" + "&Nonce=" + nonce + "&Time=" + time + "&data=" + ((json + "").replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ", ""))).toUpperCase();
        try {
            // The envelope holds Appid, Nonce, Time and Sign, with the inner request object under
            // "data".
            data.put("Appid", "YOUR_APP_ID");
            data.put("Nonce", nonce);
            data.put("Time", time);
            data.put("Sign", sign);
            data.put("data", json);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        Log.e("wwww", url);
        Log.e("---------", data + "");

        // 创建请求体,以表单键值对的形式提交参数
        FormBody body = new FormBody.Builder()
                .add("data", (data + "").replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ", ""))
                .build();
        // A new client is built for every request, with OkHttp's default timeouts.
        OkHttpClient client = new OkHttpClient();
        // 创建Call（需要url和请求方法）
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);

        // enqueue runs both callbacks on an OkHttp worker thread, so list work is passed on
        // through mHandler.
        call.enqueue(new Callback() {
            // The user is told, and a failed pull-up gives its page back so the next one asks again.
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                if (isMore) {
                    // Posted so that pageIndex changes on mHandler's thread, the same one setData
                    // runs on.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            pageIndex = pageIndex - 1;
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so its text is read here, off the handler
                // thread, before being handed on.
                String strres = response.body().string();
                LogUtil.e("------------resregionId-Gl-", strres);
                // Set before the message is sent so the handler passes this request's mode to
                // setData.
                CheckCarBaoceFragment.this.isMore = isMore;
                mHandler.sendMessage(mHandler.obtainMessage(MSG_GETDATA, strres));
            }
        });
    }

    /**
     * Applies one reply. Reset mode (ismore false) puts pageIndex back to 1 and replaces the list
     * with the parsed page, while append mode adds the page's rows to moreCheckCarBaoceBean. In
     * both modes a page with no rows changes nothing, so the list keeps what it showed.
     */
    private void setData(String result, boolean ismore) {
        if (!ismore) {

            pageIndex = 1;
            checkCarBaoceBean = GsonUtil.parseJson(result, CheckCarBaoceBean.class);
            if (checkCarBaoceBean.getData().size() != 0) {
                moreCheckCarBaoceBean = checkCarBaoceBean;
                if (lv != null) {
                    // The refresh listener and BOTH mode are set only once a non-empty page has
                    // arrived, so pulling becomes possible only after that.
                    lv.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                    lv.setMode(PullToRefreshBase.Mode.BOTH);
                    // The fresh adapter wraps the page-1 bean, which is now also
                    // moreCheckCarBaoceBean, so later appends grow the same list that the clicks
                    // read.
                    checkCarBaoceAdapter = new CheckCarBaoceAdapter(getActivity(), checkCarBaoceBean, type, this);
                    lv.setAdapter(checkCarBaoceAdapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            List<CheckCarBaoceBean.DataBean> dataBeen = moreCheckCarBaoceBean.getData();
                            // The list's position counts one row ahead of the data, so data row 0
                            // arrives as position 1.
                            int newpos = position - 1;
                            // Rows with status "已预约" save the row id, insurer, an empty fix
                            // company and the car text to DataBase, then open
                            // TempCheckCarDetailActivity. Any other status opens
                            // CheckCarPartBaoceDetailActivity with the row itself as a
                            // Serializable extra.
                            if (dataBeen.get(newpos).getStatus().equals("已预约")) {

                                Intent intent = new Intent(getActivity(), TempCheckCarDetailActivity.class);
                                DataBase.saveString("check_oid", moreCheckCarBaoceBean.getData().get(newpos).getCodelisttid());
                                DataBase.saveString("check_company", moreCheckCarBaoceBean.getData().get(newpos).getInscompany());
                                DataBase.saveString("check_fixcompany", "");
                                // Brand and vehicle name are joined with a newline into one stored
                                // value.
                                DataBase.saveString("check_car", moreCheckCarBaoceBean.getData().get(newpos).getBrandName() + "\n" + moreCheckCarBaoceBean.getData().get(newpos).getVehicleName());

                                startActivity(intent);
                            } else {
                                Intent mintent = new Intent(getActivity(), CheckCarPartBaoceDetailActivity.class);
                                mintent.putExtra("type", "验车通过");
                                mintent.putExtra("bean", (Serializable) moreCheckCarBaoceBean.getData().get(newpos));
                                startActivity(mintent);
                            }

                        }
                    });
                }
            }

        } else {
            // Append mode expects moreCheckCarBaoceBean to hold an earlier page-1 result, since
            // the new rows are added to its list.
            checkCarBaoceBean = GsonUtil.parseJson(result, CheckCarBaoceBean.class);
            if (checkCarBaoceBean.getData().size() != 0) {
                if (lv != null) {
                    lv.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                    lv.setMode(PullToRefreshBase.Mode.BOTH);
                    moreCheckCarBaoceBean.getData().addAll(checkCarBaoceBean.getData());
                    // The adapter is rebuilt over the merged list, and the list then scrolls to
                    // the first new row.
                    checkCarBaoceAdapter = new CheckCarBaoceAdapter(getActivity(), moreCheckCarBaoceBean, type, this);
                    lv.setAdapter(checkCarBaoceAdapter);

                    // Worked example: with pageSize 10 and pageIndex 3, this gives 10 × 2 + 1 =
                    // 21, the first row of page 3 after 20 older rows and the one leading row.
                    lv.getRefreshableView().setSelection((pageSize * (pageIndex - 1)) + 1);
                    // After an append, item clicks still go to the listener set with page 1, which
                    // reads the merged list.
                    final AdapterView.OnItemClickListener pageOneClick = lv.getRefreshableView().getOnItemClickListener();
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            pageOneClick.onItemClick(adapterView, view, i, l);
                        }
                    });
                }
            }
        }
    }


    /**
     * The adapter's date and position callbacks only log the position.
     */
    @Override
    public void itemDateClick(View view, int pos) {
        LogUtil.e("-------------pos-", pos + "");
    }

    @Override
    public void itemPosClick(View view, int pos) {
        LogUtil.e("-------------pos-", pos + "");
    }

    /**
     * Asks before dialling the owner of row pos. pos indexes moreCheckCarBaoceBean directly,
     * without the one-row shift that item clicks use.
     */
    @Override
    public void itemTelClick(View view, final int pos) {
        new CustomDialog.Builder(getActivity()).setTitle("提示").setMessage("确认拨打 " + moreCheckCarBaoceBean.getData().get(pos).getCarOwnerName() + " 的电话进行跟踪回访么？" + "\nTel：" + moreCheckCarBaoceBean.getData().get(pos).getCarOwnerPhone()).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, and NEW_TASK starts it as its own task.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + moreCheckCarBaoceBean.getData().get(pos).getCarOwnerPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Pull-down reloads page 1 as a reset, and pull-up asks for the next page in append mode. Both
     * stop the refresh indicator through ListViewOnFinish without waiting for the reply.
     */
    private class BodyPtrsvOnRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            LogUtil.e("--------------", "下拉");
            pageIndex = 1;
            getData(pageIndex + "", false);
            new ListViewOnFinish().execute();

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            LogUtil.e("--------------", "上拉");
            // Raised before the request so that setSelection in setData already sees the new page;
            // a failure lowers it again.
            pageIndex++;
            getData(pageIndex + "", true);
            new ListViewOnFinish().execute();
        }
    }

    /**
     * The background step does nothing. onPostExecute then runs on the main thread and ends the
     * refresh animation if the view is still bound.
     */
    private class ListViewOnFinish extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (lv != null) {
                lv.onRefreshComplete();
            }
        }
    }

    /**
     * No layout id is given here, because the view comes from onCreateView.
     */
    @Override
    protected int getContentResourseId() {
        return 0;
    }

    @Override
    protected void init() {

    }

    /**
     * Unbinding sets lv to null, which the null checks in setData and ListViewOnFinish rely on
     * once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
