/*
 * Connects PjDetailActivity's ten annotated view fields to the inflated layout and routes their
 * clicks into the activity. bind handles each id the same way: it looks the view up with
 * findRequiredView, which fails if the id is absent, casts the view to the field's type and
 * assigns it, then attaches a debouncing listener that forwards to onViewClicked. unbind only sets
 * the same ten fields to null, so the listeners added in bind stay on the views.
 */
package dranonex.com.yichatong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.MyScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Writes the target's fields directly, so those fields in PjDetailActivity must not be private and
 * must stay visible from this package.
 */
public class PjDetailActivity$$ViewBinder<T extends dranonex.com.yichatong.activity.PjDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the views are searched; for ButterKnife.bind(activity) it is the activity
   * itself, so lookups go through its content view, which is why setContentView has to run before
   * binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is missing; it names
    // both the field and the click method bound here.
    view = finder.findRequiredView(source, R.id.pj_detail_banner, "field 'mPjDetailBanner' and method 'onViewClicked'");
    target.mPjDetailBanner = finder.castView(view, R.id.pj_detail_banner, "field 'mPjDetailBanner'");
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap on the banner starts the large-image screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_iv_back, "field 'add_iv_back' and method 'onViewClicked'");
    target.add_iv_back = finder.castView(view, R.id.add_iv_back, "field 'add_iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pj_detail_tv_pname, "field 'mPjDetailTvPname' and method 'onViewClicked'");
    target.mPjDetailTvPname = finder.castView(view, R.id.pj_detail_tv_pname, "field 'mPjDetailTvPname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pj_detail_tv_oe, "field 'mPjDetailTvOe' and method 'onViewClicked'");
    target.mPjDetailTvOe = finder.castView(view, R.id.pj_detail_tv_oe, "field 'mPjDetailTvOe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pj_detail_tv_remark, "field 'mPjDetailTvRemark' and method 'onViewClicked'");
    target.mPjDetailTvRemark = finder.castView(view, R.id.pj_detail_tv_remark, "field 'mPjDetailTvRemark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pj_detail_tv_4s, "field 'mPjDetailTv4s' and method 'onViewClicked'");
    target.mPjDetailTv4s = finder.castView(view, R.id.pj_detail_tv_4s, "field 'mPjDetailTv4s'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pj_detail_tv_zhuangche, "field 'mPjDetailTvZhuangche' and method 'onViewClicked'");
    target.mPjDetailTvZhuangche = finder.castView(view, R.id.pj_detail_tv_zhuangche, "field 'mPjDetailTvZhuangche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pj_detail_tv_th, "field 'mPjDetailTvTh' and method 'onViewClicked'");
    target.mPjDetailTvTh = finder.castView(view, R.id.pj_detail_tv_th, "field 'mPjDetailTvTh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view and the title bar also get click listeners, but onViewClicked has no case
    // for their ids, so those clicks end without effect.
    view = finder.findRequiredView(source, R.id.pj_detail_sv, "field 'mPjDetailSv' and method 'onViewClicked'");
    target.mPjDetailSv = finder.castView(view, R.id.pj_detail_sv, "field 'mPjDetailSv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_rv_title, "field 'add_rv_title' and method 'onViewClicked'");
    target.add_rv_title = finder.castView(view, R.id.add_rv_title, "field 'add_rv_title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to its views; any later access to them
   * sees null.
   */
  @Override public void unbind(T target) {
    target.mPjDetailBanner = null;
    target.add_iv_back = null;
    target.mPjDetailTvPname = null;
    target.mPjDetailTvOe = null;
    target.mPjDetailTvRemark = null;
    target.mPjDetailTv4s = null;
    target.mPjDetailTvZhuangche = null;
    target.mPjDetailTvTh = null;
    target.mPjDetailSv = null;
    target.add_rv_title = null;
  }
}
