/*
 * Fills a list of loss plans from a loss detail result, one row per plan. Each row shows the
 * plan's name, its parts income and loss amount in whole yuan, and its approval status. The plan
 * flagged as current gets red backgrounds, white text, a checked box and a fixed label in place of
 * its name. Other plans get plain backgrounds and an unchecked box. Each row's plan layout carries
 * its position as a tag, so one shared listener reports taps to the observer given at
 * construction.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.LossDetailBean;
import dranonex.com.yichatong.listener.LossListPlanItemClickObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 整损方案列表适配器
 */

public class LossDetailPlanItemAdapter extends BaseAdapter {
    private Context context;
    private LossDetailBean list;
    /**
     * Compared with "1" and "2" in getView by calling equals on it, so it must not be null.
     */
    private String isVerify;
    private LossListPlanItemClickObserver lossListPlanItemClickObserver;

    private LayoutInflater inflater;

    public LossDetailPlanItemAdapter(Context context, LossDetailBean list, String isVerify, LossListPlanItemClickObserver lossListPlanItemClickObserver) {
        super();
        this.context=context;
        this.list=list;
        this.isVerify=isVerify;
        this.lossListPlanItemClickObserver=lossListPlanItemClickObserver;
        inflater=LayoutInflater.from(context);

    }


    @Override
    public int getCount() {
        // Count and items are read straight from the bean's plan list on every call, so that list
        // must exist when the adapter is attached.
        return list.getData().getPlans().size();
    }

    @Override
    public Object getItem(int position) {
        return list.getData().getPlans().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView==null){
            convertView = View.inflate(context, R.layout.item_loss_detail_plan, null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        holder.tvLossDetailPlanPlan.setText(list.getData().getPlans().get(position).getPlanName());
        // The amount is boxed as a Double and cut by intValue, so 1234.99 shows as ￥1234 and -5.7
        // as ￥-5. The fraction is dropped, not rounded.
        holder.tvLossDetailPlanLr.setText("￥"+(new Double(list.getData().getPlans().get(position).getPartsIncomeAmount())).intValue());//利润 配件收入
        holder.tvLossDetailPlanDs.setText("￥"+(new Double(list.getData().getPlans().get(position).getAmount())).intValue());//定损
        holder.tvLossDetailPlanStatus.setText(list.getData().getPlans().get(position).getApprovalStatusName());//审核信息
        if (isVerify.equals("1")){
            if (list.getData().getPlans().get(position).getIsCurrentPlan()==0){
                holder.tvLossDetailPlanStatus2.setVisibility(View.GONE);
            }else {
                holder.tvLossDetailPlanStatus2.setVisibility(View.GONE);
            }
        }else if (isVerify.equals("2")){
            if (list.getData().getPlans().get(position).getIsCurrentPlan()==0){
                holder.tvLossDetailPlanStatus2.setVisibility(View.GONE);
            }else {
                holder.tvLossDetailPlanStatus2.setVisibility(View.GONE);
            }
        }else {
            holder.tvLossDetailPlanStatus2.setVisibility(View.GONE);
        }

        //定损方案点击
        holder.layPlan.setTag(position);
        // The tag sits on the same layout that receives the listener, and the click handler reads
        // it back as the row position.
        holder.layPlan.setOnClickListener(itemLossPlanLayDetailClick);
        //当前方案字体颜色判断
        if (list.getData().getPlans().get(position).getIsCurrentPlan()==0){
            holder.tvLossDetailPlanPlan.setBackgroundResource(R.drawable.bg_loss_detail_plan_title_normal_center2_gray);
            holder.tvLossDetailPlanLr.setBackgroundResource(R.drawable.bg_loss_detail_plan_title_normal_center2);
            holder.tvLossDetailPlanDs.setBackgroundResource(R.drawable.bg_loss_detail_plan_title_normal_center2);
            holder.layStatus.setBackgroundResource(R.drawable.bg_loss_detail_plan_title_normal_center2);
            holder.tvLossDetailPlanPlan.setTextColor(context.getResources().getColor(R.color.new_baoce_black_21_text));
            holder.tvLossDetailPlanPlan.setText(list.getData().getPlans().get(position).getPlanName());
            holder.tvLossDetailPlanCbv.setImageResource(R.drawable.ic_cb_uncheck);

        }else {
            holder.tvLossDetailPlanPlan.setBackgroundResource(R.drawable.bg_loss_detail_plan_title_normal_center2_red);
            holder.tvLossDetailPlanLr.setBackgroundResource(R.drawable.bg_loss_detail_plan_title_normal_center2_red0);
            holder.tvLossDetailPlanDs.setBackgroundResource(R.drawable.bg_loss_detail_plan_title_normal_center2_red0);
            holder.layStatus.setBackgroundResource(R.drawable.bg_loss_detail_plan_title_normal_center2_red0);
            // Overwrites the plan name set earlier in this method with a fixed label for the
            // current plan.
            holder.tvLossDetailPlanPlan.setText("当前方案");
            holder.tvLossDetailPlanStatus2.setVisibility(View.GONE);
            holder.tvLossDetailPlanPlan.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvLossDetailPlanCbv.setImageResource(R.drawable.ic_cb_check);

        }

        return convertView;
    }
    /**
     * 方案布局点击
     */
    View.OnClickListener itemLossPlanLayDetailClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unboxes the Integer tag set in getView. A view without that tag would fail here.
            int position= (int) v.getTag();
            lossListPlanItemClickObserver.itemLossPlanLayDetailClick(v,position);
        }
    };

    /**
     * Holds a row's views after one id lookup and is stored in the row's tag for reuse.
     */
    static class ViewHolder {
        @Bind(R.id.lay_plan)
        LinearLayout layPlan;
        @Bind(R.id.tv_loss_detail_plan_plan)
        TextView tvLossDetailPlanPlan;
        @Bind(R.id.tv_loss_detail_plan_lr)
        TextView tvLossDetailPlanLr;
        @Bind(R.id.tv_loss_detail_plan_ds)
        TextView tvLossDetailPlanDs;
        @Bind(R.id.tv_loss_detail_plan_status)
        TextView tvLossDetailPlanStatus;
        @Bind(R.id.tv_loss_detail_plan_status2)
        TextView tvLossDetailPlanStatus2;
        @Bind(R.id.lay_status)
        LinearLayout layStatus;
        @Bind(R.id.tv_loss_detail_plan_cbv)
        ImageView tvLossDetailPlanCbv;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
