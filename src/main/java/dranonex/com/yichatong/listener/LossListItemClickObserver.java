/*
 * Its method has the same signature as one in LossDetailListItemClickObserver, so a class
 * implementing both needs one method.
 */
package dranonex.com.yichatong.listener;

import android.view.View;

/**
 * 定损单列表条目点击
 */
public interface LossListItemClickObserver {
    void itemLossListClick(View view, int position);
}
