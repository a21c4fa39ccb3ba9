/*
 * Form for publishing an inquiry. Typing a report number pages suggestions from GetLinKage, and
 * choosing one asks GetLinKageCarLicense for its cars, which fill the plate, insured value, paint
 * count, repair shop and photos. The plate box uses an in-app keyboard. Uploaded images return
 * through onImageUploaded and are kept as URLs in parallel lists and arrays. Submit runs
 * checkForm, builds a TjXjBean from the fields and stored URLs, and posts it to AddHelpMeSearch;
 * on success it posts a saveXjdSuccess event and closes. A sticky EventBus subscriber receives the
 * chosen repair shop.
 */
package dranonex.com.yichatong.activity;

import android.annotation.SuppressLint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.FindHelpBahAdapter;
import dranonex.com.yichatong.adapter.FindHelpCphAdapter;
import dranonex.com.yichatong.adapter.HelpYouqiItemAdapter;
import dranonex.com.yichatong.adapter.ShowImgAdapter;
import dranonex.com.yichatong.bean.BahBean;
import dranonex.com.yichatong.bean.BaseEnityBean;
import dranonex.com.yichatong.bean.CphBean;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.FindHelpSuccessBean;
import dranonex.com.yichatong.bean.TjXjBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.DateUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.utils.Util;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.view.NoScrollScrollView;
import dranonex.com.yichatong.view.PopHelpChengxiu;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布询价（帮我找件）：报案号联想、车牌键盘、承保价值、油漆面数、承修单位、工时费、行驶证、车辆外观、配件清单、细节照片和描述。
 * type 区分当前选图的去处：2 配件清单，3 行驶证，4 细节照片，5 车辆外观（mWgPos 为第几张）。
 */
public class FindHelpTestActivity extends PhotoUploadActivity implements CustomRefreshView.OnLoadListener {

    @Bind(R.id.hb_fh)
    HeaderBar mHbFh;
    @Bind(R.id.fh_cartype)
    TextView mFhCartype;
    @Bind(R.id.afh_ce_bah)
    ClearEditText mAfhCeBah;
    @Bind(R.id.afh_ce_chepaihao)
    ClearEditText mAfhCeChepaihao;
    @Bind(R.id.afh_ce_chengbaojia)
    ClearEditText mAfhCeChengbaojia;
    @Bind(R.id.afh_iv_chengbao_right)
    ImageView mAfhIvChengbaoRight;
    @Bind(R.id.afh_ll_chengbaojia)
    LinearLayout mAfhLlChengbaojia;
    @Bind(R.id.afh_ll_chengbaojia_bg)
    LinearLayout mAfhLlChengbaojiaBg;
    @Bind(R.id.afh_tv_youqi_test)
    TextView mAfhTvYouqiTest;
    @Bind(R.id.afh_ce_penqi)
    ClearEditText mAfhCePenqi;
    @Bind(R.id.afh_iv_help_xiala_youqi)
    ImageView mAfhIvHelpXialaYouqi;
    @Bind(R.id.afh_ll_xiala)
    LinearLayout mAfhLlXiala;
    @Bind(R.id.afh_ll_penqi)
    LinearLayout mAfhLlPenqi;
    @Bind(R.id.asru_tv_hz_name)
    TextView mAsruTvHzName;
    @Bind(R.id.afh_iv_help_xiala_xlc)
    ImageView mAfhIvHelpXialaXlc;
    @Bind(R.id.asru_rl_hzxlc)
    LinearLayout mAsruRlHzxlc;
    @Bind(R.id.afh_ll_chengxiu)
    LinearLayout mAfhLlChengxiu;
    @Bind(R.id.afh_iv_xingshizheng)
    ImageView mAfhIvXingshizheng;
    @Bind(R.id.apd_iv_pj_zheng)
    ImageView mApdIvPjZheng;
    @Bind(R.id.apd_iv_pj_zheng_del)
    ImageView mApdIvPjZhengDel;
    @Bind(R.id.apd_rv_zheng)
    RelativeLayout mApdRvZheng;
    @Bind(R.id.apd_iv_pj_zuo)
    ImageView mApdIvPjZuo;
    @Bind(R.id.apd_iv_pj_zuo_del)
    ImageView mApdIvPjZuoDel;
    @Bind(R.id.apd_rv_zuo)
    RelativeLayout mApdRvZuo;
    @Bind(R.id.apd_iv_pj_you)
    ImageView mApdIvPjYou;
    @Bind(R.id.apd_iv_pj_you_del)
    ImageView mApdIvPjYouDel;
    @Bind(R.id.apd_rv_you)
    RelativeLayout mApdRvYou;
    @Bind(R.id.apd_iv_pj_bei)
    ImageView mApdIvPjBei;
    @Bind(R.id.apd_iv_pj_you_bei)
    ImageView mApdIvPjYouBei;
    @Bind(R.id.afh_iv_xingshizheng_del)
    ImageView afh_iv_xingshizheng_del;
    @Bind(R.id.apd_rv_bei)
    RelativeLayout mApdRvBei;
    @Bind(R.id.apd_tv_pj_zq)
    TextView mApdTvPjZq;
    @Bind(R.id.apd_tv_pj_yq)
    TextView mApdTvPjYq;
    @Bind(R.id.apd_tv_pj_zh)
    TextView mApdTvPjZh;
    @Bind(R.id.apd_tv_pj_yh)
    TextView mApdTvPjYh;
    @Bind(R.id.fh_rv_pjqd)
    RecyclerView mFhRvPjqd;
    @Bind(R.id.fh_rv)
    RecyclerView mFhRv;
    @Bind(R.id.et_fh)
    EditText mEtFh;
    @Bind(R.id.afh_tv_quxiao_bah)
    TextView mAfhTvQuxiaoBah;
    @Bind(R.id.afh_crv_list_bah)
    CustomRefreshView mAfhCrvListBah;
    @Bind(R.id.afh_cv_bah_lx)
    LinearLayout mAfhCvBahLx;
    @Bind(R.id.afh_crv_list_cph)
    CustomRefreshView mAfhCrvListCph;
    @Bind(R.id.afh_tv_quxiao_cph)
    TextView mAfhTvQuxiaoCph;
    @Bind(R.id.asru_tv_hz_name_jifen)
    TextView asru_tv_hz_name_jifen;
    @Bind(R.id.asru_ll_hz_name_jifen)
    LinearLayout asru_ll_hz_name_jifen;
    @Bind(R.id.afh_cv_cph_lx)
    LinearLayout mAfhCvCphLx;
    @Bind(R.id.afh_scv)
    NoScrollScrollView mAfhScv;
    @Bind(R.id.afh_keyboard_view)
    KeyboardView keyboardView;
    @Bind(R.id.afh_ll_content)
    LinearLayout mAfhLlContent;
    @Bind(R.id.fh_sure)
    TextView mFhSure;
    @Bind(R.id.afh_ce_workHourAmount)
    ClearEditText afh_ce_workHourAmount;
    @Bind(R.id.afh_ll)
    LinearLayout mAfhLl;
    @Bind(R.id.afh_ll_workHourAmount)
    LinearLayout afh_ll_workHourAmount;
    @Bind(R.id.lay_tv_bzh)
    LinearLayout layTvBzh;
    @Bind(R.id.lay_bah)
    LinearLayout layBah;
    @Bind(R.id.lay_tv_cph)
    LinearLayout layTvCph;
    @Bind(R.id.lay_cph)
    LinearLayout layCph;
    @Bind(R.id.lay_xsz)
    LinearLayout layXsz;
    @Bind(R.id.lay_clwg)
    LinearLayout layClwg;
    @Bind(R.id.lay_cjqd)
    LinearLayout layCjqd;
    @Bind(R.id.lay_xj)
    LinearLayout layXj;
    @Bind(R.id.tv_statusCode_bah)
    TextView tvStatusCodeBah;
    @Bind(R.id.tv_statusCode_cph)
    TextView tvStatusCodeCph;
    @Bind(R.id.tv_statusCode_cbjz)
    TextView tvStatusCodeCbjz;
    @Bind(R.id.tv_statusCode_yqm)
    TextView tvStatusCodeYqm;
    @Bind(R.id.tv_statusCode_cxdw)
    TextView tvStatusCodeCxdw;
    @Bind(R.id.tv_statusCode_gsf)
    TextView tvStatusCodeGsf;
    @Bind(R.id.tv_statusCode_xsz)
    TextView tvStatusCodeXsz;
    @Bind(R.id.tv_statusCode_clwg)
    TextView tvStatusCodeClwg;
    @Bind(R.id.tv_statusCode_pjqd)
    TextView tvStatusCodePjqd;
    @Bind(R.id.tv_statusCode_xj)
    TextView tvStatusCodeXj;
    @Bind(R.id.tv_statusCode_ms)
    TextView tvStatusCodeMs;
    @Bind(R.id.lay_ms)
    LinearLayout layMs;
    @Bind(R.id.tv_fieldValue_dx)
    TextView tvFieldValueDx;
    @Bind(R.id.tv_statusCode_dx)
    TextView tvStatusCodeDx;
    @Bind(R.id.afh_ce_dx)
    ClearEditText afhCeDx;
    @Bind(R.id.tv_check_msg)
    TextView tvCheckMsg;
    @Bind(R.id.tv_fieldValue_cjh)
    TextView tvFieldValueCjh;
    @Bind(R.id.tv_statusCode_vin)
    TextView tvStatusCodeVin;
    @Bind(R.id.lay_tv_vin)
    LinearLayout layTvVin;
    @Bind(R.id.afh_ce_vin)
    ClearEditText afhCeVin;
    @Bind(R.id.lay_vin)
    LinearLayout layVin;
    @Bind(R.id.tv_fieldValue_bah)
    TextView tvFieldValueBah;
    @Bind(R.id.tv_fieldValue_cph)
    TextView tvFieldValueCph;
    @Bind(R.id.tv_fieldValue_cbjz)
    TextView tvFieldValueCbjz;
    @Bind(R.id.tv_fieldValue_yqm)
    TextView tvFieldValueYqm;
    @Bind(R.id.tv_fieldValue_cxdw)
    TextView tvFieldValueCxdw;
    @Bind(R.id.tv_fieldValue_gsf)
    TextView tvFieldValueGsf;
    @Bind(R.id.tv_fieldValue_xsz)
    TextView tvFieldValueXsz;
    @Bind(R.id.tv_fieldValue_clwg)
    TextView tvFieldValueClwg;
    @Bind(R.id.tv_fieldValue_pjqd)
    TextView tvFieldValuePjqd;
    @Bind(R.id.tv_fieldValue_xj)
    TextView tvFieldValueXj;
    @Bind(R.id.tv_fieldValue_ms)
    TextView tvFieldValueMs;
    @Bind(R.id.tv_dx_onoff)
    TextView tvDxOnoff;
    @Bind(R.id.lay_dx)
    LinearLayout layDx;
    @Bind(R.id.afh_crv_list_bah_xlc)
    CustomRefreshView afhCrvListBahXlc;
    @Bind(R.id.afh_cv_bah_lx_xlc)
    LinearLayout afhCvBahLxXlc;
    @Bind(R.id.tv_fieldValue_cxdw_name)
    TextView tvFieldValueCxdwName;

    private PopHelpChengxiu mPopHelpChengxiu;
    /**
     * Backs the suggestion list. parseJsonDataBah clears it on page 1 and appends later pages, and
     * item clicks index into it.
     */
    private FindHelpBahAdapter mFindHelpBahAdapter;
    private List<BahBean.ResultBean> mBahBeen = new ArrayList<>();
    private FindHelpCphAdapter mFindHelpCphAdapter;
    /**
     * Cars for the chosen report number. The list is replaced whole on each successful non-empty
     * lookup and indexed by setData.
     */
    private List<CphBean.ResultBean> mCphBeen = new ArrayList<>();
    /**
     * Paint-count options "1" to "12", filled once in initData.
     */
    private List<BaseEnityBean> mYouqiBeans = new ArrayList<>();
    private ShowImgAdapter showImgAdaptertwo;
    private ShowImgAdapter showImgAdapterfour;
    /**
     * Picked images for the parts list and the detail photos, shown by showImgAdaptertwo and
     * showImgAdapterfour.
     */
    private List<LocalMedia> localMediaListtwo = new ArrayList<>();
    private List<LocalMedia> localMediaListfour = new ArrayList<>();
    /**
     * 配件清单、细节照片上传后的地址，与 localMediaListtwo / localMediaListfour 一一对应。
     */
    private List<String> imgFileNameListtwo = new ArrayList<>();
    private List<String> imgFileNameListfour = new ArrayList<>();
    /**
     * 车辆外观四张（左前、右前、左后、右后）的地址、图片、删除键和标签，下标一致。
     */
    private String[] wgUrls = {"", "", "", ""};
    private ImageView[] wgImages;
    private ImageView[] wgDels;
    /**
     * Driving-licence URL, empty when there is none. setXsz is its only writer; the licence click
     * and getUrlTjXj read it.
     */
    private String imgurl3 = "";
    /**
     * Repair shop account, real name and level. setData and getXlcInfo set them, the label prefers
     * the real name, and all three go into the submitted bean.
     */
    private String repairUserName = "";
    private String repairTrueName = "";
    private String repairLV = "";
    /**
     * Intent extras. reportNum only pre-fills the form, while carLicense also narrows the car
     * lookup and is emptied when another report number is picked.
     */
    private String reportNum;
    private String carLicense;
    /**
     * While false, edits of the report-number box start no suggestion query. It is set false
     * before a picked number is written back, and true again when the box is clicked.
     */
    private boolean bahflag = true;
    /**
     * True while the plate keyboard counts as open, so back closes the keyboard instead of the
     * screen.
     */
    private boolean isShow;
    /**
     * Suggestion page, counted from 1. Each edit resets it to 1 and onLoadMore raises it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Plate keyboards; definKey rebuilds both on each touch of the plate box.
     */
    private Keyboard numberKey;
    private Keyboard province_keyboard;
    /**
     * Matches one character from U+4E00 to U+9FA5. String.matches needs the whole text to match,
     * so the test holds only when the plate is exactly one such character.
     */
    private String reg = "[\\u4e00-\\u9fa5]";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_help_test);
        ButterKnife.bind(this);
        // Registered after ButterKnife.bind because a pending sticky event is delivered during
        // register, and its handler writes to mAsruTvHzName. onDestroy unregisters.
        EventBus.getDefault().register(this);
        mHbFh.setTitle("发布询价");
        initView();
        initData();
    }

    private void initView() {
        // Either extra may be absent; the TextUtils.isEmpty checks below cover null as well as
        // empty.
        reportNum = getIntent().getStringExtra("reportNum");
        carLicense = getIntent().getStringExtra("carLicense");
        // 从定损单进入时带出报案号和车牌号，并按报案号查出已有的车辆信息
        if (!TextUtils.isEmpty(reportNum)) {
            mAfhCeBah.setText(reportNum);
            mAfhCeChepaihao.setText(TextUtils.isEmpty(carLicense) ? "" : carLicense);
            // carLicense already holds the intent's plate here, so the lookup is narrowed to it.
            getCphUrl(reportNum);
        }
        // 工时费只在登录返回需要时填写
        afh_ll_workHourAmount.setVisibility(DataBase.getBoolean("isNeedWorkHours") ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        initPhotoPop();
        // The wg arrays run in parallel: index 0 to 3 pairs a URL in wgUrls with its image, its
        // delete view and its title. wgDels[3] is mApdIvPjYouBei, the view whose click case clears
        // tile 3.
        wgImages = new ImageView[]{mApdIvPjZheng, mApdIvPjZuo, mApdIvPjYou, mApdIvPjBei};
        wgDels = new ImageView[]{mApdIvPjZhengDel, mApdIvPjZuoDel, mApdIvPjYouDel, mApdIvPjYouBei};
        // The titles double as location keys: setData compares server remarks with their text, and
        // getUrlTjXj sends that text. The layout labels must therefore equal the server's remarks.
        wgTitles = new TextView[]{mApdTvPjZq, mApdTvPjYq, mApdTvPjZh, mApdTvPjYh};

        mFindHelpBahAdapter = new FindHelpBahAdapter(this, mBahBeen);
        // Refresh is off and onRefresh only completes. Paging runs through onLoadMore, which
        // parseJsonDataBah enables only after a full page.
        mAfhCrvListBah.setOnLoadListener(this);
        mAfhCrvListBah.setRefreshing(false);
        mAfhCrvListBah.setRefreshEnable(false);
        mAfhCrvListBah.setAdapter(mFindHelpBahAdapter);

        mFindHelpCphAdapter = new FindHelpCphAdapter(this, mCphBeen);
        // The car list never pages; load-more and refresh are both off.
        mAfhCrvListCph.setRefreshEnable(false);
        mAfhCrvListCph.setLoadMoreEnable(false);
        mAfhCrvListCph.setAdapter(mFindHelpCphAdapter);

        // Options 1 to 12 stored as text. A click copies the text into the paint box and closes
        // the drop-down.
        for (int i = 1; i <= 12; i++) {
            BaseEnityBean bean = new BaseEnityBean();
            bean.setMsg("" + i);
            mYouqiBeans.add(bean);
        }
        final HelpYouqiItemAdapter youqiItemAdapter = new HelpYouqiItemAdapter(this, mYouqiBeans);
        RecyclerView youqiRv = (RecyclerView) findViewById(R.id.afh_rv_youqi);
        youqiRv.setLayoutManager(new LinearLayoutManager(this));
        youqiRv.setAdapter(youqiItemAdapter);
        youqiItemAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int postion, View view) {
                mAfhCePenqi.setText(mYouqiBeans.get(postion).getMsg());
                mAfhLlXiala.setVisibility(View.GONE);
            }
        });

        // The type strings "2" and "4" are passed to showPop and come back in onImageUploaded,
        // which picks the matching list by them.
        showImgAdaptertwo = initImageRecycler(mFhRvPjqd, localMediaListtwo, imgFileNameListtwo, "2");
        showImgAdapterfour = initImageRecycler(mFhRv, localMediaListfour, imgFileNameListfour, "4");
        initListener();
    }

    /**
     * 配件清单、细节照片：四列网格，末尾加号选图，点图预览，删除时地址一并删除。
     */
    private ShowImgAdapter initImageRecycler(final RecyclerView recyclerView, final List<LocalMedia> localMedias, final List<String> urls, final String imgType) {
        final ShowImgAdapter adapter = new ShowImgAdapter(this, localMedias, true);
        adapter.setType(1);
        adapter.setMaxImageNumber(100);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(int position) {
                // Opening the picker hides the plate keyboard and clears isShow, so back works
                // normally again.
                keyboardView.setVisibility(View.GONE);
                isShow = false;
                showPop(imgType, mAfhLl);
            }
        });
        adapter.setOnImgItemClickListener(new ShowImgAdapter.OnImgItemClickListener() {
            @Override
            public void onImgClick(int position) {
                preview(localMedias, position);
            }
        });
        adapter.setOnItemImgDeletListener(new ShowImgAdapter.OnItemImgDeletListener() {
            @Override
            public void onDeleteImg(int position) {
                // Removes from both lists at the same index so images and uploaded URLs stay
                // aligned. Deleting position 1 of three leaves URLs 0 and 2.
                localMedias.remove(position);
                urls.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        return adapter;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        mHbFh.setOnLeftBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                finish();
            }
        });
        // Acts only on ACTION_UP. Returning false still lets the EditText take focus and place the
        // cursor.
        mAfhCeChepaihao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Sets the keyboard and its key listener, then stops the system keyboard, then
                    // shows the view, so the first press is already handled.
                    definKey();
                    hideSoftInputMethod();
                    showKeyboard();
                    isShow = true;
                }
                return false;
            }
        });
        mAfhCeBah.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 从列表选中后写回的文字不再联想
                if (bahflag && !TextUtils.isEmpty(mAfhCeBah.getText().toString().trim())) {
                    // Each new text restarts paging, so a page-1 query goes out on every
                    // keystroke. An empty box, or bahflag false, hides the suggestion list
                    // instead.
                    pageIndex = 1;
                    getContentBah(mAfhCeBah.getText().toString().trim());
                } else {
                    mAfhCvBahLx.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mFindHelpBahAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int postion, View view) {
                // Cleared first so that the setText below fires onTextChanged without starting a
                // new query.
                bahflag = false;
                mAfhCeBah.setText(mBahBeen.get(postion).getReportNum());
                mAfhCeBah.setSelection(mBahBeen.get(postion).getReportNum().length());
                mAfhCvBahLx.setVisibility(View.GONE);
                // Emptied so the lookup for the new number returns all its cars, not only the
                // intent's plate.
                carLicense = "";
                getCphUrl(mBahBeen.get(postion).getReportNum());
            }
        });
        mFindHelpCphAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int postion, View view) {
                setData(postion);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh is disabled on this list, so this only ends the spinner.
        mAfhCrvListBah.complete();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page for the current text; parseJsonDataBah appends it because
        // pageIndex is now above 1.
        pageIndex++;
        getContentBah(mAfhCeBah.getText().toString().trim());
    }

    /**
     * 获取报案联调
     */
    private void getContentBah(String trim) {
        // Sends the text with the current pageIndex and pageSize, so callers must set pageIndex
        // before calling.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reportNum", trim);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            // This app field carries the version name, unlike getCphUrl, which sends plain
            // "Android".
            jsonObject.put("app", "Android" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On failure only the loading indicator stops, on the UI thread; no toast is shown.
        post(AppConfig.GetLinKage, jsonObject.toString(), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAfhCrvListBah.complete();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on the worker thread; parseJsonDataBah moves the list update to the UI
                // thread.
                final String data = response.body().string();
                Log.e("wwww", data);
                parseJsonDataBah(data);
            }
        });
    }

    private void parseJsonDataBah(String data) {
        try {
            // The try covers the Gson parse; the list update runs later, inside the posted
            // Runnable.
            final BahBean bahBean = new Gson().fromJson(data, BahBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAfhCrvListBah.complete();
                    if (bahBean.getStatus().equals("success")) {
                        // Page 1 replaces the list and later pages append to it.
                        if (pageIndex == 1) {
                            mBahBeen.clear();
                        }
                        List<BahBean.ResultBean> result = bahBean.getResult();
                        if (result != null && result.size() != 0) {
                            mAfhCvBahLx.setVisibility(View.VISIBLE);
                            mBahBeen.addAll(result);
                            mFindHelpBahAdapter.notifyDataSetChanged();
                            // Load more stays on only after a full page. With pageSize 10, a page
                            // of 10 keeps it on and a page of 7 turns it off.
                            mAfhCrvListBah.setLoadMoreEnable(result.size() >= pageSize);
                        } else if (pageIndex == 1) {
                            // An empty page 1 hides the suggestions. An empty later page leaves
                            // both the list and the load-more setting as they were.
                            mAfhCvBahLx.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按报案号查已有案件的车牌及其承保价值、油漆面数、承修单位、行驶证和外观照片；带了车牌号时只查这辆车。
     */
    private void getCphUrl(String reportNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reportNum", reportNum);
            // An empty carLicense is sent as empty text, so the lookup is not narrowed by plate.
            jsonObject.put("carLicense", TextUtils.isEmpty(carLicense) ? "" : carLicense);
            jsonObject.put("userTid", DataBase.getString("userTid"));
            jsonObject.put("userToken", DataBase.getString("userToken"));
            jsonObject.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(AppConfig.GetLinKageCarLicense, jsonObject.toString(), new okhttp3.Callback() {
            // Failure is ignored, and the form keeps what it already shows.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on the worker thread; parseJsonDataCph moves the result to the UI thread.
                final String data = response.body().string();
                Log.e("wwww", data);
                parseJsonDataCph(data);
            }
        });
    }

    private void parseJsonDataCph(String data) {
        try {
            final CphBean cphBean = new Gson().fromJson(data, CphBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only a successful, non-empty result replaces mCphBeen. Any other reply
                    // leaves the previous cars and form values untouched.
                    if (cphBean.getStatus().equals("success") && cphBean.getResult() != null && cphBean.getResult().size() != 0) {
                        mCphBeen.clear();
                        mCphBeen.addAll(cphBean.getResult());
                        mFindHelpCphAdapter.notifyDataSetChanged();
                        // 只有一辆车时直接带出，多辆时展开车牌列表选择
                        if (mCphBeen.size() == 1) {
                            setData(0);
                        } else {
                            mAfhCvCphLx.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(int position) {
        CphBean.ResultBean bean = mCphBeen.get(position);
        // Hides the car list first, since this runs both for an auto-filled single car and for a
        // pick from the list.
        mAfhCvCphLx.setVisibility(View.GONE);
        mAfhCeChepaihao.setText(bean.getCarLicense());
        // A carPrice of 0 is shown as an empty box, which checkForm then reports as missing.
        mAfhCeChengbaojia.setText(bean.getCarPrice() == 0 ? "" : AppUtils.doubleToString(bean.getCarPrice()));
        mAfhCePenqi.setText(TextUtils.isEmpty(bean.getPaintNum()) ? "" : bean.getPaintNum());
        repairUserName = TextUtils.isEmpty(bean.getRepairUserName()) ? "" : bean.getRepairUserName();
        repairTrueName = TextUtils.isEmpty(bean.getRepairTrueName()) ? "" : bean.getRepairTrueName();
        // Shows the real name when there is one, otherwise the account name.
        mAsruTvHzName.setText(TextUtils.isEmpty(repairTrueName) ? repairUserName : repairTrueName);
        // An empty licence URL leaves the current licence image in place instead of clearing it.
        if (!TextUtils.isEmpty(bean.getDrivingLicense())) {
            setXsz(bean.getDrivingLicense());
        }
        List<CphBean.ResultBean.DamageLocationBean> damageLocation = bean.getDamageLocation();
        if (damageLocation != null) {
            // Every remark is compared with every tile title. A match loads that URL into the
            // tile, and tiles without a match keep their current image.
            for (int i = 0; i < damageLocation.size(); i++) {
                for (int j = 0; j < wgTitles.length; j++) {
                    if (wgTitles[j].getText().toString().equals(damageLocation.get(i).getLocationRemark())) {
                        setWg(j, damageLocation.get(i).getImageUrl());
                    }
                }
            }
        }
    }

    private void setXsz(String url) {
        // Stored before the view update, so the licence click and the submit read the same value.
        // An empty url restores the placeholder and hides the delete view.
        imgurl3 = url;
        if (TextUtils.isEmpty(url)) {
            mAfhIvXingshizheng.setImageResource(R.drawable.xingshizhengdef);
            afh_iv_xingshizheng_del.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(url).apply(options()).into(mAfhIvXingshizheng);
            afh_iv_xingshizheng_del.setVisibility(View.VISIBLE);
        }
    }

    private void setWg(int pos, String url) {
        // pos must be 0 to 3. wgUrls[pos] is what wgClicked and getUrlTjXj read, and an empty url
        // restores the add image and hides the delete view.
        wgUrls[pos] = url;
        if (TextUtils.isEmpty(url)) {
            wgImages[pos].setImageResource(R.drawable.add_picture);
            wgDels[pos].setVisibility(View.GONE);
        } else {
            Glide.with(this).load(url).apply(options()).into(wgImages[pos]);
            wgDels[pos].setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onImageUploaded(String upType, int wgPos, String imageUrl) {
        // Grid uploads append to the image list and its URL list together, keeping them parallel.
        // wgPos is used only for tile uploads, and an unknown type is ignored.
        switch (upType) {
            case "2":
                localMediaListtwo.add(media(imageUrl));
                imgFileNameListtwo.add(imageUrl);
                showImgAdaptertwo.notifyDataSetChanged();
                break;
            case "4":
                localMediaListfour.add(media(imageUrl));
                imgFileNameListfour.add(imageUrl);
                showImgAdapterfour.notifyDataSetChanged();
                break;
            case "3":
                setXsz(imageUrl);
                break;
            case "5":
                setWg(wgPos, imageUrl);
                break;
        }
    }

    public void onViewClicked(View view) {
        // Every click first hides the plate keyboard and clears isShow, whichever view was tapped.
        keyboardView.setVisibility(View.GONE);
        isShow = false;
        switch (view.getId()) {
            case R.id.afh_ce_bah:
                // Clicking the box turns suggestions back on after a pick turned them off.
                bahflag = true;
                break;
            case R.id.afh_tv_quxiao_bah:
                mAfhCvBahLx.setVisibility(View.GONE);
                break;
            case R.id.afh_tv_quxiao_cph:
                mAfhCvCphLx.setVisibility(View.GONE);
                break;
            case R.id.afh_ll_chengbaojia:
            case R.id.afh_ll_chengbaojia_bg:
            case R.id.afh_iv_chengbao_right:
                // The three views around the insured-value box only move focus into it.
                mAfhCeChengbaojia.requestFocus();
                break;
            case R.id.afh_ll_penqi:
            case R.id.afh_tv_youqi_test:
            case R.id.afh_iv_help_xiala_youqi:
                // Toggles the 1-to-12 drop-down.
                mAfhLlXiala.setVisibility(mAfhLlXiala.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.afh_ll_chengxiu:
            case R.id.asru_rl_hzxlc:
            case R.id.asru_tv_hz_name:
            case R.id.afh_iv_help_xiala_xlc:
                // Dims the background to half before showing the repair-shop popup; a new
                // PopHelpChengxiu is built on every click.
                darkenBackground(0.5f);
                mPopHelpChengxiu = new PopHelpChengxiu(this, "已注册", "1");
                mPopHelpChengxiu.showAtLocation(mAfhLl, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.afh_iv_xingshizheng:
                // 已上传的行驶证点开看大图，删除后才能重新选
                if (!TextUtils.isEmpty(imgurl3)) {
                    large(imgurl3);
                } else {
                    showPop("3", mAfhLl);
                }
                break;
            case R.id.afh_iv_xingshizheng_del:
                // With the URL cleared, the next licence click opens the picker again.
                setXsz("");
                break;
            // A tile's frame, image and title all lead to the same index.
            case R.id.apd_rv_zheng:
            case R.id.apd_iv_pj_zheng:
            case R.id.apd_tv_pj_zq:
                wgClicked(0);
                break;
            case R.id.apd_rv_zuo:
            case R.id.apd_iv_pj_zuo:
            case R.id.apd_tv_pj_yq:
                wgClicked(1);
                break;
            case R.id.apd_rv_you:
            case R.id.apd_iv_pj_you:
            case R.id.apd_tv_pj_zh:
                wgClicked(2);
                break;
            case R.id.apd_rv_bei:
            case R.id.apd_iv_pj_bei:
            case R.id.apd_tv_pj_yh:
                wgClicked(3);
                break;
            // Each delete view restores its tile's add image and drops the tile's URL from the
            // submit.
            case R.id.apd_iv_pj_zheng_del:
                setWg(0, "");
                break;
            case R.id.apd_iv_pj_zuo_del:
                setWg(1, "");
                break;
            case R.id.apd_iv_pj_you_del:
                setWg(2, "");
                break;
            case R.id.apd_iv_pj_you_bei:
                setWg(3, "");
                break;
            case R.id.tv_check_msg:
                tvCheckMsg.setVisibility(View.GONE);
                break;
            case R.id.fh_sure:
                // Nothing is sent unless every check passes.
                if (checkForm()) {
                    getUrlTjXj();
                }
                break;
        }
    }

    private void wgClicked(int pos) {
        // A filled tile opens its picture. An empty one records mWgPos before opening the picker,
        // so the later upload fills the right tile.
        if (!TextUtils.isEmpty(wgUrls[pos])) {
            large(wgUrls[pos]);
        } else {
            mWgPos = pos;
            showPop("5", mAfhLl);
        }
    }

    /**
     * 依次检查必填项，第一项不通过就提示并停止。
     */
    private boolean checkForm() {
        String plate = mAfhCeChepaihao.getText().toString().trim();
        String vin = afhCeVin.getText().toString().trim();
        String msg = "";
        // The first failing check wins, so an empty plate is reported before a bad VIN.
        if (TextUtils.isEmpty(mAfhCeBah.getText().toString().trim())) {
            msg = "请输入报案号";
        } else if (TextUtils.isEmpty(plate)) {
            msg = "请输入车牌号";
        } else if (!DateUtil.isCarnumberNO(plate)) {
            msg = "请输入正确的车牌号";
        } else if (!TextUtils.isEmpty(vin) && vin.length() != 17) {
            // VIN is optional, but when given it must be exactly 17 characters: 16 fails and empty
            // passes.
            msg = "请输入正确的VIN号";
        } else if (TextUtils.isEmpty(mAfhCeChengbaojia.getText().toString().trim())) {
            msg = "请输入承保价值";
        } else if (TextUtils.isEmpty(mAfhCePenqi.getText().toString().trim())) {
            msg = "请选择油漆面数";
        } else if (TextUtils.isEmpty(mAsruTvHzName.getText().toString().trim())) {
            msg = "请选择修理厂信息";
        } else if (afh_ll_workHourAmount.getVisibility() == View.VISIBLE && TextUtils.isEmpty(afh_ce_workHourAmount.getText().toString().trim())) {
            // Work hours are required only while their row is visible, which initView ties to the
            // isNeedWorkHours flag.
            msg = "请输入工时费";
        } else if (imgFileNameListtwo.size() == 0 && TextUtils.isEmpty(mEtFh.getText().toString().trim())) {
            // Needs at least one uploaded parts-list image or a non-empty description; either one
            // alone is enough.
            msg = "请上传配件清单或填写配件描述";
        }
        if (!TextUtils.isEmpty(msg)) {
            SDToast.showToast(msg);
            // The message also shows in tvCheckMsg, which a click on it hides again.
            tvCheckMsg.setText(msg);
            tvCheckMsg.setVisibility(View.VISIBLE);
            return false;
        }
        tvCheckMsg.setVisibility(View.GONE);
        return true;
    }

    /**
     * 提交询价单
     */
    private void getUrlTjXj() {
        // The dialog is dismissed in the failure callback and at the end of parseJsonDataSave.
        mMyDialog.dialogShow();
        List<TjXjBean.DamageLocationBean> damageLocation = new ArrayList<>();
        // Only filled tiles are sent, each with its title text as the location, so filling tiles 0
        // and 2 gives two entries.
        for (int i = 0; i < wgUrls.length; i++) {
            if (!TextUtils.isEmpty(wgUrls[i])) {
                damageLocation.add(new TjXjBean.DamageLocationBean(wgTitles[i].getText().toString(), wgUrls[i]));
            }
        }
        List<TjXjBean.PartsMatterBean> partsMatter = new ArrayList<>();
        // The uploaded URLs are sent, not the local files, in the order they were added.
        for (int i = 0; i < imgFileNameListtwo.size(); i++) {
            partsMatter.add(new TjXjBean.PartsMatterBean(imgFileNameListtwo.get(i)));
        }
        List<TjXjBean.OtherImageBean> otherImage = new ArrayList<>();
        for (int i = 0; i < imgFileNameListfour.size(); i++) {
            otherImage.add(new TjXjBean.OtherImageBean(imgFileNameListfour.get(i)));
        }
        // Falls back to the "Dprovince" and "Dcity" keys when the "province" or "city" value is
        // empty.
        String province = TextUtils.isEmpty(DataBase.getString("province")) ? DataBase.getString("Dprovince") : DataBase.getString("province");
        String city = TextUtils.isEmpty(DataBase.getString("city")) ? DataBase.getString("Dcity") : DataBase.getString("city");
        // Parsed only while the row is visible and not empty, otherwise 0. Double.parseDouble
        // throws on non-numeric text, so the box must hold a number.
        String workHour = afh_ce_workHourAmount.getText().toString().trim();
        TjXjBean tjXjBean = new TjXjBean("", imgurl3,
                mAfhCeChengbaojia.getText().toString().trim(),
                mEtFh.getText().toString().trim(),
                mAfhCeBah.getText().toString().trim(),
                mAfhCePenqi.getText().toString().trim(),
                province,
                DataBase.getString("userTid"),
                "Android" + AppUtils.getVersionName(this),
                city,
                DataBase.getString("userToken"),
                repairUserName,
                mAfhCeChepaihao.getText().toString().trim(),
                repairTrueName, repairLV,
                afh_ll_workHourAmount.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(workHour) ? Double.parseDouble(workHour) : 0,
                damageLocation, partsMatter, otherImage,
                afhCeVin.getText().toString().trim(),
                "Android");
        String data = new Gson().toJson(tjXjBean);
        post(AppConfig.AddHelpMeSearch, data, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Toasts only for timeouts and connection errors, then dismisses the dialog; the
                // form stays filled for another try.
                if (e instanceof SocketTimeoutException) {
                    SDToast.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    SDToast.showToast("无网络连接");
                }
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on the worker thread; parseJsonDataSave moves the outcome to the UI thread.
                final String data = response.body().string();
                Log.e("wwww", data);
                parseJsonDataSave(data);
            }
        });
    }

    /**
     * 提交结果：成功后通知询价列表刷新并关闭
     */
    private void parseJsonDataSave(String data) {
        try {
            final FindHelpSuccessBean findHelpSuccessBean = new Gson().fromJson(data, FindHelpSuccessBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The status picks the branch, and the dialog is dismissed after the switch
                    // whichever branch ran.
                    switch (findHelpSuccessBean.getStatus()) {
                        case "success":
                            SDToast.showToast(findHelpSuccessBean.getMessage());
                            // Sent with post, not postSticky, so only subscribers registered at
                            // this moment receive it.
                            EventBus.getDefault().post(new EventMsg("saveXjdSuccess", -1));
                            finish();
                            break;
                        case "return":
                            // On "return", stored user info is cleared and login opened before
                            // closing. An empty message falls back to the fixed login text.
                            SDToast.showToast(TextUtils.isEmpty(findHelpSuccessBean.getMessage()) ? "登录失效" : findHelpSuccessBean.getMessage());
                            MyApplication.getApplication().clearUesrInfo();
                            LoginActivity.start(FindHelpTestActivity.this);
                            finish();
                            break;
                        default:
                            // A null message shows as the text "null".
                            SDToast.showToast("" + findHelpSuccessBean.getMessage());
                            break;
                    }
                    mMyDialog.dialogDismiss();
                }
            });
        } catch (Exception e) {
            // A reply Gson cannot parse shows the server-error toast and dismisses the dialog on
            // the UI thread.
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
     * 选修理厂：msg2 为名称，msg3 为账号
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getXlcInfo(EventMsg event) {
        // Because the subscription is sticky, the latest matching event posted before registration
        // is delivered during register in onCreate, on the main thread. Only events whose msg is
        // "help_report" change the shop.
        if (!TextUtils.isEmpty(event.getMsg()) && event.getMsg().equals("help_report")) {
            repairTrueName = TextUtils.isEmpty(event.getMsg2()) ? "" : event.getMsg2();
            repairUserName = TextUtils.isEmpty(event.getMsg3()) ? "" : event.getMsg3();
            // A shop chosen this way resets repairLV to empty. The label shows the real name only,
            // without the account-name fallback that setData uses.
            repairLV = "";
            mAsruTvHzName.setText(repairTrueName);
        }
    }

    /**
     * 车牌输入框不弹系统键盘，改用车牌键盘
     */
    public void hideSoftInputMethod() {
        // Keeps the system keyboard hidden for the window, then turns off show-on-focus for the
        // plate box through reflection. If the lookup or the call fails, the input type is set to
        // TYPE_NULL instead, which also keeps the system keyboard away.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(mAfhCeChepaihao, false);
        } catch (Exception e) {
            mAfhCeChepaihao.setInputType(InputType.TYPE_NULL);
        }
    }

    public void showKeyboard() {
        // Only makes the view visible; definKey already chose which keyboard it holds.
        if (keyboardView.getVisibility() != View.VISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void changeKeyboard(boolean change) {
        // true selects the letters-and-digits keyboard, false the province keyboard.
        keyboardView.setKeyboard(change ? numberKey : province_keyboard);
    }

    /**
     * 省份键盘先出，选了省份换字母数字键盘
     */
    public void definKey() {
        // Both keyboards are rebuilt on every touch. An empty plate starts on the province
        // keyboard and any other text on letters and digits, so a half-typed plate reopens on
        // letters and digits.
        numberKey = new Keyboard(this, R.xml.number_or_letters2);
        province_keyboard = new Keyboard(this, R.xml.province_abbreviation);
        keyboardView.setKeyboard(TextUtils.isEmpty(mAfhCeChepaihao.getText().toString()) ? province_keyboard : numberKey);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void swipeUp() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable editable = mAfhCeChepaihao.getText();
                // Edits happen at the cursor, not at the end of the text.
                int start = mAfhCeChepaihao.getSelectionStart();
                if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                    // SHIFT switches to letters and digits.
                    changeKeyboard(true);
                } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                    // CANCEL deletes the character before the cursor and does nothing at position
                    // 0. Once the plate is empty again, the province keyboard returns.
                    if (editable != null && editable.length() > 0 && start > 0) {
                        editable.delete(start - 1, start);
                        if (TextUtils.isEmpty(mAfhCeChepaihao.getText().toString().trim())) {
                            changeKeyboard(false);
                        }
                    }
                } else if (primaryCode == -8) {
                    // Code -8 replaces the whole plate with a fixed text and puts the cursor at
                    // its end.
                    mAfhCeChepaihao.setText("其他");
                    mAfhCeChepaihao.setSelection(mAfhCeChepaihao.getText().toString().trim().length());
                } else if (primaryCode == -7) {
                    // Code -7 hides the keyboard view.
                    keyboardView.setVisibility(View.GONE);
                } else {
                    // Any other code is inserted as its character. When the plate is then exactly
                    // one CJK character, as right after the first key, the keyboard switches to
                    // letters and digits.
                    editable.insert(start, Character.toString((char) primaryCode));
                    if (mAfhCeChepaihao.getText().toString().matches(reg)) {
                        changeKeyboard(true);
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isShow is set, back closes the plate keyboard and consumes the key; otherwise
        // normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShow) {
            keyboardView.setVisibility(View.GONE);
            isShow = false;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // On every touch down, Util.hideKeyboard gets the event and the focused view before
            // normal dispatch continues.
            Util.hideKeyboard(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding the destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
