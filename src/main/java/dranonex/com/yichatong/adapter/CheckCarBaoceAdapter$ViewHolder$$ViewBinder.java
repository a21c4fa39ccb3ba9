/*
 * Fills the view fields of CheckCarBaoceAdapter.ViewHolder from a row layout and clears them
 * again. bind looks up each of the fourteen views by id in the source view and casts it to the
 * field's type; unbind sets every one of those fields back to null.
 */
package dranonex.com.yichatong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

public class CheckCarBaoceAdapter$ViewHolder$$ViewBinder<T extends CheckCarBaoceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is missing from the layout,
   * and castView throws when the view's class does not match the field. A layout edit that drops
   * or retypes one of these ids therefore breaks binding at the first row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is found first and then cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_check_car_baoce_xlc, "field 'tvCheckCarBaoceXlc'");
    target.tvCheckCarBaoceXlc = finder.castView(view, R.id.tv_check_car_baoce_xlc, "field 'tvCheckCarBaoceXlc'");
    view = finder.findRequiredView(source, R.id.tv_check_car_baoce_status, "field 'tvCheckCarBaoceStatus'");
    target.tvCheckCarBaoceStatus = finder.castView(view, R.id.tv_check_car_baoce_status, "field 'tvCheckCarBaoceStatus'");
    view = finder.findRequiredView(source, R.id.tv_check_car_baoce_car_type, "field 'tvCheckCarBaoceCarType'");
    target.tvCheckCarBaoceCarType = finder.castView(view, R.id.tv_check_car_baoce_car_type, "field 'tvCheckCarBaoceCarType'");
    view = finder.findRequiredView(source, R.id.tv_check_car_baoce_part_num, "field 'tvCheckCarBaocePartNum'");
    target.tvCheckCarBaocePartNum = finder.castView(view, R.id.tv_check_car_baoce_part_num, "field 'tvCheckCarBaocePartNum'");
    view = finder.findRequiredView(source, R.id.tv_check_car_baoce_car_lis, "field 'tvCheckCarBaoceCarLis'");
    target.tvCheckCarBaoceCarLis = finder.castView(view, R.id.tv_check_car_baoce_car_lis, "field 'tvCheckCarBaoceCarLis'");
    view = finder.findRequiredView(source, R.id.tv_check_car_baoce_car_person, "field 'tvCheckCarBaoceCarPerson'");
    target.tvCheckCarBaoceCarPerson = finder.castView(view, R.id.tv_check_car_baoce_car_person, "field 'tvCheckCarBaoceCarPerson'");
    view = finder.findRequiredView(source, R.id.tv_check_car_baoce_p_tel, "field 'tvCheckCarBaocePTel'");
    target.tvCheckCarBaocePTel = finder.castView(view, R.id.tv_check_car_baoce_p_tel, "field 'tvCheckCarBaocePTel'");
    // The adapter tags this layout with the row position and attaches its phone click listener to
    // it.
    view = finder.findRequiredView(source, R.id.lay_tel, "field 'layTel'");
    target.layTel = finder.castView(view, R.id.lay_tel, "field 'layTel'");
    view = finder.findRequiredView(source, R.id.tv_check_car_baoce_date, "field 'tvCheckCarBaoceDate'");
    target.tvCheckCarBaoceDate = finder.castView(view, R.id.tv_check_car_baoce_date, "field 'tvCheckCarBaoceDate'");
    view = finder.findRequiredView(source, R.id.lay_date, "field 'layDate'");
    target.layDate = finder.castView(view, R.id.lay_date, "field 'layDate'");
    // tvLeft, tvPos and ivPos are the label, text and icon that the adapter switches between the
    // booking and result states.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_pos, "field 'tvPos'");
    target.tvPos = finder.castView(view, R.id.tv_pos, "field 'tvPos'");
    view = finder.findRequiredView(source, R.id.iv_pos, "field 'ivPos'");
    target.ivPos = finder.castView(view, R.id.iv_pos, "field 'ivPos'");
    view = finder.findRequiredView(source, R.id.lay_address, "field 'layAddress'");
    target.layAddress = finder.castView(view, R.id.lay_address, "field 'layAddress'");
  }

  /**
   * Dropping the references lets the row views be released while the holder object lives on; the
   * fields must be bound again before any further use.
   */
  @Override public void unbind(T target) {
    target.tvCheckCarBaoceXlc = null;
    target.tvCheckCarBaoceStatus = null;
    target.tvCheckCarBaoceCarType = null;
    target.tvCheckCarBaocePartNum = null;
    target.tvCheckCarBaoceCarLis = null;
    target.tvCheckCarBaoceCarPerson = null;
    target.tvCheckCarBaocePTel = null;
    target.layTel = null;
    target.tvCheckCarBaoceDate = null;
    target.layDate = null;
    target.tvLeft = null;
    target.tvPos = null;
    target.ivPos = null;
    target.layAddress = null;
  }
}
