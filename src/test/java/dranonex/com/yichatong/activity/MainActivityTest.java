/*
 * Checks that MainActivity checks the radio button and shows the fragment chosen by the "main_tz"
 * extra, both at creation and when a new intent is delivered. The test registers itself on the
 * default EventBus only after the first start, so mPosted records just the messages posted by
 * redeliveries. assertTab checks the radio group together with the single unhidden fragment in the
 * content container.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.fragment.MainPageFragment;
import dranonex.com.yichatong.fragment.NewLossFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** main_tz picks the tab, at start and when the intent is delivered again; a tab shown again is told to refresh. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends JobTest {

    /**
     * Messages posted while this test is registered, in the order received.
     */
    private final List<String> mPosted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMsg msg) {
        mPosted.add(msg.getMsg());
    }

    @Test
    public void selectsTheTabGivenByMainTzAlsoOnRedelivery() {
        // A user id is stored before start, as a login leaves it.
        DataBase.saveString("userTid", "1001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, tz(2)).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(main, 2, NewLossFragment.class);

        EventBus.getDefault().register(this);
        try {
            controller.newIntent(tz(0));
            shadowOf(Looper.getMainLooper()).idle();
            assertTab(main, 0, MainPageFragment.class);
            // Switching to tab 0 posts nothing.
            assertEquals(0, mPosted.size());

            controller.newIntent(tz(2));
            shadowOf(Looper.getMainLooper()).idle();
            assertTab(main, 2, NewLossFragment.class);
            // Returning to tab 2 posts refresh_dingsun once, and a second delivery for the same
            // tab posts it again.
            assertEquals("[refresh_dingsun]", mPosted.toString());

            controller.newIntent(tz(2));
            shadowOf(Looper.getMainLooper()).idle();
            assertTab(main, 2, NewLossFragment.class);
            assertEquals("[refresh_dingsun, refresh_dingsun]", mPosted.toString());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this test subscribed
            // on the shared default bus.
            EventBus.getDefault().unregister(this);
        }
    }

    private static Intent tz(int tab) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tz", tab);
    }

    private static void assertTab(MainActivity main, int index, Class<? extends Fragment> type) {
        RadioGroup tabs = main.findViewById(R.id.main_rg);
        // Both the group's checked id and the button's own state must agree.
        assertEquals(tabs.getChildAt(index).getId(), tabs.getCheckedRadioButtonId());
        assertTrue(((RadioButton) tabs.getChildAt(index)).isChecked());
        // Exactly one unhidden fragment may sit in the content container, and it must be of the
        // expected type.
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_fl_content && !f.isHidden()) {
                assertTrue(type.getSimpleName() + " shown, not " + f, type.isInstance(f));
                shown++;
            }
        }
        assertEquals(1, shown);
    }
}
