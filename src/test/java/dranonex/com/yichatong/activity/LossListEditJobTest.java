/*
 * Robolectric job tests that drive the loss-list editor, JudgeBjActivity, through JobTest's
 * helpers. Each test logs in, opens the loss lists and reaches the editor through edit(). edit()
 * taps a row, builds the activity from the intent that next() captured, and waits until the order
 * number has loaded. Robolectric does not launch started screens by itself, so each following
 * screen is built from its captured intent, and results go back by hand through receiveResult.
 * Saves and withdraws end in detail(), which builds the JudgeActivity the editor started. Clicks
 * are followed by idling or polling the main looper, because popups, lists and uploads update
 * asynchronously.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.camera.MyCameraNewActivity;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;

import com.example.refreshview.CustomRefreshView;
import com.luck.picture.lib.ui.PicturePickActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * zhangsan edits loss lists from the 定损单 list (JudgeBjActivity): a part's quality, count and removal, the
 * repair shop picked in ChangeXlcActivity, a paint count it refuses, the save that reopens the detail; photos from the
 * camera (MyCameraNewActivity on Robolectric's camera) and the picker; and the withdraw of a submitted list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobTest.ShadowShootingCamera.class)
public class LossListEditJobTest extends JobTest {

    /**
     * JUnit creates this folder for each test and deletes it afterwards; only the picker test
     * writes to it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void editsPartsAndRepairShopAndSaves() {
        final EvaluateAllListActivity lists = lossLists(login("zhangsan", "123456"));
        // Row 1 is opened, and edit() waits until the header shows this order number, so the part
        // list is loaded before anything is counted.
        final JudgeBjActivity edit = edit(lists, 1, "DS20240301101");
        RecyclerView parts = edit.findViewById(R.id.judge_bj_detail_rv_pj);
        assertEquals("共3件", text(edit, R.id.judge_bj_detail_tv_all_count));

        // the first part (配套 980) takes supplier 402's 品牌 quote of 620
        row(parts, 0).findViewById(R.id.judge_bj_tv_change_pinzhi).performClick();
        // The quote popup appears only after its data arrives, so the test polls until the latest
        // popup exists and is showing; an earlier read could find null or a popup that is not
        // showing.
        waitFor("the quotes", new Condition() {
            @Override
            public boolean met() {
                PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return pop != null && pop.isShowing();
            }
        });
        View quality = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming with no quality selected is refused with a toast, and the same popup stays
        // usable for the pick below.
        quality.findViewById(R.id.item_judge_modify_pj_one_tv_confirm).performClick();
        assertEquals("请选择配件品质！", ShadowToast.getTextOfLatestToast());
        row((RecyclerView) quality.findViewById(R.id.item_judge_modify_pj_one_rv), 2).findViewById(R.id.judge_bj_tv_oring).performClick();
        quality.findViewById(R.id.item_judge_modify_pj_one_tv_confirm).performClick();
        // The editor updates the part row through posted work, so the looper is drained before the
        // row's quality label is read.
        idle();
        assertEquals("品牌件", ((TextView) row(parts, 0).findViewById(R.id.judge_bj_tv_pinzhi)).getText().toString());

        // counts: +, +, - leaves 2 of the first part; the third part is removed
        row(parts, 0).findViewById(R.id.judge_bj_tv_jia).performClick();
        row(parts, 0).findViewById(R.id.judge_bj_tv_jia).performClick();
        row(parts, 0).findViewById(R.id.judge_bj_tv_jian).performClick();
        // The count starts at 1; two taps on + make it 3, and one tap on − brings it to 2.
        assertEquals("2", ((TextView) row(parts, 0).findViewById(R.id.judge_bj_tv_count)).getText().toString());
        row(parts, 2).findViewById(R.id.judge_bj_iv_img_del).performClick();
        // Removal asks for confirmation first, and only the positive button removes the row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, parts.getAdapter().getItemCount());
        // The adapter now holds 2 rows, but the total still reads 3, so the label does not simply
        // count rows.
        assertEquals("共3件", text(edit, R.id.judge_bj_detail_tv_all_count));

        // the repair shop, searched and picked in ChangeXlcActivity
        edit.findViewById(R.id.judge_ll_chengxiu).performClick();
        // Building from the editor's captured intent gives the shop picker the same extras the
        // editor passed.
        final ChangeXlcActivity shops = Robolectric.buildActivity(ChangeXlcActivity.class, next(edit, ChangeXlcActivity.class)).setup().get();
        ((ClearEditText) shops.findViewById(R.id.ax_change_ce_search)).setText("骏达");
        final RecyclerView found = ((CustomRefreshView) shops.findViewById(R.id.ax_change_rv)).getRecyclerView();
        // Search results arrive after typing, so the test polls until the adapter holds exactly
        // the two matches.
        waitFor("the shops", new Condition() {
            @Override
            public boolean met() {
                return found.getAdapter().getItemCount() == 2;
            }
        });
        // No activity result is handed back here; the editor's label changes once the looper is
        // idled.
        row(found, 1).performClick();
        idle();
        assertEquals("杭州骏达4S店", text(edit, R.id.judge_bj_detail_tv_xlc_value));

        // a paint count over 15 is refused; 4 is saved
        EditText paint = edit.findViewById(R.id.aj_detail_tv_youqi);
        // 16 is one above the limit of 15, so the submit below is refused with a toast and the
        // editor stays open.
        paint.setText("16");
        edit.findViewById(R.id.judge_bj_detail_tv_tj).performClick();
        assertEquals("油漆面不能大于15", ShadowToast.getTextOfLatestToast());
        paint.setText("4");
        // The looper is drained after the text change so the next tap reads 4.
        idle();
        edit.findViewById(R.id.judge_bj_detail_tv_tj).performClick();
        // The save starts the detail screen and finishes the editor; detail() builds that screen
        // and waits for it to load.
        final JudgeActivity judge = detail(edit);
        assertTrue(edit.isFinishing());
        assertEquals("共3件", text(judge, R.id.judge_detail_tv_all_count));
        assertEquals("杭州骏达4S店", text(judge, R.id.judge_detail_tv_xlc_value));
        assertEquals("4", text(judge, R.id.judge_detail_tv_youqi));
        assertEquals("品牌件", ((TextView) row((RecyclerView) judge.findViewById(R.id.judge_detail_rv_pj), 0)
                .findViewById(R.id.judge_tv_pinzhi)).getText().toString());

        // the list heard of the save and shows the new total
        final RecyclerView rows = ((CustomRefreshView) lists.findViewById(R.id.evaluate_all_lv_list_new)).getRecyclerView();
        // Advancing the clock by 500 ms runs delayed posts on the list screen, which is still
        // alive behind the editor, before its row is polled.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        waitFor("the list reloaded", new Condition() {
            @Override
            public boolean met() {
                return ((TextView) row(rows, 1).findViewById(R.id.iel_item_tv_price)).getText().toString().equals("¥5394.00");
            }
        });
    }

    /**
     * Checks paging in the shop picker and that a new search starts again from its own first page.
     */
    @Test
    public void searchesTheRepairShopsAfterTheNextPage() {
        final JudgeBjActivity edit = edit(lossLists(login("zhangsan", "123456")), 1, "DS20240301101");
        edit.findViewById(R.id.judge_ll_chengxiu).performClick();
        ChangeXlcActivity shops = Robolectric.buildActivity(ChangeXlcActivity.class, next(edit, ChangeXlcActivity.class)).setup().get();
        final RecyclerView found = ((CustomRefreshView) shops.findViewById(R.id.ax_change_rv)).getRecyclerView();
        ((ClearEditText) shops.findViewById(R.id.ax_change_ce_search)).setText("杭州");
        // The first page is counted as 1 + 10 rows. Scrolling far past the end then triggers a
        // load that must add exactly one row, giving 1 + 11.
        waitForRows(found, 1 + 10);
        found.scrollBy(0, 100000);
        // The extra page is loaded through delayed work, so the clock is advanced a second before
        // polling.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        waitForRows(found, 1 + 11);

        // a search shows its own first page, not the next page of the search
        ((ClearEditText) shops.findViewById(R.id.ax_change_ce_search)).setText("骏达");
        // Two rows, rather than the 12 already shown plus more, prove the new search replaced the
        // paged results.
        waitForRows(found, 2);
    }

    @Test
    public void addsPhotosFromTheCameraAndThePicker() throws Exception {
        EvaluateAllListActivity lists = lossLists(login("zhangsan", "123456"));
        // Row 5 is the list whose photo section is tested; it starts with only the add tile, which
        // addPhoto taps as the last item.
        final JudgeBjActivity edit = edit(lists, 5, "DS20240110105");
        final RecyclerView photos = edit.findViewById(R.id.judge_bj_detail_rv_xiangguan_img);
        idle();
        assertEquals(1, photos.getAdapter().getItemCount());

        // the camera: one shot, confirmed, uploaded as a certificate photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        addPhoto(photos, R.id.bottom_camera);
        // forResult discards other started intents until it reaches the one for the camera screen.
        ShadowActivity.IntentForResult shoot = forResult(edit, MyCameraNewActivity.class.getName());
        final MyCameraNewActivity camera = Robolectric.buildActivity(MyCameraNewActivity.class, shoot.intent).setup().get();
        // Robolectric's surface holder never creates a surface, so each registered callback is
        // told by hand that the surface exists and is 1080 by 1920.
        SurfaceHolder holder = ((SurfaceView) camera.findViewById(R.id.camera_preview_new)).getHolder();
        for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 1080, 1920);
        }
        // Confirming before any shot is refused with a toast.
        camera.findViewById(R.id.oc_tv_new_confirm).performClick();
        assertEquals("请拍照呦", ShadowToast.getTextOfLatestToast());
        idle();
        // The shutter goes through the shooting-camera shadow, and the shot shows up
        // asynchronously in the camera's thumbnail strip.
        camera.findViewById(R.id.camera_shutter_new).performClick();
        waitFor("the shot", new Condition() {
            @Override
            public boolean met() {
                return ((RecyclerView) camera.findViewById(R.id.amc_rv_hs_new)).getAdapter().getItemCount() == 1;
            }
        });
        camera.findViewById(R.id.oc_tv_new_confirm).performClick();
        // The camera's result is handed to the editor as Android would, using the request intent
        // that started it.
        shadowOf(edit).receiveResult(shoot.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        waitFor("the shot uploaded", new Condition() {
            @Override
            public boolean met() {
                // Two items means the uploaded photo plus the add tile.
                return photos.getAdapter().getItemCount() == 2;
            }
        });

        // the picker: one more photo from the gallery
        addPhoto(photos, R.id.bottom_photo);
        PicturePickActivity pick = Robolectric.buildActivity(PicturePickActivity.class, next(edit, PicturePickActivity.class)).setup().get();
        // With a null class name, forResult finds the GET_CONTENT intent the picker started for
        // the system gallery.
        ShadowActivity.IntentForResult gallery = forResult(pick, null);
        File picked = folder.newFile("cert.jpg");
        FileOutputStream out = new FileOutputStream(picked);
        // The file holds the same scene bytes the shooting camera shadow returns, so it decodes as
        // an image.
        out.write(ShadowShootingCamera.sScene);
        out.close();
        shadowOf(pick).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor("the pick uploaded", new Condition() {
            @Override
            public boolean met() {
                // Three items means two photos plus the add tile.
                return photos.getAdapter().getItemCount() == 3;
            }
        });

        // saved from the title bar's back button, they show in the detail
        ((HeaderBar) edit.findViewById(R.id.judge_bj_hb_title)).getLeftTitle().performClick();
        // Leaving by the back button asks whether to save, and the positive button saves and opens
        // the detail.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JudgeActivity judge = detail(edit);
        // The detail lists the two added photos.
        assertEquals(2, ((RecyclerView) judge.findViewById(R.id.judge_detail_rv_xiangguan_img)).getAdapter().getItemCount());
    }

    @Test
    public void withdrawsASubmittedList() {
        EvaluateAllListActivity lists = lossLists(login("zhangsan", "123456"));
        JudgeBjActivity edit = edit(lists, 2, "DS20240201102");
        // The withdraw button is visible for this submitted list.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.amhbj_fab).getVisibility());
        edit.findViewById(R.id.amhbj_fab).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JudgeActivity judge = detail(edit);
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        // After the withdraw, the detail's submit button reads 提交 again.
        assertEquals("提交", text(judge, R.id.judge_detail_tv_tj));
    }

    /** Opens the list's row in JudgeBjActivity, once its detail has loaded. */
    private static JudgeBjActivity edit(EvaluateAllListActivity lists, int index, final String orderNo) {
        tapLossList(lists, index);
        final JudgeBjActivity edit = Robolectric.buildActivity(JudgeBjActivity.class, next(lists, JudgeBjActivity.class)).setup().get();
        waitFor("the loss list", new Condition() {
            @Override
            public boolean met() {
                // text() is polled until it matches the expected order number, because the editor
                // starts empty and fills in asynchronously.
                return orderNo.equals(text(edit, R.id.judge_bj_detail_tv_order_num));
            }
        });
        return edit;
    }

    /** The JudgeActivity the editor opens after a save or withdraw, once loaded. */
    private static JudgeActivity detail(Activity edit) {
        final JudgeActivity judge = Robolectric.buildActivity(JudgeActivity.class, next(edit, JudgeActivity.class)).setup().get();
        waitFor("the detail", new Condition() {
            @Override
            public boolean met() {
                // A non-empty order number is taken as the sign that the detail has loaded.
                return !text(judge, R.id.judge_detail_tv_order_num).isEmpty();
            }
        });
        return judge;
    }

    /** The next screen started for a result: the given class, or (null) the system's picker. */
    private static ShadowActivity.IntentForResult forResult(Activity from, String className) {
        ShadowActivity.IntentForResult started;
        // Each call removes one intent from the queue of started-for-result intents, so skipped
        // ones are gone for later calls. The loop ends at the first match, or returns null once
        // the queue is empty.
        do {
            started = shadowOf(from).getNextStartedActivityForResult();
        } while (started != null && (className == null ? !Intent.ACTION_GET_CONTENT.equals(started.intent.getAction())
                : started.intent.getComponent() == null || !className.equals(started.intent.getComponent().getClassName())));
        return started;
    }

    /** Taps the add tile and the camera or gallery entry of the popup it opens. */
    private static void addPhoto(RecyclerView photos, int entry) {
        // The add tile is always the last item, so its position is the item count minus one.
        row(photos, photos.getAdapter().getItemCount() - 1).findViewById(R.id.show_img_iv).performClick();
        // entry is the popup's camera or gallery item id.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    private static void idle() {
        // This runs every task already queued on the main looper, without moving the clock
        // forward.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
