/*
 * Supplies one XunjiaDetailBjFragment page per reply entry for the comparison view, each titled by
 * the entry's star level. Unlike ViewPagerAdapter, getItem caches only the fragment and builds a
 * new argument bundle on every call. The bundle carries the position, the construction flag, the
 * lowest-price and optimal-original-price names, values and check states, and the parts list.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import dranonex.com.yichatong.bean.XunjiaDetailBean;
import dranonex.com.yichatong.fragment.XunjiaDetailBjFragment;

import java.io.Serializable;
import java.util.List;

/**
 * Description：比价独有ViewPagerAdapter：
 */

public class ViewPagerAdapterBj extends FragmentPagerAdapter {

    private List<XunjiaDetailBean.ResultBean.AskReplyInfoBean> mAskReplyInfoBeans;

    private Fragment[] mFragments;
    /**
     * Passed unchanged into every page's arguments under the key flag.
     */
    private String flag;

    public ViewPagerAdapterBj(Context context, FragmentManager fm, List<XunjiaDetailBean.ResultBean.AskReplyInfoBean> beans,String flag) {
        super(fm);
        mAskReplyInfoBeans = beans;
        this.flag = flag;
        mFragments = new Fragment[mAskReplyInfoBeans.size()];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mAskReplyInfoBeans.get(position).getStarLevel();
    }

    @Override
    public Fragment getItem(int position) {
        // Only the fragment instance is cached; the bundle below is built anew from the entry each
        // time getItem is called.
        if (mFragments[position] == null) {
            mFragments[position] = new XunjiaDetailBjFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("flag",flag);
        bundle.putString("MinPriceName",mAskReplyInfoBeans.get(position).getMinPriceName());
        bundle.putString("OptimalOriginPriceName",mAskReplyInfoBeans.get(position).getOptimalOriginPriceName());
        bundle.putDouble("MinPrice",mAskReplyInfoBeans.get(position).getMinPrice());
        bundle.putDouble("OptimalOriginPrice",mAskReplyInfoBeans.get(position).getOptimalOriginPrice());
        bundle.putBoolean("isMinpriceCheck",mAskReplyInfoBeans.get(position).isMinpriceCheck());
        bundle.putBoolean("isIsoptimalOriginPriceCheck",mAskReplyInfoBeans.get(position).isIsoptimalOriginPriceCheck());
        // The parts list is cast to Serializable for the bundle, so the list returned by
        // getPartsInfo must be serializable or the cast throws.
        bundle.putSerializable("PartsInfoList", (Serializable) mAskReplyInfoBeans.get(position).getPartsInfo());
        mFragments[position].setArguments(bundle);
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mAskReplyInfoBeans.size();
    }
}
