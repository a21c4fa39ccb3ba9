/*
 * Shows one summary row per XJphotoBean.ResultBean in the item_xj_list layout. Each bind takes the
 * row index from the holder's layout position and registers the row with the base adapter's item
 * click handling. It then writes every text view, using an empty string for missing values so that
 * recycled rows never show stale text. The sort code picks the colour of the status and count
 * views, and a closing-reason line appears only for statuses that contain 关闭.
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
import dranonex.com.yichatong.bean.XJphotoBean;

import java.util.List;

/**
 * 类功能描述：询价适配器
 */

public class XunjiaPhotoAdapter extends BaseRecycleViewAdapter{
    /**
     * Held by reference; changes made by the caller show up only after the adapter is notified.
     */
    List<XJphotoBean.ResultBean> dataList;
    Context mContext;

    public XunjiaPhotoAdapter(Context context, List<XJphotoBean.ResultBean> dataList) {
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
        TextView order;
        TextView ixj_item_tv_status_num;
        TextView ixj_item_tv_status;
        TextView ixj_item_tv_bah;
        TextView ixj_item_tv_chexing;
        TextView ixj_item_tv_vin;
        TextView time;
        TextView ixj_item_tv_deal_re;
        int pos;
        /**
         * Colours from the layout, captured once when the holder is built, so the empty-sort-code
         * branch can restore them on a recycled holder.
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
            ixj_item_tv_deal_re = (TextView) itemView.findViewById(R.id.ixj_item_tv_deal_re);
            // Read here because the views still carry the layout's colours at this point; reading
            // them after a bind could pick up a colour set for an earlier row.
            defaultStatusNumColors = ixj_item_tv_status_num.getTextColors();
            defaultStatusColors = ixj_item_tv_status.getTextColors();
        }

        /**
         * Called from onBindViewHolder, whose position argument is unused; the row index comes
         * from getLayoutPosition.
         */
        void onBind() {
            //这里绑定点击事件
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            //设置数据
            if (TextUtils.isEmpty(dataList.get(pos).getHelpMeSearchOrderNo())) {
                order.setText("");
            } else {
                order.setText(dataList.get(pos).getHelpMeSearchOrderNo());
            }
            if (TextUtils.isEmpty(dataList.get(pos).getHelpMeSearchStatus())) {
                ixj_item_tv_status.setText("");
            } else {
                ixj_item_tv_status.setText(dataList.get(pos).getHelpMeSearchStatus());
            }
            // An empty sort code clears the count text and restores the layout colours of both
            // status views.
            if (TextUtils.isEmpty(dataList.get(pos).getAskListStatusSort())) {
                ixj_item_tv_status_num.setText("");
                ixj_item_tv_status_num.setTextColor(defaultStatusNumColors);
                ixj_item_tv_status.setTextColor(defaultStatusColors);
            } else {
                // Reached only for a non-empty sort code, so the string switch never sees null.
                // Every branch sets the count text and both colours, so no colour carries over
                // between rows.
                switch (dataList.get(pos).getAskListStatusSort()) {
                    case "1":
                        ixj_item_tv_status_num.setText("");
                        ixj_item_tv_status_num.setTextColor(mContext.getResources().getColor(R.color.orange));
                        ixj_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.orange));

                        break;
                    // Codes "2" and "3" show the supplier count followed by 家 (for example,
                    // getSupplierCount 3 gives 3家) and differ only in colour.
                    case "2":
                        ixj_item_tv_status_num.setText(dataList.get(pos).getSupplierCount() + "家");
                        ixj_item_tv_status_num.setTextColor(mContext.getResources().getColor(R.color.green));
                        ixj_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.green));

                        break;
                    case "3":
                        ixj_item_tv_status_num.setText(dataList.get(pos).getSupplierCount() + "家");
                        ixj_item_tv_status_num.setTextColor(mContext.getResources().getColor(R.color.login_button));
                        ixj_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.login_button));

                        break;
                    // Any other non-empty code, such as "4", clears the count and colours both
                    // views red.
                    default:
                        ixj_item_tv_status_num.setText("");
                        ixj_item_tv_status_num.setTextColor(mContext.getResources().getColor(R.color.red));
                        ixj_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
                        break;
                }
            }
            if (TextUtils.isEmpty(dataList.get(pos).getReportNum())) {
                ixj_item_tv_bah.setText("");
            } else {
                ixj_item_tv_bah.setText(dataList.get(pos).getReportNum());
            }
            if (TextUtils.isEmpty(dataList.get(pos).getVehicleName())) {
                ixj_item_tv_chexing.setText("");
            } else {
                ixj_item_tv_chexing.setText(dataList.get(pos).getVehicleName());
            }
            if (TextUtils.isEmpty(dataList.get(pos).getVin())) {
                ixj_item_tv_vin.setText("");
            } else {
                ixj_item_tv_vin.setText(dataList.get(pos).getVin());
            }
            //已关闭的询价显示关闭原因
            if (!TextUtils.isEmpty(dataList.get(pos).getHelpMeSearchStatus()) && dataList.get(pos).getHelpMeSearchStatus().contains("关闭")){
                if (dataList.get(pos).getDealReason() != null){
                    ixj_item_tv_deal_re.setText("关闭原因："+dataList.get(pos).getDealReason());
                }else {
                    ixj_item_tv_deal_re.setText("");
                }
            }else {
                ixj_item_tv_deal_re.setText("");
            }
            if (TextUtils.isEmpty(dataList.get(pos).getCreateDate())) {
                time.setText("");
            } else {
                time.setText(dataList.get(pos).getCreateDate());
            }
        }
    }
}
