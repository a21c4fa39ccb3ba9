/*
 * Shows a paged, pull-to-refresh list filtered by the "type" argument, and opens
 * BindCodePartBaoceDetailActivity for a tapped row. getData builds an MD5-signed JSON request and
 * posts it with OkHttp. The callback thread hands the body to mHandler, whose handleMessage passes
 * it to setData on the Handler's looper. setData either replaces the list with page 1 or appends a
 * later page to moreBindCodeBaoceBean, which item clicks index into. pageIndex and isMore are
 * shared between the pull listeners, the network callbacks and setData, and lv is nulled in
 * onDestroyView, so list updates are skipped once the view is gone.
 */
package dranonex.com.yichatong.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import dranonex.com.yichatong.activity.BindCodePartBaoceDetailActivity;
import dranonex.com.yichatong.adapter.BindCodeBaoceAdapter;
import dranonex.com.yichatong.bean.BindCodeBaoceBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.GsonUtil;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.utils.StringUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BindCodeBaoceFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and cleared by unbind in onDestroyView; it is null
     * whenever no view exists.
     */
    @Bind(R.id.lv)
    PullToRefreshListView lv;

    private String tempData;
    private BindCodeBaoceAdapter bindCodeBaoceAdapter;
    private BindCodeBaoceBean bindCodeBaoceBean;
    /**
     * Rows gathered across pages. After a page-1 load it is the same object as bindCodeBaoceBean,
     * so appends in setData grow that list.
     */
    private BindCodeBaoceBean moreBindCodeBaoceBean;
    /**
     * Last page requested. Pull-up raises it before sending, and onFailure lowers it again after a
     * failed pull-up.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Written on OkHttp's callback thread in onResponse and read in handleMessage, so it holds the
     * mode of the latest response rather than a value carried inside the message.
     */
    private boolean isMore = false;
    private String type;

    private final static int MSG_GETDATA = 1001;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_GETDATA) {
                // msg.obj is the raw response body string that onResponse put there.
                setData(msg.obj.toString(),isMore);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, final @Nullable ViewGroup container,
                             final @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_right, null);
        ButterKnife.bind(this, view);
        // The arguments must hold "type". It becomes the status filter of every request and is
        // passed to each adapter.
        type = getArguments().getString("type");
        getData("1",false);
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getContentResourseId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreateView, so the first show sends two
        // page-1 requests. Returning to the fragment replaces any appended pages with page 1
        // whenever page 1 is not empty.
        getData("1",false);
    }

    /**
     * 获取数据
     */

    private void getData(String page,final boolean mMore){
        String url= AppConfig.GETCODELIST;
        JSONObject data = new JSONObject();
        JSONObject jsonObject = new JSONObject();

        try {
            // userTid is an empty string if it was never saved, and pagesize is always the 10 held
            // in pageSize.
            data.put("status",type);
            data.put("dealusername","");
            data.put("userTid", DataBase.getString("userTid"));
            data.put("pageindex",page);
            data.put("pagesize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String time= AppUtils.getTime();
        String nOnce= StringUtils.getRandomString(32);
        // The signed text joins the app id, app secret, nonce, time and the data JSON, with
        // carriage returns, newlines and spaces removed. Its MD5 is upper-cased into Sign. The
        // body below strips the same characters, so the data field it sends matches the text that
        // was signed.
        String sign1="Appid=YOUR_APP_ID&AppSecret=YOUR_APP_SECRET&Nonce="+nOnce+"&Time="+time+"&data="+data.toString().replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ","");
        String sign = StringUtils.makeMd5(sign1);
        sign=sign.toUpperCase();
        try {
            jsonObject.put("Appid","YOUR_APP_ID");
            jsonObject.put("Nonce",nOnce);
            jsonObject.put("Time",time);
            jsonObject.put("Sign",sign);
            jsonObject.put("data",data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("wwww",url);
        Log.e("---------",jsonObject.toString());


        //创建表单体,这块直接写的是JSON提交给后台,其实和键值对提交没什么区别
        FormBody body = new FormBody.Builder().add("data", jsonObject.toString().replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ","")).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread rather than
        // the main thread.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {

            // A failure keeps the list as it is and only ListViewOnFinish stops the spinner. The
            // user is told, and a failed pull-up gives its page back so the next one asks again.
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and connection failures show a toast; other IOExceptions are not
                // reported. No response means setData is not called, so the list stays as it was.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                // Posting the decrement keeps pageIndex writes on the Handler's thread. For
                // example, a pull-up from page 2 requested page 3; if it fails, pageIndex returns
                // to 2, so the next pull-up asks for 3 again.
                if (mMore) {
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
                // The body is read here on the worker thread whatever the HTTP status, then handed
                // over as the message object.
                String result = response.body().string();
                LogUtil.e("------------res-Gl-",result);
                isMore=mMore;
                mHandler.sendMessage(mHandler.obtainMessage(MSG_GETDATA, result));
            }
        });
    }

    private void setData(String gsonData,boolean isMore) {
        // Any non-more load resets pageIndex to 1, whether it came from onCreateView, onResume or
        // a pull-down.
        if (!isMore) {
            pageIndex = 1;
            bindCodeBaoceBean = GsonUtil.parseJson(gsonData, BindCodeBaoceBean.class);
            // An empty page leaves the previous list, adapter and listeners untouched.
            if (bindCodeBaoceBean.getData().size() != 0) {
                // This assigns the same object rather than a copy, so later pages are appended
                // into this bean's list.
                moreBindCodeBaoceBean=bindCodeBaoceBean;
                if (lv != null) {
                    // The refresh listener is attached only here and in the append branch, so pull
                    // gestures reach this fragment only after a non-empty page has loaded.
                    lv.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                    lv.setMode(PullToRefreshBase.Mode.BOTH);
                    bindCodeBaoceAdapter = new BindCodeBaoceAdapter(getActivity(), bindCodeBaoceBean, type);
                    lv.setAdapter(bindCodeBaoceAdapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), BindCodePartBaoceDetailActivity.class);
                            intent.putExtra("type", "已选");
                            // The click position is reduced by one before indexing, so row
                            // position 1 opens item 0 of the accumulated list.
                            intent.putExtra("bean", (Serializable) moreBindCodeBaoceBean.getData().get(position-1));
                            startActivity(intent);
                        }
                    });
                }
            }

        } else {
            bindCodeBaoceBean = GsonUtil.parseJson(gsonData, BindCodeBaoceBean.class);
            // Requires moreBindCodeBaoceBean to hold an earlier page. An empty page adds nothing
            // and keeps pageIndex at its raised value, so the next pull-up asks for the page after
            // it.
            if (bindCodeBaoceBean.getData().size() != 0 && lv != null) {
                lv.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                lv.setMode(PullToRefreshBase.Mode.BOTH);
                moreBindCodeBaoceBean.getData().addAll(bindCodeBaoceBean.getData());
                // Setting a new adapter over the grown list returns the list to its top, which the
                // setSelection below offsets.
                bindCodeBaoceAdapter = new BindCodeBaoceAdapter(getActivity(), moreBindCodeBaoceBean, type);
                lv.setAdapter(bindCodeBaoceAdapter);
                // Jumps to the first row of the new page, with 10 matching pageSize and +1
                // matching the click offset. On page 3 it selects position 21, just after the 20
                // rows of pages 1 and 2.
                lv.getRefreshableView().setSelection(10*(pageIndex-1) + 1);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getActivity(), BindCodePartBaoceDetailActivity.class);
                        intent.putExtra("type", "已选");
                        intent.putExtra("bean", (Serializable) moreBindCodeBaoceBean.getData().get(position-1));
                        startActivity(intent);
                    }
                });
            }
        }
    }

    private void initData(){
        tempData="{\"data\":[{\"xlc\":\"汽配公司1\",\"orderstatus\":\"未赋码\",\"company\":\"浙江太平保险公司\",\"cartype\":\"梅赛德斯-奔驰\",\"vin\":\"LASD11E1DASCD1RCAC\",\"parts\":\"大灯、前保、尾灯...\",\"address\":\"浙江地址pos\",\"partup\":\"2\",\"parall\":\"6\",\"date\":\"2020-08-31 10:46\"}," +
                "{\"xlc\":\"汽配公司2\",\"orderstatus\":\"未赋码\",\"company\":\"浙江太平保险公司\",\"cartype\":\"梅赛德斯-奔驰\",\"vin\":\"LASD11E1DASCD1RCAC\",\"parts\":\"大灯、前保、尾灯...\",\"address\":\"浙江地址pos\",\"partup\":\"2\",\"parall\":\"6\",\"date\":\"2020-08-31 10:46\"}," +
                "{\"xlc\":\"汽配公司3\",\"orderstatus\":\"未赋码\",\"company\":\"浙江太平保险公司\",\"cartype\":\"梅赛德斯-奔驰\",\"vin\":\"LASD11E1DASCD1RCAC\",\"parts\":\"大灯、前保、尾灯...\",\"address\":\"浙江地址pos\",\"partup\":\"2\",\"parall\":\"6\",\"date\":\"2020-08-31 10:46\"}," +
                "{\"xlc\":\"汽配公司4\",\"orderstatus\":\"未赋码\",\"company\":\"浙江太平保险公司\",\"cartype\":\"梅赛德斯-奔驰\",\"vin\":\"LASD11E1DASCD1RCAC\",\"parts\":\"大灯、前保、尾灯...\",\"address\":\"浙江地址pos\",\"partup\":\"2\",\"parall\":\"6\",\"date\":\"2020-08-31 10:46\"}," +
                "{\"xlc\":\"汽配公司5\",\"orderstatus\":\"未赋码\",\"company\":\"浙江太平保险公司\",\"cartype\":\"梅赛德斯-奔驰\",\"vin\":\"LASD11E1DASCD1RCAC\",\"parts\":\"大灯、前保、尾灯...\",\"address\":\"浙江地址pos\",\"partup\":\"2\",\"parall\":\"6\",\"date\":\"2020-08-31 10:46\"}]}";
        BindCodeBaoceBean bcb=new Gson().fromJson(tempData, BindCodeBaoceBean.class);
        bindCodeBaoceAdapter = new BindCodeBaoceAdapter(getActivity(),bcb,type);
        bindCodeBaoceAdapter.notifyDataSetChanged();
        lv.setAdapter(bindCodeBaoceAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls lv, so responses that arrive later skip list
        // updates through the lv checks.
        ButterKnife.unbind(this);
    }

    /**
     * Attached from setData. Each pull sends a request and at once starts ListViewOnFinish.
     */
    private class BodyPtrsvOnRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
            LogUtil.e("--------------","下拉");
            // Pull-down restarts from page 1 and replaces the whole list.
            pageIndex=1;
            getData(""+pageIndex,false);
            new ListViewOnFinish().execute();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
            LogUtil.e("--------------","上拉");
            // Raised before the request so that the new page number is sent; onFailure lowers it
            // again if the request fails.
            pageIndex=pageIndex+1;
            getData(""+pageIndex,true);
            new ListViewOnFinish().execute();
        }
    }

    /**
     * With no background work, onPostExecute runs on the main thread shortly after execute. The
     * refresh indicator therefore ends without waiting for the network response.
     */
    private class ListViewOnFinish extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // lv is null after the view is destroyed, and the call is then skipped.
            if (lv != null)
                lv.onRefreshComplete();
        }
    }
}
