/*
 * Puts a HeaderBar into a plain activity and checks three behaviours. The right title stays hidden
 * until setRightTextSize gives it text, and its listener fires on click. The left title finishes
 * the hosting activity by default. Once setOnLeftBtnClickListener is set, the left title only
 * calls that listener and leaves the activity running.
 */
package dranonex.com.yichatong.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import dranonex.com.yichatong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderBarTest {

    @Test
    public void backFinishesItsActivityUnlessOverridden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeaderBar bar = new HeaderBar(activity);
        activity.setContentView(bar);
        bar.setTitle("设置");
        assertEquals(View.GONE, bar.getRightTitle().getVisibility());

        // Both listeners share one counter, so a final total of 2 shows that each one fired
        // exactly once.
        final int[] clicks = new int[1];
        bar.setRightTextSize("保存", 15f);
        bar.setOnRightTextClickListsner(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                clicks[0]++;
            }
        });
        // The right title is found through the activity, which shows the bar is part of the
        // content view.
        activity.findViewById(R.id.right_title).performClick();
        assertEquals(View.VISIBLE, bar.getRightTitle().getVisibility());
        assertEquals(1, clicks[0]);
        assertFalse(activity.isFinishing());

        bar.getLeftTitle().performClick();
        assertTrue(activity.isFinishing());

        // A fresh activity is used because the first one is already finishing after the default
        // back click.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        HeaderBar custom = new HeaderBar(other);
        custom.setOnLeftBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                clicks[0]++;
            }
        });
        custom.getLeftTitle().performClick();
        assertFalse(other.isFinishing());
        assertEquals(2, clicks[0]);
    }
}
