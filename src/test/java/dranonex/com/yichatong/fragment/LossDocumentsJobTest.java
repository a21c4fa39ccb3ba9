/*
 * Drives the loss-document screens through Robolectric for accounts logged in by JobTest, checking
 * the status tabs, each tab's rows, the keyword search, the refusal of an inquiring row, the
 * extras of an opened row, and paging. The helpers share one view of the screen. tabs waits until
 * the ViewPager vp_content holds five pages, and rows finds a tab's list through lossList by
 * status name. rows counts that list's adapter minus its two non-document items, and row and
 * reportNums step past the leading refresh header. Every check waits through waitFor instead of
 * idling once, because the lists fill from asynchronous server answers.
 */
package dranonex.com.yichatong.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.LossActivity;
import dranonex.com.yichatong.activity.LossDetailCommonActivity;
import dranonex.com.yichatong.activity.MainActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/**
 * Lisi's loss documents, in the 定损单 tab and in LossActivity from the LossList home icon (lossScheme "6"):
 * one tab per status from the server, each tab's list, the search, an inquiring row refused and a row opened; and a
 * pull-up loading the next page (zhaoliu has 11 documents, 10 to a page).
 */
@RunWith(RobolectricTestRunner.class)
public class LossDocumentsJobTest extends JobTest {

    @Test
    public void listsTheDocumentsByStatusSearchesAndOpensOne() {
        final MainActivity main = login("lisi", "654321");
        main.findViewById(R.id.main_rb_dingsun).performClick();
        // This adapter reference is kept so that an identity comparison later can detect that
        // leaving and reopening the tab set a new adapter.
        final PagerAdapter pager = tabs(main).getAdapter();
        assertEquals("全部,询价中,待提交,已确认,已审核", titles(main));

        // 全部: newest first; the inquiring document only answers with a toast
        ListView all = rows(main, "All", 4);
        assertEquals("RP20240312005,RP20240302004,RP20240225011,RP20240205012", reportNums(all));
        // Row 0 is the newest document, RP20240312005, which is still being quoted, so tapping it
        // must only show the toast.
        row(all, 0).performClick();
        waitFor("the toast", new Condition() {
            @Override
            public boolean met() {
                return "单据正在报价中，请稍后".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Drains the queue of started intents until getNextStartedActivity returns null, so no
        // intent queued by the tap may target the detail screen; an implicit intent has no
        // component and compares as "".
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null; started = shadowOf(main).getNextStartedActivity()) {
            assertNotEquals(LossDetailCommonActivity.class.getName(), started.getComponent() == null ? "" : started.getComponent().getClassName());
        }

        // the search queries the shown tab with the keyword
        ((EditText) main.findViewById(R.id.et_loss_search)).setText("苏A11111");
        // Setting the text is what triggers the query, so rows waits until the All list drops from
        // 4 rows to the 2 that match the plate.
        all = rows(main, "All", 2);
        assertEquals("RP20240302004,RP20240205012", reportNums(all));
        // Row index 1 is RP20240205012, whose intent must carry tid "204" and empty vname and
        // extra strings.
        row(all, 1).performClick();
        Intent detail = next(main, LossDetailCommonActivity.class);
        assertEquals("204", detail.getStringExtra("tid"));
        assertEquals("", detail.getStringExtra("vname"));
        assertEquals("", detail.getStringExtra("extra"));

        // shown again, the tab reloads its statuses and lists
        main.findViewById(R.id.main_rb_home).performClick();
        main.findViewById(R.id.main_rb_dingsun).performClick();
        waitFor("the rebuilt tabs", new Condition() {
            @Override
            public boolean met() {
                return ((ViewPager) main.findViewById(R.id.vp_content)).getAdapter() != pager;
            }
        });
        assertEquals("RP20240312005,RP20240302004,RP20240225011,RP20240205012", reportNums(rows(main, "All", 4)));
    }

    @Test
    public void theLossListIconOpensTheSameListsForScheme6() {
        final MainActivity main = login("lisi", "654321");
        tapHomeIcon(main, "定损单");
        // The activity is built from the intent that MainActivity started, so the extras chosen by
        // the home icon reach LossActivity as they would in the app.
        LossActivity loss = Robolectric.buildActivity(LossActivity.class, next(main, LossActivity.class)).setup().get();
        ViewPager pager = tabs(loss);
        assertEquals("全部,询价中,待提交,已确认,已审核", titles(loss));

        // the 待提交 title shows its own list, and its row opens the document
        ((LinearLayout) loss.findViewById(R.id.titleLayout)).getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        ListView unsubmitted = rows(loss, "UnSubmit", 1);
        assertEquals("RP20240302004", reportNums(unsubmitted));
        row(unsubmitted, 0).performClick();
        assertEquals("201", next(loss, LossDetailCommonActivity.class).getStringExtra("tid"));
    }

    @Test
    public void pullingUpLoadsTheNextPage() {
        MainActivity main = login("zhaoliu", "222222");
        main.findViewById(R.id.main_rb_dingsun).performClick();
        tabs(main);
        // The first page holds 10 rows starting at RP20240111911; one pull-up must add the
        // eleventh and last document.
        ListView all = rows(main, "All", 10);
        assertTrue(reportNums(all).startsWith("RP20240111911,"));
        pullUp(all);
        all = rows(main, "All", 11);
        assertTrue(reportNums(all).endsWith(",RP20240102902,RP20240101901"));
    }

    @Test
    public void comingBackAndPullingUpShowsEachDocumentOnce() {
        MainActivity main = login("zhaoliu", "222222");
        main.findViewById(R.id.main_rb_dingsun).performClick();
        tabs(main);
        pullUp(rows(main, "All", 10));
        rows(main, "All", 11);
        // back from another screen, the list starts again at its first page, and a pull-up adds the second once
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        pullUp(rows(main, "All", 10));
        ListView all = rows(main, "All", 11);
        assertTrue(reportNums(all).startsWith("RP20240111911,"));
        assertTrue(reportNums(all).endsWith(",RP20240102902,RP20240101901"));
    }

    /**
     * Polls until the adapter reports 5 pages, one per status, then looks the pager up again
     * because the Condition cannot hand it back.
     */
    private static ViewPager tabs(final Activity activity) {
        waitFor("the status tabs", new Condition() {
            @Override
            public boolean met() {
                ViewPager pager = activity.findViewById(R.id.vp_content);
                return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() == 5;
            }
        });
        return activity.findViewById(R.id.vp_content);
    }

    /**
     * Joins every title's text with commas; five titles give a string such as
     * "全部,询价中,待提交,已确认,已审核".
     */
    private static String titles(Activity activity) {
        LinearLayout layout = activity.findViewById(R.id.titleLayout);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            b.append(i == 0 ? "" : ",").append(((TextView) layout.getChildAt(i)).getText());
        }
        return b.toString();
    }

    /** The tab's list once it holds the given number of rows, laid out. */
    private static ListView rows(final FragmentActivity activity, final String enumName, final int count) {
        // A one-element array lets the anonymous Condition store the list it found, since it can
        // only capture final locals.
        final ListView[] list = new ListView[1];
        waitFor(enumName + " with " + count + " rows", new Condition() {
            @Override
            public boolean met() {
                list[0] = lossList(activity, enumName);
                // The adapter holds two items besides the documents, so 4 documents show as an
                // adapter count of 6.
                return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() - 2 == count;
            }
        });
        // An exact measure and layout make the ListView create child views for its rows; without
        // this getChildCount is 0, and row and reportNums find nothing to read.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 4000);
        return list[0];
    }

    /** The clickable part of a row (the list's first child is the refresh header). */
    private static View row(ListView list, int index) {
        // The index is shifted by one to step past the header child at position 0.
        return list.getChildAt(index + 1).findViewById(R.id.lay_item);
    }

    private static String reportNums(ListView list) {
        StringBuilder b = new StringBuilder();
        // Starts at child 1 and stops before the last child, skipping the header and the trailing
        // item; with 6 children it reads children 1 to 4.
        for (int i = 1; i < list.getChildCount() - 1; i++) {
            b.append(i == 1 ? "" : ",").append(((TextView) list.getChildAt(i).findViewById(R.id.tv_loss_item_bah)).getText());
        }
        return b.toString();
    }
}
