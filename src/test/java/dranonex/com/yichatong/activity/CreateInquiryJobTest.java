/*
 * Covers the two ways into the inquiry form, FindHelpTestActivity. The first test opens the second
 * main tab and records its inquiry count. It then starts JudgeActivity for a loss list and taps
 * 询价. It checks the claim's plate and number in the intent, fills the form and publishes.
 * Afterwards the tab must hold exactly one more inquiry, shown at the top as 询价中. The second test
 * opens a loss document and checks that its floating button passes the document's claim the same
 * way.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;

import com.example.refreshview.CustomRefreshView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The inquiry form opens from a loss list or a loss document with its claim, and a published inquiry tops the 询价 tab. */
@RunWith(RobolectricTestRunner.class)
public class CreateInquiryJobTest extends JobTest {

    @Test
    public void anInquiryAskedFromALossListShowsInTheTab() {
        MainActivity main = login("zhangsan", "123456");
        ((RadioGroup) main.findViewById(R.id.main_rg)).getChildAt(1).performClick();
        // Idling the main looper lets the tab switch run before its RecyclerView is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView rows = ((CustomRefreshView) main.findViewById(R.id.fxj_lv_list_new)).getRecyclerView();
        waitFor("the inquiries", new Condition() {
            @Override
            public boolean met() {
                return rows.getChildCount() > 0;
            }
        });
        // The adapter's item count, not the laid-out child count, is recorded, so exactly one new
        // inquiry can be detected later.
        final int before = rows.getAdapter().getItemCount();

        // JudgeActivity is started directly with the loss list's tid rather than from a list, so
        // only the extras given here reach it.
        Intent lossList = new Intent(main, JudgeActivity.class).putExtra("LossListTid", "104").putExtra("flag", "0").putExtra("danImageUrl", "");
        final JudgeActivity judge = Robolectric.buildActivity(JudgeActivity.class, lossList).setup().get();
        waitFor("the loss list", new Condition() {
            @Override
            public boolean met() {
                return "RP20240115008".equals(text(judge, R.id.judge_detail_tv_bah));
            }
        });
        judge.findViewById(R.id.judge_detail_tv_xunjia).performClick();
        // next returns the intent that judge started, which must target FindHelpTestActivity.
        Intent ask = next(judge, FindHelpTestActivity.class);
        assertEquals("浙A12345", ask.getStringExtra("carLicense"));
        assertEquals("RP20240115008", ask.getStringExtra("reportNum"));

        final FindHelpTestActivity form = Robolectric.buildActivity(FindHelpTestActivity.class, ask).setup().get();
        waitFor("the claim's car", new Condition() {
            @Override
            public boolean met() {
                // The form fills the claim's car fields asynchronously; a non-empty
                // asru_tv_hz_name marks that the load is done, before typing starts.
                return text(form, R.id.asru_tv_hz_name).length() > 0;
            }
        });
        ((EditText) form.findViewById(R.id.et_fh)).setText("前机盖");
        ((EditText) form.findViewById(R.id.afh_ce_workHourAmount)).setText("200");
        // A successful publish finishes the form, which is what the next wait detects.
        form.findViewById(R.id.fh_sure).performClick();
        waitFor("the inquiry to be published", new Condition() {
            @Override
            public boolean met() {
                return form.isFinishing();
            }
        });

        // Advancing the main looper by 200 ms lets posts delayed up to that long run, such as the
        // tab's refresh after the publish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor("the new inquiry in the tab", new Condition() {
            @Override
            public boolean met() {
                // Both counts are needed: the adapter count shows the new item, and a laid-out
                // child ensures getChildAt(0) below exists.
                return rows.getAdapter().getItemCount() == before + 1 && rows.getChildCount() > 0;
            }
        });
        // The new inquiry is expected first in the list, with its claim number and the 询价中 status.
        assertEquals("RP20240115008", ((TextView) rows.getChildAt(0).findViewById(R.id.ixj_item_tv_bah)).getText().toString());
        assertEquals("询价中", ((TextView) rows.getChildAt(0).findViewById(R.id.ixj_item_tv_status)).getText().toString());
    }

    @Test
    public void aLossDocumentsHelpButtonOpensTheFormForItsClaim() {
        login("lisi", "654321");
        // No main screen is needed here; after login the document is opened from the application
        // context.
        Intent document = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LossDetailCommonActivity.class)
                .putExtra("tid", "201").putExtra("vname", "").putExtra("extra", "");
        final LossDetailCommonActivity detail = Robolectric.buildActivity(LossDetailCommonActivity.class, document).setup().get();
        waitFor("the loss document", new Condition() {
            @Override
            public boolean met() {
                return "RP20240302004".equals(text(detail, R.id.fix_info_bzh));
            }
        });
        // The floating button must start the form with the document's plate and claim number.
        detail.findViewById(R.id.judge_fab).performClick();
        Intent ask = next(detail, FindHelpTestActivity.class);
        assertEquals("苏A11111", ask.getStringExtra("carLicense"));
        assertEquals("RP20240302004", ask.getStringExtra("reportNum"));
    }
}
