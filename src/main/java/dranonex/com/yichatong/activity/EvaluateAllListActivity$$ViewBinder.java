/*
 * Connects EvaluateAllListActivity to its layout. bind looks up six required views in the source
 * by resource id, casts each one to its field type and stores it on the target. It also gives each
 * of those six views a debouncing click listener that forwards to the target's onViewClicked.
 * unbind nulls the same six fields, so bind must run only after the layout that holds these ids
 * has been set.
 */
package dranonex.com.yichatong.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.refreshview.CustomRefreshView;

public class EvaluateAllListActivity$$ViewBinder<T extends EvaluateAllListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the message ButterKnife raises when this id is
    // missing from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.btn_top_back, "field 'btn_top_back' and method 'onViewClicked'");
    target.btn_top_back = finder.castView(view, R.id.btn_top_back, "field 'btn_top_back'");
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_all_ce_search, "field 'mEvaluateAllCeSearch' and method 'onViewClicked'");
    target.mEvaluateAllCeSearch = finder.castView(view, R.id.evaluate_all_ce_search, "field 'mEvaluateAllCeSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_all_tv_sel, "field 'evaluate_all_tv_sel' and method 'onViewClicked'");
    target.evaluate_all_tv_sel = finder.castView(view, R.id.evaluate_all_tv_sel, "field 'evaluate_all_tv_sel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh view and, below, the scroll view get the same shared handler, even though
    // onViewClicked has no case for their ids.
    view = finder.findRequiredView(source, R.id.evaluate_all_lv_list_new, "field 'mEvaluateAllLvListNew' and method 'onViewClicked'");
    target.mEvaluateAllLvListNew = finder.castView(view, R.id.evaluate_all_lv_list_new, "field 'mEvaluateAllLvListNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_all_ll_history, "field 'mEvaluateAllLlHistory' and method 'onViewClicked'");
    target.mEvaluateAllLlHistory = finder.castView(view, R.id.evaluate_all_ll_history, "field 'mEvaluateAllLlHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fel_nest_sv, "field 'mFelNestSv' and method 'onViewClicked'");
    target.mFelNestSv = finder.castView(view, R.id.fel_nest_sv, "field 'mFelNestSv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.btn_top_back = null;
    target.mEvaluateAllCeSearch = null;
    target.evaluate_all_tv_sel = null;
    target.mEvaluateAllLvListNew = null;
    target.mEvaluateAllLlHistory = null;
    target.mFelNestSv = null;
  }
}
