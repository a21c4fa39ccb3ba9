/*
 * Binds the image view and the picture layout of PictureAdapter.ViewHolder from a row view by id.
 * Both ids are required, and unbind clears both fields back to null.
 */
package dranonex.com.yichatong.adapter;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

 public class PictureAdapter$ViewHolder$$ViewBinder<T extends PictureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.workorde_addpic_iv, "field 'workordeAddpicIv'");
    target.workordeAddpicIv = finder.castView(view, R.id.workorde_addpic_iv, "field 'workordeAddpicIv'");
    view = finder.findRequiredView(source, R.id.lay_pic, "field 'layPic'");
    target.layPic = finder.castView(view, R.id.lay_pic, "field 'layPic'");
  }

  @Override public void unbind(T target) {
    target.workordeAddpicIv = null;
    target.layPic = null;
  }
}
