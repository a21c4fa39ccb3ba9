/*
 * Renders an expandable list of repair shops: type-1 rows are headers with an image and title, and
 * type-2 rows are shop cards. A card fills in its texts, rating, optional maintenance ratio and
 * avatar, then wires three taps. The phone icon opens a dial dialog, and the name opens
 * WebViewXlcActivity on a score page. The whole row does the same, or in help mode it posts the
 * shop on EventBus and closes the screen. Login values come from DataBase when each row is bound
 * or tapped.
 */
package dranonex.com.yichatong.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.WebViewXlcActivity;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.ItemType1;
import dranonex.com.yichatong.bean.ItemType3;
import dranonex.com.yichatong.db.DataBase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XlcExpandRvAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 1;//类型一
    public static final int TYPE_LEVEL_1 = 2;//类型二
    /**
     * Used only to finish the screen after the help-mode selection is posted.
     */
    private Activity mActivity;
    /**
     * Only the value "help" changes behaviour; null, empty or any other value makes a row tap open
     * the web page.
     */
    private String flag;//入口标识
    public XlcExpandRvAdapter(Activity activity,List<MultiItemEntity> data,String flag) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_type1);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_type2);
        this.mActivity = activity;
        this.flag = flag;
    }
    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0: {
                final ItemType1 type1 = (ItemType1) item;
                // Memory and disk caches are both off, so each bind fetches the image from its
                // source again, and a failed load shows icon_img_error.
                RequestOptions myOptions = new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.icon_img_error);
                Glide.with(mContext).load(type1.getImg()).apply(myOptions).into((ImageView) helper.getView(R.id.iep_iv));
                helper.setText( R.id.iep_title,TextUtils.isEmpty(type1.getTitle())?"":type1.getTitle());
                // A header tap only logs its adapter position and changes nothing.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);

                    }
                });

                break;
            }


            case TYPE_LEVEL_1: {
                // The cast relies on every type-2 item being an ItemType3.
                final ItemType3 type3 = (ItemType3) item;
                helper.setText(R.id.ixa_tv_name,TextUtils.isEmpty(type3.getStoreName())?"":type3.getStoreName());
                helper.setText(R.id.ixa_tv_title,TextUtils.isEmpty(type3.getTrueName())?"":type3.getTrueName());
                // lv is parsed as a float for the rating: "3.5" gives 3.5 stars and empty gives 0.
                helper.setRating(R.id.ixa_rb_star,TextUtils.isEmpty(type3.getLv())?0:Float.valueOf(type3.getLv()));//评分
                helper.setText(R.id.ixa_tv_phone,TextUtils.isEmpty(type3.getPhone())?"":type3.getPhone());
                // A view holds a single OnClickListener, so the setOnClickListener calls further
                // down replace any listener these registrations attach to the same two views.
                helper.addOnClickListener(R.id.ixa_iv_to_phone);
                helper.addOnClickListener(R.id.ixa_tv_name);
                helper.setText(R.id.ixa_tv_info,TextUtils.isEmpty(type3.getAddress())?"":type3.getAddress());
                helper.setText(R.id.ixa_tv_dst,TextUtils.isEmpty(type3.getDistance())?"":type3.getDistance());
                    // The ratio label shows only when the stored companyName contains the checked
                    // marker. losspercent is parsed as a double and printed with two decimals, so
                    // "0.8567" shows as 维保比：0.86. Otherwise the label is GONE and takes no space.
                    if (DataBase.getString("companyName").contains("大地")){
                    helper.getView(R.id.tv_wbb).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_wbb,"维保比："+new DecimalFormat("0.00").format(Double.parseDouble(type3.getLosspercent())));
                }else{
                    helper.getView(R.id.tv_wbb).setVisibility(View.GONE);
                }

                RequestOptions myOptions = new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.icon_img_error);
                Glide.with(mContext).load(type3.getHeadImage()).apply(myOptions).into((ImageView) helper.getView(R.id.ixa_iv_pic));
                // The number is captured from this row's item, so the dialog always shows the shop
                // bound here.
                helper.getView(R.id.ixa_iv_to_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCall(type3.getPhone());
                    }
                });
                // Only an empty lv or the exact text "0" hides the stars; "0.0" still shows an
                // empty bar.
                if(TextUtils.isEmpty(type3.getLv())||type3.getLv().equals("0")){
                    helper.getView(R.id.ixa_rb_star).setVisibility(View.GONE);

                }else{
                    helper.getView(R.id.ixa_rb_star).setVisibility(View.VISIBLE);

                }
                // isDadi is 1 when companyName contains the marker and 0 otherwise. The user's
                // tid, token and insurer id are read from DataBase at tap time, so the URL
                // reflects the current login.
                helper.getView(R.id.ixa_tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent intent = new Intent(mContext, WebViewXlcActivity.class);
                        if (DataBase.getString("companyName").contains("大地")){
                            intent.putExtra("loadweburl", AppConfig.BASE_URL3 + "/h5/garageScore/index.html?userName="+type3.getUserName()+"&userTid="+ DataBase.getString("userTid")+"&userToken="+ DataBase.getString("userToken")+"&isDadi=1&companyID="+ DataBase.getString("insCompanyTid") );
                        }else{
                            intent.putExtra("loadweburl", AppConfig.BASE_URL3 + "/h5/garageScore/index.html?userName="+type3.getUserName()+"&userTid="+ DataBase.getString("userTid")+"&userToken="+ DataBase.getString("userToken")+"&isDadi=0&companyID="+ DataBase.getString("insCompanyTid") );
                        }
                        // LocationX is put twice with the same value; the later put replaces the
                        // earlier one, so the intent carries a single entry.
                        intent.putExtra("LocationX",type3.getLocationX());
                        intent.putExtra("xlcphone",type3.getPhone());
                        intent.putExtra("xlcuserName",type3.getUserName());

                        intent.putExtra("LocationX",type3.getLocationX());
                        intent.putExtra("LocationY",type3.getLocationY());
                        intent.putExtra("companyname",type3.getStoreName());
                        mContext.startActivity(intent);

                    }
                });


                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        // The isEmpty check keeps equals from running on a null flag. In help mode
                        // the store and user names go out in an EventMsg tagged help_report, then
                        // the host activity finishes instead of opening a page.
                        if(!TextUtils.isEmpty(flag)&&flag.equals("help")){
                            EventBus.getDefault().post(new EventMsg("help_report",type3.getStoreName(),type3.getUserName()));
                            mActivity.finish();
                        }else{
                            // Outside help mode a row tap repeats the name tap, with the same URL
                            // and extras.
                            Intent intent = new Intent(mContext, WebViewXlcActivity.class);
                            if (DataBase.getString("companyName").contains("大地")){
                                intent.putExtra("loadweburl", AppConfig.BASE_URL3 + "/h5/garageScore/index.html?userName="+type3.getUserName()+"&userTid="+ DataBase.getString("userTid")+"&userToken="+ DataBase.getString("userToken")+"&isDadi=1&companyID="+ DataBase.getString("insCompanyTid") );
                            }else{
                                intent.putExtra("loadweburl", AppConfig.BASE_URL3 + "/h5/garageScore/index.html?userName="+type3.getUserName()+"&userTid="+ DataBase.getString("userTid")+"&userToken="+ DataBase.getString("userToken")+"&isDadi=0&companyID="+ DataBase.getString("insCompanyTid") );
                            }
                            intent.putExtra("xlcphone",type3.getPhone());
                            intent.putExtra("xlcuserName",type3.getUserName());
                            intent.putExtra("LocationX",type3.getLocationX());
                            intent.putExtra("LocationY",type3.getLocationY());
                            intent.putExtra("companyname",type3.getStoreName());
                            mContext.startActivity(intent);
                        }

                    }
                });
                break;
            }
        }
    }
    /**
     * 拨打电话
     * @param phone
     */
    private void showCall(final String phone) {
         // Asks before dialing. The positive button starts ACTION_DIAL with a tel: URI, which
         // opens the dialer with the number filled in rather than placing the call.
         // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an Activity.
         new AlertDialog.Builder(mContext)
                .setTitle("供应商电话")
                .setMessage(phone)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .show();
    }
}
