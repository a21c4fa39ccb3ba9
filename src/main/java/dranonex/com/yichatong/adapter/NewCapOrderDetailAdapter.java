/*
 * A ListView adapter for the parts of an order, with one row per entry in copyList's part list.
 * getView fills each row with its index, name, price, count, origin label, factory, required goods
 * type and sell price, and picks a background from the row's position. It then locks or unlocks
 * the edit, delete and direct-supply controls based on the order status passed in and on each
 * part's own order status. Three shared click listeners read the row position from the clicked
 * view's tag and forward it to the observer. The company name and directIncreaseRate values are
 * read from DataBase while rows are being built.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.NewCapFun1Bean;
import dranonex.com.yichatong.bean.NewCapSelectCheckBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.NewCapOrderItemClickObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.DecimalFormat;

public class NewCapOrderDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * Only getItem reads this, and it uses the same position that indexes copyList's parts.
     */
    private NewCapFun1Bean list;
    /**
     * Drives the row count and every displayed value.
     */
    private NewCapSelectCheckBean copyList;
    /**
     * A single listener serves every row; the row is told apart only by the Integer tag set in
     * getView.
     */
    View.OnClickListener itemBjClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 编辑
            int tag = (int) view.getTag();
            // The cast unboxes the tag, so a view without an Integer tag would fail here before
            // the observer is called.
            newCapOrderItemClickObserver.itemOrderBjClick(view, tag);
        }
    };
    /**
     * 直供按钮
     */
    View.OnClickListener itemZgClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 直供
            int tag = (int) view.getTag();
            newCapOrderItemClickObserver.itemOrderSelectClick(view, tag);
        }
    };
    View.OnClickListener itemDelClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 删除
            int tag = (int) view.getTag();
            newCapOrderItemClickObserver.itemOrderDelClick(view, tag);
        }
    };
    /**
     * The status is compared in getView against the states 待提交, 核价中, 已审核, 已确定 and 创建中.
     */
    private String into, status;

    private NewCapOrderItemClickObserver newCapOrderItemClickObserver;

    public NewCapOrderDetailAdapter(Context context, NewCapSelectCheckBean copyList, NewCapFun1Bean list, NewCapOrderItemClickObserver newCapOrderItemClickObserver, String into, String status) {
        this.context = context;
        this.list = list;
        this.copyList = copyList;
        this.newCapOrderItemClickObserver = newCapOrderItemClickObserver;
        this.into = into;
        this.status = status;
    }

    @Override
    public int getCount() {
        return copyList.getPart().size();
    }

    @Override
    public Object getItem(int position) {
        return list.getResult().getLossDetailInfo().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated only once; after that it is recycled, and its ViewHolder travels
        // in the view's tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_cap_order_lauch_bx, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Tags and listeners are set again on each bind because a recycled view may last have
        // shown another position. setOnClickListener also makes the view clickable again, which
        // undoes any lock from that earlier row before the checks below run.
        holder.orderPartFunBj.setTag(position);
        holder.orderPartFunBj.setOnClickListener(itemBjClick);

        holder.orderIvZhigong.setTag(position);
        holder.orderIvZhigong.setOnClickListener(itemZgClick);

        holder.orderPartDel.setTag(position);
        holder.orderPartDel.setOnClickListener(itemDelClick);

        // Rows are numbered from 1, so position 0 shows "1".
        holder.orderMNum.setText("" + (position + 1));
        holder.orderPartName.setText(copyList.getPart().get(position).getPartName());

        // The price is shown as stored, with only the ￥ prefix added, and the count gets an "x"
        // prefix.
        holder.orderPartCgP.setText("￥" + copyList.getPart().get(position).getPrice());
        holder.orderPartNum.setText("x" + copyList.getPart().get(position).getPartCount());

        // For the matching stored company name, the origin is shown as a class label. An origin
        // outside the four listed clears the text here. getOrigin must not be null.
        if (DataBase.getString("companyName").contains("大地")) {
            if (copyList.getPart().get(position).getOrigin().equals("原厂件")) {
                holder.orderPartOrg.setText("A类件");
            } else if (copyList.getPart().get(position).getOrigin().equals("市场原厂件")) {
                holder.orderPartOrg.setText("B类件");
            } else if (copyList.getPart().get(position).getOrigin().equals("配套件")) {
                holder.orderPartOrg.setText("B类件");
            } else if (copyList.getPart().get(position).getOrigin().equals("品牌件")) {
                holder.orderPartOrg.setText("C类件");
            } else {
                holder.orderPartOrg.setText("");
            }
        } else {
            // For every other company, the origin text is shown unchanged.
            holder.orderPartOrg.setText(copyList.getPart().get(position).getOrigin());
        }
        holder.orderPartFac.setText(copyList.getPart().get(position).getFactory());
        holder.orderPartNeed.setText(copyList.getPart().get(position).getNeedGoodType());


        // 按位置交替设置背景, 最后一项使用底部样式
        if (position == copyList.getPart().size() - 1) {
            // The last row gets a bottom style whose shade follows the same parity as the other
            // rows. With five parts, positions 0 and 2 use __ng, positions 1 and 3 use __nw, and
            // position 4 is last and even, so it uses bottom_g.
            if (position % 2 == 0) {
                holder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom_g);
            } else {
                holder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom_w);
            }
        } else {
            if (position % 2 == 1) {
                holder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom__nw);
            } else {
                holder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom__ng);
            }
        }

        // The value is rounded to a whole number before formatting, so the text always ends in
        // ".0". A sell price of "12.6" gives round(12.6) = 13, shown as "￥13.0".
        DecimalFormat format = new DecimalFormat("0.0");

        // A direct-supply value of 0 shows the unchecked icon and the plain price. Any other value
        // shows the checked icon and raises the price by directIncreaseRate: "12.6" at a rate of
        // "0.1" gives 12.6 × 1.1 = 13.86, which rounds to "￥14.0". A price or rate that isn't
        // numeric throws NumberFormatException.
        if (copyList.getPart().get(position).getDirectsupply() == 0) {
            holder.orderIvZhigong.setImageResource(R.drawable.ic_req_unchecked);
            holder.orderPartXsP.setText("￥" + format.format(Math.round(Double.parseDouble(copyList.getPart().get(position).getSellPrice()))));
        } else {
            holder.orderIvZhigong.setImageResource(R.drawable.ic_req_check);
            holder.orderPartXsP.setText("￥" + format.format(Math.round(Double.parseDouble(copyList.getPart().get(position).getSellPrice()) * (1 + Double.parseDouble(DataBase.getString("directIncreaseRate"))))));
        }


        // A recycled view may come from a row locked below, so each row starts editable, as the
        // layout shows it.
        holder.orderPartDel.setVisibility(View.VISIBLE);
        // The edit button's background, text and colour are reset here, and its clickability was
        // already restored by setOnClickListener above.
        holder.orderPartFunBj.setBackgroundResource(R.drawable.edit_consult_main);
        holder.orderPartFunBj.setText("修改品质");
        holder.orderPartFunBj.setTextColor(context.getResources().getColor(R.color.login_button));

        // Under 待提交 the row stays editable. Under 核价中, 已审核 and 已确定 the delete button is hidden,
        // the edit button loses its background and its click, and direct supply is locked, with a
        // checked part shown in grey. 创建中 and any other status leave the row as reset.
        if (!status.equals("待提交")) {
            // While under review, the edit button shows the fixed text 审核中 in orange, whatever the
            // part's own status.
            if (status.equals("核价中")) {
                holder.orderPartDel.setVisibility(View.GONE);
                holder.orderPartFunBj.setBackgroundResource(0);
                holder.orderPartFunBj.setClickable(false);
                holder.orderPartFunBj.setText("审核中");
                holder.orderPartFunBj.setTextColor(context.getResources().getColor(R.color.base_orange));

                if (copyList.getPart().get(position).getDirectsupply() == 0) {
                    holder.orderIvZhigong.setImageResource(R.drawable.ic_req_unchecked);
                } else {
                    holder.orderIvZhigong.setImageResource(R.drawable.ic_req_check_gray);
                }
                holder.orderIvZhigong.setClickable(false);
            } else if (status.equals("已审核")) {
                holder.orderPartDel.setVisibility(View.GONE);
                holder.orderPartFunBj.setBackgroundResource(0);
                holder.orderPartFunBj.setClickable(false);
                // The button shows the part's own order status: in the login_button colour if it
                // contains "已", otherwise in red.
                holder.orderPartFunBj.setText(copyList.getPart().get(position).getOrderStatus());
                if (copyList.getPart().get(position).getOrderStatus().contains("已")) {
                    holder.orderPartFunBj.setTextColor(context.getResources().getColor(R.color.login_button));
                } else {
                    holder.orderPartFunBj.setTextColor(context.getResources().getColor(R.color.red));
                }
                if (copyList.getPart().get(position).getDirectsupply() == 0) {
                    holder.orderIvZhigong.setImageResource(R.drawable.ic_req_unchecked);
                } else {
                    holder.orderIvZhigong.setImageResource(R.drawable.ic_req_check_gray);
                }
                holder.orderIvZhigong.setClickable(false);
            } else if (status.equals("已确定")) {
                holder.orderPartDel.setVisibility(View.GONE);
                holder.orderPartFunBj.setBackgroundResource(0);
                holder.orderPartFunBj.setClickable(false);
                holder.orderPartFunBj.setText(copyList.getPart().get(position).getOrderStatus());
                if (copyList.getPart().get(position).getOrderStatus().contains("已")) {
                    holder.orderPartFunBj.setTextColor(context.getResources().getColor(R.color.login_button));
                } else {
                    holder.orderPartFunBj.setTextColor(context.getResources().getColor(R.color.red));
                }
                if (copyList.getPart().get(position).getDirectsupply() == 0) {
                    holder.orderIvZhigong.setImageResource(R.drawable.ic_req_unchecked);
                } else {
                    holder.orderIvZhigong.setImageResource(R.drawable.ic_req_check_gray);
                }
                holder.orderIvZhigong.setClickable(false);
            } else if (status.equals("创建中")) {

            }
        }

        // 状态以"已"开头的条目不可再编辑
        if (copyList.getPart().get(position).getOrderStatus().contains("已")) {
            // This runs after the status checks and under any order status, including 待提交. It
            // locks a part whose own status contains "已" and resets the text colour to
            // login_button. getOrderStatus must not return null here.
            holder.orderPartDel.setVisibility(View.GONE);
            holder.orderPartFunBj.setBackgroundResource(0);
            holder.orderPartFunBj.setClickable(false);
            holder.orderIvZhigong.setClickable(false);
            holder.orderPartFunBj.setText(copyList.getPart().get(position).getOrderStatus());
            holder.orderPartFunBj.setTextColor(context.getResources().getColor(R.color.login_button));
            if (copyList.getPart().get(position).getDirectsupply() == 0) {
                holder.orderIvZhigong.setImageResource(R.drawable.ic_req_unchecked);
            } else {
                holder.orderIvZhigong.setImageResource(R.drawable.ic_req_check_gray);
            }
        }


        // The rate is read and parsed again for each row. Any value above zero shows the
        // direct-supply section, and "0" or a negative rate hides it.
        if (Double.parseDouble(DataBase.getString("directIncreaseRate")) > 0) {
            // 开放直供
            holder.layZg.setVisibility(View.VISIBLE);
        } else {
            // 不开放直供
            holder.layZg.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields once per inflated row view. The holder then stays in
     * that view's tag and is reused for every position the view shows.
     */
    static class ViewHolder {
        @Bind(R.id.order_m_num)
        TextView orderMNum;
        @Bind(R.id.order_part_name)
        TextView orderPartName;
        @Bind(R.id.order_part_num)
        TextView orderPartNum;
        @Bind(R.id.order_iv_zhigong)
        ImageView orderIvZhigong;
        @Bind(R.id.order_part_org)
        TextView orderPartOrg;
        @Bind(R.id.order_part_fac)
        TextView orderPartFac;
        @Bind(R.id.order_part_need)
        TextView orderPartNeed;
        @Bind(R.id.order_part_cg_p)
        TextView orderPartCgP;
        @Bind(R.id.order_part_xs_p)
        TextView orderPartXsP;
        @Bind(R.id.order_part_fun_bj)
        TextView orderPartFunBj;
        @Bind(R.id.order_part_del)
        TextView orderPartDel;
        @Bind(R.id.lay)
        LinearLayout lay;
        @Bind(R.id.lay_zg)
        LinearLayout layZg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
