package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;

import com.example.refreshview.CustomRefreshView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * zhangsan's loss lists from the 定损单 home icon (lossScheme not "6"): all of them newest first, the status
 * filter from the server's statuses, the search, a search that finds nothing, each kind of row opened, and the
 * 历史单据 row's closed lists.
 */
@RunWith(RobolectricTestRunner.class)
public class LossListsJobTest extends JobTest {

    @Test
    public void listsFiltersSearchesAndOpensTheLossLists() {
        MainActivity main = login("zhangsan", "123456");
        EvaluateAllListActivity lists = lossLists(main);
        RecyclerView list = ((CustomRefreshView) lists.findViewById(R.id.evaluate_all_lv_list_new)).getRecyclerView();
        assertEquals("DS20240305106 询价中,DS20240301101 待提交,DS20240201102 核价中,DS20240120103 已审核,"
                + "DS20240115104 已采购,DS20240110105 不通过,DS20231220107 核损中", rows(list, 7));

        // the filter offers the server's statuses; 待提交 keeps the lists waiting to be submitted
        TextView filter = lists.findViewById(R.id.evaluate_all_tv_sel);
        filter.performClick();
        RecyclerView statuses = popup();
        assertEquals(9, statuses.getAdapter().getItemCount());
        statuses.getChildAt(1).performClick();
        assertEquals("待提交", filter.getText().toString());
        assertEquals("DS20240301101 待提交", rows(list, 1));

        // back to 全部, then a plate number and a search that finds nothing
        filter.performClick();
        popup().getChildAt(0).performClick();
        rows(list, 7);
        ClearEditText search = lists.findViewById(R.id.evaluate_all_ce_search);
        search.setText("浙A54321");
        assertEquals("DS20240305106 询价中,DS20240201102 核价中,DS20240120103 已审核", rows(list, 3));
        search.setText("浙Z99999");
        rows(list, 0);
        search.setText("浙A54321");
        rows(list, 3);

        // an inquiring list opens its inquiries, an editable one the editor, the others the detail
        list.getChildAt(0).performClick();
        assertEquals("106", next(lists, XunjiaListActivity.class).getStringExtra("LossListTid"));
        list.getChildAt(1).performClick();
        Intent edit = next(lists, JudgeBjActivity.class);
        assertEquals("102", edit.getStringExtra("LossListTid"));
        assertEquals("1", edit.getStringExtra("flag"));
        list.getChildAt(2).performClick();
        Intent view = next(lists, JudgeActivity.class);
        assertEquals("103", view.getStringExtra("LossListTid"));
        assertEquals("0", view.getStringExtra("flag"));

        // the 历史单据 row opens the lists that are done with
        lists.findViewById(R.id.evaluate_all_ll_history).performClick();
        HistoryEvaActivity history = Robolectric.buildActivity(HistoryEvaActivity.class,
                next(lists, HistoryEvaActivity.class)).setup().get();
        assertEquals("DS20240120103 已审核,DS20240115104 已采购",
                rows(((CustomRefreshView) history.findViewById(R.id.history_refresh_cv)).getRecyclerView(), 2));
    }

    /** The status popup's list, laid out. */
    private static RecyclerView popup() {
        final PopupWindow[] pop = new PopupWindow[1];
        waitFor("the status popup", new Condition() {
            @Override
            public boolean met() {
                pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return pop[0] != null && pop[0].isShowing();
            }
        });
        RecyclerView statuses = (RecyclerView) ((FrameLayout) pop[0].getContentView()).getChildAt(0);
        layout(statuses);
        return statuses;
    }

    /** Waits for the list to hold the given number of rows, and returns them as "order status". */
    private static String rows(final RecyclerView list, final int count) {
        waitFor(count + " loss lists", new Condition() {
            @Override
            public boolean met() {
                return list.getAdapter().getItemCount() == count;
            }
        });
        layout(list);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            b.append(i == 0 ? "" : ",").append(((TextView) row.findViewById(R.id.iel_item_tv_danhao)).getText())
                    .append(" ").append(((TextView) row.findViewById(R.id.iel_item_tv_status)).getText());
        }
        return b.toString();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
