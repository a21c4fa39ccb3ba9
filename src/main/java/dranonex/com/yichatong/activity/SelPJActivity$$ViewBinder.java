/*
 * Looks up the SelPJActivity views by id, stores them in the activity's fields, and sends each
 * view's clicks to its onViewClicked method. bind must run after the layout is set, because every
 * lookup is a required one. unbind clears the same five fields afterwards.
 */
package dranonex.com.yichatong.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;

public class SelPJActivity$$ViewBinder<T extends dranonex.com.yichatong.activity.SelPJActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each of the five views, and each is cast and given a listener before
    // the next lookup replaces it.
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text is used in
    // that error to say which field and method needed it.
    view = finder.findRequiredView(source, R.id.sel_pj_title, "field 'mSelPjTitle' and method 'onViewClicked'");
    target.mSelPjTitle = finder.castView(view, R.id.sel_pj_title, "field 'mSelPjTitle'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        // Every view passes itself, so the activity tells the sources apart by view id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sel_pj_zuo, "field 'mSelPjZuo' and method 'onViewClicked'");
    target.mSelPjZuo = finder.castView(view, R.id.sel_pj_zuo, "field 'mSelPjZuo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sel_pj_you, "field 'mSelPjYou' and method 'onViewClicked'");
    target.mSelPjYou = finder.castView(view, R.id.sel_pj_you, "field 'mSelPjYou'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sel_pj_ll, "field 'mSelPjLl' and method 'onViewClicked'");
    target.mSelPjLl = finder.castView(view, R.id.sel_pj_ll, "field 'mSelPjLl'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sel_ll_nodata, "field 'mSearchLlNodata' and method 'onViewClicked'");
    target.mSearchLlNodata = finder.castView(view, R.id.sel_ll_nodata, "field 'mSearchLlNodata'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay on the views.
    target.mSelPjTitle = null;
    target.mSelPjZuo = null;
    target.mSelPjYou = null;
    target.mSelPjLl = null;
    target.mSearchLlNodata = null;
  }
}
