/*
 * Exercises the repair shop list for two users. The first test, located in Hangzhou, checks the
 * nearby and all-shop sections with their headers and stars, pages to the end, filters by name and
 * switches city through the city list. It also drives the city list's side bar, empty search and
 * pick. It then opens a shop's score web page, dials the shop, opens its place on the map and
 * loads its detail. The second test grants location permissions, logs in another user, checks a
 * ratio label and the flags at the end of the page address. The helpers pick started intents by
 * action, wait for city rows, and read row text after scrolling the row into view.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;

import com.example.refreshview.CustomRefreshView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 维修点: the shops near and in the city with their stars, search, paging, another city, and a shop's score page and detail. */
@RunWith(RobolectricTestRunner.class)
public class RepairShopsJobTest extends JobTest {

    @Test
    public void listsSearchesPagesChangesCityAndOpensAShop() throws Exception {
        locateAt(30.2765, 120.1301);
        MainActivity main = login("zhangsan", "123456");
        tapHomeIcon(main, "维修点");
        XlclistActivity shops = Robolectric.buildActivity(XlclistActivity.class, next(main, XlclistActivity.class)).setup().get();
        RecyclerView rows = ((CustomRefreshView) shops.findViewById(R.id.expand_recycler)).getRecyclerView();
        // 1 + 3 + 1 + 10 = 15 rows: the nearby header, three nearby shops, the all-shops header,
        // and ten shops of the first page.
        waitForRows(rows, 1 + 3 + 1 + 10);
        assertEquals("附近维修点", text(rows, 0, R.id.iep_title));
        assertEquals("杭州顺达汽修厂", text(rows, 1, R.id.ixa_tv_name));
        // Row 1 is the first nearby shop; a delta of 0 demands exactly five stars.
        assertEquals(5f, ((RatingBar) rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.ixa_rb_star)).getRating(), 0);
        // Position 4 is the second header, after header 0 and nearby rows 1 to 3.
        assertEquals("全部维修点", text(rows, 4, R.id.iep_title));
        assertEquals("杭州市", ((TextView) shops.findViewById(R.id.ax_btn_top_title)).getText().toString());

        // the next page comes when the list is scrolled to its end, and it is the last
        rows.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 16 rows are 15 plus a single shop from page two, which is also the last page, so the
        // end-of-data toast follows.
        waitForRows(rows, 16);
        assertEquals("杭州宏远汽车服务", text(rows, 15, R.id.ixa_tv_name));
        waitForToast("没有更多数据了");

        // search by name
        ((EditText) shops.findViewById(R.id.ax_ce_search)).setText("汇通");
        // The name filter leaves four rows, with the matching shop at position 3.
        waitForRows(rows, 4);
        assertEquals("杭州汇通汽修", text(rows, 3, R.id.ixa_tv_name));
        ((EditText) shops.findViewById(R.id.ax_ce_search)).setText("");
        // Clearing the search brings back 15 rows, the first page only, not the 16 seen after
        // paging.
        waitForRows(rows, 15);

        // another city: the side bar's letters, a search, and the pick
        shops.findViewById(R.id.ax_btn_top_title).performClick();
        Intent toCity = next(shops, CityListActivity.class);
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, toCity).setup().get();
        ListView cityRows = cities.findViewById(R.id.acl_ll_city);
        waitForCities(cityRows, 2);
        // No location permission is granted in this test, so the current city reads as not located
        // and tapping it asks for the permission.
        assertEquals("当前城市：暂未定位", ((TextView) cities.findViewById(R.id.acl_tv_position)).getText().toString());
        cities.findViewById(R.id.acl_tv_position).performClick();
        assertEquals("请在设置中开启定位权限", ShadowToast.getTextOfLatestToast());
        View sideBar = cities.findViewById(R.id.acl_sb_sidrbar);
        TextView letter = cities.findViewById(R.id.acl_tv_dialog);
        long t = SystemClock.uptimeMillis();
        // The touch lands at half the side bar's height, written as 13.5 of 27 parts; the letter
        // popup shows N there.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, sideBar.getHeight() * 13.5f / 27, 0));
        assertEquals("N", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, sideBar.getHeight() * 13.5f / 27, 0));
        // Lifting the finger hides the letter popup.
        assertFalse(letter.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        // With an empty search box the button asks for a city name; once text is typed it reads
        // 取消.
        cities.findViewById(R.id.acl_tv_quxiao).performClick();
        assertEquals("请输入城市名", ShadowToast.getTextOfLatestToast());
        ((EditText) cities.findViewById(R.id.acl_et_search)).setText("南京");
        assertEquals("取消", ((TextView) cities.findViewById(R.id.acl_tv_quxiao)).getText().toString());
        waitForCities(cityRows, 1);
        assertEquals("南京市", ((TextView) cityRows.getChildAt(0).findViewById(R.id.city_sort_name)).getText().toString());
        cityRows.performItemClick(cityRows.getChildAt(0), 0, 0);
        assertTrue(cities.isFinishing());
        assertEquals(1002, shadowOf(cities).getResultCode());
        // The result code 1002 and intent are passed back to the shop list by hand, because the
        // two screens are built separately.
        shadowOf(shops).receiveResult(toCity, 1002, shadowOf(cities).getResultIntent());
        // The nearby section still holds three rows, now followed by three shops of the new city;
        // position 5 is the first of them.
        waitForRows(rows, 1 + 3 + 1 + 3);
        assertEquals("南京市", ((TextView) shops.findViewById(R.id.ax_btn_top_title)).getText().toString());
        assertEquals("南京金陵汽修厂", text(rows, 5, R.id.ixa_tv_name));

        // the shop's score page, its phone and its place on the map
        rows.getLayoutManager().findViewByPosition(5).findViewById(R.id.ixa_tv_name).performClick();
        Intent toPage = next(shops, WebViewXlcActivity.class);
        // Only the start and end of the address are checked, leaving the middle part unchecked.
        String url = AppConfig.BASE_URL3 + "/h5/garageScore/index.html?userName=13900000101&userTid=1001&userToken=";
        assertTrue(toPage.getStringExtra("loadweburl").startsWith(url));
        assertTrue(toPage.getStringExtra("loadweburl").endsWith("&isDadi=0&companyID=11"));
        WebViewXlcActivity page = Robolectric.buildActivity(WebViewXlcActivity.class, toPage).setup().get();
        // The WebView shadow records the last loaded address, which must be exactly the one passed
        // in the intent.
        String loaded = shadowOf((android.webkit.WebView) page.findViewById(R.id.webxlc_wv)).getLastLoadedUrl();
        assertEquals(toPage.getStringExtra("loadweburl"), loaded);
        // The page is fetched over the network, and its body must carry the shop's heading and
        // star line.
        assertTrue(fetch(loaded).contains("<h2>南京金陵汽修厂</h2><p>星级：5星</p>"));
        page.findViewById(R.id.webxlc_tv_call).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // `started` skips earlier intents in the queue until one has the wanted action.
        Intent dial = started(page, Intent.ACTION_DIAL);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000101", dial.getDataString());
        page.findViewById(R.id.webxlc_tv_nav).performClick();
        Intent map = started(page, Intent.ACTION_VIEW);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent's data begins with the shop's coordinates as a geo URI.
        assertTrue(map.getDataString().startsWith("geo:32.0701,118.7701"));

        // the shop's detail
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.webxlc_tv_detail).performClick();
        final XlcDetailActivity detail = Robolectric.buildActivity(XlcDetailActivity.class,
                next(page, XlcDetailActivity.class)).setup().get();
        waitFor("the shop's detail", new Condition() {
            @Override
            public boolean met() {
                return ((TextView) detail.findViewById(R.id.axd_tv_xlc_name)).getText().toString().equals("南京金陵汽修厂");
            }
        });
    }

    @Test
    public void dadiUsersSeeTheRepairRatio() {
        // Granting both location permissions before login lets this user's list locate the device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = login("lisi", "654321");
        // This test opens the list through a view on the main screen rather than the home icon.
        main.findViewById(R.id.fmp_ll_xlc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        XlclistActivity shops = Robolectric.buildActivity(XlclistActivity.class, next(main, XlclistActivity.class)).setup().get();
        RecyclerView rows = ((CustomRefreshView) shops.findViewById(R.id.expand_recycler)).getRecyclerView();
        // Only four rows load for this user: a header and three shops.
        waitForRows(rows, 1 + 3);
        assertEquals("南京金陵汽修厂", text(rows, 1, R.id.ixa_tv_name));
        assertEquals("维保比：0.91", text(rows, 1, R.id.tv_wbb));
        rows.getLayoutManager().findViewByPosition(1).performClick();
        Intent toPage = next(shops, WebViewXlcActivity.class);
        // For this user the address ends with isDadi=1 and companyID=12, against 0 and 11 in the
        // first test.
        assertTrue(toPage.getStringExtra("loadweburl").endsWith("&isDadi=1&companyID=12"));
    }

    /**
     * Drains the activity's queue of started intents and returns the first with the given action,
     * discarding any before it; it fails the test if the queue runs out.
     */
    private static Intent started(Activity activity, String action) {
        for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null;
                intent = shadowOf(activity).getNextStartedActivity()) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        throw new AssertionError("nothing started for " + action);
    }

    private static void waitForCities(final ListView rows, final int count) {
        waitFor(count + " cities", new Condition() {
            @Override
            public boolean met() {
                // Requires the adapter to be set, its count to match, and the same number of rows
                // to be laid out, so the cities are both loaded and drawn.
                return rows.getAdapter() != null && rows.getAdapter().getCount() == count && rows.getChildCount() == count;
            }
        });
    }

    /** A row's text, the row scrolled into view first. */
    private static String text(RecyclerView rows, int position, int id) {
        // Scrolling alone does not bind the row; the measure and layout that follow make
        // `findViewByPosition` return it instead of null.
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        return ((TextView) rows.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}
