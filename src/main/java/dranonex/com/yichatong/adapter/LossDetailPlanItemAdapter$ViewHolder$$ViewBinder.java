/*
 * Binds the eight views of a loss-plan row holder: two layouts, five text views and one image.
 * Each is looked up by id and cast to its field's type. Every lookup is required, so a row layout
 * missing any of these ids fails at bind time with the field's name. Unbind clears the same eight
 * fields, so the holder no longer refers to the row's views.
 */
package dranonex.com.yichatong.adapter;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

public class LossDetailPlanItemAdapter$ViewHolder$$ViewBinder<T extends LossDetailPlanItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_plan, "field 'layPlan'");
    target.layPlan = finder.castView(view, R.id.lay_plan, "field 'layPlan'");
    view = finder.findRequiredView(source, R.id.tv_loss_detail_plan_plan, "field 'tvLossDetailPlanPlan'");
    target.tvLossDetailPlanPlan = finder.castView(view, R.id.tv_loss_detail_plan_plan, "field 'tvLossDetailPlanPlan'");
    view = finder.findRequiredView(source, R.id.tv_loss_detail_plan_lr, "field 'tvLossDetailPlanLr'");
    target.tvLossDetailPlanLr = finder.castView(view, R.id.tv_loss_detail_plan_lr, "field 'tvLossDetailPlanLr'");
    view = finder.findRequiredView(source, R.id.tv_loss_detail_plan_ds, "field 'tvLossDetailPlanDs'");
    target.tvLossDetailPlanDs = finder.castView(view, R.id.tv_loss_detail_plan_ds, "field 'tvLossDetailPlanDs'");
    view = finder.findRequiredView(source, R.id.tv_loss_detail_plan_status, "field 'tvLossDetailPlanStatus'");
    target.tvLossDetailPlanStatus = finder.castView(view, R.id.tv_loss_detail_plan_status, "field 'tvLossDetailPlanStatus'");
    view = finder.findRequiredView(source, R.id.tv_loss_detail_plan_status2, "field 'tvLossDetailPlanStatus2'");
    target.tvLossDetailPlanStatus2 = finder.castView(view, R.id.tv_loss_detail_plan_status2, "field 'tvLossDetailPlanStatus2'");
    // The status layout is bound as a whole so the adapter can give it a background alongside the
    // text cells.
    view = finder.findRequiredView(source, R.id.lay_status, "field 'layStatus'");
    target.layStatus = finder.castView(view, R.id.lay_status, "field 'layStatus'");
    // This field is declared as an ImageView in the holder, so the cast yields an image view
    // despite its prefix.
    view = finder.findRequiredView(source, R.id.tv_loss_detail_plan_cbv, "field 'tvLossDetailPlanCbv'");
    target.tvLossDetailPlanCbv = finder.castView(view, R.id.tv_loss_detail_plan_cbv, "field 'tvLossDetailPlanCbv'");
  }

  @Override public void unbind(T target) {
    target.layPlan = null;
    target.tvLossDetailPlanPlan = null;
    target.tvLossDetailPlanLr = null;
    target.tvLossDetailPlanDs = null;
    target.tvLossDetailPlanStatus = null;
    target.tvLossDetailPlanStatus2 = null;
    target.layStatus = null;
    target.tvLossDetailPlanCbv = null;
  }
}
