/*
 * Shows a list of loss-detail part records as RecyclerView rows, with part name, OE code, prices,
 * origin label, factory, purchase status, stock type and count. MyHolder.onBind reads the record
 * at the holder's adapter position and fills every view in the row. The row buttons (delete,
 * minus, plus, change quality) never edit the list themselves. They post EventBus messages
 * carrying the row position, and a subscriber acts on them. Long presses go to an optional
 * listener, and tapping the part name opens PjDetailActivity for that part.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.PjDetailActivity;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.JudgeDetailBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.listener.OnListItemLongClickListener;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.SDToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JudgeBjDetailAdapter extends BaseRecycleViewAdapter {


    /**
     * Used both to look up colors and drawables while binding and to start PjDetailActivity from a
     * row.
     */
    private Context mContext;

    /**
     * Stored as the same list the caller passed in, so any change to it needs an adapter notify
     * call before rows and getItemCount agree again.
     */
    private List<JudgeDetailBean.ResultBean.LossDetailInfoBean> dataList;

    public JudgeBjDetailAdapter(Context context, List<JudgeDetailBean.ResultBean.LossDetailInfoBean> datas) {
        super(context);
        dataList = datas;
        mContext=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new MyHolder(resIdToView(parent, R.layout.item_judge_bj_detail));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
        // The listener is checked at bind time, so rows bound before setOnItemLongClickListener is
        // called get no long-press handler until they are bound again.
        if (mOnListItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Reads the layout position when the press happens rather than the bind-time
                    // position, so the index stays current if rows moved since binding.
                    int  layoutPosition = holder.getLayoutPosition();
                    mOnListItemLongClickListener.onItemLongClickListener(layoutPosition, holder.itemView);
                    // Returning true consumes the long press, so no normal click fires after it.
                    return true;
                }
            });
        }
    }

    private OnListItemLongClickListener mOnListItemLongClickListener;

    /**
     * Call this before the list is displayed; onBindViewHolder only attaches long-press handlers
     * when the listener is already non-null.
     */
    public void setOnItemLongClickListener(OnListItemLongClickListener mOnListItemLongClickListener) {
        this.mOnListItemLongClickListener = mOnListItemLongClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Inner (non-static) holder, so it reads the adapter's dataList and mContext directly.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        ImageView judge_bj_iv_img_del;
        TextView judge_bj_tv_pname;
        TextView judge_bj_tv_oe;
        TextView judge_bj_tv_4S_price;
        TextView judge_bj_tv_change_pinzhi;
        TextView judge_bj_tv_mujia_price;
        TextView judge_bj_tv_pinzhi;
        TextView judge_bj_tv_changshang;
        TextView judge_bj_iv_caigou;
        TextView judge_bj_tv_remark;
        TextView judge_bj_tv_price;
        TextView judge_bj_tv_price_dingsun;
        TextView item_bj_tv_detail_test_dingsun;
        TextView judge_bj_tv_count;
        TextView judge_bj_tv_jian;
        TextView judge_bj_tv_jia;
        LinearLayout item_ll_caigou;
        /**
         * Position captured by onBind; the click handlers created there read this field later when
         * a button is pressed.
         */
        int pos;

        /**
         * Resolves all row views once per holder, so recycled rows reuse them without repeated
         * lookups.
         */
        public MyHolder(View itemView) {
            super(itemView);
            judge_bj_iv_img_del = (ImageView) itemView.findViewById(R.id.judge_bj_iv_img_del);
            judge_bj_tv_pname = (TextView) itemView.findViewById(R.id.judge_bj_tv_pname);
            judge_bj_tv_oe = (TextView) itemView.findViewById(R.id.judge_bj_tv_oe);
            judge_bj_tv_4S_price = (TextView) itemView.findViewById(R.id.judge_bj_tv_4S_price);
            judge_bj_tv_change_pinzhi = (TextView) itemView.findViewById(R.id.judge_bj_tv_change_pinzhi);
            judge_bj_tv_mujia_price = (TextView) itemView.findViewById(R.id.judge_bj_tv_mujia_price);
            judge_bj_tv_pinzhi = (TextView) itemView.findViewById(R.id.judge_bj_tv_pinzhi);
            judge_bj_tv_changshang = (TextView) itemView.findViewById(R.id.judge_bj_tv_changshang);
            judge_bj_iv_caigou = (TextView) itemView.findViewById(R.id.judge_bj_iv_caigou);
            judge_bj_tv_remark = (TextView) itemView.findViewById(R.id.judge_bj_tv_remark);
            judge_bj_tv_price = (TextView) itemView.findViewById(R.id.judge_bj_tv_price);
            judge_bj_tv_price_dingsun = (TextView) itemView.findViewById(R.id.judge_bj_tv_price_dingsun);
            item_bj_tv_detail_test_dingsun = (TextView) itemView.findViewById(R.id.item_bj_tv_detail_test_dingsun);
            judge_bj_tv_count = (TextView) itemView.findViewById(R.id.judge_bj_tv_count);
            judge_bj_tv_jian = (TextView) itemView.findViewById(R.id.judge_bj_tv_jian);
            judge_bj_tv_jia = (TextView) itemView.findViewById(R.id.judge_bj_tv_jia);
            item_ll_caigou= (LinearLayout) itemView.findViewById(R.id.item_ll_caigou);
        }

        void onBind() {
            // The position argument of onBindViewHolder is not passed in; the holder asks for its
            // own adapter position and uses it for all reads and posted events.
            pos = getAdapterPosition();
            registerOnItemClickListener(pos, itemView);
            // Empty values explicitly clear the text so a recycled row never keeps the previous
            // record's value.
            if (!TextUtils.isEmpty(dataList.get(pos).getPartName())) {
                judge_bj_tv_pname.setText(dataList.get(pos).getPartName());
            } else {
                judge_bj_tv_pname.setText("");
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getOeCode())) {
                judge_bj_tv_oe.setText("OE号:" + "  " + dataList.get(pos).getOeCode());
            } else {
                judge_bj_tv_oe.setText("");
            }
            // A price of exactly 0 means no price: 0 shows "  暂无", while any other value shows "
            // ¥" followed by the formatted number.
            judge_bj_tv_4S_price.setText(dataList.get(pos).getPrice_4s() == 0 ? "  暂无" : "  ¥" + AppUtils.doubleToString(dataList.get(pos).getPrice_4s()));
            judge_bj_tv_mujia_price.setText(dataList.get(pos).getWoodenPrice() == 0 ? "(含木架费：暂无)" : "(含木架费：¥" + AppUtils.doubleToString(dataList.get(pos).getWoodenPrice()) + ")");
            if (!TextUtils.isEmpty(dataList.get(pos).getOrigin())) {
                // When the stored company name contains "大地", the origin is shown as a class
                // label: 原厂件 becomes A类件, 市场原厂件 and 配套件 become B类件, and 品牌件 becomes C类件. Any other
                // origin clears the text in this branch.
                if(DataBase.getString("companyName").contains("大地")){
                    if(dataList.get(pos).getOrigin().equals("原厂件")){
                        judge_bj_tv_pinzhi.setText("A类件");
                    }else if(dataList.get(pos).getOrigin().equals("市场原厂件")){
                        judge_bj_tv_pinzhi.setText("B类件");
                    }else if(dataList.get(pos).getOrigin().equals("配套件")){
                        judge_bj_tv_pinzhi.setText("B类件");
                    }else if(dataList.get(pos).getOrigin().equals("品牌件")){
                        judge_bj_tv_pinzhi.setText("C类件");
                    }else{
                        judge_bj_tv_pinzhi.setText("");
                    }
                }else{
                    // For any other stored company name the origin string is shown unchanged.
                    judge_bj_tv_pinzhi.setText(dataList.get(pos).getOrigin());
                }
            } else {
                judge_bj_tv_pinzhi.setText("");
            }
            // The factory view is set to GONE when empty, so it takes no space in the row rather
            // than leaving a blank gap.
            if (!TextUtils.isEmpty(dataList.get(pos).getFactory())) {
                judge_bj_tv_changshang.setText(dataList.get(pos).getFactory());
                judge_bj_tv_changshang.setVisibility(View.VISIBLE);
            } else {
                judge_bj_tv_changshang.setText("");
                judge_bj_tv_changshang.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getOrderStatus())) {
                judge_bj_iv_caigou.setVisibility(View.VISIBLE);
                judge_bj_iv_caigou.setText(dataList.get(pos).getOrderStatus());
                // Purchased parts append the bought count, e.g. status 已采购 with 2 bought shows
                // "已采购x2", on a different background from other statuses.
                if (dataList.get(pos).getOrderStatus().equals("已采购")) {
                    judge_bj_iv_caigou.setText(dataList.get(pos).getOrderStatus()+"x"+dataList.get(pos).getBuyPartsCount());
                    judge_bj_iv_caigou.setBackground(mContext.getResources().getDrawable(R.drawable.shape_judge_detail_caigou));
                    judge_bj_iv_caigou.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    judge_bj_iv_caigou.setText(dataList.get(pos).getOrderStatus());
                    judge_bj_iv_caigou.setBackground(mContext.getResources().getDrawable(R.drawable.shape_judge_detail_caigou_wei));
                    judge_bj_iv_caigou.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            } else {
                judge_bj_iv_caigou.setVisibility(View.GONE);
                judge_bj_iv_caigou.setText("");
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getNeedGoodType())) {
                judge_bj_tv_remark.setText(dataList.get(pos).getNeedGoodType());
                // Only 现货 gets the orange style; every other non-empty value gets the green style.
                if(dataList.get(pos).getNeedGoodType().equals("现货")){
                    judge_bj_tv_remark.setBackground(mContext.getResources().getDrawable(R.drawable.shape_judge_detail_remarl_orange));
                    judge_bj_tv_remark.setTextColor(mContext.getResources().getColor(R.color.orange));
                }else{
                    judge_bj_tv_remark.setBackground(mContext.getResources().getDrawable(R.drawable.shape_judge_detail_dinghuo_green));
                    judge_bj_tv_remark.setTextColor(mContext.getResources().getColor(R.color.judge_info_value_dinghuo));
                }
            } else {
                judge_bj_tv_remark.setText("");
                judge_bj_tv_remark.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            judge_bj_tv_price_dingsun.setText(AppUtils.doubleToString(dataList.get(pos).getSellPrice()));
            // The hex is stored without '#', so it is prepended, e.g. "FF0000" becomes "#FF0000".
            // If parseColor throws on an invalid string, both the price and its label fall back to
            // red.
            if(!TextUtils.isEmpty(dataList.get(pos).getPriceColorHex())){
                try {
                    judge_bj_tv_price_dingsun.setTextColor(Color.parseColor("#"+dataList.get(pos).getPriceColorHex()));
                    item_bj_tv_detail_test_dingsun.setTextColor(Color.parseColor("#"+dataList.get(pos).getPriceColorHex()));
                }catch (Exception e){
                    e.printStackTrace();
                    judge_bj_tv_price_dingsun.setTextColor(mContext.getResources().getColor(R.color.red));
                    item_bj_tv_detail_test_dingsun.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            }else{
                // With no color given, both the price and its label use the pop_content color, so
                // recycled rows lose any earlier custom color.
                judge_bj_tv_price_dingsun.setTextColor(mContext.getResources().getColor(R.color.pop_content));
                item_bj_tv_detail_test_dingsun.setTextColor(mContext.getResources().getColor(R.color.pop_content));
            }
            judge_bj_tv_price.setText(AppUtils.doubleToString(dataList.get(pos).getPartPrice()));
            // The int count is turned into a String first; TextView.setText(int) would treat the
            // number as a resource id.
            judge_bj_tv_count.setText("" + dataList.get(pos).getPartCount());
            judge_bj_iv_img_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Purchased parts cannot be deleted: a toast is shown and no event is posted.
                    if(!TextUtils.isEmpty(dataList.get(pos).getOrderStatus())&&dataList.get(pos).getOrderStatus().equals("已采购")){
                        SDToast.showToast("该配件已采购，不可删除哟！");
                    }else{
                        EventBus.getDefault().post(new EventMsg("judgebj_del_pj", pos));
                    }
                }
            });
            judge_bj_tv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Two limits apply: the count never goes below 1, and a purchased part cannot
                    // drop below its bought count. With count 3 and 3 bought the press is refused;
                    // with count 4 and 3 bought the event is posted.
                    if (dataList.get(pos).getPartCount() <= 1) {
                        SDToast.showToast("该配件不能减少了哟!");
                        return;
                    }else  if(!TextUtils.isEmpty(dataList.get(pos).getOrderStatus())&&dataList.get(pos).getOrderStatus().equals("已采购")
                            &&dataList.get(pos).getPartCount()<=dataList.get(pos).getBuyPartsCount()){
                        SDToast.showToast("修改的配件数量不得小于已采购的配件数量哟!");
                        return;
                    }
                    // Only the request is posted here; the subscriber changes the count and
                    // refreshes the list.
                    EventBus.getDefault().post(new EventMsg("judgebj_jian_pj", pos));
                }
            });
            judge_bj_tv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No upper limit is checked here; any cap would have to be applied by the
                    // event's subscriber.
                    EventBus.getDefault().post(new EventMsg("judgebj_jia_pj", pos));
                }
            });
            judge_bj_tv_pname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, PjDetailActivity.class);
                    // The part's partsInfoTid is the only extra passed, so the detail screen
                    // identifies the part by it alone.
                    intent.putExtra("partsInfoTid",dataList.get(pos).getPartsInfoTid());
                    mContext.startActivity(intent);
                }
            });
            judge_bj_tv_change_pinzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new EventMsg("judgebj_pj_change_pinzhi", pos));
                }
            });

            // For the ChinaLife app classification the purchase block is hidden. The null check
            // comes first, so a missing setting leaves the block as inflated.
            if(DataBase.getString("appClassifyCode")!=null&&DataBase.getString("appClassifyCode").equals("ChinaLife")){
                item_ll_caigou.setVisibility(View.GONE);
            }
        }
    }
}
