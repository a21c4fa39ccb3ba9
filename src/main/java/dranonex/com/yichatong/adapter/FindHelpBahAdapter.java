/*
 * Shows a list of report numbers, one text row per result bean, and sends clicks through the base
 * class's registerOnItemClickListener. An empty or null report number clears the row's text. Each
 * position gets its own view type.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.BahBean;

import java.util.List;

/**
 * 报案号列表
 */

public class FindHelpBahAdapter extends BaseRecycleViewAdapter {


    /**
     * The caller's list object is read directly, so the adapter must be notified after it changes.
     */
    List<BahBean.ResultBean> dataList;


    public FindHelpBahAdapter(Context context, List<BahBean.ResultBean> list) {
        super(context);
        dataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_selrep_unit));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView isu_tv_xiulichang;

        int pos;


        public MyHolder(View itemView) {
            super(itemView);
            isu_tv_xiulichang = (TextView) itemView.findViewById(R.id.isu_tv_xiulichang);

        }

        void onBind() {
            pos = getLayoutPosition();
            //注册条目
            registerOnItemClickListener(pos, itemView);


            // Clearing on empty stops a recycled row from showing an earlier report number.
            if (!TextUtils.isEmpty(dataList.get(pos).getReportNum())) {
                isu_tv_xiulichang.setText(dataList.get(pos).getReportNum());
            } else {
                isu_tv_xiulichang.setText("");
            }


        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Because RecyclerView pools holders per view type, holders are never shared between
     * positions, while onCreateViewHolder still ignores the type and inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
