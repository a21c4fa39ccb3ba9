/*
 * Two click callbacks for a row, each given the clicked view and position.
 */
package dranonex.com.yichatong.listener;

import android.view.View;

/**
 * 方案条目点击
 */
public interface LossListPlanItemClickObserver {
    void itemLossPlanDetailClick(View view, int position);

    void itemLossPlanLayDetailClick(View view, int position);
}
