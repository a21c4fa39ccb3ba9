/*
 * Shows 4S price search results in a RecyclerView, one row per ResultBean with part name, brand,
 * OE code and reference price. onCreateViewHolder inflates item_search_4s into a MyHolder.
 * onBindViewHolder has that holder read its own layout position, register the row with the base
 * adapter's click hook and fill its four text views from the bean at that position.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.Search4sBean;
import dranonex.com.yichatong.utils.AppUtils;

import java.util.List;

public class Search4sAdapter extends BaseRecycleViewAdapter{
    /**
     * Held by reference, not copied, so the row count follows whatever the caller's list holds
     * when the view asks.
     */
    List<Search4sBean.ResultBean> mResultBeans;
    Context mContext;
    public Search4sAdapter(Context context, List<Search4sBean.ResultBean> cars) {
        super(context);
        this.mResultBeans=cars;
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_search_4s));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {

        return mResultBeans.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{

        int pos;
        TextView search_4s_tv_pname;
        TextView search_4s_tv_cartype;
        TextView search_4s_tv_oe;
        TextView search_4s_tv_price;



        public MyHolder(View itemView) {
            super(itemView);
            search_4s_tv_pname=(TextView)itemView.findViewById(R.id.search_4s_tv_pname);
            search_4s_tv_cartype=(TextView)itemView.findViewById(R.id.search_4s_tv_cartype);
            search_4s_tv_oe=(TextView)itemView.findViewById(R.id.search_4s_tv_oe);
            search_4s_tv_price=(TextView)itemView.findViewById(R.id.search_4s_tv_price);
        }

        void onBind() {

            // Uses getLayoutPosition instead of the position argument, and that one index drives
            // both the click registration and every lookup below.
            this.pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            // Every field sets its text in both branches because holders are reused; without the
            // empty-string branch, a row lacking a name would keep the previous row's name.
            if (!TextUtils.isEmpty(mResultBeans.get(pos).getPartName())){
                search_4s_tv_pname.setText(mResultBeans.get(pos).getPartName());
            }else {
                search_4s_tv_pname.setText("");
            }

            // A price of exactly 0 counts as no price and shows the placeholder after the label;
            // any other value, negative included, is formatted by AppUtils.doubleToString.
            if (mResultBeans.get(pos).getPrice_4s()==0){
                search_4s_tv_price.setText("参考4S价格："+"暂无");
            }else {
                search_4s_tv_price.setText("参考4S价格："+ AppUtils.doubleToString(mResultBeans.get(pos).getPrice_4s()));
            }

            // Unlike the OE row, a missing brand blanks the whole line, label included.
            if (!TextUtils.isEmpty(mResultBeans.get(pos).getBrandName())){
                search_4s_tv_cartype.setText("适用车型："+mResultBeans.get(pos).getBrandName());
            }else {
                search_4s_tv_cartype.setText("");
            }

            // An empty OE code still shows the bare label. A present code is shown after that
            // label.
            if (!TextUtils.isEmpty(mResultBeans.get(pos).getOeCode())){
                search_4s_tv_oe.setText("OE号："+mResultBeans.get(pos).getOeCode());
            }else {
                search_4s_tv_oe.setText("OE号：");
            }

        }
    }
}
