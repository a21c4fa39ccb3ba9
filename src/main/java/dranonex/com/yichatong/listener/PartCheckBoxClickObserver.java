/*
 * Callback with the row position plus checked and origin values passed as strings.
 */
package dranonex.com.yichatong.listener;

import android.view.View;

/**
 * 配件勾选
 */
public interface PartCheckBoxClickObserver {
    void itemCheckBoxClick(View view, int position, String checked, String origin);
}
