/*
 * Supplies list rows from one BindCodeBaoceBean: the count and the items come from its getData
 * list, which must not be null because getCount calls size on it. getView inflates
 * item_bind_code_baoce only for a new row and keeps a ViewHolder in that row's tag. On every call
 * it writes the item at that position into the nine TextViews.
 */
package dranonex.com.yichatong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.BindCodeBaoceBean;
import dranonex.com.yichatong.utils.DateUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class BindCodeBaoceAdapter extends BaseAdapter {
    private BindCodeBaoceBean dataList;
    private Context context;
    private String type, orderid;

    public BindCodeBaoceAdapter(Context context, BindCodeBaoceBean dataList, String type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
    }

    @Override
    public int getCount() {
        return dataList.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not follow an item when the data changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        BindCodeBaoceAdapter.ViewHolder holder = null;
        // convertView is null when there is no recycled row to reuse; the holder's constructor
        // binds the nine TextViews once, and setTag keeps the holder with the view for later
        // calls.
        if (convertView == null) {
            // 初始化布局
            convertView = View.inflate(context, R.layout.item_bind_code_baoce, null);
            holder = new BindCodeBaoceAdapter.ViewHolder(convertView);

            convertView.setTag(holder);

        } else {
            // 通过convertView获取ViewHolder
            holder = (BindCodeBaoceAdapter.ViewHolder) convertView.getTag();
        }
        holder.tvBindCodeBaoceXlc.setText(dataList.getData().get(position).getCompany());
        holder.tvBindCodeBaoceStatus.setText(dataList.getData().get(position).getStatus());
        holder.tvBindCodeBaoceCompany.setText(dataList.getData().get(position).getInscompany());
        // Shows bound codes over total parts: codecount "" with partcount "5" gives "0/5", and "3"
        // with "5" gives "3/5".
        holder.tvBindCodeBaocePartNum.setText((dataList.getData().get(position).getCodecount().equals("") ? "0" :        dataList.getData().get(position).getCodecount()) + "/" + dataList.getData().get(position).getPartcount());
        holder.tvBindCodeBaoceCartype.setText(dataList.getData().get(position).getVehicleName());
        holder.tvBindCodeBaoceVin.setText(dataList.getData().get(position).getVin());
        // The part column shows the same fixed text on every row.
        holder.tvBindCodeBaocePart.setText("--");
        holder.tvBindCodeBaoceAddress.setText(dataList.getData().get(position).getAddress());
        // ttime is a numeric string that Long.valueOf parses before it is passed to
        // DateUtil.parseSecond2Str; a non-numeric value throws NumberFormatException.
        holder.tvBindCodeBaceDate.setText(DateUtil.parseSecond2Str(Long.valueOf(dataList.getData().get(position).getTtime())));
        return convertView;
    }

    /**
     * Holds the views of one row; its annotated fields are filled by the view binder when the
     * constructor calls ButterKnife.bind with the row view.
     */
    static class ViewHolder {
        @Bind(R.id.tv_bind_code_baoce_xlc)
        TextView tvBindCodeBaoceXlc;
        @Bind(R.id.tv_bind_code_baoce_status)
        TextView tvBindCodeBaoceStatus;
        @Bind(R.id.tv_bind_code_baoce_company)
        TextView tvBindCodeBaoceCompany;
        @Bind(R.id.tv_bind_code_baoce_part_num)
        TextView tvBindCodeBaocePartNum;
        @Bind(R.id.tv_bind_code_baoce_cartype)
        TextView tvBindCodeBaoceCartype;
        @Bind(R.id.tv_bind_code_baoce_vin)
        TextView tvBindCodeBaoceVin;
        @Bind(R.id.tv_bind_code_baoce_part)
        TextView tvBindCodeBaocePart;
        @Bind(R.id.tv_bind_code_baoce_address)
        TextView tvBindCodeBaoceAddress;
        @Bind(R.id.tv_bind_code_bace_date)
        TextView tvBindCodeBaceDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
