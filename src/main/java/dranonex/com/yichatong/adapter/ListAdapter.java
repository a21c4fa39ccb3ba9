/*
 * Lists the reply details for one inquired part, one row per AskReplyDetailInfoBean, showing
 * origin, price, remark and supply type. onBindViewHolder hands off to MyHolder.onBind, which
 * reads the item at the holder's layout position. Every text is set on each bind, with empty
 * values mapped to "", so recycled rows never keep stale text.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.XunjiaDetailBean;
import dranonex.com.yichatong.utils.AppUtils;

import java.util.List;

public class ListAdapter extends BaseRecycleViewAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_xj_detail_type2));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    /**
     * Caller's list, held by reference. getItemCount and onBind index into it, so it must not be
     * null.
     */
    List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean.AskReplyDetailInfoBean> mXunjiaItem2s;
    Context mContext;

    public ListAdapter(Context context, List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean.AskReplyDetailInfoBean> xunjiaList
    ) {
        super(context);
        mXunjiaItem2s = xunjiaList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mXunjiaItem2s.size();

    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView ixjss_detail_tv_pinzhi;
        TextView ixj_detail_tv_price;
        TextView ixj_detail_tv_beizhu;
        TextView ixj_detail_tv_info;


        public MyHolder(View itemView) {
            super(itemView);
            ixjss_detail_tv_pinzhi = itemView.findViewById(R.id.ixjss_detail_tv_pinzhi);
            ixj_detail_tv_price = itemView.findViewById(R.id.ixj_detail_tv_price);
            ixj_detail_tv_beizhu = itemView.findViewById(R.id.ixj_detail_tv_beizhu);
            ixj_detail_tv_info = itemView.findViewById(R.id.ixj_detail_tv_info);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // A trailing full-width colon makes the origin read as a label before the price, so an
            // origin X becomes "X："; an empty origin shows nothing rather than a lone colon.
            ixjss_detail_tv_pinzhi.setText(TextUtils.isEmpty(mXunjiaItem2s.get(pos).getOrigin()) ? "" : mXunjiaItem2s.get(pos).getOrigin() + "：");
            // The price is always shown through AppUtils.doubleToString, including zero, with no
            // placeholder.
            ixj_detail_tv_price.setText(AppUtils.doubleToString(mXunjiaItem2s.get(pos).getPartPrice()));
            ixj_detail_tv_beizhu.setText(TextUtils.isEmpty(mXunjiaItem2s.get(pos).getNeedGoodRemark()) ? "" : mXunjiaItem2s.get(pos).getNeedGoodRemark() );
            ixj_detail_tv_info.setText(TextUtils.isEmpty(mXunjiaItem2s.get(pos).getNeedGoodType()) ? "" : mXunjiaItem2s.get(pos).getNeedGoodType());
        }
    }
}
