/*
 * Connects YanjPhotoActivity's three view fields to their layout views by id and sends clicks on
 * the header bar and the list to its onViewClicked method; unbind sets the same three fields back
 * to null. bind must run after the content view is set, because findRequiredView searches the
 * source view tree and throws when an id is missing.
 */
package dranonex.com.yichatong.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class YanjPhotoActivity$$ViewBinder<T extends YanjPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yanjian_hb_title, "field 'mYanjianHbTitle' and method 'onViewClicked'");
    target.mYanjianHbTitle = finder.castView(view, R.id.yanjian_hb_title, "field 'mYanjianHbTitle'");
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables it,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yanjian_rv, "field 'mYanjianRv' and method 'onViewClicked'");
    target.mYanjianRv = finder.castView(view, R.id.yanjian_rv, "field 'mYanjianRv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-data layout gets no listener; only the header bar and the list are clickable through
    // this binder.
    view = finder.findRequiredView(source, R.id.search_ll_nodata, "field 'search_ll_nodata'");
    target.search_ll_nodata = finder.castView(view, R.id.search_ll_nodata, "field 'search_ll_nodata'");
  }

  @Override public void unbind(T target) {
    target.mYanjianHbTitle = null;
    target.mYanjianRv = null;
    target.search_ll_nodata = null;
  }
}
