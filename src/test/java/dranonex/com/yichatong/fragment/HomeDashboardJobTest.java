/*
 * Checks the home tab for three logins whose server data differ. It covers which icons appear and
 * what each starts, the fixed tiles, the banner page that carries a link, the news rows and their
 * targets, pull-to-refresh, and the reload on returning to the tab. Started screens are not run:
 * started idles the main looper and takes the next intent the main activity started, and the test
 * compares its component class. Helpers read row text by child index, find news rows by creation
 * time, and drag the refresh layout as a finger would.
 */
package dranonex.com.yichatong.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.BindCodeActivity;
import dranonex.com.yichatong.activity.CheckActivity;
import dranonex.com.yichatong.activity.CheckCarActivity;
import dranonex.com.yichatong.activity.DdTsOwnerActivity;
import dranonex.com.yichatong.activity.EvaluateAllListActivity;
import dranonex.com.yichatong.activity.FindHelpWxActivity;
import dranonex.com.yichatong.activity.JudgeActivity;
import dranonex.com.yichatong.activity.LossActivity;
import dranonex.com.yichatong.activity.LossDetailCommonActivity;
import dranonex.com.yichatong.activity.MainActivity;
import dranonex.com.yichatong.activity.SearchPriceActivity;
import dranonex.com.yichatong.activity.SettingActivity;
import dranonex.com.yichatong.activity.WebViewActivity;
import dranonex.com.yichatong.activity.WxListActivity;
import dranonex.com.yichatong.activity.XlclistActivity;
import dranonex.com.yichatong.activity.XunjiaAllListActivity;
import dranonex.com.yichatong.activity.XunjiaDetailBjActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab: icons by the server's flags, tiles, banner link, the news groups, pull-to-refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardJobTest extends JobTest {

    @Test
    public void iconsTilesBannerAndNewsOpenTheirScreens() {
        MainActivity main = login("zhangsan", "123456");
        RecyclerView icons = icons(main);
        // The array follows the icon order. The null at position 8 marks an icon the loop below
        // does not tap.
        Class<?>[] screens = {DdTsOwnerActivity.class, XlclistActivity.class, SearchPriceActivity.class,
                XunjiaAllListActivity.class, EvaluateAllListActivity.class, WxListActivity.class, FindHelpWxActivity.class,
                BindCodeActivity.class, null, CheckCarActivity.class};
        assertEquals(screens.length, icons.getAdapter().getItemCount());
        assertEquals("询价单", title(icons, 3));
        // Each tap's intent is taken by started, so the next tap is checked against its own intent
        // only.
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                icons.getChildAt(i).performClick();
                assertEquals(screens[i].getName(), started(main).getComponent().getClassName());
            }
        }

        int[] tiles = {R.id.fmp_ll_ts_owner, R.id.fmp_ll_xlc, R.id.fmp_ll_4s, R.id.fmp_ll_shenhe, R.id.fmp_iv_personinfo};
        Class<?>[] tileScreens = {DdTsOwnerActivity.class, XlclistActivity.class, SearchPriceActivity.class,
                CheckActivity.class, SettingActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(tileScreens[i].getName(), started(main).getComponent().getClassName());
        }

        // the banner: the page with a link opens it in the web view, the one without does nothing
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.fmp_iv_share_mgj)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                opened.add(intent);
            }
        }
        assertEquals(1, opened.size());
        String link = AppConfig.BASE_URL + "/web_share/index.html";
        assertEquals(link, opened.get(0).getStringExtra("loadweburl"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, opened.get(0)).setup().get();
        assertEquals(link, shadowOf((android.webkit.WebView) web.findViewById(R.id.web_wv)).getLastLoadedUrl());

        // the news: both groups open, newest first; a loss list opens JudgeActivity, an inquiry its quotes
        RecyclerView news = main.findViewById(R.id.fmp_rv_baojia);
        assertEquals("定损单", text(news, 0, R.id.imxbj_tv_title));
        assertEquals("询价单", text(news, 6, R.id.imxbj_tv_title));
        assertEquals(12, news.getAdapter().getItemCount());
        // Rows are found by creation time rather than by index, so the target row does not depend
        // on its place within the group.
        row(news, "2024-03-05 14:10:00").performClick();
        Intent judge = started(main);
        assertEquals(JudgeActivity.class.getName(), judge.getComponent().getClassName());
        assertEquals("106", judge.getStringExtra("LossListTid"));
        assertEquals("main_eva", judge.getStringExtra("flag"));
        row(news, "2024-03-10 16:20:00").performClick();
        Intent quotes = started(main);
        assertEquals(XunjiaDetailBjActivity.class.getName(), quotes.getComponent().getClassName());
        assertEquals("506", quotes.getStringExtra("HelpMeSearchTid"));

        // pull to refresh asks the server again and rebuilds the dashboard
        final RecyclerView list = icons;
        // The reload is detected by a new adapter instance, because the item count is 12 again and
        // cannot show a change.
        final RecyclerView.Adapter before = icons.getAdapter();
        SmartRefreshLayout refresh = main.findViewById(R.id.main_smart_refresh);
        pull(refresh);
        waitFor("dashboard reloaded", new Condition() {
            @Override
            public boolean met() {
                return list.getAdapter() != before;
            }
        });
        assertEquals(12, news.getAdapter().getItemCount());
        // One more second lets the refresh finish closing, so isRefreshing reads false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(refresh.isRefreshing());

        // coming back to the home tab reloads the news
        final RecyclerView newsList = news;
        final RecyclerView.Adapter shown = news.getAdapter();
        main.findViewById(R.id.main_rb_mine).performClick();
        main.findViewById(R.id.main_rb_home).performClick();
        // Switching to the mine tab and back, then running 300 ms of main-looper time, lets the
        // home tab start its news reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor("news reloaded", new Condition() {
            @Override
            public boolean met() {
                return newsList.getAdapter() != shown;
            }
        });
        assertEquals(12, news.getAdapter().getItemCount());
    }

    @Test
    public void lossSchemeSixOpensTheLossDocuments() {
        // For this login the loss icon sits at position 4 and starts LossActivity, where the first
        // login's position 4 started EvaluateAllListActivity.
        MainActivity main = login("lisi", "654321");
        RecyclerView icons = icons(main);
        assertEquals("定损单", title(icons, 4));
        icons.getChildAt(4).performClick();
        assertEquals(LossActivity.class.getName(), started(main).getComponent().getClassName());

        RecyclerView news = main.findViewById(R.id.fmp_rv_baojia);
        assertEquals("定损单", text(news, 0, R.id.imxbj_tv_title));
        View row = row(news, "2024-03-12 16:00:00");
        // This login's loss news opens LossDetailCommonActivity with a tid and a vehicle name, not
        // JudgeActivity.
        row.performClick();
        Intent detail = started(main);
        assertEquals(LossDetailCommonActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("203", detail.getStringExtra("tid"));
        assertEquals("别克 英朗 2020款 1.0T 精英型", detail.getStringExtra("vname"));
    }

    @Test
    public void chinaLifeHidesTheInquiryIconAndNews() {
        MainActivity main = login("wangwu", "111111");
        RecyclerView icons = icons(main);
        // Nine icons instead of ten, with no inquiry icon, so each later icon moves down one
        // position.
        assertEquals(9, icons.getAdapter().getItemCount());
        for (int i = 0; i < 9; i++) {
            assertFalse("询价单".equals(title(icons, i)));
        }
        // the tap goes by the shown list: the fourth icon is now the loss lists
        icons.getChildAt(3).performClick();
        assertEquals(EvaluateAllListActivity.class.getName(), started(main).getComponent().getClassName());

        RecyclerView news = main.findViewById(R.id.fmp_rv_baojia);
        // Only two news rows, headed by the loss title, and the list stays visible.
        assertEquals(2, news.getAdapter().getItemCount());
        assertEquals("定损单", text(news, 0, R.id.imxbj_tv_title));
        assertEquals(View.VISIBLE, news.getVisibility());
    }

    private static RecyclerView icons(final MainActivity main) {
        final RecyclerView icons = main.findViewById(R.id.main_rv_shang);
        waitFor("home icons", new Condition() {
            @Override
            public boolean met() {
                // Waits until every item has a child view, so getChildAt works for each position
                // of the icon list.
                return icons.getAdapter() != null && icons.getChildCount() == icons.getAdapter().getItemCount();
            }
        });
        return icons;
    }

    private static String title(RecyclerView icons, int position) {
        return text(icons, position, R.id.item_main_tv_title);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Reads by child index, which matches the adapter position only while the list is laid out
        // from its first row.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** The news row created at the given time. */
    private static View row(RecyclerView news, String createDate) {
        // Scans the laid-out rows and skips any row without a time view. An AssertionError reports
        // a missing time.
        for (int i = 0; i < news.getChildCount(); i++) {
            TextView time = news.getChildAt(i).findViewById(R.id.imzxj_tv_creattime);
            if (time != null && time.getText().toString().equals(createDate)) {
                return news.getChildAt(i);
            }
        }
        throw new AssertionError("no news of " + createDate);
    }

    private static Intent started(Activity activity) {
        // Idling first runs the start requests the click posted to the looper, so the intent is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue("a screen was started", intent != null);
        return intent;
    }

    /** Drags the page down from the top, as a finger pulls it, and lets go. */
    private static void pull(View layout) {
        // One second of looper time settles the layout before the drag starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Down at y=100, then moves every 60 px from 120 to 900, which is (900 − 120) / 60 + 1 =
        // 14 moves stamped t+y, then up at 900 at t+1000: an 800 px pull.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int y = 120; y <= 900; y += 60) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 900, 0));
        // the spinner's animation ends in a drawn frame, which Robolectric doesn't draw: end it as that frame does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup group = (ViewGroup) layout;
        for (int i = 0; i < group.getChildCount(); i++) {
            // The spinner's class is found by simple name, and View's onAnimationEnd is called on
            // it by reflection. A reflection failure is turned into a test failure.
            if (group.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                try {
                    Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(group.getChildAt(i));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }
    }
}
