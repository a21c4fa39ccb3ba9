/*
 * List adapter that shows one row per part from a BindCodePartCompanyBean, with name, origin, OE
 * code and price. The type string given at construction decides whether a row shows a checkbox or
 * a status line. That status is either code assignment, from the part's code, or an inspection
 * result, from ispass and code. A parallel mSelect list holds each row's checked flag, and
 * selectType filters rows by origin. Checkbox clicks are passed to a PartCheckBoxClickObserver.
 * The adapter never changes mSelect itself; new check states appear only after setCheckShowAll
 * supplies a list and triggers a redraw.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.BindCodePartCompanyBean;
import dranonex.com.yichatong.listener.PartCheckBoxClickObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

import dranonex.com.yichatong.utils.StringUtils;

import java.util.List;

public class BindCodeCompanyPartAdapter extends BaseAdapter {
    /**
     * Holds the part data; getItem and getView index into its getData() list by row position.
     */
    private BindCodePartCompanyBean list;
    /**
     * Row count returned by getCount, kept apart from the data list. getView reads list.getData()
     * and mSelect at every position below this count.
     */
    private int num;
    private LayoutInflater inflater;
    /**
     * One entry per row. The text after the first "-" equal to "1" marks the row checked; for
     * example "5-1" is checked and "5-0" is not.
     */
    private List<String> mSelect;
    private ViewHolder viewHolder;
    private String type;
    private Context context;
    /**
     * Filter set by setCheckShow or setCheckShowAll. getView matches it against each part's origin
     * or checks it for the words 全部 (all) and 推荐 (recommended).
     */
    private String selectType = "";
    private boolean isSelectAll = false;
    private PartCheckBoxClickObserver partCheckBoxClickObserver;

    /**
     * Leaves partCheckBoxClickObserver unset, so itemCheckClick has no observer to report to.
     */
    public BindCodeCompanyPartAdapter(Context context, BindCodePartCompanyBean list, int num, String type, List<String> mSelect) {
        this.context = context;
        this.list = list;
        this.num = num;
        inflater = LayoutInflater.from(this.context);
        this.type = type;
        this.mSelect = mSelect;
    }

    public BindCodeCompanyPartAdapter(Context context, BindCodePartCompanyBean list, int num, String type, List<String> mSelect, PartCheckBoxClickObserver partCheckBoxClickObserver) {
        this.context = context;
        this.list = list;
        this.num = num;
        inflater = LayoutInflater.from(this.context);
        this.type = type;
        this.mSelect = mSelect;
        this.partCheckBoxClickObserver = partCheckBoxClickObserver;
    }

    @Override
    public int getCount() {
        return num;
    }

    @Override
    public Object getItem(int position) {
        return list.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bind_code_company_part, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.pjDetailTvPname.setText(list.getData().get(position).getPartName());
        viewHolder.pjDetailTvOrg.setText(list.getData().get(position).getOrigin());
        viewHolder.pjDetailTvOe.setText("OE：" + list.getData().get(position).getOecode());
        viewHolder.pjDetailTvPrice.setText("价格：￥" + list.getData().get(position).getPrice());


        // Types containing 已选, 选择 or 待验 show the status line instead of the checkbox. The status
        // is red "label not coded" when the part's code is empty, otherwise "label coded" in the
        // login_button colour, each after the part's remark.
        if (type.contains("已选") || type.contains("选择") || type.contains("待验")) {
            viewHolder.layFmstatus.setVisibility(View.VISIBLE);
            viewHolder.cbPjDetail.setVisibility(View.GONE);

            if (StringUtils.isEmpty(list.getData().get(position).getCode())) {
                viewHolder.tvPjDetailFmStatus.setText(list.getData().get(position).getRemark() + "  标签未赋码");
                viewHolder.tvPjDetailFmStatus.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                viewHolder.tvPjDetailFmStatus.setText(list.getData().get(position).getRemark() + "  标签已赋码");
                viewHolder.tvPjDetailFmStatus.setTextColor(context.getResources().getColor(R.color.login_button));
            }
        } else {
            viewHolder.layFmstatus.setVisibility(View.GONE);
            viewHolder.cbPjDetail.setVisibility(View.VISIBLE);

            // A type containing 已验 keeps the status line instead of the checkbox. Unless the type
            // also contains 通过, no status text is set here.
            if (type.contains("已验")) {
                viewHolder.layFmstatus.setVisibility(View.VISIBLE);
                viewHolder.cbPjDetail.setVisibility(View.GONE);
            }

            // For inspection-result types the price is hidden. An ispass of "0" shows "inspection
            // failed". Any other value shows "passed" when a code exists and "not detected" when
            // it does not.
            if (type.contains("通过")) {
                viewHolder.pjDetailTvPrice.setVisibility(View.GONE);

                viewHolder.layFmstatus.setVisibility(View.VISIBLE);
                viewHolder.cbPjDetail.setVisibility(View.GONE);


                if (list.getData().get(position).getIspass().equals("0")) {
                    viewHolder.tvPjDetailFmStatus.setText("验件不通过");
                    viewHolder.tvPjDetailFmStatus.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    if (!StringUtils.isEmpty(list.getData().get(position).getCode())) {
                        viewHolder.tvPjDetailFmStatus.setText("验件通过");
                        viewHolder.tvPjDetailFmStatus.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        viewHolder.tvPjDetailFmStatus.setText("未检测到");
                        viewHolder.tvPjDetailFmStatus.setTextColor(context.getResources().getColor(R.color.red));
                    }
                }
            } else {
                viewHolder.pjDetailTvPrice.setVisibility(View.VISIBLE);
            }

        }

        //展示全部状态下的布局状态展示
        if (list.getData().get(position).getOrigin().contains(selectType)) {
            viewHolder.lay.setVisibility(View.VISIBLE);
            // A row whose origin contains selectType is shown, and its checkbox follows the
            // mSelect flag for this position.
            if (mSelect.get(position).split("-")[1].equals("1")) {
                viewHolder.cbPjDetail.setChecked(true);
            } else {
                viewHolder.cbPjDetail.setChecked(false);
            }
        } else if (selectType.contains("全部")) {
            viewHolder.lay.setVisibility(View.VISIBLE);
            if (mSelect.get(position).split("-")[1].equals("1")) {
                viewHolder.cbPjDetail.setChecked(true);
            } else {
                viewHolder.cbPjDetail.setChecked(false);
            }
        } else if (!selectType.contains("推荐")) {
            viewHolder.lay.setVisibility(View.GONE);
        }

        // The position tag lets the single shared itemCheckClick listener tell which row was
        // clicked.
        viewHolder.cbPjDetail.setTag(position);
        viewHolder.cbPjDetail.setOnClickListener(itemCheckClick);

        return convertView;
    }


    /**
     * Filters rows by an origin name and redraws. Check states still come from the current
     * mSelect.
     */
    public void setCheckShow(String originName) {
        selectType = originName;
        notifyDataSetChanged();
    }


    /**
     * Replaces the filter and the check-state list together, then redraws so the checkboxes
     * reflect the new mSelect.
     */
    public void setCheckShowAll(String isSelectAll, List<String> mSelect) {
        selectType = isSelectAll;
        this.mSelect = mSelect;
        notifyDataSetChanged();
    }

    /**
     * Reads the row position from the clicked checkbox's tag. It passes the observer the new
     * checked state as the text "true" or "false", along with that row's origin.
     */
    View.OnClickListener itemCheckClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            CompoundButton checkBox = (CompoundButton) v;
            partCheckBoxClickObserver.itemCheckBoxClick(v, position, checkBox.isChecked() + "", list.getData().get(position).getOrigin());
        }
    };


    /**
     * Holds one row's views so a recycled row is not searched again. Its fields are filled by the
     * generated ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.pj_detail_tv_pname)
        TextView pjDetailTvPname;
        @Bind(R.id.cb_pj_detail)
        CheckBox cbPjDetail;
        @Bind(R.id.pj_detail_tv_org)
        TextView pjDetailTvOrg;
        @Bind(R.id.tv_pj_detail_fm_status)
        TextView tvPjDetailFmStatus;
        @Bind(R.id.lay_fmstatus)
        LinearLayout layFmstatus;
        @Bind(R.id.pj_detail_tv_oe)
        TextView pjDetailTvOe;
        @Bind(R.id.pj_detail_tv_price)
        TextView pjDetailTvPrice;
        @Bind(R.id.lay)
        LinearLayout lay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
