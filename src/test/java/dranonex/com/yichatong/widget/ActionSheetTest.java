package dranonex.com.yichatong.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.listener.OnAlertItemClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The photo source sheet of PartDetailActivity: a tapped item reaches the listener by position, cancel as -1. */
@RunWith(RobolectricTestRunner.class)
public class ActionSheetTest {

    private final List<Integer> positions = new ArrayList<>();
    private final List<AlertView> sheets = new ArrayList<>();

    private AlertView show(Activity activity) {
        AlertView sheet = new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, activity,
                AlertView.Style.ActionSheet, new OnAlertItemClickListener() {
            @Override
            public void onItemClick(AlertView alertView, int position) {
                sheets.add(alertView);
                positions.add(position);
            }
        });
        sheet.show();
        return sheet;
    }

    private static void tap(Dialog dialog, String text) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void itemAndCancelTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertView sheet = show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog, "从相册中选择");
        assertSame(sheet, sheets.get(0));
        assertFalse(dialog.isShowing());

        show(activity);
        tap(ShadowDialog.getLatestDialog(), "取消");
        assertEquals(2, positions.size());
        assertEquals(1, (int) positions.get(0));
        assertEquals(-1, (int) positions.get(1));
    }
}
