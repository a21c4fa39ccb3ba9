/*
 * Connects a LossDetailCommonActivity to its layout. It looks up each view by resource id, stores
 * it in the matching activity field, and routes clicks on fourteen views to the activity's single
 * onViewClicked method. bind must run after the layout has been inflated or set, so that every id
 * can be found; unbind runs when the views are no longer needed and releases the stored
 * references. Between the two calls the activity's view fields are non-null and hold exactly the
 * views found under `source`.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound lets one binder serve LossDetailCommonActivity or any subclass of it. Every write
 * goes through fields declared on that class, so those fields must stay visible to this package
 * and must keep these exact names.
 */
public class LossDetailCommonActivity$$ViewBinder<T extends LossDetailCommonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the fields in a fixed order. If a required id is missing or its view has the wrong type,
   * the finder throws, and every field after that point stays unset. A half-bound activity can
   * therefore only arise from a layout that does not match these ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This single local is reused for every lookup. Each setOnClickListener call attaches to
    // whatever view was found most recently, so a find, its cast and its listener must stay
    // together in that order.
    View view;
    // findRequiredView fails when the id is absent under `source` rather than returning null. The
    // quoted description becomes part of that failure message, so it names the field that was
    // being bound.
    view = finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'");
    // castView infers its target type from the field being assigned. If the field's declared class
    // does not match the widget in the layout, binding fails here instead of later when the field
    // is used.
    target.hbFh = finder.castView(view, R.id.hb_fh, "field 'hbFh'");
    // The description names both the field and the click method, because this one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.tv_lay_up_car_info, "field 'tvLayUpCarInfo' and method 'onViewClicked'");
    target.tvLayUpCarInfo = finder.castView(view, R.id.tv_lay_up_car_info, "field 'tvLayUpCarInfo'");
    // DebouncingOnClickListener drops a click that arrives before the previous accepted click's
    // re-enable step has run on the main thread. Two quick taps, even on two different views bound
    // this way, therefore produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binder calls the same method with the tapped view. The
        // activity must tell them apart by v.getId(); adding a new clickable id here means adding
        // a matching case there.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lay_up_car_fix_info, "field 'tvLayUpCarFixInfo' and method 'onViewClicked'");
    target.tvLayUpCarFixInfo = finder.castView(view, R.id.tv_lay_up_car_fix_info, "field 'tvLayUpCarFixInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lay_up_car_part_info, "field 'tvLayUpCarPartInfo' and method 'onViewClicked'");
    target.tvLayUpCarPartInfo = finder.castView(view, R.id.tv_lay_up_car_part_info, "field 'tvLayUpCarPartInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lay_up_car_price_info, "field 'tvLayUpCarPriceInfo' and method 'onViewClicked'");
    target.tvLayUpCarPriceInfo = finder.castView(view, R.id.tv_lay_up_car_price_info, "field 'tvLayUpCarPriceInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to the next clickable view, the lookups only store references and attach no
    // listeners. Taps on these views reach the activity only if it registers handlers itself.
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
    // This is the only view in the fix-info group that is also clickable. The other fix-info
    // fields are display-only.
    view = finder.findRequiredView(source, R.id.fix_info_user_tel, "field 'fixInfoUserTel' and method 'onViewClicked'");
    target.fixInfoUserTel = finder.castView(view, R.id.fix_info_user_tel, "field 'fixInfoUserTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_2, "field 'lay2'");
    target.lay2 = finder.castView(view, R.id.lay_2, "field 'lay2'");
    view = finder.findRequiredView(source, R.id.lay3_partinfo_gv, "field 'lay3PartinfoGv'");
    target.lay3PartinfoGv = finder.castView(view, R.id.lay3_partinfo_gv, "field 'lay3PartinfoGv'");
    view = finder.findRequiredView(source, R.id.lay_3, "field 'lay3'");
    target.lay3 = finder.castView(view, R.id.lay_3, "field 'lay3'");
    view = finder.findRequiredView(source, R.id.price_num, "field 'priceNum'");
    target.priceNum = finder.castView(view, R.id.price_num, "field 'priceNum'");
    view = finder.findRequiredView(source, R.id.price_money_all, "field 'priceMoneyAll'");
    target.priceMoneyAll = finder.castView(view, R.id.price_money_all, "field 'priceMoneyAll'");
    view = finder.findRequiredView(source, R.id.price_money_all_all, "field 'priceMoneyAllAll'");
    target.priceMoneyAllAll = finder.castView(view, R.id.price_money_all_all, "field 'priceMoneyAllAll'");
    view = finder.findRequiredView(source, R.id.lay_4, "field 'lay4'");
    target.lay4 = finder.castView(view, R.id.lay_4, "field 'lay4'");
    // Short ids such as v_v and lv are bound in the same way as the others. The field type, not
    // the id, decides what castView checks them against.
    view = finder.findRequiredView(source, R.id.v_v, "field 'vV'");
    target.vV = finder.castView(view, R.id.v_v, "field 'vV'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.lv_plan, "field 'lvPlan'");
    target.lvPlan = finder.castView(view, R.id.lv_plan, "field 'lvPlan'");
    view = finder.findRequiredView(source, R.id.tv_copy_lr, "field 'tvCopyLr'");
    target.tvCopyLr = finder.castView(view, R.id.tv_copy_lr, "field 'tvCopyLr'");
    view = finder.findRequiredView(source, R.id.tv_copy_dsje, "field 'tvCopyDsje'");
    target.tvCopyDsje = finder.castView(view, R.id.tv_copy_dsje, "field 'tvCopyDsje'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    // This view is both stored and sent to onViewClicked. The copy and status views just above it
    // are stored only.
    view = finder.findRequiredView(source, R.id.tv_yanjianinfo, "field 'tvYanjianinfo' and method 'onViewClicked'");
    target.tvYanjianinfo = finder.castView(view, R.id.tv_yanjianinfo, "field 'tvYanjianinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.xunjia_iv_shuoming, "field 'xunjiaIvShuoming'");
    target.xunjiaIvShuoming = finder.castView(view, R.id.xunjia_iv_shuoming, "field 'xunjiaIvShuoming'");
    view = finder.findRequiredView(source, R.id.xunjia_ll_shuoming, "field 'xunjiaLlShuoming'");
    target.xunjiaLlShuoming = finder.castView(view, R.id.xunjia_ll_shuoming, "field 'xunjiaLlShuoming'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.tv_all_count, "field 'tvAllCount'");
    target.tvAllCount = finder.castView(view, R.id.tv_all_count, "field 'tvAllCount'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_bottom_change_qua, "field 'tvBottomChangeQua' and method 'onViewClicked'");
    target.tvBottomChangeQua = finder.castView(view, R.id.tv_bottom_change_qua, "field 'tvBottomChangeQua'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom_xlc, "field 'tvBottomXlc' and method 'onViewClicked'");
    target.tvBottomXlc = finder.castView(view, R.id.tv_bottom_xlc, "field 'tvBottomXlc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom_return, "field 'tvBottomReturn' and method 'onViewClicked'");
    target.tvBottomReturn = finder.castView(view, R.id.tv_bottom_return, "field 'tvBottomReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
    target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
    // The three judgeFab views are bound separately, each with its own listener instance, but all
    // of them call the same handler. Their order here has no effect beyond the order in which
    // failures are reported.
    view = finder.findRequiredView(source, R.id.judge_fab, "field 'judgeFab' and method 'onViewClicked'");
    target.judgeFab = finder.castView(view, R.id.judge_fab, "field 'judgeFab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.judge_fab2, "field 'judgeFab2' and method 'onViewClicked'");
    target.judgeFab2 = finder.castView(view, R.id.judge_fab2, "field 'judgeFab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_lirun_jine, "field 'layLirunJine'");
    target.layLirunJine = finder.castView(view, R.id.lay_lirun_jine, "field 'layLirunJine'");
    view = finder.findRequiredView(source, R.id.lay_plan_title, "field 'layPlanTitle'");
    target.layPlanTitle = finder.castView(view, R.id.lay_plan_title, "field 'layPlanTitle'");
    view = finder.findRequiredView(source, R.id.tv_oil_amount, "field 'tvOilAmount'");
    target.tvOilAmount = finder.castView(view, R.id.tv_oil_amount, "field 'tvOilAmount'");
    view = finder.findRequiredView(source, R.id.lay_oil, "field 'layOil'");
    target.layOil = finder.castView(view, R.id.lay_oil, "field 'layOil'");
    view = finder.findRequiredView(source, R.id.tv_bottom_confirm_order, "field 'tvBottomConfirmOrder' and method 'onViewClicked'");
    target.tvBottomConfirmOrder = finder.castView(view, R.id.tv_bottom_confirm_order, "field 'tvBottomConfirmOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.judge_fab3, "field 'judgeFab3' and method 'onViewClicked'");
    target.judgeFab3 = finder.castView(view, R.id.judge_fab3, "field 'judgeFab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // right_title is wired only for clicks and is not stored in any field, so unbind has nothing
    // to clear for it. Its listener remains on the view for as long as the view lives.
    view = finder.findRequiredView(source, R.id.right_title, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind only nulls the fields assigned in bind. It does not remove the click listeners, so the
   * views keep their listeners, and those listeners keep their reference to the target.
   */
  @Override
  public void unbind(T target) {
    // After this runs, any activity code that touches these fields sees null. Such code must
    // therefore run before unbind or check for null first.
    target.hbFh = null;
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
    target.priceNum = null;
    target.priceMoneyAll = null;
    target.priceMoneyAllAll = null;
    target.lay4 = null;
    target.vV = null;
    target.lv = null;
    target.lvPlan = null;
    target.tvCopyLr = null;
    target.tvCopyDsje = null;
    target.tvOrderStatus = null;
    target.tvYanjianinfo = null;
    target.xunjiaIvShuoming = null;
    target.xunjiaLlShuoming = null;
    target.scroll = null;
    target.tvAllCount = null;
    target.tvAllPrice = null;
    target.tvBottomChangeQua = null;
    target.tvBottomXlc = null;
    target.tvBottomReturn = null;
    target.layBottom = null;
    target.judgeFab = null;
    target.judgeFab2 = null;
    target.layLirunJine = null;
    target.layPlanTitle = null;
    target.tvOilAmount = null;
    target.layOil = null;
    target.tvBottomConfirmOrder = null;
    // The forty-five fields cleared here match, one for one, the forty-five fields assigned in
    // bind. A field added to bind must also be added here, or its view stays referenced after
    // unbinding.
    target.judgeFab3 = null;
  }
}
