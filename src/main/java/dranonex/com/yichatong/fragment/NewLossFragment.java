/*
 * Fetches the list of loss-status tabs from the server and builds a row of text titles plus a
 * ViewPager with one LossListFragment per tab. The server response fills parallel lists whose
 * index is the tab position: titles, enum names, positions, fragments and, during layout,
 * horizontal scroll offsets. Title taps, page swipes and the search box all act on currentPos,
 * which is the single selected index kept in sync with the highlighted title. A sticky EventBus
 * message "refresh_dingsun" re-runs the fetch and rebuilds every tab. ButterKnife binding must
 * happen before any of this, and it is undone in onDestroyView.
 */
package dranonex.com.yichatong.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.QueryLossStatusBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.http.OkHttpUtils;
import dranonex.com.yichatong.http.callback.StringCallback;
import dranonex.com.yichatong.myapplication.MyApplication;
import dranonex.com.yichatong.utils.GsonUtil;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLossFragment extends BaseFragment {

    @Bind(R.id.hb_fh)
    HeaderBar hbFh;
    @Bind(R.id.titleLayout)
    LinearLayout titleLayout;
    @Bind(R.id.scrollView)
    HorizontalScrollView scrollView;
    @Bind(R.id.vp_content)
    ViewPager vpContent;
    @Bind(R.id.et_loss_search)
    ClearEditText etLossSearch;

    private ArrayList<TextView> textViewList;
    /**
     * Tab titles from the response, in server order.
     */
    private ArrayList<String> strList = new ArrayList<String>();
    private ArrayList<Integer> idList = new ArrayList<Integer>();
    /**
     * Per-tab enum name. It is passed to each page fragment as "enumName" and sent again with
     * search reloads.
     */
    private ArrayList<String> classId2List = new ArrayList<String>();
    /**
     * Page fragments, one per tab, in the same order as strList.
     */
    private ArrayList<LossListFragment> fragments = new ArrayList<LossListFragment>();
    private VpAdapter vpAdapter;
    /**
     * Index of the highlighted title and shown page. It starts at 0 after each rebuild.
     */
    private int currentPos;
    /**
     * Horizontal offset, per tab, that the title strip scrolls to when that tab is selected.
     */
    private ArrayList<Integer> moveToList;
    private ArrayList<Fragment> fragmentsList;
    private ArrayList<String> titleList;

    private MyDialog mMyDialog;
    private int mTitleMargin;
    private View mView;


    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_loss;
    }

    @Override
    protected void init() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_loss, container, false);
        // Binding must precede every use of hbFh, titleLayout, scrollView, vpContent and
        // etLossSearch below.
        ButterKnife.bind(this, mView);
        hbFh.setTitle("定损单");
        hbFh.getRightTitle().setVisibility(View.GONE);
        hbFh.getLeftTitle().setVisibility(View.GONE);
        setTitleBarData();
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) { // 添加注册EventBus的判断，
            EventBus.getDefault().register(this);
        }
        etLossSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the first successful response, or when the server returned no tabs, there
                // is no page to reload.
                if (fragments == null || fragments.size() == 0 || classId2List == null || classId2List.size() == 0)
                    return;
                // Each text change reloads only the selected tab's list, filtered by the typed
                // text and that tab's enum name.
                fragments.get(currentPos).getLossListData(etLossSearch.getText().toString(), classId2List.get(currentPos), "1", "10", false);
            }
        });

        mMyDialog = new MyDialog(getActivity());
        return mView;
    }

    /**
     * handle sticky event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getRefresh(EventMsg msg) {

        // Because the subscription is sticky, a refresh message posted before registration is
        // still delivered once register() runs.
        if (!TextUtils.isEmpty(msg.getMsg()) && msg.getMsg().equals("refresh_dingsun")) {
            setTitleBarData();
        }
    }

    private void setTitleBarData() {
        // The stored token goes into the Authorization header as a Bearer token.
        String headToken = DataBase.getString("token");
        OkHttpUtils.get()
                .addHeader("Authorization", "Bearer " + headToken)
                .url(AppConfig.QUERYLOSSSTATUS)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mMyDialog.dialogDismiss();
                        LogUtil.e("--------------get失败", "-------异常" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("--------------get成功", "-------res->" + response + "<-");
                        mMyDialog.dialogDismiss();
                        QueryLossStatusBean queryLossStatusBean = GsonUtil.parseJson(response, QueryLossStatusBean.class);
                        // Status 1 rebuilds everything, status 2 shows the server's message, and
                        // any other status shows a fixed toast.
                        if (queryLossStatusBean.getStatus() == 1) {
                            // New lists replace the old ones, so a refresh discards the previous
                            // tabs and fragments entirely. idList is just 0..n-1 and later becomes
                            // each title's tag.
                            strList = new ArrayList<>();
                            classId2List = new ArrayList<>();
                            idList = new ArrayList<>();
                            fragments = new ArrayList<>();
                            for (int i = 0; i < queryLossStatusBean.getData().size(); i++) {
                                strList.add(queryLossStatusBean.getData().get(i).getDesction());
                                classId2List.add(queryLossStatusBean.getData().get(i).getEnumName() + "");
                                idList.add(i);
                            }
                            initView();
                        } else if (queryLossStatusBean.getStatus() == 2) {
                            SDToast.showToast(queryLossStatusBean.getMessage());
                        } else {
                            SDToast.showToast(" code =3 返回登陆Return ");
                        }
                    }
                });

    }

    private void initView() {
        titleList = new ArrayList<>();
        textViewList = new ArrayList<>();
        moveToList = new ArrayList<>();
        fragmentsList = new ArrayList<>();
        mTitleMargin = dip2px(MyApplication.mContext, 10);//标题间距
        // A response can arrive after onDestroyView has unbound the views. In that case nothing is
        // built, and the lists filled by the response stay without fragments.
        if (titleLayout == null)
            return;
        // Clears titles from a previous build so a refresh does not append duplicates.
        titleLayout.removeAllViews();
        for (int i = 0; i < strList.size(); i++) {
            titleList.add(strList.get(i));
            LossListFragment lossListFragment = new LossListFragment();
            Bundle arguments = new Bundle();
            arguments.putString("enumName", classId2List.get(i));
            lossListFragment.setArguments(arguments);
            fragments.add(lossListFragment);
            addTitleLayout(titleList.get(i), idList.get(i));
        }
        // With zero tabs no adapter or listener is set, and the pager keeps whatever it had.
        if (textViewList.size() != 0) {
            vpAdapter = new VpAdapter(getChildFragmentManager());
            vpAdapter.setData(fragments);
            vpContent.setAdapter(vpAdapter);
            // Setting the limit to the tab count keeps every page alive. For example, 4 tabs means
            // a limit of 4, so swiping never recreates a LossListFragment.
            vpContent.setOffscreenPageLimit(strList.size());// ViewPager默认加载相邻1页，修改预加载数量
            textViewList.get(0).setTextColor(Color.rgb(0x60, 0x84, 0xFE));
            textViewList.get(0).setBackgroundResource(R.drawable.text_underline);
            currentPos = 0;
            initVpChangeListener();//为ViewPager添加监听
        }
        // A single tab hides the title strip. Zero tabs leave it visible but empty.
        if (strList.size() == 1) {
            scrollView.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    private class ChooseFun implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            LogUtil.e("-----------------Hit-筛选", "------------筛1页1个");
            // Like the search watcher, this reloads the selected tab's list with the current
            // search text.
            fragments.get(currentPos).getLossListData(etLossSearch.getText().toString(), classId2List.get(currentPos), "1", "10", false);
        }
    }

    /**
     * ViewPager滑动时，标题的变化
     */
    private void initVpChangeListener() {
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPos still holds the previous tab here, so the old title is greyed before
                // the index moves.
                textViewList.get(currentPos).setTextColor(Color.rgb(0x99, 0x99, 0x99));
                textViewList.get(currentPos).setBackground(null);
                textViewList.get(position).setTextColor(Color.rgb(0x60, 0x84, 0xFE));
                textViewList.get(position).setBackgroundResource(R.drawable.text_underline);

                currentPos = position;
                // The strip scrolls to the offset precomputed in addTitleLayout, bringing the
                // selected title to the left edge when the strip can scroll that far.
                scrollView.smoothScrollTo(moveToList.get(position), 0);

                LogUtil.e("-------vp-select-", position + "<---");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what the titleLayout check in initView relies on.
        ButterKnife.unbind(this);
    }

    class posOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag is the tab index set in addTitleLayout. Tapping the already selected title
            // does nothing.
            if ((int) v.getTag() == currentPos) return;

            textViewList.get(currentPos).setTextColor(Color.rgb(0x99, 0x99, 0x99));
            textViewList.get(currentPos).setBackground(null);

            currentPos = (int) v.getTag();
            textViewList.get(currentPos).setTextColor(Color.rgb(0x60, 0x84, 0xFE));
            textViewList.get(currentPos).setBackgroundResource(R.drawable.text_underline);
            // currentPos is already updated, so the onPageSelected this triggers restyles the same
            // title, leaves it highlighted and scrolls the strip.
            vpContent.setCurrentItem(currentPos);
        }
    }

    /**
     * i must equal the number of titles already added, since it indexes the previous TextView and
     * must line up with moveToList.
     */
    private void addTitleLayout(String s, int i) {
        TextView textView = new TextView(getActivity());
        textView.setText(s);
        textView.setTag(i);
        textView.setPadding(0, 0, 0, 10);
        textView.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        // A new listener per title is fine, because the listener reads the index from the tapped
        // view's tag.
        textView.setOnClickListener(new posOnClickListener());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = mTitleMargin;
        layoutParams.rightMargin = mTitleMargin;
        titleLayout.addView(textView, layoutParams);
        textViewList.add(textView);

        //"滚动条"跟随标题滑动的距离，第一个要单独处理
        if (i == 0) {
            moveToList.add(0);
        } else {
            // The previous title has not been laid out yet, so its width would read 0. Measuring
            // it with unconstrained specs gives its natural text width instead.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textViewList.get(i - 1).measure(w, h);
            int measuredWidth = textViewList.get(i - 1).getMeasuredWidth();
            // Each offset is the previous offset plus the previous width plus 2 * mTitleMargin.
            // With widths of 120 and mTitleMargin 30: 0, 180, 360.
            moveToList.add(measuredWidth + 2 * mTitleMargin + moveToList.get(moveToList.size() - 1));
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest. For example, 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    private static class VpAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the caller's list reference, not a copy. setData must run before the adapter is
         * attached, because getCount reads the list.
         */
        private ArrayList<LossListFragment> fragmentList;

        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setData(ArrayList<LossListFragment> fragmentList) {
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance prebuilt in initView rather than creating one, so each page
            // keeps its enumName arguments.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
