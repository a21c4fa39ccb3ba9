/*
 * Shows the home-page icon grid in a RecyclerView, building one row per IconInfoBean in the list
 * passed to the constructor. Rows are inflated through the base class's resIdToView, and the base
 * class also handles clicks. Each bind loads the icon image with Glide and sets its title.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.MainXunBaojiaBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 首页-图标
 */
public class MainIconListAdapter extends BaseRecycleViewAdapter {
    /**
     * Held by reference, so getItemCount and each bind read the caller's list as it is at that
     * moment.
     */
    private List<MainXunBaojiaBean.ResultBean.IconInfoBean> dataList;
    private Context mContext;

    public MainIconListAdapter(Context context, List<MainXunBaojiaBean.ResultBean.IconInfoBean> listBeans) {
        super(context);
        this.dataList = listBeans;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The only view type, so every row uses the item_main_icon layout.
        return new MyHolder(resIdToView(parent, R.layout.item_main_icon));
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
        ImageView item_main_iv_img;
        TextView item_main_tv_title;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            item_main_iv_img = itemView.findViewById(R.id.item_main_iv_img);
            item_main_tv_title = itemView.findViewById(R.id.item_main_tv_title);
        }

        void onBind() {
            // Takes the holder's current layout position and uses it both to register the click
            // and to pick the data item, so the click and the content refer to the same row.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // Neither memory nor disk cache is used, so each bind reloads the image from its URL;
            // a failed load shows main_ts_owner instead.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.main_ts_owner);
            Glide.with(mContext)
                    .load(dataList.get(pos).getImageUrl())
                    .apply(options)
                    .into(item_main_iv_img);
            // An empty or null title is written as "" so a recycled row drops its old title.
            if (!TextUtils.isEmpty(dataList.get(pos).getTitle())) {
                item_main_tv_title.setText(dataList.get(pos).getTitle());
            } else {
                item_main_tv_title.setText("");
            }
        }
    }
}
