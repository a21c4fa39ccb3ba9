/*
 * FragmentPagerAdapter backed by two parallel lists: fragments give the pages and the count,
 * titles give each tab label at the same index. titles must be at least as long as fragments, or
 * getPageTitle throws for the extra pages. The Context argument is accepted but not stored.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的Fragment分页适配器，配合TabLayout使用
 */
public class SimpleFragmentPagerAdapterInside extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public SimpleFragmentPagerAdapterInside(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
