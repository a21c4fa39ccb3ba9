/*
 * Shows one row per quoted part: an image, the part name, the OE code, and a nested list of reply
 * details drawn by ListAdapter. Tapping the name or the right arrow opens PjDetailActivity with
 * the part's partsInfoTid, and tapping the image opens ProDetailImgLargeActivity with its file
 * name. The row click itself is registered through the base class's registerOnItemClickListener.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.PjDetailActivity;
import dranonex.com.yichatong.activity.ProDetailImgLargeActivity;
import dranonex.com.yichatong.bean.XunjiaDetailBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class XunjiaDetailAdapter extends BaseRecycleViewAdapter {

    List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean> dataList;
    Context mContext;
    private ListAdapter mListAdapter;

    public XunjiaDetailAdapter(Context context, List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean> dataList) {
        super(context);
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new MyHolder(resIdToView(parent, R.layout.item_xj_detail_type1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        // One row per element of the part list given to the constructor.
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ixj_detail_iv_img;
        ImageView ixj_detail_iv_right;
        TextView ixj_detail_tv_pname;
        TextView ixj_detail_tv_oe;
        RecyclerView ixj_detail_lv;
        /**
         * Position from the last bind; the click handlers read this field when tapped, so they use
         * the row's position as of that bind.
         */
        int pos;

        public MyHolder(View itemView) {
            super(itemView);

            ixj_detail_tv_pname = (TextView) itemView.findViewById(R.id.ixj_detail_tv_pname);
            ixj_detail_tv_oe = (TextView) itemView.findViewById(R.id.ixj_detail_tv_oe);
            ixj_detail_iv_img = (ImageView) itemView.findViewById(R.id.ixj_detail_iv_img);
            ixj_detail_iv_right = (ImageView) itemView.findViewById(R.id.ixj_detail_iv_right);
            ixj_detail_lv = (RecyclerView) itemView.findViewById(R.id.ixj_detail_lv);
        }

        void onBind() {
            // The layout position is used to index dataList and to register the row's item click.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // A row with no image name clears any pending Glide load on the reused view, so an
            // older image cannot arrive later, and then shows the error icon directly.
            if (!TextUtils.isEmpty(dataList.get(pos).getImgFileName())) {

                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)//不做内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不做硬盘缓存
                        .error(R.mipmap.icon_img_error);
                Glide.with(mContext).load(dataList.get(pos).getImgFileName()).apply(options).into(ixj_detail_iv_img);

            } else {
                Glide.with(mContext).clear(ixj_detail_iv_img);
                ixj_detail_iv_img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_img_error));

            }
            ixj_detail_tv_pname.setText(TextUtils.isEmpty(dataList.get(pos).getPartName()) ? "" : dataList.get(pos).getPartName());
            // A non-empty OE code gets a label prefix, for example "12345" shows as "OE号：12345",
            // and an empty code shows nothing.
            ixj_detail_tv_oe.setText(TextUtils.isEmpty(dataList.get(pos).getOeCode()) ? "" : "OE号：" + dataList.get(pos).getOeCode());
            List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean.AskReplyDetailInfoBean> dataList2 = dataList.get(pos).getAskReplyDetailInfo();
            // A new inner adapter and layout manager are made on every bind; mListAdapter only
            // keeps the one from the most recent bind.
            mListAdapter = new ListAdapter(mContext, dataList2);
            ixj_detail_lv.setLayoutManager(new LinearLayoutManager(mContext));
            ixj_detail_lv.setAdapter(mListAdapter);
            ixj_detail_tv_pname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PjDetailActivity.class);
                    intent.putExtra("partsInfoTid", dataList.get(pos).getPartsInfoTid());
                    mContext.startActivity(intent);

                }
            });
            ixj_detail_iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PjDetailActivity.class);
                    intent.putExtra("partsInfoTid", dataList.get(pos).getPartsInfoTid());
                    mContext.startActivity(intent);

                }
            });
            ixj_detail_iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProDetailImgLargeActivity.class);
                    intent.putExtra("filename", dataList.get(pos).getImgFileName());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
