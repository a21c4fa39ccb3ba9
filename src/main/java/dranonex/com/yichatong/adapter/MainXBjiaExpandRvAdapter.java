/*
 * Shows the home-page news feed as a two-level list with BaseMultiItemQuickAdapter: level-0
 * entities are NewsInfoBean group headers, and level-1 entities are NewsBean entries. convert
 * picks the layout and the cast by getItemType, so each entity's type must match its class. A tap
 * on an entry opens a screen chosen by its type: inquiry entries go to the inquiry detail screen,
 * and loss entries go to the loss detail screen or to JudgeActivity, depending on the stored
 * "lossScheme" value.
 */
package dranonex.com.yichatong.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.JudgeActivity;
import dranonex.com.yichatong.activity.LossDetailCommonActivity;
import dranonex.com.yichatong.activity.XunjiaDetailBjActivity;
import dranonex.com.yichatong.bean.MainXunBaojiaBean;
import dranonex.com.yichatong.db.DataBase;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MainXBjiaExpandRvAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Type keys registered with addItemType; the values returned by item.getItemType() must use
     * these same numbers.
     */
    public static final int TYPE_LEVEL_0 = 1;
    public static final int TYPE_LEVEL_1 = 2;
    private Activity mActivity;

    public MainXBjiaExpandRvAdapter(Activity activity, List<MultiItemEntity> data) {
        super(data);
        // Headers use item_main_zjxunjia_one and entries use item_main_zjxunjia; any other item
        // type has no layout and falls through both switch cases.
        addItemType(TYPE_LEVEL_0, R.layout.item_main_zjxunjia_one);
        addItemType(TYPE_LEVEL_1, R.layout.item_main_zjxunjia);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                // The cast is safe only because type TYPE_LEVEL_0 is given to NewsInfoBean; a
                // mismatch throws ClassCastException here.
                final MainXunBaojiaBean.ResultBean.NewsInfoBean newsInfoBean = (MainXunBaojiaBean.ResultBean.NewsInfoBean) item;
                holder.setText(R.id.imxbj_tv_title, TextUtils.isEmpty(newsInfoBean.getNewsName()) ? "" : newsInfoBean.getNewsName());
                break;
            case TYPE_LEVEL_1:
                final MainXunBaojiaBean.ResultBean.NewsInfoBean.NewsBean newsBean = (MainXunBaojiaBean.ResultBean.NewsInfoBean.NewsBean) item;
                holder.setText(R.id.imzxj_tv_carname, TextUtils.isEmpty(newsBean.getVehicleName()) ? "" : newsBean.getVehicleName());
                holder.setText(R.id.imzxj_tv_creattime, TextUtils.isEmpty(newsBean.getCreateDate()) ? "" : newsBean.getCreateDate());
                holder.setText(R.id.imzxj_tv_status, TextUtils.isEmpty(newsBean.getStatusName()) ? "" : newsBean.getStatusName());

                // A news status of "0" shows the main_msg_dian dot and any other value the green
                // one; getNewsStatus() must be non-null.
                if (newsBean.getNewsStatus().equals("0")) {
                    holder.getView(R.id.imzxj_tv_red).setBackground(mActivity.getResources().getDrawable(R.drawable.main_msg_dian));
                } else {
                    holder.getView(R.id.imzxj_tv_red).setBackground(mActivity.getResources().getDrawable(R.drawable.main_msg_dian_green));
                }

                // A new listener is set on each bind, replacing the one from a recycled row, so it
                // always captures this entry's newsBean.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types other than "askList" and "lossList" do nothing on tap; getType()
                        // must be non-null.
                        if (newsBean.getType().equals("askList")) {
                            Intent xunjia = new Intent(mActivity, XunjiaDetailBjActivity.class);
                            xunjia.putExtra("HelpMeSearchTid", newsBean.getNewsTid());
                            xunjia.putExtra("flag", "");
                            mActivity.startActivity(xunjia);
                        } else if (newsBean.getType().equals("lossList")) {
                            // Only a stored lossScheme of exactly "6" opens the loss detail screen
                            // directly; null, empty or any other value sends the user to
                            // JudgeActivity instead.
                            if (DataBase.getString("lossScheme") != null && !DataBase.getString("lossScheme").equals("") && DataBase.getString("lossScheme").equals("6")) {
                                // Inquiring, UnSubmit, Confirmed and Checked all open
                                // LossDetailCommonActivity with the same extras (tid as a string,
                                // vehicle name, empty extra); any other status does nothing.
                                if (newsBean.getLossStatus().equals("Inquiring")) {
                                    // 待询价
                                    Intent intentBaoAn = new Intent(mActivity, LossDetailCommonActivity.class);
                                    intentBaoAn.putExtra("tid", "" + newsBean.getNewsTid());
                                    intentBaoAn.putExtra("vname", newsBean.getVehicleName());
                                    intentBaoAn.putExtra("extra", "");
                                    mActivity.startActivity(intentBaoAn);

                                } else if (newsBean.getLossStatus().equals("UnSubmit")) {
                                    // 待提交(定损单)
                                    Intent intentGuZhi = new Intent(mActivity, LossDetailCommonActivity.class);
                                    intentGuZhi.putExtra("tid", "" + newsBean.getNewsTid());
                                    intentGuZhi.putExtra("vname", newsBean.getVehicleName());
                                    intentGuZhi.putExtra("extra", "");
                                    mActivity.startActivity(intentGuZhi);

                                } else if (newsBean.getLossStatus().equals("Confirmed")) {
                                    // 已确认(定损单)
                                    Intent intentConfirm = new Intent(mActivity, LossDetailCommonActivity.class);
                                    intentConfirm.putExtra("tid", "" + newsBean.getNewsTid());
                                    intentConfirm.putExtra("vname", newsBean.getVehicleName());
                                    intentConfirm.putExtra("extra", "");
                                    mActivity.startActivity(intentConfirm);
                                } else if (newsBean.getLossStatus().equals("Checked")) {
                                    // 已审核(定损单)
                                    Intent intentCheck = new Intent(mActivity, LossDetailCommonActivity.class);
                                    intentCheck.putExtra("tid", "" + newsBean.getNewsTid());
                                    intentCheck.putExtra("vname", newsBean.getVehicleName());
                                    intentCheck.putExtra("extra", "");
                                    mActivity.startActivity(intentCheck);
                                }
                            } else {
                                // The tid is passed under "LossListTid" with flag "main_eva", so
                                // JudgeActivity can tell this launch came from the home feed.
                                Intent intentGetScheme = new Intent(mActivity, JudgeActivity.class);
                                intentGetScheme.putExtra("LossListTid",newsBean.getNewsTid());
                                intentGetScheme.putExtra("flag", "main_eva");
                                intentGetScheme.putExtra("danImageUrl", "");
                                mActivity.startActivity(intentGetScheme);
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Builds a dialog showing the number; "呼叫" (call) opens the dialer with a tel: URI. The dialer
     * does not place the call by itself, so no call permission is needed.
     */
    private void showCall(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("供应商电话").setMessage(phone)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // FLAG_ACTIVITY_NEW_TASK is set because mContext is not guaranteed to be
                        // an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
}
