/*
 * Binds a two-level list of repair shops: level-0 rows show an image and a title, and level-1 rows
 * show one shop's name, contact, rating, address, distance, avatar and a selection mark. Level-1
 * rows drive the flow through click handlers. Taps open WebViewXlcActivity with a score-page URL
 * built from values stored in DataBase, or, in "help" mode, post an EventBus message and finish
 * the host activity. Selection is not held in the adapter: the selection mark is set from xlcList
 * at bind time, and a tap only posts a "checkXlc" event.
 */
package dranonex.com.yichatong.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.WebViewXlcActivity;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.ItemType1ForPushCar;
import dranonex.com.yichatong.bean.ItemType3ForPushCar;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.utils.LogUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XlcExpandRvForPushCarAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item-type keys passed to addItemType; each item's getItemType() must return one of these,
     * because convert casts on that value.
     */
    public static final int TYPE_LEVEL_0 = 1;
    public static final int TYPE_LEVEL_1 = 2;
    /**
     * Host activity; it is finished when a row is tapped in "help" mode.
     */
    private Activity mActivity;
    /**
     * Mode switch read on row click: "help" reports the shop back, and any other value, including
     * empty, opens the score page.
     */
    private String flag;
    /**
     * User names of selected shops, indexed by adapter position and compared against each level-1
     * row during bind.
     */
    private List<String> xlcList;

    /**
     * Maps type 1 to the expandable header layout and type 2 to the shop layout before storing the
     * caller's objects.
     */
    public XlcExpandRvForPushCarAdapter(Activity activity, List<MultiItemEntity> data, String flag, List<String> xlcList) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_type1);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_type2_for_push_car);
        this.mActivity = activity;
        this.flag = flag;
        this.xlcList = xlcList;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                // Level-0 rows must be ItemType1ForPushCar, or this cast throws.
                final ItemType1ForPushCar lv0 = (ItemType1ForPushCar) item;
                // Memory and disk caching are both off, so each bind fetches the image again; a
                // failed load shows icon_img_error.
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)//不做内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不做硬盘缓存
                        .error(R.mipmap.icon_img_error);
                Glide.with(mContext).load(lv0.getImg()).apply(options).into((ImageView) helper.getView(R.id.iep_iv));
                helper.setText(R.id.iep_title, TextUtils.isEmpty(lv0.getTitle()) ? "" : lv0.getTitle());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Header taps only log the current adapter position.
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                    }
                });
                break;
            case TYPE_LEVEL_1:
                // Level-1 rows must be ItemType3ForPushCar; lv1 is final so the click handlers
                // below can capture it.
                final ItemType3ForPushCar lv1 = (ItemType3ForPushCar) item;
                helper.setText(R.id.ixa_tv_name, TextUtils.isEmpty(lv1.getStoreName()) ? "" : lv1.getStoreName());
                helper.setText(R.id.ixa_tv_title, TextUtils.isEmpty(lv1.getTrueName()) ? "" : lv1.getTrueName());

                // The level string is parsed as the star count, for example "3.5" gives three and
                // a half stars, and an empty value gives 0.
                helper.setRating(R.id.ixa_rb_star, TextUtils.isEmpty(lv1.getLv()) ? 0f : Float.valueOf(lv1.getLv()));

                helper.setText(R.id.ixa_tv_phone, TextUtils.isEmpty(lv1.getPhone()) ? "" : lv1.getPhone());
                helper.addOnClickListener(R.id.ixa_iv_to_phone);
                helper.addOnClickListener(R.id.ixa_tv_name);

                helper.setText(R.id.ixa_tv_info, TextUtils.isEmpty(lv1.getAddress()) ? "" : lv1.getAddress());
                helper.setText(R.id.ixa_tv_dst, TextUtils.isEmpty(lv1.getDistance()) ? "" : lv1.getDistance());
                // The stored companyName decides both whether the ratio line is shown here and
                // whether the score URL below carries isDadi=1 or isDadi=0.
                if (DataBase.getString("companyName").contains("大地")) {

                    helper.getView(R.id.tv_wbb).setVisibility(View.VISIBLE);
                    DecimalFormat df = new DecimalFormat("0.00");
                    // Losspercent is parsed as a double and shown with two decimals, for example
                    // "0.5" becomes "0.50".
                    helper.setText(R.id.tv_wbb, "维保比：" + df.format(Double.parseDouble(lv1.getLosspercent())));
                } else {
                    helper.getView(R.id.tv_wbb).setVisibility(View.GONE);
                }
                // Default mark; the xlcList check below sets the final background.
                helper.setBackgroundRes(R.id.ixa_iv_left,R.drawable.ic_req_unchecked);
                RequestOptions options2 = new RequestOptions()
                        .skipMemoryCache(true)//不做内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不做硬盘缓存
                        .error(R.mipmap.icon_img_error);
                Glide.with(mContext).load(lv1.getHeadImage()).apply(options2).into((ImageView) helper.getView(R.id.ixa_iv_pic));

                // Tapping the phone icon opens a confirm dialog rather than dialing at once.
                helper.getView(R.id.ixa_iv_to_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCall(lv1.getPhone());
                    }
                });
                // The rating bar is hidden when the level is empty or exactly "0", so a shop with
                // no rating shows no stars.
                if (TextUtils.isEmpty(lv1.getLv()) || lv1.getLv().equals("0")) {
                    helper.getView(R.id.ixa_rb_star).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ixa_rb_star).setVisibility(View.VISIBLE);
                }
                final View view=helper.getView(R.id.ixa_iv_left);
                LogUtil.e("-----------分组-xlc-list",xlcList.size()+"<----");
                // With an empty selection list every row is unchecked; otherwise the row is
                // checked only when the entry at this holder's adapter position equals the shop's
                // user name.
                if(!(xlcList.size()==0)){
                    if(xlcList.get(helper.getAdapterPosition()).equals(lv1.getUserName())){
                        // The background is cleared to 0 before the drawable is set.
                        view.setBackgroundResource(0);
                        view.setBackgroundResource(R.drawable.ic_req_check);
                    }else{
                        view.setBackgroundResource(0);
                        view.setBackgroundResource(R.drawable.ic_req_unchecked);
                    }
                }else{
                    view.setBackgroundResource(0);
                    view.setBackgroundResource(R.drawable.ic_req_unchecked);
                }
                // The tap does not change the mark here; it posts "checkXlc" with the user name,
                // "1" and the position as a string, and the mark follows xlcList on the next bind.
                helper.getView(R.id.ixa_iv_left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new EventMsg("checkXlc",lv1.getUserName(),"1",helper.getAdapterPosition() + ""));
                    }
                });
                helper.getView(R.id.ixa_tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the garage score page URL from BASE_URL3 with the shop's user
                        // name plus the stored userTid, userToken and insCompanyTid; the shop's
                        // phone, name and coordinates go along as extras.
                        Intent intent = new Intent(mContext, WebViewXlcActivity.class);
                        if (DataBase.getString("companyName").contains("大地")) {

                            intent.putExtra("loadweburl", AppConfig.BASE_URL3 + "/h5/garageScore/index.html?userName=" + lv1.getUserName() + "&userTid=" + DataBase.getString("userTid") + "&userToken=" + DataBase.getString("userToken") + "&isDadi=1&companyID=" + DataBase.getString("insCompanyTid"));
                        } else {
                            intent.putExtra("loadweburl", AppConfig.BASE_URL3 + "/h5/garageScore/index.html?userName=" + lv1.getUserName() + "&userTid=" + DataBase.getString("userTid") + "&userToken=" + DataBase.getString("userToken") + "&isDadi=0&companyID=" + DataBase.getString("insCompanyTid"));
                        }
                        intent.putExtra("xlcphone", lv1.getPhone());
                        intent.putExtra("xlcuserName", lv1.getUserName());
                        intent.putExtra("LocationX", lv1.getLocationX());
                        intent.putExtra("LocationY", lv1.getLocationY());
                        intent.putExtra("companyname", lv1.getStoreName());
                        mContext.startActivity(intent);
                    }
                });

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();

                        // A null or empty flag counts as not "help", so the row opens the same
                        // score page that tapping the name opens.
                        if (TextUtils.isEmpty(flag)||(!flag.equals("help")) ){
                            Intent intent = new Intent(mContext, WebViewXlcActivity.class);
                            if (DataBase.getString("companyName").contains("大地")) {

                                intent.putExtra("loadweburl", AppConfig.BASE_URL3 + "/h5/garageScore/index.html?userName=" + lv1.getUserName() + "&userTid=" + DataBase.getString("userTid") + "&userToken=" + DataBase.getString("userToken") + "&isDadi=1&companyID=" + DataBase.getString("insCompanyTid"));
                            } else {
                                intent.putExtra("loadweburl", AppConfig.BASE_URL3 + "/h5/garageScore/index.html?userName=" + lv1.getUserName() + "&userTid=" + DataBase.getString("userTid") + "&userToken=" + DataBase.getString("userToken") + "&isDadi=0&companyID=" + DataBase.getString("insCompanyTid"));
                            }
                            intent.putExtra("xlcphone", lv1.getPhone());
                            intent.putExtra("xlcuserName", lv1.getUserName());
                            intent.putExtra("LocationX", lv1.getLocationX());
                            intent.putExtra("LocationY", lv1.getLocationY());
                            intent.putExtra("companyname", lv1.getStoreName());
                            mContext.startActivity(intent);

                        }else {
                            // In "help" mode the shop's store name and user name are posted as
                            // "help_report", and the host activity closes.
                            EventBus.getDefault().post(new EventMsg("help_report", lv1.getStoreName(), lv1.getUserName()));
                            mActivity.finish();
                        }


                    }
                });
                break;
        }
    }

    /**
     * Shows the number in a dialog; "呼叫" opens the dialer with it prefilled, and "取消" only
     * dismisses.
     */
    private void showCall(final String phone) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("供应商电话")
                .setMessage(phone)
                .setPositiveButton("呼叫",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_DIAL fills in the dialer without placing the call;
                                // NEW_TASK is set because the start goes through mContext, which
                                // may not be an activity.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消",

                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }
}
