/*
 * Shows a full-screen image gallery from a JSON string passed in the launching intent under "str".
 * onCreate parses it with GsonUtil into a BannerBean, copies its URL list, builds a "k/N" caption
 * per image and gives both to the BannerNew view, which loads images through the nested Glide
 * loader. A page listener keeps the counter text in step with the visible page. Tapping an image
 * or pressing back closes the screen, and input that fails to parse only shows a toast.
 */
package dranonex.com.yichatong.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.BannerBean;
import dranonex.com.yichatong.utils.GsonUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.widget.BannerNew;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图Activity
 */
public class BannerActivity extends Activity {
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.banner)
    BannerNew banner;
    //轮播图索引
    private List<String> picIndex;
    //收到的数据
    private String bannerJson;
    //图片列表
    private List<String> picList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        ButterKnife.bind(this);
        bannerJson = getIntent().getStringExtra("str");
        picList = new ArrayList<>();
        // Parsing can yield null, which leads to the toast branch instead of reading the list.
        final BannerBean bannerBean = GsonUtil.parseJson(bannerJson, BannerBean.class);

        if (bannerBean != null) {
            for (int i = 0; i < bannerBean.getList().size(); i++) {
                String url = bannerBean.getList().get(i);
                picList.add(url);
            }
            picIndex = new ArrayList<>();
            // Captions are one-based and follow picList's order, so three URLs yield "1/3", "2/3",
            // "3/3".
            for (int j = 0; j < bannerBean.getList().size(); j++) {
                picIndex.add(j + 1 + "/" + bannerBean.getList().size());
            }
            // Captions and images are passed as parallel lists of equal length, with auto-play
            // switched off.
            banner.setIndicatorGravity(7).setBannerStyle(0).setBannerTitles(picIndex).setImages(picList).setImageLoader(new GlideImageLoader())
                    .setIndicatorGravity(6).isAutoPlay(false).setDelayTime(3000);
            banner.start(bannerBean.getIndex() + 1);
            // The counter adds one to the bean's index, so index 1 in a three-image list shows
            // "2/3".
            tv.setText(bannerBean.getIndex() + 1 + "/" + bannerBean.getList().size());

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Uses the same one-based format as the captions, so position 0 shows "1/N".
                    tv.setText(position + 1 + "/" + bannerBean.getList().size());
                }
            });
            banner.setOnBannerListener(new OnBannerListener() {
                //点击事件
                @Override
                public void OnBannerClick(int position) {
                    // A tap on any image closes the viewer.
                    finish();
                }
            });
        } else {
            SDToast.showToast("图片异常");
        }
    }


    /**
     * Glide图片加载器
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide takes the path object as given, here a URL string from picList, and loads it
            // into the banner's image view asynchronously.
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
