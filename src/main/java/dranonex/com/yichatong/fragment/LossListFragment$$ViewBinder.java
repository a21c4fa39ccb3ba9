/*
 * Binds the pull-to-refresh list view with id ptrlv from the inflated layout into the fragment's
 * ptrlv field, failing if that view is absent, and clears the field again on unbind.
 */
package dranonex.com.yichatong.fragment;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LossListFragment$$ViewBinder<T extends dranonex.com.yichatong.fragment.LossListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptrlv, "field 'ptrlv'");
    target.ptrlv = finder.castView(view, R.id.ptrlv, "field 'ptrlv'");
  }

  @Override public void unbind(T target) {
    target.ptrlv = null;
  }
}
