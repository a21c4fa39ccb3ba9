/*
 * Shows a swipeable guide of three images while the stored isFirst flag is not set, then opens the
 * login screen. onCreate binds the views, copies the incoming sendType extra into sendB, then
 * reads the flag. When the flag reads false it sets up the banner and a button that appears only
 * on the last page. Otherwise it goes straight to LoginActivity. Both paths save the flag as true,
 * pass sendB on as the send extra and finish this activity.
 */
package dranonex.com.yichatong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.view.GlideImageLoader;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ycbjie.ycstatusbarlib.bar.YCAppBar;

import com.youth.banner.Banner;

import java.util.Arrays;

public class GudieActivity extends Activity {

    @Bind(R.id.gudie_banner)
    Banner mGudieBanner;
    @Bind(R.id.btn_in)
    TextView btn_in;

    /**
     * These are the drawables shown in order. The array's length also fixes the last page, so
     * adding an image moves the page where the button appears.
     */
    private Integer[] images={R.drawable.splashone,R.drawable.splashtwo,R.drawable.splashthree};
    private String sendB="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gudie);
        // This must follow setContentView, because the binder looks the ids up in the inflated
        // layout. initData and initListener rely on the fields it fills.
        ButterKnife.bind(this);

        //设置透明状态栏
        YCAppBar.translucentStatusBar(this, true);
        getSendBund("first");
        //已进入过则不显示引导页，直接跳转登录页
        if (!DataBase.getBoolean("isFirst")){
            initData();
            initListener();

        }else{
            //赋值第一次进入的值
            DataBase.saveBoolean("isFirst",true);
            Intent intent=new Intent(this,LoginActivity.class);
            intent.putExtra("send",sendB);
            startActivity(intent);
            // finish removes the guide from the back stack, so pressing back on the login screen
            // does not return here.
            finish();
        }
    }

    private void initListener() {
        btn_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //赋值第一次进入的值
                DataBase.saveBoolean("isFirst",true);
                Intent intent=new Intent(GudieActivity.this,LoginActivity.class);
                intent.putExtra("send",sendB);
                startActivity(intent);
                finish();
            }
        });
        //当banner滚到最后一页时显示按钮，否则隐藏按钮
        mGudieBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images the last position is 2, so the button shows only on the third
                // page and hides again if the user swipes back.
                if (position==images.length-1){
                    btn_in.setVisibility(View.VISIBLE);
                }else{
                    btn_in.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        mGudieBanner.setImageLoader(new GlideImageLoader());
        //设置是否自动轮播
        mGudieBanner.isAutoPlay(false);
        //设置图片集合
        mGudieBanner.setImages(Arrays.asList(images));
        //指示器位置
        mGudieBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mGudieBanner.start();

    }

    /**
     * Only the type first reads extras, and any other value just logs. If the extras lack a
     * sendType key, getString returns null and sendB becomes null. With no extras at all, sendB
     * keeps its initial value.
     */
    private void getSendBund(String type){
        if (type.equals("first")){
            LogUtil.e("------------getSend-", "first<-");
            Bundle bundl = getIntent().getExtras();
            if (bundl!=null){
                String send = bundl.getString("sendType");
                LogUtil.e("------------cap2yctsend-", send + "<-");
                sendB=send;
            }
        }else{
            LogUtil.e("------------getSend-", "second<-");
        }
    }

}
