/*
 * Lists repair shops, showing each one's username, name, star level and cooperation status, and
 * sends row clicks through the base class's registerOnItemClickListener. Binding reads the row's
 * layout position and writes every text view on every branch, so recycled rows don't carry stale
 * text. Each position is given its own view type.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.BahNewBean;

import java.util.List;

/**
 * 修理厂列表（名称、星级、合作状态）
 */

public class FindHelpBahNewAdapter extends BaseRecycleViewAdapter {


    /**
     * The caller's list object is read directly, so changes need an adapter notification before
     * they show.
     */
    List<BahNewBean.DataBean> dataList;


    public FindHelpBahNewAdapter(Context context, List<BahNewBean.DataBean> list) {
        super(context);
        dataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share the item_selrep_unit_new layout, whatever view type they report.
        return new MyHolder(resIdToView(parent, R.layout.item_selrep_unit_new));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView isu_tv_xiulichang, isu_tv_xiulichang_name, isu_tv_xiulichang_lv, isu_tv_xiulichang_co_lv;

        int pos;


        public MyHolder(View itemView) {
            super(itemView);
            isu_tv_xiulichang = (TextView) itemView.findViewById(R.id.isu_tv_xiulichang);
            isu_tv_xiulichang_name = (TextView) itemView.findViewById(R.id.isu_tv_xiulichang_name);
            isu_tv_xiulichang_lv = (TextView) itemView.findViewById(R.id.isu_tv_xiulichang_lv);
            isu_tv_xiulichang_co_lv = (TextView) itemView.findViewById(R.id.isu_tv_xiulichang_co_lv);

        }

        /**
         * Position comes from getLayoutPosition, which must index into dataList.
         */
        void onBind() {
            pos = getLayoutPosition();
            //注册条目
            registerOnItemClickListener(pos, itemView);


            // The shop name is shown only when a username exists; otherwise the username is set
            // as-is and the name is cleared.
            if (!TextUtils.isEmpty(dataList.get(pos).getUsername())) {
                isu_tv_xiulichang.setText(dataList.get(pos).getUsername());
                isu_tv_xiulichang_name.setText(dataList.get(pos).getFldName());
            } else {
                isu_tv_xiulichang.setText(dataList.get(pos).getUsername());
                isu_tv_xiulichang_name.setText("");
            }

            // A null or empty level clears the text. The level is
            // shown with 星级 appended.
            if (dataList.get(pos).getLv() != null) {
                if (!TextUtils.isEmpty(dataList.get(pos).getLv())) {
                    isu_tv_xiulichang_lv.setText(dataList.get(pos).getLv() + "星级");
                } else {
                    isu_tv_xiulichang_lv.setText("");
                }
            } else {
                isu_tv_xiulichang_lv.setText("");
            }

            if (dataList.get(pos).getCooperateLv() != null) {
                if(!TextUtils.isEmpty(dataList.get(pos).getCooperateLv())){
                    // "0" shows 非合作, and any other non-empty value shows 合作. A null value clears
                    // the text.
                    if (dataList.get(pos).getCooperateLv().equals("0")) {
                        isu_tv_xiulichang_co_lv.setText("非合作");
                    } else {
                        isu_tv_xiulichang_co_lv.setText("合作");
                    }
                }else{
                    // An empty cooperation value clears the text, the same as null.
                    isu_tv_xiulichang_co_lv.setText("");
                }


            } else {
                isu_tv_xiulichang_co_lv.setText("");
            }


        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder only ever shows one row. The item at
        // that row can still change on refresh.
        return position;
    }
}
