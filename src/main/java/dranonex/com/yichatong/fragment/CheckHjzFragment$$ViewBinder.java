/*
 * Binds mLvListNewHjz to the required view R.id.lv_list_new_hjz as a CustomRefreshView, so a
 * missing view throws during bind; unbind sets the field back to null for later checks.
 */
package dranonex.com.yichatong.fragment;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

import com.example.refreshview.CustomRefreshView;

public class CheckHjzFragment$$ViewBinder<T extends CheckHjzFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLvListNewHjz = (CustomRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.lv_list_new_hjz, "field 'mLvListNewHjz'"), R.id.lv_list_new_hjz, "field 'mLvListNewHjz'");
  }

  @Override public void unbind(T target) {
    target.mLvListNewHjz = null;
  }
}
