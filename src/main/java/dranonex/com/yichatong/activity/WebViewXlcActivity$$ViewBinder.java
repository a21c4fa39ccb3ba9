/*
 * Finds the six views of WebViewXlcActivity by id and casts them into its fields. The call,
 * navigation and detail views get debouncing click listeners that all forward to onViewClicked,
 * which tells them apart by view id. unbind nulls all six fields. A missing id makes
 * findRequiredView fail with the quoted field description.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WebViewXlcActivity$$ViewBinder<T extends WebViewXlcActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webxlc_hb_title, "field 'mWebxlcHbTitle'");
    target.mWebxlcHbTitle = finder.castView(view, R.id.webxlc_hb_title, "field 'mWebxlcHbTitle'");
    view = finder.findRequiredView(source, R.id.webxlc_pb, "field 'mWebxlcPb'");
    target.mWebxlcPb = finder.castView(view, R.id.webxlc_pb, "field 'mWebxlcPb'");
    view = finder.findRequiredView(source, R.id.webxlc_wv, "field 'mWebxlcWv'");
    target.mWebxlcWv = finder.castView(view, R.id.webxlc_wv, "field 'mWebxlcWv'");
    view = finder.findRequiredView(source, R.id.webxlc_tv_call, "field 'mWebxlcTvCall' and method 'onViewClicked'");
    target.mWebxlcTvCall = finder.castView(view, R.id.webxlc_tv_call, "field 'mWebxlcTvCall'");
    // Rapid repeat taps are filtered here, so the call button opens one dialog per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webxlc_tv_nav, "field 'mWebxlcTvNav' and method 'onViewClicked'");
    target.mWebxlcTvNav = finder.castView(view, R.id.webxlc_tv_nav, "field 'mWebxlcTvNav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webxlc_tv_detail, "field 'mWebxlcTvDetail' and method 'onViewClicked'");
    target.mWebxlcTvDetail = finder.castView(view, R.id.webxlc_tv_detail, "field 'mWebxlcTvDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Click listeners stay on the views; only the activity's references are cleared.
   */
  @Override public void unbind(T target) {
    target.mWebxlcHbTitle = null;
    target.mWebxlcPb = null;
    target.mWebxlcWv = null;
    target.mWebxlcTvCall = null;
    target.mWebxlcTvNav = null;
    target.mWebxlcTvDetail = null;
  }
}
