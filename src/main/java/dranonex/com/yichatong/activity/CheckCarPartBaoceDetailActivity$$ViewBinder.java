/*
 * Connects CheckCarPartBaoceDetailActivity to its inflated layout. bind looks up each of the
 * fourteen views by resource id in source, casts it to the field's type and stores it on the
 * target. It also wires the send and check-org views to the activity's shared click method, and
 * unbind clears the same fields. bind has to run after the layout is set, because every lookup is
 * required.
 */
package dranonex.com.yichatong.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CheckCarPartBaoceDetailActivity$$ViewBinder<T extends CheckCarPartBaoceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is missing from the
   * layout, so a renamed or removed view breaks at bind time rather than later as a null field.
   * castView casts to the type inferred from the field being assigned.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'");
    target.hbFh = finder.castView(view, R.id.hb_fh, "field 'hbFh'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // rapid double tap triggers onViewClicked once. p0 is the clicked view, which onViewClicked
    // uses to tell tv_send from tv_check_org.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_code_p_detail_car_info, "field 'tvBindCodePDetailCarInfo'");
    target.tvBindCodePDetailCarInfo = finder.castView(view, R.id.tv_bind_code_p_detail_car_info, "field 'tvBindCodePDetailCarInfo'");
    view = finder.findRequiredView(source, R.id.tv_bind_code_p_detail_ds_person, "field 'tvBindCodePDetailDsPerson'");
    target.tvBindCodePDetailDsPerson = finder.castView(view, R.id.tv_bind_code_p_detail_ds_person, "field 'tvBindCodePDetailDsPerson'");
    view = finder.findRequiredView(source, R.id.tv_bind_code_p_detail_xlc, "field 'tvBindCodePDetailXlc'");
    target.tvBindCodePDetailXlc = finder.castView(view, R.id.tv_bind_code_p_detail_xlc, "field 'tvBindCodePDetailXlc'");
    view = finder.findRequiredView(source, R.id.tv_bind_code_p_detail_part, "field 'tvBindCodePDetailPart'");
    target.tvBindCodePDetailPart = finder.castView(view, R.id.tv_bind_code_p_detail_part, "field 'tvBindCodePDetailPart'");
    view = finder.findRequiredView(source, R.id.tv_bind_code_p_detail_parts_info, "field 'tvBindCodePDetailPartsInfo'");
    target.tvBindCodePDetailPartsInfo = finder.castView(view, R.id.tv_bind_code_p_detail_parts_info, "field 'tvBindCodePDetailPartsInfo'");
    view = finder.findRequiredView(source, R.id.tv_check_org, "field 'tvCheckOrg' and method 'onViewClicked'");
    target.tvCheckOrg = finder.castView(view, R.id.tv_check_org, "field 'tvCheckOrg'");
    // Same forwarding as for tv_send: both views share one handler method, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cb_select, "field 'cbSelect'");
    view = finder.findRequiredView(source, R.id.fm_pj_detail_status, "field 'fmPjDetailStatus'");
    target.fmPjDetailStatus = finder.castView(view, R.id.fm_pj_detail_status, "field 'fmPjDetailStatus'");
    view = finder.findRequiredView(source, R.id.scro, "field 'scro'");
    target.scro = finder.castView(view, R.id.scro, "field 'scro'");
    view = finder.findRequiredView(source, R.id.t_tv_bind_code_p_detail_ds_person, "field 'tTvBindCodePDetailDsPerson'");
    target.tTvBindCodePDetailDsPerson = finder.castView(view, R.id.t_tv_bind_code_p_detail_ds_person, "field 'tTvBindCodePDetailDsPerson'");
    view = finder.findRequiredView(source, R.id.t_tv_bind_code_p_detail_xlc, "field 'tTvBindCodePDetailXlc'");
    target.tTvBindCodePDetailXlc = finder.castView(view, R.id.t_tv_bind_code_p_detail_xlc, "field 'tTvBindCodePDetailXlc'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
  }

  /**
   * Nulls the fourteen fields set in bind so the activity no longer holds the views; the click
   * listeners stay attached to the views themselves.
   */
  public void unbind(T target) {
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
    target.scro = null;
    target.tTvBindCodePDetailDsPerson = null;
    target.tTvBindCodePDetailXlc = null;
    target.lv = null;
  }
}
