/*
 * Lists brand names, one text row per BrandsBean, inflating xic_detail_item through the base class
 * helper. Each holder binds itself by its layout position and hands that position and its row view
 * to the base class click registration.
 */
package dranonex.com.yichatong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.XlcDetailBean;

import java.util.List;

public class XlcDetailItemAdapter extends BaseRecycleViewAdapter {
    private Activity mContext;
    private List<XlcDetailBean.ResultBean.BrandsBean> content;

    public XlcDetailItemAdapter(Activity context, List<XlcDetailBean.ResultBean.BrandsBean> content) {
        super(context);
        this.content = content;
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.xic_detail_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }
    @Override
    public int getItemCount() {
        return  content.size();
    }
    class MyHolder extends RecyclerView.ViewHolder{
        int pos;
        TextView title;
        public MyHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.xdi_tv_name);
        }
        void onBind(){
            pos=getLayoutPosition();
            // Runs on every bind, so a recycled row is registered again with its new position.
            registerOnItemClickListener(pos,itemView);
            // A null or empty brand sets an empty string, so a recycled row never shows the
            // previous brand.
            title.setText(TextUtils.isEmpty(content.get(pos).getBrand())?"":content.get(pos).getBrand());
        }
    }
}
