/*
 * Shows log entries in a RecyclerView, one row per ResultBean, each with a creation date and a
 * value-change remark. The holder binds itself, reading its own layout position to index dataList
 * and passing that position to the base class click registration. A long-press callback is
 * optional and is wired at bind time.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.WxListLogBean;
import dranonex.com.yichatong.listener.OnListItemLongClickListener;

import java.util.List;

public class WxLogListAdapter extends BaseRecycleViewAdapter {
    /**
     * Held by reference and not copied, so a change to this list needs a matching notify call to
     * keep getItemCount and binding in step.
     */
    private List<WxListLogBean.ResultBean>dataList;
    private Context mContext;
    private OnListItemLongClickListener mOnListItemLongClickListener;
    public WxLogListAdapter(Context context, List<WxListLogBean.ResultBean> dataList) {
        super(context);
        this.dataList=dataList;
        this.mContext=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_wx_list_log));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
        if (mOnListItemLongClickListener != null) {
            // Attached only when a listener exists at bind time, so rows bound before
            // setOnItemLongClickListener is called get no long-press handler until they are bound
            // again.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The position is read at press time rather than at bind time, so it follows
                    // the row after inserts or moves. Returning true consumes the press, so no
                    // click follows it.
                    int pos = holder.getLayoutPosition();
                    mOnListItemLongClickListener.onItemLongClickListener(pos,holder.itemView);
                    return true;
                }
            });
        }
    }
    public void setOnItemLongClickListener(OnListItemLongClickListener mOnListItemLongClickListener) {
        this.mOnListItemLongClickListener = mOnListItemLongClickListener;
    }
    @Override
    public int getItemCount() {
        return  dataList.size();
    }
    class MyHolder extends RecyclerView.ViewHolder{
        TextView item_tv_log_time,item_tv_log_test;
        int pos;
        public MyHolder(View itemView) {
            super(itemView);
            item_tv_log_time=itemView.findViewById(R.id.item_tv_log_time);
            item_tv_log_test=itemView.findViewById(R.id.item_tv_log_test);
        }
        void onBind(){
            pos=getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            // An empty or null date clears the text, so a recycled row does not keep the previous
            // entry's date. An empty remark shows the placeholder 暂无 instead.
            if (!TextUtils.isEmpty(dataList.get(pos).getCreateDate())){
                item_tv_log_time.setText(dataList.get(pos).getCreateDate());
            }else {
                item_tv_log_time.setText("");
            }
           if (!TextUtils.isEmpty(dataList.get(pos).getValueChangeRemark())){
               item_tv_log_test.setText(dataList.get(pos).getValueChangeRemark());
           }else {
               item_tv_log_test.setText("暂无");
           }
        }
    }
}
