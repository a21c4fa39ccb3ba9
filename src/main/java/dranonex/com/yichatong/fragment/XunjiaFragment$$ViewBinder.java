/*
 * Connects a XunjiaFragment to its inflated layout. bind looks up seven views by id and stores
 * each in the matching field of the target. Five of those views also get a debounced click
 * listener that passes the clicked view to target.onViewClicked. unbind clears the same seven
 * fields, so the fragment stops holding its views.
 */
package dranonex.com.yichatong.fragment;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class XunjiaFragment$$ViewBinder<T extends XunjiaFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when source lacks the id, and the description string names the field
   * and method in the error, so the layout must contain every id used here; the single local view
   * is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fxj_toolbar, "field 'mFxjToolbar' and method 'onViewClicked'");
    target.mFxjToolbar = finder.castView(view, R.id.fxj_toolbar, "field 'mFxjToolbar'");
    // All five listeners call the same onViewClicked, which tells the views apart by
    // clicked.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fxj_coll, "field 'mFxjColl' and method 'onViewClicked'");
    target.mFxjColl = finder.castView(view, R.id.fxj_coll, "field 'mFxjColl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fxj_appbar, "field 'mFxjAppbar' and method 'onViewClicked'");
    target.mFxjAppbar = finder.castView(view, R.id.fxj_appbar, "field 'mFxjAppbar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fxj_lv_list_new, "field 'mFxjLvListNew' and method 'onViewClicked'");
    target.mFxjLvListNew = finder.castView(view, R.id.fxj_lv_list_new, "field 'mFxjLvListNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fxj_cl, "field 'mFxjCl' and method 'onViewClicked'");
    target.mFxjCl = finder.castView(view, R.id.fxj_cl, "field 'mFxjCl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views are bound to fields only, with no click listener.
    view = finder.findRequiredView(source, R.id.fxj_cd, "field 'fxj_cd'");
    target.fxj_cd = finder.castView(view, R.id.fxj_cd, "field 'fxj_cd'");
    view = finder.findRequiredView(source, R.id.fxj_ce_search, "field 'fxj_ce_search'");
    target.fxj_ce_search = finder.castView(view, R.id.fxj_ce_search, "field 'fxj_ce_search'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mFxjToolbar = null;
    target.mFxjColl = null;
    target.mFxjAppbar = null;
    target.mFxjLvListNew = null;
    target.mFxjCl = null;
    target.fxj_cd = null;
    target.fxj_ce_search = null;
  }
}
