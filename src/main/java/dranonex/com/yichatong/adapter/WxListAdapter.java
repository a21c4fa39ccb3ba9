/*
 * Lists repair work orders, one item_wx row per entry in dataList. Each row shows the order
 * number, plate, part name, car info, city, creation date, a thumbnail and a status-dependent
 * price or reply line. onCreateViewHolder inflates the row and the holder looks up its views once.
 * onBindViewHolder delegates to the holder's onBind, which reads the entry at the holder's current
 * position, registers the row with the base adapter's click handling and fills every view. Tapping
 * the thumbnail opens ProDetailImgLargeActivity with that entry's image file name.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.ProDetailImgLargeActivity;
import dranonex.com.yichatong.bean.WxListBean;
import dranonex.com.yichatong.utils.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Description：维修列表adapter：
 */
public class WxListAdapter extends BaseRecycleViewAdapter {

    /**
     * Held by reference, so getItemCount and every bind read the caller's list as it currently
     * stands.
     */
    private List<WxListBean.ResultBean> dataList;
    private Context mContext;

    public WxListAdapter(Context c, List<WxListBean.ResultBean> datas) {
        super(c);
        this.dataList = datas;
        this.mContext = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_wx));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder mh = (MyHolder) holder;
        mh.onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        /**
         * Rewritten on each bind and read again by the thumbnail click listener, so a tap uses the
         * position from the row's latest bind.
         */
        int pos;

        TextView item_wx_tv_gd_number;
        TextView item_wx_tv_gd_cph;
        TextView item_wx_gd_tv_time;
        ImageView item_wx_iv_gd_img;
        TextView item_wx_tv_gd_pname;
        TextView item_wx_tv_gd_cartype;
        TextView item_wx_tv_gd_position;
        TextView item_wx_tv_gd_money;

        public MyHolder(View itemView) {
            super(itemView);
            item_wx_tv_gd_number = (TextView) itemView.findViewById(R.id.item_wx_tv_gd_number);
            item_wx_tv_gd_cph = (TextView) itemView.findViewById(R.id.item_wx_tv_gd_cph);
            item_wx_gd_tv_time = (TextView) itemView.findViewById(R.id.item_wx_gd_tv_time);
            item_wx_iv_gd_img = (ImageView) itemView.findViewById(R.id.item_wx_iv_gd_img);
            item_wx_tv_gd_pname = (TextView) itemView.findViewById(R.id.item_wx_tv_gd_pname);
            item_wx_tv_gd_cartype = (TextView) itemView.findViewById(R.id.item_wx_tv_gd_cartype);
            item_wx_tv_gd_position = (TextView) itemView.findViewById(R.id.item_wx_tv_gd_position);
            item_wx_tv_gd_money = (TextView) itemView.findViewById(R.id.item_wx_tv_gd_money);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            // Each of these six text fields is cleared when its value is null or empty, so a
            // recycled row does not keep a previous entry's text in them.
            if (!TextUtils.isEmpty(dataList.get(pos).getOutRepairNo())) {
                item_wx_tv_gd_number.setText("工单号：" + dataList.get(pos).getOutRepairNo());
            } else {
                item_wx_tv_gd_number.setText("");
            }
            // Both the memory and disk caches are skipped, so each bind fetches the image again; a
            // failed load shows icon_img_error.
            RequestOptions ro = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.icon_img_error);
            Glide.with(mContext).load(dataList.get(pos).getImgFileName())
                    .apply(ro)
                    .into(item_wx_iv_gd_img);
            if (!TextUtils.isEmpty(dataList.get(pos).getCarLicense())) {
                item_wx_tv_gd_cph.setText(dataList.get(pos).getCarLicense());
            } else {
                item_wx_tv_gd_cph.setText("");
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getPartName())) {
                item_wx_tv_gd_pname.setText(dataList.get(pos).getPartName());
            } else {
                item_wx_tv_gd_pname.setText("");
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getCarInfo())) {
                item_wx_tv_gd_cartype.setText(dataList.get(pos).getCarInfo());
            } else {
                item_wx_tv_gd_cartype.setText("");
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getCity())) {
                item_wx_tv_gd_position.setText(dataList.get(pos).getCity());
            } else {
                item_wx_tv_gd_position.setText("");
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getCreateDate())) {
                item_wx_gd_tv_time.setText(dataList.get(pos).getCreateDate());
            } else {
                item_wx_gd_tv_time.setText("");
            }
            // The status code picks the format. "1" shows the reply count and status name in red,
            // so 3 replies with status name N gives "3家N". "2" shows the price with a ¥ prefix in
            // a larger font, and "3" shows only the status name. Any other code leaves the view as
            // it was, and the code must not be null because a switch on a String dereferences it.
            switch (dataList.get(pos).getConfigStatusSort()) {
                case "1":
                    item_wx_tv_gd_money.setText(String.valueOf(dataList.get(pos).getAllReplyCount()) +"家"+ dataList.get(pos).getConfigStatusName());
                    item_wx_tv_gd_money.setTextColor(mContext.getResources().getColor(R.color.red));
                    item_wx_tv_gd_money.setTextSize(14);
                    break;
                case "2":
                    // The price is formatted by AppUtils.doubleToString before the ¥ prefix is
                    // prepended.
                    item_wx_tv_gd_money.setText("¥"+ AppUtils.doubleToString(dataList.get(pos).getPrice()));
                    item_wx_tv_gd_money.setTextColor(mContext.getResources().getColor(R.color.login_button));
                    item_wx_tv_gd_money.setTextSize(16);
                    break;
                case "3":
                    item_wx_tv_gd_money.setText(dataList.get(pos).getConfigStatusName());
                    item_wx_tv_gd_money.setTextColor(mContext.getResources().getColor(R.color.pop_content));
                    item_wx_tv_gd_money.setTextSize(14);
                    break;
                default:
                    break;
            }

        /*点击查看大图*/
            item_wx_iv_gd_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProDetailImgLargeActivity.class);
                    // The image file name travels under the extra key filename.
                    intent.putExtra("filename", dataList.get(MyHolder.this.pos).getImgFileName());
                    mContext.startActivity(intent);
                }
            });


        }
    }
}
