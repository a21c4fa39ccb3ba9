/*
 * Shows a five-tab screen in which each tab pages to its own list fragment, and opens the search
 * screen from the search icon. onCreate sets the layout and binds the views. It then builds
 * matching title and fragment lists, gives both to the pager adapter, and lets the TabLayout build
 * its tabs from the pager.
 */
package dranonex.com.yichatong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.InmenuAdapter;
import dranonex.com.yichatong.fragment.CheckAllFragment;
import dranonex.com.yichatong.fragment.CheckBtgFragment;
import dranonex.com.yichatong.fragment.CheckHjzFragment;
import dranonex.com.yichatong.fragment.CheckHszFragment;
import dranonex.com.yichatong.fragment.CheckYshFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class CheckActivity extends BaseActivity {
    @Bind(R.id.fc_iv_baobiao)
    ImageView mFcIvBaobiao;
    @Bind(R.id.fc_iv_search)
    ImageView mFcIvSearch;
    @Bind(R.id.fcheck_ll_check)
    LinearLayout mFcheckLlCheck;
    @Bind(R.id.fcheck_tab)
    TabLayout mFcheckTab;
    @Bind(R.id.fcheck_vp)
    ViewPager mFcheckVp;
    List<String> titles;
    List<Fragment> fragmentList;
    InmenuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        // Must come before initData, which uses the bound pager and tab layout and would hit null
        // fields otherwise.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titles=new ArrayList<>();
        titles.add("全部");
        titles.add("核价中");
        titles.add("核损中");
        titles.add("已审核");
        titles.add("不通过");

        // Fragments are added in the same order as the titles, so index i pairs a title with its
        // page; adding an entry to one list means adding one to the other.
        fragmentList=new ArrayList<>();
        fragmentList.add(new CheckAllFragment());
        fragmentList.add(new CheckHjzFragment());
        fragmentList.add(new CheckHszFragment());
        fragmentList.add(new CheckYshFragment());
        fragmentList.add(new CheckBtgFragment());

        adapter=new InmenuAdapter(getSupportFragmentManager(),titles,fragmentList);
        mFcheckVp.setAdapter(adapter);

        // Runs after setAdapter because the TabLayout builds its tabs from the adapter attached at
        // the time of this call.
        mFcheckTab.setupWithViewPager(mFcheckVp);

    }

    @OnClick({R.id.fc_iv_baobiao,R.id.fc_iv_search, R.id.fcheck_tab, R.id.fcheck_vp, R.id.fcheck_ll_check})
    public void onViewClicked(View view) {
        // Only the search icon acts; clicks on the other bound views fall into empty cases.
        switch (view.getId()) {
            case R.id.fc_iv_baobiao:
                break;
            case R.id.fc_iv_search:
                startActivity(new Intent(this,CheckSearchActivity.class));
                break;
            case R.id.fcheck_tab:
                break;
            case R.id.fcheck_vp:
                break;
            case R.id.fcheck_ll_check:
                break;
        }
    }
}
