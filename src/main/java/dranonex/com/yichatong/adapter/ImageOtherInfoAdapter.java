/*
 * Shows the OtherImageBean images of a GetPhotoBean result in square item_img cells, and each
 * cell's ImageView is loaded from its URL by Glide. Cell height is set once per new holder in
 * onCreateViewHolder, from the parent RecyclerView's width. On bind, the holder's layout position
 * goes to registerOnItemClickListener before the image request is made. getBitmap is a standalone
 * helper that downloads and decodes one image on the calling thread and returns null if anything
 * goes wrong.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.GetPhotoBean;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class ImageOtherInfoAdapter extends BaseRecycleViewAdapter {
    List<GetPhotoBean.ResultBean.OtherImageBean> imageList;
    /**
     * Nothing else reads it; it only divides the parent's width into a cell height.
     */
    int spanCount = 4;

    public ImageOtherInfoAdapter(Context context, List<GetPhotoBean.ResultBean.OtherImageBean> imageList) {
        super(context);
        this.imageList = imageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView recyclerView = (RecyclerView) parent;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View view = resIdToView(parent, R.layout.item_img);
        // 控制item高度为宽度，实现图片为方形
        int itemHeight = parent.getWidth() / spanCount;
        // A 1000-pixel parent gives 250-pixel cells, and 1003 gives 250 as well, since integer
        // division drops the remainder. A parent that has not been measured yet has width 0 and
        // gives zero-height cells.
        view.getLayoutParams().height = itemHeight;
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        ImageView iv;

        public MyHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.item_img);
        }

        void onBind() {
            pos = this.getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // The request completes asynchronously, so the ImageView updates after onBind has
            // finished.
            Glide.with(c).load(imageList.get(pos).getImageUrl()).into(iv);
        }

    }

    //通过http读取图片
    public Bitmap getBitmap(String path) {
        // Remains null on a bad URL, a network or read error, or a body that does not decode.
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            URLConnection conn = url.openConnection();
            // The cast needs an http or https URL; other schemes throw ClassCastException and end
            // in null. When the server sends no length it is -1 and the default buffer size is
            // used.
            int fileLength = ((HttpURLConnection) conn).getContentLength();
            // Network I/O on the calling thread; from Android's main thread this throws
            // NetworkOnMainThreadException, and the catch turns that into a null result.
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                // A known length sizes the buffer to the entire body, e.g. a 120000-byte image
                // gets a 120000-byte buffer.
                BufferedInputStream bis = fileLength > 0 ? new BufferedInputStream(is,
                        fileLength) : new BufferedInputStream(is);
                // decodeStream gives null when it cannot decode the bytes, and that null becomes
                // the return value.
                bitmap = BitmapFactory.decodeStream(bis);
                bis.close();
            } finally {
                // The finally block closes the stream and disconnects even when decoding fails
                // part way.
                is.close();
                ((HttpURLConnection) conn).disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
