/*
 * Shows a list of loss parts, one row per part, where the user picks one of three part origins per
 * row with radio buttons, and only one selected row shows its expanded area. getView fills each
 * recycled row from the QueryLossOriginBean and from mTemp, a list holding one choice string per
 * position ("原厂", "配套" or "品牌"). Both getView and the radio listener change mTemp in place.
 * Tapping a row header hands the position and mTemp to ChangeQuaItemClickObserver.
 * setCheckPosition, called from outside, picks the expanded row, can swap in another mTemp list,
 * and refreshes the list.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.QueryLossOriginBean;
import dranonex.com.yichatong.listener.ChangeQuaItemClickObserver;
import dranonex.com.yichatong.utils.LogUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

public class ChangeQualityAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Every row is read from getData().getLossParts(), and each part's getOrigins() is indexed 0,
     * 1 and 2 for the three radio choices.
     */
    private QueryLossOriginBean list;
    /**
     * Holds one choice string per row position and is shared by reference with the observer;
     * getView indexes it by position, so it needs at least getCount() entries.
     */
    private List<String> mTemp;
    private ChangeQuaItemClickObserver changeQuaItemClickObserver;

    public ChangeQualityAdapter(Context context, QueryLossOriginBean list, ChangeQuaItemClickObserver changeQuaItemClickObserver, List<String> mTemp) {
        this.context = context;
        this.list = list;
        this.mTemp = mTemp;
        this.changeQuaItemClickObserver = changeQuaItemClickObserver;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * The row count is the number of loss parts only; mTemp is not consulted here.
     */
    @Override
    public int getCount() {
        return list.getData().getLossParts().size();
    }

    @Override
    public Object getItem(int i) {
        return list.getData().getLossParts().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Rebinds every text, background and listener on each call, because a recycled view still
     * carries the previous row's state and listener.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        // The first use inflates the row and keeps its holder in the view tag; later calls reuse
        // the holder from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_change_quality, null);
            mHolder = new ViewHolder(view);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        // The tag carries the position to itemUpClick and is reset on every bind, so a recycled
        // header reports the row it now shows.
        mHolder.layUp.setTag(position);
        mHolder.layUp.setOnClickListener(itemUpClick);
        // The shown number is 1-based; for example, position 0 shows 1.
        mHolder.itemTvNum.setText(String.valueOf(position + 1));
        mHolder.itemTvName.setText(list.getData().getLossParts().get(position).getPartName());

        // These defaults come from the part itself; the set*RadioButtom call below overwrites both
        // labels with the chosen origin's values when mTemp matches a choice.
        mHolder.itemTvCenterLeftName.setText(list.getData().getLossParts().get(position).getOrigin());
        mHolder.itemTvCenterRightName.setText(list.getData().getLossParts().get(position).getFactory());

        mHolder.itemTvPartNum.setText("x" + list.getData().getLossParts().get(position).getPartCount());
        // The price goes through Double and is truncated by intValue; for example, 123.9 shows as
        // ￥123.
        mHolder.itemTvPartMoney.setText("￥" + Double.valueOf(list.getData().getLossParts().get(position).getLossPrice()).intValue());

        // checkPosition holds the selected position as a string. Its empty initial value matches
        // no row, so rows start collapsed with the plain header and number backgrounds.
        if (checkPosition.equals(String.valueOf(position))) {
            mHolder.layDown.setVisibility(View.VISIBLE);
            mHolder.layUp.setBackgroundResource(R.drawable.btn_cancel_gray_bottom);
            mHolder.itemTvNum.setBackgroundResource(R.drawable.item_left_icon_check);
        } else {
            mHolder.layDown.setVisibility(View.GONE);
            mHolder.layUp.setBackgroundResource(R.drawable.btn_cancel_white);
            mHolder.itemTvNum.setBackgroundResource(R.drawable.item_left_icon);
        }
        //最后一次成功的选择
        if (mTemp.get(position).contains("原厂")) {
            // An entry that merely contains a keyword is stored back as exactly that keyword,
            // because the listener compares with equals. 原厂 is tested first, then 配套, then 品牌. An
            // entry containing none of them leaves the radios untouched.
            mTemp.set(position, "原厂");
            setYcRadioButtom(mHolder, position);
        } else if (mTemp.get(position).contains("配套")) {
            mTemp.set(position, "配套");
            setPtRadioButtom(mHolder, position);
        } else if (mTemp.get(position).contains("品牌")) {
            mTemp.set(position, "品牌");
            setPpRadioButtom(mHolder, position);
        }

        // The listener is replaced on every bind and captures this holder and position, so it acts
        // on the row currently shown.
        final ViewHolder finalMHolder = mHolder;
        mHolder.itemRadioGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only a user press is handled. The setChecked calls in this adapter arrive here
                // with an unpressed button and return, including those in getView made while the
                // previous row's listener is still attached.
                View view = radioGroup.findViewById(i);
                if (view != null && !view.isPressed()) {
                    return;
                }
                // Each case maps a button to an origin index: yc to 0, pt to 1 and pp to 2.
                switch (i) {
                    case R.id.item_radio_yc:
                        // A chosen origin whose askReplyDetailTid is 0 is refused with a toast,
                        // and the three buttons go back to the choice stored in mTemp. For
                        // example, with 配套 stored, tapping yc leaves pt checked.
                        if (list.getData().getLossParts().get(position).getOrigins().get(0).getAskReplyDetailTid() == 0) {
                            Toast.makeText(context, "不能选择", Toast.LENGTH_SHORT).show();
                            if (mTemp.get(position).equals("品牌")) {
                                finalMHolder.itemRadioYc.setChecked(false);
                                finalMHolder.itemRadioPp.setChecked(true);
                                finalMHolder.itemRadioPt.setChecked(false);
                            } else if (mTemp.get(position).equals("配套")) {
                                finalMHolder.itemRadioYc.setChecked(false);
                                finalMHolder.itemRadioPp.setChecked(false);
                                finalMHolder.itemRadioPt.setChecked(true);
                            } else {
                                // Any other stored value, whether 原厂 or an entry matching no
                                // keyword, restores yc.
                                finalMHolder.itemRadioYc.setChecked(true);
                                finalMHolder.itemRadioPp.setChecked(false);
                                finalMHolder.itemRadioPt.setChecked(false);
                            }
                        } else {
                            // The choice is written to mTemp before the row is redrawn, so a later
                            // getView for this position shows the same choice.
                            if (finalMHolder.itemRadioYc.isChecked()) {
                                mTemp.set(position, "原厂");
                                setYcRadioButtom(finalMHolder, position);
                            }
                        }
                        break;
                    case R.id.item_radio_pt:
                        // The same refusal rule applies to origin 1; a stored value other than 品牌
                        // or 原厂 restores pt.
                        if (list.getData().getLossParts().get(position).getOrigins().get(1).getAskReplyDetailTid() == 0) {
                            Toast.makeText(context, "不能选择", Toast.LENGTH_SHORT).show();
                            if (mTemp.get(position).equals("品牌")) {
                                finalMHolder.itemRadioYc.setChecked(false);
                                finalMHolder.itemRadioPp.setChecked(true);
                                finalMHolder.itemRadioPt.setChecked(false);
                            } else if (mTemp.get(position).equals("原厂")) {
                                finalMHolder.itemRadioYc.setChecked(true);
                                finalMHolder.itemRadioPp.setChecked(false);
                                finalMHolder.itemRadioPt.setChecked(false);
                            } else {
                                finalMHolder.itemRadioYc.setChecked(false);
                                finalMHolder.itemRadioPp.setChecked(false);
                                finalMHolder.itemRadioPt.setChecked(true);
                            }
                        } else {
                            if (finalMHolder.itemRadioPt.isChecked()) {
                                mTemp.set(position, "配套");
                                setPtRadioButtom(finalMHolder, position);
                            }
                        }
                        break;
                    case R.id.item_radio_pp:
                        // The same refusal rule applies to origin 2; a stored value other than 原厂
                        // or 配套 restores pp.
                        if (list.getData().getLossParts().get(position).getOrigins().get(2).getAskReplyDetailTid() == 0) {
                            Toast.makeText(context, "不能选择", Toast.LENGTH_SHORT).show();
                            if (mTemp.get(position).equals("原厂")) {
                                finalMHolder.itemRadioYc.setChecked(true);
                                finalMHolder.itemRadioPp.setChecked(false);
                                finalMHolder.itemRadioPt.setChecked(false);
                            } else if (mTemp.get(position).equals("配套")) {
                                finalMHolder.itemRadioYc.setChecked(false);
                                finalMHolder.itemRadioPp.setChecked(false);
                                finalMHolder.itemRadioPt.setChecked(true);
                            } else {
                                finalMHolder.itemRadioYc.setChecked(false);
                                finalMHolder.itemRadioPp.setChecked(true);
                                finalMHolder.itemRadioPt.setChecked(false);
                            }
                        } else {
                            if (finalMHolder.itemRadioPp.isChecked()) {
                                mTemp.set(position, "品牌");
                                setPpRadioButtom(finalMHolder, position);
                            }
                        }
                        break;
                    default:
                        // Reached for any id that is not one of the three buttons, such as -1 when
                        // the group is cleared.
                        LogUtil.e("--------Hit-", "What?---");
                        break;
                }
            }
        });
        return view;
    }

    /**
     * Shows origin 0. Only the left label is visible, with the center background, though the right
     * label still gets origin 0's factory text. yc is checked in blue and the other two are
     * unchecked in the default color.
     */
    private void setYcRadioButtom(ViewHolder mHolder, int po) {
        mHolder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
        mHolder.itemTvCenterRightName.setVisibility(View.INVISIBLE);
        mHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_center);
        mHolder.itemTvCenterLeftName.setText(list.getData().getLossParts().get(po).getOrigins().get(0).getOrigin());
        mHolder.itemTvCenterRightName.setText(list.getData().getLossParts().get(po).getOrigins().get(0).getFactory());
        mHolder.itemRadioPp.setChecked(false);
        mHolder.itemRadioPp.setTextColor(context.getResources().getColor(R.color.new_baoce_black_12_text));
        mHolder.itemRadioYc.setChecked(true);
        mHolder.itemRadioYc.setTextColor(context.getResources().getColor(R.color.new_baoce_blue_text));
        mHolder.itemRadioPt.setChecked(false);
        mHolder.itemRadioPt.setTextColor(context.getResources().getColor(R.color.new_baoce_black_12_text));
    }

    /**
     * Shows origin 2 across both visible labels with left and right backgrounds, and checks pp in
     * blue.
     */
    private void setPpRadioButtom(ViewHolder mHolder, int po) {
        mHolder.itemTvCenterLeftName.setText(list.getData().getLossParts().get(po).getOrigins().get(2).getOrigin());
        mHolder.itemTvCenterRightName.setText(list.getData().getLossParts().get(po).getOrigins().get(2).getFactory());
        mHolder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
        mHolder.itemTvCenterRightName.setVisibility(View.VISIBLE);
        mHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_left);
        mHolder.itemTvCenterRightName.setBackgroundResource(R.drawable.item_cq_right);
        mHolder.itemRadioPp.setChecked(true);
        mHolder.itemRadioPp.setTextColor(context.getResources().getColor(R.color.new_baoce_blue_text));
        mHolder.itemRadioYc.setChecked(false);
        mHolder.itemRadioYc.setTextColor(context.getResources().getColor(R.color.new_baoce_black_12_text));
        mHolder.itemRadioPt.setChecked(false);
        mHolder.itemRadioPt.setTextColor(context.getResources().getColor(R.color.new_baoce_black_12_text));
    }

    /**
     * Shows origin 1. An empty factory string hides the right label (INVISIBLE keeps its space)
     * and gives the left label the center background; otherwise both labels show side by side.
     * getFactory must return non-null, since equals is called on it.
     */
    private void setPtRadioButtom(ViewHolder mHolder, int po) {
        if (list.getData().getLossParts().get(po).getOrigins().get(1).getFactory().equals("")) {
            mHolder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
            mHolder.itemTvCenterRightName.setVisibility(View.INVISIBLE);
            mHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_center);
        } else {
            mHolder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
            mHolder.itemTvCenterRightName.setVisibility(View.VISIBLE);
            mHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_left);
            mHolder.itemTvCenterRightName.setBackgroundResource(R.drawable.item_cq_right);
        }
        mHolder.itemTvCenterLeftName.setText(list.getData().getLossParts().get(po).getOrigins().get(1).getOrigin());
        mHolder.itemTvCenterRightName.setText(list.getData().getLossParts().get(po).getOrigins().get(1).getFactory());
        mHolder.itemRadioPp.setChecked(false);
        mHolder.itemRadioPp.setTextColor(context.getResources().getColor(R.color.new_baoce_black_12_text));
        mHolder.itemRadioYc.setChecked(false);
        mHolder.itemRadioYc.setTextColor(context.getResources().getColor(R.color.new_baoce_black_12_text));
        mHolder.itemRadioPt.setChecked(true);
        mHolder.itemRadioPt.setTextColor(context.getResources().getColor(R.color.new_baoce_blue_text));
    }

    /**
     * Makes the same text, background and radio updates as setYcRadioButtom, but leaves both
     * labels' visibility as it is.
     */
    private void setYcRadioButtomUp(ViewHolder mHolder, int iix) {
        mHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_center);
        mHolder.itemTvCenterLeftName.setText(list.getData().getLossParts().get(iix).getOrigins().get(0).getOrigin());
        mHolder.itemTvCenterRightName.setText(list.getData().getLossParts().get(iix).getOrigins().get(0).getFactory());
        mHolder.itemRadioPp.setChecked(false);
        mHolder.itemRadioPp.setTextColor(context.getResources().getColor(R.color.new_baoce_black_12_text));
        mHolder.itemRadioYc.setChecked(true);
        mHolder.itemRadioYc.setTextColor(context.getResources().getColor(R.color.new_baoce_blue_text));
        mHolder.itemRadioPt.setChecked(false);
        mHolder.itemRadioPt.setTextColor(context.getResources().getColor(R.color.new_baoce_black_12_text));
    }

    /**
     * Works like setPpRadioButtom but does not touch label visibility.
     */
    private void setPpRadioButtomUp(ViewHolder mHolder, int iix) {
        mHolder.itemTvCenterLeftName.setText(list.getData().getLossParts().get(iix).getOrigins().get(2).getOrigin());
        mHolder.itemTvCenterRightName.setText(list.getData().getLossParts().get(iix).getOrigins().get(2).getFactory());
        mHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_left);
        mHolder.itemTvCenterRightName.setBackgroundResource(R.drawable.item_cq_right);
        mHolder.itemRadioPp.setChecked(true);
        mHolder.itemRadioPp.setTextColor(context.getResources().getColor(R.color.new_baoce_blue_text));
        mHolder.itemRadioYc.setChecked(false);
        mHolder.itemRadioYc.setTextColor(context.getResources().getColor(R.color.new_baoce_black_12_text));
        mHolder.itemRadioPt.setChecked(false);
        mHolder.itemRadioPt.setTextColor(context.getResources().getColor(R.color.new_baoce_black_12_text));
    }

    /**
     * Works like setPtRadioButtom but does not touch visibility. With an empty factory only the
     * left background changes, and the right label keeps its previous background.
     */
    private void setPtRadioButtomUp(ViewHolder mHolder, int iix) {
        if (list.getData().getLossParts().get(iix).getOrigins().get(1).getFactory().equals("")) {
            mHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_center);
        } else {
            mHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_left);
            mHolder.itemTvCenterRightName.setBackgroundResource(R.drawable.item_cq_right);
        }
        mHolder.itemTvCenterLeftName.setText(list.getData().getLossParts().get(iix).getOrigins().get(1).getOrigin());
        mHolder.itemTvCenterRightName.setText(list.getData().getLossParts().get(iix).getOrigins().get(1).getFactory());
        mHolder.itemRadioPp.setChecked(false);
        mHolder.itemRadioPp.setTextColor(context.getResources().getColor(R.color.new_baoce_black_12_text));
        mHolder.itemRadioYc.setChecked(false);
        mHolder.itemRadioYc.setTextColor(context.getResources().getColor(R.color.new_baoce_black_12_text));
        mHolder.itemRadioPt.setChecked(true);
        mHolder.itemRadioPt.setTextColor(context.getResources().getColor(R.color.new_baoce_blue_text));
    }

    /*UI模块布局*/
    static class ViewHolder {
        @Bind(R.id.item_tv_num)
        TextView itemTvNum;
        @Bind(R.id.item_tv_name)
        TextView itemTvName;
        @Bind(R.id.item_tv_center_left_name)
        TextView itemTvCenterLeftName;
        @Bind(R.id.item_tv_center_right_name)
        TextView itemTvCenterRightName;
        @Bind(R.id.item_tv_part_num)
        TextView itemTvPartNum;
        @Bind(R.id.item_tv_part_money)
        TextView itemTvPartMoney;
        @Bind(R.id.lay_up)
        LinearLayout layUp;
        @Bind(R.id.item_radio_yc)
        RadioButton itemRadioYc;
        @Bind(R.id.item_radio_pt)
        RadioButton itemRadioPt;
        @Bind(R.id.item_radio_pp)
        RadioButton itemRadioPp;
        @Bind(R.id.item_radio_gp)
        RadioGroup itemRadioGp;
        @Bind(R.id.lay_down)
        LinearLayout layDown;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One listener serves all row headers. The position comes from the tag set in getView, and the
     * live mTemp list is passed on, so the observer sees the current choices and can change them.
     */
    View.OnClickListener itemUpClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int gid = (int) view.getTag();
            changeQuaItemClickObserver.itemChangeQuaClick(view, gid, mTemp);
        }
    };

    /**
     * Stays empty until setCheckPosition is called, which keeps every row collapsed.
     */
    private String checkPosition = "";

    /**
     * Replaces both the expanded position and the mTemp reference, then notifyDataSetChanged makes
     * the list rebind its rows with the new values. A position string that matches no row
     * collapses all rows.
     */
    public void setCheckPosition(String position, List<String> mTemps) {
        this.checkPosition = position;
        this.mTemp = mTemps;
        notifyDataSetChanged();
    }
}
