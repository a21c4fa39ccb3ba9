/*
 * Lists part types in a RecyclerView, each row showing one PartsTypesBean's type name. These beans
 * sit nested under SelPjBean.ResultBean, the item type that SelPjZuoAdapter shows. Each bind reads
 * the holder's layout position, registers the row for clicks and sets the text.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.SelPjBean;

import java.util.List;

public class SelPjYouAdapter extends BaseRecycleViewAdapter{

    List<SelPjBean.ResultBean.PartsTypesBean> dataList;
    Context mContext;
    public SelPjYouAdapter(Context context, List<SelPjBean.ResultBean.PartsTypesBean> cars) {
        super(context);
        this.dataList=cars;
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_sel_pj));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount(){
        // Reads the caller's list directly, so the count changes whenever that list does.
        return  dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView item_sel_pj_tv_test;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            item_sel_pj_tv_test=(TextView)itemView.findViewById(R.id.item_sel_pj_tv_test);
        }

        void onBind(){


            this.pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);

            // An empty or null type clears the text, so a reused holder does not show the previous
            // row's type.
            if (!TextUtils.isEmpty(dataList.get(pos).getPartsType())){
                item_sel_pj_tv_test.setText(dataList.get(pos).getPartsType());
            }else {
                item_sel_pj_tv_test.setText("");
            }

        }

    }

}
