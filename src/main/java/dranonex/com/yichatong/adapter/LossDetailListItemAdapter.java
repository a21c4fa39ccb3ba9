/*
 * Supplies an AdapterView with one row per part in the LossDetailBean's data, rebinding recycled
 * row views through a ViewHolder on each getView. Each row has a collapsed layUp block and an
 * expanded layDown block. The row whose index string equals checkPosition shows layDown, and
 * setCheckPosition moves that choice and redraws the list. The isConfirmNoClick flag, fixed at
 * construction, picks between a read-only mode showing purchase status and an editable mode with
 * subtract, add and delete controls. Clicks are not handled here: four shared listeners read the
 * row index from the clicked view's tag and pass it to the LossDetailListItemClickObserver.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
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

public class LossDetailListItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * This holds a single bean, not a list. Rows come from getData().getParts(), which must be
     * non-null whenever getCount or getView runs.
     */
    private LossDetailBean list;
    private LayoutInflater inflater;
    private LossDetailListItemClickObserver lossListItemClickObserver;
    /**
     * getView compares this flag with "1", so it must not be null. "1" selects the read-only
     * layout, and any other value selects the editable one.
     */
    private String isConfirmNoClick;

    public LossDetailListItemAdapter(Context context, LossDetailBean list,
                                     LossDetailListItemClickObserver lossListItemClickObserver, String isConfirmNoClick) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(this.context);
        this.lossListItemClickObserver = lossListItemClickObserver;
        this.isConfirmNoClick = isConfirmNoClick;
    }

    @Override
    public int getCount() {
        // The row count follows the parts list size, so a change to that list only shows after
        // notifyDataSetChanged.
        return list.getData().getParts().size();
    }

    @Override
    public Object getItem(int position) {
        // No part object is returned for any position. The row index passed to the observer is the
        // only handle callers get.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row index, so ids are not stable across insertions or deletions.
        return position;
    }

    /**
     * 点击零件条目
     */
    View.OnClickListener itemUpClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // getView sets each tag to the boxed row index, and this cast unboxes it. A view whose
            // tag was never set would throw a NullPointerException here.
            int position = (int) v.getTag();
            lossListItemClickObserver.itemLossListClick(v, position);
        }
    };

    /**
     * 减少零件
     */
    View.OnClickListener itemSubClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            lossListItemClickObserver.itemLossListSubClick(v, position);
        }
    };
    /**
     * 增加零件
     */
    View.OnClickListener itemAddClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            lossListItemClickObserver.itemLossListAddClick(v, position);
        }
    };
    /**
     * 删除零件
     */
    View.OnClickListener itemDelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            lossListItemClickObserver.itemLossListDelClick(v, position);
        }
    };
    /**
     * Index of the expanded row, kept as a string. The empty default matches no row, because
     * String.valueOf(position) is never empty, so every row starts collapsed.
     */
    private String checkPosition = "";

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row layout is inflated only when no recycled view is offered. The holder rides in the
        // view's tag, so the view lookups happen once per inflated row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_loss_detail_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Row views are reused for other positions, so tags must be reset on every call. For
        // example, a view first shown at row 0 and reused at row 7 would otherwise report 0 to the
        // observer.
        holder.layUp.setTag(position);
        holder.layUp.setOnClickListener(itemUpClick);
        // In read-only mode the counter controls become INVISIBLE rather than GONE, so they keep
        // their space. Their click listeners are not attached in this branch.
        if (isConfirmNoClick.equals("1")) {//不可编辑时
            holder.ivCgStatus.setVisibility(View.VISIBLE);
            holder.tvCgStatus.setVisibility(View.VISIBLE);

            // An isBuy of 0 selects the not-purchased icon and label. Any other value counts as
            // purchased.
            if (list.getData().getParts().get(position).getIsBuy() == 0) {
                holder.ivCgStatus.setBackgroundResource(R.drawable.ic_wcg);
                holder.tvCgStatus.setText("未采购");
            } else {
                holder.ivCgStatus.setBackgroundResource(R.drawable.ic_ycg);
                holder.tvCgStatus.setText("已采购");
            }
            holder.tvSub.setTag(position);
            holder.tvSub.setVisibility(View.INVISIBLE);
            holder.tvAdd.setTag(position);
            holder.tvAdd.setVisibility(View.INVISIBLE);
            holder.ivDel.setTag(position);
            holder.ivDel.setVisibility(View.INVISIBLE);
            holder.layS2a.setBackgroundResource(0);
            holder.vS2aLeft.setVisibility(View.INVISIBLE);
            holder.vS2aRight.setVisibility(View.INVISIBLE);
            // Read-only counts carry an "x" prefix: a partCount of 3 shows "x3". The editable
            // branch shows a bare "3".
            holder.tvCount.setText("x" + list.getData().getParts().get(position).getPartCount());

        } else {
            // In editable mode the purchase label starts out GONE. Only the not-purchased case
            // below turns the icon back on, so the label stays hidden for that part.
            holder.ivCgStatus.setVisibility(View.GONE);
            holder.tvCgStatus.setVisibility(View.GONE);

            holder.tvSub.setTag(position);
            holder.tvSub.setVisibility(View.VISIBLE);
            holder.tvSub.setOnClickListener(itemSubClick);
            holder.tvAdd.setTag(position);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvAdd.setOnClickListener(itemAddClick);
            holder.ivDel.setTag(position);
            holder.ivDel.setVisibility(View.VISIBLE);
            holder.ivDel.setOnClickListener(itemDelClick);
            holder.layS2a.setBackgroundResource(R.drawable.btn_sub_add);
            holder.vS2aLeft.setVisibility(View.VISIBLE);
            holder.vS2aRight.setVisibility(View.VISIBLE);
            holder.tvCount.setText(list.getData().getParts().get(position).getPartCount() + "");
            // A part already purchased keeps its read-only look even in editable mode. Delete and
            // the counters become GONE, freeing their space, and the count switches to the "x"
            // form.
            if (list.getData().getParts().get(position).getIsBuy() == 0) {
                holder.ivCgStatus.setVisibility(View.VISIBLE);
                holder.ivCgStatus.setBackgroundResource(R.drawable.ic_wcg);
                holder.tvCgStatus.setText("未采购");
            } else {
                holder.ivCgStatus.setBackgroundResource(R.drawable.ic_ycg);
                holder.tvCgStatus.setText("已采购");
                holder.ivCgStatus.setVisibility(View.VISIBLE);
                holder.ivDel.setVisibility(View.GONE);
                holder.tvSub.setVisibility(View.GONE);
                holder.tvAdd.setVisibility(View.GONE);
                holder.layS2a.setBackgroundResource(0);
                holder.tvCount.setText("x" + list.getData().getParts().get(position).getPartCount());
                holder.vS2aLeft.setVisibility(View.GONE);
                holder.vS2aRight.setVisibility(View.GONE);
            }

        }

        // Numbering is 1-based: position 0 shows "1" in both the collapsed and the expanded block.
        holder.itemTvNum.setText(String.valueOf(position + 1));
        holder.itemTvNumShow.setText(String.valueOf(position + 1));
        holder.itemTvName.setText(list.getData().getParts().get(position).getPartName());
        holder.itemTvNameShow.setText(list.getData().getParts().get(position).getPartName());

        // The contains checks run in order, and getOrigin must be non-null. "市场原厂件" contains
        // neither of the first two keys, so it lands in the last branch and gets the single
        // centered tag. An origin matching none of the keys leaves the tags' visibility and
        // backgrounds as the view's previous binding set them.
        if (list.getData().getParts().get(position).getOrigin().contains("品牌")) {//品牌件的时候
            holder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
            holder.itemTvCenterLeftNameShow.setVisibility(View.VISIBLE);
            holder.itemTvCenterRightName.setVisibility(View.VISIBLE);
            holder.itemTvCenterRightNameShow.setVisibility(View.VISIBLE);
            holder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_left);
            holder.itemTvCenterLeftNameShow.setBackgroundResource(R.drawable.item_cq_left);
            holder.itemTvCenterRightName.setBackgroundResource(R.drawable.item_cq_right);
            holder.itemTvCenterRightNameShow.setBackgroundResource(R.drawable.item_cq_right);

        } else if (list.getData().getParts().get(position).getOrigin().contains("配套")) {//配套件的时候
            //如果厂家为空 则只显示配套
            if (list.getData().getParts().get(position).getFactory().equals("")) {
                holder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
                holder.itemTvCenterLeftNameShow.setVisibility(View.VISIBLE);
                holder.itemTvCenterRightName.setVisibility(View.INVISIBLE);
                holder.itemTvCenterRightNameShow.setVisibility(View.INVISIBLE);
                holder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_center);
                holder.itemTvCenterLeftNameShow.setBackgroundResource(R.drawable.item_cq_center);
            } else {//如果有值则显示配套，厂家
                holder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
                holder.itemTvCenterRightName.setVisibility(View.VISIBLE);
                holder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_left);
                holder.itemTvCenterRightName.setBackgroundResource(R.drawable.item_cq_right);

                holder.itemTvCenterLeftNameShow.setVisibility(View.VISIBLE);
                holder.itemTvCenterRightNameShow.setVisibility(View.VISIBLE);
                holder.itemTvCenterLeftNameShow.setBackgroundResource(R.drawable.item_cq_left);
                holder.itemTvCenterRightNameShow.setBackgroundResource(R.drawable.item_cq_right);
            }
        } else if (list.getData().getParts().get(position).getOrigin().contains("原厂")) {//原厂
            holder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
            holder.itemTvCenterRightName.setVisibility(View.INVISIBLE);
            holder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_center);

            holder.itemTvCenterLeftNameShow.setVisibility(View.VISIBLE);
            holder.itemTvCenterRightNameShow.setVisibility(View.INVISIBLE);
            holder.itemTvCenterLeftNameShow.setBackgroundResource(R.drawable.item_cq_center);
        }

        //特定公司时原厂件显示为A类件，市场原厂件、配套件为B类件，品牌件为C类件
        if (DataBase.getString("companyName").contains("大地")) {
            if (list.getData().getParts().get(position).getOrigin().equals("原厂件")) {
                holder.itemTvCenterLeftName.setText("A类件");
            } else if (list.getData().getParts().get(position).getOrigin().equals("市场原厂件")) {
                holder.itemTvCenterLeftName.setText("B类件");
            } else if (list.getData().getParts().get(position).getOrigin().equals("配套件")) {
                holder.itemTvCenterLeftName.setText("B类件");
            } else if (list.getData().getParts().get(position).getOrigin().equals("品牌件")) {
                holder.itemTvCenterLeftName.setText("C类件");
            } else {
                holder.itemTvCenterLeftName.setText("");
            }

            // The expanded block repeats the same mapping, so both tags read alike whichever block
            // is visible.
            if (list.getData().getParts().get(position).getOrigin().equals("原厂件")) {
                holder.itemTvCenterLeftNameShow.setText("A类件");
            } else if (list.getData().getParts().get(position).getOrigin().equals("市场原厂件")) {
                holder.itemTvCenterLeftNameShow.setText("B类件");
            } else if (list.getData().getParts().get(position).getOrigin().equals("配套件")) {
                holder.itemTvCenterLeftNameShow.setText("B类件");
            } else if (list.getData().getParts().get(position).getOrigin().equals("品牌件")) {
                holder.itemTvCenterLeftNameShow.setText("C类件");
            } else {
                holder.itemTvCenterLeftNameShow.setText("");
            }
        } else {
            holder.itemTvCenterLeftName.setText(list.getData().getParts().get(position).getOrigin());
            holder.itemTvCenterLeftNameShow.setText(list.getData().getParts().get(position).getOrigin());
        }

        // The right tag always receives the factory text, even when the branch above made it
        // INVISIBLE.
        holder.itemTvCenterRightName.setText(list.getData().getParts().get(position).getFactory());
        holder.itemTvCenterRightNameShow.setText(list.getData().getParts().get(position).getFactory());

        holder.itemTvPartNum.setText("x" + list.getData().getParts().get(position).getPartCount());
        // The collapsed price truncates toward zero through intValue: a loss price of 123.75 shows
        // as "￥123".
        holder.itemTvPartMoney.setText("￥" + Double.valueOf(list.getData().getParts().get(position).getLossPrice()).intValue());

        // The expanded summary shows the loss price exactly as the bean gives it, without
        // truncation.
        holder.tvLossItemSummary.setText("定损单价￥" + list.getData().getParts().get(position).getLossPrice());
        // An empty or null OE code or 4S price shows the "暂无" placeholder. The currency sign is
        // added only when a 4S price is present.
        holder.tvOe4s.setText("OE：" + (TextUtils.isEmpty(list.getData().getParts().get(position).getOeCode()) ? "暂无" : list.getData().getParts().get(position).getOeCode()) + "    参考4S：" + (TextUtils.isEmpty(list.getData().getParts().get(position).getPrice_4s()) ? "暂无" : "￥"+list.getData().getParts().get(position).getPrice_4s()));

        // Only the row matching checkPosition swaps to layDown. For example, setCheckPosition("2")
        // expands the third row, the one labelled 3.
        if (checkPosition.equals(String.valueOf(position))) {
            holder.layDown.setVisibility(View.VISIBLE);
            holder.layUp.setVisibility(View.GONE);
            holder.itemTvNumShow.setBackgroundResource(R.drawable.item_left_icon_check);//设置编号背景图
        } else {
            holder.layDown.setVisibility(View.GONE);
            holder.layUp.setVisibility(View.VISIBLE);
            holder.itemTvNum.setBackgroundResource(R.drawable.item_left_icon);//复原编号背景图
        }

        return convertView;
    }

    /**
     * @param position 下标
     * @param cbState  未使用
     */
    public void setCheckPosition(String position, List<String> cbState) {
        // notifyDataSetChanged redraws the visible rows, so the previously expanded row collapses
        // in the same pass that expands the new one.
        this.checkPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views so that getView never searches the layout again for a recycled
     * row.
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
            // Binding goes through the matching ViewBinder and fails at construction if the
            // inflated layout lacks any of the ids above.
            ButterKnife.bind(this, view);
        }

    }
}
