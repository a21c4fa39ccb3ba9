/*
 * Shows the ReportNumInfoBean entries of a CphWxBean result as item_item_cph rows, with each row's
 * TextView holding that entry's car licence. Binding goes through MyHolder.onBind. It takes the
 * holder's layout position instead of the position argument, passes that position and the row view
 * to registerOnItemClickListener and sets the text.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.CphWxBean;

import java.util.List;

/**
 * Function:收到寻车单状态适配器（维修单号）
 **/
public class FindHelpCphWxAdapter extends BaseRecycleViewAdapter {

    /**
     * Package-private, so classes in this package can read or replace the list that getItemCount
     * and onBind index into.
     */
    List<CphWxBean.ResultBean.ReportNumInfoBean> dataList;

    public FindHelpCphWxAdapter(Context context, List<CphWxBean.ResultBean.ReportNumInfoBean> dataList) {
        super(context);
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_item_cph));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FindHelpCphWxAdapter.MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never recycled into a different
        // position.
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
            // dataList must still hold this index when the row binds, or get throws
            // IndexOutOfBoundsException.
            pos = this.getLayoutPosition();
            //点击事件
            registerOnItemClickListener(pos, itemView);
            // A null or empty licence falls to an empty string rather than leaving the previous
            // text in place.
            if (!TextUtils.isEmpty(dataList.get(pos).getCarLicense())) {
                isu_tv_cph.setText(dataList.get(pos).getCarLicense());
            } else {
                isu_tv_cph.setText("");
            }

        }
    }
}
