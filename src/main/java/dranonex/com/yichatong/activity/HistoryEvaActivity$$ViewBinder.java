/*
 * Binds the activity's header bar, refresh list and search box fields from their view IDs, failing
 * when a view is missing or of the wrong type, and clears the same three fields again on unbind.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;

import com.example.refreshview.CustomRefreshView;

public class HistoryEvaActivity$$ViewBinder<T extends HistoryEvaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_hb_title, "field 'mHistoryHbTitle'");
    target.mHistoryHbTitle = (HeaderBar) finder.castView(view, R.id.history_hb_title, "field 'mHistoryHbTitle'");
    view = finder.findRequiredView(source, R.id.history_refresh_cv, "field 'mHistoryRefreshCv'");
    target.mHistoryRefreshCv = (CustomRefreshView) finder.castView(view, R.id.history_refresh_cv, "field 'mHistoryRefreshCv'");
    view = finder.findRequiredView(source, R.id.history_ce_search, "field 'history_ce_search'");
    target.history_ce_search = (ClearEditText) finder.castView(view, R.id.history_ce_search, "field 'history_ce_search'");
  }

  /**
   * Nulls all three bound fields; the activity's delayed load-more and list-reply callbacks check
   * mHistoryRefreshCv for null because they can run after this.
   */
  @Override public void unbind(T target) {
    target.mHistoryHbTitle = null;
    target.mHistoryRefreshCv = null;
    target.history_ce_search = null;
  }
}
