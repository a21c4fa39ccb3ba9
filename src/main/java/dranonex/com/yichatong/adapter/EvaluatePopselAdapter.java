/*
 * Lists the status options for filtering, one text cell per option. A cell gets a blue background
 * and the login button colour when its bean's check flag is set, and a gray style otherwise.
 * Clicks are wired through the base class's registerOnItemClickListener. The caller must change
 * the flags and refresh the adapter to move the highlight.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.EvaluatePopselStatusBean;

import java.util.List;

/**
 * 状态筛选列表
 */

public class EvaluatePopselAdapter extends BaseRecycleViewAdapter {


    /**
     * The caller's list object is read directly, including each item's check flag.
     */
    List<EvaluatePopselStatusBean.ResultBean> dataList;
    Context mContext;


    public EvaluatePopselAdapter(Context context, List<EvaluatePopselStatusBean.ResultBean> list) {
        super(context);
        dataList = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_evaluate_status));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    /**
     * The holder caches the single status text view.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView ids_tv_item_status;

        int pos;


        public MyHolder(View itemView) {
            super(itemView);
            ids_tv_item_status = (TextView) itemView.findViewById(R.id.ids_tv_item_status);

        }

        /**
         * Position comes from getLayoutPosition, not the bind argument.
         */
        void onBind() {
            pos = getLayoutPosition();
            //注册条目
            registerOnItemClickListener(pos, itemView);


            if (!TextUtils.isEmpty(dataList.get(pos).getStatus())) {
                ids_tv_item_status.setText(dataList.get(pos).getStatus());
            } else {
                ids_tv_item_status.setText("");
            }

            // Background and text colour are set on both branches so recycled cells don't keep the
            // previous item's highlight.
            if (dataList.get(pos).isIscheck()) {
                ids_tv_item_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_check_blue));
                ids_tv_item_status.setTextColor(mContext.getResources().getColor(R.color.login_button));
            } else {
                ids_tv_item_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_check_gray));
                ids_tv_item_status.setTextColor(mContext.getResources().getColor(R.color.pop_content));
            }

        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
