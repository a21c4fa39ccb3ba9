/*
 * Walks a quoted inquiry from the 询价 tab. A search on its claim number narrows the list to one
 * row, which opens the quotes screen with one tab per supplier. From there the test checks the
 * inquiry's detail and photos, and the floating button's chat and dial choices. It watches the
 * running total and part count as the second supplier's lowest prices and an untick change the
 * selection. Last, adding the selection to a loss list must store just the one ticked part on the
 * server. The total and count belong to the quotes screen, so they reflect selections made in any
 * tab.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.ViewPagerAdapterBj;

import com.example.refreshview.CustomRefreshView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.luck.picture.lib.ui.PicturePreviewActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A quoted inquiry from the 询价 tab: its detail and photos, the suppliers' quotes, chat, dial, and the ticked quotes added to a new loss list. */
@RunWith(RobolectricTestRunner.class)
public class InquiryDetailJobTest extends JobTest {

    @Test
    public void comparesQuotesAndAddsTheTickedOnesToANewLossList() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        ((RadioGroup) main.findViewById(R.id.main_rg)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView rows = ((CustomRefreshView) main.findViewById(R.id.fxj_lv_list_new)).getRecyclerView();
        ((EditText) main.findViewById(R.id.fxj_ce_search)).setText("RP20240310006");
        waitFor("the quoted inquiry", new Condition() {
            @Override
            public boolean met() {
                return rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1;
            }
        });
        rows.getChildAt(0).performClick();
        final XunjiaDetailBjActivity quotes = Robolectric.buildActivity(XunjiaDetailBjActivity.class,
                next(main, XunjiaDetailBjActivity.class)).setup().get();
        final TabLayout tabs = quotes.findViewById(R.id.ax_bj_detail_tabLayout);
        waitFor("a tab per supplier", new Condition() {
            @Override
            public boolean met() {
                // Three suppliers quoted, so the screen builds three tabs, the first being 五星供应商.
                return tabs.getTabCount() == 3;
            }
        });
        assertEquals("五星供应商", tabs.getTabAt(0).getText().toString());
        // the first supplier's quotes come checked
        assertEquals("4600.00", text(quotes, R.id.qps_price));
        assertEquals("共2件", text(quotes, R.id.axdbj_tv_all_count));

        // the inquiry itself: claim, car, licence and detail photos
        quotes.findViewById(R.id.ax_bj_detail_tv_right).performClick();
        final HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class,
                next(quotes, HelpDetailActivity.class)).setup().get();
        waitFor("the inquiry's detail", new Condition() {
            @Override
            public boolean met() {
                return "RP20240310006".equals(text(detail, R.id.ahd_tv_bah));
            }
        });
        assertEquals("浙A67890", text(detail, R.id.ahd_tv_cph));
        assertEquals("320000.00", text(detail, R.id.ahd_tv_cbj));
        assertEquals("2个面", text(detail, R.id.ahd_tv_youqi));
        assertEquals("杭州骏达4S店", text(detail, R.id.ahd_tv_reportname));
        assertEquals("追尾，后保险杠、右后尾灯", text(detail, R.id.ahd_tv_beizhu));
        detail.findViewById(R.id.ahd_iv_xsz).performClick();
        // The licence photo opens the large-image screen, whose filename ends in the licence
        // image's path.
        assertTrue(next(detail, ProDetailImgLargeActivity.class).getStringExtra("filename").endsWith("/img/license506.png"));
        final RecyclerView others = detail.findViewById(R.id.add_rv_xijie);
        waitFor("the detail photo", new Condition() {
            @Override
            public boolean met() {
                // Exactly one detail photo row is expected.
                return others.getChildCount() == 1;
            }
        });
        // the one damage photo, taken at the left front, shows in its place and opens the preview
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ahd_iv_wgzq).getVisibility());
        detail.findViewById(R.id.ahd_iv_wgzq).performClick();
        // The preview opens with a list holding only that one photo.
        List<?> previews = (List<?>) next(detail, PicturePreviewActivity.class).getSerializableExtra("previewList");
        assertEquals(1, previews.size());

        // chat reaches the IM stand-in; dial offers the service numbers
        quotes.findViewById(R.id.axd_bj_fab).performClick();
        tapInDialog("在线聊天");
        // Choosing chat only shows a toast that chat is not available.
        assertEquals("在线聊天暂不可用", ShadowToast.getTextOfLatestToast());
        quotes.findViewById(R.id.axd_bj_fab).performClick();
        tapInDialog("电话联系");
        // The dial is confirmed in an alert, and idling lets the started activity be recorded
        // before it is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(quotes).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        // the second supplier's lowest prices replace the first's for the same parts
        tabs.getTabAt(1).select();
        // The pager's adapter gives direct access to each tab's fragment, so a button inside the
        // second page can be tapped.
        ViewPagerAdapterBj pages = (ViewPagerAdapterBj) ((ViewPager) quotes.findViewById(R.id.ax_bj_detail_viewpager)).getAdapter();
        // fragment_xj_detail_bj_zuidi switches the same two parts to the second supplier's prices,
        // bringing the total to 3800.00.
        pages.getItem(1).getView().findViewById(R.id.fragment_xj_detail_bj_zuidi).performClick();
        assertEquals("3800.00", text(quotes, R.id.qps_price));
        assertEquals("共2件", text(quotes, R.id.axdbj_tv_all_count));
        // a tap on a ticked quote unticks it
        final RecyclerView tab1Parts = pages.getItem(1).getView().findViewById(R.id.fragment_xj_detail_bj_rv);
        // The quotes sit in a RecyclerView nested inside each outer row, so the wait needs both
        // levels laid out before a child is tapped.
        waitFor("the second supplier's quotes", new Condition() {
            @Override
            public boolean met() {
                return tab1Parts.getChildCount() > 0 && ((RecyclerView) tab1Parts.getChildAt(0).findViewById(R.id.ixj_detail_lv)).getChildCount() > 0;
            }
        });
        ((RecyclerView) tab1Parts.getChildAt(0).findViewById(R.id.ixj_detail_lv)).getChildAt(0).performClick();
        // Unticking one quote drops the total from 3800.00 to 2500.00, so that quote was 1300.00,
        // and the count falls to 1.
        assertEquals("2500.00", text(quotes, R.id.qps_price));
        assertEquals("共1件", text(quotes, R.id.axdbj_tv_all_count));

        assertEquals("加入定损单", text(quotes, R.id.qps_add_ev));
        // Idling lets the earlier clicks' posts run before the add button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        quotes.findViewById(R.id.qps_add_ev).performClick();
        Intent edit = next(quotes, JudgeBjActivity.class);
        // The adddsflag extra carries its own key as its value.
        assertEquals("adddsflag", edit.getStringExtra("adddsflag"));
        // The new loss list's tid from the intent is used to read its stored parts back from the
        // server.
        JsonArray parts = JsonParser.parseString(post(AppConfig.GetLossListDetail, "{\"userTid\":\"1001\",\"lossListTid\":\""
                + edit.getStringExtra("LossListTid") + "\"}")).getAsJsonObject().getAsJsonObject("result").getAsJsonArray("lossDetailInfo");
        assertEquals(1, parts.size());
        assertEquals("右后尾灯", parts.get(0).getAsJsonObject().get("partName").getAsString());
        // A zero delta makes the stored price match 2500 exactly.
        assertEquals(2500, parts.get(0).getAsJsonObject().get("partPrice").getAsDouble(), 0);
    }
}
