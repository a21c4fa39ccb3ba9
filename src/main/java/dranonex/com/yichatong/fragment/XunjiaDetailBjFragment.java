/*
 * Shows one page of quote details: two price option buttons, an optional explanation image and a
 * list of parts. onCreateView reads everything from the fragment arguments and picks the visible
 * buttons and labels by page position. initData then loads the image and highlights the options
 * flagged as checked, and initAdapter fills the RecyclerView. The host calls onSelected and
 * onUnSelected as the page comes into and out of view; selecting re-reads the check flags from the
 * arguments and redraws the highlights. Tapping an option highlights it locally and posts an
 * EventMsg on the default EventBus.
 */
package dranonex.com.yichatong.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.ProDetailImgLargeActivity;
import dranonex.com.yichatong.adapter.XunjiaDetailBjAdapter;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.XunjiaDetailBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.utils.AppUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XunjiaDetailBjFragment extends Fragment {

    @Bind(R.id.fragment_xj_detail_bj_ll_zui)
    LinearLayout fragment_xj_detail_bj_ll_zui;
    @Bind(R.id.fragment_xj_detail_bj_zuidi)
    TextView mFragmentXjDetailBjZuidi;
    @Bind(R.id.fragment_xj_detail_bj_pinzhi)
    TextView mFragmentXjDetailBjPinzhi;
    @Bind(R.id.fragment_xj_detail_bj_bb)
    TextView fragment_xj_detail_bj_bb;
    @Bind(R.id.fragment_xj_detail_bj_jifen_test)
    TextView fragment_xj_detail_bj_jifen_test;
    @Bind(R.id.fragment_xj_detail_bj_rv)
    RecyclerView mFragmentXjDetailBjRv;

    @Bind(R.id.xunjia_iv_shuoming)
    ImageView xunjia_iv_shuoming;
    /**
     * Only compared with 0 in onCreateView, where page 0 shows only the minimum-price button.
     */
    private int mPage;//当前页
    private double MinPrice = 0.0; // 最低价格

    private boolean isIsoptimalOriginPriceCheck;// 是否选择品质最优
    private double OptimalOriginPrice = 0.0;// 品质最优原厂价
    /**
     * Passed unchanged to the list adapter.
     */
    private String flag;
    @Bind(R.id.xunjia_ll_shuoming)
    LinearLayout xunjia_ll_shuoming;


    /**
     * Replaced by a private copy in initAdapter, so the adapter never holds the list object taken
     * from the arguments bundle.
     */
    private List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean> mPartsInfoBeans;
    private XunjiaDetailBjAdapter mXunjiaDetailBjAdapter;
    /**
     * Set by the host through onSelected and onUnSelected; autoRefresh does nothing while this is
     * false.
     */
    private boolean mIsSelected = false;
    private String MinPriceName;
    private boolean isMinpriceCheck;//是否选择最低价格
    private String OptimalOriginPriceName;
    /**
     * The application context is taken in onCreate and used for resources and for Glide, so image
     * loads follow the application lifecycle rather than the activity's.
     */
    private Context context;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be attached here, because getActivity() is dereferenced.
        context = getActivity().getApplicationContext();
        
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xunjia_detail_bj, container, false);
        ButterKnife.bind(this, view);
        // All arguments are read again on every view creation. A missing boolean or double key
        // gives false or 0.0. A missing string gives null, which then appears as "null" in the
        // button label.
        mPage = getArguments().getInt("position");
        mPartsInfoBeans = (List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean>) getArguments().getSerializable("PartsInfoList");
        MinPriceName = getArguments().getString("MinPriceName");
        OptimalOriginPriceName = getArguments().getString("OptimalOriginPriceName");
        flag = getArguments().getString("flag");
        MinPrice = getArguments().getDouble("MinPrice");
        OptimalOriginPrice = getArguments().getDouble("OptimalOriginPrice");
        isMinpriceCheck = getArguments().getBoolean("isMinpriceCheck");
        isIsoptimalOriginPriceCheck = getArguments().getBoolean("isIsoptimalOriginPriceCheck");
        // Page 0 shows only the minimum-price button, and its extra text line depends on whether
        // the stored company name contains a fixed substring. Every other page shows both buttons
        // and neither extra line.
        if(mPage == 0){
            mFragmentXjDetailBjZuidi.setVisibility(View.VISIBLE);
            // 按公司区分显示
            if(DataBase.getString("companyName").contains("大地")){
                fragment_xj_detail_bj_jifen_test.setVisibility(View.VISIBLE);
                fragment_xj_detail_bj_bb.setVisibility(View.GONE);
            }else {
                fragment_xj_detail_bj_jifen_test.setVisibility(View.GONE);
                fragment_xj_detail_bj_bb.setVisibility(View.VISIBLE);
            }

            mFragmentXjDetailBjPinzhi.setVisibility(View.GONE);
            // The label is built as the option name, then "(¥", then the price as formatted by
            // AppUtils.doubleToString, then ")".
            mFragmentXjDetailBjZuidi.setText(MinPriceName + "(¥" + AppUtils.doubleToString(MinPrice) + ")");
        }else {
            fragment_xj_detail_bj_bb.setVisibility(View.GONE);

            mFragmentXjDetailBjZuidi.setVisibility(View.VISIBLE);
            fragment_xj_detail_bj_jifen_test.setVisibility(View.GONE);
            mFragmentXjDetailBjPinzhi.setVisibility(View.VISIBLE);
            mFragmentXjDetailBjZuidi.setText(MinPriceName + "(¥" + AppUtils.doubleToString(MinPrice) + ")");
            mFragmentXjDetailBjPinzhi.setText(OptimalOriginPriceName + "(¥" + AppUtils.doubleToString(OptimalOriginPrice) + ")");
        }
        // Order matters: initData uses the bound buttons and the flags read above, and initAdapter
        // then replaces mPartsInfoBeans with its own copy.
        initData();
        initAdapter(mPartsInfoBeans);
        return view;
    }

    /**
     * Shows the explanation area only when a part-type image URL is stored, then applies the
     * highlights for the checked options.
     */
    private void initData() {

        if(!TextUtils.isEmpty(DataBase.getString("partTypeImageUrl"))){
            xunjia_ll_shuoming.setVisibility(View.VISIBLE);
            // Skipping both memory and disk cache forces a fresh fetch each time, so a new image
            // behind the same URL is shown.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(context.getApplicationContext()).load(DataBase.getString("partTypeImageUrl"))
                    .apply(options).into(xunjia_iv_shuoming);
        }else {
            xunjia_ll_shuoming.setVisibility(View.GONE);
        }
        // Both buttons are reset to gray first, so the final look reflects only the flags. If both
        // flags are true, both buttons end up blue.
        clearQx();
        if (isMinpriceCheck){
            mFragmentXjDetailBjZuidi.setTextColor(context.getResources().getColor(R.color.white));
            mFragmentXjDetailBjZuidi.setBackground(context.getResources().getDrawable(R.drawable.xunjia_blue));
        }
        if (isIsoptimalOriginPriceCheck){
            mFragmentXjDetailBjPinzhi.setTextColor(context.getResources().getColor(R.color.white));
            mFragmentXjDetailBjPinzhi.setBackground(context.getResources().getDrawable(R.drawable.xunjia_blue));
        }
    }

    /**
     * Gives both option buttons gray text and a gray background, the unselected look that initData
     * and autoRefresh then build on.
     */
    private void clearQx() {
            mFragmentXjDetailBjZuidi.setTextColor(context.getResources().getColor(R.color.judge_info_value));
            mFragmentXjDetailBjZuidi.setBackground(context.getResources().getDrawable(R.drawable.xunjia_gray));
            mFragmentXjDetailBjPinzhi.setTextColor(context.getResources().getColor(R.color.judge_info_value));
            mFragmentXjDetailBjPinzhi.setBackground(context.getResources().getDrawable(R.drawable.xunjia_gray));
    }

    /**
     * A null list gives an empty copy, so the RecyclerView still gets a layout manager and an
     * adapter.
     */
    private void initAdapter(List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean> partsInfoBeans) {
        mPartsInfoBeans = new ArrayList<>();
        if (partsInfoBeans != null) mPartsInfoBeans.addAll(partsInfoBeans);
        if (mPartsInfoBeans != null) {
            mFragmentXjDetailBjRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            mXunjiaDetailBjAdapter = new XunjiaDetailBjAdapter(getActivity(), mPartsInfoBeans, flag);
            mFragmentXjDetailBjRv.setAdapter(mXunjiaDetailBjAdapter);
        }
    }

    public void onSelected() {
        mIsSelected = true;
        autoRefresh();
    }

    public void onUnSelected() {
        mIsSelected = false;
    }

    /**
     * Requires onCreateView to have run, because it uses the bound buttons and the adapter. The
     * flags come from the arguments, not from clicks. A highlight chosen by tapping is therefore
     * replaced by the argument state each time the page is selected again.
     */
    private void autoRefresh() {
        if (mIsSelected) {
            isMinpriceCheck = getArguments().getBoolean("isMinpriceCheck");
            isIsoptimalOriginPriceCheck = getArguments().getBoolean("isIsoptimalOriginPriceCheck");
            clearQx();
            if (isMinpriceCheck){
                mFragmentXjDetailBjZuidi.setTextColor(context.getResources().getColor(R.color.white));
                mFragmentXjDetailBjZuidi.setBackground(context.getResources().getDrawable(R.drawable.xunjia_blue));
            }
            if (isIsoptimalOriginPriceCheck){
                mFragmentXjDetailBjPinzhi.setTextColor(context.getResources().getColor(R.color.white));
                mFragmentXjDetailBjPinzhi.setBackground(context.getResources().getDrawable(R.drawable.xunjia_blue));
            }
            // Redraws every list row without replacing the copied list.
            mXunjiaDetailBjAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }


    /**
     * The two option buttons act as a pair: tapping one turns it blue and the other gray, then
     * posts a string event naming the choice. The check fields and arguments are left unchanged.
     */
    @OnClick({R.id.fragment_xj_detail_bj_pinzhi, R.id.fragment_xj_detail_bj_zuidi, R.id.xunjia_iv_shuoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_xj_detail_bj_pinzhi:
                mFragmentXjDetailBjZuidi.setTextColor(context.getResources().getColor(R.color.judge_info_value));
                mFragmentXjDetailBjZuidi.setBackground(context.getResources().getDrawable(R.drawable.xunjia_gray));
                mFragmentXjDetailBjPinzhi.setTextColor(context.getResources().getColor(R.color.white));
                mFragmentXjDetailBjPinzhi.setBackground(context.getResources().getDrawable(R.drawable.xunjia_blue));
                EventBus.getDefault().post(new EventMsg("item_pos_pinzhi"));
                break;
            case R.id.fragment_xj_detail_bj_zuidi:
                mFragmentXjDetailBjPinzhi.setTextColor(context.getResources().getColor(R.color.judge_info_value));
                mFragmentXjDetailBjPinzhi.setBackground(context.getResources().getDrawable(R.drawable.xunjia_gray));
                mFragmentXjDetailBjZuidi.setTextColor(context.getResources().getColor(R.color.white));
                mFragmentXjDetailBjZuidi.setBackground(context.getResources().getDrawable(R.drawable.xunjia_blue));
                EventBus.getDefault().post(new EventMsg("item_pos_zd"));
                break;
            case R.id.xunjia_iv_shuoming:
                // Opens the large image screen, passing the same stored URL as the "filename"
                // extra.
                Intent intent_large = new Intent(getActivity(), ProDetailImgLargeActivity.class);
                intent_large.putExtra("filename", DataBase.getString("partTypeImageUrl"));
                startActivity(intent_large);
                break;
        }
    }
}
