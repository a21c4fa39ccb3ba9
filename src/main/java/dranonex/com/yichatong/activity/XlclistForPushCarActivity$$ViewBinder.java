/*
 * Wires the screen's views to the activity. bind looks up each view by resource id in the given
 * source, casts it to the field's type and stores it on the target, and unbind clears those same
 * eight fields. Four views get a click listener that forwards to the target's onViewClicked, so
 * one handler tells them apart by view id: the back button, the title text, the title icon and the
 * right-hand title text.
 */
package dranonex.com.yichatong.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.refreshview.CustomRefreshView;

public class XlclistForPushCarActivity$$ViewBinder<T extends XlclistForPushCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted strings only describe the field and method; the finder uses them in its error
    // when a required view is missing or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.ax_btn_top_back, "field 'mAxBtnTopBack' and method 'onViewClicked'");
    target.mAxBtnTopBack = (ImageButton) finder.castView(view, R.id.ax_btn_top_back, "field 'mAxBtnTopBack'");
    // The debouncing listener passes a click on to onViewClicked but drops further clicks that
    // arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ax_btn_top_title, "field 'mAxBtnTopTitle' and method 'onViewClicked'");
    target.mAxBtnTopTitle = (TextView) finder.castView(view, R.id.ax_btn_top_title, "field 'mAxBtnTopTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ax_iv_title, "field 'mAxIvTitle' and method 'onViewClicked'");
    target.mAxIvTitle = (ImageView) finder.castView(view, R.id.ax_iv_title, "field 'mAxIvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are only assigned to fields and get no listener.
    target.ax_cd = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ax_cd, "field 'ax_cd'"), R.id.ax_cd, "field 'ax_cd'");
    target.mFelColl = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.axlc_ctl, "field 'mFelColl'"), R.id.axlc_ctl, "field 'mFelColl'");
    target.ax_ce_search = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.ax_ce_search, "field 'ax_ce_search'"), R.id.ax_ce_search, "field 'ax_ce_search'");
    target.mExpandRecycler = (CustomRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.expand_recycler, "field 'mExpandRecycler'"), R.id.expand_recycler, "field 'mExpandRecycler'");
    view = finder.findRequiredView(source, R.id.ax_btn_top_title_right, "field 'axBtnTopTitleRight' and method 'onViewClicked'");
    target.axBtnTopTitleRight = (TextView) finder.castView(view, R.id.ax_btn_top_title_right, "field 'axBtnTopTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field set in bind, so the activity stops holding these views after it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.mAxBtnTopBack = null;
    target.mAxBtnTopTitle = null;
    target.mAxIvTitle = null;
    target.ax_cd = null;
    target.mFelColl = null;
    target.ax_ce_search = null;
    target.mExpandRecycler = null;
    target.axBtnTopTitleRight = null;
  }
}
