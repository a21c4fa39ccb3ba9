/*
 * Binds the views of a LossDetailAskingActivity layout to the activity's fields and sends taps to
 * its single click handler. bind looks up each required view by id in the source, casts it to the
 * field's declared type and stores it on the target. For the six clickable ids it also installs a
 * debouncing listener that passes the tapped View to target.onViewClicked, where a switch on the
 * id picks the action. unbind only nulls the stored fields. bind has to run after the layout is
 * inflated, because every lookup is required and a missing id stops binding.
 */
package dranonex.com.yichatong.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyGridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound T lets this binder serve LossDetailAskingActivity or any subclass. Because the
 * binder is in the same package, it can assign the activity's package-private fields directly.
 */
public class LossDetailAskingActivity$$ViewBinder<T extends LossDetailAskingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description string. ButterKnife puts that string in the exception it
   * raises when the id is not found in source. A layout that lacks any of these views therefore
   * fails here, not later with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView returns a plain View, and castView then casts it to the field type, here
    // HeaderBar. If the cast fails, the error names the field given in the description.
    target.hbFh = finder.castView((View) finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'"), R.id.hb_fh, "field 'hbFh'");
    target.tvLayUpCarInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_lay_up_car_info, "field 'tvLayUpCarInfo'"), R.id.tv_lay_up_car_info, "field 'tvLayUpCarInfo'");
    target.carInfoType = finder.castView((View) finder.findRequiredView(source, R.id.car_info_type, "field 'carInfoType'"), R.id.car_info_type, "field 'carInfoType'");
    target.carInfoVin = finder.castView((View) finder.findRequiredView(source, R.id.car_info_vin, "field 'carInfoVin'"), R.id.car_info_vin, "field 'carInfoVin'");
    target.carInfoLic = finder.castView((View) finder.findRequiredView(source, R.id.car_info_lic, "field 'carInfoLic'"), R.id.car_info_lic, "field 'carInfoLic'");
    target.workjobsAddpictureGv = finder.castView((View) finder.findRequiredView(source, R.id.workjobs_addpicture_gv, "field 'workjobsAddpictureGv'"), R.id.workjobs_addpicture_gv, "field 'workjobsAddpictureGv'");
    target.lay1 = finder.castView((View) finder.findRequiredView(source, R.id.lay_1, "field 'lay1'"), R.id.lay_1, "field 'lay1'");
    target.tvLayUpCarFixInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_lay_up_car_fix_info, "field 'tvLayUpCarFixInfo'"), R.id.tv_lay_up_car_fix_info, "field 'tvLayUpCarFixInfo'");
    target.fixInfoBzh = finder.castView((View) finder.findRequiredView(source, R.id.fix_info_bzh, "field 'fixInfoBzh'"), R.id.fix_info_bzh, "field 'fixInfoBzh'");
    target.fixInfoName = finder.castView((View) finder.findRequiredView(source, R.id.fix_info_name, "field 'fixInfoName'"), R.id.fix_info_name, "field 'fixInfoName'");
    target.fixInfoUserName = finder.castView((View) finder.findRequiredView(source, R.id.fix_info_user_name, "field 'fixInfoUserName'"), R.id.fix_info_user_name, "field 'fixInfoUserName'");
    // A local holds the telephone view because it both fills a field and needs a listener, so the
    // View reference is kept after the cast.
    View view;
    view = (View) finder.findRequiredView(source, R.id.fix_info_user_tel, "field 'fixInfoUserTel' and method 'onViewClicked'");
    target.fixInfoUserTel = finder.castView(view, R.id.fix_info_user_tel, "field 'fixInfoUserTel'");
      // DebouncingOnClickListener drops a tap that arrives before the previous tap's re-enable has
      // run on the main thread. A quick double tap therefore does not open two dial prompts or
      // send two requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              // Every listener forwards to the same onViewClicked, and the activity tells the taps
              // apart by the id of p0.
              target.onViewClicked(p0);
          }
      });
    target.lay2 = finder.castView((View) finder.findRequiredView(source, R.id.lay_2, "field 'lay2'"), R.id.lay_2, "field 'lay2'");
    target.tvLayUpCarPartInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_lay_up_car_part_info, "field 'tvLayUpCarPartInfo'"), R.id.tv_lay_up_car_part_info, "field 'tvLayUpCarPartInfo'");
    target.lay3PartinfoGv = finder.castView((View) finder.findRequiredView(source, R.id.lay3_partinfo_gv, "field 'lay3PartinfoGv'"), R.id.lay3_partinfo_gv, "field 'lay3PartinfoGv'");
    target.lay3 = finder.castView((View) finder.findRequiredView(source, R.id.lay_3, "field 'lay3'"), R.id.lay_3, "field 'lay3'");
    target.tvLayUpCarPriceInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_lay_up_car_price_info, "field 'tvLayUpCarPriceInfo'"), R.id.tv_lay_up_car_price_info, "field 'tvLayUpCarPriceInfo'");
    target.priceNum = finder.castView((View) finder.findRequiredView(source, R.id.price_num, "field 'priceNum'"), R.id.price_num, "field 'priceNum'");
    target.priceMoneyAll = finder.castView((View) finder.findRequiredView(source, R.id.price_money_all, "field 'priceMoneyAll'"), R.id.price_money_all, "field 'priceMoneyAll'");
    target.priceMoneyAllAll = finder.castView((View) finder.findRequiredView(source, R.id.price_money_all_all, "field 'priceMoneyAllAll'"), R.id.price_money_all_all, "field 'priceMoneyAllAll'");
    target.lay4 = finder.castView((View) finder.findRequiredView(source, R.id.lay_4, "field 'lay4'"), R.id.lay_4, "field 'lay4'");
    target.scroll = finder.castView((View) finder.findRequiredView(source, R.id.scroll, "field 'scroll'"), R.id.scroll, "field 'scroll'");
    target.tvDetailStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_status, "field 'tvDetailStatus'"), R.id.tv_detail_status, "field 'tvDetailStatus'");
    View view_tv_status_qt_g_other;
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view_tv_status_qt_g_other = (View) finder.findRequiredView(source, R.id.tv_status_qt_g_other, "field 'tvStatusQtGOther' and method 'onViewClicked'");
    target.tvStatusQtGOther = finder.castView(view_tv_status_qt_g_other, R.id.tv_status_qt_g_other, "field 'tvStatusQtGOther'");
          view_tv_status_qt_g_other.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
    // These two labels are bound separately but share one click route. The activity decides which
    // one is visible after the detail data loads.
    View view_tv_status_qt_other;
    view_tv_status_qt_other = (View) finder.findRequiredView(source, R.id.tv_status_qt_other, "field 'tvStatusQtOther' and method 'onViewClicked'");
    target.tvStatusQtOther = finder.castView(view_tv_status_qt_other, R.id.tv_status_qt_other, "field 'tvStatusQtOther'");
      view_tv_status_qt_other.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
    target.layCarInfoChangeReson = finder.castView((View) finder.findRequiredView(source, R.id.lay_car_info_change_reson, "field 'layCarInfoChangeReson'"), R.id.lay_car_info_change_reson, "field 'layCarInfoChangeReson'");
    // Like the pair above, these two labels share a click route, and their visibility is switched
    // by the activity after each load.
    View view_tv_status_cbj;
    view_tv_status_cbj = (View) finder.findRequiredView(source, R.id.tv_status_cbj, "field 'tvStatusCbj' and method 'onViewClicked'");
    target.tvStatusCbj = finder.castView(view_tv_status_cbj, R.id.tv_status_cbj, "field 'tvStatusCbj'");
      view_tv_status_cbj.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
    View view_tv_status_ycb;
    view_tv_status_ycb = (View) finder.findRequiredView(source, R.id.tv_status_ycb, "field 'tvStatusYcb' and method 'onViewClicked'");
    target.tvStatusYcb = finder.castView(view_tv_status_ycb, R.id.tv_status_ycb, "field 'tvStatusYcb'");
      view_tv_status_ycb.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
    // layCarInfoChange and layCarInfoChangeReson are containers whose visibility the activity
    // switches by the status name after each successful load.
    target.layCarInfoChange = finder.castView((View) finder.findRequiredView(source, R.id.lay_car_info_change, "field 'layCarInfoChange'"), R.id.lay_car_info_change, "field 'layCarInfoChange'");
    target.layBottom = finder.castView((View) finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'"), R.id.lay_bottom, "field 'layBottom'");
      // tv_back gets a listener but no field, since the activity uses this view only to finish on
      // tap.
      View view_tv_back;
      view_tv_back = (View) finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
      view_tv_back.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
                View p0) {
            target.onViewClicked(p0);
        }
    });
  }

  /**
   * Clears each bound field so the activity no longer holds the views. The click listeners stay
   * set on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.hbFh = null;
    target.tvLayUpCarInfo = null;
    target.carInfoType = null;
    target.carInfoVin = null;
    target.carInfoLic = null;
    target.workjobsAddpictureGv = null;
    target.lay1 = null;
    target.tvLayUpCarFixInfo = null;
    target.fixInfoBzh = null;
    target.fixInfoName = null;
    target.fixInfoUserName = null;
    target.fixInfoUserTel = null;
    target.lay2 = null;
    target.tvLayUpCarPartInfo = null;
    target.lay3PartinfoGv = null;
    target.lay3 = null;
    target.tvLayUpCarPriceInfo = null;
    target.priceNum = null;
    target.priceMoneyAll = null;
    target.priceMoneyAllAll = null;
    target.lay4 = null;
    target.scroll = null;
    target.tvDetailStatus = null;
    target.tvStatusQtGOther = null;
    target.tvStatusQtOther = null;
    target.layCarInfoChangeReson = null;
    target.tvStatusCbj = null;
    target.tvStatusYcb = null;
    target.layCarInfoChange = null;
    // tv_back has no field, so nothing is cleared for it.
    target.layBottom = null;
  }
}
