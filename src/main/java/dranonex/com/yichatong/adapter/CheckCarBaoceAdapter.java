/*
 * Fills a list of check-car rows from a CheckCarBaoceBean, one row per element of getData().
 * getView reuses rows through a ButterKnife-bound ViewHolder kept in the view's tag. It writes the
 * company, status, car, part counts, owner and phone, and picks what the date and place area shows
 * from the status text. A tap on a row's phone area is forwarded to the CheckCarItemClickObserver
 * given at construction, together with the row index stored as that view's tag.
 */
package dranonex.com.yichatong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.CheckCarBaoceBean;
import dranonex.com.yichatong.listener.CheckCarItemClickObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

public class CheckCarBaoceAdapter extends BaseAdapter {
    private Context context;
    /**
     * A wrapper bean, not a list; every lookup goes through getData(), which must be non-null for
     * getCount and getView to work.
     */
    private CheckCarBaoceBean dataList;
    private String type, orderid;

    /**
     * Receives the row index of tapped areas; it must be non-null before any tap reaches the
     * listeners below.
     */
    private CheckCarItemClickObserver checkCarItemClickObserver;

    public CheckCarBaoceAdapter(Context context, CheckCarBaoceBean dataList, String type, CheckCarItemClickObserver checkCarItemClickObserver) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
        this.checkCarItemClickObserver = checkCarItemClickObserver;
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
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so only new rows are inflated and
        // bound.
        if (convertView == null) {
            // Inflated with no parent, which is why InflateParams is suppressed; the root's layout
            // attributes are not turned into layout params at this point.
            convertView = View.inflate(context, R.layout.item_check_car_baoce, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvCheckCarBaoceXlc.setText(dataList.getData().get(position).getInscompany());
        holder.tvCheckCarBaoceStatus.setText(dataList.getData().get(position).getStatus());
        holder.tvCheckCarBaoceCarType.setText(dataList.getData().get(position).getBrandName() + "\n" + dataList.getData().get(position).getVehicleName());//车型
        holder.tvCheckCarBaoceCarLis.setText("车牌：" + dataList.getData().get(position).getCarLicense());
        holder.tvCheckCarBaoceCarPerson.setText("车主：" + dataList.getData().get(position).getCarOwnerName());
        // Shows the two counts as a fraction, e.g. codecount 3 and partcount 5 give 3/5.
        holder.tvCheckCarBaocePartNum.setText(dataList.getData().get(position).getCodecount() + "/" + dataList.getData().get(position).getPartcount());
        holder.tvCheckCarBaocePTel.setText(dataList.getData().get(position).getCarOwnerPhone());

        // Statuses are matched by substring, in this order. The first two branches set layDate and
        // ivPos back to visible because a recycled row may come from a result row where they were
        // hidden; a status matching none of the four leaves these views as the recycled row last
        // had them.
        if (dataList.getData().get(position).getStatus().contains("未预约")) {
            holder.tvCheckCarBaoceDate.setBackgroundResource(R.drawable.edit_consult_main);
            holder.tvCheckCarBaoceDate.setText("选择时间");
            holder.tvPos.setText("地图选点");
            holder.tvLeft.setText("验车地点");
            holder.layDate.setVisibility(View.VISIBLE);
            holder.ivPos.setVisibility(View.VISIBLE);
            holder.tvPos.setTextColor(context.getResources().getColor(R.color.login_button));
        } else if (dataList.getData().get(position).getStatus().contains("已预约")) {
            // Resource 0 removes the picker background, since a booked row shows its time as plain
            // text.
            holder.tvCheckCarBaoceDate.setBackgroundResource(0);
            holder.tvCheckCarBaoceDate.setText(dataList.getData().get(position).getAppointmenttime());
            holder.tvPos.setText(dataList.getData().get(position).getCheckaddress());
            holder.tvLeft.setText("验车地点");
            holder.layDate.setVisibility(View.VISIBLE);
            holder.ivPos.setVisibility(View.VISIBLE);
            holder.tvPos.setTextColor(context.getResources().getColor(R.color.login_button));
        } else if (dataList.getData().get(position).getStatus().contains("验车通过")) {
            holder.layDate.setVisibility(View.GONE);
            holder.ivPos.setVisibility(View.GONE);
            holder.tvLeft.setText("验车情况");
            holder.tvPos.setText("验车通过");
            holder.tvPos.setTextColor(context.getResources().getColor(R.color.green));
        } else if (dataList.getData().get(position).getStatus().contains("验车不通过")) {
            holder.layDate.setVisibility(View.GONE);
            holder.ivPos.setVisibility(View.GONE);
            holder.tvLeft.setText("验车情况");
            holder.tvPos.setText("验车不通过");
            holder.tvPos.setTextColor(context.getResources().getColor(R.color.red));
        }


        // The position tag is how the shared listener learns which row was tapped; it is set again
        // on every bind because rows are reused for other positions.
        holder.layTel.setTag(position);
        holder.layTel.setOnClickListener(itemTelClick);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_check_car_baoce_xlc)
        TextView tvCheckCarBaoceXlc;
        @Bind(R.id.tv_check_car_baoce_status)
        TextView tvCheckCarBaoceStatus;
        @Bind(R.id.tv_check_car_baoce_car_type)
        TextView tvCheckCarBaoceCarType;//车型
        @Bind(R.id.tv_check_car_baoce_part_num)
        TextView tvCheckCarBaocePartNum;//配件数量
        @Bind(R.id.tv_check_car_baoce_car_lis)
        TextView tvCheckCarBaoceCarLis;//车牌
        @Bind(R.id.tv_check_car_baoce_car_person)
        TextView tvCheckCarBaoceCarPerson;//车主姓名
        @Bind(R.id.tv_check_car_baoce_p_tel)
        TextView tvCheckCarBaocePTel;//车主电话
        @Bind(R.id.lay_tel)
        LinearLayout layTel;
        @Bind(R.id.tv_check_car_baoce_date)
        TextView tvCheckCarBaoceDate;//时间
        @Bind(R.id.lay_date)
        LinearLayout layDate;
        @Bind(R.id.tv_left)
        TextView tvLeft;
        @Bind(R.id.tv_pos)
        TextView tvPos;//位置
        @Bind(R.id.iv_pos)
        ImageView ivPos;
        @Bind(R.id.lay_address)
        LinearLayout layAddress;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);


        }


    }

    /**
     * Reads the row index from the view's Integer tag; a view given this listener without such a
     * tag fails on the cast or the unboxing.
     */
    View.OnClickListener itemDateClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            checkCarItemClickObserver.itemDateClick(v, index);
        }
    };

    View.OnClickListener itemPosClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            checkCarItemClickObserver.itemPosClick(v, index);
        }
    };
    /**
     * Attached to each row's phone layout in getView, whose tag holds that row's position.
     */
    View.OnClickListener itemTelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            checkCarItemClickObserver.itemTelClick(v, index);
        }
    };
}
