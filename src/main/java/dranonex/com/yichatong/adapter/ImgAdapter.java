/*
 * Shows a list of image sources as thumbnails, each with a delete icon. RecyclerView takes the row
 * count from the caller's list and inflates a camera_item row per holder. Each bind loads that
 * row's string through Glide and makes the delete icon post a "delimg" event carrying the row
 * index on the default EventBus, which leaves the removal to whoever listens.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.EventMsg;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImgAdapter extends BaseRecycleViewAdapter {
    private Context mContext;
    /**
     * The caller's list, read on every count and bind, so it must not be null.
     */
    private List<String> mStrings;

    public ImgAdapter(Context context, List<String> strings) {
        super(context);
        this.mStrings = strings;
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.camera_item));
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
        // Ids equal row indices, so an item's id changes when an earlier row is removed.
        return position;
    }

    class MyHolder extends RecyclerView.ViewHolder{
        ImageView mycamera_item_image ;
        ImageView mycamera_item_delete ;
        /**
         * Row index saved at bind time; the delete listener reads this field when clicked, not a
         * copy taken when the listener was made.
         */
        int pos ;
        public MyHolder(View itemView) {
            super(itemView);
            mycamera_item_image = (ImageView) itemView.findViewById(R.id.mycamera_item_image);
            mycamera_item_delete = (ImageView) itemView.findViewById(R.id.mycamera_item_delete);

        }
        void onBind(){
            // The index comes from getLayoutPosition rather than onBindViewHolder's position
            // argument.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            // Memory and disk caching are both off, so each bind fetches the image again; a failed
            // load shows the error icon.
            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.icon_img_error);
            Glide.with(mContext).load(mStrings.get(pos)).apply(requestOptions).into(mycamera_item_image);
            mycamera_item_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new EventMsg("delimg",pos));
                }
            });
        }
    }
}
