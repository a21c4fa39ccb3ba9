/*
 * Three click callbacks for one order row, each taking the clicked view and row position.
 */
package dranonex.com.yichatong.listener;

import android.view.View;

/**
 * 订单配件条目：编辑、选择、删除
 */
public interface NewCapOrderItemClickObserver {
    void itemOrderBjClick(View view, int position);

    void itemOrderSelectClick(View view, int position);

    void itemOrderDelClick(View view, int position);
}
