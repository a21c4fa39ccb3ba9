/*
 * Connects MainPageFragment's layout to its view fields and its click handler. bind finds eighteen
 * view ids inside source, casts each view to its field's declared type and stores it on target.
 * Fourteen of those views also get a debouncing click listener that passes the clicked view to
 * target.onViewClicked, which then branches on the view id. unbind sets the same eighteen fields
 * back to null, so it belongs after bind, once the view hierarchy is being thrown away; it leaves
 * the listeners on the views.
 */
package dranonex.com.yichatong.fragment;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T, so one binder serves MainPageFragment or a subclass of it. The fields it writes
 * have no access modifier, so this class has to sit in the fragment's package to assign them.
 */
public class MainPageFragment$$ViewBinder<T extends dranonex.com.yichatong.fragment.MainPageFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws, with the quoted description, if source has no view with the id.
     * castView throws, with its description, if the view is not of the field's type. Removing or
     * retyping any of these ids in the layout therefore makes bind fail at once, rather than
     * leaving a null field for later code to hit.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reassigned for each id, and each listener is attached right after the
        // lookup, so every listener sits on the view found just above it.
        view = finder.findRequiredView(source, R.id.fmp_iv_main_img, "field 'mFmpIvMainImg' and method 'onViewClicked'");
        target.mFmpIvMainImg = finder.castView(view, R.id.fmp_iv_main_img, "field 'mFmpIvMainImg'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // debounced view is still pending, so a fast double tap starts one screen instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fmp_iv_personinfo, "field 'mFmpIvPersoninfo' and method 'onViewClicked'");
        target.mFmpIvPersoninfo = finder.castView(view, R.id.fmp_iv_personinfo, "field 'mFmpIvPersoninfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fmp_ll_ts_owner, "field 'mFmpLlTsOwner' and method 'onViewClicked'");
        target.mFmpLlTsOwner = finder.castView(view, R.id.fmp_ll_ts_owner, "field 'mFmpLlTsOwner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fmp_share_mgj, "field 'mFmpShareMgj' and method 'onViewClicked'");
        target.mFmpShareMgj = finder.castView(view, R.id.fmp_share_mgj, "field 'mFmpShareMgj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fmp_ll_xlc, "field 'mFmpLlXlc' and method 'onViewClicked'");
        target.mFmpLlXlc = finder.castView(view, R.id.fmp_ll_xlc, "field 'mFmpLlXlc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fmp_ll_4s, "field 'fmp_ll_4s' and method 'onViewClicked'");
        target.fmp_ll_4s = finder.castView(view, R.id.fmp_ll_4s, "field 'fmp_ll_4s'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fmp_ll_epc, "field 'mFmpLlEpc' and method 'onViewClicked'");
        target.mFmpLlEpc = finder.castView(view, R.id.fmp_ll_epc, "field 'mFmpLlEpc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fmp_ll_oe, "field 'mFmpLlOe' and method 'onViewClicked'");
        target.mFmpLlOe = finder.castView(view, R.id.fmp_ll_oe, "field 'mFmpLlOe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fmp_ll_shipei, "field 'mFmpLlShipei' and method 'onViewClicked'");
        target.mFmpLlShipei = finder.castView(view, R.id.fmp_ll_shipei, "field 'mFmpLlShipei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fmp_ll_shenhe, "field 'mFmpLlShenhe' and method 'onViewClicked'");
        target.mFmpLlShenhe = finder.castView(view, R.id.fmp_ll_shenhe, "field 'mFmpLlShenhe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fmp_ll_baobiao, "field 'mFmpLlBaobiao' and method 'onViewClicked'");
        target.mFmpLlBaobiao = finder.castView(view, R.id.fmp_ll_baobiao, "field 'mFmpLlBaobiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fmp_ll_shuju, "field 'mFmpLlShuju' and method 'onViewClicked'");
        target.mFmpLlShuju = finder.castView(view, R.id.fmp_ll_shuju, "field 'mFmpLlShuju'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fmp_iv_share_mgj, "field 'mFmpIvShareMgj' and method 'onViewClicked'");
        target.mFmpIvShareMgj = finder.castView(view, R.id.fmp_iv_share_mgj, "field 'mFmpIvShareMgj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The news RecyclerView gets a listener as well. onViewClicked has no case for its id, so
        // that tap reaches the default branch and does nothing.
        view = finder.findRequiredView(source, R.id.fmp_rv_baojia, "field 'mFmpRvBaojia' and method 'onViewClicked'");
        target.mFmpRvBaojia = finder.castView(view, R.id.fmp_rv_baojia, "field 'mFmpRvBaojia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last four views are bound as fields only, with no listener, because their ids are
        // not in onViewClicked's list.
        view = finder.findRequiredView(source, R.id.fmp_iv_nodata, "field 'fmp_iv_nodata'");
        target.fmp_iv_nodata = finder.castView(view, R.id.fmp_iv_nodata, "field 'fmp_iv_nodata'");
        view = finder.findRequiredView(source, R.id.main_smart_refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.main_smart_refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.main_rv_shang, "field 'main_rv_shang'");
        target.main_rv_shang = finder.castView(view, R.id.main_rv_shang, "field 'main_rv_shang'");
        view = finder.findRequiredView(source, R.id.lay_laytop, "field 'layLaytop'");
        target.layLaytop = finder.castView(view, R.id.lay_laytop, "field 'layLaytop'");
    }

    /**
     * Nulls the fields in the order bind set them. MainPageFragment's UI callbacks read
     * refreshLayout == null as the sign that the view has been torn down, so that field has to
     * keep being cleared here.
     */
    @Override
    public void unbind(T target) {
        target.mFmpIvMainImg = null;
        target.mFmpIvPersoninfo = null;
        target.mFmpLlTsOwner = null;
        target.mFmpShareMgj = null;
        target.mFmpLlXlc = null;
        target.fmp_ll_4s = null;
        target.mFmpLlEpc = null;
        target.mFmpLlOe = null;
        target.mFmpLlShipei = null;
        target.mFmpLlShenhe = null;
        target.mFmpLlBaobiao = null;
        target.mFmpLlShuju = null;
        target.mFmpIvShareMgj = null;
        target.mFmpRvBaojia = null;
        target.fmp_iv_nodata = null;
        target.refreshLayout = null;
        target.main_rv_shang = null;
        target.layLaytop = null;
    }
}
