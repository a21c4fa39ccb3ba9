/*
 * Binds MainActivity's main_rg radio group into mMainRg when ButterKnife binds the activity, and
 * sets that field back to null on unbind.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_rg, "field 'mMainRg'");
    target.mMainRg = finder.castView(view, R.id.main_rg, "field 'mMainRg'");
  }

  @Override public void unbind(T target) {
    target.mMainRg = null;
  }
}
