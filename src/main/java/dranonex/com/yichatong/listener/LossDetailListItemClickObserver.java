/*
 * Four callbacks for actions on one row. Each gets only the view and position, so implementers
 * look up the row data themselves.
 */
package dranonex.com.yichatong.listener;

import android.view.View;

/**
 * 定损单配件条目：点击、减、加、删除
 */
public interface LossDetailListItemClickObserver {
    void itemLossListClick(View view, int position);

    void itemLossListSubClick(View view, int position);

    void itemLossListAddClick(View view, int position);

    void itemLossListDelClick(View view, int position);
}
