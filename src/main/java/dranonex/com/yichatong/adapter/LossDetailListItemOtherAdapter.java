/*
 * Fills one list row per part of a LossDetailBean, reading the parts through
 * list.getData().getParts() for every value it shows. Each row has a collapsed half (layUp) and an
 * expanded half (layDown), and only the row whose index matches checkPosition is shown expanded;
 * setCheckPosition changes that index and redraws the list. Clicks on a row's parts carry the row
 * index as the view tag and are forwarded to LossDetailListItemClickObserver, which decides what
 * happens. When isConfirmNoClick is "1", rows are read-only: the count buttons and delete icon are
 * hidden and an approval status text is shown in their place.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.LossDetailBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.LossDetailListItemClickObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

public class LossDetailListItemOtherAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private LossDetailBean list;
    private LossDetailListItemClickObserver lossListItemClickObserver;
    /**
     * Index of the expanded row, kept as a string; the empty start value matches no row, so every
     * row starts collapsed.
     */
    private String checkPosition = "";
    /**
     * Must not be null, because getView calls equals on it for every row; only the exact value "1"
     * selects read-only mode.
     */
    private String isConfirmNoClick;

    public LossDetailListItemOtherAdapter(Context context, LossDetailBean list, LossDetailListItemClickObserver lossListItemClickObserver
            , String isConfirmNoClick) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(this.context);
        this.lossListItemClickObserver = lossListItemClickObserver;
        this.isConfirmNoClick = isConfirmNoClick;
    }

    @Override
    public int getCount() {
        // The row count is the size of the parts list, so the bean, its data and its parts list
        // must be non-null before the list is drawn.
        return list.getData().getParts().size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null, so callers get part data from the bean, not through the adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled row keeps its holder in the view tag, so the ButterKnife lookups run only
        // when a new row is inflated.
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_loss_detail_list_other, null);
            viewHolder = new LossDetailListItemOtherAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //配件调换上半部分点击事件
        viewHolder.layUp.setTag(position);
        viewHolder.layUp.setOnClickListener(itemUpClick);

        if (isConfirmNoClick.equals("1")) {
            viewHolder.tvCgStatus.setVisibility(View.VISIBLE);

            // An empty color string keeps the text color the view already had; otherwise
            // Color.parseColor reads it (for example "#FF0000") and throws on a format it cannot
            // parse.
            if (!(list.getData().getParts().get(position).getColor()).equals("")) {
                viewHolder.tvCgStatus.setTextColor(Color.parseColor(list.getData().getParts().get(position).getColor()));
            }
            if (list.getData().getParts().get(position).getIsBuy() == 0) {
                viewHolder.tvCgStatus.setText(list.getData().getParts().get(position).getApprovalResult());
            } else {
                viewHolder.tvCgStatus.setText(list.getData().getParts().get(position).getApprovalResult());
            }

            //配件调换下半部分点击事件
            viewHolder.tvSub.setTag(position);
            // In read-only mode the count controls and delete icon are hidden and the box
            // background removed, and the count is shown with a prefix, so 3 parts show "x3"; in
            // editable mode the same 3 shows "3".
            viewHolder.tvSub.setVisibility(View.GONE);
            viewHolder.tvAdd.setTag(position);
            viewHolder.tvAdd.setVisibility(View.GONE);
            viewHolder.ivDel.setTag(position);
            viewHolder.ivDel.setVisibility(View.GONE);
            viewHolder.layS2a.setBackgroundResource(0);
            viewHolder.vS2aLeft.setVisibility(View.GONE);
            viewHolder.vS2aRight.setVisibility(View.GONE);
            viewHolder.tvCount.setText("x" + list.getData().getParts().get(position).getPartCount());
        } else {
            viewHolder.tvSub.setTag(position);
            viewHolder.tvSub.setOnClickListener(itemSubClick);
            viewHolder.tvAdd.setTag(position);
            viewHolder.tvAdd.setOnClickListener(itemAddClick);
            viewHolder.ivDel.setTag(position);
            viewHolder.ivDel.setOnClickListener(itemDelClick);
            viewHolder.tvCount.setText(String.valueOf(list.getData().getParts().get(position).getPartCount()));
        }

        // Rows are numbered from one, so position 0 shows "1".
        viewHolder.itemTvNum.setText(String.valueOf(position + 1));
        viewHolder.itemTvNumShow.setText(String.valueOf(position + 1));
        viewHolder.itemTvName.setText(list.getData().getParts().get(position).getPartName());
        viewHolder.itemTvNameShow.setText(list.getData().getParts().get(position).getPartName());
        // The order of the checks matters: "品牌" is tested first, then "配套", then "原厂", and the
        // first match decides which tags are visible. An origin containing none of them leaves the
        // visibility and background of a recycled view as they were.
        if (list.getData().getParts().get(position).getOrigin().contains("品牌")) {//品牌配件
            viewHolder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
            viewHolder.itemTvCenterLeftNameShow.setVisibility(View.VISIBLE);
            viewHolder.itemTvCenterRightName.setVisibility(View.VISIBLE);
            viewHolder.itemTvCenterRightNameShow.setVisibility(View.VISIBLE);
            viewHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_left);
            viewHolder.itemTvCenterLeftNameShow.setBackgroundResource(R.drawable.item_cq_left);
            viewHolder.itemTvCenterRightName.setBackgroundResource(R.drawable.item_cq_right);
            viewHolder.itemTvCenterRightNameShow.setBackgroundResource(R.drawable.item_cq_right);
        } else if (list.getData().getParts().get(position).getOrigin().contains("配套")) {//配套配件
            // With an empty factory only the left tag is shown, with the centered background, and
            // the right tag is made INVISIBLE so it keeps its space in the layout.
            if (list.getData().getParts().get(position).getFactory().equals("")) {//只有配套没有品牌
                viewHolder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
                viewHolder.itemTvCenterLeftNameShow.setVisibility(View.VISIBLE);
                viewHolder.itemTvCenterRightName.setVisibility(View.INVISIBLE);
                viewHolder.itemTvCenterRightNameShow.setVisibility(View.INVISIBLE);
                viewHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_center);
                viewHolder.itemTvCenterLeftNameShow.setBackgroundResource(R.drawable.item_cq_center);
            } else {
                viewHolder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
                viewHolder.itemTvCenterRightName.setVisibility(View.VISIBLE);
                viewHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_left);
                viewHolder.itemTvCenterRightName.setBackgroundResource(R.drawable.item_cq_right);
                viewHolder.itemTvCenterLeftNameShow.setVisibility(View.VISIBLE);
                viewHolder.itemTvCenterRightNameShow.setVisibility(View.VISIBLE);
                viewHolder.itemTvCenterLeftNameShow.setBackgroundResource(R.drawable.item_cq_left);
                viewHolder.itemTvCenterRightNameShow.setBackgroundResource(R.drawable.item_cq_right);
            }

        } else if (list.getData().getParts().get(position).getOrigin().contains("原厂")) {//原厂配件
            viewHolder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
            viewHolder.itemTvCenterRightName.setVisibility(View.INVISIBLE);
            viewHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_center);
            viewHolder.itemTvCenterLeftNameShow.setVisibility(View.VISIBLE);
            viewHolder.itemTvCenterRightNameShow.setVisibility(View.INVISIBLE);
            viewHolder.itemTvCenterLeftNameShow.setBackgroundResource(R.drawable.item_cq_center);
        }

        // When the stored companyName contains this value, the left tag shows a class instead of
        // the origin. This uses exact matches: original 原厂件 gives A, 市场原厂件 and 配套件 give B, and 品牌件
        // gives C. Any other origin shows no class.
        if (DataBase.getString("companyName").contains("大地")) {
            if (list.getData().getParts().get(position).getOrigin().equals("原厂件")) {
                viewHolder.itemTvCenterLeftName.setText("A类件");
            } else if (list.getData().getParts().get(position).getOrigin().equals("市场原厂件")) {
                viewHolder.itemTvCenterLeftName.setText("B类件");
            } else if (list.getData().getParts().get(position).getOrigin().equals("配套件")) {
                viewHolder.itemTvCenterLeftName.setText("B类件");
            } else if (list.getData().getParts().get(position).getOrigin().equals("品牌件")) {
                viewHolder.itemTvCenterLeftName.setText("C类件");
            } else {
                viewHolder.itemTvCenterLeftName.setText("");
            }
            if (list.getData().getParts().get(position).getOrigin().equals("原厂件")) {
                viewHolder.itemTvCenterLeftNameShow.setText("A类件");
            } else if (list.getData().getParts().get(position).getOrigin().equals("市场原厂件")) {
                viewHolder.itemTvCenterLeftNameShow.setText("B类件");
            } else if (list.getData().getParts().get(position).getOrigin().equals("配套件")) {
                viewHolder.itemTvCenterLeftNameShow.setText("B类件");
            } else if (list.getData().getParts().get(position).getOrigin().equals("品牌件")) {
                viewHolder.itemTvCenterLeftNameShow.setText("C类件");
            } else {
                viewHolder.itemTvCenterLeftNameShow.setText("");
            }
        } else {
            // Outside that case the left tag shows the origin text unchanged.
            viewHolder.itemTvCenterLeftName.setText(list.getData().getParts().get(position).getOrigin());
            viewHolder.itemTvCenterLeftNameShow.setText(list.getData().getParts().get(position).getOrigin());
        }

        // The right tag always gets the factory text, even in branches that made it invisible.
        viewHolder.itemTvCenterRightName.setText(list.getData().getParts().get(position).getFactory());
        viewHolder.itemTvCenterRightNameShow.setText(list.getData().getParts().get(position).getFactory());
        viewHolder.itemTvPartNum.setText("x" + list.getData().getParts().get(position).getPartCount());
        // The loss price is turned into a Double and truncated by intValue, so 123.75 shows as
        // "￥123", while the summary line below shows the full value.
        viewHolder.itemTvPartMoney.setText("￥" + (Double.valueOf(list.getData().getParts().get(position).getLossPrice()).intValue()));
        viewHolder.tvLossItemSummary.setText("定损单价￥" + list.getData().getParts().get(position).getLossPrice());
        // An empty or null OE code or 4S price is replaced by "暂无"; for example an empty code and
        // a price of 350 give "OE：暂无    参考4S：￥350".
        viewHolder.tvOe4s.setText("OE：" + (TextUtils.isEmpty(list.getData().getParts().get(position).getOeCode()) ? "暂无" : list.getData().getParts().get(position).getOeCode()) +
                "    参考4S：" + (TextUtils.isEmpty(list.getData().getParts().get(position).getPrice_4s()) ? "暂无" : "￥" + list.getData().getParts().get(position).getPrice_4s()));
        //总配件选中
        if (checkPosition.equals(String.valueOf(position))) {
            viewHolder.layDown.setVisibility(View.VISIBLE);
            viewHolder.layUp.setVisibility(View.GONE);
            viewHolder.itemTvNumShow.setBackgroundResource(R.drawable.item_left_icon_check);
        } else {
            viewHolder.layDown.setVisibility(View.GONE);
            viewHolder.layUp.setVisibility(View.VISIBLE);
            viewHolder.itemTvNum.setBackgroundResource(R.drawable.item_left_icon);
        }
        return view;
    }

    /**
     * Each of these listeners is shared by all rows and turns the Integer tag set in getView back
     * into the row index before calling the observer.
     */
    View.OnClickListener itemUpClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (Integer) v.getTag();
            lossListItemClickObserver.itemLossListClick(v, pos);
        }
    };

    /**
     * Attached only in editable mode; read-only rows hide this view.
     */
    View.OnClickListener itemSubClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (Integer) v.getTag();
            lossListItemClickObserver.itemLossListSubClick(v, pos);
        }
    };

    View.OnClickListener itemAddClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (Integer) v.getTag();
            lossListItemClickObserver.itemLossListAddClick(v, pos);
        }
    };

    View.OnClickListener itemDelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (Integer) v.getTag();
            lossListItemClickObserver.itemLossListDelClick(v, pos);
        }
    };

    /**
     * Stores the row index to expand and asks the list to redraw, so getView runs again and
     * applies the new expanded state.
     */
    public void setCheckPosition(String position, List<String> checkList) {
        checkPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; the constructor fills all fields through ButterKnife, so a holder is
     * usable as soon as it is built.
     */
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
        @Bind(R.id.item_tv_num_show)
        TextView itemTvNumShow;
        @Bind(R.id.item_tv_name_show)
        TextView itemTvNameShow;
        @Bind(R.id.iv_del)
        ImageView ivDel;
        @Bind(R.id.tv_oe_4s)
        TextView tvOe4s;
        @Bind(R.id.item_tv_center_left_name_show)
        TextView itemTvCenterLeftNameShow;
        @Bind(R.id.item_tv_center_right_name_show)
        TextView itemTvCenterRightNameShow;
        @Bind(R.id.tv_sub)
        TextView tvSub;
        @Bind(R.id.v_s2a_left)
        View vS2aLeft;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.v_s2a_right)
        View vS2aRight;
        @Bind(R.id.tv_add)
        TextView tvAdd;
        @Bind(R.id.lay_s2a)
        LinearLayout layS2a;
        @Bind(R.id.tv_loss_item_summary)
        TextView tvLossItemSummary;
        @Bind(R.id.lay_down)
        LinearLayout layDown;
        @Bind(R.id.iv_cg_status)
        ImageView ivCgStatus;
        @Bind(R.id.tv_cg_status)
        TextView tvCgStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
