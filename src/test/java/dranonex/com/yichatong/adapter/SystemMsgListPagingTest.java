package dranonex.com.yichatong.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.SystemMsgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The paging the list screens build on CustomRefreshView (as SystemMsgListActivity and
 * HistoryEvaActivity do): setRefreshing(true) loads page 1, scrolling to the end loads the next
 * page until a short page turns load-more off, and an empty result shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgListPagingTest {

    private final List<SystemMsgBean.ResultBean.SystemNoticeBean> rows = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private final int[] pageSizes = {10, 4};
    private int page;
    private CustomRefreshView refreshView;
    private SystemMsgAdapter adapter;

    private void receive(int count) {
        for (int i = 0; i < count; i++) {
            SystemMsgBean.ResultBean.SystemNoticeBean notice = new SystemMsgBean.ResultBean.SystemNoticeBean();
            notice.setNoticeTitle("通知" + rows.size());
            rows.add(notice);
        }
        if (count < 10) {
            refreshView.setLoadMoreEnable(false);
        } else {
            refreshView.setLoadMoreEnable(true);
        }
        adapter.notifyDataSetChanged();
        refreshView.complete();
    }

    private void layout() {
        refreshView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        refreshView.layout(0, 0, 480, 800);
    }

    private void scrollToEnd() {
        layout();
        refreshView.getRecyclerView().scrollBy(0, 100000);
        layout();
    }

    @Test
    public void refreshLoadMoreAndEmptyView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        refreshView = new CustomRefreshView(activity, null);
        activity.setContentView(refreshView, new ViewGroup.LayoutParams(480, 800));
        adapter = new SystemMsgAdapter(activity, rows);
        refreshView.setAdapter(adapter);
        View empty = activity.getLayoutInflater().inflate(R.layout.item_nodata, null);
        refreshView.setCreateView(empty);
        refreshView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
                rows.clear();
                page = 0;
                receive(page < pageSizes.length ? pageSizes[page] : 0);
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
                page++;
                receive(page < pageSizes.length ? pageSizes[page] : 0);
            }
        });

        refreshView.setRefreshing(true);
        assertEquals(Arrays.asList("refresh"), calls);
        assertEquals(10, rows.size());
        assertFalse(isShown(empty));

        layout();
        RecyclerView list = refreshView.getRecyclerView();
        assertEquals("通知0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());

        scrollToEnd();
        assertEquals(Arrays.asList("refresh", "more"), calls);
        assertEquals(14, rows.size());

        // the short page turned load-more off: reaching the end again asks for nothing
        list.scrollBy(0, -200);
        scrollToEnd();
        assertEquals(Arrays.asList("refresh", "more"), calls);

        // a refresh that finds nothing shows the empty view
        pageSizes[0] = 0;
        refreshView.setRefreshing(true);
        assertEquals(0, rows.size());
        assertTrue(isShown(empty));
    }

    private static boolean isShown(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }
}
