/*
 * Hosts four tab fragments that the main_rg radio group switches between. The position of a radio
 * button in main_rg is used directly as the index into TAGS and newFragment. onCreate first
 * recovers fragments the FragmentManager already holds by tag, then selects the tab given by the
 * "main_tz" extra, which defaults to 0. Each switch hides the other fragments. A tab's fragment is
 * created and added with its tag only the first time; every later showing posts a "refresh_<tag>"
 * EventMsg so that page can reload. mCurrent holds the shown index and is -1 before the first
 * switch.
 */
package dranonex.com.yichatong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.fragment.MainPageFragment;
import dranonex.com.yichatong.fragment.MineFragment;
import dranonex.com.yichatong.fragment.NewLossFragment;
import dranonex.com.yichatong.fragment.XunjiaFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页：首页 / 询价 / 定损单 / 我的，main_tz 指定打开哪一页
 */
public class MainActivity extends BaseActivity {
    @Bind(R.id.main_rg)
    RadioGroup mMainRg;

    /**
     * Tags for the fragments in the manager and suffixes for refresh events; index i here matches
     * the radio button position and newFragment's case.
     */
    private static final String[] TAGS = {"main", "xunjia", "dingsun", "mine"};
    /**
     * Null until that tab is first shown or recovered from the FragmentManager.
     */
    private Fragment[] mFragments = new Fragment[4];
    private int mCurrent = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // After the activity is recreated, the FragmentManager restores the fragments it had
        // added; looking them up by tag keeps showTab from adding a second copy.
        for (int i = 0; i < TAGS.length; i++) {
            mFragments[i] = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
        }
        mMainRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tab index is the checked button's position among main_rg's children.
                int index = group.indexOfChild(group.findViewById(checkedId));
                if (index != mCurrent) {
                    showTab(index);
                }
            }
        });
        selectTab(getIntent().getIntExtra("main_tz", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(getIntent().getIntExtra("main_tz", 0));
    }

    private void selectTab(int index) {
        // Re-selecting the shown tab would not change the checked button, so no change event would
        // fire; calling showTab directly still posts the refresh event.
        if (index == mCurrent) {
            showTab(index);
        } else {
            ((RadioButton) mMainRg.getChildAt(index)).setChecked(true);
        }
    }

    /**
     * 第一次显示时创建；再次显示时通知该页刷新
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i != index && mFragments[i] != null) {
                ft.hide(mFragments[i]);
            }
        }
        // An existing fragment is shown and sent a refresh event; a newly added one gets no event.
        boolean refresh = mFragments[index] != null;
        if (refresh) {
            ft.show(mFragments[index]);
        } else {
            mFragments[index] = newFragment(index);
            ft.add(R.id.main_fl_content, mFragments[index], TAGS[index]);
        }
        // commitAllowingStateLoss does not throw when the state has already been saved; the change
        // may then be lost on restore.
        ft.commitAllowingStateLoss();
        mCurrent = index;
        if (refresh) {
            // For example, index 1 posts EventMsg("refresh_xunjia", -1).
            EventBus.getDefault().post(new EventMsg("refresh_" + TAGS[index], -1));
        }
    }

    /**
     * Index 0, and any index without its own case, gives MainPageFragment.
     */
    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new XunjiaFragment();
            case 2:
                return new NewLossFragment();
            case 3:
                return new MineFragment();
            default:
                return new MainPageFragment();
        }
    }
}
