/*
 * Connects the activity's fields to views in its inflated layout and detaches them again. bind
 * looks up each view id in source, casts it to the field's type and stores it on target. Two of
 * the views also get a click listener that forwards the clicked view to target.onViewClicked.
 * unbind sets every field it assigned back to null, so it belongs after bind, and the fields must
 * not be used once it has run.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BindCodePartBaoceDetailActivity$$ViewBinder<T extends BindCodePartBaoceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id looked up here must exist in the activity's layout.
    target.hbFh = finder.castView(finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'"), R.id.hb_fh, "field 'hbFh'");
    View view;
    // This one reference is both the stored field and the click source, which is why the
    // description names the field and the handler method together.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // DebouncingOnClickListener lets only the first of a burst of rapid clicks through, so a
    // double tap reaches onViewClicked once; passing the view lets the activity switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindCodePDetailCarInfo = finder.castView(finder.findRequiredView(source, R.id.tv_bind_code_p_detail_car_info, "field 'tvBindCodePDetailCarInfo'"), R.id.tv_bind_code_p_detail_car_info, "field 'tvBindCodePDetailCarInfo'");
    target.tvBindCodePDetailDsPerson = finder.castView(finder.findRequiredView(source, R.id.tv_bind_code_p_detail_ds_person, "field 'tvBindCodePDetailDsPerson'"), R.id.tv_bind_code_p_detail_ds_person, "field 'tvBindCodePDetailDsPerson'");
    target.tvBindCodePDetailXlc = finder.castView(finder.findRequiredView(source, R.id.tv_bind_code_p_detail_xlc, "field 'tvBindCodePDetailXlc'"), R.id.tv_bind_code_p_detail_xlc, "field 'tvBindCodePDetailXlc'");
    target.tvBindCodePDetailPart = finder.castView(finder.findRequiredView(source, R.id.tv_bind_code_p_detail_part, "field 'tvBindCodePDetailPart'"), R.id.tv_bind_code_p_detail_part, "field 'tvBindCodePDetailPart'");
    target.tvBindCodePDetailPartsInfo = finder.castView(finder.findRequiredView(source, R.id.tv_bind_code_p_detail_parts_info, "field 'tvBindCodePDetailPartsInfo'"), R.id.tv_bind_code_p_detail_parts_info, "field 'tvBindCodePDetailPartsInfo'");
    // The local view is reused for the second clickable view, which shares the same onViewClicked
    // handler.
    view = finder.findRequiredView(source, R.id.tv_check_org, "field 'tvCheckOrg' and method 'onViewClicked'");
    target.tvCheckOrg = finder.castView(view, R.id.tv_check_org, "field 'tvCheckOrg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSelect = finder.castView(finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'"), R.id.cb_select, "field 'cbSelect'");
    target.fmPjDetailStatus = finder.castView(finder.findRequiredView(source, R.id.fm_pj_detail_status, "field 'fmPjDetailStatus'"), R.id.fm_pj_detail_status, "field 'fmPjDetailStatus'");
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.scro = finder.castView(finder.findRequiredView(source, R.id.scro, "field 'scro'"), R.id.scro, "field 'scro'");
  }

  /**
   * Clearing the references lets the views be collected once the activity is finished with them;
   * the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.hbFh = null;
    target.tvSend = null;
    target.tvBindCodePDetailCarInfo = null;
    target.tvBindCodePDetailDsPerson = null;
    target.tvBindCodePDetailXlc = null;
    target.tvBindCodePDetailPart = null;
    target.tvBindCodePDetailPartsInfo = null;
    target.tvCheckOrg = null;
    target.cbSelect = null;
    target.fmPjDetailStatus = null;
    target.lv = null;
    target.scro = null;
  }
}
