/*
 * Binds a RecyclerView of result rows, one item_evaluate_list row per CheckListBean.ResultBean.
 * Each MyHolder reads its position at bind time, registers the row with the base adapter's item
 * click handling, and writes the order number, status, report number, vehicle, VIN, creation date
 * and formatted amount.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.CheckListBean;
import dranonex.com.yichatong.utils.AppUtils;

import java.util.List;

public class CheckListAdapter extends BaseRecycleViewAdapter {

    List<CheckListBean.ResultBean> dataList;
    Context mContext;

    public CheckListAdapter(Context context, List<CheckListBean.ResultBean> dataList) {
        super(context);
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_evaluate_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, so the list must be non-null.
        return dataList.size() ;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView order, iel_item_tv_status, iel_item_tv_bah, iel_item_tv_chexing, iel_item_tv_vin, time,iel_item_tv_price;
        /**
         * Position from the last bind, also passed to registerOnItemClickListener.
         */
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            order = (TextView) itemView.findViewById(R.id.iel_item_tv_danhao);
            iel_item_tv_status = (TextView) itemView.findViewById(R.id.iel_item_tv_status);
            iel_item_tv_bah = (TextView) itemView.findViewById(R.id.iel_item_tv_bah);
            iel_item_tv_chexing = (TextView) itemView.findViewById(R.id.iel_item_tv_chexing);
            iel_item_tv_vin = (TextView) itemView.findViewById(R.id.iel_item_tv_vin);
            time = (TextView) itemView.findViewById(R.id.iel_item_tv_time);
            iel_item_tv_price = itemView.findViewById(R.id.iel_item_tv_price);
        }

        void onBind() {
            // getLayoutPosition gives the holder's current position, used both for the click
            // registration and for every data lookup below.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            // An empty or null value writes an empty string rather than being skipped, so a
            // recycled holder never keeps another row's text.
            if (!TextUtils.isEmpty(dataList.get(pos).getLossListOrderNo())){
                order.setText(dataList.get(pos).getLossListOrderNo());
            } else {
                order.setText("");
            }

            if (!TextUtils.isEmpty(dataList.get(pos).getLossListStatus())){
                iel_item_tv_status.setText(dataList.get(pos).getLossListStatus());
                // Only the exact status 已审核 gets the login_button colour; any other non-empty
                // status is red, and an empty status keeps the previous colour with no text shown.
                if (dataList.get(pos).getLossListStatus().equals("已审核")){
                    iel_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.login_button));
                } else {
                    iel_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
                }

            } else {
                iel_item_tv_status.setText("");
            }

            if (!TextUtils.isEmpty(dataList.get(pos).getReportNum())){
                iel_item_tv_bah.setText(dataList.get(pos).getReportNum());
            } else {
                iel_item_tv_bah.setText("");
            }

            if (!TextUtils.isEmpty(dataList.get(pos).getVehicleName())){
                iel_item_tv_chexing.setText(dataList.get(pos).getVehicleName());
            } else {
                iel_item_tv_chexing.setText("");
            }

            if (!TextUtils.isEmpty(dataList.get(pos).getVin())){
                iel_item_tv_vin.setText(dataList.get(pos).getVin());
            } else {
                iel_item_tv_vin.setText("");
            }

            if (!TextUtils.isEmpty(dataList.get(pos).getCreateDate())){
                time.setText(dataList.get(pos).getCreateDate());
            } else {
                time.setText("");
            }

            // The amount is always written, formatted by AppUtils.doubleToString, so no
            // empty-value check applies here.
            iel_item_tv_price.setText(AppUtils.doubleToString(dataList.get(pos).getAmount()));
        }
    }
}
