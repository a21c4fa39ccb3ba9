/*
 * Binds one row per part entry into item_xj_detail_type1 rows, and each row holds a nested
 * single-column RecyclerView of that part's reply entries driven by ListBjAdapter. Each bind takes
 * the row index from the holder's layout position, fills the image, name, OE code and price
 * labels, and wires the click handlers. A click on a nested entry becomes an "item_oe_only"
 * EventMsg posted on the default EventBus, unless the flag passed to the constructor equals "All".
 * Clicks on the name, the shui view or the right arrow open PjDetailActivity for the part, and a
 * click on the image opens ProDetailImgLargeActivity.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.PjDetailActivity;
import dranonex.com.yichatong.activity.ProDetailImgLargeActivity;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.XunjiaDetailBean;
import dranonex.com.yichatong.listener.OnListItemClickListener;
import dranonex.com.yichatong.utils.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XunjiaDetailBjAdapter extends BaseRecycleViewAdapter{
    /**
     * Held by reference, not copied; getItemCount and every bind read it directly, so the caller
     * must notify the adapter after changing it.
     */
    List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean> dataList;
    Context mContext;
    /**
     * Handed to each nested ListBjAdapter and checked in the nested click handler; the exact value
     * "All" turns nested clicks into no-ops, while null or any other value lets them post events.
     */
    private String flag;

    public XunjiaDetailBjAdapter(Context context, List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean> dataList,String flag) {
        super(context);
        this.dataList = dataList;
        this.flag = flag;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout regardless of viewType.
        return new MyHolder(resIdToView(parent, R.layout.item_xj_detail_type1));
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
        TextView ixj_detail_tv_pname;
        TextView ixj_detail_tv_shui;
        TextView ixj_detail_tv_oe;
        TextView ixj_detail_tv_4s_price;
        TextView ixj_detail_tv_woodenPrice;
        ImageView ixj_detail_iv_img;
        ImageView ixj_detail_iv_right;
        RecyclerView ixj_detail_lv;
        /**
         * Index of the row last bound into this holder; the click handlers read it when clicked,
         * not when set, so they follow the holder's most recent bind.
         */
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            ixj_detail_tv_pname = (TextView) itemView.findViewById(R.id.ixj_detail_tv_pname);
            ixj_detail_tv_shui = (TextView) itemView.findViewById(R.id.ixj_detail_tv_shui);
            ixj_detail_tv_oe = (TextView) itemView.findViewById(R.id.ixj_detail_tv_oe);
            ixj_detail_tv_4s_price = (TextView) itemView.findViewById(R.id.ixj_detail_tv_4s_price);
            ixj_detail_tv_woodenPrice = (TextView) itemView.findViewById(R.id.ixj_detail_tv_woodenPrice);
            ixj_detail_iv_img = (ImageView) itemView.findViewById(R.id.ixj_detail_iv_img);
            ixj_detail_iv_right = (ImageView) itemView.findViewById(R.id.ixj_detail_iv_right);
            ixj_detail_lv = (RecyclerView) itemView.findViewById(R.id.ixj_detail_lv);
        }

        /**
         * Called from onBindViewHolder, which ignores its position argument; the row index comes
         * from getLayoutPosition instead. The labels, the nested list and all four click handlers
         * are set again on every bind, so a recycled holder keeps nothing from its previous row.
         */
        void onBind() {
            //这里绑定点击事件
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // An empty or null file name shows the error icon at once instead of starting a Glide
            // load.
            if (TextUtils.isEmpty(dataList.get(pos).getImgFileName())) {
                ixj_detail_iv_img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_img_error));
            } else {
                // Skips both the memory and the disk cache, so each bind fetches the image again;
                // a failed load falls back to the same error icon.
                RequestOptions requestOptions = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.icon_img_error);
                Glide.with(mContext)
                        .load(dataList.get(pos).getImgFileName())
                        .apply(requestOptions)
                        .into(ixj_detail_iv_img);
            }
            ixj_detail_tv_pname.setText(TextUtils.isEmpty(dataList.get(pos).getPartName()) ? "" : dataList.get(pos).getPartName());
            ixj_detail_tv_oe.setText(TextUtils.isEmpty(dataList.get(pos).getOeCode()) ? "" : "OE号：" + dataList.get(pos).getOeCode());
            // A 4S price of exactly 0 shows the fixed 暂无 label; any other value, for example 12.5,
            // is formatted through AppUtils.doubleToString after the ¥ sign.
            ixj_detail_tv_4s_price.setText(dataList.get(pos).getPrice_4s() == 0 ? "参考4S价：暂无" : "参考4S价格：¥" + AppUtils.doubleToString(dataList.get(pos).getPrice_4s()));
            // A zero getWoodenPrice still prints a bracketed ¥0 note rather than hiding the line.
            ixj_detail_tv_woodenPrice.setText(dataList.get(pos).getWoodenPrice() == 0.0 ? "(含木架费¥0)" : "(含木架费¥" + AppUtils.doubleToString(dataList.get(pos).getWoodenPrice()) + ")");
            final List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean.AskReplyDetailInfoBean> partsInfoBeans = dataList.get(pos).getAskReplyDetailInfo();
            final String oeCode = dataList.get(pos).getOeCode();
            // mListAdapter is a single field of the outer adapter, so each bind replaces it and it
            // refers only to the nested adapter of the last bound row; the listener below is
            // attached right away so it lands on this row's adapter.
            mListAdapter = new ListBjAdapter(mContext, partsInfoBeans,oeCode,flag);
            // A span count of 1 lays the reply entries out as a single vertical column.
            GridLayoutManager manager = new GridLayoutManager(mContext, 1);
            ixj_detail_lv.setLayoutManager(manager);
            ixj_detail_lv.setAdapter(mListAdapter);
            mListAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int xpos, View itemView) {
                    // Null, empty or any value other than "All" lets the click through; with "All"
                    // the nested entries post nothing.
                    if (TextUtils.isEmpty(flag) || !flag.equals("All")){
                        // The event carries the OE code, the entry's tid, the outer row and inner
                        // entry indexes, and the negated current check state; for example, an
                        // entry whose isPinzhiCheck is true posts false. This code only posts the
                        // requested state and leaves the bean unchanged.
                        boolean pinzhiCheck = partsInfoBeans.get(xpos).isPinzhiCheck();
                        //把选中的报价项通过EventBus发出去
                        EventBus.getDefault().post(new EventMsg("item_oe_only", dataList.get(pos).getOeCode(), partsInfoBeans.get(xpos).getAskReplyDetailTid(),pos,xpos,!pinzhiCheck));
                    }
                }
            });
            // The name, the shui view and the right arrow share one action: open PjDetailActivity
            // with the part's partsInfoTid.
            ixj_detail_tv_pname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PjDetailActivity.class);
                    intent.putExtra("partsInfoTid", dataList.get(pos).getPartsInfoTid());
                    mContext.startActivity(intent);
                }
            });
            ixj_detail_tv_shui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PjDetailActivity.class);
                    intent.putExtra("partsInfoTid", dataList.get(pos).getPartsInfoTid());
                    mContext.startActivity(intent);
                }
            });
            ixj_detail_iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PjDetailActivity.class);
                    intent.putExtra("partsInfoTid", dataList.get(pos).getPartsInfoTid());
                    mContext.startActivity(intent);
                }
            });
            ixj_detail_iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the file name as stored, which may be empty when the error icon is
                    // showing.
                    Intent intent = new Intent(mContext, ProDetailImgLargeActivity.class);
                    intent.putExtra("filename", dataList.get(pos).getImgFileName());
                    mContext.startActivity(intent);
                }
            });
        }
    }
    /**
     * Shared by all holders and overwritten on each bind, as described in onBind.
     */
    private ListBjAdapter mListAdapter;
}
