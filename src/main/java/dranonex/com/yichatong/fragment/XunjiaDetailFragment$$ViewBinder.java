/*
 * Binds the RecyclerView into XunjiaDetailFragment for ButterKnife and gives it a debounced click
 * listener that calls the fragment's no-argument onViewClicked. unbind clears the field again.
 */
package dranonex.com.yichatong.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class XunjiaDetailFragment$$ViewBinder<T extends XunjiaDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_xj_detail_rv, "field 'mFragmentXjDetailRv' and method 'onViewClicked'");
    target.mFragmentXjDetailRv = finder.castView(view, R.id.fragment_xj_detail_rv, "field 'mFragmentXjDetailRv'");
    // The listener is set on the RecyclerView itself, not on its rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mFragmentXjDetailRv = null;
  }
}
