/*
 * Checks how the guide screen hands off to LoginActivity. With isFirst stored as true, the screen
 * finishes at once and passes its sendType extra on as "send", or an empty string when there is
 * none. On a first run the banner is moved to its third page and btn_in passes sendType on the
 * same way.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.youth.banner.Banner;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.db.DataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Once the guide was seen, the start skips it and hands the caller's sendType on to the login. */
@RunWith(RobolectricTestRunner.class)
public class GudieJobTest extends JobTest {

    @Test
    public void skipsTheSeenGuideAndPassesSendTypeToLogin() {
        // With isFirst stored as true, the start is expected to finish without showing the guide.
        DataBase.saveBoolean("isFirst", true);
        GudieActivity plain = Robolectric.buildActivity(GudieActivity.class).setup().get();
        assertTrue(plain.isFinishing());
        // Without a sendType extra, "send" is an empty string rather than null.
        assertEquals("", next(plain, LoginActivity.class).getStringExtra("send"));

        Intent handOff = new Intent(RuntimeEnvironment.getApplication(), GudieActivity.class)
                .putExtra("sendType", "zhangsan,ecap,zb001");
        // Here the same flag is set, so only the extra differs from the first start.
        GudieActivity fromApp = Robolectric.buildActivity(GudieActivity.class, handOff).setup().get();
        assertTrue(fromApp.isFinishing());
        assertEquals("zhangsan,ecap,zb001", next(fromApp, LoginActivity.class).getStringExtra("send"));
    }

    @Test
    public void firstRunPassesSendTypeToLoginAfterTheGuide() {
        Intent handOff = new Intent(RuntimeEnvironment.getApplication(), GudieActivity.class)
                .putExtra("sendType", "zhangsan,ecap,zb001");
        GudieActivity guide = Robolectric.buildActivity(GudieActivity.class, handOff).setup().get();
        ((ViewPager) ((Banner) guide.findViewById(R.id.gudie_banner)).getChildAt(0)).setCurrentItem(2, false);
        guide.findViewById(R.id.btn_in).performClick();
        // The sendType value passes through unchanged as "send".
        assertEquals("zhangsan,ecap,zb001", next(guide, LoginActivity.class).getStringExtra("send"));
    }
}
