/*
 * Binds the activity's views by resource id into the target's fields and clears them again on
 * unbind. bind looks up each required view, casts it to its field's type and stores it on the
 * target. Ten of the views also get a debounced click listener, and every one of those listeners
 * forwards to target.onViewClicked. unbind sets the same fifteen fields back to null. bind has to
 * run after the layout is set, because findRequiredView fails when an id is absent from the view
 * tree.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The binder is generic on T, so it serves this activity or any subclass of it. It writes the
 * fields directly, so each field it names must stay visible to this package rather than private.
 */
public class XunjiaDetailBjActivity$$ViewBinder<T extends dranonex.com.yichatong.activity.XunjiaDetailBjActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call replaces it before the cast
    // and any listener wiring.
    View view;
    // If the id is missing from the view tree, ButterKnife uses the quoted description in the
    // error it raises. That is why each description names both the field and the method.
    view = finder.findRequiredView(source, R.id.ax_bj_detail_hb_title, "field 'mAxBjDetailHbTitle' and method 'onViewClicked'");
    target.mAxBjDetailHbTitle = finder.castView(view, R.id.ax_bj_detail_hb_title, "field 'mAxBjDetailHbTitle'");
    // A DebouncingOnClickListener ignores further clicks until the main thread re-enables it. A
    // fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        // All ten listeners call the same method, and onViewClicked tells the views apart by
        // getId().
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ax_bj_detail_iv_right, "field 'mAxBjDetailIvRight' and method 'onViewClicked'");
    target.mAxBjDetailIvRight = finder.castView(view, R.id.ax_bj_detail_iv_right, "field 'mAxBjDetailIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ax_bj_detail_tv_right, "field 'mAxBjDetailTvRight' and method 'onViewClicked'");
    target.mAxBjDetailTvRight = finder.castView(view, R.id.ax_bj_detail_tv_right, "field 'mAxBjDetailTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ax_bj_detail_rv_info, "field 'mAxBjDetailRvInfo' and method 'onViewClicked'");
    target.mAxBjDetailRvInfo = finder.castView(view, R.id.ax_bj_detail_rv_info, "field 'mAxBjDetailRvInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ax_bj_detail_collapsingToolbar, "field 'mAxBjDetailCollapsingToolbar' and method 'onViewClicked'");
    target.mAxBjDetailCollapsingToolbar = finder.castView(view, R.id.ax_bj_detail_collapsingToolbar, "field 'mAxBjDetailCollapsingToolbar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ax_bj_detail_tabLayout, "field 'mAxBjDetailTabLayout' and method 'onViewClicked'");
    target.mAxBjDetailTabLayout = finder.castView(view, R.id.ax_bj_detail_tabLayout, "field 'mAxBjDetailTabLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ax_bj_detail_appbar, "field 'mAxBjDetailAppbar' and method 'onViewClicked'");
    target.mAxBjDetailAppbar = finder.castView(view, R.id.ax_bj_detail_appbar, "field 'mAxBjDetailAppbar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ax_bj_detail_viewpager, "field 'mAxBjDetailViewpager' and method 'onViewClicked'");
    target.mAxBjDetailViewpager = finder.castView(view, R.id.ax_bj_detail_viewpager, "field 'mAxBjDetailViewpager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.axd_bj_fab, "field 'mAxdBjFab' and method 'onViewClicked'");
    target.mAxdBjFab = finder.castView(view, R.id.axd_bj_fab, "field 'mAxdBjFab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // This field and the two after it are bound without a listener, because their ids are not in
    // the activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.qps_price, "field 'qps_price'");
    target.qps_price = finder.castView(view, R.id.qps_price, "field 'qps_price'");
    view = finder.findRequiredView(source, R.id.pj_price_lr, "field 'pj_price_lr'");
    target.pj_price_lr = finder.castView(view, R.id.pj_price_lr, "field 'pj_price_lr'");
    view = finder.findRequiredView(source, R.id.axdbj_tv_all_count, "field 'axdbj_tv_all_count'");
    target.axdbj_tv_all_count = finder.castView(view, R.id.axdbj_tv_all_count, "field 'axdbj_tv_all_count'");
    // This is the last view that gets a click listener. Its handler starts the add request only
    // when at least one offer is checked.
    view = finder.findRequiredView(source, R.id.qps_add_ev, "field 'qps_add_ev' and method 'onViewClicked'");
    target.qps_add_ev = finder.castView(view, R.id.qps_add_ev, "field 'qps_add_ev'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The two layout containers here are only bound and never clickable. The activity changes the
    // visibility of axdbj_ll_lirun.
    view = finder.findRequiredView(source, R.id.ax_bj_detail_ll_bottom, "field 'ax_bj_detail_ll_bottom'");
    target.ax_bj_detail_ll_bottom = finder.castView(view, R.id.ax_bj_detail_ll_bottom, "field 'ax_bj_detail_ll_bottom'");
    view = finder.findRequiredView(source, R.id.axdbj_ll_lirun, "field 'axdbj_ll_lirun'");
    target.axdbj_ll_lirun = finder.castView(view, R.id.axdbj_ll_lirun, "field 'axdbj_ll_lirun'");
  }

  @Override
  public void unbind(T target) {
    // Only the target's references are dropped here. The click listeners set in bind stay on the
    // views themselves.
    target.mAxBjDetailHbTitle = null;
    target.mAxBjDetailIvRight = null;
    target.mAxBjDetailTvRight = null;
    target.mAxBjDetailRvInfo = null;
    target.mAxBjDetailCollapsingToolbar = null;
    target.mAxBjDetailTabLayout = null;
    target.mAxBjDetailAppbar = null;
    target.mAxBjDetailViewpager = null;
    target.mAxdBjFab = null;
    target.qps_price = null;
    target.pj_price_lr = null;
    target.axdbj_tv_all_count = null;
    target.qps_add_ev = null;
    target.ax_bj_detail_ll_bottom = null;
    target.axdbj_ll_lirun = null;
  }
}
