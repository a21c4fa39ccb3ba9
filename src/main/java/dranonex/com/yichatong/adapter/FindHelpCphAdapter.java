/*
 * Shows a list of CphBean.ResultBean entries as rows of the item_item_cph layout, with one
 * TextView per row that holds the entry's car licence. onBindViewHolder hands each row to
 * MyHolder.onBind. That method reads the holder's own layout position, passes the position and the
 * row view to registerOnItemClickListener and then fills in the text.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.CphBean;

import java.util.List;

/**
 * Function:收到寻车单状态适配器（车牌号）
 **/
public class FindHelpCphAdapter extends BaseRecycleViewAdapter {

    /**
     * Held by reference, so getItemCount and onBind read whatever the caller's list holds at that
     * moment.
     */
    private List<CphBean.ResultBean> dataList;

    public FindHelpCphAdapter(Context context, List<CphBean.ResultBean> dataList) {
        super(context);
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_item_cph));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        int pos;
        TextView isu_tv_cph;

        public MyHolder(View itemView) {
            super(itemView);
            isu_tv_cph = (TextView) itemView.findViewById(R.id.isu_tv_cph);
        }

        void onBind() {
            // The index comes from getLayoutPosition, not from the position argument of
            // onBindViewHolder.
            pos = this.getLayoutPosition();
            //点击事件
            registerOnItemClickListener(pos, itemView);
            // A null or empty licence writes an empty string, so a rebound row never shows earlier
            // text.
            if (!TextUtils.isEmpty(dataList.get(pos).getCarLicense())) {
                isu_tv_cph.setText(dataList.get(pos).getCarLicense());
            } else {
                isu_tv_cph.setText("");
            }

        }
    }
}
