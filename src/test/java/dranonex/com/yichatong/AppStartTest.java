/*
 * Walks the app from first launch to the main screen in one Robolectric test, building each
 * activity from the intent the previous one started. The test steps through the guide's pages,
 * fills in and submits the login form, then taps the main screen's bottom tabs in order. After
 * each step, waitFor and next from JobTest run the main looper until the loaded data or the
 * started intent appears. Each state is checked, shown confirms which fragment is visible in the
 * content container, and shot writes the screen to a PNG.
 */
package dranonex.com.yichatong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dranonex.com.yichatong.activity.GudieActivity;
import dranonex.com.yichatong.activity.LoginActivity;
import dranonex.com.yichatong.activity.MainActivity;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.fragment.MainPageFragment;
import dranonex.com.yichatong.fragment.MineFragment;
import dranonex.com.yichatong.fragment.NewLossFragment;
import dranonex.com.yichatong.fragment.XunjiaFragment;

import com.example.refreshview.CustomRefreshView;
import com.youth.banner.Banner;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as Android runs it: the guide pages, login against the backend stand-in, and the main screen's four
 * tabs. Each screen shown is written as a PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStartTest extends JobTest {

    @Test
    public void startsFromTheGuideThroughLoginToTheMainTabs() throws Exception {
        // 1. the guide: three pages, the button shows on the last one
        final GudieActivity guide = Robolectric.buildActivity(GudieActivity.class).setup().get();
        // The banner's first child is cast to its ViewPager, so the test turns pages directly
        // instead of swiping.
        ViewPager pager = (ViewPager) ((Banner) guide.findViewById(R.id.gudie_banner)).getChildAt(0);
        TextView in = guide.findViewById(R.id.btn_in);
        for (int page = 0; page < 3; page++) {
            // Passing false skips the scroll animation, so the check below sees the page already
            // in place.
            pager.setCurrentItem(page, false);
            // Only index 2, the third page, expects the enter button visible; pages 0 and 1 expect
            // GONE.
            assertEquals(page == 2 ? View.VISIBLE : View.GONE, in.getVisibility());
            shot(guide, "1-guide-" + (page + 1));
        }
        in.performClick();
        // Tapping enter must have stored isFirst as true before the guide moves on.
        assertTrue(DataBase.getBoolean("isFirst"));
        // The returned intent is passed to buildActivity, so LoginActivity starts with the extras
        // the guide gave it.
        Intent toLogin = next(guide, LoginActivity.class);

        // 2. login as zhangsan
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText("123456");
        shot(login, "2-login");
        // The login reply comes back through the main looper, so next keeps idling it until
        // MainActivity's intent shows up.
        login.findViewById(R.id.login_btn_login).performClick();
        Intent toMain = next(login, MainActivity.class);
        // A main_tz of 0 opens the home tab; the default of -1 makes a missing extra fail the
        // check.
        assertEquals(0, toMain.getIntExtra("main_tz", -1));
        // The login reply's user id and name must already be saved in DataBase when MainActivity
        // is started.
        assertEquals("1001", DataBase.getString("userTid"));
        assertEquals("张三", DataBase.getString("trueName"));

        // 3. the main screen opens on the home tab, with the dashboard's icons and news from the backend
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        final RecyclerView icons = main.findViewById(R.id.main_rv_shang);
        // The icon adapter is filled only after the backend answers, so the test waits for at
        // least one item before checking.
        waitFor("home icons", new Condition() {
            @Override
            public boolean met() {
                return icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0;
            }
        });
        assertTrue(shown(main, MainPageFragment.class));
        shot(main, "3-main-home");

        // 4. each tab in turn
        main.findViewById(R.id.main_rb_xunjia).performClick();
        waitFor("inquiry list", new Condition() {
            @Override
            public boolean met() {
                // The list is looked up again on each poll because the tab's view may not be
                // inflated yet, and it is null until then.
                CustomRefreshView list = main.findViewById(R.id.fxj_lv_list_new);
                return list != null && list.getRecyclerView().getAdapter().getItemCount() > 0;
            }
        });
        assertTrue(shown(main, XunjiaFragment.class));
        shot(main, "4-main-xunjia");

        main.findViewById(R.id.main_rb_dingsun).performClick();
        waitFor("loss document tabs", new Condition() {
            @Override
            public boolean met() {
                // The pager may exist before its adapter is set, so both are checked before the
                // page count.
                ViewPager tabs = main.findViewById(R.id.vp_content);
                return tabs != null && tabs.getAdapter() != null && tabs.getAdapter().getCount() > 0;
            }
        });
        assertTrue(shown(main, NewLossFragment.class));
        shot(main, "5-main-dingsun");

        main.findViewById(R.id.main_rb_mine).performClick();
        waitFor("profile", new Condition() {
            @Override
            public boolean met() {
                TextView name = main.findViewById(R.id.am_tv_username);
                // Uses contains rather than equals, so extra text around the name still matches.
                return name != null && name.getText().toString().contains("张三");
            }
        });
        assertTrue(shown(main, MineFragment.class));
        shot(main, "6-main-mine");
    }

    /** The tab's fragment is shown, and the other tabs' are hidden. */
    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        // Stays false unless a fragment of the wanted type is found in the container, so a missing
        // fragment fails the check.
        boolean found = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in main_fl_content are judged; any other fragment the manager
            // holds is skipped.
            if (f.getId() == R.id.main_fl_content) {
                if (type.isInstance(f)) {
                    found = f.isVisible();
                } else if (!f.isHidden()) {
                    // Any other tab's fragment in the container that is not hidden fails the check
                    // at once.
                    return false;
                }
            }
        }
        return found;
    }

    /** Lets images and layout settle for half a second, then draws the window into target/screens/NAME.png. */
    private static void shot(Activity activity, String name) throws Exception {
        // Idles the looper every 20 ms for 500 ms of wall time, about 25 rounds, so work posted
        // late is also run.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is ignored, since it is false when the folder already exists.
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        try {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        } finally {
            // The stream is closed even when compress fails the assertion.
            out.close();
        }
    }
}
