/*
 * One callback taking the clicked view and its row position.
 */
package dranonex.com.yichatong.listener;

import android.view.View;

/**
 * 删除图片
 */
public interface FggWdjjObserver {
    void itemDel(View view, int position);
}
