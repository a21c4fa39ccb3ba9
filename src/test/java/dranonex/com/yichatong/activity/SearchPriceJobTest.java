/*
 * Drives the part-price screen under Robolectric. It logs in, taps the home icon, and builds
 * SearchPriceActivity from the intent the home screen started. It then checks a first page of ten
 * rows and scrolls to the end to load a second, final page of two rows. Last, it runs two
 * searches, one from the search button and one from the keyboard's search action. The text helper
 * scrolls a row into view and forces a layout pass, so the row's view exists before its text is
 * read.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;

import com.example.refreshview.CustomRefreshView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 4S价格 from the home icon: every part's reference price page by page, and the search by name or OE code. */
@RunWith(RobolectricTestRunner.class)
public class SearchPriceJobTest extends JobTest {

    @Test
    public void pagesThroughThePricesAndSearches() {
        MainActivity main = login("zhangsan", "123456");
        tapHomeIcon(main, "4S价格");
        SearchPriceActivity search = Robolectric.buildActivity(SearchPriceActivity.class,
                next(main, SearchPriceActivity.class)).setup().get();
        // The same list object is read after every step below, so each count asserted later is of
        // what this list shows at that moment.
        RecyclerView rows = ((CustomRefreshView) search.findViewById(R.id.search_price_cv)).getRecyclerView();
        waitForRows(rows, 10);
        assertEquals("前保险杠皮", text(rows, 0, R.id.search_4s_tv_pname));
        assertEquals("OE号：5GD807221", text(rows, 0, R.id.search_4s_tv_oe));
        assertEquals("适用车型：大众", text(rows, 0, R.id.search_4s_tv_cartype));
        assertEquals("参考4S价格：1850.00", text(rows, 0, R.id.search_4s_tv_price));
        // Row 7 has no reference price, and the row shows the placeholder text in place of a
        // number.
        assertEquals("参考4S价格：暂无", text(rows, 7, R.id.search_4s_tv_price));

        // the second page comes at the end of the list, and is the last
        rows.scrollBy(0, 100000);
        // Runs the main-looper tasks due within the next second, such as those the scroll posts,
        // before waiting for the appended rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The ten first-page rows stay and two are appended, so the count reaches 12 and the new
        // last row sits at index 11.
        waitForRows(rows, 12);
        waitForToast("没有更多数据了");
        assertEquals("左后视镜", text(rows, 11, R.id.search_4s_tv_pname));
        assertEquals("参考4S价格：1250.50", text(rows, 11, R.id.search_4s_tv_price));

        // search by name with the button, by OE code with the keyboard's search key
        EditText field = search.findViewById(R.id.search_price_ce_search);
        field.setText("大灯");
        search.findViewById(R.id.search_price_tv_search).performClick();
        // The count falls from 12 to 2 because the name query shows only the matching rows, not
        // the earlier pages.
        waitForRows(rows, 2);
        assertEquals("左前大灯总成", text(rows, 0, R.id.search_4s_tv_pname));
        assertEquals("右前大灯总成", text(rows, 1, R.id.search_4s_tv_pname));
        field.setText("52159-06993");
        // Calling onEditorAction with IME_ACTION_SEARCH plays the keyboard's search key; the
        // OE-code query matches a single row.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRows(rows, 1);
        assertEquals("后保险杠皮", text(rows, 0, R.id.search_4s_tv_pname));
        assertEquals("适用车型：奥迪、丰田", text(rows, 0, R.id.search_4s_tv_cartype));
    }

    /** A row's text, the row scrolled into view first. */
    private static String text(RecyclerView rows, int position, int id) {
        // scrollToPosition only records the target. The measure and layout below, at the list's
        // current size, make the layout manager bind that position, so findViewByPosition returns
        // a view rather than null.
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        return ((TextView) rows.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}
