/*
 * Looks up reference 4S prices by posting the query, page number and stored user credentials as
 * JSON to AppConfig.Search4sPrice, then shows the rows in a paged list. search, started from the
 * button or the IME search key, resets to page 1. onRefresh and onLoadMore change pageIndex and
 * call getUrlData. Its OkHttp callback hands the body to parseJsonData, which parses with Gson and
 * applies the result on the UI thread: page 1 replaces mResultBeans, and later pages append to it.
 * A first page with an empty search string loads on create.
 */
package dranonex.com.yichatong.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.Search4sAdapter;
import dranonex.com.yichatong.bean.Search4sBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 4S价格查询：按配件名称、OE号或车型查参考4S价格
 */
public class SearchPriceActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {
    @Bind(R.id.search_price_hb_title)
    HeaderBar mSearchPriceHbTitle;
    @Bind(R.id.search_price_ce_search)
    ClearEditText mSearchPriceCeSearch;
    @Bind(R.id.search_price_tv_search)
    TextView mSearchPriceTvSearch;
    @Bind(R.id.search_price_cv)
    CustomRefreshView mSearchPriceCv;

    private Search4sAdapter mSearch4sAdapter;
    /**
     * Backing list shared with the adapter; it is changed only inside the UI-thread runnable in
     * parseJsonData, followed by notifyDataSetChanged.
     */
    private List<Search4sBean.ResultBean> mResultBeans;
    /**
     * Stays empty until the first search, so the initial load sends an empty query.
     */
    private String searchStr = "";
    /**
     * Sent as a string, while parseJsonData compares against a literal 10; the two must change
     * together.
     */
    private String pageSize = "10";
    /**
     * 1-based; onLoadMore raises it before requesting, and onFailure rolls it back.
     */
    private int pageIndex = 1;
    private MyDialog mMyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_price);
        ButterKnife.bind(this);
        mSearchPriceHbTitle.setTitle("4S价格查询");
        mMyDialog = new MyDialog(this);
        mResultBeans = new ArrayList<>();
        mSearch4sAdapter = new Search4sAdapter(this, mResultBeans);
        mSearchPriceCv.setOnLoadListener(this);
        mSearchPriceCv.setRefreshing(false);
        View nullView = LayoutInflater.from(this).inflate(R.layout.item_nodata, null);
        mSearchPriceCv.setCreateView(nullView);
        mSearchPriceCv.setAdapter(mSearch4sAdapter);
        // Returning true consumes the IME search action; other actions fall through to default
        // handling.
        mSearchPriceCeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // Shown before the request; it is dismissed in onFailure or parseJsonData.
        mMyDialog.dialogShow();
        getUrlData();
    }

    @OnClick(R.id.search_price_tv_search)
    public void onViewClicked(View view) {
        search();
    }

    private void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearchPriceCeSearch.getWindowToken(), 0);
        // Trimming makes a whitespace-only entry search the same as an empty query.
        searchStr = mSearchPriceCeSearch.getText().toString().trim();
        // A new query restarts at page 1, so parseJsonData clears the previous results rather than
        // appending to them.
        pageIndex = 1;
        mMyDialog.dialogShow();
        getUrlData();
    }

    private void getUrlData() {
        String url = AppConfig.Search4sPrice;
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchStr", searchStr);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url + jsonObject.toString());
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        // A new client per request; a server slower than 20 seconds to answer reaches onFailure as
        // SocketTimeoutException, which shows the timeout toast.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                // Undoes the page increment so the next load-more asks for the same page again;
                // for example, a failed page 3 resets pageIndex to 2, and the following onLoadMore
                // requests 3 again.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on OkHttp's background thread; parseJsonData also parses there and posts
                // only the UI work.
                String json = response.body().string();
                Log.e("search4swwww", json);
                parseJsonData(json);
            }
        });
    }

    private void parseJsonData(String json) {
        try {
            // Gson yields null for an empty body, which leads to the server-error toast below;
            // malformed JSON throws and reaches the catch block.
            final Search4sBean bean = new Gson().fromJson(json, Search4sBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMyDialog.dialogDismiss();
                    if (bean == null) {
                        SDToast.showToast("服务器异常");
                        return;
                    }
                    if ("success".equals(bean.getStatus())) {
                        List<Search4sBean.ResultBean> result = bean.getResult();
                        if (pageIndex == 1) {
                            mResultBeans.clear();
                        }
                        if (result != null) {
                            mResultBeans.addAll(result);
                        }
                        // A short page is treated as the last one. For example, page 3 returning 4
                        // rows turns load-more off and shows the no-more toast, while a short
                        // first page shows no toast. A page of exactly 10 leaves load-more on.
                        if (result == null || result.size() < 10) {
                            mSearchPriceCv.setLoadMoreEnable(false);
                            if (pageIndex != 1) {
                                SDToast.showToast("没有更多数据了");
                            }
                        } else {
                            mSearchPriceCv.setLoadMoreEnable(true);
                        }
                        mSearch4sAdapter.notifyDataSetChanged();
                    } else if ("return".equals(bean.getStatus())) {
                        SDToast.showToast(TextUtils.isEmpty(bean.getMessage()) ? "登录失效" : bean.getMessage());
                        MyApplication.getApplication().clearUesrInfo();
                        LoginActivity.start(SearchPriceActivity.this);
                        finish();
                    } else {
                        SDToast.showToast("" + bean.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mMyDialog.dialogDismiss();
            SDToast.showToast("服务器异常");
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getUrlData();
        // Called right after enqueuing, so the refresh indicator stops before the response
        // arrives; the list is replaced when it does.
        mSearchPriceCv.complete();
    }

    @Override
    public void onLoadMore() {
        // The Handler is created on the UI thread, so after the 1000 ms delay the page increment
        // and request run there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex += 1;
                getUrlData();
                mSearchPriceCv.complete();
            }
        }, 1000);
    }
}
