/*
 * Connects a LossDetailVerifyActivity to its inflated layout: bind looks up each view by resource
 * id, casts it to the type of the matching activity field, stores it there, and gives ten views a
 * click listener that forwards to the activity's single onViewClicked method. unbind later clears
 * the same fields so the activity stops holding view references. The activity must already have
 * its layout in place before bind runs, since every lookup here is required and a missing id fails
 * at once. Between the two calls the activity's view fields are non-null; after unbind they are
 * null again.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to T extends LossDetailVerifyActivity, so the same binder also serves subclasses; the
 * activity fields it writes must be visible to this package, because they are assigned directly
 * rather than through setters.
 */
public class LossDetailVerifyActivity$$ViewBinder<T extends LossDetailVerifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is stored in its field or given its
        // listener before the next lookup overwrites it.
        View view;
        // findRequiredView fails instead of returning null, so a layout without this id stops
        // binding here and leaves any later fields unset.
        view = finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'");
        target.hbFh = finder.castView(view, R.id.hb_fh, "field 'hbFh'");
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.lv_plan, "field 'lvPlan'");
        target.lvPlan = finder.castView(view, R.id.lv_plan, "field 'lvPlan'");
        view = finder.findRequiredView(source, R.id.tv_all_count, "field 'tvAllCount'");
        target.tvAllCount = finder.castView(view, R.id.tv_all_count, "field 'tvAllCount'");
        view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
        target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
        // The description names both the field and the handler so a failure message points at both
        // bindings that depend on this id.
        view = finder.findRequiredView(source, R.id.tv_bottom_change_qua, "field 'tvBottomChangeQua' and method 'onViewClicked'");
        target.tvBottomChangeQua = finder.castView(view, R.id.tv_bottom_change_qua, "field 'tvBottomChangeQua'");
        // The debouncing listener lets one click through and then ignores further clicks until the
        // main thread has run a queued re-enable, which keeps a double tap from calling
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this binder calls the same handler with itself as the
                // argument, so onViewClicked must tell them apart, typically by the view's id.
                target.onViewClicked(p0);
            }
        });
        // Same pattern as above: store the view in its field, then send its clicks to the shared
        // handler.
        view = finder.findRequiredView(source, R.id.tv_bottom_xlc, "field 'tvBottomXlc' and method 'onViewClicked'");
        target.tvBottomXlc = finder.castView(view, R.id.tv_bottom_xlc, "field 'tvBottomXlc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
        target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
        view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
        target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
        view = finder.findRequiredView(source, R.id.v_v, "field 'vV'");
        target.vV = finder.castView(view, R.id.v_v, "field 'vV'");
        // The four tv_lay_up_car_* views are each bound twice, once as a field and once as a click
        // source, so the activity can both change them and react to taps.
        view = finder.findRequiredView(source, R.id.tv_lay_up_car_info, "field 'tvLayUpCarInfo' and method 'onViewClicked'");
        target.tvLayUpCarInfo = finder.castView(view, R.id.tv_lay_up_car_info, "field 'tvLayUpCarInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_lay_up_car_fix_info, "field 'tvLayUpCarFixInfo' and method 'onViewClicked'");
        target.tvLayUpCarFixInfo = finder.castView(view, R.id.tv_lay_up_car_fix_info, "field 'tvLayUpCarFixInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_lay_up_car_part_info, "field 'tvLayUpCarPartInfo' and method 'onViewClicked'");
        target.tvLayUpCarPartInfo = finder.castView(view, R.id.tv_lay_up_car_part_info, "field 'tvLayUpCarPartInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_lay_up_car_price_info, "field 'tvLayUpCarPriceInfo' and method 'onViewClicked'");
        target.tvLayUpCarPriceInfo = finder.castView(view, R.id.tv_lay_up_car_price_info, "field 'tvLayUpCarPriceInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The car and repair detail views from here on are bound as fields only; clicking them
        // does nothing unless the activity adds its own listener.
        view = finder.findRequiredView(source, R.id.car_info_type, "field 'carInfoType'");
        target.carInfoType = finder.castView(view, R.id.car_info_type, "field 'carInfoType'");
        view = finder.findRequiredView(source, R.id.car_info_vin, "field 'carInfoVin'");
        target.carInfoVin = finder.castView(view, R.id.car_info_vin, "field 'carInfoVin'");
        view = finder.findRequiredView(source, R.id.car_info_lic, "field 'carInfoLic'");
        target.carInfoLic = finder.castView(view, R.id.car_info_lic, "field 'carInfoLic'");
        view = finder.findRequiredView(source, R.id.workjobs_addpicture_gv, "field 'workjobsAddpictureGv'");
        target.workjobsAddpictureGv = finder.castView(view, R.id.workjobs_addpicture_gv, "field 'workjobsAddpictureGv'");
        view = finder.findRequiredView(source, R.id.lay_1, "field 'lay1'");
        target.lay1 = finder.castView(view, R.id.lay_1, "field 'lay1'");
        view = finder.findRequiredView(source, R.id.fix_info_bzh, "field 'fixInfoBzh'");
        target.fixInfoBzh = finder.castView(view, R.id.fix_info_bzh, "field 'fixInfoBzh'");
        view = finder.findRequiredView(source, R.id.fix_info_name, "field 'fixInfoName'");
        target.fixInfoName = finder.castView(view, R.id.fix_info_name, "field 'fixInfoName'");
        view = finder.findRequiredView(source, R.id.fix_info_user_name, "field 'fixInfoUserName'");
        target.fixInfoUserName = finder.castView(view, R.id.fix_info_user_name, "field 'fixInfoUserName'");
        // fix_info_user_tel is the only view in the fix_info group that also forwards clicks.
        view = finder.findRequiredView(source, R.id.fix_info_user_tel, "field 'fixInfoUserTel' and method 'onViewClicked'");
        target.fixInfoUserTel = finder.castView(view, R.id.fix_info_user_tel, "field 'fixInfoUserTel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_2, "field 'lay2'");
        target.lay2 = finder.castView(view, R.id.lay_2, "field 'lay2'");
        view = finder.findRequiredView(source, R.id.lay3_partinfo_gv, "field 'lay3PartinfoGv'");
        target.lay3PartinfoGv = finder.castView(view, R.id.lay3_partinfo_gv, "field 'lay3PartinfoGv'");
        view = finder.findRequiredView(source, R.id.lay_3, "field 'lay3'");
        target.lay3 = finder.castView(view, R.id.lay_3, "field 'lay3'");
        view = finder.findRequiredView(source, R.id.lay_4, "field 'lay4'");
        target.lay4 = finder.castView(view, R.id.lay_4, "field 'lay4'");
        view = finder.findRequiredView(source, R.id.price_num, "field 'priceNum'");
        target.priceNum = finder.castView(view, R.id.price_num, "field 'priceNum'");
        view = finder.findRequiredView(source, R.id.price_money_all, "field 'priceMoneyAll'");
        target.priceMoneyAll = finder.castView(view, R.id.price_money_all, "field 'priceMoneyAll'");
        view = finder.findRequiredView(source, R.id.price_money_all_all, "field 'priceMoneyAllAll'");
        target.priceMoneyAllAll = finder.castView(view, R.id.price_money_all_all, "field 'priceMoneyAllAll'");
        // judge_detail_rv_pj is stored under a field whose name starts with m, unlike its
        // neighbours; the description string must keep that spelling so error messages name the
        // real field.
        view = finder.findRequiredView(source, R.id.judge_detail_rv_pj, "field 'mJudgeDetailRvPj'");
        target.mJudgeDetailRvPj = finder.castView(view, R.id.judge_detail_rv_pj, "field 'mJudgeDetailRvPj'");
        view = finder.findRequiredView(source, R.id.tv_yanjianinfo, "field 'tvYanjianinfo' and method 'onViewClicked'");
        target.tvYanjianinfo = finder.castView(view, R.id.tv_yanjianinfo, "field 'tvYanjianinfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.xunjia_iv_shuoming, "field 'xunjiaIvShuoming'");
        target.xunjiaIvShuoming = finder.castView(view, R.id.xunjia_iv_shuoming, "field 'xunjiaIvShuoming'");
        view = finder.findRequiredView(source, R.id.xunjia_ll_shuoming, "field 'xunjiaLlShuoming'");
        target.xunjiaLlShuoming = finder.castView(view, R.id.xunjia_ll_shuoming, "field 'xunjiaLlShuoming'");
        view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
        // judge_fab is the last field-backed view that forwards clicks; the remaining fields are
        // display-only.
        view = finder.findRequiredView(source, R.id.judge_fab, "field 'judgeFab' and method 'onViewClicked'");
        target.judgeFab = finder.castView(view, R.id.judge_fab, "field 'judgeFab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ids ending in _1 fill a second, separate set of car-info fields (lay11, carInfoType1
        // and so on); they do not replace the earlier carInfoType, carInfoVin and carInfoLic
        // bindings.
        view = finder.findRequiredView(source, R.id.lay_1_1, "field 'lay11'");
        target.lay11 = finder.castView(view, R.id.lay_1_1, "field 'lay11'");
        view = finder.findRequiredView(source, R.id.car_info_type_1, "field 'carInfoType1'");
        target.carInfoType1 = finder.castView(view, R.id.car_info_type_1, "field 'carInfoType1'");
        view = finder.findRequiredView(source, R.id.car_info_vin_1, "field 'carInfoVin1'");
        target.carInfoVin1 = finder.castView(view, R.id.car_info_vin_1, "field 'carInfoVin1'");
        view = finder.findRequiredView(source, R.id.car_info_lic_1, "field 'carInfoLic1'");
        target.carInfoLic1 = finder.castView(view, R.id.car_info_lic_1, "field 'carInfoLic1'");
        view = finder.findRequiredView(source, R.id.workjobs_addpicture_gv_1, "field 'workjobsAddpictureGv1'");
        target.workjobsAddpictureGv1 = finder.castView(view, R.id.workjobs_addpicture_gv_1, "field 'workjobsAddpictureGv1'");
        view = finder.findRequiredView(source, R.id.lay_plan_title, "field 'layPlanTitle'");
        target.layPlanTitle = finder.castView(view, R.id.lay_plan_title, "field 'layPlanTitle'");
        view = finder.findRequiredView(source, R.id.lay_status_title, "field 'layStatusTitle'");
        target.layStatusTitle = finder.castView(view, R.id.lay_status_title, "field 'layStatusTitle'");
        // btn_top_back is bound for its click only and no field stores it, so unbind has nothing
        // to clear for it and the activity reaches it only through the view passed to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.btn_top_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field that bind filled, in the same order; the listeners stay attached to their
     * views, but once the fields are null the activity no longer holds those views.
     */
    @Override
    public void unbind(T target) {
        // After this point any activity code that reads a view field must allow for null, for
        // example a callback that arrives after unbind.
        target.hbFh = null;
        target.lv = null;
        target.lvPlan = null;
        target.tvAllCount = null;
        target.tvAllPrice = null;
        target.tvBottomChangeQua = null;
        target.tvBottomXlc = null;
        target.layBottom = null;
        target.scroll = null;
        target.vV = null;
        target.tvLayUpCarInfo = null;
        target.tvLayUpCarFixInfo = null;
        target.tvLayUpCarPartInfo = null;
        target.tvLayUpCarPriceInfo = null;
        target.carInfoType = null;
        target.carInfoVin = null;
        target.carInfoLic = null;
        target.workjobsAddpictureGv = null;
        target.lay1 = null;
        target.fixInfoBzh = null;
        target.fixInfoName = null;
        target.fixInfoUserName = null;
        target.fixInfoUserTel = null;
        target.lay2 = null;
        target.lay3PartinfoGv = null;
        target.lay3 = null;
        target.lay4 = null;
        target.priceNum = null;
        target.priceMoneyAll = null;
        target.priceMoneyAllAll = null;
        target.mJudgeDetailRvPj = null;
        target.tvYanjianinfo = null;
        target.xunjiaIvShuoming = null;
        target.xunjiaLlShuoming = null;
        target.tvOrderStatus = null;
        target.judgeFab = null;
        target.lay11 = null;
        target.carInfoType1 = null;
        target.carInfoVin1 = null;
        target.carInfoLic1 = null;
        target.workjobsAddpictureGv1 = null;
        target.layPlanTitle = null;
        // layStatusTitle is the last of the 43 fields assigned in bind; a field added to bind
        // needs a matching line here, or the activity keeps that view after unbind.
        target.layStatusTitle = null;
    }
}
