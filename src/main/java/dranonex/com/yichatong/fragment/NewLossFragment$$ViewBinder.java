/*
 * Wires the fragment's five layout views into its fields by id, and clears those fields again on
 * unbind. Lookup goes through findRequiredView, which fails when a view is absent, so the layout
 * must contain each id. Unbinding nulls every field, so the fragment keeps no view references once
 * its view is gone.
 */
package dranonex.com.yichatong.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;

public class NewLossFragment$$ViewBinder<T extends NewLossFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field in the error raised when the id is not found in
    // source.
    view = finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'");
    target.hbFh = finder.castView(view, R.id.hb_fh, "field 'hbFh'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.et_loss_search, "field 'etLossSearch'");
    target.etLossSearch = finder.castView(view, R.id.et_loss_search, "field 'etLossSearch'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
  }

  @Override public void unbind(T target) {
    // Nulling here is why code in the fragment that runs after its view is destroyed sees null
    // fields.
    target.hbFh = null;
    target.titleLayout = null;
    target.scrollView = null;
    target.etLossSearch = null;
    target.vpContent = null;
  }
}
