/*
 * Shows one row per YanjianPhotoBean.ResultBean in the item_yanjian layout, with the part name,
 * its OE code and two nested four-column image grids. The getSend images go to yanjian_rv_fahuo
 * through ImgNodelFhAdapter, and the getGet images go to yanjian_rv_shouhuo through
 * ImgNodelAdapter. When a list is non-null and non-empty, its URLs are wrapped as LocalMedia
 * entries, and tapping a grid image opens PicturePreviewActivity at that image. Both nested
 * adapters are kept in fields of the outer adapter and replaced on every bind.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.YanjianPhotoBean;
import dranonex.com.yichatong.listener.OnListItemClickListener;

import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类功能描述：验件适配器
 */

public class YanjianAdapter extends BaseRecycleViewAdapter{
    /**
     * Held by reference; getItemCount and every bind read it directly.
     */
    List<YanjianPhotoBean.ResultBean> dataList;
    Context mContext;
    /**
     * Shared by all holders; after a bind these fields refer to that row's nested adapters, and
     * onBind attaches the listeners right after creating them so each listener lands on the right
     * grid.
     */
    private ImgNodelFhAdapter mImgNodelFhAdapter;
    private ImgNodelAdapter mImgNodelAdapter;

    public YanjianAdapter(Context context, List<YanjianPhotoBean.ResultBean> dataList) {
        super(context);
        this.dataList = dataList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_yanjian));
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
        int pos;
        TextView yanjian_tv_pname;
        TextView yanjian_tv_oe;
        RecyclerView yanjian_rv_fahuo;
        RecyclerView yanjian_rv_shouhuo;

        public MyHolder(View itemView) {
            super(itemView);
            yanjian_tv_pname = (TextView) itemView.findViewById(R.id.yanjian_tv_pname);
            yanjian_tv_oe = (TextView) itemView.findViewById(R.id.yanjian_tv_oe);
            yanjian_rv_fahuo = (RecyclerView) itemView.findViewById(R.id.yanjian_rv_fahuo);
            yanjian_rv_shouhuo = (RecyclerView) itemView.findViewById(R.id.yanjian_rv_shouhuo);
        }

        /**
         * Called from onBindViewHolder, whose position argument is unused; the row index comes
         * from getLayoutPosition. The nested adapters and layout managers are built anew on each
         * bind.
         */
        void onBind() {
            //这里绑定点击事件
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            //设置数据
            if (TextUtils.isEmpty(dataList.get(pos).getPname())){
                yanjian_tv_pname.setText("");
            }else {
                yanjian_tv_pname.setText(dataList.get(pos).getPname());
            }
            // The OE prefix is added only when a code exists; an empty code leaves the view blank.
            if (TextUtils.isEmpty(dataList.get(pos).getPcode())){
                yanjian_tv_oe.setText("");
            }else {
                yanjian_tv_oe.setText("OE号："+dataList.get(pos).getPcode());
            }
            // May be null; it is handed to the nested adapter as it is, and only the click wiring
            // below checks for null or empty.
            final List<YanjianPhotoBean.ResultBean.SendBean> send = dataList.get(pos).getSend();
            mImgNodelFhAdapter = new ImgNodelFhAdapter(mContext, send);
            // A span count of 4 places four images per grid row; for example, six images fill one
            // full row and two cells of a second.
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            yanjian_rv_fahuo.setLayoutManager(manager);
            yanjian_rv_fahuo.setAdapter(mImgNodelFhAdapter);
            final List<YanjianPhotoBean.ResultBean.GetBean> ge = dataList.get(pos).getGet();
            mImgNodelAdapter = new ImgNodelAdapter(mContext, ge);
            GridLayoutManager manager1 = new GridLayoutManager(mContext, 4);
            yanjian_rv_shouhuo.setLayoutManager(manager1);
            yanjian_rv_shouhuo.setAdapter(mImgNodelAdapter);
            // With a null or empty list no listener is attached to the freshly created adapter for
            // this row.
            if (ge != null && ge.size() != 0){
                final FunctionConfig config = new FunctionConfig();
                final List<LocalMedia> localMediaList = new ArrayList<>();
                localMediaList.clear();
                // Builds a list parallel to ge, so index i of the preview list matches grid
                // position i and the clicked position can be passed on unchanged.
                for (int i=0; i<ge.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(ge.get(i).getUrl());
                    localMediaList.add(localMedia);
                }
                mImgNodelAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClickListener(int position, View itemView) {
                        Intent intent = new Intent();
                        // The same list goes in as both the preview list and the selection list;
                        // it is cast to Serializable so it can travel as an Intent extra.
                        intent.putExtra("previewList", (Serializable) localMediaList);
                        intent.putExtra("previewSelectList", (Serializable) localMediaList);
                        intent.putExtra("position", position);
                        intent.putExtra("bottom_preview", true);
                        intent.putExtra("function_config", config);
                        intent.putExtra("hide_bottom", true);
                        intent.putExtra("save_image", true);
                        // Started from the adapter's context, with the preview opening at the
                        // tapped image's position.
                        intent.setClass(mContext, PicturePreviewActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }
            // Same wiring as the received grid above, but for the sent images, with its own config
            // and URL list captured by the listener.
            if (send != null && send.size() != 0){
                final FunctionConfig config = new FunctionConfig();
                final List<LocalMedia> localMediaList = new ArrayList<>();
                localMediaList.clear();
                for (int i=0; i<send.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(send.get(i).getUrl());
                    localMediaList.add(localMedia);
                }
                mImgNodelFhAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClickListener(int position, View itemView) {
                        Intent intent = new Intent();
                        intent.putExtra("previewList", (Serializable) localMediaList);
                        intent.putExtra("previewSelectList", (Serializable) localMediaList);
                        intent.putExtra("position", position);
                        intent.putExtra("bottom_preview", true);
                        intent.putExtra("function_config", config);
                        intent.putExtra("hide_bottom", true);
                        intent.putExtra("save_image", true);
                        intent.setClass(mContext, PicturePreviewActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }
}
