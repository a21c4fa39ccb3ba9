/*
 * Lists GuanLianXjBean.ResultBean entries in item_xj_list rows that show an order number, a status
 * text, a vehicle name and a creation date, with the status colored by a sort code. The holder
 * looks up its TextViews once. It also saves the layout's own text colors of the two status views
 * before any bind can recolor them. On each bind, onBind writes every shown field, using an empty
 * string where the value is null or empty, because a holder may be reused for another entry. It
 * then picks the status colors from getAskListStatusSort.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.GuanLianXjBean;

import java.util.List;

/**
 * Function:关联寻价单列表
 **/
public class GuanlianXjAdapter extends BaseRecycleViewAdapter {

    List<GuanLianXjBean.ResultBean> dataList;
    Context mContext;

    public GuanlianXjAdapter(Context context, List<GuanLianXjBean.ResultBean> dataList) {
        super(context);
        this.dataList = dataList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_xj_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        int pos;

        TextView order;
        TextView ixj_item_tv_status_num;
        TextView ixj_item_tv_status;
        TextView ixj_item_tv_bah;
        TextView ixj_item_tv_chexing;
        TextView ixj_item_tv_vin;
        TextView time;
        /**
         * Captured in the constructor, before onBind ever calls setTextColor, so these keep the
         * colors from item_xj_list and never a previous row's colors.
         */
        ColorStateList defaultStatusNumColors;
        ColorStateList defaultStatusColors;

        public MyHolder(View itemView) {
            super(itemView);
            order = (TextView) itemView.findViewById(R.id.ixj_item_tv_danhao);
            ixj_item_tv_status_num = (TextView) itemView.findViewById(R.id.ixj_item_tv_status_num);
            ixj_item_tv_status = (TextView) itemView.findViewById(R.id.ixj_item_tv_status);
            ixj_item_tv_bah = (TextView) itemView.findViewById(R.id.ixj_item_tv_bah);
            ixj_item_tv_chexing = (TextView) itemView.findViewById(R.id.ixj_item_tv_chexing);
            ixj_item_tv_vin = (TextView) itemView.findViewById(R.id.ixj_item_tv_vin);
            time = (TextView) itemView.findViewById(R.id.ixj_item_tv_time);
            defaultStatusNumColors = ixj_item_tv_status_num.getTextColors();
            defaultStatusColors = ixj_item_tv_status.getTextColors();
        }

        void onBind() {
            // The layout position doubles as the list index and as the value passed to
            // registerOnItemClickListener.
            pos = this.getLayoutPosition();
            //点击事件
            registerOnItemClickListener(pos, itemView);

            // A missing order number shows as empty text, so a reused row does not keep an older
            // order number.
            if (!TextUtils.isEmpty(dataList.get(pos).getAskListOrderNo())) {
                order.setText(dataList.get(pos).getAskListOrderNo());
            } else {
                order.setText("");
            }

            if (!TextUtils.isEmpty(dataList.get(pos).getStatus())) {
                ixj_item_tv_status.setText(dataList.get(pos).getStatus());
            } else {
                ixj_item_tv_status.setText("");
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getAskListStatusSort())) {
                // Java matches the string cases wherever default sits. So "1" colors both views
                // orange, "2" green and "3" login_button, and any other non-empty code, such as
                // "0" or "4", colors them red.
                switch (dataList.get(pos).getAskListStatusSort()) {
                    default:
                        // Only the default and "1" branches clear the number view's text; "2" and
                        // "3" change its color and do not touch its text.
                        ixj_item_tv_status_num.setText("");
                        ixj_item_tv_status_num.setTextColor(mContext.getResources().getColor(R.color.red));
                        ixj_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
                        break;
                    case "1":
                        ixj_item_tv_status_num.setText("");
                        ixj_item_tv_status_num.setTextColor(mContext.getResources().getColor(R.color.orange));
                        ixj_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.orange));
                        break;
                    case "2":
                        ixj_item_tv_status_num.setTextColor(mContext.getResources().getColor(R.color.green));
                        ixj_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.green));
                        break;
                    case "3":
                        ixj_item_tv_status_num.setTextColor(mContext.getResources().getColor(R.color.login_button));
                        ixj_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.login_button));
                        break;
                }
            }else{
                // With no sort value, both colors return to their layout defaults, and the status
                // text is cleared.
                ixj_item_tv_status_num.setTextColor(defaultStatusNumColors);
                ixj_item_tv_status.setTextColor(defaultStatusColors);
                ixj_item_tv_status.setText("");
            }
            // The vehicle name and the creation date follow the same rule: empty text when the
            // value is null or empty.
            if (!TextUtils.isEmpty(dataList.get(pos).getVehicleName())) {
                ixj_item_tv_chexing.setText(dataList.get(pos).getVehicleName());
            } else {
                ixj_item_tv_chexing.setText("");
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getCreateDate())) {
                time.setText(dataList.get(pos).getCreateDate());
            } else {
                time.setText("");
            }

        }
    }
}
