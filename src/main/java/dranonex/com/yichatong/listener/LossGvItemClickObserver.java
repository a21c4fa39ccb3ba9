/*
 * One callback with the clicked view and the item position.
 */
package dranonex.com.yichatong.listener;

import android.view.View;

/**
 * 配件名称点击
 */
public interface LossGvItemClickObserver {
    void itemLossPartNameClick(View view, int position);
}
