/*
 * Shows BaseEnityBean entries as one-line rows of item_take_pop_xj and puts each entry's getMsg
 * text into the tv_his_car_vin view. Binding goes through MyHolder.onBind, which passes the layout
 * position and the row to registerOnItemClickListener.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.BaseEnityBean;

import java.util.List;

/**
 * Function:帮助有期代办-添加维修项目
 **/
public class HelpYouqiItemAdapter extends BaseRecycleViewAdapter {
    List<BaseEnityBean> data;
    public HelpYouqiItemAdapter(Context context, List<BaseEnityBean> data) {
        super(context);
        this.data=data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_take_pop_xj));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        int pos;
        TextView tv;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_his_car_vin);
        }

        void onBind() {
            pos = this.getLayoutPosition();
            //点击事件
            registerOnItemClickListener(pos, itemView);

            // The message is set as returned, with no empty check, so whatever getMsg yields
            // replaces the row's previous text.
            tv.setText(data.get(pos).getMsg());
        }
    }
}
