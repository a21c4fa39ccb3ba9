/*
 * Extends the youth Banner so its setters return BannerNew for chaining, titles are dropped, and
 * the banner can open on a chosen page. start(int) starts the banner as usual and then jumps each
 * ViewPager child to the requested page without animation.
 */
package dranonex.com.yichatong.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.youth.banner.Banner;

import java.util.List;

/**
 * 从指定页开始显示的轮播图
 */
public class BannerNew extends Banner {

    public BannerNew(Context context) {
        super(context);
    }

    public BannerNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BannerNew setIndicatorGravity(int gravity) {
        // Overridden only to narrow the return type, so chains such as
        // setBannerStyle(...).start(2) stay on this class.
        super.setIndicatorGravity(gravity);
        return this;
    }

    @Override
    public BannerNew setBannerStyle(int bannerStyle) {
        super.setBannerStyle(bannerStyle);
        return this;
    }

    /**
     * 标题只在带标题的样式中显示；本页用自己的页码，不显示标题
     */
    public BannerNew setBannerTitles(List<String> titles) {
        // Titles are ignored and never reach the superclass.
        return this;
    }

    /**
     * startIndex 从1开始，1 为第一张
     */
    public BannerNew start(int startIndex) {
        // The jump below runs after start(), so it replaces whatever page start() left showing.
        start();
        for (int i = 0; i < getChildCount(); i++) {
            // e.g. start(3) calls setCurrentItem(2, false), an instant jump; start(1) selects item
            // 0.
            if (getChildAt(i) instanceof ViewPager) {
                ((ViewPager) getChildAt(i)).setCurrentItem(startIndex - 1, false);
            }
        }
        return this;
    }
}
