/*
 * Looks up the header bar and the refresh view in the given source, casts them into the activity's
 * two fields, and sends clicks on both to the activity's one click handler through debouncing
 * listeners. unbind sets both fields back to null, so the activity stops holding the views.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.refreshview.CustomRefreshView;

public class SystemMsgListActivity$$ViewBinder<T extends dranonex.com.yichatong.activity.SystemMsgListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and its error message uses this description, which
    // names both the field and the method that need the view.
    view = finder.findRequiredView(source, R.id.system_hb_title, "field 'mSystemHbTitle' and method 'onViewClicked'");
    target.mSystemHbTitle = (HeaderBar) finder.castView(view, R.id.system_hb_title, "field 'mSystemHbTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.system_cv, "field 'mSystemCv' and method 'onViewClicked'");
    target.mSystemCv = (CustomRefreshView) finder.castView(view, R.id.system_cv, "field 'mSystemCv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSystemHbTitle = null;
    target.mSystemCv = null;
  }
}
