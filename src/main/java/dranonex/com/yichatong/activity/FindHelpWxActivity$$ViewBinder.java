/*
 * Binds the activity layout's views to the activity's fields and wires their click handling for
 * ButterKnife. bind goes through the layout ids one at a time. For each id it finds the required
 * view in the source, casts it to the field's declared type and stores it on the target. Most
 * views also get a debouncing listener that hands the clicked view to the target's single
 * onViewClicked handler. unbind sets every field that bind assigned back to null, so whenever a
 * binding is added or removed both methods must be edited together.
 */
package dranonex.com.yichatong.activity;

import android.inputmethodservice.KeyboardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.view.NoScrollScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.refreshview.CustomRefreshView;

public class FindHelpWxActivity$$ViewBinder<T extends FindHelpWxActivity> implements ButterKnife.ViewBinder<T> {
    public FindHelpWxActivity$$ViewBinder() {
    }

    /**
     * target is final so the anonymous listeners can capture it, and source is what the finder
     * searches for each id. If an id is missing from the inflated layout, or its widget is of
     * another class, the finder throws and the rest of the bindings never run, so later fields
     * stay unset.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description only feeds the error message when the view is missing or of the
        // wrong type. It does not decide which field is set: the assignment on the next line does.
        View view = (View)finder.findRequiredView(source, R.id.hb_fh, "field 'mHbFh' and method 'onViewClicked'");
        // castView checks the found view against HeaderBar. If the layout's widget type changes
        // without the field type changing, binding fails here instead of at first use.
        target.mHbFh = (HeaderBar)finder.castView(view, R.id.hb_fh, "field 'mHbFh'");
        // All clickable views share one handler, so onViewClicked gets the clicked view as p0 and
        // must tell the views apart, for example by id. DebouncingOnClickListener drops a click
        // that arrives before the previous click's debounce is reset. That state is shared by
        // every such listener, so a quick double tap, even across two views, runs the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view is reused for each binding. The listeners read the clicked view from
        // their p0 argument rather than from this variable, so reassigning it leaves earlier
        // listeners unaffected.
        view = (View)finder.findRequiredView(source, R.id.fh_cartype, "field 'mFhCartype' and method 'onViewClicked'");
        target.mFhCartype = (TextView)finder.castView(view, R.id.fh_cartype, "field 'mFhCartype'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // This view is bound as a field only and gets no listener, so taps on it never reach
        // onViewClicked. The other single-expression bindings below work the same way.
        target.afh_ce_quyu = (TextView) finder.castView((View) finder.findRequiredView( source, R.id.afh_ce_quyu, "field 'afh_ce_quyu'"), R.id.afh_ce_quyu, "field 'afh_ce_quyu'");

        view = (View)finder.findRequiredView(source, R.id.afh_ce_bah, "field 'mAfhCeBah' and method 'onViewClicked'");
        // ClearEditText is a project widget, so the layout must declare exactly that class, or a
        // subclass, for this id.
        target.mAfhCeBah = (ClearEditText)finder.castView(view, R.id.afh_ce_bah, "field 'mAfhCeBah'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike mAfhCeBah just above, this edit field gets no click listener, though both are
        // ClearEditText fields.
        target.mAfhCeChepaihao = (ClearEditText)finder.castView((View)finder.findRequiredView(source, R.id.afh_ce_chepaihao, "field 'mAfhCeChepaihao'"), R.id.afh_ce_chepaihao, "field 'mAfhCeChepaihao'");
        view = (View)finder.findRequiredView(source, R.id.asru_tv_hz_name, "field 'mAsruTvHzName' and method 'onViewClicked'");
        target.mAsruTvHzName = (TextView)finder.castView(view, R.id.asru_tv_hz_name, "field 'mAsruTvHzName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.afh_iv_help_xiala_xlc, "field 'mAfhIvHelpXialaXlc' and method 'onViewClicked'");
        target.mAfhIvHelpXialaXlc = (ImageView)finder.castView(view, R.id.afh_iv_help_xiala_xlc, "field 'mAfhIvHelpXialaXlc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.asru_rl_hzxlc, "field 'mAsruRlHzxlc' and method 'onViewClicked'");
        target.mAsruRlHzxlc = (LinearLayout)finder.castView(view, R.id.asru_rl_hzxlc, "field 'mAsruRlHzxlc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.afh_ll_chengxiu, "field 'mAfhLlChengxiu' and method 'onViewClicked'");
        target.mAfhLlChengxiu = (LinearLayout)finder.castView(view, R.id.afh_ll_chengxiu, "field 'mAfhLlChengxiu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.afh_iv_xingshizheng, "field \'mAfhIvXingshizheng\' and method \'onViewClicked\'");
        target.mAfhIvXingshizheng = (ImageView)finder.castView(view, R.id.afh_iv_xingshizheng, "field \'mAfhIvXingshizheng\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The finder result goes into view first, because the same instance is needed both for the
        // cast and for attaching the listener.
        view = (View)finder.findRequiredView(source, R.id.afh_iv_xingshizheng_del, "field 'afh_iv_xingshizheng_del' and method 'onViewClicked'");

        target.afh_iv_xingshizheng_del = (ImageView)finder.castView(view, R.id.afh_iv_xingshizheng_del, "field 'afh_iv_xingshizheng_del'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // The find, cast and listen pattern continues through the rest of bind, and each id must
        // exist in the layout before bind runs.
        view = (View)finder.findRequiredView(source, R.id.fh_rv_pjqd, "field \'mFhRvPjqd\' and method \'onViewClicked\'");
        target.mFhRvPjqd = (RecyclerView)finder.castView(view, R.id.fh_rv_pjqd, "field \'mFhRvPjqd\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // afhwx_rv_ze needs no listener, so it is found and cast in one expression and the shared
        // view variable keeps the RecyclerView bound just above.
        target.afhwx_rv_ze = (RecyclerView) finder.castView((View) finder.findRequiredView(   source, R.id.afhwx_rv_ze, "field 'afhwx_rv_ze'"), R.id.afhwx_rv_ze, "field 'afhwx_rv_ze'");

        view = (View)finder.findRequiredView(source, R.id.et_fh, "field 'mEtFh' and method 'onViewClicked'");
        target.mEtFh = (EditText)finder.castView(view, R.id.et_fh, "field 'mEtFh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // CustomRefreshView comes from an external refresh library. The cast fails if the layout
        // uses any other class for this id, and the same applies to mAfhCrvListCph below.
        view = (View)finder.findRequiredView(source, R.id.afh_crv_list_bah, "field 'mAfhCrvListBah' and method 'onViewClicked'");
        target.mAfhCrvListBah = (CustomRefreshView)finder.castView(view, R.id.afh_crv_list_bah, "field 'mAfhCrvListBah'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // asru_tv_pname gets no listener, unlike asru_tv_pname_test and the asru_rl_pname
        // container bound further down.
        target.asru_tv_pname = (TextView) finder.castView((View) finder.findRequiredView(   source, R.id.asru_tv_pname, "field 'asru_tv_pname'"), R.id.asru_tv_pname, "field 'asru_tv_pname'");

        view = (View)finder.findRequiredView(source, R.id.afh_tv_quxiao_bah, "field 'mAfhTvQuxiaoBah' and method 'onViewClicked'");
        target.mAfhTvQuxiaoBah = (TextView)finder.castView(view, R.id.afh_tv_quxiao_bah, "field 'mAfhTvQuxiaoBah'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.afh_cv_bah_lx, "field 'mAfhCvBahLx' and method 'onViewClicked'");
        target.mAfhCvBahLx = (LinearLayout)finder.castView(view, R.id.afh_cv_bah_lx, "field 'mAfhCvBahLx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.afh_crv_list_cph, "field 'mAfhCrvListCph' and method 'onViewClicked'");
        target.mAfhCrvListCph = (CustomRefreshView)finder.castView(view, R.id.afh_crv_list_cph, "field 'mAfhCrvListCph'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.afh_tv_quxiao_cph, "field 'mAfhTvQuxiaoCph' and method 'onViewClicked'");
        target.mAfhTvQuxiaoCph = (TextView)finder.castView(view, R.id.afh_tv_quxiao_cph, "field 'mAfhTvQuxiaoCph'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.afh_cv_cph_lx, "field 'mAfhCvCphLx' and method 'onViewClicked'");
        target.mAfhCvCphLx = (LinearLayout)finder.castView(view, R.id.afh_cv_cph_lx, "field 'mAfhCvCphLx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.afh_scv, "field 'mAfhScv' and method 'onViewClicked'");
        target.mAfhScv = (NoScrollScrollView)finder.castView(view, R.id.afh_scv, "field 'mAfhScv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field names need not follow the id: keyboardView is filled from afh_keyboard_view. A
        // search for the id alone will not turn up the field that holds it.
        view = (View)finder.findRequiredView(source, R.id.afh_keyboard_view, "field 'keyboardView' and method 'onViewClicked'");
        target.keyboardView = (KeyboardView)finder.castView(view, R.id.afh_keyboard_view, "field 'keyboardView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.afh_ll_content, "field 'mAfhLlContent' and method 'onViewClicked'");
        target.mAfhLlContent = (LinearLayout)finder.castView(view, R.id.afh_ll_content, "field 'mAfhLlContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.fh_sure, "field 'mFhSure' and method 'onViewClicked'");
        target.mFhSure = (TextView)finder.castView(view, R.id.fh_sure, "field 'mFhSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mAfhLl is filled from the id afh_ll_wx. Renaming either side means updating this line,
        // its description string and the matching line in unbind.
        view = (View)finder.findRequiredView(source, R.id.afh_ll_wx, "field 'mAfhLl' and method 'onViewClicked'");
        target.mAfhLl = (LinearLayout)finder.castView(view, R.id.afh_ll_wx, "field 'mAfhLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });



        // This view and the two that follow are bound without listeners. As far as this binder is
        // concerned, taps on them go nowhere.
        target.afh_wx_ll_jiexi = (LinearLayout) finder.castView((View) finder.findRequiredView(   source, R.id.afh_wx_ll_jiexi, "field 'afh_wx_ll_jiexi'"), R.id.afh_wx_ll_jiexi, "field 'afh_wx_ll_jiexi'");


        target.afh_tv_wx_status = (TextView) finder.castView((View) finder.findRequiredView(   source, R.id.afh_tv_wx_status, "field 'afh_tv_wx_status'"), R.id.afh_tv_wx_status, "field 'afh_tv_wx_status'");

        target.afh_tv_wx_carinfo = (TextView) finder.castView((View) finder.findRequiredView(   source, R.id.afh_tv_wx_carinfo, "field 'afh_tv_wx_carinfo'"), R.id.afh_tv_wx_carinfo, "field 'afh_tv_wx_carinfo'");


        // The container afh_ll_quyu forwards its clicks, while the afh_ce_quyu view bound earlier
        // does not. The handler therefore sees this layout as p0, never that view.
        view = (View) finder.findRequiredView(  source, R.id.afh_ll_quyu, "field 'afh_ll_quyu' and method 'onViewClicked'");

        target.afh_ll_quyu = (LinearLayout) finder.castView(view, R.id.afh_ll_quyu, "field 'afh_ll_quyu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });



        // Both asru_rl_pname and asru_tv_pname_test forward clicks, so onViewClicked can receive
        // either of them. It never receives asru_tv_pname, which has no listener.
        view = (View) finder.findRequiredView( source, R.id.asru_rl_pname, "field 'asru_rl_pname' and method 'onViewClicked'");

        target.asru_rl_pname =
                (LinearLayout) finder.castView(view, R.id.asru_rl_pname, "field 'asru_rl_pname'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });





        view = (View) finder.findRequiredView(source, R.id.asru_tv_pname_test, "field 'asru_tv_pname_test' and method 'onViewClicked'");

        target.asru_tv_pname_test =
                (TextView) finder.castView(view, R.id.asru_tv_pname_test, "field 'asru_tv_pname_test'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });



        // This is the last binding. Adding a view after it also needs a matching null assignment
        // at the end of unbind.
        target.asru_tv_vin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.asru_tv_vin, "field 'asru_tv_vin'"), R.id.asru_tv_vin, "field 'asru_tv_vin'");

    }
    /**
     * Clears every field assigned in bind, in the same order, so the target no longer holds the
     * views. The click listeners are not removed here and stay attached to the views themselves.
     */
    public void unbind(T target) {
        target.mHbFh = null;
        target.mFhCartype = null;

        target.afh_ce_quyu = null;

        target.mAfhCeBah = null;
        target.mAfhCeChepaihao = null;
        target.mAsruTvHzName = null;
        target.mAfhIvHelpXialaXlc = null;
        target.mAsruRlHzxlc = null;
        target.mAfhLlChengxiu = null;
        target.mAfhIvXingshizheng = null;
        target.afh_iv_xingshizheng_del = null;
        target.mFhRvPjqd = null;
        target.afhwx_rv_ze = null;
        target.mEtFh = null;
        target.mAfhCrvListBah = null;

        target.asru_tv_pname = null;

        target.mAfhTvQuxiaoBah = null;
        target.mAfhCvBahLx = null;
        target.mAfhCrvListCph = null;
        target.mAfhTvQuxiaoCph = null;
        target.mAfhCvCphLx = null;
        target.mAfhScv = null;
        target.keyboardView = null;
        target.mAfhLlContent = null;
        target.mFhSure = null;
        target.mAfhLl = null;


        // The fields bound without listeners are cleared the same way as the clickable ones.
        target.afh_wx_ll_jiexi = null;
        target.afh_tv_wx_status = null;
        target.afh_tv_wx_carinfo = null;

        target.afh_ll_quyu = null;
        target.asru_rl_pname = null;
        target.asru_tv_pname_test = null;

        target.asru_tv_vin = null;

    }
}
