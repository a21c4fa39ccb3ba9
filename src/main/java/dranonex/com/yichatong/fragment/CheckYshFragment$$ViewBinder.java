/*
 * Binds CheckYshFragment's list field: bind finds the required view lv_list_new_ysh in source and
 * stores it, cast, in mLvListNewYsh; unbind sets the field back to null, which the fragment's late
 * callbacks test.
 */
package dranonex.com.yichatong.fragment;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

public class CheckYshFragment$$ViewBinder<T extends dranonex.com.yichatong.fragment.CheckYshFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_list_new_ysh, "field \'mLvListNewYsh\'");
        target.mLvListNewYsh = finder.castView(view, R.id.lv_list_new_ysh, "field \'mLvListNewYsh\'");
    }

    @Override
    public void unbind(T target) {
        target.mLvListNewYsh = null;
    }
}
