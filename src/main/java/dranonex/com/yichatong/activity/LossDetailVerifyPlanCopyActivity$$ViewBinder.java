/*
 * Connects the views in the loss-plan copy screen's layout to that screen's fields, and routes
 * clicks on nine of those views to its onViewClicked method. ButterKnife.bind(this) in the
 * activity's onCreate runs bind. For each field, bind looks the view up by resource id through the
 * Finder, casts it to the field's type and assigns it. unbind later sets all 43 fields back to
 * null. The activity may read these fields only between those two calls. Any view it uses before
 * bind, or after unbind, is null.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Implements ButterKnife's ViewBinder contract for the activity type T. Because the fields are
 * package-private, this class must stay in the activity's package.
 */
public class LossDetailVerifyPlanCopyActivity$$ViewBinder<T extends dranonex.com.yichatong.activity.LossDetailVerifyPlanCopyActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails immediately if the id is not in the inflated layout. The quoted
    // description names the field in that error message, so a layout change surfaces at bind time
    // rather than as a later NullPointerException.
    view = finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'");
    // castView casts to the declared field type, a HeaderBar here. A layout element of another
    // type fails at this point with the same description.
    target.hbFh = finder.castView(view, R.id.hb_fh, "field 'hbFh'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.lv_plan, "field 'lvPlan'");
    target.lvPlan = finder.castView(view, R.id.lv_plan, "field 'lvPlan'");
    view = finder.findRequiredView(source, R.id.tv_all_count, "field 'tvAllCount'");
    target.tvAllCount = finder.castView(view, R.id.tv_all_count, "field 'tvAllCount'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
    // The description also names onViewClicked, because this view both fills a field and carries a
    // click binding. A missing view therefore reports both uses.
    view = finder.findRequiredView(source, R.id.tv_bottom_change_qua, "field 'tvBottomChangeQua' and method 'onViewClicked'");
    target.tvBottomChangeQua = finder.castView(view, R.id.tv_bottom_change_qua, "field 'tvBottomChangeQua'");
    // The listener is set on the raw view, before or after the field assignment, so the click
    // still reaches onViewClicked even if the field is reassigned later.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores a second click that arrives before the main thread has
        // finished handling the first. A double tap on a tab or a button therefore runs
        // onViewClicked only once.
        @Override
        public void doClick(
          View p0
        ) {
          // All nine click bindings forward to the same onViewClicked, which tells them apart by
          // switching on the clicked view's id. Every id wired with a listener here must have a
          // case there, or its click does nothing.
          target.onViewClicked(p0);
        }
      });
    // The same pattern as above, for the bottom button that, in the activity, opens the
    // overwrite-confirmation dialog.
    view = finder.findRequiredView(source, R.id.tv_bottom_xlc, "field 'tvBottomXlc' and method 'onViewClicked'");
    target.tvBottomXlc = finder.castView(view, R.id.tv_bottom_xlc, "field 'tvBottomXlc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Plain field bindings such as this one attach no listener. The activity only reads or toggles
    // them.
    view = finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
    target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    // Required like every other binding, so the layout must contain this view even though only the
    // field refers to it.
    view = finder.findRequiredView(source, R.id.v_v, "field 'vV'");
    target.vV = finder.castView(view, R.id.v_v, "field 'vV'");
    view = finder.findRequiredView(source, R.id.tv_lay_up_car_info, "field 'tvLayUpCarInfo' and method 'onViewClicked'");
    target.tvLayUpCarInfo = finder.castView(view, R.id.tv_lay_up_car_info, "field 'tvLayUpCarInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_lay_up_car_fix_info, "field 'tvLayUpCarFixInfo' and method 'onViewClicked'");
    target.tvLayUpCarFixInfo = finder.castView(view, R.id.tv_lay_up_car_fix_info, "field 'tvLayUpCarFixInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_lay_up_car_part_info, "field 'tvLayUpCarPartInfo' and method 'onViewClicked'");
    target.tvLayUpCarPartInfo = finder.castView(view, R.id.tv_lay_up_car_part_info, "field 'tvLayUpCarPartInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_lay_up_car_price_info, "field 'tvLayUpCarPriceInfo' and method 'onViewClicked'");
    target.tvLayUpCarPriceInfo = finder.castView(view, R.id.tv_lay_up_car_price_info, "field 'tvLayUpCarPriceInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.car_info_type, "field 'carInfoType'");
    target.carInfoType = finder.castView(view, R.id.car_info_type, "field 'carInfoType'");
    view = finder.findRequiredView(source, R.id.car_info_vin, "field 'carInfoVin'");
    target.carInfoVin = finder.castView(view, R.id.car_info_vin, "field 'carInfoVin'");
    view = finder.findRequiredView(source, R.id.car_info_lic, "field 'carInfoLic'");
    target.carInfoLic = finder.castView(view, R.id.car_info_lic, "field 'carInfoLic'");
    // The car-info image grid. The activity sets its adapter and item-click listener only after
    // the plan data arrives, so the bound grid is empty at first.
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
    view = finder.findRequiredView(source, R.id.fix_info_user_tel, "field 'fixInfoUserTel' and method 'onViewClicked'");
    target.fixInfoUserTel = finder.castView(view, R.id.fix_info_user_tel, "field 'fixInfoUserTel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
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
    // The field name carries an m prefix while the id does not. Binding goes purely by id, so the
    // names need not match.
    view = finder.findRequiredView(source, R.id.judge_detail_rv_pj, "field 'mJudgeDetailRvPj'");
    target.mJudgeDetailRvPj = finder.castView(view, R.id.judge_detail_rv_pj, "field 'mJudgeDetailRvPj'");
    view = finder.findRequiredView(source, R.id.tv_yanjianinfo, "field 'tvYanjianinfo' and method 'onViewClicked'");
    target.tvYanjianinfo = finder.castView(view, R.id.tv_yanjianinfo, "field 'tvYanjianinfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xunjia_iv_shuoming, "field 'xunjiaIvShuoming'");
    target.xunjiaIvShuoming = finder.castView(view, R.id.xunjia_iv_shuoming, "field 'xunjiaIvShuoming'");
    view = finder.findRequiredView(source, R.id.xunjia_ll_shuoming, "field 'xunjiaLlShuoming'");
    target.xunjiaLlShuoming = finder.castView(view, R.id.xunjia_ll_shuoming, "field 'xunjiaLlShuoming'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.judge_fab, "field 'judgeFab' and method 'onViewClicked'");
    target.judgeFab = finder.castView(view, R.id.judge_fab, "field 'judgeFab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The block from lay_1_1 down to workjobs_addpicture_gv_1 binds a second set of car-info
    // views. The activity fills them with the same data as lay_1.
    view = finder.findRequiredView(source, R.id.lay_1_1, "field 'lay11'");
    target.lay11 = finder.castView(view, R.id.lay_1_1, "field 'lay11'");
    view = finder.findRequiredView(source, R.id.car_info_type_1, "field 'carInfoType1'");
    target.carInfoType1 = finder.castView(view, R.id.car_info_type_1, "field 'carInfoType1'");
    view = finder.findRequiredView(source, R.id.car_info_vin_1, "field 'carInfoVin1'");
    target.carInfoVin1 = finder.castView(view, R.id.car_info_vin_1, "field 'carInfoVin1'");
    view = finder.findRequiredView(source, R.id.car_info_lic_1, "field 'carInfoLic1'");
    target.carInfoLic1 = finder.castView(view, R.id.car_info_lic_1, "field 'carInfoLic1'");
    // The second picture grid, which gets its own adapter instance in the activity.
    view = finder.findRequiredView(source, R.id.workjobs_addpicture_gv_1, "field 'workjobsAddpictureGv1'");
    target.workjobsAddpictureGv1 = finder.castView(view, R.id.workjobs_addpicture_gv_1, "field 'workjobsAddpictureGv1'");
    view = finder.findRequiredView(source, R.id.tv_copy_lr, "field 'tvCopyLr'");
    target.tvCopyLr = finder.castView(view, R.id.tv_copy_lr, "field 'tvCopyLr'");
    view = finder.findRequiredView(source, R.id.tv_copy_dsje, "field 'tvCopyDsje'");
    target.tvCopyDsje = finder.castView(view, R.id.tv_copy_dsje, "field 'tvCopyDsje'");
  }

  /**
   * Clears only the field references. The click listeners set in bind stay attached to the views,
   * still holding target, for as long as those views exist.
   */
  @Override
  public void unbind(T target) {
    // The clearing order is the same as the binding order, and each of the 43 bound fields is set
    // to null exactly once.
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
    target.tvCopyLr = null;
    target.tvCopyDsje = null;
  }
}
