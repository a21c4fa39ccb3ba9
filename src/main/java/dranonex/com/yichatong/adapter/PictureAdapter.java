/*
 * A ListView adapter that shows the images of a loss-detail record, one row per entry in
 * list.getData().getImages(). Each row view is inflated once and then recycled through its
 * ButterKnife-bound holder. Every bind makes the picture visible and loads the entry's image URL
 * into it with Glide.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.LossDetailBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class PictureAdapter extends BaseAdapter {
    private Context context;
    private LossDetailBean list;

    public PictureAdapter(Context context, LossDetailBean list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The data object and its image list must not be null, since both are dereferenced for the
        // count.
        return list.getData().getImages().size();
    }

    @Override
    public Object getItem(int position) {
        return list.getData().getImages().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_loss_detail_carinfo_pic, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both views are made visible again on every bind, so a recycled row always shows its
        // picture.
        holder.layPic.setVisibility(View.VISIBLE);
        holder.workordeAddpicIv.setVisibility(View.VISIBLE);
        // With the memory and disk caches both skipped, each bind fetches the image again; a
        // failed load shows icon_img_error.
        final RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE) //不使用磁盘缓存
                .error(R.mipmap.icon_img_error);
        Glide.with(context).load(list.getData().getImages().get(position).getImageUrl()).apply(requestOptions).into(holder.workordeAddpicIv);

        return convertView;
    }

    /**
     * Kept in the row view's tag and reused for every position that view shows.
     */
    static class ViewHolder {
        @Bind(R.id.workorde_addpic_iv)
        ImageView workordeAddpicIv;
        @Bind(R.id.lay_pic)
        LinearLayout layPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
