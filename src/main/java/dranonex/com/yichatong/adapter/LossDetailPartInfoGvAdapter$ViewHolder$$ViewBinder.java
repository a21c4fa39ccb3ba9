/*
 * Binds the single part-name text view of a part-grid row holder by id, failing with the field
 * name if the layout lacks it, and clears that field again on unbind.
 */
package dranonex.com.yichatong.adapter;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

public class LossDetailPartInfoGvAdapter$ViewHolder$$ViewBinder<T extends LossDetailPartInfoGvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_part_name, "field 'tvPartName'");
    target.tvPartName = finder.castView(view, R.id.tv_part_name, "field 'tvPartName'");
  }

  @Override public void unbind(T target) {
    target.tvPartName = null;
  }
}
