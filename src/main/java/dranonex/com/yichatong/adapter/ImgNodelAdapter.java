/*
 * Shows the photo URLs of a list of get entries as thumbnails, with no delete control.
 * RecyclerView takes the row count from the caller's list and inflates a camera_item_img row per
 * holder. Each bind passes the row index and item view to the base class's
 * registerOnItemClickListener, then loads that entry's getUrl() through Glide.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.YanjianPhotoBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ImgNodelAdapter extends BaseRecycleViewAdapter {
    private Context mContext;
    /**
     * The caller's list, read on every count and bind, so it must not be null.
     */
    private List<YanjianPhotoBean.ResultBean.GetBean> mStrings;

    public ImgNodelAdapter(Context context, List<YanjianPhotoBean.ResultBean.GetBean> strings) {
        super(context);
        this.mStrings = strings;
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.camera_item_img));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        return mStrings.size();
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id, so ids shift when rows before it are removed.
        return position;
    }

    class MyHolder extends RecyclerView.ViewHolder{
        ImageView mycamera_item_image_img ;
        int pos ;
        public MyHolder(View itemView) {
            super(itemView);
            mycamera_item_image_img = (ImageView) itemView.findViewById(R.id.mycamera_item_image_img);

        }
        void onBind(){
            // The index comes from getLayoutPosition rather than onBindViewHolder's position
            // argument.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            // Memory and disk caching are both off, so every bind reloads the URL; a failed load
            // shows the error icon.
            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.icon_img_error);
            Glide.with(mContext).load(mStrings.get(pos).getUrl()).apply(requestOptions).into(mycamera_item_image_img);

        }
    }
}
