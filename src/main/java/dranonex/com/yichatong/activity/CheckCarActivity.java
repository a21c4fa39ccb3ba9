/*
 * Shows a vehicle-inspection task screen with three tabs, each a CheckCarBaoceFragment that its
 * "type" argument tells which task status to list. onCreate binds the views and sets the header
 * title. initData then builds index-aligned fragment and title lists, attaches them to the pager
 * and the tab layout, and only after that hooks listeners that log tab taps and page changes using
 * those titles.
 */
package dranonex.com.yichatong.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.SimpleFragmentPagerAdapterInside;
import dranonex.com.yichatong.fragment.CheckCarBaoceFragment;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 验车报册界面
 */

public class CheckCarActivity extends BaseActivity {
    @Bind(R.id.hb_fh)
    HeaderBar hbFh;
    @Bind(R.id.tl_tabs)
    TabLayout tlTabs;
    @Bind(R.id.vp_content)
    MyViewPager vpContent;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Integer> badge = new ArrayList<>();
    private SimpleFragmentPagerAdapterInside simpleFragmentPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_car);
        ButterKnife.bind(this);
        hbFh.setTitle("验车任务");
        initData();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Replaces the lists created at field declaration; titles must stay index-aligned with
        // fragments because both listeners look up titles by tab or page position.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        CheckCarBaoceFragment fragment = new CheckCarBaoceFragment();
        // The "type" string is the only thing that differs between the three fragments, and the
        // first tab passes a value different from its title.
        Bundle bundle = new Bundle();
        bundle.putString("type", "已预约");
        fragment.setArguments(bundle);
        fragments.add(fragment);
        titles.add("待验车");

        CheckCarBaoceFragment fragment1 = new CheckCarBaoceFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "验车通过");
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);
        titles.add("验车通过");

        CheckCarBaoceFragment fragment2 = new CheckCarBaoceFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "验车不通过");
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);
        titles.add("验车不通过");

        simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapterInside(this, getSupportFragmentManager(), fragments, titles);
        vpContent.setAdapter(simpleFragmentPagerAdapter);
        // With a limit of 3 the pager keeps up to three pages on each side of the current one
        // alive, so all three fragments stay created when switching tabs.
        vpContent.setOffscreenPageLimit(fragments.size());//让3个Fragment一直加载在内存
        tlTabs.setupWithViewPager(vpContent);


        // Both listener setups must follow setupWithViewPager, because before it the tab layout
        // has no tabs and the loop would run zero times.
        initVpChangeListener();
        initClickListener();

    }

    private void initClickListener() {
        // For each tab, reads the tab's non-public mView field through reflection to get its view,
        // tags that view with the index and sets a click listener on it.
        for (int i = 0; i < tlTabs.getTabCount(); i++) {


            TabLayout.Tab tabAt = tlTabs.getTabAt(i);
            if (tabAt == null) {
                // A missing tab, or a missing view below, ends the whole method and leaves later
                // tabs without a listener.
                return;
            }
            Class c = tabAt.getClass();

            try {
                Field mViewField = c.getDeclaredField("mView");
                mViewField.setAccessible(true);
                View mView = (View) mViewField.get(tabAt);
                if (mView == null) {
                    return;
                }
                mView.setTag(i);//设置位置tag，方便取出与当前位置对应
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag set above maps the tapped view back to its index, so tapping the
                        // second tab gives 1 and logs titles.get(1), "验车通过".
                        int position = (int) v.getTag();
                        LogUtil.e("---------", "外层Hit " + position + "位置,名字是" + titles.get(position));

                    }
                });
            } catch (Exception e) {
                // If reflection fails, the stack trace is printed and the loop moves on to the
                // next tab.
                e.printStackTrace();
            }



        }

    }

    private void initVpChangeListener() {
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position comes from the pager and indexes titles, so selecting page 2 logs
                // "验车不通过" followed by 2.
                LogUtil.e("-------vp-select-", "赋码-" + titles.get(position) + position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
