/*
 * Binds the list activity's three views for ButterKnife. bind looks up each required view by id,
 * casts it into the matching target field, and sends its clicks to the target's single
 * onViewClicked handler. unbind nulls those same fields so the activity stops holding the views
 * after teardown.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.refreshview.CustomRefreshView;

public class XunjiaAllListActivity$$ViewBinder<T extends XunjiaAllListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // binding fails outright rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.xunjia_all_hb_title, "field 'mXunjiaAllHbTitle' and method 'onViewClicked'");
    target.mXunjiaAllHbTitle = finder.castView(view, R.id.xunjia_all_hb_title, "field 'mXunjiaAllHbTitle'");
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, so a
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.xunjia_all_ce_search, "field 'mXunjiaAllCeSearch' and method 'onViewClicked'");
    target.mXunjiaAllCeSearch = finder.castView(view, R.id.xunjia_all_ce_search, "field 'mXunjiaAllCeSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.xunjia_all_list_new, "field 'mXunjiaAllListNew' and method 'onViewClicked'");
    target.mXunjiaAllListNew = finder.castView(view, R.id.xunjia_all_list_new, "field 'mXunjiaAllListNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mXunjiaAllHbTitle = null;
    target.mXunjiaAllCeSearch = null;
    target.mXunjiaAllListNew = null;
  }
}
