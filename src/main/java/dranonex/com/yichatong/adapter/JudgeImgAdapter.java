/*
 * Shows certificate images as a grid of square cells, loading each image URL with Glide into the
 * row's ImageView. onCreateViewHolder sizes each cell from the parent width and spanCount before
 * creating the holder, and onBind loads the image for the holder's layout position. getBitmap is a
 * separate helper that downloads and decodes synchronously.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.JudgeDetailBean;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class JudgeImgAdapter extends BaseRecycleViewAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ((RecyclerView) parent).getLayoutManager();
        View view = resIdToView(parent, R.layout.item_img);
        // Integer division: a 1080 px wide RecyclerView with spanCount 4 gives 270 px cells, and a
        // 1083 px parent also gives 270 because the remainder is dropped.
        int width = parent.getWidth();
        // square cells: height is one column's width
        int newWidth = width / spanCount;
        view.getLayoutParams().height = newWidth;
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    /**
     * Used only for the cell-height calculation. It must equal the span count of the grid showing
     * this list, or the cells stop being square.
     */
    int spanCount = 4;
    List<JudgeDetailBean.ResultBean.ImageCertificateInfoBean> imageList;

    public JudgeImgAdapter(Context context, List<JudgeDetailBean.ResultBean.ImageCertificateInfoBean> orderList) {
        super(context);
        imageList = orderList;
    }

    @Override
    public int getItemCount() {
        return imageList.size();

    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_img);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            Log.e("wwwww", imageList.get(pos).getImageUrl() + "oooo");
            // Glide loads asynchronously and ties the request to the ImageView, so a recycled
            // cell's earlier load is replaced by this one.
            Glide.with(c).load(imageList.get(pos).getImageUrl()).into(iv);
        }

    }


    /**
     * Downloads and decodes on the calling thread, so it must not run on the main thread, where
     * Android throws NetworkOnMainThreadException. Any exception is printed and null is returned;
     * the stream and connection are released in finally.
     */
    public Bitmap getBitmap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        HttpURLConnection httpConn = null;
        InputStream is = null;
        try {
            myFileUrl = new URL(url);
            URLConnection conn = myFileUrl.openConnection();
            httpConn = (HttpURLConnection) conn;
            int length = httpConn.getContentLength();
            conn.connect();
            is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is, length);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
        return bitmap;

    }
}
