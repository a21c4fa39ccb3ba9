/*
 * Note the argument order: position first, then the clicked view.
 */
package dranonex.com.yichatong.listener;

import android.view.View;

/**
 * 列表条目点击
 */
public interface OnListItemClickListener {
    void onItemClickListener(int position, View v);
}
