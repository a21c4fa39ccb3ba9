/*
 * Shows one row per loss-evaluation record, with the order number, status, report number, vehicle
 * name, VIN, creation date and amount. Row clicks go through the base class's
 * registerOnItemClickListener. Long presses reach an optional listener with the row's position.
 * The status text is coloured by its value.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.EvaluateListBean;
import dranonex.com.yichatong.listener.OnListItemLongClickListener;
import dranonex.com.yichatong.utils.AppUtils;

import java.util.List;

/**
 * 勘损处理
 */

public class EvaluateListAdapter extends BaseRecycleViewAdapter {


    /**
     * The list the caller passed in is read directly, so changes to it show only after the adapter
     * is notified.
     */
    private List<EvaluateListBean.ResultBean> dataList;
    /**
     * Used only to resolve status text colours.
     */
    private Context mContext;


    /**
     * list must not be null, since getItemCount and every bind read it.
     */
    public EvaluateListAdapter(Context context, List<EvaluateListBean.ResultBean> list) {
        super(context);
        dataList = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_evaluate_list layout, inflated through the base class
        // helper.
        return new MyHolder(resIdToView(parent, R.layout.item_evaluate_list));
    }

    /**
     * The position argument goes unused; MyHolder.onBind reads the holder's layout position
     * instead.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        ((MyHolder) holder).onBind();
        // The long-click listener is attached only if one is set when the row is bound; rows bound
        // before setOnItemLongClickListener is called get none until they are bound again.
        if (mOnListItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Read at press time rather than at bind time, so the reported position
                    // follows later moves of the row.
                    int pos = holder.getLayoutPosition();
                    mOnListItemLongClickListener.onItemLongClickListener(pos, holder.itemView);
                    // Returning true consumes the long press, so a plain click does not also fire
                    // for the same touch.
                    return true;
                }
            });
        }
    }

    /**
     * Holds the row's seven text views, looked up once when the row is created.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView order, iel_item_tv_status, iel_item_tv_bah, iel_item_tv_chexing, iel_item_tv_vin, time, iel_item_tv_price;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            order = (TextView) itemView.findViewById(R.id.iel_item_tv_danhao);
            iel_item_tv_status = (TextView) itemView.findViewById(R.id.iel_item_tv_status);
            iel_item_tv_bah = (TextView) itemView.findViewById(R.id.iel_item_tv_bah);
            iel_item_tv_chexing = (TextView) itemView.findViewById(R.id.iel_item_tv_chexing);
            iel_item_tv_vin = (TextView) itemView.findViewById(R.id.iel_item_tv_vin);
            time = (TextView) itemView.findViewById(R.id.iel_item_tv_time);
            iel_item_tv_price = (TextView) itemView.findViewById(R.id.iel_item_tv_price);
        }

        /**
         * Takes its position from getLayoutPosition, which must be a valid index into dataList.
         */
        void onBind() {
            pos = getLayoutPosition();
            //注册条目
            registerOnItemClickListener(pos, itemView);


            // Each field is set on both branches so a recycled row never keeps text from its
            // previous item.
            if (!TextUtils.isEmpty(dataList.get(pos).getLossListOrderNo())) {
                order.setText(dataList.get(pos).getLossListOrderNo());
            } else {
                order.setText("");
            }

            if (!TextUtils.isEmpty(dataList.get(pos).getLossListStatus())) {
                iel_item_tv_status.setText(dataList.get(pos).getLossListStatus());
                // Three in-progress statuses are shown in orange, three finished ones in the login
                // button colour, the expired one in gray, and any other value in red.
                switch (dataList.get(pos).getLossListStatus()) {
                    case "核损中":
                    case "报价中":
                    case "核价中":
                        iel_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.orange));
                        break;
                    case "已确定":
                    case "已采购":
                    case "已审核":
                        iel_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.login_button));
                        break;
                    case "已失效":
                        iel_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.gray));
                        break;
                    default:
                        iel_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
                        break;
                }
            } else {
                iel_item_tv_status.setText("");
            }

            if (!TextUtils.isEmpty(dataList.get(pos).getReportNum())) {
                iel_item_tv_bah.setText(dataList.get(pos).getReportNum());
            } else {
                iel_item_tv_bah.setText("");
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getVehicleName())) {
                iel_item_tv_chexing.setText(dataList.get(pos).getVehicleName());
            } else {
                iel_item_tv_chexing.setText("");
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getVin())) {
                iel_item_tv_vin.setText(dataList.get(pos).getVin());
            } else {
                iel_item_tv_vin.setText("");
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getCreateDate())) {
                time.setText(dataList.get(pos).getCreateDate());
            } else {
                time.setText("");
            }

            // The amount is always shown, formatted by AppUtils.doubleToString and prefixed with
            // ¥, with no empty case.
            iel_item_tv_price.setText("¥" + AppUtils.doubleToString(dataList.get(pos).getAmount()));

        }
    }

    /**
     * 长按监听器
     */
    private OnListItemLongClickListener mOnListItemLongClickListener;

    /**
     * Call before the rows are bound, because the listener is attached during binding.
     */
    public void setOnItemLongClickListener(OnListItemLongClickListener l) {
        mOnListItemLongClickListener = l;
    }


    @Override
    public int getItemCount() {
        // The row count always matches the list size.
        return dataList.size();
    }


}
