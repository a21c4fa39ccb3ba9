/*
 * Looks up CheckCarActivity's header bar, tab layout and pager by id, casts each into the matching
 * activity field, and clears them in unbind. No click listeners are attached, and a missing view
 * makes bind fail.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

public class CheckCarActivity$$ViewBinder<T extends dranonex.com.yichatong.activity.CheckCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'");
    target.hbFh = finder.castView(view, R.id.hb_fh, "field 'hbFh'");
    view = finder.findRequiredView(source, R.id.tl_tabs, "field 'tlTabs'");
    target.tlTabs = finder.castView(view, R.id.tl_tabs, "field 'tlTabs'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
  }

  @Override
  public void unbind(T target) {
    target.hbFh = null;
    target.tlTabs = null;
    target.vpContent = null;
  }
}
