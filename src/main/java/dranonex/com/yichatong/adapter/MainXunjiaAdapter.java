/*
 * Lists quick-inquiry entries from EvaluateListBean.ResultBean in a RecyclerView that uses the
 * item_main_zjxunjia row layout. The base class inflates rows and handles clicks, so binding here
 * only records the position and registers the row.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.EvaluateListBean;

import java.util.List;

public class MainXunjiaAdapter extends BaseRecycleViewAdapter {
    /**
     * The caller's list is held by reference, so getItemCount follows whatever that list holds at
     * the time.
     */
    List<EvaluateListBean.ResultBean> dataList;
    Context mContext;

    public MainXunjiaAdapter(Context context, List<EvaluateListBean.ResultBean> resultBeans) {
        super(context);
        this.dataList = resultBeans;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_main_zjxunjia));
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
        TextView imzxj_tv_carname, imzxj_tv_creattime, imzxj_tv_red;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            // Looks up the red dot, car name and creation time views in the row layout once per
            // holder, so binds do not repeat findViewById.
            imzxj_tv_red = itemView.findViewById(R.id.imzxj_tv_red);
            imzxj_tv_carname = itemView.findViewById(R.id.imzxj_tv_carname);
            imzxj_tv_creattime = itemView.findViewById(R.id.imzxj_tv_creattime);
        }

        void onBind() {
            // The layout position read here is the one registered with the base class, so a click
            // reports the row as it is placed at bind time.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
        }
    }
}
