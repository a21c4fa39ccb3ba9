/*
 * Binds three views of the XunjiaListActivity layout into the activity's fields and sends clicks
 * on each of them to the activity's one click handler. bind looks each view up by id through the
 * finder, casts it into the matching field and attaches a debouncing listener. unbind only sets
 * the three fields back to null.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.refreshview.CustomRefreshView;

public class XunjiaListActivity$$ViewBinder<T extends XunjiaListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a layout without this id
    // fails with an error that says which binding needs it.
    view = finder.findRequiredView(source, R.id.xunjia_list_hb, "field 'mXunjiaListHb' and method 'onViewClicked'");
    target.mXunjiaListHb = finder.castView(view, R.id.xunjia_list_hb, "field 'mXunjiaListHb'");
    // The debouncing listener ignores a click that comes right after another one, then forwards
    // the view to onViewClicked, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_ce_search, "field 'mWxCeSearch' and method 'onViewClicked'");
    target.mWxCeSearch = finder.castView(view, R.id.wx_ce_search, "field 'mWxCeSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fxj_lv_list_new, "field 'mFxjLvListNew' and method 'onViewClicked'");
    target.mFxjLvListNew = finder.castView(view, R.id.fxj_lv_list_new, "field 'mFxjLvListNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The listeners set in bind stay on the views; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.mXunjiaListHb = null;
    target.mWxCeSearch = null;
    target.mFxjLvListNew = null;
  }
}
