/*
 * Binds FindHelpTestActivity's layout views to its fields and sends their clicks to one handler,
 * using ButterKnife's Finder to look up each view by its resource id. bind goes through the ids in
 * a fixed order. For each id it requires the view to exist, casts it to the field's declared type
 * and stores it on the target. For most ids it also installs a DebouncingOnClickListener that
 * forwards to target.onViewClicked(View), so the activity must branch on the clicked view's id.
 * unbind undoes only the field side, setting each field back to null and leaving the listeners on
 * the views.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T so a subclass of FindHelpTestActivity can be bound by this same code. Fields are
 * written directly on the target from this class, so the Java language requires them to be visible
 * inside this package; a private field here would not compile.
 */
public class FindHelpTestActivity$$ViewBinder<T extends FindHelpTestActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The Finder decides how source is searched; when an activity is bound with
     * ButterKnife.bind(activity), source is that activity. Lookups happen one at a time in the
     * order below. If an id is missing or its view has the wrong type, an IllegalStateException
     * ends bind at that point, and fields assigned before it stay set while later ones stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached right after its
        // cast and before the next findRequiredView overwrites view. Moving a setOnClickListener
        // call below the next lookup would put that listener on the wrong widget.
        View view;
        // findRequiredView throws instead of returning null when R.id.hb_fh is not in the
        // hierarchy. The quoted text only feeds that exception message, naming the field and the
        // method that were being bound, so the layout must be inflated before bind runs.
        view = finder.findRequiredView(source, R.id.hb_fh, "field 'mHbFh' and method 'onViewClicked'");
        // castView casts to the type of mHbFh, inferred from this assignment. If the layout puts a
        // different widget class under hb_fh, the failure happens here, with the field name in the
        // message, rather than later inside the activity.
        target.mHbFh = finder.castView(view, R.id.hb_fh, "field 'mHbFh'");
        // DebouncingOnClickListener keeps one enabled flag shared by all its instances. After a
        // click it ignores clicks on every debounced view until a re-enable task posted to the
        // main thread runs. Two taps in the same frame, for example on mHbFh and then mFhCartype,
        // therefore give one onViewClicked call, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // target and finder are final so this anonymous class can capture them. The listener
            // keeps a reference to the activity for as long as the view keeps the listener.
            @Override
            public void doClick(View v) {
                // Every click listener created in bind ends in this same call and passes the
                // clicked view, so onViewClicked has to tell the widgets apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // fh_cartype follows the same pattern: look up, cast into mFhCartype, then forward clicks.
        // Adding a new clickable view means repeating all three steps, plus a matching null
        // assignment in unbind.
        view = finder.findRequiredView(source, R.id.fh_cartype, "field 'mFhCartype' and method 'onViewClicked'");
        target.mFhCartype = finder.castView(view, R.id.fh_cartype, "field 'mFhCartype'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mAfhCeBah is both stored and clickable. What a tap on it does is decided entirely in
        // onViewClicked under R.id.afh_ce_bah.
        view = finder.findRequiredView(source, R.id.afh_ce_bah, "field 'mAfhCeBah' and method 'onViewClicked'");
        target.mAfhCeBah = finder.castView(view, R.id.afh_ce_bah, "field 'mAfhCeBah'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // afh_ce_chepaihao is bound without a listener, which its description string reflects by
        // not mentioning a method. Taps on it reach onViewClicked only if the activity attaches
        // its own listener.
        view = finder.findRequiredView(source, R.id.afh_ce_chepaihao, "field 'mAfhCeChepaihao'");
        target.mAfhCeChepaihao = finder.castView(view, R.id.afh_ce_chepaihao, "field 'mAfhCeChepaihao'");
        // afh_ce_chengbaojia, afh_iv_chengbao_right, afh_ll_chengbaojia and afh_ll_chengbaojia_bg
        // all get listeners, so onViewClicked may receive any of these four ids for taps in that
        // area.
        view = finder.findRequiredView(source, R.id.afh_ce_chengbaojia, "field 'mAfhCeChengbaojia' and method 'onViewClicked'");
        target.mAfhCeChengbaojia = finder.castView(view, R.id.afh_ce_chengbaojia, "field 'mAfhCeChengbaojia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // afh_iv_chengbao_right gets its own listener, separate from the rows bound after it, so
        // it reaches the handler under its own id.
        view = finder.findRequiredView(source, R.id.afh_iv_chengbao_right, "field 'mAfhIvChengbaoRight' and method 'onViewClicked'");
        target.mAfhIvChengbaoRight = finder.castView(view, R.id.afh_iv_chengbao_right, "field 'mAfhIvChengbaoRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // afh_ll_chengbaojia is made clickable too. In Android touch dispatch a clickable child
        // consumes the taps that land on it, so this row's listener fires only for taps outside
        // any clickable child, and the child's id is what onViewClicked sees otherwise.
        view = finder.findRequiredView(source, R.id.afh_ll_chengbaojia, "field 'mAfhLlChengbaojia' and method 'onViewClicked'");
        target.mAfhLlChengbaojia = finder.castView(view, R.id.afh_ll_chengbaojia, "field 'mAfhLlChengbaojia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The _bg view has a separate id from afh_ll_chengbaojia, so the handler must list both if
        // they should act the same.
        view = finder.findRequiredView(source, R.id.afh_ll_chengbaojia_bg, "field 'mAfhLlChengbaojiaBg' and method 'onViewClicked'");
        target.mAfhLlChengbaojiaBg = finder.castView(view, R.id.afh_ll_chengbaojia_bg, "field 'mAfhLlChengbaojiaBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // afh_tv_youqi_test is clickable as well as stored, so the activity can both change it and
        // react to taps on it.
        view = finder.findRequiredView(source, R.id.afh_tv_youqi_test, "field 'mAfhTvYouqiTest' and method 'onViewClicked'");
        target.mAfhTvYouqiTest = finder.castView(view, R.id.afh_tv_youqi_test, "field 'mAfhTvYouqiTest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // afh_ce_penqi and the afh_ll_penqi row bound later are two distinct ids in onViewClicked.
        view = finder.findRequiredView(source, R.id.afh_ce_penqi, "field 'mAfhCePenqi' and method 'onViewClicked'");
        target.mAfhCePenqi = finder.castView(view, R.id.afh_ce_penqi, "field 'mAfhCePenqi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // afh_iv_help_xiala_youqi and afh_iv_help_xiala_xlc are separate ids even though their
        // names differ only in the suffix.
        view = finder.findRequiredView(source, R.id.afh_iv_help_xiala_youqi, "field 'mAfhIvHelpXialaYouqi' and method 'onViewClicked'");
        target.mAfhIvHelpXialaYouqi = finder.castView(view, R.id.afh_iv_help_xiala_youqi, "field 'mAfhIvHelpXialaYouqi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // afh_ll_xiala is clickable on its own, so a tap there and a tap on either xiala image
        // arrive under different ids.
        view = finder.findRequiredView(source, R.id.afh_ll_xiala, "field 'mAfhLlXiala' and method 'onViewClicked'");
        target.mAfhLlXiala = finder.castView(view, R.id.afh_ll_xiala, "field 'mAfhLlXiala'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // afh_ll_penqi is bound after the xiala views; the order only changes which missing id is
        // reported first.
        view = finder.findRequiredView(source, R.id.afh_ll_penqi, "field 'mAfhLlPenqi' and method 'onViewClicked'");
        target.mAfhLlPenqi = finder.castView(view, R.id.afh_ll_penqi, "field 'mAfhLlPenqi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // asru_tv_hz_name carries a different prefix from the afh_ ids, but findRequiredView
        // searches the whole hierarchy under source. Ids from included layouts are found as long
        // as they end up inside it.
        view = finder.findRequiredView(source, R.id.asru_tv_hz_name, "field 'mAsruTvHzName' and method 'onViewClicked'");
        target.mAsruTvHzName = finder.castView(view, R.id.asru_tv_hz_name, "field 'mAsruTvHzName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The second xiala image is bound like the first, with its own listener.
        view = finder.findRequiredView(source, R.id.afh_iv_help_xiala_xlc, "field 'mAfhIvHelpXialaXlc' and method 'onViewClicked'");
        target.mAfhIvHelpXialaXlc = finder.castView(view, R.id.afh_iv_help_xiala_xlc, "field 'mAfhIvHelpXialaXlc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // asru_rl_hzxlc is stored as mAsruRlHzxlc and forwards its taps like the others.
        view = finder.findRequiredView(source, R.id.asru_rl_hzxlc, "field 'mAsruRlHzxlc' and method 'onViewClicked'");
        target.mAsruRlHzxlc = finder.castView(view, R.id.asru_rl_hzxlc, "field 'mAsruRlHzxlc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // afh_ll_chengxiu is another clickable row handled only through onViewClicked.
        view = finder.findRequiredView(source, R.id.afh_ll_chengxiu, "field 'mAfhLlChengxiu' and method 'onViewClicked'");
        target.mAfhLlChengxiu = finder.castView(view, R.id.afh_ll_chengxiu, "field 'mAfhLlChengxiu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // afh_iv_xingshizheng is clickable; its paired _del view is bound further down under a
        // field named afh_iv_xingshizheng_del.
        view = finder.findRequiredView(source, R.id.afh_iv_xingshizheng, "field 'mAfhIvXingshizheng' and method 'onViewClicked'");
        target.mAfhIvXingshizheng = finder.castView(view, R.id.afh_iv_xingshizheng, "field 'mAfhIvXingshizheng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The apd_ ids for zheng, zuo and you each come as an image, a matching _del image and an
        // rv view, and every one of them has its own listener. onViewClicked must therefore handle
        // the image and its _del separately.
        view = finder.findRequiredView(source, R.id.apd_iv_pj_zheng, "field 'mApdIvPjZheng' and method 'onViewClicked'");
        target.mApdIvPjZheng = finder.castView(view, R.id.apd_iv_pj_zheng, "field 'mApdIvPjZheng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The _del view has a distinct id, so tapping it never triggers the branch for
        // apd_iv_pj_zheng itself unless the handler maps both ids there.
        view = finder.findRequiredView(source, R.id.apd_iv_pj_zheng_del, "field 'mApdIvPjZhengDel' and method 'onViewClicked'");
        target.mApdIvPjZhengDel = finder.castView(view, R.id.apd_iv_pj_zheng_del, "field 'mApdIvPjZhengDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // apd_rv_zheng is also given a click listener, so it too can arrive in onViewClicked.
        view = finder.findRequiredView(source, R.id.apd_rv_zheng, "field 'mApdRvZheng' and method 'onViewClicked'");
        target.mApdRvZheng = finder.castView(view, R.id.apd_rv_zheng, "field 'mApdRvZheng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same image, _del and rv sequence for the zuo ids.
        view = finder.findRequiredView(source, R.id.apd_iv_pj_zuo, "field 'mApdIvPjZuo' and method 'onViewClicked'");
        target.mApdIvPjZuo = finder.castView(view, R.id.apd_iv_pj_zuo, "field 'mApdIvPjZuo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.apd_iv_pj_zuo_del, "field 'mApdIvPjZuoDel' and method 'onViewClicked'");
        target.mApdIvPjZuoDel = finder.castView(view, R.id.apd_iv_pj_zuo_del, "field 'mApdIvPjZuoDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.apd_rv_zuo, "field 'mApdRvZuo' and method 'onViewClicked'");
        target.mApdRvZuo = finder.castView(view, R.id.apd_rv_zuo, "field 'mApdRvZuo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same sequence for the you ids.
        view = finder.findRequiredView(source, R.id.apd_iv_pj_you, "field 'mApdIvPjYou' and method 'onViewClicked'");
        target.mApdIvPjYou = finder.castView(view, R.id.apd_iv_pj_you, "field 'mApdIvPjYou'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.apd_iv_pj_you_del, "field 'mApdIvPjYouDel' and method 'onViewClicked'");
        target.mApdIvPjYouDel = finder.castView(view, R.id.apd_iv_pj_you_del, "field 'mApdIvPjYouDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.apd_rv_you, "field 'mApdRvYou' and method 'onViewClicked'");
        target.mApdRvYou = finder.castView(view, R.id.apd_rv_you, "field 'mApdRvYou'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // apd_iv_pj_bei is bound next, followed by apd_iv_pj_you_bei, with apd_rv_bei only after
        // afh_iv_xingshizheng_del.
        view = finder.findRequiredView(source, R.id.apd_iv_pj_bei, "field 'mApdIvPjBei' and method 'onViewClicked'");
        target.mApdIvPjBei = finder.castView(view, R.id.apd_iv_pj_bei, "field 'mApdIvPjBei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // apd_iv_pj_you_bei goes into mApdIvPjYouBei with a listener; onViewClicked sees it under
        // that id.
        view = finder.findRequiredView(source, R.id.apd_iv_pj_you_bei, "field 'mApdIvPjYouBei' and method 'onViewClicked'");
        target.mApdIvPjYouBei = finder.castView(view, R.id.apd_iv_pj_you_bei, "field 'mApdIvPjYouBei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Field names are copied exactly as the activity declares them, including this one without
        // the m prefix. Renaming the field in the activity also requires changing both this
        // assignment and the null assignment in unbind.
        view = finder.findRequiredView(source, R.id.afh_iv_xingshizheng_del, "field 'afh_iv_xingshizheng_del' and method 'onViewClicked'");
        target.afh_iv_xingshizheng_del = finder.castView(view, R.id.afh_iv_xingshizheng_del, "field 'afh_iv_xingshizheng_del'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // apd_rv_bei completes the bei group and, like the other rv views, forwards its taps.
        view = finder.findRequiredView(source, R.id.apd_rv_bei, "field 'mApdRvBei' and method 'onViewClicked'");
        target.mApdRvBei = finder.castView(view, R.id.apd_rv_bei, "field 'mApdRvBei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four apd_tv_pj_ labels, zq, yq, zh and yh, are each clickable and reach the handler
        // under their own ids.
        view = finder.findRequiredView(source, R.id.apd_tv_pj_zq, "field 'mApdTvPjZq' and method 'onViewClicked'");
        target.mApdTvPjZq = finder.castView(view, R.id.apd_tv_pj_zq, "field 'mApdTvPjZq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.apd_tv_pj_yq, "field 'mApdTvPjYq' and method 'onViewClicked'");
        target.mApdTvPjYq = finder.castView(view, R.id.apd_tv_pj_yq, "field 'mApdTvPjYq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.apd_tv_pj_zh, "field 'mApdTvPjZh' and method 'onViewClicked'");
        target.mApdTvPjZh = finder.castView(view, R.id.apd_tv_pj_zh, "field 'mApdTvPjZh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.apd_tv_pj_yh, "field 'mApdTvPjYh' and method 'onViewClicked'");
        target.mApdTvPjYh = finder.castView(view, R.id.apd_tv_pj_yh, "field 'mApdTvPjYh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // fh_rv_pjqd and fh_rv are separate clickable views, stored in mFhRvPjqd and mFhRv.
        view = finder.findRequiredView(source, R.id.fh_rv_pjqd, "field 'mFhRvPjqd' and method 'onViewClicked'");
        target.mFhRvPjqd = finder.castView(view, R.id.fh_rv_pjqd, "field 'mFhRvPjqd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fh_rv, "field 'mFhRv' and method 'onViewClicked'");
        target.mFhRv = finder.castView(view, R.id.fh_rv, "field 'mFhRv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // et_fh is stored in mEtFh and also gets a click listener, so onViewClicked receives its
        // taps as well.
        view = finder.findRequiredView(source, R.id.et_fh, "field 'mEtFh' and method 'onViewClicked'");
        target.mEtFh = finder.castView(view, R.id.et_fh, "field 'mEtFh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // For bah, afh_tv_quxiao_bah, afh_crv_list_bah and afh_cv_bah_lx are each clickable. The
        // cph ids that follow repeat this with their own ids.
        view = finder.findRequiredView(source, R.id.afh_tv_quxiao_bah, "field 'mAfhTvQuxiaoBah' and method 'onViewClicked'");
        target.mAfhTvQuxiaoBah = finder.castView(view, R.id.afh_tv_quxiao_bah, "field 'mAfhTvQuxiaoBah'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.afh_crv_list_bah, "field 'mAfhCrvListBah' and method 'onViewClicked'");
        target.mAfhCrvListBah = finder.castView(view, R.id.afh_crv_list_bah, "field 'mAfhCrvListBah'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.afh_cv_bah_lx, "field 'mAfhCvBahLx' and method 'onViewClicked'");
        target.mAfhCvBahLx = finder.castView(view, R.id.afh_cv_bah_lx, "field 'mAfhCvBahLx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cph list and its quxiao view are bound with listeners in the same way as the bah
        // ones above.
        view = finder.findRequiredView(source, R.id.afh_crv_list_cph, "field 'mAfhCrvListCph' and method 'onViewClicked'");
        target.mAfhCrvListCph = finder.castView(view, R.id.afh_crv_list_cph, "field 'mAfhCrvListCph'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.afh_tv_quxiao_cph, "field 'mAfhTvQuxiaoCph' and method 'onViewClicked'");
        target.mAfhTvQuxiaoCph = finder.castView(view, R.id.afh_tv_quxiao_cph, "field 'mAfhTvQuxiaoCph'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // asru_tv_hz_name_jifen and asru_ll_hz_name_jifen use underscore field names. Like every
        // field here, they are matched by exact name, not by naming style.
        view = finder.findRequiredView(source, R.id.asru_tv_hz_name_jifen, "field 'asru_tv_hz_name_jifen' and method 'onViewClicked'");
        target.asru_tv_hz_name_jifen = finder.castView(view, R.id.asru_tv_hz_name_jifen, "field 'asru_tv_hz_name_jifen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.asru_ll_hz_name_jifen, "field 'asru_ll_hz_name_jifen' and method 'onViewClicked'");
        target.asru_ll_hz_name_jifen = finder.castView(view, R.id.asru_ll_hz_name_jifen, "field 'asru_ll_hz_name_jifen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // afh_cv_cph_lx completes the cph group with its own listener.
        view = finder.findRequiredView(source, R.id.afh_cv_cph_lx, "field 'mAfhCvCphLx' and method 'onViewClicked'");
        target.mAfhCvCphLx = finder.castView(view, R.id.afh_cv_cph_lx, "field 'mAfhCvCphLx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mAfhScv is bound as clickable. A tap lands here only when no clickable child under the
        // touch point consumes it first.
        view = finder.findRequiredView(source, R.id.afh_scv, "field 'mAfhScv' and method 'onViewClicked'");
        target.mAfhScv = finder.castView(view, R.id.afh_scv, "field 'mAfhScv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The keyboard view is stored in keyboardView and also forwards taps to onViewClicked.
        view = finder.findRequiredView(source, R.id.afh_keyboard_view, "field 'keyboardView' and method 'onViewClicked'");
        target.keyboardView = finder.castView(view, R.id.afh_keyboard_view, "field 'keyboardView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // afh_ll_content gets a listener like the other containers, under the same child-first
        // touch rule.
        view = finder.findRequiredView(source, R.id.afh_ll_content, "field 'mAfhLlContent' and method 'onViewClicked'");
        target.mAfhLlContent = finder.castView(view, R.id.afh_ll_content, "field 'mAfhLlContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // fh_sure is stored in mFhSure and routed through the shared handler like every other
        // clickable view.
        view = finder.findRequiredView(source, R.id.fh_sure, "field 'mFhSure' and method 'onViewClicked'");
        target.mFhSure = finder.castView(view, R.id.fh_sure, "field 'mFhSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // afh_ce_workHourAmount is stored without a listener, so it is only read or updated by the
        // activity.
        view = finder.findRequiredView(source, R.id.afh_ce_workHourAmount, "field 'afh_ce_workHourAmount'");
        target.afh_ce_workHourAmount = finder.castView(view, R.id.afh_ce_workHourAmount, "field 'afh_ce_workHourAmount'");
        // afh_ll is clickable, unlike the workHourAmount views bound on either side of it.
        view = finder.findRequiredView(source, R.id.afh_ll, "field 'mAfhLl' and method 'onViewClicked'");
        target.mAfhLl = finder.castView(view, R.id.afh_ll, "field 'mAfhLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // afh_ll_workHourAmount is field-only as well.
        view = finder.findRequiredView(source, R.id.afh_ll_workHourAmount, "field 'afh_ll_workHourAmount'");
        target.afh_ll_workHourAmount = finder.castView(view, R.id.afh_ll_workHourAmount, "field 'afh_ll_workHourAmount'");
        // From here through tv_fieldValue_dx and tv_statusCode_dx, every id is bound for the
        // activity to read or update only. None of them gets a listener, so taps on them are not
        // dispatched by this binder.
        view = finder.findRequiredView(source, R.id.lay_tv_bzh, "field 'layTvBzh'");
        target.layTvBzh = finder.castView(view, R.id.lay_tv_bzh, "field 'layTvBzh'");
        view = finder.findRequiredView(source, R.id.lay_bah, "field 'layBah'");
        target.layBah = finder.castView(view, R.id.lay_bah, "field 'layBah'");
        view = finder.findRequiredView(source, R.id.lay_tv_cph, "field 'layTvCph'");
        target.layTvCph = finder.castView(view, R.id.lay_tv_cph, "field 'layTvCph'");
        view = finder.findRequiredView(source, R.id.lay_cph, "field 'layCph'");
        target.layCph = finder.castView(view, R.id.lay_cph, "field 'layCph'");
        view = finder.findRequiredView(source, R.id.lay_xsz, "field 'layXsz'");
        target.layXsz = finder.castView(view, R.id.lay_xsz, "field 'layXsz'");
        view = finder.findRequiredView(source, R.id.lay_clwg, "field 'layClwg'");
        target.layClwg = finder.castView(view, R.id.lay_clwg, "field 'layClwg'");
        view = finder.findRequiredView(source, R.id.lay_cjqd, "field 'layCjqd'");
        target.layCjqd = finder.castView(view, R.id.lay_cjqd, "field 'layCjqd'");
        view = finder.findRequiredView(source, R.id.lay_xj, "field 'layXj'");
        target.layXj = finder.castView(view, R.id.lay_xj, "field 'layXj'");
        // The tv_statusCode_ views are bound one per name suffix, each into its own field.
        view = finder.findRequiredView(source, R.id.tv_statusCode_bah, "field 'tvStatusCodeBah'");
        target.tvStatusCodeBah = finder.castView(view, R.id.tv_statusCode_bah, "field 'tvStatusCodeBah'");
        view = finder.findRequiredView(source, R.id.tv_statusCode_cph, "field 'tvStatusCodeCph'");
        target.tvStatusCodeCph = finder.castView(view, R.id.tv_statusCode_cph, "field 'tvStatusCodeCph'");
        view = finder.findRequiredView(source, R.id.tv_statusCode_cbjz, "field 'tvStatusCodeCbjz'");
        target.tvStatusCodeCbjz = finder.castView(view, R.id.tv_statusCode_cbjz, "field 'tvStatusCodeCbjz'");
        view = finder.findRequiredView(source, R.id.tv_statusCode_yqm, "field 'tvStatusCodeYqm'");
        target.tvStatusCodeYqm = finder.castView(view, R.id.tv_statusCode_yqm, "field 'tvStatusCodeYqm'");
        view = finder.findRequiredView(source, R.id.tv_statusCode_cxdw, "field 'tvStatusCodeCxdw'");
        target.tvStatusCodeCxdw = finder.castView(view, R.id.tv_statusCode_cxdw, "field 'tvStatusCodeCxdw'");
        view = finder.findRequiredView(source, R.id.tv_statusCode_gsf, "field 'tvStatusCodeGsf'");
        target.tvStatusCodeGsf = finder.castView(view, R.id.tv_statusCode_gsf, "field 'tvStatusCodeGsf'");
        view = finder.findRequiredView(source, R.id.tv_statusCode_xsz, "field 'tvStatusCodeXsz'");
        target.tvStatusCodeXsz = finder.castView(view, R.id.tv_statusCode_xsz, "field 'tvStatusCodeXsz'");
        view = finder.findRequiredView(source, R.id.tv_statusCode_clwg, "field 'tvStatusCodeClwg'");
        target.tvStatusCodeClwg = finder.castView(view, R.id.tv_statusCode_clwg, "field 'tvStatusCodeClwg'");
        view = finder.findRequiredView(source, R.id.tv_statusCode_pjqd, "field 'tvStatusCodePjqd'");
        target.tvStatusCodePjqd = finder.castView(view, R.id.tv_statusCode_pjqd, "field 'tvStatusCodePjqd'");
        view = finder.findRequiredView(source, R.id.tv_statusCode_xj, "field 'tvStatusCodeXj'");
        target.tvStatusCodeXj = finder.castView(view, R.id.tv_statusCode_xj, "field 'tvStatusCodeXj'");
        view = finder.findRequiredView(source, R.id.tv_statusCode_ms, "field 'tvStatusCodeMs'");
        target.tvStatusCodeMs = finder.castView(view, R.id.tv_statusCode_ms, "field 'tvStatusCodeMs'");
        // layMs sits among the status views and, like them, has no listener.
        view = finder.findRequiredView(source, R.id.lay_ms, "field 'layMs'");
        target.layMs = finder.castView(view, R.id.lay_ms, "field 'layMs'");
        view = finder.findRequiredView(source, R.id.tv_fieldValue_dx, "field 'tvFieldValueDx'");
        target.tvFieldValueDx = finder.castView(view, R.id.tv_fieldValue_dx, "field 'tvFieldValueDx'");
        view = finder.findRequiredView(source, R.id.tv_statusCode_dx, "field 'tvStatusCodeDx'");
        target.tvStatusCodeDx = finder.castView(view, R.id.tv_statusCode_dx, "field 'tvStatusCodeDx'");
        // afh_ce_dx is the one clickable view in this run, so taps on it reach onViewClicked while
        // its neighbours' taps do not.
        view = finder.findRequiredView(source, R.id.afh_ce_dx, "field 'afhCeDx' and method 'onViewClicked'");
        target.afhCeDx = finder.castView(view, R.id.afh_ce_dx, "field 'afhCeDx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_check_msg is clickable and routed like the other interactive views.
        view = finder.findRequiredView(source, R.id.tv_check_msg, "field 'tvCheckMsg' and method 'onViewClicked'");
        target.tvCheckMsg = finder.castView(view, R.id.tv_check_msg, "field 'tvCheckMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_fieldValue_cjh, tv_statusCode_vin and lay_tv_vin are field-only.
        view = finder.findRequiredView(source, R.id.tv_fieldValue_cjh, "field 'tvFieldValueCjh'");
        target.tvFieldValueCjh = finder.castView(view, R.id.tv_fieldValue_cjh, "field 'tvFieldValueCjh'");
        view = finder.findRequiredView(source, R.id.tv_statusCode_vin, "field 'tvStatusCodeVin'");
        target.tvStatusCodeVin = finder.castView(view, R.id.tv_statusCode_vin, "field 'tvStatusCodeVin'");
        view = finder.findRequiredView(source, R.id.lay_tv_vin, "field 'layTvVin'");
        target.layTvVin = finder.castView(view, R.id.lay_tv_vin, "field 'layTvVin'");
        // afh_ce_vin gets a listener, so onViewClicked must handle R.id.afh_ce_vin.
        view = finder.findRequiredView(source, R.id.afh_ce_vin, "field 'afhCeVin' and method 'onViewClicked'");
        target.afhCeVin = finder.castView(view, R.id.afh_ce_vin, "field 'afhCeVin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // lay_vin is stored without a listener.
        view = finder.findRequiredView(source, R.id.lay_vin, "field 'layVin'");
        target.layVin = finder.castView(view, R.id.lay_vin, "field 'layVin'");
        // The tv_fieldValue_ views are bound one per name suffix and never get listeners here.
        view = finder.findRequiredView(source, R.id.tv_fieldValue_bah, "field 'tvFieldValueBah'");
        target.tvFieldValueBah = finder.castView(view, R.id.tv_fieldValue_bah, "field 'tvFieldValueBah'");
        view = finder.findRequiredView(source, R.id.tv_fieldValue_cph, "field 'tvFieldValueCph'");
        target.tvFieldValueCph = finder.castView(view, R.id.tv_fieldValue_cph, "field 'tvFieldValueCph'");
        view = finder.findRequiredView(source, R.id.tv_fieldValue_cbjz, "field 'tvFieldValueCbjz'");
        target.tvFieldValueCbjz = finder.castView(view, R.id.tv_fieldValue_cbjz, "field 'tvFieldValueCbjz'");
        view = finder.findRequiredView(source, R.id.tv_fieldValue_yqm, "field 'tvFieldValueYqm'");
        target.tvFieldValueYqm = finder.castView(view, R.id.tv_fieldValue_yqm, "field 'tvFieldValueYqm'");
        view = finder.findRequiredView(source, R.id.tv_fieldValue_cxdw, "field 'tvFieldValueCxdw'");
        target.tvFieldValueCxdw = finder.castView(view, R.id.tv_fieldValue_cxdw, "field 'tvFieldValueCxdw'");
        view = finder.findRequiredView(source, R.id.tv_fieldValue_gsf, "field 'tvFieldValueGsf'");
        target.tvFieldValueGsf = finder.castView(view, R.id.tv_fieldValue_gsf, "field 'tvFieldValueGsf'");
        view = finder.findRequiredView(source, R.id.tv_fieldValue_xsz, "field 'tvFieldValueXsz'");
        target.tvFieldValueXsz = finder.castView(view, R.id.tv_fieldValue_xsz, "field 'tvFieldValueXsz'");
        view = finder.findRequiredView(source, R.id.tv_fieldValue_clwg, "field 'tvFieldValueClwg'");
        target.tvFieldValueClwg = finder.castView(view, R.id.tv_fieldValue_clwg, "field 'tvFieldValueClwg'");
        view = finder.findRequiredView(source, R.id.tv_fieldValue_pjqd, "field 'tvFieldValuePjqd'");
        target.tvFieldValuePjqd = finder.castView(view, R.id.tv_fieldValue_pjqd, "field 'tvFieldValuePjqd'");
        view = finder.findRequiredView(source, R.id.tv_fieldValue_xj, "field 'tvFieldValueXj'");
        target.tvFieldValueXj = finder.castView(view, R.id.tv_fieldValue_xj, "field 'tvFieldValueXj'");
        view = finder.findRequiredView(source, R.id.tv_fieldValue_ms, "field 'tvFieldValueMs'");
        target.tvFieldValueMs = finder.castView(view, R.id.tv_fieldValue_ms, "field 'tvFieldValueMs'");
        // tv_dx_onoff is clickable, so the handler receives its id.
        view = finder.findRequiredView(source, R.id.tv_dx_onoff, "field 'tvDxOnoff' and method 'onViewClicked'");
        target.tvDxOnoff = finder.castView(view, R.id.tv_dx_onoff, "field 'tvDxOnoff'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // layDx and the remaining ids bound below are field-only.
        view = finder.findRequiredView(source, R.id.lay_dx, "field 'layDx'");
        target.layDx = finder.castView(view, R.id.lay_dx, "field 'layDx'");
        // afh_crv_list_bah_xlc and afh_cv_bah_lx_xlc get no listeners, unlike the non-xlc bah
        // views bound earlier with listeners.
        view = finder.findRequiredView(source, R.id.afh_crv_list_bah_xlc, "field 'afhCrvListBahXlc'");
        target.afhCrvListBahXlc = finder.castView(view, R.id.afh_crv_list_bah_xlc, "field 'afhCrvListBahXlc'");
        view = finder.findRequiredView(source, R.id.afh_cv_bah_lx_xlc, "field 'afhCvBahLxXlc'");
        target.afhCvBahLxXlc = finder.castView(view, R.id.afh_cv_bah_lx_xlc, "field 'afhCvBahLxXlc'");
        // This is the last lookup. Once it passes, every field declared in bind is non-null and
        // the activity may use them.
        view = finder.findRequiredView(source, R.id.tv_fieldValue_cxdw_name, "field 'tvFieldValueCxdwName'");
        target.tvFieldValueCxdwName = finder.castView(view, R.id.tv_fieldValue_cxdw_name, "field 'tvFieldValueCxdwName'");
    }

    /**
     * Sets every field assigned in bind back to null, in the same order, so the activity no longer
     * references its views. Any activity code that reads these fields afterwards gets null. The
     * click listeners set in bind are left on the views.
     */
    @Override
    public void unbind(T target) {
        // The assignments are unconditional. Calling unbind after a bind that stopped partway just
        // writes null into fields that are already null.
        target.mHbFh = null;
        target.mFhCartype = null;
        target.mAfhCeBah = null;
        target.mAfhCeChepaihao = null;
        target.mAfhCeChengbaojia = null;
        target.mAfhIvChengbaoRight = null;
        target.mAfhLlChengbaojia = null;
        target.mAfhLlChengbaojiaBg = null;
        target.mAfhTvYouqiTest = null;
        target.mAfhCePenqi = null;
        target.mAfhIvHelpXialaYouqi = null;
        target.mAfhLlXiala = null;
        target.mAfhLlPenqi = null;
        target.mAsruTvHzName = null;
        target.mAfhIvHelpXialaXlc = null;
        target.mAsruRlHzxlc = null;
        target.mAfhLlChengxiu = null;
        target.mAfhIvXingshizheng = null;
        target.mApdIvPjZheng = null;
        target.mApdIvPjZhengDel = null;
        target.mApdRvZheng = null;
        target.mApdIvPjZuo = null;
        target.mApdIvPjZuoDel = null;
        target.mApdRvZuo = null;
        target.mApdIvPjYou = null;
        target.mApdIvPjYouDel = null;
        target.mApdRvYou = null;
        target.mApdIvPjBei = null;
        target.mApdIvPjYouBei = null;
        // afh_iv_xingshizheng_del is cleared under its exact field name, matching its assignment
        // in bind.
        target.afh_iv_xingshizheng_del = null;
        target.mApdRvBei = null;
        target.mApdTvPjZq = null;
        target.mApdTvPjYq = null;
        target.mApdTvPjZh = null;
        target.mApdTvPjYh = null;
        target.mFhRvPjqd = null;
        target.mFhRv = null;
        target.mEtFh = null;
        target.mAfhTvQuxiaoBah = null;
        target.mAfhCrvListBah = null;
        target.mAfhCvBahLx = null;
        target.mAfhCrvListCph = null;
        target.mAfhTvQuxiaoCph = null;
        target.asru_tv_hz_name_jifen = null;
        target.asru_ll_hz_name_jifen = null;
        target.mAfhCvCphLx = null;
        target.mAfhScv = null;
        target.keyboardView = null;
        target.mAfhLlContent = null;
        target.mFhSure = null;
        // Field-only views such as afh_ce_workHourAmount are cleared the same way as the clickable
        // ones.
        target.afh_ce_workHourAmount = null;
        target.mAfhLl = null;
        target.afh_ll_workHourAmount = null;
        target.layTvBzh = null;
        target.layBah = null;
        target.layTvCph = null;
        target.layCph = null;
        target.layXsz = null;
        target.layClwg = null;
        target.layCjqd = null;
        target.layXj = null;
        // The status and field-value views are cleared along with the rest.
        target.tvStatusCodeBah = null;
        target.tvStatusCodeCph = null;
        target.tvStatusCodeCbjz = null;
        target.tvStatusCodeYqm = null;
        target.tvStatusCodeCxdw = null;
        target.tvStatusCodeGsf = null;
        target.tvStatusCodeXsz = null;
        target.tvStatusCodeClwg = null;
        target.tvStatusCodePjqd = null;
        target.tvStatusCodeXj = null;
        target.tvStatusCodeMs = null;
        target.layMs = null;
        target.tvFieldValueDx = null;
        target.tvStatusCodeDx = null;
        // afhCeDx and tvCheckMsg are cleared here; their listeners remain on the views.
        target.afhCeDx = null;
        target.tvCheckMsg = null;
        target.tvFieldValueCjh = null;
        target.tvStatusCodeVin = null;
        target.layTvVin = null;
        target.afhCeVin = null;
        target.layVin = null;
        // Each tv_fieldValue_ field is released here.
        target.tvFieldValueBah = null;
        target.tvFieldValueCph = null;
        target.tvFieldValueCbjz = null;
        target.tvFieldValueYqm = null;
        target.tvFieldValueCxdw = null;
        target.tvFieldValueGsf = null;
        target.tvFieldValueXsz = null;
        target.tvFieldValueClwg = null;
        target.tvFieldValuePjqd = null;
        target.tvFieldValueXj = null;
        target.tvFieldValueMs = null;
        target.tvDxOnoff = null;
        target.layDx = null;
        // The xlc views bound near the end of bind are cleared in the same positions.
        target.afhCrvListBahXlc = null;
        target.afhCvBahLxXlc = null;
        // Final field; after this line the activity holds none of the views looked up in bind.
        target.tvFieldValueCxdwName = null;
    }
}
