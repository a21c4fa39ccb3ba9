/*
 * Binds the list screen's header, search box, collapsing toolbar and refresh list into the
 * activity's fields, and clears them again. bind looks up each required view in the source, casts
 * it to its field type and stores it on the target. The back button, the title text and the title
 * image each get a debouncing click listener, and all three forward to the same onViewClicked
 * handler. unbind sets the seven bound fields back to null.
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

public class XlclistActivity$$ViewBinder<T extends XlclistActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field and method in the error ButterKnife reports when
        // this id is missing from the layout.
        view = finder.findRequiredView(source, R.id.ax_btn_top_back, "field 'mAxBtnTopBack' and method 'onViewClicked'");
        target.mAxBtnTopBack = (ImageButton) finder.castView(view, R.id.ax_btn_top_back, "field 'mAxBtnTopBack'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so quick double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ax_btn_top_title, "field 'mAxBtnTopTitle' and method 'onViewClicked'");
        target.mAxBtnTopTitle = (TextView) finder.castView(view, R.id.ax_btn_top_title, "field 'mAxBtnTopTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ax_iv_title, "field 'mAxIvTitle' and method 'onViewClicked'");
        target.mAxIvTitle = (ImageView) finder.castView(view, R.id.ax_iv_title, "field 'mAxIvTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining four views are bound as fields only, with no click handler.
        view = finder.findRequiredView(source, R.id.ax_cd, "field 'ax_cd'");
        target.ax_cd = (LinearLayout) finder.castView(view, R.id.ax_cd, "field 'ax_cd'");
        view = finder.findRequiredView(source, R.id.axlc_ctl, "field 'mFelColl'");
        target.mFelColl = (CollapsingToolbarLayout) finder.castView(view, R.id.axlc_ctl, "field 'mFelColl'");
        view = finder.findRequiredView(source, R.id.ax_ce_search, "field 'ax_ce_search'");
        target.ax_ce_search = (ClearEditText) finder.castView(view, R.id.ax_ce_search, "field 'ax_ce_search'");
        view = finder.findRequiredView(source, R.id.expand_recycler, "field 'mExpandRecycler'");
        target.mExpandRecycler = (CustomRefreshView) finder.castView(view, R.id.expand_recycler, "field 'mExpandRecycler'");
    }

    @Override public void unbind(T target) {
        target.mAxBtnTopBack = null;
        target.mAxBtnTopTitle = null;
        target.mAxIvTitle = null;
        target.ax_cd = null;
        target.mFelColl = null;
        target.ax_ce_search = null;
        target.mExpandRecycler = null;
    }
}
