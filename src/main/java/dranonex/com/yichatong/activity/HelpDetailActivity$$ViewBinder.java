/*
 * Wires the views of HelpDetailActivity for ButterKnife. bind resolves each view id against source
 * through the Finder, casts the view to the field's declared type and stores it on target. Every
 * view except the two RecyclerViews and the LinearLayout also gets a DebouncingOnClickListener
 * that forwards to target.onViewClicked, so a single switch on the view id in the activity handles
 * all of those clicks. unbind later sets the same 21 fields back to null. bind must run after the
 * activity's layout is set, because every lookup is required and each id has to exist in source.
 */
package dranonex.com.yichatong.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HelpDetailActivity$$ViewBinder<T extends HelpDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Reached through ButterKnife.bind(this) in the activity's onCreate; the Finder searches
     * source for each id, and target is the activity whose package-visible fields are filled.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each block overwrites it first, so each
        // listener is attached to the view found just above it.
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the
        // description string names the field and method for that error; the same View is then both
        // stored and given a click listener.
        view = (View) finder.findRequiredView(source, R.id.ahd_hb_title, "field 'mAhdHbTitle' and method 'onViewClicked'");
        // castView checks the view against the field type, so a layout where this id is not a
        // HeaderBar fails here during bind rather than at first use.
        target.mAhdHbTitle = (HeaderBar) finder.castView(view, R.id.ahd_hb_title, "field 'mAhdHbTitle'");
        // The anonymous listener holds the final target reference and passes the clicked view on,
        // so onViewClicked can tell the views apart by getId(); the debouncing base class filters
        // rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ahd_tv_bah, "field 'mAhdTvBah' and method 'onViewClicked'");
        target.mAhdTvBah = (TextView) finder.castView(view, R.id.ahd_tv_bah, "field 'mAhdTvBah'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ahd_tv_cph, "field 'mAhdTvCph' and method 'onViewClicked'");
        target.mAhdTvCph = (TextView) finder.castView(view, R.id.ahd_tv_cph, "field 'mAhdTvCph'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ahd_tv_cbj, "field 'mAhdTvCbj' and method 'onViewClicked'");
        target.mAhdTvCbj = (TextView) finder.castView(view, R.id.ahd_tv_cbj, "field 'mAhdTvCbj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.aj_tv_yuan_test, "field 'mAjTvYuanTest' and method 'onViewClicked'");
        target.mAjTvYuanTest = (TextView) finder.castView(view, R.id.aj_tv_yuan_test, "field 'mAjTvYuanTest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ahd_tv_youqi, "field 'mAhdTvYouqi' and method 'onViewClicked'");
        target.mAhdTvYouqi = (TextView) finder.castView(view, R.id.ahd_tv_youqi, "field 'mAhdTvYouqi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ahd_tv_reportname, "field 'mAhdTvReportname' and method 'onViewClicked'");
        target.mAhdTvReportname = (TextView) finder.castView(view, R.id.ahd_tv_reportname, "field 'mAhdTvReportname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ahd_tv_reportphone, "field 'mAhdTvReportphone' and method 'onViewClicked'");
        target.mAhdTvReportphone = (TextView) finder.castView(view, R.id.ahd_tv_reportphone, "field 'mAhdTvReportphone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The image views get the same forwarding listener as the text views; in the activity,
        // these are the clicks that open image previews.
        view = (View) finder.findRequiredView(source, R.id.ahd_iv_xsz, "field 'mAhdIvXsz' and method 'onViewClicked'");
        target.mAhdIvXsz = (ImageView) finder.castView(view, R.id.ahd_iv_xsz, "field 'mAhdIvXsz'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ahd_iv_wgzq, "field 'mAhdIvWgzq' and method 'onViewClicked'");
        target.mAhdIvWgzq = (ImageView) finder.castView(view, R.id.ahd_iv_wgzq, "field 'mAhdIvWgzq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ahd_iv_wgyq, "field 'mAhdIvWgyq' and method 'onViewClicked'");
        target.mAhdIvWgyq = (ImageView) finder.castView(view, R.id.ahd_iv_wgyq, "field 'mAhdIvWgyq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ahd_iv_wgzh, "field 'mAhdIvWgzh' and method 'onViewClicked'");
        target.mAhdIvWgzh = (ImageView) finder.castView(view, R.id.ahd_iv_wgzh, "field 'mAhdIvWgzh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ahd_iv_wgyh, "field 'mAhdIvWgyh' and method 'onViewClicked'");
        target.mAhdIvWgyh = (ImageView) finder.castView(view, R.id.ahd_iv_wgyh, "field 'mAhdIvWgyh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four label TextViews also route to onViewClicked, but the activity's switch has no
        // case for their ids, so their clicks have no effect.
        view = (View) finder.findRequiredView(source, R.id.apd_tv_pj_zq, "field 'mApdTvPjZq' and method 'onViewClicked'");
        target.mApdTvPjZq = (TextView) finder.castView(view, R.id.apd_tv_pj_zq, "field 'mApdTvPjZq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.apd_tv_pj_yq, "field 'mApdTvPjYq' and method 'onViewClicked'");
        target.mApdTvPjYq = (TextView) finder.castView(view, R.id.apd_tv_pj_yq, "field 'mApdTvPjYq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.apd_tv_pj_zh, "field 'mApdTvPjZh' and method 'onViewClicked'");
        target.mApdTvPjZh = (TextView) finder.castView(view, R.id.apd_tv_pj_zh, "field 'mApdTvPjZh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.apd_tv_pj_yh, "field 'mApdTvPjYh' and method 'onViewClicked'");
        target.mApdTvPjYh = (TextView) finder.castView(view, R.id.apd_tv_pj_yh, "field 'mApdTvPjYh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two RecyclerViews are bound as fields only, with no click listener; their item
        // clicks are handled through the adapters the activity attaches after a successful load.
        view = (View) finder.findRequiredView(source, R.id.ahd_rv_pjqd, "field 'mAhdRvPjqd'");
        target.mAhdRvPjqd = (RecyclerView) finder.castView(view, R.id.ahd_rv_pjqd, "field 'mAhdRvPjqd'");
        view = (View) finder.findRequiredView(source, R.id.add_rv_xijie, "field 'mAddRvXijie'");
        target.mAddRvXijie = (RecyclerView) finder.castView(view, R.id.add_rv_xijie, "field 'mAddRvXijie'");
        // The EditText gets a click listener too, while the activity separately attaches an
        // OnTouchListener to it for nested scrolling.
        view = (View) finder.findRequiredView(source, R.id.ahd_tv_beizhu, "field 'mAhdTvBeizhu' and method 'onViewClicked'");
        target.mAhdTvBeizhu = (EditText) finder.castView(view, R.id.ahd_tv_beizhu, "field 'mAhdTvBeizhu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The LinearLayout is bound only so the activity can switch its visibility; it has no
        // click handler.
        view = (View) finder.findRequiredView(source, R.id.help_detail_ll_xijie, "field 'help_detail_ll_xijie'");
        target.help_detail_ll_xijie = (LinearLayout) finder.castView(view, R.id.help_detail_ll_xijie, "field 'help_detail_ll_xijie'");
    }

    /**
     * Nulls each field bind assigned, in the same order; the listeners set in bind are not removed
     * and stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.mAhdHbTitle = null;
        target.mAhdTvBah = null;
        target.mAhdTvCph = null;
        target.mAhdTvCbj = null;
        target.mAjTvYuanTest = null;
        target.mAhdTvYouqi = null;
        target.mAhdTvReportname = null;
        target.mAhdTvReportphone = null;
        target.mAhdIvXsz = null;
        target.mAhdIvWgzq = null;
        target.mAhdIvWgyq = null;
        target.mAhdIvWgzh = null;
        target.mAhdIvWgyh = null;
        target.mApdTvPjZq = null;
        target.mApdTvPjYq = null;
        target.mApdTvPjZh = null;
        target.mApdTvPjYh = null;
        target.mAhdRvPjqd = null;
        target.mAddRvXijie = null;
        target.mAhdTvBeizhu = null;
        target.help_detail_ll_xijie = null;
    }
}
