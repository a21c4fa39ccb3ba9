/*
 * ButterKnife.bind and ButterKnife.unbind on a CheckAllFragment or a subclass go through this
 * binder. bind looks up lv_list_new_all in the given source, fails if it is absent, and stores it
 * in mLvListNewAll. unbind clears that field.
 */
package dranonex.com.yichatong.fragment;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

import com.example.refreshview.CustomRefreshView;

public class CheckAllFragment$$ViewBinder<T extends CheckAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLvListNewAll = (CustomRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.lv_list_new_all, "field 'mLvListNewAll'"), R.id.lv_list_new_all, "field 'mLvListNewAll'");
  }

  @Override public void unbind(T target) {
    target.mLvListNewAll = null;
  }
}
