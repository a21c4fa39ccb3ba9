/*
 * Drives the out-repair order flow end to end under Robolectric. It opens the list from the home
 * icon, checks the first page, loads a second page by scrolling, filters by plate and opens the
 * single match. On the detail screen it tries prices and reasons until one change is accepted,
 * swaps the repair unit and dials its phone. It then reads the two log entries those edits leave,
 * submits the order, and rebuilds the detail screen for order id 802 to see it locked. Data
 * arrives asynchronously, so every check on loaded content goes through the polling helpers at the
 * end.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;

import com.example.refreshview.CustomRefreshView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The out-repair orders from the home icon: list with paging and search, detail, price and unit change, log. */
@RunWith(RobolectricTestRunner.class)
public class OutRepairOrdersJobTest extends JobTest {

    @Test
    public void listsSearchesAndEditsAnOrderWhileItIsPriced() {
        MainActivity main = login("zhangsan", "123456");
        tapHomeIcon(main, "外修单");
        WxListActivity list = Robolectric.buildActivity(WxListActivity.class, next(main, WxListActivity.class)).setup().get();
        final RecyclerView rows = ((CustomRefreshView) list.findViewById(R.id.wx_refresh_cv)).getRecyclerView();
        // The first page holds ten orders, and the assertions pin row 0 as still being quoted and
        // row 1 as already priced.
        rowsShown(rows, 10);
        assertEquals("工单号：WX20240306801", text(rows.getChildAt(0), R.id.item_wx_tv_gd_number));
        assertEquals("1家报价中", text(rows.getChildAt(0), R.id.item_wx_tv_gd_money));
        assertEquals("¥820.00", text(rows.getChildAt(1), R.id.item_wx_tv_gd_money));

        // scrolled to the end, the list asks for page 2 after its one-second pause
        rows.scrollBy(0, 100000);
        // Advancing the main looper's clock by one second lets the delayed page-2 request run;
        // without it the adapter would stay at ten rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rowsShown(rows, 11);

        ((EditText) list.findViewById(R.id.wx_ce_search)).setText("浙A12345");
        // Typing the plate number narrows the list to one order, which is then tapped to open its
        // detail.
        rowsShown(rows, 1);
        rows.getChildAt(0).performClick();
        WxGddetailActivity detail = Robolectric.buildActivity(WxGddetailActivity.class, next(list, WxGddetailActivity.class)).setup().get();
        shown(detail, R.id.gd_detail_zuidi_price, "¥820.00");
        assertEquals("杭州信达车业", text(detail, R.id.gd_detail_tv_wxs_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.gd_detail_tv_wxs_update_price).getVisibility());

        // a price over 1.2 times the lowest quote, then no reason, then a good change
        detail.findViewById(R.id.gd_detail_tv_wxs_update_price).performClick();
        // The same dialog reference is reused for all three confirm attempts, because a rejected
        // confirmation leaves the dialog open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.wx_et_updata_price)).setText("1000");
        dialog.findViewById(R.id.wx_tv_updata_confirm).performClick();
        // The cap is 820 × 1.2 = 984.0, taken from the lowest quote of ¥820.00, so 1000 is refused
        // and 900 passes the price check.
        waitForToast("价格不可超过984.0元");
        ((EditText) dialog.findViewById(R.id.wx_et_updata_price)).setText("900");
        dialog.findViewById(R.id.wx_tv_updata_confirm).performClick();
        waitForToast("请输入修改原因！");
        ((EditText) dialog.findViewById(R.id.wx_et_updata_reson)).setText("含拆装工时");
        dialog.findViewById(R.id.wx_tv_updata_confirm).performClick();
        waitForToast("修改成功");
        // The accepted price replaces the lowest-quote figure shown on the detail screen.
        assertEquals("¥900.00", text(detail, R.id.gd_detail_zuidi_price));

        // another unit: the cheapest other quote
        detail.findViewById(R.id.gd_detail_tv_wxs_change).performClick();
        // The unit-change button opens a new dialog, so the reference is taken again.
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.wx_et_updata_wxs_reson)).setText("车主要求");
        dialog.findViewById(R.id.wx_tv_updata_wxs_confirm).performClick();
        waitForToast("更换成功");
        assertEquals("杭州车之家维修", text(detail, R.id.gd_detail_tv_wxs_name));
        // After the swap, both the unit name and the price come from the cheapest other quote.
        assertEquals("¥850.00", text(detail, R.id.gd_detail_zuidi_price));

        detail.findViewById(R.id.gd_detail_tv_wxs_phone).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the positive button posted, so the dial intent is queued before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000006", dial.getDataString());

        detail.findViewById(R.id.gd_detail_tv_log).performClick();
        WxLogListActivity log = Robolectric.buildActivity(WxLogListActivity.class, next(detail, WxLogListActivity.class)).setup().get();
        RecyclerView logRows = ((CustomRefreshView) log.findViewById(R.id.wx_list_log_rv)).getRecyclerView();
        rowsShown(logRows, 2);
        // Row 0 holds the price change and row 1 the unit change, the order in which the edits
        // were made; only the start of the second entry is checked.
        assertEquals("外修价格由820.0修改为900.0，原因：含拆装工时", text(logRows.getChildAt(0), R.id.item_tv_log_test));
        assertTrue(text(logRows.getChildAt(1), R.id.item_tv_log_test).startsWith("外修单位由杭州信达车业更换为杭州车之家维修"));

        // the submit button (its bar is kept hidden by the screen) confirms the order, which then can't be changed
        detail.findViewById(R.id.gd_detail_tv_status).performClick();
        waitForToast("提交成功");
        // A successful submit finishes the detail screen, so a fresh instance is needed to inspect
        // the confirmed order.
        assertTrue(detail.isFinishing());
        // The screen is built straight from an intent carrying the order id extra, not from the
        // list.
        WxGddetailActivity again = Robolectric.buildActivity(WxGddetailActivity.class,
                new Intent(list, WxGddetailActivity.class).putExtra("outRepairTid", "802")).setup().get();
        // Once confirmed, the price reads 暂无 and the price-edit button is gone.
        shown(again, R.id.gd_detail_zuidi_price, "暂无");
        assertEquals(View.GONE, again.findViewById(R.id.gd_detail_tv_wxs_update_price).getVisibility());
    }

    /**
     * Waits until the adapter holds exactly count items and at least one row is laid out, since
     * the adapter can update before any child view exists.
     */
    private static void rowsShown(final RecyclerView rows, final int count) {
        waitFor(count + " rows", new Condition() {
            @Override
            public boolean met() {
                return rows.getAdapter().getItemCount() == count && rows.getChildCount() > 0;
            }
        });
    }

    /**
     * Polls until the view's text equals the expected value, for fields filled after a request
     * returns.
     */
    private static void shown(final android.app.Activity screen, final int id, final String value) {
        waitFor(value, new Condition() {
            @Override
            public boolean met() {
                return value.equals(text(screen, id));
            }
        });
    }
}
