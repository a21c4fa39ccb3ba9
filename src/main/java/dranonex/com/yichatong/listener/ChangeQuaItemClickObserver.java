/*
 * One callback for a row click that also passes a list of strings.
 */
package dranonex.com.yichatong.listener;

import android.view.View;

import java.util.List;

/**
 * 切换品质
 */
public interface ChangeQuaItemClickObserver {
    void itemChangeQuaClick(View view, int position, List<String> list);
}
