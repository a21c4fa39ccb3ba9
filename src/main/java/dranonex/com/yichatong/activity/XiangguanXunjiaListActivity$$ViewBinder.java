/*
 * Connects the activity's title bar, refresh list and floating button fields to their layout views
 * by id, sends debounced title-bar clicks to onViewClicked, and clears all three fields again on
 * unbind.
 */
package dranonex.com.yichatong.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.refreshview.CustomRefreshView;

public class XiangguanXunjiaListActivity$$ViewBinder<T extends dranonex.com.yichatong.activity.XiangguanXunjiaListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and this description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.axgxj_hb_title, "field 'mAxgxjHbTitle' and method 'onViewClicked'");
    target.mAxgxjHbTitle = finder.castView(view, R.id.axgxj_hb_title, "field 'mAxgxjHbTitle'");
    // The debouncing listener drops a click that follows the previous one too closely, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAxgxjRvList = finder.castView(finder.findRequiredView(source, R.id.axgxj_rv_list, "field 'mAxgxjRvList'"), R.id.axgxj_rv_list, "field 'mAxgxjRvList'");
    target.amhbj_xunjia_fab = finder.castView(finder.findRequiredView(source, R.id.amhbj_xunjia_fab, "field 'amhbj_xunjia_fab'"), R.id.amhbj_xunjia_fab, "field 'amhbj_xunjia_fab'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so any code touching them once the views are released
    // must check first.
    target.mAxgxjHbTitle = null;
    target.mAxgxjRvList = null;
    target.amhbj_xunjia_fab = null;
  }
}
