package dranonex.com.yichatong.fragment;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

import com.example.refreshview.CustomRefreshView;

public class CheckBtgFragment$$ViewBinder<T extends CheckBtgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLvListNewBtg = (CustomRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.lv_list_new_btg, "field 'mLvListNewBtg'"), R.id.lv_list_new_btg, "field 'mLvListNewBtg'");
  }

  @Override public void unbind(T target) {
    target.mLvListNewBtg = null;
  }
}
