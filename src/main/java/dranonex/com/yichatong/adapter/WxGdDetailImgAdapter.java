/*
 * Shows a work order's part images as a grid of cells, loading each image URL through Glide into
 * the cell's ImageView. onCreateViewHolder sets each cell's height to a quarter of the
 * RecyclerView's width. Each holder hands its position and item view to the base adapter's click
 * registration when bound. getBitmap is a separate blocking download-and-decode helper that
 * returns null on any failure.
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
import dranonex.com.yichatong.bean.WxDetailBean;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

/**
 * Description：维修工单详情图片adapter：
 */

public class WxGdDetailImgAdapter extends BaseRecycleViewAdapter {

    List<WxDetailBean.ResultBean.PartsInfoBean.ImagesInfoBean> imageList;
    /**
     * Divides the RecyclerView width in onCreateViewHolder; for a list 1080 pixels wide, each cell
     * becomes 270 pixels tall.
     */
    int spanCount = 4; // 4列显示

    public WxGdDetailImgAdapter(Context c, List<WxDetailBean.ResultBean.PartsInfoBean.ImagesInfoBean> imageList) {
        super(c);
        this.imageList = imageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutManager lm = ((RecyclerView) parent).getLayoutManager();
        View v = resIdToView(parent, R.layout.item_img);
        // Only the height is set here, and it depends on the parent already being laid out: a
        // width of 0 would make every cell 0 pixels tall.
        int width = ((RecyclerView) parent).getWidth() / spanCount;
        v.getLayoutParams().height = width;
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rvh, int position) {
        MyHolder mh = (MyHolder) rvh;
        mh.onBind();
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
            // The position read at bind time is kept in pos for the image lookup and the click
            // registration.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            Glide.with(c).load(imageList.get(pos).getImageUrl()).into(iv);
        }
    }

    /**
     * Opens a connection, decodes the response stream into a Bitmap and returns it, or null if any
     * step throws or the data cannot be decoded. It blocks on network I/O, so it must not run on
     * the main thread.
     */
    public Bitmap getBitmap(String url) {

        Bitmap bitmap = null;
        //1、获取图片的地址
        try {
            URL httpUrl = new URL(url);
            //2、创建网络连接
            URLConnection connection = httpUrl.openConnection();
            //3、获取图片的长度
            //强转为http协议的对象
            HttpURLConnection connection1 = (HttpURLConnection) connection;
            // The content length, when known, is used as the buffer size for the stream below.
            int length = connection1.getContentLength();

            connection.connect();
            //6、获取图片的输入流
            InputStream is = connection.getInputStream();
            try {
                BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
                //7、将输入流转变为bitmap对象
                bitmap = BitmapFactory.decodeStream(bis);
                bis.close();
            } finally {
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
