/*
 * Opens the image pager with a JSON extra holding a start index and three image paths. The test
 * then checks the counter and pager position, turns a page, and taps a page to close the activity.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.widget.BannerNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image pager: it opens at the given image, counts pages as they turn, and a tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class BannerActivityTest {

    @Test
    public void pagesFromTheGivenIndexAndClosesOnTap() {
        // The index is zero-based: 1 is the second of three images, so the counter must read
        // "2/3".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerActivity.class)
                .putExtra("str", "{\"index\":1,\"list\":[\"/none/a.jpg\",\"/none/b.jpg\",\"/none/c.jpg\"]}");
        BannerActivity activity = Robolectric.buildActivity(BannerActivity.class, intent).setup().get();
        // Runs work posted to the main looper so the counter and pager are set before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView counter = activity.findViewById(R.id.tv);
        BannerNew banner = activity.findViewById(R.id.banner);
        // The pager is taken as the first child of the BannerNew widget.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals("2/3", counter.getText().toString());
        assertEquals(1, pager.getCurrentItem());

        // The counter is checked right after the page change with no idle, so it must update
        // synchronously.
        pager.setCurrentItem(2);
        assertEquals("3/3", counter.getText().toString());

        // Idles again so the pager's pages are attached before the first one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
