/*
 * Binds the eight views of a loss-list row, looked up by resource id, to the matching fields of
 * LossListItemAdapter.ViewHolder, and clears them again; ViewHolder's constructor runs bind
 * through ButterKnife.bind.
 */
package dranonex.com.yichatong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

public class LossListItemAdapter$ViewHolder$$ViewBinder<T extends LossListItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView locates the view under source, failing if the id
   * is absent, and castView converts it to the field's declared type, with the quoted field name
   * used in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loss_item_bah, "field 'tvLossItemBah'");
    target.tvLossItemBah = finder.castView(view, R.id.tv_loss_item_bah, "field 'tvLossItemBah'");
    view = finder.findRequiredView(source, R.id.tv_loss_item_cx, "field 'tvLossItemCx'");
    target.tvLossItemCx = finder.castView(view, R.id.tv_loss_item_cx, "field 'tvLossItemCx'");
    view = finder.findRequiredView(source, R.id.tv_loss_item_vin, "field 'tvLossItemVin'");
    target.tvLossItemVin = finder.castView(view, R.id.tv_loss_item_vin, "field 'tvLossItemVin'");
    view = finder.findRequiredView(source, R.id.tv_loss_item_company, "field 'tvLossItemCompany'");
    target.tvLossItemCompany = finder.castView(view, R.id.tv_loss_item_company, "field 'tvLossItemCompany'");
    view = finder.findRequiredView(source, R.id.tv_loss_item_date, "field 'tvLossItemDate'");
    target.tvLossItemDate = finder.castView(view, R.id.tv_loss_item_date, "field 'tvLossItemDate'");
    view = finder.findRequiredView(source, R.id.tv_loss_item_summary, "field 'tvLossItemSummary'");
    target.tvLossItemSummary = finder.castView(view, R.id.tv_loss_item_summary, "field 'tvLossItemSummary'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.lay_item, "field 'layItem'");
    target.layItem = finder.castView(view, R.id.lay_item, "field 'layItem'");
  }

  /**
   * Sets every field bound above back to null, so the holder no longer holds on to the row's views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvLossItemBah = null;
    target.tvLossItemCx = null;
    target.tvLossItemVin = null;
    target.tvLossItemCompany = null;
    target.tvLossItemDate = null;
    target.tvLossItemSummary = null;
    target.ivStatus = null;
    target.layItem = null;
  }
}
