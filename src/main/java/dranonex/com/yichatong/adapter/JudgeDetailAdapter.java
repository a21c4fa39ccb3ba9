/*
 * Renders one row per loss-detail part from the list passed to the constructor. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder hands off to MyHolder.onBind, which reads the item
 * at the holder's layout position and fills every view. Most fields are set in both their filled
 * and empty branches, so a recycled row does not keep another part's text, colour or visibility.
 * Quality labels and the purchase section also depend on strings read from DataBase at bind time,
 * so a change to those values reaches a row only when it is next bound. Tapping the part name
 * opens PjDetailActivity for that part.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.PjDetailActivity;
import dranonex.com.yichatong.bean.JudgeDetailBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.utils.AppUtils;

import java.util.List;

public class JudgeDetailAdapter extends BaseRecycleViewAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_judge_detail));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    /**
     * Caller's list, held by reference. getItemCount and onBind both index into it, so it must not
     * be null, and edits to it appear only after the adapter is notified.
     */
    List<JudgeDetailBean.ResultBean.LossDetailInfoBean> dataList;

    /**
     * Context used to resolve drawables and colours and to launch the part detail screen from the
     * name click.
     */
    Context mContext;


    public JudgeDetailAdapter(Context context, List<JudgeDetailBean.ResultBean.LossDetailInfoBean> orderList) {
        super(context);
        dataList = orderList;
        mContext = context;

    }

    @Override
    public int getItemCount() {
        return dataList.size();

    }

    /**
     * Holds one row's views. pos is refreshed on every bind and read later by the name click
     * listener, so a click uses the position from the most recent bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView judge_tv_pname;//配件名称
        TextView judge_tv_oe;//OE号
        TextView judge_tv_pinzhi;//品质
        TextView judge_tv_changshang;//厂商
        TextView judge_iv_caigou;//采购
        TextView judge_tv_remark;
        TextView judge_tv_price;//核价
        TextView judge_tv_count;
        TextView judge_tv_4S_price;//4S价
        TextView judge_tv_mujia_price;//含木架费
        TextView judge_tv_price_dingsun;//定损含税单价
        TextView item_tv_detail_test_dingsun;//定损含税单价
        TextView judge_tv_pj_remark;
        LinearLayout item_ll_caigou;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            judge_tv_pname = itemView.findViewById(R.id.judge_tv_pname);
            judge_tv_oe = itemView.findViewById(R.id.judge_tv_oe);
            judge_tv_pinzhi = itemView.findViewById(R.id.judge_tv_pinzhi);
            judge_tv_changshang = itemView.findViewById(R.id.judge_tv_changshang);
            judge_iv_caigou = itemView.findViewById(R.id.judge_iv_caigou);
            judge_tv_remark = itemView.findViewById(R.id.judge_tv_remark);
            judge_tv_price = itemView.findViewById(R.id.judge_tv_price);
            judge_tv_count = itemView.findViewById(R.id.judge_tv_count);
            judge_tv_4S_price = itemView.findViewById(R.id.judge_tv_4S_price);
            judge_tv_mujia_price = itemView.findViewById(R.id.judge_tv_mujia_price);
            judge_tv_price_dingsun = itemView.findViewById(R.id.judge_tv_price_dingsun);
            item_tv_detail_test_dingsun = itemView.findViewById(R.id.item_tv_detail_test_dingsun);
            judge_tv_pj_remark = itemView.findViewById(R.id.judge_tv_pj_remark);
            item_ll_caigou = itemView.findViewById(R.id.item_ll_caigou);
        }

        void onBind() {
            // Takes the index from the holder's layout position rather than the onBindViewHolder
            // argument; every lookup below uses this index.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            if (!TextUtils.isEmpty(dataList.get(pos).getPartName())) {
                judge_tv_pname.setText(dataList.get(pos).getPartName());
            } else {
                judge_tv_pname.setText("");
            }

            if (!TextUtils.isEmpty(dataList.get(pos).getOeCode())) {
                judge_tv_oe.setText("OE号:  " + dataList.get(pos).getOeCode());
            } else {
                judge_tv_oe.setText("");
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getNeedGoodRemark())) {
                judge_tv_pj_remark.setText("备注:  " + dataList.get(pos).getNeedGoodRemark());
            } else {
                judge_tv_pj_remark.setText("备注:  暂无");
            }
            // A 4S price that is exactly 0.00 shows the "none" placeholder instead of a price; a
            // price of 1280.5 shows "  ¥" followed by AppUtils.doubleToString(1280.5).
            judge_tv_4S_price.setText(dataList.get(pos).getPrice_4s() == 0.00 ? "  暂无" : "  ¥" + AppUtils.doubleToString(dataList.get(pos).getPrice_4s()));

            // Applies the same exact-zero rule to the wooden-crate fee, wrapped in parentheses so
            // it reads as a suffix of the price.
            judge_tv_mujia_price.setText(dataList.get(pos).getWoodenPrice() == 0.00 ? "(含木架费：暂无)" : "(含木架费：¥" + AppUtils.doubleToString(dataList.get(pos).getWoodenPrice()) + ")");
            if (!TextUtils.isEmpty(dataList.get(pos).getOrigin())) {

                // When the stored companyName contains a specific name, the four known origin
                // values map to grade labels (original part A, market-original and matching part
                // B, brand part C), and any other origin shows blank. For every other company the
                // origin text is shown unchanged.
                if (DataBase.getString("companyName").contains("大地")) {
                    if (dataList.get(pos).getOrigin().equals("原厂件")) {
                        judge_tv_pinzhi.setText("A类件");

                    } else if (dataList.get(pos).getOrigin().equals("市场原厂件")) {
                        judge_tv_pinzhi.setText("B类件");

                    } else if (dataList.get(pos).getOrigin().equals("配套件")) {
                        judge_tv_pinzhi.setText("B类件");

                    } else if (dataList.get(pos).getOrigin().equals("品牌件")) {
                        judge_tv_pinzhi.setText("C类件");

                    } else {
                        judge_tv_pinzhi.setText("");
                    }

                } else {
                    judge_tv_pinzhi.setText(dataList.get(pos).getOrigin());

                }
            } else {
                judge_tv_pinzhi.setText("");
            }
            // An empty manufacturer collapses the view with GONE so it takes no space.
            if (!TextUtils.isEmpty(dataList.get(pos).getFactory())) {
                judge_tv_changshang.setText(dataList.get(pos).getFactory());
                judge_tv_changshang.setVisibility(View.VISIBLE);
            } else {
                judge_tv_changshang.setText("");
                judge_tv_changshang.setVisibility(View.GONE);
            }
            // The purchased status appends "x" and the buy count, so that status with a count of 3
            // reads as the status text followed by "x3" on the purchased background. Any other
            // non-empty status is shown as is on the other background, and an empty status hides
            // the badge.
            if (!TextUtils.isEmpty(dataList.get(pos).getOrderStatus())) {
                judge_iv_caigou.setVisibility(View.VISIBLE);
                if (dataList.get(pos).getOrderStatus().equals("已采购")) {
                    judge_iv_caigou.setText(dataList.get(pos).getOrderStatus() + "x" + dataList.get(pos).getBuyPartsCount());
                    judge_iv_caigou.setBackground(mContext.getResources().getDrawable(R.drawable.shape_judge_detail_caigou));
                    judge_iv_caigou.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    judge_iv_caigou.setText(dataList.get(pos).getOrderStatus());
                    judge_iv_caigou.setBackground(mContext.getResources().getDrawable(R.drawable.shape_judge_detail_caigou_wei));
                    judge_iv_caigou.setTextColor(mContext.getResources().getColor(R.color.white));

                }
            } else {
                judge_iv_caigou.setVisibility(View.GONE);
                judge_iv_caigou.setText("");
            }
            // The in-stock supply type gets orange styling and any other value gets green styling.
            // An empty value clears the text and sets a plain white background, so a recycled row
            // loses its old shape.
            if (!TextUtils.isEmpty(dataList.get(pos).getNeedGoodType())) {
                judge_tv_remark.setText(dataList.get(pos).getNeedGoodType());
                if (dataList.get(pos).getNeedGoodType().equals("现货")) {
                    judge_tv_remark.setBackground(mContext.getResources().getDrawable(R.drawable.shape_judge_detail_remarl_orange));
                    judge_tv_remark.setTextColor(mContext.getResources().getColor(R.color.orange));

                } else {
                    judge_tv_remark.setBackground(mContext.getResources().getDrawable(R.drawable.shape_judge_detail_dinghuo_green));
                    judge_tv_remark.setTextColor(mContext.getResources().getColor(R.color.judge_info_value_dinghuo));
                }
            } else {
                judge_tv_remark.setText("");
                judge_tv_remark.setBackgroundColor(mContext.getResources().getColor(R.color.white));

            }

            // Both prices go through AppUtils.doubleToString; unlike the 4S price, zero is not
            // replaced by a placeholder here.
            judge_tv_price.setText(AppUtils.doubleToString(dataList.get(pos).getPartPrice()));
            judge_tv_price_dingsun.setText(AppUtils.doubleToString(dataList.get(pos).getSellPrice()));

            // The hex colour is stored without '#', so "FF6600" becomes "#FF6600" and tints both
            // loss-assessment price views. Color.parseColor throws IllegalArgumentException on a
            // malformed value; the catch below falls back to red, and an empty value uses the
            // default content colour.
            if (!TextUtils.isEmpty(dataList.get(pos).getPriceColorHex())) {

                try {

                    judge_tv_price_dingsun.setTextColor(Color.parseColor("#" + dataList.get(pos).getPriceColorHex()));
                    item_tv_detail_test_dingsun.setTextColor(Color.parseColor("#" + dataList.get(pos).getPriceColorHex()));

                } catch (Exception e) {
                    e.printStackTrace();
                    judge_tv_price_dingsun.setTextColor(mContext.getResources().getColor(R.color.red));
                    item_tv_detail_test_dingsun.setTextColor(mContext.getResources().getColor(R.color.red));

                }
            } else {
                judge_tv_price_dingsun.setTextColor(mContext.getResources().getColor(R.color.pop_content));
                item_tv_detail_test_dingsun.setTextColor(mContext.getResources().getColor(R.color.pop_content));
            }

            // Concatenating with "" passes text to setText; if an int were passed directly,
            // TextView would treat it as a string resource id.
            judge_tv_count.setText(dataList.get(pos).getPartCount() + "");

            // A new listener replaces the previous one on each bind. It reads pos at click time
            // and sends the part's partsInfoTid to the detail screen.
            judge_tv_pname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, PjDetailActivity.class);
                    // 配件的id传到明细页面
                    intent.putExtra("partsInfoTid", dataList.get(pos).getPartsInfoTid());
                    mContext.startActivity(intent);

                }
            });

            // When the stored appClassifyCode equals a specific classification code, the purchase
            // section is hidden. The null check comes first because calling equals on an absent
            // value would throw.
            if (DataBase.getString("appClassifyCode") != null&&DataBase.getString("appClassifyCode").equals("ChinaLife")) {
                item_ll_caigou.setVisibility(View.GONE);

            }
        }

    }

}
