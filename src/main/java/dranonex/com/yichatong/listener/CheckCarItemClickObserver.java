/*
 * Three click callbacks for one row, each given the clicked view and the row's position.
 */
package dranonex.com.yichatong.listener;

import android.view.View;

/**
 * 验车条目：日期、位置、电话
 */
public interface CheckCarItemClickObserver {
    void itemDateClick(View view, int position);

    void itemPosClick(View view, int position);

    void itemTelClick(View view, int position);
}
