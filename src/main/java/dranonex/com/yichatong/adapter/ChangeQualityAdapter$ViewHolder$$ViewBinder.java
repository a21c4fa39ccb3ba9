/*
 * Binds the row views of ChangeQualityAdapter.ViewHolder for ButterKnife. bind resolves twelve
 * views from the row layout by resource id and stores each one in the matching holder field.
 * unbind clears the same twelve fields. ButterKnife.bind in the holder constructor reaches bind
 * here, with the row view passed as source.
 */
package dranonex.com.yichatong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

/**
 * 功能描述： ViewHolder 相关的 ViewBinder
 */

public class ChangeQualityAdapter$ViewHolder$$ViewBinder<T extends ChangeQualityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every field follows the same two steps. findRequiredView looks up the id in source and fails
     * with the quoted field description if the view is absent. castView then casts the result to
     * the field's declared type, so a layout id that points at a widget of another type also fails
     * here.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The number label is the first view the adapter styles per row, since its background
        // marks the expanded row.
        target.itemTvNum = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_num,
                "field 'itemTvNum'"), R.id.item_tv_num, "field 'itemTvNum'");

        target.itemTvName = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_name,
                "field 'itemTvName'"), R.id.item_tv_name, "field 'itemTvName'");

        target.itemTvCenterLeftName = finder.castView((View) finder.findRequiredView(source,
                R.id.item_tv_center_left_name, "field 'itemTvCenterLeftName'"),
                R.id.item_tv_center_left_name, "field 'itemTvCenterLeftName'");

        target.itemTvCenterRightName = finder.castView((View) finder.findRequiredView(source,
                R.id.item_tv_center_right_name, "field 'itemTvCenterRightName'"),
                R.id.item_tv_center_right_name, "field 'itemTvCenterRightName'");

        target.itemTvPartNum = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_part_num,
                "field 'itemTvPartNum'"), R.id.item_tv_part_num, "field 'itemTvPartNum'");

        target.itemTvPartMoney = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_part_money,
                "field 'itemTvPartMoney'"), R.id.item_tv_part_money, "field 'itemTvPartMoney'");

        // layUp is the row header; the adapter puts the row position in its tag and attaches the
        // click listener to it.
        target.layUp = finder.castView((View) finder.findRequiredView(source, R.id.lay_up, "field 'layUp'"),
                R.id.lay_up, "field 'layUp'");

        // The three radio buttons are bound one by one because the adapter checks, unchecks and
        // recolors each of them directly.
        target.itemRadioYc = finder.castView((View) finder.findRequiredView(source, R.id.item_radio_yc,
                "field 'itemRadioYc'"), R.id.item_radio_yc, "field 'itemRadioYc'");

        target.itemRadioPt = finder.castView((View) finder.findRequiredView(source, R.id.item_radio_pt,
                "field 'itemRadioPt'"), R.id.item_radio_pt, "field 'itemRadioPt'");

        target.itemRadioPp = finder.castView((View) finder.findRequiredView(source, R.id.item_radio_pp,
                "field 'itemRadioPp'"), R.id.item_radio_pp, "field 'itemRadioPp'");

        // The RadioGroup is bound apart from its buttons because the adapter listens for check
        // changes on the group, not on the buttons.
        target.itemRadioGp = finder.castView((View) finder.findRequiredView(source, R.id.item_radio_gp,
                "field 'itemRadioGp'"), R.id.item_radio_gp, "field 'itemRadioGp'");

        target.layDown = finder.castView((View) finder.findRequiredView(source, R.id.lay_down,
                "field 'layDown'"), R.id.lay_down, "field 'layDown'");
    }

    /**
     * Nulls every field bound above, so the holder stops referencing the row views; the holder
     * must be bound again before it is used.
     */
    @Override
    public void unbind(T target) {
        target.itemTvNum = null;
        target.itemTvName = null;
        target.itemTvCenterLeftName = null;
        target.itemTvCenterRightName = null;
        target.itemTvPartNum = null;
        target.itemTvPartMoney = null;
        target.layUp = null;
        target.itemRadioYc = null;
        target.itemRadioPt = null;
        target.itemRadioPp = null;
        target.itemRadioGp = null;
        target.layDown = null;
    }
}
