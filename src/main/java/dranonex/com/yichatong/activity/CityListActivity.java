/*
 * Shows a list of cities for the user to pick from. On creation it reads the located city and
 * province from DataBase and posts a JSON search request with OkHttp; the reply is parsed with
 * Gson, grouped and sorted by pinyin initial, and shown in a ListView that the letter SideBar can
 * jump through. Each edit of the search box and each tap on the search button sends a new request,
 * and mCall makes sure only the newest reply is handled. Tapping a row or the current-city entry
 * returns city and province to the caller with result code 1002 and closes the screen.
 */
package dranonex.com.yichatong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.CityList;
import dranonex.com.yichatong.bean.CityListBean;
import dranonex.com.yichatong.bean.CitySortModel;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.sortListview.CharacterParser;
import dranonex.com.yichatong.sortListview.CitySortAdapter;
import dranonex.com.yichatong.sortListview.PinyinComparatorCity;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.view.SideBar;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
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
 * 所有城市的页面
 */

public class CityListActivity extends BaseActivity {

    @Bind(R.id.acl_hb_title)
    HeaderBar mAclHbTitle;
    @Bind(R.id.acl_et_search)
    EditText mAclEtSearch;
    @Bind(R.id.acl_tv_quxiao)
    TextView mAclTvQuxiao;
    @Bind(R.id.acl_tv_position)
    TextView mAclTvPosition;
    @Bind(R.id.acl_ll_pos_city)
    LinearLayout mAclLlPosCity;
    @Bind(R.id.acl_ll_city)
    ListView mAclLlCity;
    @Bind(R.id.acl_tv_dialog)
    TextView mAclTvDialog;
    @Bind(R.id.acl_sb_sidrbar)
    SideBar mAclSbSidrbar;
    @Bind(R.id.acl_fl)
    FrameLayout mAclFl;
    /**
     * Sorted rows that back the adapter; the item click listener reads the tapped row from it by
     * position, so it must match the list on screen.
     */
    private List<CitySortModel> SourceDateList;
    /**
     * Sent as "searchStr" in every request; an empty string asks for the list with no filter.
     */
    private String searchStr = "";
    private List<CityListBean.ResultBean> mDataBeanList;
    private MyDialog mMyDialog;
    private String city;
    /**
     * Set once in initView and returned by both current-city entries in onViewClicked.
     */
    private String province;
    //汉字转换成拼音的类
    private CharacterParser characterParser;
    private List<CitySortModel> mSortList;

    //根据拼音来排列ListView里面的数据类
    private PinyinComparatorCity pinyinComparator;
    private CityList cityList;
    /**
     * Rebuilt in changeData on every successful reply.
     */
    private ArrayList<CityList> cityLists;
    private ArrayList<String> strings;
    /**
     * Taken from the launching intent and sent in every request; if the caller passed no extra it
     * is null, and JSONObject.put with a null value leaves the key out.
     */
    private String userTypeSort;
    private CitySortAdapter adapter;
    /**
     * Written on the UI thread and read on OkHttp's callback threads; volatile makes the newest
     * call visible there for the staleness checks.
     */
    private volatile Call mCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: ButterKnife.bind fills the view fields that initView uses, and
        // initView creates mMyDialog before initData sends the first request, which shows that
        // dialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);

        ButterKnife.bind(this);
        mAclHbTitle.setTitle("城市选择");
        userTypeSort = getIntent().getStringExtra("userTypeSort");
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        mAclEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each change fires a new request, which cancels the one before. Emptying the box sets
            // the button back to "搜索" and reloads the full list.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() != 0) {
                    mAclTvQuxiao.setText("取消");
                    searchStr = mAclEtSearch.getText().toString().trim();
                    getDataFromNetwork();
                } else {
                    mAclTvQuxiao.setText("搜索");
                    searchStr = "";
                    getDataFromNetwork();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initView() {
        mDataBeanList = new ArrayList<>();
        city = DataBase.getString("city");
        // Falls back to the "Dprovince" key whenever "province" is empty. The current-city result
        // below returns this field.
        province = DataBase.getString(TextUtils.isEmpty(DataBase.getString("province")) ? "Dprovince" : "province");
        // The button label only reports the location; the value returned when the entry is tapped
        // is read again in onViewClicked.
        if (TextUtils.isEmpty(DataBase.getString("city"))) {
            mAclTvPosition.setText("当前城市：暂未定位");
        } else {
            mAclTvPosition.setText("当前城市：" + city);
        }
        // Must be created before any getDataFromNetwork call, because that method shows it
        // straight away.
        mMyDialog = new MyDialog(this);
        //汉字转换成拼音的类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparatorCity();
        // The SideBar shows the letter being touched in this TextView.
        mAclSbSidrbar.setTextView(mAclTvDialog);


    }

    private void initData() {
        getDataFromNetwork();

        mAclSbSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 列表尚未加载时没有可定位的数据
                if (adapter == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mAclLlCity.setSelection(position);
                }
            }
        });
    }

    private void getDataFromNetwork() {
        // The dialog shown here is closed in onFailure or in parseJsonData, but only by the
        // current call; a stale call leaves that to the newer request.
        mMyDialog.dialogShow();
        String url = AppConfig.GetCityList;
        MediaType mt = MediaType.parse("application/json");
        JSONObject object = new JSONObject();
        try {
            object.put("searchStr", searchStr);
            object.put("userTypeSort", userTypeSort);
            object.put("userTid", DataBase.getString("userTid"));
            object.put("userToken", DataBase.getString("userToken"));
            // Sends the platform name joined to the app's version name, with no separator.
            object.put("app", "Android" + AppUtils.getVersionName(CityListActivity.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", url);
        RequestBody requestBody = RequestBody.create(mt, object.toString());

        // A new client is built for every request, with a 10 s connect timeout and a 20 s read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();

        final Request request = new Request.Builder().url(url).post(requestBody).build();

        // A cancelled call reports through onFailure, but by then mCall already points to the new
        // call, so the identity check there ignores it.
        if (mCall != null) {
            mCall.cancel();
        }
        Call call = okHttpClient.newCall(request);
        mCall = call;

        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the current call may show error toasts or close the dialog. Timeouts and
                // connection failures get their own messages, and other IOExceptions just close
                // the dialog.
                if (call != mCall) {
                    return;
                }
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                CityListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A reply to a replaced request is dropped, and its response is closed so the
                // connection is released without reading the body.
                if (call != mCall) {
                    response.close();
                    return;
                }
                final String strjson = response.body().string();
                Log.e("wwww", strjson.toString());
                // Runs on OkHttp's thread; parseJsonData moves all view work onto the UI thread
                // itself.
                parseJsonData(strjson);
            }
        });
    }

    private void parseJsonData(String strjson) {
        Gson gson = new Gson();
        try {
            // Gson returns null for empty input, so bean.getResult() then throws. That exception,
            // like a parse error, is caught below and only closes the dialog.
            final CityListBean bean = gson.fromJson(strjson, CityListBean.class);
            final List<CityListBean.ResultBean> data = bean.getResult();
            CityListActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The status string decides the outcome: "success" rebuilds the list, "error"
                    // and "fail" show the server message, "return" logs the user out, and any
                    // other value shows the message.
                    switch (bean.getStatus()) {
                        case "success":
                            mDataBeanList.clear();
                            // The adapter is rebuilt for every "success", so an empty result
                            // clears the rows already on screen.
                            if (data != null && data.size() != 0) {
                                mDataBeanList.addAll(bean.getResult());
                            }
                            changeData();

                            break;
                        case "error":
                        case "fail":
                            SDToast.showToast("" + bean.getMessage());
                            break;
                        // Clears the saved user info, opens the login screen and closes this one,
                        // with a fallback text when the server sends no message.
                        case "return":
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                SDToast.showToast("" + bean.getMessage());
                            } else {
                                SDToast.showToast("登录失效");
                            }
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(CityListActivity.this);
                            finish();
                            break;
                        default:
                            SDToast.showToast("" + bean.getMessage());
                            break;
                    }
                    // Runs for every status, so the loading dialog is closed once the reply has
                    // been handled.
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            CityListActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        }
    }


    /**
     * 对数据进行处理
     */
    private void changeData() {
        // Turns the flat result into CityList entries. A row with a city starts a new entry and
        // inserts its province at index 0 of strings. A row with only a province, other than the
        // first row, is inserted at strIndex, which counts such rows since the last city. Example:
        // rows (A,P1),(—,Q1),(B,P2) give strings [P1], then [Q1,P1], then [P2,Q1,P1]. Rows that
        // have neither value are skipped.
        cityLists = new ArrayList<CityList>();
        strings = new ArrayList<String>();
        int cityIndex = 0;
        int strIndex = 0;
        for (int i = 0; i < mDataBeanList.size(); i++) {
            CityListBean.ResultBean resultBean = mDataBeanList.get(i);
            String city = resultBean.getCity();
            String province = resultBean.getProvince();
            cityList = new CityList();
            if (!TextUtils.isEmpty(city)) {
                cityList.setCity(city);//将城市添加到对象中
                cityList.setProvince(province);//将省添加到该对象中
                strIndex = 0;
                strings.add(strIndex, province);
                // Each entry gets the same strings instance rather than a copy, so it sees later
                // inserts too.
                cityList.setNameList(strings);//将省集合插入到该对象中
                cityLists.add(cityIndex, cityList);//给集合添加该模型

                cityIndex++;
            } else {
                if (!TextUtils.isEmpty(province) && i != 0) {
                    strings.add(strIndex, province);
                    // This CityList is never added to cityLists; only the shared strings list
                    // changes.
                    cityList.setNameList(strings);
                    strIndex++;
                }
            }

        }

        // filledData gives each entry its sort letter, so the pinyin sort below can group rows by
        // initial.
        SourceDateList = filledData(cityLists);

        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);

        // A new adapter and item listener are made for each successful reply, so the SideBar
        // always searches the current rows.
        adapter = new CitySortAdapter(CityListActivity.this, SourceDateList);
        mAclLlCity.setAdapter(adapter);
        mAclLlCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.notifyDataSetChanged();
                String city = SourceDateList.get(position).getCity();
                String province = SourceDateList.get(position).getProvince();
                Intent intent = new Intent();
                intent.putExtra("city", city);
                intent.putExtra("province", province);
                // Result code 1002 with "city" and "province" extras is how the caller receives
                // the chosen city; the current-city entries in onViewClicked return the same
                // shape.
                setResult(1002, intent);
                finish();
            }
        });
    }


    @OnClick({R.id.acl_tv_quxiao, R.id.acl_tv_position, R.id.acl_ll_pos_city, R.id.acl_hb_title, R.id.acl_et_search, R.id.acl_sb_sidrbar, R.id.acl_tv_dialog, R.id.acl_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.acl_hb_title:
                break;
            case R.id.acl_et_search:
                break;
            case R.id.acl_tv_quxiao:
                // The button's label acts as its state: "取消" clears the box and reloads
                // everything. Clearing the text also fires onTextChanged, so two requests go out
                // and the first is cancelled by the second.
                if (mAclTvQuxiao.getText().toString().equals("取消")) {
                    mAclTvQuxiao.setText("搜索");
                    mAclEtSearch.setText("");
                    searchStr = "";
                    getDataFromNetwork();
                } else {
                    // Trimmed text that is not empty starts a search; blank input only shows a
                    // prompt.
                    if (!TextUtils.isEmpty(mAclEtSearch.getText().toString().trim())) {
                        mAclTvQuxiao.setText("取消");
                        searchStr = mAclEtSearch.getText().toString().trim();
                        getDataFromNetwork();
                    } else {
                        SDToast.showToast("请输入城市名");
                    }
                }
                break;
            case R.id.acl_tv_position:
                // Both current-city entries need a stored city. The city is read fresh here, while
                // province is the value worked out in initView, possibly from "Dprovince".
                if (TextUtils.isEmpty(DataBase.getString("city"))) {
                    SDToast.showToast("请在设置中开启定位权限");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("city", DataBase.getString("city"));
                intent.putExtra("province", province);
                setResult(1002, intent);
                finish();
                break;
            case R.id.acl_ll_pos_city:
                if (TextUtils.isEmpty(DataBase.getString("city"))) {
                    SDToast.showToast("请在设置中开启定位权限");
                    return;
                }
                Intent intent1 = new Intent();
                intent1.putExtra("city", DataBase.getString("city"));
                intent1.putExtra("province", province);
                setResult(1002, intent1);
                finish();
                break;
            case R.id.acl_tv_dialog:
                break;
            case R.id.acl_sb_sidrbar:
                break;
            case R.id.acl_fl:
                break;
        }
    }


    /**
     * 为ListView填充数据
     */
    private List<CitySortModel> filledData(ArrayList<CityList> date) {
        // Replaced on every call; it holds one model per CityList, in the same order as the input,
        // before sorting.
        mSortList = new ArrayList<CitySortModel>();
        for (int i = 0; i < date.size(); i++) {
            CitySortModel sortModel = new CitySortModel();
            sortModel.setCity(date.get(i).getCity());
            sortModel.setProvince(date.get(i).getProvince());
            sortModel.setNameList(date.get(i).getNameList());

            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getCity());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }
}
