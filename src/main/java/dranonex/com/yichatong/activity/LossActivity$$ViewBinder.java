/*
 * Binds the five views of LossActivity's layout into its fields, and clears them again. bind looks
 * up each id in the source through the finder and casts the view to its field's type. unbind sets
 * the same five fields back to null so the activity stops holding the views.
 */
package dranonex.com.yichatong.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;

public class LossActivity$$ViewBinder<T extends LossActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is the description the finder reports if the id is not found or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'");
    target.hbFh = finder.castView(view, R.id.hb_fh, "field 'hbFh'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
    view = finder.findRequiredView(source, R.id.et_loss_search, "field 'etLossSearch'");
    target.etLossSearch = finder.castView(view, R.id.et_loss_search, "field 'etLossSearch'");
  }

  /**
   * Must clear exactly the fields bind assigns, so a field added to bind also needs a line here.
   */
  @Override public void unbind(T target) {
    target.hbFh = null;
    target.titleLayout = null;
    target.scrollView = null;
    target.vpContent = null;
    target.etLossSearch = null;
  }
}
