/*
 * Logs into the mine tab through mineTab and waits for the profile name, then follows three tools.
 * The points icon and the Q&A tool each start WebViewActivity with a flagweb extra; web builds
 * that activity and checks its title, and page fetches the URL its WebView last loaded. The
 * customer-service tool shows an AlertDialog, and its positive button must start a dial intent for
 * the number shown.
 */
package dranonex.com.yichatong.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.MainActivity;
import dranonex.com.yichatong.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The mine tab shows the profile, opens the points and Q&A pages, and dials customer service. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest extends JobTest {

    @Test
    public void profilePointsQaAndCustomerService() throws Exception {
        final MainActivity main = mineTab("lisi", "654321");
        // The profile fills in asynchronously, so the name is polled rather than read once.
        waitFor("profile", new Condition() {
            @Override
            public boolean met() {
                return ((TextView) main.findViewById(R.id.am_tv_username)).getText().toString().equals("李四");
            }
        });

        main.findViewById(R.id.my_iv_jf).performClick();
        WebViewActivity points = web(next(main, WebViewActivity.class), "flagjifen", "我的积分");
        assertTrue(page(points).contains("李四：42 分，3 段"));

        tapMineTool(main, "Q&A");
        WebViewActivity qa = web(next(main, WebViewActivity.class), "flagQA", "常见问题");
        assertTrue(page(qa).contains("李四，您好"));

        tapMineTool(main, "联系客服");
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("0000-00000000", shadowOf(call).getMessage().toString());
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the button click posted before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());
    }

    /** Opens the web screen, checks its flag and title, and returns it. */
    private static WebViewActivity web(Intent intent, String flag, String title) {
        assertEquals(flag, intent.getStringExtra("flagweb"));
        // Building from the started intent passes the same flagweb extra the app would, which
        // selects the page and title.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.center_title)).getText().toString());
        return web;
    }

    /** The page the web screen loaded. */
    private static String page(WebViewActivity web) throws Exception {
        // The WebView shadow only records the URL without rendering it, so fetch requests that URL
        // to check the text the server returns.
        return fetch(shadowOf((WebView) web.findViewById(R.id.web_wv)).getLastLoadedUrl());
    }
}
