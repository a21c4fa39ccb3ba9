/*
 * Connects the activity's nine view fields to views in its layout and sends clicks from each of
 * those views to one handler. bind looks up each id in source through the finder, casts the view
 * to the field's type, stores it on target and attaches a click listener that forwards to
 * target.onViewClicked. unbind nulls the same nine fields. bind has to run before the activity
 * touches any of these fields, and unbind clears them so the target stops holding the views.
 */
package dranonex.com.yichatong.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.view.MyFloatActionButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class XunjiaDetailActivity$$ViewBinder<T extends XunjiaDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error instead of returning null when the id is absent from
   * source. The quoted description names the field and method in that error, so a missing or
   * mistyped view stops binding at the first bad id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup. Each listener receives the clicked view as p0, so
    // the reuse does not change which view reaches onViewClicked.
    View view;
    view = (View) finder.findRequiredView(source, R.id.ax_detail_hb_title, "field 'mAxDetailHbTitle' and method 'onViewClicked'");
    target.mAxDetailHbTitle = (HeaderBar) finder.castView(view, R.id.ax_detail_hb_title, "field 'mAxDetailHbTitle'");
    // DebouncingOnClickListener ignores further clicks until the main thread posts back, across
    // all its instances. A quick double tap on any bound view therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ax_detail_iv_right, "field 'mAxDetailIvRight' and method 'onViewClicked'");
    target.mAxDetailIvRight = (ImageView) finder.castView(view, R.id.ax_detail_iv_right, "field 'mAxDetailIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ax_detail_tv_right, "field 'mAxDetailTvRight' and method 'onViewClicked'");
    target.mAxDetailTvRight = (TextView) finder.castView(view, R.id.ax_detail_tv_right, "field 'mAxDetailTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ax_detail_rv_info, "field 'mAxDetailRvInfo' and method 'onViewClicked'");
    target.mAxDetailRvInfo = (RelativeLayout) finder.castView(view, R.id.ax_detail_rv_info, "field 'mAxDetailRvInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container views also get listeners, but their cases in onViewClicked do nothing, so
    // clicks on them have no effect.
    view = (View) finder.findRequiredView(source, R.id.ax_detail_collapsingToolbar, "field 'mAxDetailCollapsingToolbar' and method 'onViewClicked'");
    target.mAxDetailCollapsingToolbar = (CollapsingToolbarLayout) finder.castView(view, R.id.ax_detail_collapsingToolbar, "field 'mAxDetailCollapsingToolbar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ax_detail_tabLayout, "field 'mAxDetailTabLayout' and method 'onViewClicked'");
    target.mAxDetailTabLayout = (TabLayout) finder.castView(view, R.id.ax_detail_tabLayout, "field 'mAxDetailTabLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ax_detail_appbar, "field 'mAxDetailAppbar' and method 'onViewClicked'");
    target.mAxDetailAppbar = (AppBarLayout) finder.castView(view, R.id.ax_detail_appbar, "field 'mAxDetailAppbar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ax_detail_viewpager, "field 'mAxDetailViewpager' and method 'onViewClicked'");
    target.mAxDetailViewpager = (ViewPager) finder.castView(view, R.id.ax_detail_viewpager, "field 'mAxDetailViewpager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button is the one whose click opens the phone-or-chat action sheet through alertShow.
    view = (View) finder.findRequiredView(source, R.id.axd_fab_new, "field 'axd_fab_new' and method 'onViewClicked'");
    target.axd_fab_new = (MyFloatActionButton) finder.castView(view, R.id.axd_fab_new, "field 'axd_fab_new'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mAxDetailHbTitle = null;
    target.mAxDetailIvRight = null;
    target.mAxDetailTvRight = null;
    target.mAxDetailRvInfo = null;
    target.mAxDetailCollapsingToolbar = null;
    target.mAxDetailTabLayout = null;
    target.mAxDetailAppbar = null;
    target.mAxDetailViewpager = null;
    target.axd_fab_new = null;
  }
}
