/*
 * Feeds a grid of part names read from a loss detail result, one cell per entry, and draws one
 * chosen cell in blue. Each cell's text view carries its position as a tag, so one shared click
 * listener can pass the tapped position to the observer given at construction. The chosen cell is
 * held as a string and compared with each position in text form. Setting it redraws every visible
 * cell.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.LossDetailBean;
import dranonex.com.yichatong.listener.LossGvItemClickObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 损失明细配件列表适配器
 */

public class LossDetailPartInfoGvAdapter extends BaseAdapter {
    private Context context;
    private LossDetailBean list;
    private LossGvItemClickObserver lossGvItemClickObserver;
    /**
     * The empty string matches no position, so no cell is blue until setCheckPosition is called.
     * For example, "3" highlights position 3.
     */
    private String checkPosition="";

    public LossDetailPartInfoGvAdapter(Context context, LossDetailBean list, LossGvItemClickObserver lossGvItemClickObserver) {
        super();
        this.context=context;
        this.list=list;
        this.lossGvItemClickObserver=lossGvItemClickObserver;
    }

    @Override
    public int getCount() {
        return list.getData().getPartNames().size();
    }

    @Override
    public Object getItem(int position) {
        return list.getData().getPartNames().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Reused cells keep their holder in the view tag, so the id lookup happens only once per
        // inflated cell.
        if (convertView==null){
            convertView = View.inflate(context, R.layout.item_loss_detail_partinfo_gv, null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        holder.tvPartName.setText(list.getData().getPartNames().get(position).getPartName());
        holder.tvPartName.setTag(position);
        holder.tvPartName.setOnClickListener(itemNameClick);
        // Both colours are set on every call because a recycled cell may still carry the blue of
        // its earlier position.
        if (checkPosition.equals(String.valueOf(position))){
            holder.tvPartName.setTextColor(context.getResources().getColor(R.color.new_baoce_blue_text));
        }else {
            holder.tvPartName.setTextColor(context.getResources().getColor(R.color.black));
        }
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.tv_part_name)
        TextView tvPartName;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 配件名称点击
     */
    View.OnClickListener itemNameClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unboxes the Integer tag set in getView.
            int position= (int) v.getTag();
            lossGvItemClickObserver.itemLossPartNameClick(v,position);
        }
    };

    public void setCheckPosition(String checkPosition) {
        this.checkPosition = checkPosition;
        notifyDataSetChanged();
    }
}
