/*
 * Binds ProDetailImgLargeActivity's three views by id: bind looks each one up, failing if it is
 * missing, casts it and writes it into the activity's field, and unbind sets the same three fields
 * back to null. No click listeners are attached here.
 */
package dranonex.com.yichatong.activity;

import android.view.View;
import android.widget.ImageView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;

import uk.co.senab.photoview.PhotoView;

public class ProDetailImgLargeActivity$$ViewBinder<T extends dranonex.com.yichatong.activity.ProDetailImgLargeActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.large_img, "field 'iv'");
    target.iv = finder.castView(view, R.id.large_img, "field 'iv'");
    view = finder.findRequiredView(source, R.id.hb_largeimg, "field 'headerBar'");
    target.headerBar = finder.castView(view, R.id.hb_largeimg, "field 'headerBar'");
    view = finder.findRequiredView(source, R.id.large_photo, "field 'photoView'");
    target.photoView = finder.castView(view, R.id.large_photo, "field 'photoView'");
  }

  /**
   * Only the activity's references are cleared; the views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.iv = null;
    target.headerBar = null;
    target.photoView = null;
  }
}
