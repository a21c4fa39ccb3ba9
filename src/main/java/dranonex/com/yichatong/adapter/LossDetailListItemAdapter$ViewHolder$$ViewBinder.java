/*
 * Connects each view field of a LossDetailListItemAdapter.ViewHolder to its child in an inflated
 * list-row layout, and later clears those fields. bind looks up each resource id under the source
 * view through the ButterKnife Finder, checks the view's type and stores it on the holder. unbind
 * sets the same fields to null again. The holder's constructor calls ButterKnife.bind(this, view),
 * which ends up in bind here. So every field assigned below must be declared in the holder and
 * must exist in the row layout.
 */
package dranonex.com.yichatong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

/**
 * The binder is typed on T, so any ViewHolder subclass is bound with the same lookups and the same
 * casts.
 */
public class LossDetailListItemAdapter$ViewHolder$$ViewBinder<T extends LossDetailListItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing under source, and its error names the
        // quoted field description. castView then checks the found view against TextView. A layout
        // that changes a widget's type therefore breaks binding when the row is created, not when
        // the field is first used.
        target.itemTvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_num, "field 'itemTvNum'"), R.id.item_tv_num, "field 'itemTvNum'");
        target.itemTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_name, "field 'itemTvName'"), R.id.item_tv_name, "field 'itemTvName'");
        target.itemTvCenterLeftName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_center_left_name, "field 'itemTvCenterLeftName'"), R.id.item_tv_center_left_name, "field 'itemTvCenterLeftName'");
        target.itemTvCenterRightName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_center_right_name, "field 'itemTvCenterRightName'"), R.id.item_tv_center_right_name, "field 'itemTvCenterRightName'");
        target.itemTvPartNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_part_num, "field 'itemTvPartNum'"), R.id.item_tv_part_num, "field 'itemTvPartNum'");
        target.itemTvPartMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_part_money, "field 'itemTvPartMoney'"), R.id.item_tv_part_money, "field 'itemTvPartMoney'");
        // layUp, layS2a and layDown are cast to LinearLayout, so their layout containers must keep
        // that type for binding to succeed.
        target.layUp = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lay_up, "field 'layUp'"), R.id.lay_up, "field 'layUp'");
        target.itemTvNumShow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_num_show, "field 'itemTvNumShow'"), R.id.item_tv_num_show, "field 'itemTvNumShow'");
        target.itemTvNameShow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_name_show, "field 'itemTvNameShow'"), R.id.item_tv_name_show, "field 'itemTvNameShow'");
        target.ivDel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'"), R.id.iv_del, "field 'ivDel'");
        target.tvOe4s = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_oe_4s, "field 'tvOe4s'"), R.id.tv_oe_4s, "field 'tvOe4s'");
        target.itemTvCenterLeftNameShow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_center_left_name_show, "field 'itemTvCenterLeftNameShow'"), R.id.item_tv_center_left_name_show, "field 'itemTvCenterLeftNameShow'");
        target.itemTvCenterRightNameShow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_center_right_name_show, "field 'itemTvCenterRightNameShow'"), R.id.item_tv_center_right_name_show, "field 'itemTvCenterRightNameShow'");
        target.tvSub = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'"), R.id.tv_sub, "field 'tvSub'");
        // The two divider views are kept as plain View and skip the castView step, so any widget
        // type under these ids binds.
        target.vS2aLeft = (View) finder.findRequiredView(source, R.id.v_s2a_left, "field 'vS2aLeft'");
        target.tvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
        target.vS2aRight = (View) finder.findRequiredView(source, R.id.v_s2a_right, "field 'vS2aRight'");
        target.tvAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'"), R.id.tv_add, "field 'tvAdd'");
        target.layS2a = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lay_s2a, "field 'layS2a'"), R.id.lay_s2a, "field 'layS2a'");
        target.tvLossItemSummary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loss_item_summary, "field 'tvLossItemSummary'"), R.id.tv_loss_item_summary, "field 'tvLossItemSummary'");
        target.layDown = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lay_down, "field 'layDown'"), R.id.lay_down, "field 'layDown'");
        target.ivCgStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cg_status, "field 'ivCgStatus'"), R.id.iv_cg_status, "field 'ivCgStatus'");
        target.tvCgStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cg_status, "field 'tvCgStatus'"), R.id.tv_cg_status, "field 'tvCgStatus'");
    }

    /**
     * unbind clears the same 23 fields that bind assigns, one for one. A field set in bind but
     * left out here would keep its view referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
        // Once unbind has run, the holder must be bound again before its fields are used, or each
        // access throws a NullPointerException.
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
