/*
 * Long-press counterpart of OnListItemClickListener, with the same position-then-view order.
 */
package dranonex.com.yichatong.listener;

import android.view.View;

/**
 * 列表条目长按
 */
public interface OnListItemLongClickListener {
    void onItemLongClickListener(int position, View v);
}
