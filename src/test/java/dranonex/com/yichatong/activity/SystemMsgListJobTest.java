/*
 * Opens the notices list from the mine tab and checks the titles and the unread badges. It then
 * taps two notices, checks the title of each web screen they open and fetches each page's text.
 * Finally it builds the list screen again from the same intent to see that the two notices stay
 * read. rows waits for the three notices and lays the list out at a fixed size, so every row has a
 * child view whose index equals its position.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notices list, a tapped notice opening its page and being marked read on the server. */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgListJobTest extends JobTest {

    @Test
    public void listOpensNoticesAndMarksThemRead() throws Exception {
        MainActivity main = mineTab("zhangsan", "123456");
        main.findViewById(R.id.my_iv_msg).performClick();
        Intent toList = next(main, SystemMsgListActivity.class);
        RecyclerView list = rows(Robolectric.buildActivity(SystemMsgListActivity.class, toList).setup().get());
        assertEquals("系统升级通知", title(list, 0));
        // badges reports each row as unread when its count view is visible, so "[未读, 未读, 未读]"
        // means all three start unread.
        assertEquals("[未读, 未读, 未读]", badges(list));

        // contentType "2": the notice's own page; otherwise the rich-text page for its tid
        list.getChildAt(0).performClick();
        assertTrue(page(opened(list, "系统升级通知")).contains("期间暂停服务"));
        list.getChildAt(1).performClick();
        assertTrue(page(opened(list, "定损单新流程上线")).contains("一键覆盖功能"));
        // Only the two opened notices turn read; the third keeps its badge.
        assertEquals("[已读, 已读, 未读]", badges(list));

        // A new screen from the same intent loads the list again, and the matching badges show the
        // read state came from that load, not from the old screen's views.
        final RecyclerView reopened = rows(Robolectric.buildActivity(SystemMsgListActivity.class, toList).setup().get());
        assertEquals("[已读, 已读, 未读]", badges(reopened));
    }

    /** Waits for the list's rows and lays them out. */
    private static RecyclerView rows(SystemMsgListActivity screen) {
        final RecyclerView list = ((CustomRefreshView) screen.findViewById(R.id.system_cv)).getRecyclerView();
        waitFor("notices", new Condition() {
            @Override
            public boolean met() {
                return list.getAdapter().getItemCount() == 3;
            }
        });
        // The list has no real size under Robolectric, so it is measured and laid out at 720×1280,
        // enough for all three rows to become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_nickname)).getText().toString();
    }

    private static String badges(RecyclerView list) {
        // Lays out again so that badge changes made since the last layout are bound to the rows
        // before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            boolean unread = list.getChildAt(i).findViewById(R.id.ial_tv_msg_number).getVisibility() == View.VISIBLE;
            b.append(i == 0 ? "[" : ", ").append(unread ? "未读" : "已读");
        }
        return b.append("]").toString();
    }

    /** The web screen the row started, titled with the notice's title. */
    private static WebViewActivity opened(RecyclerView list, String title) {
        // The list's context is the activity that started the web screen, so next reads the
        // started intent from that activity.
        Intent intent = next((SystemMsgListActivity) list.getContext(), WebViewActivity.class);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.center_title)).getText().toString());
        return web;
    }

    private static String page(WebViewActivity web) throws Exception {
        // Fetches the URL the web view last loaded and returns the page's text.
        return fetch(shadowOf((WebView) web.findViewById(R.id.web_wv)).getLastLoadedUrl());
    }
}
