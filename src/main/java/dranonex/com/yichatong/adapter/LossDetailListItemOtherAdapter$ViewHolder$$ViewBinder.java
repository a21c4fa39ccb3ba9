/*
 * Binds each view of one row layout of LossDetailListItemOtherAdapter into the matching ViewHolder
 * field, and clears those fields again. bind looks up every field's view by its resource id in the
 * row, casts it to the field's type and stores it; unbind sets the same fields back to null.
 * ButterKnife.bind in the ViewHolder constructor reaches this class by its name, so the holder's
 * fields are filled as soon as the holder is built, and bind must run before any adapter code
 * reads them.
 */
package dranonex.com.yichatong.adapter;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

public class LossDetailListItemOtherAdapter$ViewHolder$$ViewBinder<T extends LossDetailListItemOtherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_tv_num, "field 'itemTvNum'");
    target.itemTvNum = finder.castView(view, R.id.item_tv_num, "field 'itemTvNum'");
    view = finder.findRequiredView(source, R.id.item_tv_name, "field 'itemTvName'");
    target.itemTvName = finder.castView(view, R.id.item_tv_name, "field 'itemTvName'");
    view = finder.findRequiredView(source, R.id.item_tv_center_left_name, "field 'itemTvCenterLeftName'");
    target.itemTvCenterLeftName = finder.castView(view, R.id.item_tv_center_left_name, "field 'itemTvCenterLeftName'");
    view = finder.findRequiredView(source, R.id.item_tv_center_right_name, "field 'itemTvCenterRightName'");
    target.itemTvCenterRightName = finder.castView(view, R.id.item_tv_center_right_name, "field 'itemTvCenterRightName'");
    view = finder.findRequiredView(source, R.id.item_tv_part_num, "field 'itemTvPartNum'");
    target.itemTvPartNum = finder.castView(view, R.id.item_tv_part_num, "field 'itemTvPartNum'");
    view = finder.findRequiredView(source, R.id.item_tv_part_money, "field 'itemTvPartMoney'");
    target.itemTvPartMoney = finder.castView(view, R.id.item_tv_part_money, "field 'itemTvPartMoney'");
    view = finder.findRequiredView(source, R.id.lay_up, "field 'layUp'");
    target.layUp = finder.castView(view, R.id.lay_up, "field 'layUp'");
    view = finder.findRequiredView(source, R.id.item_tv_num_show, "field 'itemTvNumShow'");
    target.itemTvNumShow = finder.castView(view, R.id.item_tv_num_show, "field 'itemTvNumShow'");
    view = finder.findRequiredView(source, R.id.item_tv_name_show, "field 'itemTvNameShow'");
    target.itemTvNameShow = finder.castView(view, R.id.item_tv_name_show, "field 'itemTvNameShow'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
    view = finder.findRequiredView(source, R.id.tv_oe_4s, "field 'tvOe4s'");
    target.tvOe4s = finder.castView(view, R.id.tv_oe_4s, "field 'tvOe4s'");
    view = finder.findRequiredView(source, R.id.item_tv_center_left_name_show, "field 'itemTvCenterLeftNameShow'");
    target.itemTvCenterLeftNameShow = finder.castView(view, R.id.item_tv_center_left_name_show, "field 'itemTvCenterLeftNameShow'");
    view = finder.findRequiredView(source, R.id.item_tv_center_right_name_show, "field 'itemTvCenterRightNameShow'");
    target.itemTvCenterRightNameShow = finder.castView(view, R.id.item_tv_center_right_name_show, "field 'itemTvCenterRightNameShow'");
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
    // vS2aLeft is declared as a plain View, so the found view is stored as it is, with no cast.
    view = finder.findRequiredView(source, R.id.v_s2a_left, "field 'vS2aLeft'");
    target.vS2aLeft = view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // Like vS2aLeft, vS2aRight is a plain View and needs no cast.
    view = finder.findRequiredView(source, R.id.v_s2a_right, "field 'vS2aRight'");
    target.vS2aRight = view;
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.lay_s2a, "field 'layS2a'");
    target.layS2a = finder.castView(view, R.id.lay_s2a, "field 'layS2a'");
    view = finder.findRequiredView(source, R.id.tv_loss_item_summary, "field 'tvLossItemSummary'");
    target.tvLossItemSummary = finder.castView(view, R.id.tv_loss_item_summary, "field 'tvLossItemSummary'");
    view = finder.findRequiredView(source, R.id.lay_down, "field 'layDown'");
    target.layDown = finder.castView(view, R.id.lay_down, "field 'layDown'");
    view = finder.findRequiredView(source, R.id.iv_cg_status, "field 'ivCgStatus'");
    target.ivCgStatus = finder.castView(view, R.id.iv_cg_status, "field 'ivCgStatus'");
    view = finder.findRequiredView(source, R.id.tv_cg_status, "field 'tvCgStatus'");
    target.tvCgStatus = finder.castView(view, R.id.tv_cg_status, "field 'tvCgStatus'");
  }

  @Override
  public void unbind(T target) {
    target.itemTvNum = null;
    target.itemTvName = null;
    target.itemTvCenterLeftName = null;
    target.itemTvCenterRightName = null;
    target.itemTvPartNum = null;
    target.itemTvPartMoney = null;
    target.layUp = null;
    target.itemTvNumShow = null;
    target.itemTvNameShow = null;
    target.ivDel = null;
    target.tvOe4s = null;
    target.itemTvCenterLeftNameShow = null;
    target.itemTvCenterRightNameShow = null;
    target.tvSub = null;
    target.vS2aLeft = null;
    target.tvCount = null;
    target.vS2aRight = null;
    target.tvAdd = null;
    target.layS2a = null;
    target.tvLossItemSummary = null;
    target.layDown = null;
    target.ivCgStatus = null;
    target.tvCgStatus = null;
  }
}
