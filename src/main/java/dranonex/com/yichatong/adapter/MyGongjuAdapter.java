/*
 * Shows a list of MyBean items in a RecyclerView, one row per item with an icon and a line of
 * text. Each holder is built from the item_my_gongju layout. When a row is bound, its holder reads
 * its own layout position and passes it to registerOnItemClickListener. It then loads the item's
 * URL into the icon through Glide and sets the text, which may be empty.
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
import dranonex.com.yichatong.bean.MyBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MyGongjuAdapter extends BaseRecycleViewAdapter {
    /**
     * The caller's list reference is kept as is, and both the item count and every bind read it
     * directly.
     */
    List<MyBean> dataList;
    Context mContext;

    /**
     * 适配器
     *
     * @param context 上下文
     */
    public MyGongjuAdapter(Context context, List<MyBean> list) {
        super(context);
        dataList = list;
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_my_gongju));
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

        ImageView item_my_iv_icon;
        TextView item_my_tv_test;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);

            item_my_iv_icon = itemView.findViewById(R.id.item_my_iv_icon);
            item_my_tv_test = itemView.findViewById(R.id.item_my_tv_test);

        }

        void onBind() {
            // 绑定条目点击事件
            pos = getLayoutPosition();
            // The position and the whole row view go to the base class, so a click on any part of
            // the row reports this index.
            registerOnItemClickListener(pos, itemView);
            // Skipping both the memory and the disk cache means every bind fetches the image
            // again; a failed load shows main_ts_owner.
            final RequestOptions requestOptions = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) //不使用磁盘缓存
                    .error(R.drawable.main_ts_owner);
            Glide.with(mContext).load(dataList.get(pos).getUrl()).apply(requestOptions).into(item_my_iv_icon);
            // A null or empty text clears the view, so a recycled holder never keeps the previous
            // row's text.
            if (!TextUtils.isEmpty(dataList.get(pos).getTest())) {
                item_my_tv_test.setText(dataList.get(pos).getTest());
            } else {
                item_my_tv_test.setText("");
            }

        }
    }
}
