/*
 * Binds the thirteen views of the XlcDetailActivity layout to the activity's fields and sends
 * every one of their clicks to the activity's onViewClicked. bind looks up each id in the source
 * through the finder, casts the view to the field's declared type, stores it on the target and
 * attaches a debouncing click listener. unbind sets the same fields back to null. bind has to run
 * before the activity reads any of these fields, and after unbind they are null again.
 */
package dranonex.com.yichatong.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class XlcDetailActivity$$ViewBinder<T extends XlcDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the thirteen blocks repeats the same three steps in one fixed order: find the view,
   * cast and assign it, then attach a listener. Adding a bound view means adding one block here
   * and one null assignment in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the source's
    // layout, so a missing view is reported by field and method name rather than surfacing later
    // as a null field.
    view = finder.findRequiredView(source, R.id.axd_hb_title, "field 'mAxdHbTitle' and method 'onViewClicked'");
    // The cast target comes from the field's declared type, so this view becomes a HeaderBar; the
    // view variable is then reused only to attach the listener.
    target.mAxdHbTitle = finder.castView(view, R.id.axd_hb_title, "field 'mAxdHbTitle'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once. The clicked view is passed through so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.axd_tv_xlc_name, "field 'mAxdTvXlcName' and method 'onViewClicked'");
    target.mAxdTvXlcName = finder.castView(view, R.id.axd_tv_xlc_name, "field 'mAxdTvXlcName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.axd_tv_xlc_remark, "field 'mAxdTvXlcRemark' and method 'onViewClicked'");
    target.mAxdTvXlcRemark = finder.castView(view, R.id.axd_tv_xlc_remark, "field 'mAxdTvXlcRemark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Although the field name suggests a text view, the field is declared as an ImageView, so this
    // cast yields an ImageView. This is the one view whose click the activity acts on.
    view = finder.findRequiredView(source, R.id.axd_tv_phone, "field 'mAxdTvPhone' and method 'onViewClicked'");
    target.mAxdTvPhone = finder.castView(view, R.id.axd_tv_phone, "field 'mAxdTvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.axd_ll_phone, "field 'mAxdLlPhone' and method 'onViewClicked'");
    target.mAxdLlPhone = finder.castView(view, R.id.axd_ll_phone, "field 'mAxdLlPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.axd_tv_address, "field 'mAxdTvAddress' and method 'onViewClicked'");
    target.mAxdTvAddress = finder.castView(view, R.id.axd_tv_address, "field 'mAxdTvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.axd_tv_gaode, "field 'mAxdTvGaode' and method 'onViewClicked'");
    target.mAxdTvGaode = finder.castView(view, R.id.axd_tv_gaode, "field 'mAxdTvGaode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.axd_iv_right, "field 'mAxdIvRight' and method 'onViewClicked'");
    target.mAxdIvRight = finder.castView(view, R.id.axd_iv_right, "field 'mAxdIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.axd_ll_gaode, "field 'mAxdLlGaode' and method 'onViewClicked'");
    target.mAxdLlGaode = finder.castView(view, R.id.axd_ll_gaode, "field 'mAxdLlGaode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.axd_tv_contect_person, "field 'mAxdTvContectPerson' and method 'onViewClicked'");
    target.mAxdTvContectPerson = finder.castView(view, R.id.axd_tv_contect_person, "field 'mAxdTvContectPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.axd_tv_contect_phone, "field 'mAxdTvContectPhone' and method 'onViewClicked'");
    target.mAxdTvContectPhone = finder.castView(view, R.id.axd_tv_contect_phone, "field 'mAxdTvContectPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.axd_tv_contect_jytype, "field 'mAxdTvContectJytype' and method 'onViewClicked'");
    target.mAxdTvContectJytype = finder.castView(view, R.id.axd_tv_contect_jytype, "field 'mAxdTvContectJytype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The RecyclerView also gets a click listener like every other bound view. Taps on its item
    // views are not sent through this listener.
    view = finder.findRequiredView(source, R.id.axd_rv, "field 'mAxdRv' and method 'onViewClicked'");
    target.mAxdRv = finder.castView(view, R.id.axd_rv, "field 'mAxdRv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views,
   * which still point at target.
   */
  @Override public void unbind(T target) {
    target.mAxdHbTitle = null;
    target.mAxdTvXlcName = null;
    target.mAxdTvXlcRemark = null;
    target.mAxdTvPhone = null;
    target.mAxdLlPhone = null;
    target.mAxdTvAddress = null;
    target.mAxdTvGaode = null;
    target.mAxdIvRight = null;
    target.mAxdLlGaode = null;
    target.mAxdTvContectPerson = null;
    target.mAxdTvContectPhone = null;
    target.mAxdTvContectJytype = null;
    target.mAxdRv = null;
  }
}
