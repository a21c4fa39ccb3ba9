/*
 * Lists part groups in a RecyclerView, one SelPjBean.ResultBean per row, showing the group name
 * and marking checked groups with their own colors. Binding reads the holder's layout position,
 * registers the row for clicks, then sets the name and the color pair from isIscheck. Changing
 * that flag on a bean therefore takes effect the next time its row is bound.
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

public class SelPjZuoAdapter extends BaseRecycleViewAdapter{
    List<SelPjBean.ResultBean> dataList;
    Context mContext;
    public SelPjZuoAdapter(Context context, List<SelPjBean.ResultBean> cars) {
        super(context);
        this.dataList=cars;
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_sel_pj_zuo));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount(){
        return  dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView item_sel_pj_tv_test_zuo;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            item_sel_pj_tv_test_zuo=(TextView)itemView.findViewById(R.id.item_sel_pj_tv_test_zuo);
        }

        void onBind(){


            this.pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);

            // An empty or null group name clears the text so a reused row drops the old name.
            if (!TextUtils.isEmpty(dataList.get(pos).getGroupName())){
                item_sel_pj_tv_test_zuo.setText(dataList.get(pos).getGroupName());
            }else {
                item_sel_pj_tv_test_zuo.setText("");
            }

            // A checked group gets a white background with login_button text, and an unchecked one
            // gets the wx_sel_pj_bg_zuo background with pop_content text; setting both colors in
            // each branch keeps a reused row from carrying the old highlight.
            if (dataList.get(pos).isIscheck()){
                item_sel_pj_tv_test_zuo.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                item_sel_pj_tv_test_zuo.setTextColor(mContext.getResources().getColor(R.color.login_button));
            }else {
                item_sel_pj_tv_test_zuo.setBackgroundColor(mContext.getResources().getColor(R.color.wx_sel_pj_bg_zuo));
                item_sel_pj_tv_test_zuo.setTextColor(mContext.getResources().getColor(R.color.pop_content));
            }
        }

    }

}
