/*
 * Feeds an AdapterView with one row per part in dataList, showing its name, OE code and code. Once
 * a selection list has been supplied, each row also shows a passed or not-detected status. getView
 * inflates item_temp_check_part only when no recycled row is given, and keeps a ViewHolder as the
 * row's tag so later calls reuse the bound views. setCheckShow stores the status list and triggers
 * a redraw, after which getView reads the status entry at the same position as the part.
 */
package dranonex.com.yichatong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.TempCheckPartBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

public class TempCheckPartAdapter extends BaseAdapter {

    private Context context;

    private List<TempCheckPartBean.DataBean> dataList;
    private String orderid;

    /**
     * Check results aligned by position with dataList: 1 means the part passed and any other value
     * marks it as not detected. While this list is null or empty, getView leaves the status views
     * untouched.
     */
    private List<Integer> mSelect;

    public TempCheckPartAdapter(Context context, List<TempCheckPartBean.DataBean> dataList, String orderid) {
        this.context = context;
        this.dataList = dataList;
        this.orderid = orderid;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than identifying a part.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row is inflated with a null parent, hence the lint suppression above. The holder is
        // stored as the tag, so a recycled convertView skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_temp_check_part, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.pjDetailTvPname.setText(dataList.get(position).getPartName());
        holder.pjDetailTvOe.setText("OE :" + dataList.get(position).getOecode());
        holder.pjDetailTvCycle.setText(dataList.get(position).getCode());

        // For example, mSelect = [1, 0] shows row 0 in green with the checked background and row 1
        // in red with the unchecked one. Once mSelect is non-empty it must hold an entry for every
        // row position.
        if (mSelect != null && mSelect.size() != 0) {
            if (mSelect.get(position) == 1) {
                holder.pjDetailTtvvStatus.setText("验件通过");
                holder.pjDetailTtvvStatus.setTextColor(context.getResources().getColor(R.color.green));
                holder.pjDetailIvStatus.setBackgroundResource(R.drawable.ic_check_cb);
            } else {
                holder.pjDetailTtvvStatus.setText("未检测到");
                holder.pjDetailTtvvStatus.setTextColor(context.getResources().getColor(R.color.red));
                holder.pjDetailIvStatus.setBackgroundResource(R.drawable.ic_uncheck_cb);
            }
        }

        return convertView;
    }

    /**
     * Keeps the given list by reference and calls notifyDataSetChanged, so the visible rows are
     * redrawn with the new statuses.
     */
    public void setCheckShow(List<Integer> select) {
        mSelect = select;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.pj_detail_tv_pname)
        TextView pjDetailTvPname;
        @Bind(R.id.pj_detail_ttvv_status)
        TextView pjDetailTtvvStatus;
        @Bind(R.id.pj_detail_iv_status)
        TextView pjDetailIvStatus;
        @Bind(R.id.pj_detail_tv_oe)
        TextView pjDetailTvOe;
        @Bind(R.id.pj_detail_tv_cycle)
        TextView pjDetailTvCycle;
        @Bind(R.id.judge_iv_caigou)
        TextView judgeIvCaigou;
        @Bind(R.id.pj_detail_tv_detail_test)
        TextView pjDetailTvDetailTest;
        @Bind(R.id.pj_detail_tv_price)
        TextView pjDetailTvPrice;
        @Bind(R.id.pj_detail_iv_right)
        ImageView pjDetailIvRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
