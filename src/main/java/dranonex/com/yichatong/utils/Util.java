/*
 * Hides the soft keyboard when a touch falls outside the given EditText.
 */
package dranonex.com.yichatong.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 点击输入框以外的区域时收起软键盘
 */
public class Util {

    public static void hideKeyboard(MotionEvent event, View view, Activity activity) {
        // Views other than EditText are ignored, and the keyboard is left as it is.
        if (!(view instanceof EditText)) {
            return;
        }
        int[] location = new int[2];
        // The test compares window coordinates with event.getX/getY, so the event must be in
        // window coordinates, as it is in an Activity's dispatchTouchEvent.
        view.getLocationInWindow(location);
        float x = event.getX();
        float y = event.getY();
        // The comparisons are strict, so a touch exactly on an edge counts as outside.
        boolean inside = x > location[0] && x < location[0] + view.getWidth()
                && y > location[1] && y < location[1] + view.getHeight();
        if (!inside) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
