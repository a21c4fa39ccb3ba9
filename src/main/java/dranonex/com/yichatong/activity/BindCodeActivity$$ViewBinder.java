/*
 * Binds BindCodeActivity's header bar, tab layout and view pager fields to the views with matching
 * ids through ButterKnife, failing if any is missing from the layout. On unbind it nulls all
 * three, so the activity stops holding the views.
 */
package dranonex.com.yichatong.activity;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

public class BindCodeActivity$$ViewBinder<T extends BindCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.hbFh = finder.castView(finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'"), R.id.hb_fh, "field 'hbFh'");
    target.tlTabs = finder.castView(finder.findRequiredView(source, R.id.tl_tabs, "field 'tlTabs'"), R.id.tl_tabs, "field 'tlTabs'");
    target.vpContent = finder.castView(finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'"), R.id.vp_content, "field 'vpContent'");
  }

  @Override
  public void unbind(T target) {
    target.hbFh = null;
    target.tlTabs = null;
    target.vpContent = null;
  }
}
