/*
 * Connects WxLogListActivity's header bar and refresh view to its fields and sends clicks on
 * either one to onViewClicked. unbind clears both fields.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.refreshview.CustomRefreshView;

public class WxLogListActivity$$ViewBinder<T extends WxLogListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the layout, and the description names the field
    // and method for that error.
    view = finder.findRequiredView(source, R.id.wx_log_list_hb_title, "field 'mWxLogListHbTitle' and method 'onViewClicked'");
    target.mWxLogListHbTitle = finder.castView(view, R.id.wx_log_list_hb_title, "field 'mWxLogListHbTitle'");
    // The debouncing listener ignores rapid repeat taps before it calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_list_log_rv, "field 'mWxListLogRv' and method 'onViewClicked'");
    target.mWxListLogRv = finder.castView(view, R.id.wx_list_log_rv, "field 'mWxListLogRv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mWxLogListHbTitle = null;
    target.mWxListLogRv = null;
  }
}
