/*
 * Opens loss documents through openLossDocument and drives LossDetailCommonActivity. Part counts,
 * deletions and plan switches are checked through the 共(n)件 total, and the bottom buttons'
 * visibility follows the order status. Started intents are read from the activity's shadow;
 * started and sharedText poll them until one with the wanted action appears, discarding the rest.
 * The last test sends JPush's opened-notification broadcast and checks that ReceiverLossActivity
 * either opens the document or closes without starting any component.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;

import java.util.ArrayList;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A loss document (lisi, lossScheme "6") opened from the 定损单 tab: part counts +/−/delete and covering the
 * current plan; withdrawing, exporting and sharing, pushing to the repair shop and dialling it; and the transition
 * page an opened push notification leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class LossDocumentDetailJobTest extends JobTest {

    @Test
    public void changesPartCountsAndCoversTheCurrentPlan() {
        // a phone's screen is in touch mode: the lists that fill in later must not scroll the detail past its top
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        final LossDetailCommonActivity detail = openLossDocument(login("lisi", "654321"), "RP20240302004").get();
        assertEquals(0, detail.findViewById(R.id.scroll).getScrollY());
        assertEquals("待提交", text(detail, R.id.tv_order_status));
        assertEquals("共(3)件", text(detail, R.id.tv_all_count));
        // In 待提交 the change and confirm buttons show and withdraw is hidden; the second test sees
        // withdraw shown in 已确认.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_bottom_change_qua).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_bottom_confirm_order).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_bottom_return).getVisibility());

        // The total follows the parts' counts: + on the first part raises its count to 2 and the
        // total to 4, and − brings both back.
        part(detail, 0).findViewById(R.id.tv_add).performClick();
        waitForText(detail, R.id.tv_all_count, "共(4)件");
        assertEquals("2", ((TextView) part(detail, 0).findViewById(R.id.tv_count)).getText().toString());
        part(detail, 0).findViewById(R.id.tv_sub).performClick();
        waitForText(detail, R.id.tv_all_count, "共(3)件");

        // Deleting the third part asks for confirmation first; after the positive button the list
        // holds two rows and the total drops to 2.
        part(detail, 2).findViewById(R.id.iv_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForText(detail, R.id.tv_all_count, "共(2)件");
        assertEquals(2, ((ListView) detail.findViewById(R.id.lv)).getAdapter().getCount());

        // the recommended plan replaces the current one
        ListView plans = detail.findViewById(R.id.lv_plan);
        // Two plans are listed; choosing the second and confirming raises the total to 3, after
        // which the first reads 未提交 and the second 待审核.
        assertEquals(2, plans.getAdapter().getCount());
        plans.getChildAt(1).findViewById(R.id.lay_plan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitForText(detail, R.id.tv_all_count, "共(3)件");
        // lv_plan is looked up again so the status checks read the list as it stands after the
        // switch.
        plans = detail.findViewById(R.id.lv_plan);
        assertEquals("未提交", ((TextView) plans.getChildAt(0).findViewById(R.id.tv_loss_detail_plan_status)).getText().toString());
        assertEquals("待审核", ((TextView) plans.getChildAt(1).findViewById(R.id.tv_loss_detail_plan_status)).getText().toString());
    }

    @Test
    public void withdrawsExportsSharesAndPushesToTheRepairShop() {
        final LossDetailCommonActivity detail = openLossDocument(login("lisi", "654321"), "RP20240225011").get();
        assertEquals("已确认", text(detail, R.id.tv_order_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_bottom_return).getVisibility());

        // export: the sheet's one item exports, and the file's link goes to the share board
        detail.findViewById(R.id.judge_fab2).performClick();
        // The export choice sits in a dialog, so its text is searched in the dialog's window, not
        // the activity's.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "导出定损单");
        String shared = sharedText(detail);
        assertTrue(shared, shared.startsWith("分享报价单\n查看报价单详情\nhttp://127.0.0.1:") && shared.endsWith(".csv"));

        // dial the repair shop
        detail.findViewById(R.id.fix_info_user_tel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // started discards any intents launched before the dial intent.
        Intent dial = started(detail, Intent.ACTION_DIAL);
        assertEquals("tel:13900000102", dial.getDataString());

        // withdraw to 待提交
        detail.findViewById(R.id.tv_bottom_return).performClick();
        // Withdrawing asks for confirmation; afterwards the status is 待提交 and confirm shows again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForText(detail, R.id.tv_order_status, "待提交");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_bottom_confirm_order).getVisibility());

        // the repair shop: confirm and forward it the mini-program card
        detail.findViewById(R.id.judge_fab3).performClick();
        // The repair-shop send needs a confirm in its own dialog before the share sheet opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        shared = sharedText(detail);
        assertTrue(shared, shared.contains("定损单"));

        // 定损 pushes it to the repair shop again
        detail.findViewById(R.id.tv_bottom_confirm_order).performClick();
        // Confirming the order moves the status back to 已确认.
        waitForText(detail, R.id.tv_order_status, "已确认");
    }

    @Test
    public void aPushNotificationOpensTheDocumentOrClosesForAnInquiry() {
        login("lisi", "654321");
        // JPush's broadcast for an opened notification reaches the app's receiver
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The broadcast carries the app package as its category and the document tid as a JSON
        // extra.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory("dranonex.com.yichatong").putExtra(JPushInterface.EXTRA_EXTRA, "{\"LossListTid\":\"204\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReceiverLossActivity.class.getName(), page.getComponent().getClassName());
        // Started from a receiver rather than an activity, the page needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        final ReceiverLossActivity checked = Robolectric.buildActivity(ReceiverLossActivity.class, page).setup().get();
        // Document 204 opens the detail with its tid and vehicle name, and the transition page
        // finishes.
        Intent open = next(checked, LossDetailCommonActivity.class);
        assertEquals("204", open.getStringExtra("tid"));
        assertEquals("丰田 凯美瑞 2018款 2.0G 豪华版", open.getStringExtra("vname"));
        assertTrue(checked.isFinishing());

        // Document 203 is expected to be in inquiry, so the page closes without opening the
        // detail.
        final ReceiverLossActivity inquiring = Robolectric.buildActivity(ReceiverLossActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReceiverLossActivity.class).putExtra("LossListTid", "203")).setup().get();
        waitFor("the page to close", new Condition() {
            @Override
            public boolean met() {
                return inquiring.isFinishing();
            }
        });
        // Drains every intent the page started until null; none may name a component, so no
        // activity class was opened.
        for (Intent started = shadowOf(inquiring).getNextStartedActivity(); started != null; started = shadowOf(inquiring).getNextStartedActivity()) {
            assertEquals(null, started.getComponent());
        }
    }

    /** The part row at this position, laid out as the screen shows it. */
    private static View part(Activity activity, int position) {
        // getChildAt counts only attached rows, so the position must be on screen.
        ListView lv = activity.findViewById(R.id.lv);
        return lv.getChildAt(position);
    }

    /**
     * findViewsWithText matches views whose text contains the given text; the first match is
     * clicked, and get(0) throws if there is none.
     */
    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Waits for the activity to start an intent with this action. */
    private static Intent started(final Activity activity, final String action) {
        // The one-element array lets the anonymous Condition keep the match; each poll takes one
        // started intent, so those with other actions are dropped.
        final Intent[] found = new Intent[1];
        waitFor(action, new Condition() {
            @Override
            public boolean met() {
                Intent started = shadowOf(activity).getNextStartedActivity();
                if (started != null && action.equals(started.getAction())) {
                    found[0] = started;
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Waits for the system share sheet and returns the text it shares. */
    private static String sharedText(Activity activity) {
        Intent chooser = started(activity, Intent.ACTION_CHOOSER);
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}
