/*
 * Subclasses give a layout id and a setup hook. onCreateView inflates that layout and calls init
 * before returning the view.
 */
package dranonex.com.yichatong.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：布局由 getContentResourseId 给出，创建后调用 init
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getContentResourseId();

    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentResourseId(), container, false);
        // init runs before the view is returned, so getView() is still null inside it.
        init();
        return view;
    }
}
