/*
 * Connects BindCodeBaoceFragment's lv field to the R.id.lv view: bind looks it up as a required
 * view and casts it to PullToRefreshListView. unbind sets the field back to null, and the
 * fragment's lv null checks depend on that.
 */
package dranonex.com.yichatong.fragment;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BindCodeBaoceFragment$$ViewBinder<T extends BindCodeBaoceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (PullToRefreshListView) finder.castView(view, R.id.lv, "field 'lv'");
  }

  @Override
  public void unbind(T target) {
    target.lv = null;
  }
}
