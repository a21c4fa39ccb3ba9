/*
 * Shows loss orders split into status tabs, with a search box that filters the visible tab. On
 * create it shows a dialog and requests the status list with the stored token. On success, each
 * status becomes a clickable title in a horizontal strip and a LossListFragment page in a
 * ViewPager, both in server order. currentPos is shared by the tab click listener, the page change
 * listener and the search watcher. That keeps the highlighted title, the shown page and the
 * queried fragment in step.
 */
package dranonex.com.yichatong.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.QueryLossStatusBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.fragment.LossListFragment;
import dranonex.com.yichatong.http.OkHttpUtils;
import dranonex.com.yichatong.http.callback.StringCallback;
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

public class LossActivity extends BaseActivity {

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
    private ArrayList<String> titleList;
    private ArrayList<TextView> textViewList;
    /**
     * Scroll offset in pixels for each title, at the same index as textViewList; addTitleLayout
     * appends one per title.
     */
    private ArrayList<Integer> moveToList;
    /**
     * Index of the highlighted title and the shown page; it starts at 0 once the pager is set up.
     */
    private int currentPos;
    /**
     * Left and right margin of each title in pixels, set in initView before any title is added,
     * because addTitleLayout reads it.
     */
    private int mTitleMargin;

    private ArrayList<Fragment> fragmentsList;
    private MyDialog myDialog;
    private VpAdapter vpAdapter;
    /**
     * strList, idList and classId2List are parallel: index i holds the name, the position and the
     * enumName of status i.
     */
    private ArrayList<String> strList=new ArrayList<>();
    private ArrayList<Integer> idList=new ArrayList<>();
    private ArrayList<String> classId2List=new ArrayList<>();
    /**
     * Pages in the same order as the titles; the search and click handlers index it with
     * currentPos.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss);

        ButterKnife.bind(this);

        // The dialog stays up until the status request ends; onError and onResponse both dismiss
        // it.
        myDialog=new MyDialog(this);
        myDialog.dialogShow();

        hbFh.setTitle("定损单");
        hbFh.getRightTitle().setVisibility(View.GONE);


        etLossSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // tabs are only created once the status list has loaded
                if (fragments.isEmpty()) {
                    return;
                }
                // The cast holds because initView adds only LossListFragment instances;
                // classId2List at the same index supplies that tab's enumName.
                LossListFragment lossListFragment= (LossListFragment) fragments.get(currentPos);
                lossListFragment.getLossListData(etLossSearch.getText().toString(),classId2List.get(currentPos),"1","10",false);
            }
        });
        setTitleBarData();


    }

    /**
     * Reloads the current tab with the search text and the arguments "1" and "10", the same call
     * the text watcher makes.
     */
    private class ChooseFun implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            LogUtil.e("-----------------Hit-筛选","------------筛1页1个");
            LossListFragment lossListFragment= (LossListFragment) fragments.get(currentPos);
            lossListFragment.getLossListData(etLossSearch.getText().toString(),classId2List.get(currentPos),"1","10",false);
        }
    }


    private void setTitleBarData(){


        // The stored token is sent as a Bearer Authorization header.
        String token= DataBase.getString("token");
        OkHttpUtils
                .get()
                .addHeader("Authorization","Bearer "+ token)
                .url(AppConfig.QUERYLOSSSTATUS)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {

                        myDialog.dialogDismiss();
                        LogUtil.e("--------------get失败", "-------异常" + e.toString());

                    }

                    @Override
                    public void onResponse(String res, int id)
                    {
                        LogUtil.e("--------------get成功", "-------res->" +res + "<-");
                        myDialog.dialogDismiss();

                        // Status 1 builds the tabs, status 2 shows the server's message, and any
                        // other status shows a fixed toast.
                        QueryLossStatusBean queryLossStatusBean = GsonUtil.parseJson(res, QueryLossStatusBean.class);

                        if (queryLossStatusBean.getStatus() == 1)
                        {

                            for(int i=0;i<queryLossStatusBean.getData().size();i++){

                                strList.add(queryLossStatusBean.getData().get(i).getDesction());
                                classId2List.add(queryLossStatusBean.getData().get(i).getEnumName()+"");
                                // The stored position i later becomes the title's tag and its
                                // index into moveToList.
                                idList.add(i);

                            }
                            // Tabs are built only after every status has been copied into the
                            // three lists.
                            initView();
                        } else if (queryLossStatusBean.getStatus() == 2) {

                            SDToast.showToast(queryLossStatusBean.getMessage());

                        }else {

                            SDToast.showToast(" code =3 返回登陆Return ");

                        }

                    }


                });


        }



    private void initView(){

        titleList = new ArrayList<>();
        textViewList = new ArrayList<>();
        moveToList = new ArrayList<>();
        fragmentsList = new ArrayList<>();


              // Converts 10 dp to pixels; at density 2 it gives 20.
              mTitleMargin = dip2px(this,10);
            for (int i = 0; i < strList.size(); i++) {
                        titleList.add(strList.get(i));
                LossListFragment lossListFragment= new LossListFragment();

                Bundle bundle = new Bundle();
                bundle.putString("enumName",classId2List.get(i));
                lossListFragment.setArguments(bundle);
                fragments.add(lossListFragment);
                // The title's tag is i, which the click listener uses as the page index.
                addTitleLayout(titleList.get(i), idList.get(i));


                    }

        // The adapter is set only when at least one status arrived. With an empty list the pager
        // gets no adapter and no title is highlighted.
        if(textViewList.size()!=0){
            vpAdapter = new VpAdapter(getSupportFragmentManager());
            vpAdapter.setData(fragments);
            vpContent.setAdapter(vpAdapter);
            // A limit equal to the page count keeps every page retained instead of recreating
            // pages as the user swipes.
            vpContent.setOffscreenPageLimit(strList.size());
            // Highlights the first title to match the pager, which starts on page 0.
            textViewList.get(0).setTextColor(Color.rgb(96,132,254));
            textViewList.get(0).setBackgroundResource(R.drawable.text_underline);
            currentPos = 0;
            initVpChangeListener();

        }

        // A single status hides the strip, since there is nothing to switch between.
        if (strList.size() == 1) {
            scrollView.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
        }



    }

    private void initVpChangeListener() {
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The old title must be restyled before currentPos is overwritten, because
                // currentPos is the only record of which one was highlighted.
                textViewList.get(currentPos).setTextColor(Color.rgb(153, 153, 153));
                textViewList.get(currentPos).setBackground(null);
                textViewList.get(position).setTextColor(Color.rgb(96,132,254));
                textViewList.get(position).setBackgroundResource(R.drawable.text_underline);
                currentPos = position;
                // Scrolls the strip so the selected title sits at its precomputed offset.
                scrollView.smoothScrollTo(moveToList.get(position), 0);
                LogUtil.e("-------vp-select-",position + "<---");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void addTitleLayout(String title, int which) {
        TextView vTitleTV = new TextView(this);
        vTitleTV.setText(title);
        vTitleTV.setTag(which);
        vTitleTV.setPadding(0,0,0,10);
        vTitleTV.setTextColor(Color.rgb(153, 153, 153));
        vTitleTV.setOnClickListener(new posOnClickListener());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = mTitleMargin;
        layoutParams.rightMargin = mTitleMargin;
        titleLayout.addView(vTitleTV, layoutParams);
        textViewList.add(vTitleTV);

        // which equals the title's index, since titles are added in order with tags 0, 1, 2 and so
        // on.
        if (which == 0) {
            moveToList.add(0);
        } else {
            // The previous title may not be laid out yet, so it is measured here with unspecified
            // specs to get its natural width.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textViewList.get(which - 1).measure(w, h);
            int width = textViewList.get(which - 1).getMeasuredWidth();
            // Each offset is the previous offset plus the previous title's width and its two
            // margins. For example, 0 + 120 + 2 × 20 = 160.
            int moveTo = moveToList.get(moveToList.size() - 1) + width + mTitleMargin * 2;
            moveToList.add(moveTo);
        }
    }

    class posOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Tapping the already highlighted title does nothing.
            if ((int) v.getTag() == currentPos) {
                return;
            }
            textViewList.get(currentPos).setTextColor(Color.rgb(153, 153, 153));
            textViewList.get(currentPos).setBackground(null);
            currentPos = (int) v.getTag();
            textViewList.get(currentPos).setTextColor(Color.rgb(96,132,254));
            textViewList.get(currentPos).setBackgroundResource(R.drawable.text_underline);
            // setCurrentItem also fires onPageSelected, which restyles the same title and scrolls
            // the strip to it.
            vpContent.setCurrentItem(currentPos);
        }
    }
    /**
     * dp转化成px
     */
    public static int dip2px(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * Pages come straight from the list given to setData, and that list is kept by reference.
     */
    private static class VpAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragmentList;

        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Must be called before the adapter is attached, because getCount and getItem read this
         * list.
         */
        public void setData(ArrayList<Fragment> fragmentList) {
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }


}
