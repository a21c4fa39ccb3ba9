/*
 * Logs in, opens the audit screen from the home tile, selects each tab in turn and reads the rows
 * its list shows, then drives the search screen. Each activity is built from the intent the
 * previous one started (next), and page and rows poll with waitFor until the loaded content is
 * there before reading it.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;

import com.example.refreshview.CustomRefreshView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * zhangsan's audit lists (审核) from the home tile: the five tabs, each with its own status, and the search,
 * which lists the matching lists under audit and clears when the text is removed.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditListsJobTest extends JobTest {

    /**
     * Indexed by tab position. The fifth tab's page holds its list under the same id as the first
     * tab's.
     */
    private static final int[] LISTS = {R.id.lv_list_new_all, R.id.lv_list_new_hjz, R.id.lv_list_new_hsz,
            R.id.lv_list_new_ysh, R.id.lv_list_new_all};

    @Test
    public void listsEachAuditTabAndSearches() {
        MainActivity main = login("zhangsan", "123456");
        main.findViewById(R.id.fmp_ll_shenhe).performClick();
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class, next(main, CheckActivity.class)).setup().get();
        TabLayout tabs = check.findViewById(R.id.fcheck_tab);
        ViewPager pager = check.findViewById(R.id.fcheck_vp);
        assertEquals(5, tabs.getTabCount());

        // Each expectation is "tab title:rows". The number of rows to wait for is the count of
        // comma-separated parts, so the 全部 line waits for 4 rows and the others for 1.
        String[] expected = {
                "全部:DS20240201102 核价中,DS20240120103 已审核,DS20240110105 不通过,DS20231220107 核损中",
                "核价中:DS20240201102 核价中",
                "核损中:DS20231220107 核损中",
                "已审核:DS20240120103 已审核",
                "不通过:DS20240110105 不通过"};
        for (int i = 0; i < expected.length; i++) {
            tabs.getTabAt(i).select();
            // Selecting a tab must move the pager to the same index, or the page read next would
            // belong to another tab.
            assertEquals(i, pager.getCurrentItem());
            View page = page(pager, i);
            // The rows live in the RecyclerView inside the CustomRefreshView, not in the refresh
            // view itself.
            RecyclerView list = ((CustomRefreshView) page.findViewById(LISTS[i])).getRecyclerView();
            assertEquals(expected[i], tabs.getTabAt(i).getText() + ":" + rows(list, expected[i].split(",").length));
        }

        check.findViewById(R.id.fc_iv_search).performClick();
        CheckSearchActivity search = Robolectric.buildActivity(CheckSearchActivity.class, next(check, CheckSearchActivity.class)).setup().get();
        RecyclerView found = ((CustomRefreshView) search.findViewById(R.id.acs_crv)).getRecyclerView();
        ClearEditText text = search.findViewById(R.id.acs_ce);
        // Setting the plate text alone is expected to run the search, since no button is pressed.
        // Two orders match.
        text.setText("浙A67890");
        assertEquals("DS20240110105 不通过,DS20231220107 核损中", rows(found, 2));
        // Whitespace-only text must leave the result list empty.
        text.setText(" ");
        assertEquals(0, found.getAdapter().getItemCount());
    }

    /** The tab's page, once the pager has created it. */
    private static View page(final ViewPager pager, final int index) {
        // Polls until the adapter's fragment for this index has a view, because the pager creates
        // pages after the tab switch.
        waitFor("page " + index, new Condition() {
            @Override
            public boolean met() {
                return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView() != null;
            }
        });
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Waits for the list to hold the given number of rows, and returns them as "order status". */
    private static String rows(final RecyclerView list, final int count) {
        // Waits on the adapter count first, because the data arrives asynchronously and laying out
        // earlier would show fewer rows.
        waitFor(count + " rows", new Condition() {
            @Override
            public boolean met() {
                return list.getAdapter().getItemCount() == count;
            }
        });
        // Without an explicit measure and layout the RecyclerView has no child views in a test. At
        // 1080x4000 px, only rows that fit in that height become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are joined as "order status" with commas between them and none before the
            // first, e.g. "DS20240201102 核价中".
            b.append(i == 0 ? "" : ",").append(((TextView) row.findViewById(R.id.iel_item_tv_danhao)).getText())
                    .append(" ").append(((TextView) row.findViewById(R.id.iel_item_tv_status)).getText());
        }
        return b.toString();
    }
}
