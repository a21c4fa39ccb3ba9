/*
 * Binds eight views from MyActivity's layout into the activity's fields and sends a click on any
 * of them to the activity's single onViewClicked handler. bind looks up each view by id in source
 * through the given finder, casts it to the field's declared type, stores it on the target and
 * then attaches a debouncing click listener. bind must run before the activity reads any of these
 * fields, and unbind sets the same fields back to null.
 */
package dranonex.com.yichatong.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class MyActivity$$ViewBinder<T extends MyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The lookups run in a fixed order. A missing id makes findRequiredView raise an error that
     * carries the quoted description, and a view of the wrong class fails in castView, so bind
     * never leaves a field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. Each listener calls through the final target,
        // not through view, so reassigning view does not affect the earlier listeners.
        View view;
        view = (View) finder.findRequiredView(source, R.id.am_back, "field 'mAmBack' and method 'onViewClicked'");
        target.mAmBack = (ImageView) finder.castView(view, R.id.am_back, "field 'mAmBack'");
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // re-enabled on the main thread. A quick double tap therefore reaches onViewClicked once,
        // not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.my_iv_setting, "field 'mMyIvSetting' and method 'onViewClicked'");
        target.mMyIvSetting = (ImageView) finder.castView(view, R.id.my_iv_setting, "field 'mMyIvSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.my_iv_msg, "field 'mMyIvMsg' and method 'onViewClicked'");
        target.mMyIvMsg = (ImageView) finder.castView(view, R.id.my_iv_msg, "field 'mMyIvMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The avatar field is declared as the UI kit's HeadImageView, so the cast must name that
        // class rather than ImageView.
        view = (View) finder.findRequiredView(source, R.id.am_iv_touxiang, "field 'mAmIvTouxiang' and method 'onViewClicked'");
        target.mAmIvTouxiang = (HeadImageView) finder.castView(view, R.id.am_iv_touxiang, "field 'mAmIvTouxiang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.am_tv_username, "field 'mAmTvUsername' and method 'onViewClicked'");
        target.mAmTvUsername = (TextView) finder.castView(view, R.id.am_tv_username, "field 'mAmTvUsername'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.my_ll_per, "field 'mMyLlPer' and method 'onViewClicked'");
        target.mMyLlPer = (LinearLayout) finder.castView(view, R.id.my_ll_per, "field 'mMyLlPer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.my_iv_jf, "field 'mMyIvJf' and method 'onViewClicked'");
        target.mMyIvJf = (ImageView) finder.castView(view, R.id.my_iv_jf, "field 'mMyIvJf'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The RecyclerView also gets a view-level click listener, but onViewClicked does nothing
        // for this id. Item taps are handled through the adapter instead.
        view = (View) finder.findRequiredView(source, R.id.am_rv_gongju, "field 'mAmRvGongju' and method 'onViewClicked'");
        target.mAmRvGongju = (RecyclerView) finder.castView(view, R.id.am_rv_gongju, "field 'mAmRvGongju'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the fields are cleared. The listeners set in bind stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.mAmBack = null;
        target.mMyIvSetting = null;
        target.mMyIvMsg = null;
        target.mAmIvTouxiang = null;
        target.mAmTvUsername = null;
        target.mMyLlPer = null;
        target.mMyIvJf = null;
        target.mAmRvGongju = null;
    }
}
