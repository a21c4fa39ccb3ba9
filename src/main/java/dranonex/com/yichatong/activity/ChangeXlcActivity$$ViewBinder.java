/*
 * Connects ChangeXlcActivity's four view fields to the views in its layout and sends clicks on
 * each of them to its onViewClicked method. bind finds each view by id in the source, casts it to
 * the field's type, stores it on the target and then attaches a click listener. unbind sets the
 * same four fields back to null. bind has to run before the activity touches these fields, and
 * ChangeXlcActivity does this through ButterKnife.bind in onCreate.
 */
package dranonex.com.yichatong.activity;

import android.view.View;
import android.widget.LinearLayout;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.refreshview.CustomRefreshView;

/**
 * annotation 绑定初始化
 */

public class ChangeXlcActivity$$ViewBinder<T extends ChangeXlcActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout. The string names the
        // field and method so that the error says which binding broke.
        view = (View) finder.findRequiredView(source, R.id.ax_change_hb_title, "field 'mAxChangeHbTitle' and method 'onViewClicked'");
        target.mAxChangeHbTitle = (HeaderBar) finder.castView(view, R.id.ax_change_hb_title, "field 'mAxChangeHbTitle'");
        // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ax_change_ce_search, "field 'mAxChangeCeSearch' and method 'onViewClicked'");
        target.mAxChangeCeSearch = (ClearEditText) finder.castView(view, R.id.ax_change_ce_search, "field 'mAxChangeCeSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ax_change_cd, "field 'mAxChangeCd' and method 'onViewClicked'");
        target.mAxChangeCd = (LinearLayout) finder.castView(view, R.id.ax_change_cd, "field 'mAxChangeCd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ax_change_rv, "field 'mAxChangeRv' and method 'onViewClicked'");
        // The refresh view also gets a click listener. All four listeners call the same
        // onViewClicked, which tells the views apart by id.
        target.mAxChangeRv = (CustomRefreshView) finder.castView(view, R.id.ax_change_rv, "field 'mAxChangeRv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The listeners set in bind stay attached to the views.
        target.mAxChangeHbTitle = null;
        target.mAxChangeCeSearch = null;
        target.mAxChangeCd = null;
        target.mAxChangeRv = null;
    }
}
