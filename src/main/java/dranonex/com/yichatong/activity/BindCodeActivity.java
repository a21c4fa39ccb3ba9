/*
 * Hosts the code-assignment task screen. It holds three BindCodeBaoceFragment pages, each given a
 * "type" argument, in a view pager whose tabs come from a parallel list of titles. onCreate binds
 * views and sets the header title, then initData builds the pages, adapter and tabs before
 * attaching listeners. Both listeners only log the chosen tab or page, looking up its title by
 * position in titles.
 */
package dranonex.com.yichatong.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.SimpleFragmentPagerAdapterInside;
import dranonex.com.yichatong.fragment.BindCodeBaoceFragment;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 赋码界面
 */
public class BindCodeActivity extends BaseActivity {


    @Bind(R.id.hb_fh)
    HeaderBar hbFh;
    @Bind(R.id.tl_tabs)
    TabLayout tlTabs;
    @Bind(R.id.vp_content)
    MyViewPager vpContent;
    /**
     * Built in initData from fragments and titles. Both lists must keep the same order and length,
     * since position i pairs fragment i with title i.
     */
    private SimpleFragmentPagerAdapterInside simpleFragmentPagerAdapter;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Integer> badge = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_code);
        ButterKnife.bind(this);
        hbFh.setTitle("赋码任务");
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Replaces the field-initialised lists, so fragments and titles start empty here.
        fragments = new ArrayList<Fragment>();
        titles = new ArrayList<String>();

        BindCodeBaoceFragment baoCeFragment1 = new BindCodeBaoceFragment();
        Bundle bundle1 = new Bundle();
        // The pages differ only in their "type" argument, and each tab label is set separately in
        // titles.
        bundle1.putString("type", "赋码申请");
        baoCeFragment1.setArguments(bundle1);
        fragments.add(baoCeFragment1);
        titles.add("未赋码");
        badge.add(0);

        BindCodeBaoceFragment baoCeFragment2 = new BindCodeBaoceFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "赋码中");
        baoCeFragment2.setArguments(bundle2);
        fragments.add(baoCeFragment2);
        titles.add("赋码中");
        badge.add(0);

        BindCodeBaoceFragment baoCeFragment3 = new BindCodeBaoceFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "赋码完成");
        baoCeFragment3.setArguments(bundle3);
        fragments.add(baoCeFragment3);
        titles.add("已赋码");
        badge.add(0);

        simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapterInside(BindCodeActivity.this, getSupportFragmentManager(), fragments, titles);
        vpContent.setAdapter(simpleFragmentPagerAdapter);
        // A limit equal to the page count, 3, keeps every page alive while switching tabs.
        vpContent.setOffscreenPageLimit(fragments.size());
        // Creates one tab per adapter page, so it must run before initClickListener, which finds
        // no tabs until then.
        tlTabs.setupWithViewPager(vpContent);

        initVpChangeListener();
        initClickListener();
    }

    /**
     * Tab的点击事件
     */
    @SuppressWarnings("ConstantConditions")
    private void initClickListener() {

        for (int i = 0; i < tlTabs.getTabCount(); i++) {
            TabLayout.Tab tab = tlTabs.getTabAt(i);
            if (tab == null) {
                // A null tab ends the loop, leaving any later tabs without a listener.
                return;
            }
            Class c = tab.getClass();
            try {
                // The tab's view sits in a non-public field named mView, reached by reflection. If
                // that field is absent, the catch below logs the error and the loop moves on to
                // the next tab.
                Field field = c.getDeclaredField("mView");
                field.setAccessible(true);
                final View view = (View) field.get(tab);
                if (view == null) {
                    return;
                }
                // The index is kept on the view as its tag, and the click handler reads the
                // position back from that tag.
                view.setTag(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) view.getTag();
                        LogUtil.e("---------", "外层Hit " + position + "位置,名字是" + titles.get(position));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ViewPager页面切换监听
     */
    private void initVpChangeListener() {
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs the selected page's title and position, e.g. "赋码-赋码中1" for the second tab.
                LogUtil.e("-------vp-select-", "赋码-" + titles.get(position) + position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
