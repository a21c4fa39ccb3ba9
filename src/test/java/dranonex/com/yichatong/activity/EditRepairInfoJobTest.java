package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * From lisi's loss document, the repair-shop dialog's 编辑 opens the repair and vehicle info: the plate is
 * retyped on the plate keyboard, the shop is found by its phone (CheckAccountInfo) in PopHelpChengxiu, the paint
 * count is changed, and after saving the refreshed document shows the new shop and plate.
 */
@RunWith(RobolectricTestRunner.class)
public class EditRepairInfoJobTest extends JobTest {

    @Test
    public void editsThePlateAndTheShopAndSaves() {
        final LossDetailCommonActivity detail = openLossDocument(login("lisi", "654321"), "RP20240302004").get();
        detail.findViewById(R.id.judge_fab3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        final EditLossFixDetailActivity edit = Robolectric.buildActivity(EditLossFixDetailActivity.class,
                next(detail, EditLossFixDetailActivity.class)).setup().get();
        waitForText(edit, R.id.tv_bah, "RP20240302004");
        assertEquals("南京金陵汽修厂", text(edit, R.id.tv_company));
        assertEquals("13900000101", text(edit, R.id.tv_comapnt_tel));
        assertEquals("苏A11111", text(edit, R.id.tv_car_num));

        // the plate keyboard: delete to the province, which switches back to the province keys, then type a new plate
        EditText plate = edit.findViewById(R.id.tv_car_num);
        // a tap focuses the field and puts the cursor where it lands (Robolectric keeps the focus for getCurrentFocus apart)
        plate.requestFocus();
        shadowOf(edit).setCurrentFocus(plate);
        plate.setSelection(plate.length());
        plate.performClick();
        KeyboardView keyboard = edit.findViewById(R.id.ajbj_keyboard_view);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        for (int i = 0; i < 7; i++) {
            press(keyboard, "删除");
        }
        assertEquals("", text(edit, R.id.tv_car_num));
        for (String key : new String[]{"浙", "B", "1", "2", "3", "4", "5"}) {
            press(keyboard, key);
        }
        press(keyboard, "完成");
        assertEquals("浙B12345", text(edit, R.id.tv_car_num));
        assertEquals(View.GONE, keyboard.getVisibility());

        // the shop: an unregistered one is checked by the phone typed in
        edit.findViewById(R.id.tv_company).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.itp_tv_check_weizhuce).performClick();
        ((EditText) pop.getContentView().findViewById(R.id.ihcx_ce_phone)).setText("13900000102");
        pop.getContentView().findViewById(R.id.itp_tv_check_price_confirm).performClick();
        waitForText(edit, R.id.tv_company, "南京玄武车业");
        assertEquals("13900000102", text(edit, R.id.tv_comapnt_tel));

        ((EditText) edit.findViewById(R.id.tv_car_yqm)).setText("5");
        edit.findViewById(R.id.lay_bottom).performClick();
        waitFor("the save", new Condition() {
            @Override
            public boolean met() {
                return edit.isFinishing();
            }
        });

        detail.findViewById(R.id.right_title).performClick();
        waitForText(detail, R.id.fix_info_name, "南京玄武车业");
        assertEquals("浙B12345", text(detail, R.id.car_info_lic));
        assertEquals("13900000102", text(detail, R.id.fix_info_user_tel));
    }

    @Test
    public void aRefusedSaveKeepsTheScreenAndItsEdits() {
        final LossDetailCommonActivity detail = openLossDocument(login("lisi", "654321"), "RP20240302004").get();
        detail.findViewById(R.id.judge_fab3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        EditLossFixDetailActivity edit = Robolectric.buildActivity(EditLossFixDetailActivity.class,
                next(detail, EditLossFixDetailActivity.class)).setup().get();
        waitForText(edit, R.id.tv_bah, "RP20240302004");

        // the server refuses a document without its claim number
        ((TextView) edit.findViewById(R.id.tv_bah)).setText("");
        ((EditText) edit.findViewById(R.id.tv_car_yqm)).setText("5");
        edit.findViewById(R.id.lay_bottom).performClick();
        waitForToast("报案号不能为空");
        assertFalse(edit.isFinishing());
        assertEquals("5", text(edit, R.id.tv_car_yqm));
    }

    /** Taps the key with this label where the keyboard view shows it. */
    private static void press(KeyboardView view, String label) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (label.contentEquals(key.label)) {
                float x = view.getPaddingLeft() + key.x + key.width / 2f;
                float y = view.getPaddingTop() + key.y + key.height / 2f;
                long now = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }
}
