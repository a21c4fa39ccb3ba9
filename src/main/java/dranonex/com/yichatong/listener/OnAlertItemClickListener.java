/*
 * Called with the AlertView that was tapped and the position of the chosen item.
 */
package dranonex.com.yichatong.listener;

import dranonex.com.yichatong.widget.AlertView;

/**
 * 底部菜单条目点击
 */
public interface OnAlertItemClickListener {
    void onItemClick(AlertView alertView, int position);
}
