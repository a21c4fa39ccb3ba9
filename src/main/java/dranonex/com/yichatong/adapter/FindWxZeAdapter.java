/*
 * Shows FindWxZeBean entries as selectable status chips in item_evaluate_status rows.
 * MyHolder.onBind sets each chip's title and then styles it from the entry's isIscheck flag.
 * Because the style is recomputed on every bind, a caller that changes the flags and then rebinds
 * the rows changes which chip looks selected. The position used is the holder's layout position,
 * and it is also what gets passed to registerOnItemClickListener.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.FindWxZeBean;

import java.util.List;

/**
 * Function:发布寻车单状态(状态名称)
 **/
public class FindWxZeAdapter extends BaseRecycleViewAdapter {

    List<FindWxZeBean> dataList;
    /**
     * Kept in this class so that onBind can fetch drawables and colors through its resources.
     */
    Context mContext;
    public FindWxZeAdapter(Context context, List<FindWxZeBean> dataList) {
        super(context);
        this.dataList = dataList;
        mContext=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_evaluate_status));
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

        int pos;
        TextView ids_tv_item_status;

        public MyHolder(View itemView) {
            super(itemView);
            ids_tv_item_status = (TextView) itemView.findViewById(R.id.ids_tv_item_status);
        }

        void onBind() {
            pos = this.getLayoutPosition();
            //点击事件
            registerOnItemClickListener(pos, itemView);
            // A null or empty title leaves the chip blank instead of keeping a reused holder's
            // text.
            if (!TextUtils.isEmpty(dataList.get(pos).getTitle())) {
                ids_tv_item_status.setText(dataList.get(pos).getTitle());
            } else {
                ids_tv_item_status.setText("");
            }
            // Both branches set the background and the text color together. A checked entry gets
            // bg_check_blue with login_button text, and an unchecked one gets bg_check_gray with
            // pop_content text, so a reused holder never ends up with a mix of the two styles.
            if (dataList.get(pos).isIscheck()){
                ids_tv_item_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_check_blue));
                ids_tv_item_status.setTextColor(mContext.getResources().getColor(R.color.login_button));
            }else {
                ids_tv_item_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_check_gray));
                ids_tv_item_status.setTextColor(mContext.getResources().getColor(R.color.pop_content));
            }

        }
    }
}
