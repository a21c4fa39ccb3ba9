/*
 * Fills a ListView with loss-assessment rows taken from a QueryLossBean and reports row clicks to
 * a LossListItemClickObserver. getCount and getItem read straight from list.getData(), so the
 * adapter shows that list as it stands and holds no copy. getView reuses a row's ViewHolder stored
 * in the view tag, writes each field or a dash placeholder, and picks the status icon and price
 * line from the status name. The row position is kept as the tag of its layItem, and the shared
 * itemClick listener reads it back to tell the observer which row was tapped.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.QueryLossBean;
import dranonex.com.yichatong.listener.LossListItemClickObserver;
import dranonex.com.yichatong.utils.DateUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

/***
 * 定损列表
 */
public class LossListItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * The data holder itself; its getData() list supplies the rows, and getCount, getItem and
     * getView all call getData(), so it must not return null.
     */
    private QueryLossBean list;
    private LayoutInflater inflater;
    private LossListItemClickObserver lossListItemClickObserver;

    /**
     * The observer is stored as given and called on every row tap, so a null here only fails once
     * a row is clicked.
     */
    public LossListItemAdapter(Context context, QueryLossBean list, LossListItemClickObserver clickObserver) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(this.context);
        this.lossListItemClickObserver = clickObserver;
    }

    @Override
    public int getCount() {
        return list.getData().size();
    }

    @Override
    public Object getItem(int i) {
        return list.getData().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A fresh row gets a ViewHolder bound to its views and saved as the tag; a recycled row
        // reuses that tag, so every field below must be set again, or text from an earlier row
        // would show through.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_loss_list, null);
            // 初始化Holder
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Empty or null text shows "——", so a row has no blank cells; the same rule holds for the
        // vehicle name, VIN and repair company below.
        if (TextUtils.isEmpty(list.getData().get(i).getReportNum())) {
            viewHolder.tvLossItemBah.setText("——");
        } else {
            viewHolder.tvLossItemBah.setText(list.getData().get(i).getReportNum());
        }
        if (TextUtils.isEmpty(list.getData().get(i).getVehicleName())) {
            viewHolder.tvLossItemCx.setText("——");
        } else {
            viewHolder.tvLossItemCx.setText(list.getData().get(i).getVehicleName());
        }
        if (TextUtils.isEmpty(list.getData().get(i).getVin())) {
            viewHolder.tvLossItemVin.setText("——");
        } else {
            viewHolder.tvLossItemVin.setText(list.getData().get(i).getVin());
        }
        if (TextUtils.isEmpty(list.getData().get(i).getRepairTrueName())) {
            viewHolder.tvLossItemCompany.setText("——");
        } else {
            viewHolder.tvLossItemCompany.setText(list.getData().get(i).getRepairTrueName());
        }
        // The creation time is joined with "" to make a string before DateUtil turns it into
        // display text.
        viewHolder.tvLossItemDate.setText(DateUtil.parseSecond2String(list.getData().get(i).getCreateTime() + ""));

        // Storing the position on the clickable layout lets one shared listener serve every row;
        // without it, itemClick could not tell which row was tapped.
        viewHolder.layItem.setTag(i);
        viewHolder.layItem.setOnClickListener(itemClick);

        // Statuses are matched as exact strings, and getLossStatusName() must be non-null. A
        // status not listed here leaves the icon and the summary blank.
        viewHolder.ivStatus.setBackgroundResource(0);
        // Clearing the summary here matters for recycled rows, because the status chain below sets
        // nothing when no status matches.
        viewHolder.tvLossItemSummary.setText("");
        // Every matched status shows "预计定损价格" (estimated price) followed by the amount, except
        // "已确认", which drops the "预计" prefix.
        if (list.getData().get(i).getLossStatusName().equals("创建中")) {
            viewHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_cjz);
            viewHolder.tvLossItemSummary.setText("预计定损价格   ￥" + list.getData().get(i).getAmount());
        } else if (list.getData().get(i).getLossStatusName().equals("待提交")) {
            viewHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_dtj);
            viewHolder.tvLossItemSummary.setText("预计定损价格   ￥" + list.getData().get(i).getAmount());

        } else if (list.getData().get(i).getLossStatusName().equals("核价中")) {
            viewHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_hjz);
            viewHolder.tvLossItemSummary.setText("预计定损价格   ￥" + list.getData().get(i).getAmount());

        } else if (list.getData().get(i).getLossStatusName().equals("核损中")) {
            viewHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_hsz);
            viewHolder.tvLossItemSummary.setText("预计定损价格   ￥" + list.getData().get(i).getAmount());

        } else if (list.getData().get(i).getLossStatusName().equals("已审核")) {
            viewHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_ysh);
            viewHolder.tvLossItemSummary.setText("预计定损价格   ￥" + list.getData().get(i).getAmount());

        } else if (list.getData().get(i).getLossStatusName().equals("已确认")) {
            viewHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_yqr);
            viewHolder.tvLossItemSummary.setText("定损价格   ￥" + list.getData().get(i).getAmount());

        } else if (list.getData().get(i).getLossStatusName().equals("已采购")) {
            viewHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_ycg);
            viewHolder.tvLossItemSummary.setText("预计定损价格   ￥" + list.getData().get(i).getAmount());

        } else if (list.getData().get(i).getLossStatusName().equals("不通过")) {
            viewHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_btg);
            viewHolder.tvLossItemSummary.setText("预计定损价格   ￥" + list.getData().get(i).getAmount());

        } else if (list.getData().get(i).getLossStatusName().equals("补单中")) {
            viewHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_bdz);
            viewHolder.tvLossItemSummary.setText("预计定损价格   ￥" + list.getData().get(i).getAmount());

        }
        return convertView;
    }

    /**
     * Reads the position that getView stored on the tapped view and passes the view and position
     * to the observer.
     */
    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (Integer) v.getTag();
            lossListItemClickObserver.itemLossListClick(v, pos);
        }
    };

    // 内部类，避免重复findView
    static class ViewHolder {
        @Bind(R.id.tv_loss_item_bah)
        TextView tvLossItemBah;
        @Bind(R.id.tv_loss_item_cx)
        TextView tvLossItemCx;
        @Bind(R.id.tv_loss_item_vin)
        TextView tvLossItemVin;
        @Bind(R.id.tv_loss_item_company)
        TextView tvLossItemCompany;
        @Bind(R.id.tv_loss_item_date)
        TextView tvLossItemDate;
        @Bind(R.id.tv_loss_item_summary)
        TextView tvLossItemSummary;
        @Bind(R.id.iv_status)
        ImageView ivStatus;
        @Bind(R.id.lay_item)
        RelativeLayout layItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
