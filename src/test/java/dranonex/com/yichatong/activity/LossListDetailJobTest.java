/*
 * Walks JudgeActivity from two entry points: row 3 of the loss lists, an audited list that is
 * shown, exported and confirmed; and a home-screen news item, a list still to be submitted. open
 * builds the activity from the intent its caller started and waits for the order number to fill
 * in, so every later check reads loaded data. The export is checked end to end by downloading the
 * shared link and searching the file for the list's fields.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

/**
 * A loss list's detail (JudgeActivity) as zhangsan reaches it: from the 定损单 list an audited list is shown,
 * a part's quotes, its photos, the export shared as a link, and the confirm; from the home news a list waiting to be
 * submitted is submitted, which opens the main screen's loss tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LossListDetailJobTest extends JobTest {

    @Test
    public void showsExportsAndConfirmsAnAuditedList() throws Exception {
        final EvaluateAllListActivity lists = lossLists(login("zhangsan", "123456"));
        // Row 3 is expected to be list DS20240120103; its rows handle is kept to read the status
        // again after the refresh.
        final RecyclerView rows = tapLossList(lists, 3);
        final JudgeActivity judge = open(lists);
        assertEquals("浙A54321", text(judge, R.id.judge_detail_tv_cph));
        assertEquals("RP20240120009", text(judge, R.id.judge_detail_tv_bah));
        assertEquals("杭州安驰汽车维修", text(judge, R.id.judge_detail_tv_xlc_value));
        assertEquals("DS20240120103", text(judge, R.id.judge_detail_tv_order_num));
        // An audited list hides submit and edit and shows the confirm button.
        assertEquals(View.GONE, judge.findViewById(R.id.judge_detail_tv_tj).getVisibility());
        assertEquals(View.GONE, judge.findViewById(R.id.myjudge_bianji).getVisibility());
        assertEquals(View.VISIBLE, judge.findViewById(R.id.judge_detail_tv_tsong).getVisibility());

        // a part shows its quotes: the quality header, then one row per supplier
        row((RecyclerView) judge.findViewById(R.id.judge_detail_rv_pj), 0).performClick();
        // The quotes show in a PopupWindow found through the application's shadow, polled until it
        // is showing.
        waitFor("the quotes", new Condition() {
            @Override
            public boolean met() {
                PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return pop != null && pop.isShowing();
            }
        });
        PopupWindow quotes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(2, ((RecyclerView) quotes.getContentView().findViewById(R.id.item_judge_pj_one_rv)).getAdapter().getItemCount());
        quotes.dismiss();

        // the photos open read-only
        judge.findViewById(R.id.judge_rl_info).performClick();
        Intent photos = next(judge, ImgListActivity.class);
        // flag false opens the photos read-only; the default true means a missing extra would fail
        // the check.
        assertEquals("103", photos.getStringExtra("LossListTid"));
        assertFalse(photos.getBooleanExtra("flag", true));

        // the export is shared as the link of the file the server wrote
        judge.findViewById(R.id.judge_fab).performClick();
        tapSheetItem("导出定损单");
        final Intent[] share = new Intent[1];
        waitFor("the share", new Condition() {
            @Override
            public boolean met() {
                Intent started = shadowOf(judge).getNextStartedActivity();
                if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) {
                    share[0] = started;
                }
                return share[0] != null;
            }
        });
        String link = ((Intent) share[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The share text starts with a caption, so cutting at the first http keeps only the URL.
        link = link.substring(link.indexOf("http"));
        // The \A delimiter makes next() return the whole stream as one token.
        Scanner file = new Scanner(new URL(link).openStream(), "UTF-8").useDelimiter("\\A");
        assertTrue(file.next().contains("DS20240120103,RP20240120009,浙A54321"));

        // confirm: the button turns to 已确认, and the list shows the new status when pulled again
        judge.findViewById(R.id.judge_detail_tv_tsong).performClick();
        waitFor("the confirm", new Condition() {
            @Override
            public boolean met() {
                return "已确认".equals(text(judge, R.id.judge_detail_tv_tsong));
            }
        });
        // onRefresh is called directly in place of a pull gesture; row 3's status is then polled
        // until it reads 已确认.
        lists.onRefresh();
        waitFor("the list reloaded", new Condition() {
            @Override
            public boolean met() {
                TextView status = row(rows, 3).findViewById(R.id.iel_item_tv_status);
                return "已确认".equals(status.getText().toString());
            }
        });
    }

    @Test
    public void submitsAListFromTheHomeNews() {
        MainActivity main = login("zhangsan", "123456");
        final RecyclerView news = main.findViewById(R.id.fmp_rv_baojia);
        final View[] item = new View[1];
        // The news item is found by its creation time; each poll forces layout so the RecyclerView
        // attaches its children, otherwise getChildCount can stay 0.
        waitFor("the news of list DS20240301101", new Condition() {
            @Override
            public boolean met() {
                layout(news);
                for (int i = 0; i < news.getChildCount(); i++) {
                    TextView time = news.getChildAt(i).findViewById(R.id.imzxj_tv_creattime);
                    if (time != null && "2024-03-01 15:00:00".equals(time.getText().toString())) {
                        item[0] = news.getChildAt(i);
                    }
                }
                return item[0] != null;
            }
        });
        item[0].performClick();
        final JudgeActivity judge = open(main);
        assertEquals("提交", text(judge, R.id.judge_detail_tv_tj));
        assertEquals(View.VISIBLE, judge.findViewById(R.id.myjudge_bianji).getVisibility());

        judge.findViewById(R.id.judge_detail_tv_tj).performClick();
        // Submitting returns to MainActivity with main_tz 2 and shows the 提交成功 toast.
        Intent home = next(judge, MainActivity.class);
        assertEquals(2, home.getIntExtra("main_tz", -1));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // opened again, the submitted list can no longer be submitted
        JudgeActivity again = open(main, item[0]);
        assertEquals(View.GONE, again.findViewById(R.id.judge_detail_tv_tj).getVisibility());
    }

    private static JudgeActivity open(android.app.Activity from, View row) {
        row.performClick();
        return open(from);
    }

    /** Opens the JudgeActivity the screen started, once its detail has loaded. */
    private static JudgeActivity open(android.app.Activity from) {
        // Polls until the order number is non-empty, the sign that the detail has loaded.
        final JudgeActivity judge = Robolectric.buildActivity(JudgeActivity.class, next(from, JudgeActivity.class)).setup().get();
        waitFor("the loss list", new Condition() {
            @Override
            public boolean met() {
                return !text(judge, R.id.judge_detail_tv_order_num).isEmpty();
            }
        });
        return judge;
    }

    /**
     * Scans the first child of the sheet's content for an item whose text equals the title
     * exactly; each child is cast to TextView, and an AssertionError is thrown when nothing
     * matches.
     */
    private static void tapSheetItem(String title) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup items = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(title)) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no sheet item " + title);
    }

    private static void layout(RecyclerView list) {
        // EXACTLY specs give the list a fixed 1080 by 4000 size, tall enough to attach many news
        // rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
