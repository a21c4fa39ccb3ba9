/*
 * Supplies one XunjiaDetailFragment page per reply entry, each titled by that entry's star level.
 * getItem creates a page's fragment on first request and gives it arguments holding the position
 * and the entry's parts list. It then caches the fragment in mFragments, so later requests at that
 * position return the same instance.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import dranonex.com.yichatong.bean.XunjiaDetailBean;
import dranonex.com.yichatong.fragment.XunjiaDetailFragment;

import java.io.Serializable;
import java.util.List;

/**
 * Description:<询价报价ViewPage的适配器>
 */

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<XunjiaDetailBean.ResultBean.AskReplyInfoBean> mAskReplyInfoBeans;

    private Fragment[] mFragments;

    public ViewPagerAdapter(Context context, FragmentManager fm, List<XunjiaDetailBean.ResultBean.AskReplyInfoBean> beans) {
        super(fm);
        mAskReplyInfoBeans = beans;
        // The cache is sized once from the list, so the list must not grow after construction or
        // getItem would index past the array.
        mFragments = new Fragment[mAskReplyInfoBeans.size()];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mAskReplyInfoBeans.get(position).getStarLevel();
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments[position] == null) {
            mFragments[position] = new XunjiaDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putSerializable("PartsInfoList", (Serializable) mAskReplyInfoBeans.get(position).getPartsInfo());
            mFragments[position].setArguments(bundle);
        }
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mAskReplyInfoBeans.size();
    }
}
