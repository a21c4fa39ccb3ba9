/*
 * Drives the inquiry screens through Robolectric and the app's API. The main screen's second tab
 * and the home icon's full list are narrowed by typing into their search boxes, and each tapped
 * row is judged by the activity class and extras of the intent it starts. One test first adds ten
 * inquiries over the API, then compares the tab's row count after a scroll with the total the
 * server reports. The others follow a loss list to its inquiries, and a loss list's detail to its
 * related inquiries and the export link it shares. Rows arrive asynchronously, so every list check
 * polls with waitFor.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;

import com.example.refreshview.CustomRefreshView;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The 询价 tab (search, paging, rows to quotes or detail), the home icon's list, a loss list's inquiries and their export. */
@RunWith(RobolectricTestRunner.class)
public class InquiryListsJobTest extends JobTest {

    @Test
    public void theTabAndTheHomeIconSearchAndOpenQuotesOrDetail() {
        MainActivity main = login("zhangsan", "123456");
        RecyclerView rows = xunjiaTab(main);
        // Waiting for the first rows before typing means the single-row checks below can't pass on
        // a list that hasn't loaded yet.
        waitFor("the inquiries", rowsOf(rows));
        EditText search = main.findViewById(R.id.fxj_ce_search);

        // The search takes a report number, but the row it leaves is identified by its inquiry
        // number; a row still 询价中 is expected to open HelpDetailActivity with the inquiry's tid as
        // HelpMeSearchTid.
        search.setText("RP20240305002");
        rowShown(rows, "XJ20240305002");
        assertEquals("询价中", text(rows.getChildAt(0), R.id.ixj_item_tv_status));
        assertEquals("日产 轩逸 2020款 1.6L XL CVT", text(rows.getChildAt(0), R.id.ixj_item_tv_chexing));
        rows.getChildAt(0).performClick();
        assertEquals("502", next(main, HelpDetailActivity.class).getStringExtra("HelpMeSearchTid"));

        search.setText("RP20240201007");
        rowShown(rows, "XJ20240201007");
        assertEquals("已报价", text(rows.getChildAt(0), R.id.ixj_item_tv_status));
        assertEquals("3家", text(rows.getChildAt(0), R.id.ixj_item_tv_status_num));
        // A quoted row (已报价, 3家) opens the quotes screen instead, and from this tab its flag extra
        // is the empty string.
        rows.getChildAt(0).performClick();
        Intent quotes = next(main, XunjiaDetailBjActivity.class);
        assertEquals("507", quotes.getStringExtra("HelpMeSearchTid"));
        assertEquals("", quotes.getStringExtra("flag"));

        search.setText("RP20240228003");
        rowShown(rows, "XJ20240228003");
        // A closed inquiry shows its close reason; it is not tapped.
        assertEquals("关闭原因：车主已自行维修", text(rows.getChildAt(0), R.id.ixj_item_tv_deal_re));

        // the home icon's list opens quotes to view only
        ((RadioGroup) main.findViewById(R.id.main_rg)).getChildAt(0).performClick();
        // The first radio button returns to the home tab before its icon is tapped, and the list
        // activity is built from the intent that tap started, so it gets the same extras.
        tapHomeIcon(main, "询价单");
        XunjiaAllListActivity all = Robolectric.buildActivity(XunjiaAllListActivity.class, next(main, XunjiaAllListActivity.class)).setup().get();
        rows = list(all, R.id.xunjia_all_list_new);
        waitFor("the inquiries", rowsOf(rows));
        ((EditText) all.findViewById(R.id.xunjia_all_ce_search)).setText("XJ20240310006");
        rowShown(rows, "XJ20240310006");
        rows.getChildAt(0).performClick();
        quotes = next(all, XunjiaDetailBjActivity.class);
        assertEquals("506", quotes.getStringExtra("HelpMeSearchTid"));
        // Flag All marks quotes opened from the full list, where the tab sends an empty flag.
        assertEquals("All", quotes.getStringExtra("flag"));
    }

    @Test
    public void theTabLoadsTheNextPageAtTheEnd() throws Exception {
        // Ten extra inquiries for the user with tid 1003 make the list span more than one page of
        // 10.
        for (int i = 0; i < 10; i++) {
            post(AppConfig.AddHelpMeSearch, "{\"userTid\":\"1003\",\"reportNum\":\"RP2024040" + i + "\",\"carLicense\":\"浙A12345\","
                    + "\"partsMessage\":\"前保险杠\"}");
        }
        // The expected count after one scroll is the server's total capped at 20 (two pages): a
        // total of 14 expects 14 rows, a total of 35 expects 20.
        int total = Math.min(20, JsonParser.parseString(post(AppConfig.GetHelpMeSearchList,
                "{\"userTid\":\"1003\",\"pageIndex\":1,\"pageSize\":10}")).getAsJsonObject().get("total").getAsInt());
        MainActivity main = login("wangwu", "111111");
        RecyclerView rows = xunjiaTab(main);
        rowsShown(rows, 10);
        // Scrolling far past the end reaches the last row, and idling one second lets the next
        // page's callbacks run on the main looper.
        rows.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rowsShown(rows, total);
        // The test then waits for the 没有更多数据了 toast, which the tab shows once the last page is
        // reached.
        waitFor("the last page", new Condition() {
            @Override
            public boolean met() {
                return "没有更多数据了".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void aLossListInInquiryListsItsInquiriesThatOpenTheLossList() {
        login("zhangsan", "123456");
        EvaluateAllListActivity lossLists = Robolectric.buildActivity(EvaluateAllListActivity.class).setup().get();
        final RecyclerView rows = list(lossLists, R.id.evaluate_all_lv_list_new);
        waitFor("the loss lists", rowsOf(rows));
        ((EditText) lossLists.findViewById(R.id.evaluate_all_ce_search)).setText("DS20240305106");
        waitFor("the loss list in inquiry", new Condition() {
            @Override
            public boolean met() {
                // The same single-row check as rowShown, but against the loss list row's own
                // number view, which rowShown doesn't read.
                return rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1
                        && "DS20240305106".equals(text(rows.getChildAt(0), R.id.iel_item_tv_danhao));
            }
        });
        rows.getChildAt(0).performClick();
        XunjiaListActivity asks = Robolectric.buildActivity(XunjiaListActivity.class, next(lossLists, XunjiaListActivity.class)).setup().get();
        RecyclerView askRows = list(asks, R.id.fxj_lv_list_new);
        rowShown(askRows, "XJ20240305002");
        askRows.getChildAt(0).performClick();
        // From this list an inquiry row leads to JudgeActivity with the loss list's tid and flag
        // xunjia_list, not to a quotes screen.
        Intent judge = next(asks, JudgeActivity.class);
        assertEquals("106", judge.getStringExtra("LossListTid"));
        assertEquals("xunjia_list", judge.getStringExtra("flag"));
    }

    @Test
    public void aLossListsRelatedInquiriesAreExportedAndShared() throws Exception {
        login("zhangsan", "123456");
        // JudgeActivity is opened directly for loss list 104; its related-inquiries entry is the
        // aj_ll_xgxj view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JudgeActivity.class)
                .putExtra("LossListTid", "104").putExtra("flag", "0").putExtra("danImageUrl", "");
        JudgeActivity judge = Robolectric.buildActivity(JudgeActivity.class, intent).setup().get();
        judge.findViewById(R.id.aj_ll_xgxj).performClick();
        XiangguanXunjiaListActivity related = Robolectric.buildActivity(XiangguanXunjiaListActivity.class,
                next(judge, XiangguanXunjiaListActivity.class)).setup().get();
        RecyclerView rows = list(related, R.id.axgxj_rv_list);
        rowShown(rows, "XJ20240115008");
        rows.getChildAt(0).performClick();
        Intent quotes = next(related, XunjiaDetailBjActivity.class);
        assertEquals("508", quotes.getStringExtra("HelpMeSearchTid"));
        assertEquals("", quotes.getStringExtra("flag"));

        // The export runs without a tap; the test waits for a 导出成功 line logged under tag wwww
        // before pressing share, so a link exists.
        waitFor("the exported sheet", new Condition() {
            @Override
            public boolean met() {
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("wwww")) {
                    if (item.msg.contains("导出成功")) {
                        return true;
                    }
                }
                return false;
            }
        });
        related.findViewById(R.id.amhbj_xunjia_fab).performClick();
        // The share is a chooser, and its wrapped intent carries the text whose last line is the
        // link.
        Intent share = shadowOf(related).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // lastIndexOf returns -1 when there is no newline, so +1 gives 0 and a one-line text is
        // taken whole.
        String link = text.substring(text.lastIndexOf('\n') + 1);
        assertTrue(link, link.startsWith(AppConfig.BASE_URL));
        // The link is downloaded and must name the inquiry and its part.
        String sheet = fetch(link);
        assertTrue(sheet, sheet.contains("XJ20240115008") && sheet.contains("前保险杠皮"));
    }

    /**
     * Tab index 1 is the inquiry tab; idling the main looper lets the tab switch finish before the
     * list view is looked up.
     */
    private static RecyclerView xunjiaTab(MainActivity main) {
        RadioGroup tabs = main.findViewById(R.id.main_rg);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((CustomRefreshView) main.findViewById(R.id.fxj_lv_list_new)).getRecyclerView();
    }

    private static RecyclerView list(android.app.Activity screen, int id) {
        return ((CustomRefreshView) screen.findViewById(id)).getRecyclerView();
    }

    /**
     * Met as soon as any row is attached, whatever the count.
     */
    private static Condition rowsOf(final RecyclerView rows) {
        return new Condition() {
            @Override
            public boolean met() {
                return rows.getChildCount() > 0;
            }
        };
    }

    /** Waits for the list to hold just the inquiry with the given number. */
    private static void rowShown(final RecyclerView rows, final String orderNo) {
        waitFor(orderNo, new Condition() {
            @Override
            public boolean met() {
                return rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1
                        && orderNo.equals(text(rows.getChildAt(0), R.id.ixj_item_tv_danhao));
            }
        });
    }

    /**
     * The adapter count must match exactly, but only some rows need be attached, since a
     * RecyclerView attaches just the rows that fit.
     */
    private static void rowsShown(final RecyclerView rows, final int count) {
        waitFor(count + " rows", new Condition() {
            @Override
            public boolean met() {
                return rows.getAdapter().getItemCount() == count && rows.getChildCount() > 0;
            }
        });
    }
}
