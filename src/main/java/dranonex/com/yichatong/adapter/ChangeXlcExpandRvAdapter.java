/*
 * Renders a two-level expandable list: a header row of type 1 with a fixed title, and store rows
 * of type 2 showing name, contact name, star rating, phone, address, distance and a photo. Tapping
 * a store row posts an EventMsg tagged judge_change_xlc, carrying the store name and user name, on
 * the default EventBus, then finishes the hosting activity. Tapping the phone icon opens a dialog
 * whose positive button launches the dialer.
 */
package dranonex.com.yichatong.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.ItemType1;
import dranonex.com.yichatong.bean.ItemType3;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeXlcExpandRvAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Used only to finish the screen once a store is picked; dialogs and Glide use the base
     * adapter's mContext instead.
     */
    private Activity mActivity;

    /**
     * Maps each item type to its row layout, so the value of getItemType() on each entity picks
     * the layout that convert then fills.
     */
    public ChangeXlcExpandRvAdapter(Activity activity,List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_type1);
        addItemType(TYPE_LEVEL_1,R.layout.item_expandable_type2);
        this.mActivity = activity;
    }

    /**
     * Values compared with MultiItemEntity.getItemType(); convert has no default branch, so an
     * item of any other type is left unfilled.
     */
    public static final int TYPE_LEVEL_0 = 1;
    public static final int TYPE_LEVEL_1 = 2;

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                ItemType1 lv0 = (ItemType1) item;
                helper.setText(R.id.iep_title, "相关修理厂");


                break;
            case TYPE_LEVEL_1:
                final ItemType3 lv1 = (ItemType3) item;
                helper.setText(R.id.ixa_tv_name, TextUtils.isEmpty(lv1.getStoreName())?"":lv1.getStoreName());
                helper.setText(R.id.ixa_tv_title,TextUtils.isEmpty(lv1.getTrueName())?"":lv1.getTrueName());
                // An empty level shows zero stars; otherwise the text is parsed, e.g. "4.5" gives
                // 4.5 stars, while text that is not a number makes Float.valueOf throw
                // NumberFormatException.
                helper.setRating(R.id.ixa_rb_star,TextUtils.isEmpty(lv1.getLv())?0:Float.valueOf(lv1.getLv()));
                helper.setText(R.id.ixa_tv_phone,TextUtils.isEmpty(lv1.getPhone())?"":lv1.getPhone());
                helper.addOnClickListener(R.id.ixa_iv_to_phone);
                helper.addOnClickListener(R.id.ixa_tv_name);
                helper.setText(R.id.ixa_tv_info,TextUtils.isEmpty(lv1.getAddress())?"":lv1.getAddress());
                helper.setText(R.id.ixa_tv_dst,TextUtils.isEmpty(lv1.getDistance())?"":lv1.getDistance());
                // Both memory and disk caches are skipped, so the head image is fetched again on
                // every bind; a failed load shows the error icon.
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.icon_img_error);
                Glide.with(mContext)
                        .load(lv1.getHeadImage())
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.ixa_iv_pic));
                // lv1 is final, so this listener captures the item bound by this call and opens
                // the call dialog with that row's phone.
                helper.getView(R.id.ixa_iv_to_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCall(lv1.getPhone());
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The store name and user name are sent together in one event, and the
                        // activity is finished right after, closing the picker as soon as a row is
                        // chosen.
                        EventBus.getDefault().post(new EventMsg("judge_change_xlc", lv1.getStoreName(),lv1.getUserName()));
                        mActivity.finish();
                    }
                });

                break;


        }
    }

    private void showCall(final String phone){
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("供应商电话");
        dialog.setMessage(phone);
        dialog.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed; NEW_TASK lets startActivity work even
                // when mContext is not an Activity.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
