/*
 * Binds the settings screen's views to SettingActivity fields and routes their clicks to one
 * handler. bind looks up each view by id, stores the cast view in the matching field where there
 * is one, and attaches a click listener that forwards to onViewClicked. unbind clears those fields
 * again. Because bind writes straight into the target's fields, it must run after the layout is
 * set and before any code reads those fields.
 */
package dranonex.com.yichatong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Six views are both stored and clickable, and two are click-only; every listener calls the
     * same onViewClicked, which tells the views apart by id.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // is only used in that error message, so a missing view fails at bind time rather than
        // later as a null field.
        view = finder.findRequiredView(source, R.id.api_person_hb_title, "field 'mApiPersonHbTitle' and method 'onViewClicked'");
        target.mApiPersonHbTitle = finder.castView(view, R.id.api_person_hb_title, "field 'mApiPersonHbTitle'");
        // DebouncingOnClickListener drops further clicks that arrive before the main thread
        // re-enables it, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cache_size, "field 'mCacheSize' and method 'onViewClicked'");
        target.mCacheSize = finder.castView(view, R.id.cache_size, "field 'mCacheSize'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cache_size_layout, "field 'mCacheSizeLayout' and method 'onViewClicked'");
        target.mCacheSizeLayout = finder.castView(view, R.id.cache_size_layout, "field 'mCacheSizeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.version_size, "field 'mVersionSize' and method 'onViewClicked'");
        target.mVersionSize = finder.castView(view, R.id.version_size, "field 'mVersionSize'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.pa_rl_check, "field 'mPaRlCheck' and method 'onViewClicked'");
        target.mPaRlCheck = finder.castView(view, R.id.pa_rl_check, "field 'mPaRlCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
        target.mBtnExit = finder.castView(view, R.id.btn_exit, "field 'mBtnExit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The privacy and error-log rows have no field in the activity, so only a listener is
        // attached and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.pa_rl_yinsi, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.send_error_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the six stored fields are nulled; the listeners stay on the views and go away with
     * them.
     */
    @Override public void unbind(T target) {
        target.mApiPersonHbTitle = null;
        target.mCacheSize = null;
        target.mCacheSizeLayout = null;
        target.mVersionSize = null;
        target.mPaRlCheck = null;
        target.mBtnExit = null;
    }
}
