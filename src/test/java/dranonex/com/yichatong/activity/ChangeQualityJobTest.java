/*
 * Opens lisi's loss document and goes to the change-quality screen. After both plan totals show,
 * one part's quote is changed through its popup and saved. The test then checks the document
 * reloads with the new quality and the 核价中 status. The stored "changeQua" flag links the two
 * screens: saving sets it to "1", and resuming the document resets it to "0".
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.db.DataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * From lisi's loss document (2 原厂 parts and 1 配套), 更换品质 shows the current and the recommended
 * (cheapest) plan's totals; one part is changed to its 品牌 quote, the change is saved (which sends the document on
 * to 核价中), and the document reloads with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeQualityJobTest extends JobTest {

    @Test
    public void changesAPartToBrandQualityAndSaves() {
        ActivityController<LossDetailCommonActivity> detail = openLossDocument(login("lisi", "654321"), "RP20240302004");
        detail.get().findViewById(R.id.tv_bottom_change_qua).performClick();
        final ChangeQualityActivity quality = Robolectric.buildActivity(ChangeQualityActivity.class,
                next(detail.get(), ChangeQualityActivity.class)).setup().get();
        // The change button becoming visible is taken as the sign that both plans have loaded.
        waitFor("both plans", new Condition() {
            @Override
            public boolean met() {
                return quality.findViewById(R.id.tv_change_qua).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("￥7150.00", text(quality, R.id.tv_current_caigou));
        assertEquals("￥4700.00", text(quality, R.id.tv_tuijian_caigou));

        // 右后尾灯: its quotes are 原厂 2600 (first supplier) and 品牌 950 (second supplier)
        ListView parts = quality.findViewById(R.id.lv);
        // The second row is 右后尾灯; its quote button opens the popup.
        parts.getChildAt(1).findViewById(R.id.order_part_fun_bj).performClick();
        waitFor("the quotes", new Condition() {
            @Override
            public boolean met() {
                return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
            }
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView quotes = popup.getContentView().findViewById(R.id.item_judge_modify_pj_one_rv);
        // The popup's RecyclerView is measured and laid out by hand so its rows exist as child
        // views to tap.
        quotes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        quotes.layout(0, 0, 1080, 2000);
        assertEquals(3, quotes.getAdapter().getItemCount());
        // Choosing the third quote, 品牌 at 950 instead of 原厂 at 2600, lowers the current total by
        // 1650: 7150 - 1650 = 5500.
        quotes.getChildAt(2).findViewById(R.id.lay_org).performClick();
        assertEquals("￥5500.00", ((TextView) popup.getContentView().findViewById(R.id.tv_current_caigou)).getText().toString());
        // Confirming copies the popup's new total to the change-quality screen.
        popup.getContentView().findViewById(R.id.item_judge_modify_pj_one_tv_confirm).performClick();
        assertEquals("￥5500.00", text(quality, R.id.tv_current_caigou));

        quality.findViewById(R.id.tv_change_qua).performClick();
        waitFor("the save", new Condition() {
            @Override
            public boolean met() {
                return quality.isFinishing();
            }
        });
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", DataBase.getString("changeQua"));

        // back on the document, it reloads once with the new quality
        detail.pause().resume();
        assertEquals("0", DataBase.getString("changeQua"));
        final LossDetailCommonActivity document = detail.get();
        waitFor("the reloaded document", new Condition() {
            @Override
            public boolean met() {
                // The row can be null until the reloaded list is laid out, so it is checked before
                // its text is read.
                View row = ((ListView) document.findViewById(R.id.lv)).getChildAt(1);
                return row != null && ((TextView) row.findViewById(R.id.item_tv_center_right_name)).getText().toString().equals("品牌厂");
            }
        });
        assertEquals("核价中", ((TextView) document.findViewById(R.id.tv_order_status)).getText().toString());
    }
}
