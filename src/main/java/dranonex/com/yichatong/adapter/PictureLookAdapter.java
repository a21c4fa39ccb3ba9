/*
 * Grid adapter that shows one image per URL string, loading each with Glide into a reused or newly
 * made ImageView. New cells fill the column width and are 80 dp tall.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 按网址显示图片的网格
 */
public class PictureLookAdapter extends BaseListAdapter<String> {

    public PictureLookAdapter(Context context, List<String> urls) {
        super(context, urls);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Converts 80 dp to pixels; at density 2.0 the cell is 160 px tall.
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Loading into the reused view replaces whatever image that cell showed for an earlier
        // position.
        Glide.with(context).load(dataList.get(position)).into(imageView);
        return imageView;
    }
}
