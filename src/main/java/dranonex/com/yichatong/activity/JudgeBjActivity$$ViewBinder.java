/*
 * Binds the views of a JudgeBjActivity screen to that activity's fields and sends their clicks to
 * one handler. It follows ButterKnife's per-class binder contract. bind looks up each view by
 * resource id inside source through the given finder, casts it to the type of the matching field
 * and stores it on target. For most of these views it also installs a click listener that forwards
 * to target.onViewClicked(View). unbind later sets every field that bind assigned back to null, so
 * the two must be called in that order, and both methods must be edited together when a view is
 * added or removed.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound type may be JudgeBjActivity or any subclass of it, so a subclass gets these bindings
 * too, provided its layout still contains every id this class looks up. ButterKnife picks this
 * class by appending the $$ViewBinder suffix to the target's class name.
 */
public class JudgeBjActivity$$ViewBinder<T extends JudgeBjActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder and target are final so the anonymous listeners below can capture target. The finder
     * decides how source is searched, so the same code serves whatever root ButterKnife.bind was
     * given. Steps run top to bottom and stop at the first failure: if a later id is missing, the
     * fields before it stay assigned and every field after it stays null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The listeners never read it; they use the View
        // passed to doClick, so overwriting it after a listener is installed does not change what
        // that listener receives.
        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // description goes into that error message. A layout lacking this id therefore fails here
        // at bind time rather than later through a null field. This view gets no click listener.
        view = finder.findRequiredView(source, R.id.judge_bj_ll, "field 'judge_bj_ll'");
        // castView checks the found view against the declared type of the field. The same
        // description string is passed again so that a type mismatch names the field too.
        target.judge_bj_ll = finder.castView(view, R.id.judge_bj_ll, "field 'judge_bj_ll'");
        // When a view backs both a field and the click method, the description names both, so a
        // missing id reports that the handler could not be wired either.
        view = finder.findRequiredView(source, R.id.judge_bj_hb_title, "field 'mJudgeBjHbTitle' and method 'onViewClicked'");
        target.mJudgeBjHbTitle = finder.castView(view, R.id.judge_bj_hb_title, "field 'mJudgeBjHbTitle'");
        // DebouncingOnClickListener ignores a click that arrives while clicks are disabled. After
        // each accepted click it disables clicks until a runnable posted to the main thread
        // enables them again, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // Every listener in this method calls the same handler with the clicked view as
                // its argument. The handler has only that view, for example its id, to tell the
                // sources apart, so a new clickable view added here also needs handling there.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_vin, "field 'mJudgeBjDetailTvVin' and method 'onViewClicked'");
        target.mJudgeBjDetailTvVin = finder.castView(view, R.id.judge_bj_detail_tv_vin, "field 'mJudgeBjDetailTvVin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A container is clickable here as well. A tap inside it that no clickable child takes
        // reaches onViewClicked with the container itself as v.
        view = finder.findRequiredView(source, R.id.judge_bj_rl_info, "field 'judge_bj_rl_info' and method 'onViewClicked'");
        target.judge_bj_rl_info = finder.castView(view, R.id.judge_bj_rl_info, "field 'judge_bj_rl_info'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_cartype, "field 'mJudgeBjDetailTvCartype' and method 'onViewClicked'");
        target.mJudgeBjDetailTvCartype = finder.castView(view, R.id.judge_bj_detail_tv_cartype, "field 'mJudgeBjDetailTvCartype'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A clickable binding is four steps: find, cast, assign, attach listener. A binding that
        // only needs a field uses just the first three, as judge_bj_ll does. Copy whichever
        // pattern fits when adding a view.
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_carage, "field 'mJudgeBjDetailTvCarage' and method 'onViewClicked'");
        target.mJudgeBjDetailTvCarage = finder.castView(view, R.id.judge_bj_detail_tv_carage, "field 'mJudgeBjDetailTvCarage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Ids with other prefixes, like this one, are searched in the same source, so the
        // hierarchy under source must contain them as well or bind fails.
        view = finder.findRequiredView(source, R.id.aj_tv_carage_test, "field 'mAjTvCarageTest' and method 'onViewClicked'");
        target.mAjTvCarageTest = finder.castView(view, R.id.aj_tv_carage_test, "field 'mAjTvCarageTest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a field is bound here. With no listener, taps on this view are never routed to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.aj_detail_tv_youqi, "field 'aj_detail_tv_youqi'");
        target.aj_detail_tv_youqi = finder.castView(view, R.id.aj_detail_tv_youqi, "field 'aj_detail_tv_youqi'");
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_cph, "field 'mJudgeBjDetailTvCph' and method 'onViewClicked'");
        target.mJudgeBjDetailTvCph = finder.castView(view, R.id.judge_bj_detail_tv_cph, "field 'mJudgeBjDetailTvCph'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_carprice, "field 'mJudgeBjDetailTvCarprice' and method 'onViewClicked'");
        target.mJudgeBjDetailTvCarprice = finder.castView(view, R.id.judge_bj_detail_tv_carprice, "field 'mJudgeBjDetailTvCarprice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.aj_tv_yuan_test, "field 'mAjTvYuanTest' and method 'onViewClicked'");
        target.mAjTvYuanTest = finder.castView(view, R.id.aj_tv_yuan_test, "field 'mAjTvYuanTest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_bah, "field 'mJudgeBjDetailTvBah' and method 'onViewClicked'");
        target.mJudgeBjDetailTvBah = finder.castView(view, R.id.judge_bj_detail_tv_bah, "field 'mJudgeBjDetailTvBah'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_xlc_value, "field 'mJudgeBjDetailTvXlcValue' and method 'onViewClicked'");
        target.mJudgeBjDetailTvXlcValue = finder.castView(view, R.id.judge_bj_detail_tv_xlc_value, "field 'mJudgeBjDetailTvXlcValue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_ll_chengxiu, "field 'judge_ll_chengxiu' and method 'onViewClicked'");
        target.judge_ll_chengxiu = finder.castView(view, R.id.judge_ll_chengxiu, "field 'judge_ll_chengxiu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // setOnClickListener also marks the view as clickable, so this view receives taps even if
        // its layout attributes leave it non-clickable.
        view = finder.findRequiredView(source, R.id.judge_detail_iv_img_right, "field 'mJudgeDetailIvImgRight' and method 'onViewClicked'");
        target.mJudgeDetailIvImgRight = finder.castView(view, R.id.judge_detail_iv_img_right, "field 'mJudgeDetailIvImgRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_diya, "field 'mJudgeBjDetailTvDiya' and method 'onViewClicked'");
        target.mJudgeBjDetailTvDiya = finder.castView(view, R.id.judge_bj_detail_tv_diya, "field 'mJudgeBjDetailTvDiya'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_ajlx, "field 'mJudgeBjDetailTvAjlx' and method 'onViewClicked'");
        target.mJudgeBjDetailTvAjlx = finder.castView(view, R.id.judge_bj_detail_tv_ajlx, "field 'mJudgeBjDetailTvAjlx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The declared type of the field decides what castView accepts. Changing this view's class
        // in the layout without changing the field makes bind fail at this step.
        view = finder.findRequiredView(source, R.id.judge_bj_detail_rv_pj, "field 'mJudgeBjDetailRvPj' and method 'onViewClicked'");
        target.mJudgeBjDetailRvPj = finder.castView(view, R.id.judge_bj_detail_rv_pj, "field 'mJudgeBjDetailRvPj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_tv_maoli, "field 'mJudgeBjTvMaoli' and method 'onViewClicked'");
        target.mJudgeBjTvMaoli = finder.castView(view, R.id.judge_bj_tv_maoli, "field 'mJudgeBjTvMaoli'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_fujiafei, "field 'mJudgeBjDetailTvFujiafei' and method 'onViewClicked'");
        target.mJudgeBjDetailTvFujiafei = finder.castView(view, R.id.judge_bj_detail_tv_fujiafei, "field 'mJudgeBjDetailTvFujiafei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is another plain field with no listener. Any behaviour it has must be set up
        // outside this binder.
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_yunfei, "field 'judge_bj_detail_tv_yunfei'");
        target.judge_bj_detail_tv_yunfei = finder.castView(view, R.id.judge_bj_detail_tv_yunfei, "field 'judge_bj_detail_tv_yunfei'");
        // Plain and clickable bindings can be mixed in any order because each step stands alone.
        // Only the local view variable carries over, and the next findRequiredView overwrites it.
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_canzhi, "field 'mJudgeBjDetailTvCanzhi' and method 'onViewClicked'");
        target.mJudgeBjDetailTvCanzhi = finder.castView(view, R.id.judge_bj_detail_tv_canzhi, "field 'mJudgeBjDetailTvCanzhi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_feiyong, "field 'mJudgeBjDetailTvFeiyong' and method 'onViewClicked'");
        target.mJudgeBjDetailTvFeiyong = finder.castView(view, R.id.judge_bj_detail_tv_feiyong, "field 'mJudgeBjDetailTvFeiyong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_feiyong_remark, "field 'mJudgeBjDetailTvFeiyongRemark' and method 'onViewClicked'");
        target.mJudgeBjDetailTvFeiyongRemark = finder.castView(view, R.id.judge_bj_detail_tv_feiyong_remark, "field 'mJudgeBjDetailTvFeiyongRemark'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, so only the field is assigned. Nothing here reacts to touches
        // on this view.
        view = finder.findRequiredView(source, R.id.judge_bj_detail_rv_xiangguan_img, "field 'mJudgeBjDetailRvXiangguanImg'");
        target.mJudgeBjDetailRvXiangguanImg = finder.castView(view, R.id.judge_bj_detail_rv_xiangguan_img, "field 'mJudgeBjDetailRvXiangguanImg'");
        view = finder.findRequiredView(source, R.id.judge_bj_detail_hejia_price, "field 'mJudgeBjDetailHejiaPrice' and method 'onViewClicked'");
        target.mJudgeBjDetailHejiaPrice = finder.castView(view, R.id.judge_bj_detail_hejia_price, "field 'mJudgeBjDetailHejiaPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_tv_yuanyin, "field 'mJudgeBjTvYuanyin' and method 'onViewClicked'");
        target.mJudgeBjTvYuanyin = finder.castView(view, R.id.judge_bj_tv_yuanyin, "field 'mJudgeBjTvYuanyin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A plain field again. unbind clears it alongside the clickable ones, so its lifetime on
        // target ends at the same moment.
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_other_gs, "field 'judge_bj_detail_tv_other_gs'");
        target.judge_bj_detail_tv_other_gs = finder.castView(view, R.id.judge_bj_detail_tv_other_gs, "field 'judge_bj_detail_tv_other_gs'");
        view = finder.findRequiredView(source, R.id.aj_bj_iv_xgxj_img_right, "field 'mAjBjIvXgxjImgRight' and method 'onViewClicked'");
        target.mAjBjIvXgxjImgRight = finder.castView(view, R.id.aj_bj_iv_xgxj_img_right, "field 'mAjBjIvXgxjImgRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_detail_iv_imgs_right, "field 'judge_detail_iv_imgs_right' and method 'onViewClicked'");
        target.judge_detail_iv_imgs_right = finder.castView(view, R.id.judge_detail_iv_imgs_right, "field 'judge_detail_iv_imgs_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.aj_bj_iv_yanhuo_img_right, "field 'aj_bj_iv_yanhuo_img_right' and method 'onViewClicked'");
        target.aj_bj_iv_yanhuo_img_right = finder.castView(view, R.id.aj_bj_iv_yanhuo_img_right, "field 'aj_bj_iv_yanhuo_img_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // If a clickable view bound here sits inside this container, that child takes the tap, and
        // this container's listener does not fire for it.
        view = finder.findRequiredView(source, R.id.judge_info_ll, "field 'judge_info_ll' and method 'onViewClicked'");
        target.judge_info_ll = finder.castView(view, R.id.judge_info_ll, "field 'judge_info_ll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the container above, this one forwards its own taps to the shared handler. The
        // handler cannot tell which child region was touched, only which bound view was clicked.
        view = finder.findRequiredView(source, R.id.judge_info_ll_yanhuo, "field 'judge_info_ll_yanhuo' and method 'onViewClicked'");
        target.judge_info_ll_yanhuo = finder.castView(view, R.id.judge_info_ll_yanhuo, "field 'judge_info_ll_yanhuo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_tv_xunjia_count, "field 'mJudgeBjTvXunjiaCount' and method 'onViewClicked'");
        target.mJudgeBjTvXunjiaCount = finder.castView(view, R.id.judge_bj_tv_xunjia_count, "field 'mJudgeBjTvXunjiaCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound only as a field, so it needs no handling in onViewClicked.
        view = finder.findRequiredView(source, R.id.judge_bj_tv_caigou_counts, "field 'judge_bj_tv_caigou_counts'");
        target.judge_bj_tv_caigou_counts = finder.castView(view, R.id.judge_bj_tv_caigou_counts, "field 'judge_bj_tv_caigou_counts'");
        view = finder.findRequiredView(source, R.id.aj_bj_iv_xgdj_img_right, "field 'mAjBjIvXgdjImgRight' and method 'onViewClicked'");
        target.mAjBjIvXgdjImgRight = finder.castView(view, R.id.aj_bj_iv_xgdj_img_right, "field 'mAjBjIvXgdjImgRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A plain field among clickable neighbours. Giving it a listener later means adding the
        // method name to its description and attaching a listener like the others.
        view = finder.findRequiredView(source, R.id.judge_bj_iv_info, "field 'judge_bj_iv_info'");
        target.judge_bj_iv_info = finder.castView(view, R.id.judge_bj_iv_info, "field 'judge_bj_iv_info'");
        // This view is looked up, cast and wired exactly like the others; nothing in this binder
        // treats it differently.
        view = finder.findRequiredView(source, R.id.judge_detail_tv_imgs_right_test, "field 'judge_detail_tv_imgs_right_test' and method 'onViewClicked'");
        target.judge_detail_tv_imgs_right_test = finder.castView(view, R.id.judge_detail_tv_imgs_right_test, "field 'judge_detail_tv_imgs_right_test'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_order_count, "field 'mJudgeBjDetailTvOrderCount' and method 'onViewClicked'");
        target.mJudgeBjDetailTvOrderCount = finder.castView(view, R.id.judge_bj_detail_tv_order_count, "field 'mJudgeBjDetailTvOrderCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_beizhu, "field 'mJudgeBjDetailTvBeizhu' and method 'onViewClicked'");
        target.mJudgeBjDetailTvBeizhu = finder.castView(view, R.id.judge_bj_detail_tv_beizhu, "field 'mJudgeBjDetailTvBeizhu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_order_num, "field 'mJudgeBjDetailTvOrderNum' and method 'onViewClicked'");
        target.mJudgeBjDetailTvOrderNum = finder.castView(view, R.id.judge_bj_detail_tv_order_num, "field 'mJudgeBjDetailTvOrderNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_tj_time, "field 'mJudgeBjDetailTvTjTime' and method 'onViewClicked'");
        target.mJudgeBjDetailTvTjTime = finder.castView(view, R.id.judge_bj_detail_tv_tj_time, "field 'mJudgeBjDetailTvTjTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_shenhe_time, "field 'mJudgeBjDetailTvShenheTime' and method 'onViewClicked'");
        target.mJudgeBjDetailTvShenheTime = finder.castView(view, R.id.judge_bj_detail_tv_shenhe_time, "field 'mJudgeBjDetailTvShenheTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each listener is its own anonymous instance, but they all share the same debounce state.
        // A tap here that comes right after a tap on another bound view, before the main thread
        // re-enables clicks, is dropped.
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_all_price, "field 'mJudgeBjDetailTvAllPrice' and method 'onViewClicked'");
        target.mJudgeBjDetailTvAllPrice = finder.castView(view, R.id.judge_bj_detail_tv_all_price, "field 'mJudgeBjDetailTvAllPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_all_count, "field 'mJudgeBjDetailTvAllCount' and method 'onViewClicked'");
        target.mJudgeBjDetailTvAllCount = finder.castView(view, R.id.judge_bj_detail_tv_all_count, "field 'mJudgeBjDetailTvAllCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view passed to onViewClicked is the one the listener is attached to, so here it is
        // the view cast into mJudgeBjDetailTvTj.
        view = finder.findRequiredView(source, R.id.judge_bj_detail_tv_tj, "field 'mJudgeBjDetailTvTj' and method 'onViewClicked'");
        target.mJudgeBjDetailTvTj = finder.castView(view, R.id.judge_bj_detail_tv_tj, "field 'mJudgeBjDetailTvTj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two adjacent views are fields only. Each throws on a missing id independently of
        // the other.
        view = finder.findRequiredView(source, R.id.judge_bj_tv_pj_price, "field 'judge_bj_tv_pj_price'");
        target.judge_bj_tv_pj_price = finder.castView(view, R.id.judge_bj_tv_pj_price, "field 'judge_bj_tv_pj_price'");
        view = finder.findRequiredView(source, R.id.judge_bj_tv_pj_price_dingsun, "field 'judge_bj_tv_pj_price_dingsun'");
        target.judge_bj_tv_pj_price_dingsun = finder.castView(view, R.id.judge_bj_tv_pj_price_dingsun, "field 'judge_bj_tv_pj_price_dingsun'");
        // This lookup succeeds only if the view already exists under source when bind runs. bind
        // makes one pass and does not look again for views that appear later.
        view = finder.findRequiredView(source, R.id.ammjpnh_bottom, "field 'mAmmjpnhBottom' and method 'onViewClicked'");
        target.mAmmjpnhBottom = finder.castView(view, R.id.ammjpnh_bottom, "field 'mAmmjpnhBottom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // keyboardView gets no listener. Whatever input or display logic it has is wired by code
        // outside this binder.
        view = finder.findRequiredView(source, R.id.ajbj_keyboard_view, "field 'keyboardView'");
        target.keyboardView = finder.castView(view, R.id.ajbj_keyboard_view, "field 'keyboardView'");
        // This view must still resolve from source and fit its field type. Where it sits on screen
        // does not matter to bind.
        view = finder.findRequiredView(source, R.id.amhbj_fab, "field 'amhbj_fab' and method 'onViewClicked'");
        target.amhbj_fab = finder.castView(view, R.id.amhbj_fab, "field 'amhbj_fab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last two bindings are plain fields. After layTsfy is assigned, bind returns with all
        // 53 fields set, 41 of them with click listeners.
        view = finder.findRequiredView(source, R.id.lay_fyxx, "field 'layFyxx'");
        target.layFyxx = finder.castView(view, R.id.lay_fyxx, "field 'layFyxx'");
        view = finder.findRequiredView(source, R.id.lay_tsfy, "field 'layTsfy'");
        target.layTsfy = finder.castView(view, R.id.lay_tsfy, "field 'layTsfy'");
    }

    /**
     * Clears every field that bind assigned, in the same order, so target no longer holds
     * references to the views once they are discarded. A new field left out here would keep its
     * view reachable from target.
     */
    @Override public void unbind(T target) {
        // After this runs, any access through these fields on target throws NullPointerException.
        // Code that runs after unbind must check for null or avoid them.
        target.judge_bj_ll = null;
        target.mJudgeBjHbTitle = null;
        target.mJudgeBjDetailTvVin = null;
        target.judge_bj_rl_info = null;
        target.mJudgeBjDetailTvCartype = null;
        target.mJudgeBjDetailTvCarage = null;
        target.mAjTvCarageTest = null;
        target.aj_detail_tv_youqi = null;
        target.mJudgeBjDetailTvCph = null;
        target.mJudgeBjDetailTvCarprice = null;
        target.mAjTvYuanTest = null;
        target.mJudgeBjDetailTvBah = null;
        target.mJudgeBjDetailTvXlcValue = null;
        target.judge_ll_chengxiu = null;
        target.mJudgeDetailIvImgRight = null;
        target.mJudgeBjDetailTvDiya = null;
        target.mJudgeBjDetailTvAjlx = null;
        target.mJudgeBjDetailRvPj = null;
        target.mJudgeBjTvMaoli = null;
        target.mJudgeBjDetailTvFujiafei = null;
        target.judge_bj_detail_tv_yunfei = null;
        target.mJudgeBjDetailTvCanzhi = null;
        target.mJudgeBjDetailTvFeiyong = null;
        target.mJudgeBjDetailTvFeiyongRemark = null;
        target.mJudgeBjDetailRvXiangguanImg = null;
        target.mJudgeBjDetailHejiaPrice = null;
        target.mJudgeBjTvYuanyin = null;
        target.judge_bj_detail_tv_other_gs = null;
        target.mAjBjIvXgxjImgRight = null;
        target.judge_detail_iv_imgs_right = null;
        target.aj_bj_iv_yanhuo_img_right = null;
        target.judge_info_ll = null;
        target.judge_info_ll_yanhuo = null;
        target.mJudgeBjTvXunjiaCount = null;
        target.judge_bj_tv_caigou_counts = null;
        target.mAjBjIvXgdjImgRight = null;
        target.judge_bj_iv_info = null;
        target.judge_detail_tv_imgs_right_test = null;
        target.mJudgeBjDetailTvOrderCount = null;
        target.mJudgeBjDetailTvBeizhu = null;
        target.mJudgeBjDetailTvOrderNum = null;
        target.mJudgeBjDetailTvTjTime = null;
        target.mJudgeBjDetailTvShenheTime = null;
        target.mJudgeBjDetailTvAllPrice = null;
        target.mJudgeBjDetailTvAllCount = null;
        target.mJudgeBjDetailTvTj = null;
        target.judge_bj_tv_pj_price = null;
        target.judge_bj_tv_pj_price_dingsun = null;
        target.mAmmjpnhBottom = null;
        // Fields that had no listener are cleared the same way as the clickable ones. unbind does
        // not distinguish the two kinds.
        target.keyboardView = null;
        target.amhbj_fab = null;
        target.layFyxx = null;
        // This is the last field bind assigns. Keep this list ending in step with the bind
        // sequence so that no binding is left out.
        target.layTsfy = null;
    }
}
