/*
 * Shows the same reply details as a quote list, with a quality checkbox on each row. The
 * constructor takes the list, an OE code and a display flag. onBind reads the item at the holder's
 * layout position, hides the checkbox when the flag is "All", and fills origin, manufacturer,
 * price, remark and supply type, hiding the optional lines when they are empty. On every bind the
 * checkbox state is copied from the bean's pinzhiCheck value.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.XunjiaDetailBean;
import dranonex.com.yichatong.utils.AppUtils;

import java.util.List;

public class ListBjAdapter extends BaseRecycleViewAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_xj_detail_type_bj));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean.AskReplyDetailInfoBean> mXunjiaItem2s;
    Context mContext;
    String oeCode;
    /**
     * Display mode: "All" hides every row's checkbox, while null, empty or any other value shows
     * it.
     */
    String flag;

    public ListBjAdapter(Context context, List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean.AskReplyDetailInfoBean> xunjiaList, String oeCode, String flag
    ) {
        super(context);
        mXunjiaItem2s = xunjiaList;
        this.flag = flag;
        this.oeCode = oeCode;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mXunjiaItem2s.size();

    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView ixjss_bj_detail_tv_pinzhi;
        TextView ixjss_bj_detail_tv_changshang;
        TextView ixj_bj_detail_tv_price;
        TextView ixj_bj_detail_tv_beizhu;
        TextView ixj_bj_detail_tv_info;
        CheckBox ixj_bj_cb_pinzhi;


        public MyHolder(View itemView) {
            super(itemView);
            ixjss_bj_detail_tv_pinzhi = itemView.findViewById(R.id.ixjss_bj_detail_tv_pinzhi);
            ixjss_bj_detail_tv_changshang = itemView.findViewById(R.id.ixjss_bj_detail_tv_changshang);
            ixj_bj_detail_tv_price = itemView.findViewById(R.id.ixj_bj_detail_tv_price);
            ixj_bj_detail_tv_beizhu = itemView.findViewById(R.id.ixj_bj_detail_tv_beizhu);
            ixj_bj_detail_tv_info = itemView.findViewById(R.id.ixj_bj_detail_tv_info);
            ixj_bj_cb_pinzhi = itemView.findViewById(R.id.ixj_bj_cb_pinzhi);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // TextUtils.isEmpty screens out null before equals is called, and the else branch
            // makes the checkbox visible again on a recycled row.
            if (!TextUtils.isEmpty(flag) && flag.equals("All")) {
                ixj_bj_cb_pinzhi.setVisibility(View.GONE);
            } else {
                ixj_bj_cb_pinzhi.setVisibility(View.VISIBLE);
            }
            ixjss_bj_detail_tv_pinzhi.setText(TextUtils.isEmpty(mXunjiaItem2s.get(pos).getOrigin()) ? "" : mXunjiaItem2s.get(pos).getOrigin());
            // The manufacturer view is GONE when empty and refilled only when shown, so rows
            // without a factory take no space.
            if (TextUtils.isEmpty(mXunjiaItem2s.get(pos).getFactory())) {
                ixjss_bj_detail_tv_changshang.setVisibility(View.GONE);
            } else {
                ixjss_bj_detail_tv_changshang.setVisibility(View.VISIBLE);
                ixjss_bj_detail_tv_changshang.setText(TextUtils.isEmpty(mXunjiaItem2s.get(pos).getFactory()) ? "" : mXunjiaItem2s.get(pos).getFactory());
            }
            ixj_bj_detail_tv_price.setText(AppUtils.doubleToString(mXunjiaItem2s.get(pos).getPartPrice()));

            // The remark gets the remark label prefix, "备注：" followed by the text. An empty remark
            // only hides the view, so its old text stays but is never seen.
            if (TextUtils.isEmpty(mXunjiaItem2s.get(pos).getNeedGoodRemark())) {
                ixj_bj_detail_tv_beizhu.setVisibility(View.GONE);
            } else {
                ixj_bj_detail_tv_beizhu.setText(TextUtils.isEmpty(mXunjiaItem2s.get(pos).getNeedGoodRemark()) ? "" : "备注：" + mXunjiaItem2s.get(pos).getNeedGoodRemark());
                ixj_bj_detail_tv_beizhu.setVisibility(View.VISIBLE);

            }
            ixj_bj_detail_tv_info.setText(TextUtils.isEmpty(mXunjiaItem2s.get(pos).getNeedGoodType()) ? "" : mXunjiaItem2s.get(pos).getNeedGoodType());
            // The checked state comes from the bean on each bind, so a recycled row shows its own
            // item's choice rather than the previous item's.
            ixj_bj_cb_pinzhi.setChecked(mXunjiaItem2s.get(pos).isPinzhiCheck());
        }
    }
}
