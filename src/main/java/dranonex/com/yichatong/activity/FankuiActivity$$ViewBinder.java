/*
 * Wires FankuiActivity's views. bind looks up each required view by id in the source and casts it
 * into the matching target field. The submit view also gets a debouncing click listener that
 * forwards to onViewClicked. unbind nulls the same five fields.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FankuiActivity$$ViewBinder<T extends FankuiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fankui_hb_title, "field 'mFankuiHbTitle'");
    target.mFankuiHbTitle = finder.castView(view, R.id.fankui_hb_title, "field 'mFankuiHbTitle'");
    view = finder.findRequiredView(source, R.id.fankui_et_content, "field 'mFankuiEtContent'");
    target.mFankuiEtContent = finder.castView(view, R.id.fankui_et_content, "field 'mFankuiEtContent'");
    view = finder.findRequiredView(source, R.id.fankui_tv_count, "field 'mFankuiTvCount'");
    target.mFankuiTvCount = finder.castView(view, R.id.fankui_tv_count, "field 'mFankuiTvCount'");
    view = finder.findRequiredView(source, R.id.fankui_et_phone, "field 'mFankuiEtPhone'");
    target.mFankuiEtPhone = finder.castView(view, R.id.fankui_et_phone, "field 'mFankuiEtPhone'");
    // This description names both the field and the click method because one view serves both. It
    // is the text of the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.fankui_tv_submit, "field 'mFankuiTvSubmit' and method 'onViewClicked'");
    target.mFankuiTvSubmit = finder.castView(view, R.id.fankui_tv_submit, "field 'mFankuiTvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener stays on the submit view.
   */
  @Override public void unbind(T target) {
    target.mFankuiHbTitle = null;
    target.mFankuiEtContent = null;
    target.mFankuiTvCount = null;
    target.mFankuiEtPhone = null;
    target.mFankuiTvSubmit = null;
  }
}
