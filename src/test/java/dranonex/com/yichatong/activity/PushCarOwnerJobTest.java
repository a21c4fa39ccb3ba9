/*
 * Covers pushing a claim to a car owner: the push screen's input checks, choosing repair shops,
 * and sending. Chosen shops are saved by the shop list as comma-joined phone numbers under
 * `xlclist` in DataBase, and the push screen shows them as a count after it resumes. The first
 * test ticks, unticks and reticks shops, switches city by passing the city list's result back into
 * the shop list by hand, saves and sends. The second test checks that a tick made on the second
 * page survives reopening. The helpers find a shop's row by scrolling from the top in half-height
 * steps and laying the list out after each scroll.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.db.DataBase;

import com.example.refreshview.CustomRefreshView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 推送车主: the claim's fields, repair shops ticked in two cities, and the push to the car owner. */
@RunWith(RobolectricTestRunner.class)
public class PushCarOwnerJobTest extends JobTest {

    @Test
    public void pushesTheClaimToShopsTickedInTwoCities() {
        ActivityController<DdTsOwnerActivity> controller = openFromTheHomeIcon();
        DdTsOwnerActivity push = controller.get();
        TextView chosen = push.findViewById(R.id.tv_select_fix_name);
        assertEquals("暂未选择修理厂", chosen.getText().toString());
        View send = push.findViewById(R.id.addto_tv_send);
        tap(send);
        // With every field empty, the claim number is checked first; once the three fields are
        // filled, the missing shop choice is what is reported.
        assertEquals("请输入报案号", ShadowToast.getTextOfLatestToast());
        ((EditText) push.findViewById(R.id.addto_ce_bah)).setText("RP20240301001");
        ((EditText) push.findViewById(R.id.addto_ce_owener_name)).setText("赵先生");
        ((EditText) push.findViewById(R.id.addto_ce_owener_phone)).setText("13700000009");
        tap(send);
        assertEquals("请选择推送修理厂", ShadowToast.getTextOfLatestToast());

        // tick two shops of Hangzhou, then one of Nanjing picked from the city list
        tap(push.findViewById(R.id.tv_select_fix_btn));
        Intent toList = next(push, XlclistForPushCarActivity.class);
        // Nothing has been chosen yet, so the list is opened with an empty `check` extra.
        assertEquals("", toList.getStringExtra("check"));
        XlclistForPushCarActivity list = Robolectric.buildActivity(XlclistForPushCarActivity.class, toList).setup().get();
        RecyclerView rows = rows(list, "杭州顺达汽修厂");
        assertEquals("附近维修点", ((TextView) rows.getChildAt(0).findViewById(R.id.iep_title)).getText().toString());
        tick(rows, "杭州顺达汽修厂");
        tick(rows, "杭州明星汽车服务");
        assertTrue(ticked(rows, "杭州顺达汽修厂"));
        // A tick toggles: the second tap unticks the shop and the third ticks it again, leaving
        // two shops ticked in this city.
        tick(rows, "杭州明星汽车服务");
        assertTrue(!ticked(rows, "杭州明星汽车服务"));
        tick(rows, "杭州明星汽车服务");
        tap(list.findViewById(R.id.ax_btn_top_title));
        Intent toCity = next(list, CityListActivity.class);
        // The list passes `userTypeSort` "2" to the city screen, and the test pins that value.
        assertEquals("2", toCity.getStringExtra("userTypeSort"));
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, toCity).setup().get();
        final ListView cityRows = cities.findViewById(R.id.acl_ll_city);
        waitFor("cities", new Condition() {
            @Override
            public boolean met() {
                return cityRows.getAdapter() != null && cityRows.getChildCount() == 2;
            }
        });
        // Picks the second city row, at position 1 with id 1.
        cityRows.performItemClick(cityRows.getChildAt(1), 1, 1);
        assertEquals(1002, shadowOf(cities).getResultCode());
        // Each activity is built on its own, so the city screen's result intent and code 1002 are
        // delivered to the list by hand.
        shadowOf(list).receiveResult(toCity, 1002, shadowOf(cities).getResultIntent());
        // The rows are fetched again because the list reloads for the new city.
        tick(rows(list, "南京金陵汽修厂"), "南京金陵汽修厂");
        tap(list.findViewById(R.id.ax_btn_top_title_right));
        assertTrue(list.isFinishing());
        // The saved value joins the phone numbers of all three ticked shops, across both cities.
        assertEquals("13900000001,13900000003,13900000101", DataBase.getString("xlclist"));

        // back on the claim, the three shops are counted, and shown ticked again (nearby and in the list); the push goes out
        controller.pause().resume();
        assertEquals("已选3家修理厂", chosen.getText().toString());
        tap(push.findViewById(R.id.tv_select_fix_btn));
        XlclistForPushCarActivity again = Robolectric.buildActivity(XlclistForPushCarActivity.class,
                next(push, XlclistForPushCarActivity.class)).setup().get();
        RecyclerView shown = rows(again, "杭州顺达汽修厂");
        assertTrue(ticked(shown, "杭州顺达汽修厂"));
        assertTrue(ticked(shown, "杭州明星汽车服务"));
        // A shop that was never ticked stays unticked, so the restore matches individual shops
        // rather than ticking everything.
        assertTrue(!ticked(shown, "杭州安驰汽车维修"));
        tap(send);
        // Sending opens a dialog of share options, and the SMS link option completes the push.
        tapInDialog("短信分享网址");
        waitForToast("推送成功");
    }

    @Test
    public void aShopTickedOnTheSecondPageIsShownTickedAgain() {
        ActivityController<DdTsOwnerActivity> controller = openFromTheHomeIcon();
        DdTsOwnerActivity push = controller.get();
        tap(push.findViewById(R.id.tv_select_fix_btn));
        XlclistForPushCarActivity list = Robolectric.buildActivity(XlclistForPushCarActivity.class,
                next(push, XlclistForPushCarActivity.class)).setup().get();
        tick(secondPage(list), "杭州宏远汽车服务");
        tap(list.findViewById(R.id.ax_btn_top_title_right));
        assertEquals("13900000011", DataBase.getString("xlclist"));

        controller.pause().resume();
        tap(push.findViewById(R.id.tv_select_fix_btn));
        XlclistForPushCarActivity again = Robolectric.buildActivity(XlclistForPushCarActivity.class,
                next(push, XlclistForPushCarActivity.class)).setup().get();
        RecyclerView shown = secondPage(again);
        assertTrue(ticked(shown, "杭州宏远汽车服务"));
        assertTrue(!ticked(shown, "杭州顺达汽修厂"));
    }

    /** 推送车主 opened from zhangsan's home icon, located in Hangzhou. */
    private ActivityController<DdTsOwnerActivity> openFromTheHomeIcon() {
        // Places the device in Hangzhou before login, so the shop list starts with that city's
        // nearby shops.
        locateAt(30.2765, 120.1301);
        MainActivity main = login("zhangsan", "123456");
        tapHomeIcon(main, "推送车主");
        return Robolectric.buildActivity(DdTsOwnerActivity.class, next(main, DdTsOwnerActivity.class)).setup();
    }

    /** The shop list once its second page, scrolled to at the end of the first, shows. */
    private static RecyclerView secondPage(XlclistForPushCarActivity list) {
        RecyclerView rows = rows(list, "杭州顺达汽修厂");
        // Scrolling far past the end starts the next-page load; the one-second idle lets the
        // delayed request run.
        rows.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return rows(list, "杭州宏远汽车服务");
    }

    /** A tap, and the frame after it (ButterKnife takes one click per frame). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shop list once it shows the given shop. */
    private static RecyclerView rows(XlclistForPushCarActivity list, final String shop) {
        final RecyclerView rows = ((CustomRefreshView) list.findViewById(R.id.expand_recycler)).getRecyclerView();
        waitFor("shop " + shop, new Condition() {
            @Override
            public boolean met() {
                return row(rows, shop) != null;
            }
        });
        return rows;
    }

    /** The shop's row, scrolled into view from the top of the list as a user scrolls to it. */
    private static View row(RecyclerView rows, String shop) {
        // Starting from the top each time keeps the search independent of wherever an earlier call
        // left the list.
        rows.scrollToPosition(0);
        layout(rows);
        // Tries at most 20 half-height steps and returns null if the shop never appears, which
        // `rows` treats as "keep waiting".
        for (int page = 0; page < 20; page++) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(R.id.ixa_tv_name);
                if (name != null && name.getText().toString().equals(shop)) {
                    return rows.getChildAt(i);
                }
            }
            // Scrolling half a height at a time overlaps the steps, so no row is skipped between
            // two scans.
            rows.scrollBy(0, rows.getHeight() / 2);
            layout(rows);
        }
        return null;
    }

    private static void layout(RecyclerView rows) {
        // Re-measuring at the list's current size with exact specs and laying it out again binds
        // the children the scroll brought into view.
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
    }

    private static void tick(RecyclerView rows, String shop) {
        // The row is located again by name, because recycling can move the shop to a different
        // child view between calls.
        row(rows, shop).findViewById(R.id.ixa_iv_left).performClick();
        // Idling after the click lets the adapter apply the tick before anything reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean ticked(RecyclerView rows, String shop) {
        View box = row(rows, shop).findViewById(R.id.ixa_iv_left);
        // A shop counts as ticked when its box background was created from
        // `R.drawable.ic_req_check`.
        return shadowOf(box.getBackground()).getCreatedFromResId() == R.drawable.ic_req_check;
    }
}
