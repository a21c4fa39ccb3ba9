/*
 * Binds a list of comparison rows into a RecyclerView, each row showing a label and three cells
 * filled from entries 0, 1 and 2 of that row's detail list. Row 0 acts as a header naming each
 * column, either by the entry's origin text or, for one stored company name, by a class label;
 * later rows show a price or a dash plus an optional icon. All the work happens in the holder's
 * onBind, which reads the holder's position, fills and colors the cells from each entry's isSelect
 * flag, and, unless isSel is set, attaches taps that post a modify_pj EventMsg carrying the row
 * position on the default EventBus.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.JudgeBjModifyPjBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.utils.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the project's base adapter, whose resIdToView builds the view each holder wraps and
 * whose registerOnItemClickListener receives every bound row with its position.
 */
public class JudgeBjModifyPjAdapter extends BaseRecycleViewAdapter {
    /**
     * Held by reference, not copied, so getItemCount and every bind read the caller's current
     * list; each non-null detail list is indexed at 0, 1 and 2, so it needs at least three entries
     * or binding throws IndexOutOfBoundsException.
     */
    List<JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean> dataList;
    Context mContext;

    /**
     * When true, onBind attaches no tap listeners, so the cells only display values and selection
     * colors.
     */
    boolean isSel;
    public JudgeBjModifyPjAdapter(Context mContext, List<JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean> dataList,boolean isSel) {
        super(mContext);
        this.dataList = dataList;
        this.mContext = mContext;
        this.isSel = isSel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new MyHolder(resIdToView(parent,R.layout.item_judge_modify_pj));
    }

    /**
     * The position argument is not used; MyHolder.onBind reads the holder's own layout position
     * instead.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder)holder).onBind();
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBind is never called for it.
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        /**
         * Columns follow entry order: the _yc views show entry 0, the _peitao views entry 1 and
         * the _oring views entry 2, while judge_bj_tv shows the row's lv label.
         */
        TextView judge_bj_tv,judge_bj_tv_yc,judge_bj_tv_peitao,judge_bj_tv_oring;
        ImageView judge_bj_iv_yc,judge_bj_iv_peitao,judge_bj_iv_oring;

        /**
         * Kept as a field rather than a local because the tap listeners read it at click time, so
         * rebinding this holder changes the position they report.
         */
        int pos;
        public MyHolder(View itemView) {
            super(itemView);
            judge_bj_tv = (TextView) itemView.findViewById(R.id.judge_bj_tv);
            judge_bj_tv_yc = (TextView) itemView.findViewById(R.id.judge_bj_tv_yc);
            judge_bj_tv_peitao = (TextView) itemView.findViewById(R.id.judge_bj_tv_peitao);
            judge_bj_tv_oring = (TextView) itemView.findViewById(R.id.judge_bj_tv_oring);
            judge_bj_iv_yc = (ImageView) itemView.findViewById(R.id.judge_bj_iv_yc);
            judge_bj_iv_peitao = (ImageView) itemView.findViewById(R.id.judge_bj_iv_peitao);
            judge_bj_iv_oring = (ImageView) itemView.findViewById(R.id.judge_bj_iv_oring);

        }

        void onBind(){
            // The layout position indexes dataList for the rest of this bind and is also what the
            // base class and the posted events receive.
            pos = this.getLayoutPosition();
            registerOnItemClickListener(pos,itemView);

            if (dataList == null || dataList.size()==0){

            }else {
                // Null and empty lv both fall back to an empty string, so text from a recycled row
                // never lingers.
                if (!TextUtils.isEmpty(dataList.get(pos).getLv())){
                    judge_bj_tv.setText(dataList.get(pos).getLv());
                }else {
                    judge_bj_tv.setText("");
                }
                // Captured as a final local so the listeners built below keep the detail list of
                // this bind, while the position they send comes from the field.
                final List<JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean> askReplyDetailBeans = dataList.get(pos).getAskReplyDetail();
                if (askReplyDetailBeans ==null){
                    // A recycled holder still shows the cells of its earlier row, so they are
                    // emptied and their taps dropped.
                    judge_bj_tv_yc.setText("");
                    judge_bj_tv_peitao.setText("");
                    judge_bj_tv_oring.setText("");
                    judge_bj_iv_yc.setVisibility(View.GONE);
                    judge_bj_iv_peitao.setVisibility(View.GONE);
                    judge_bj_iv_oring.setVisibility(View.GONE);
                    judge_bj_tv_yc.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    judge_bj_tv_peitao.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    judge_bj_tv_oring.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    judge_bj_tv_yc.setTextColor(mContext.getResources().getColor(R.color.black));
                    judge_bj_tv_peitao.setTextColor(mContext.getResources().getColor(R.color.black));
                    judge_bj_tv_oring.setTextColor(mContext.getResources().getColor(R.color.black));
                    judge_bj_tv_yc.setOnClickListener(null);
                    judge_bj_tv_peitao.setOnClickListener(null);
                    judge_bj_tv_oring.setOnClickListener(null);
                }else {
                    // the first row is the header showing the part origin of each column
                    if (pos ==0 ){
                        // Header cells never show the icon, whatever isGoodPlan holds.
                        judge_bj_iv_yc.setVisibility(View.GONE);
                        judge_bj_iv_peitao.setVisibility(View.GONE);
                        judge_bj_iv_oring.setVisibility(View.GONE);
                        // When the stored companyName contains this literal, the header shows
                        // class labels instead of origin names. The four origin literals map to
                        // three labels, and two origins share the B label. An origin matching none
                        // of them clears the text.
                        if (DataBase.getString("companyName").contains("大地")){
                            // getOrigin is the receiver of equals, so an entry with a null origin
                            // throws here, whereas the branch without the literal passes origins
                            // to setText as they are.
                            if (askReplyDetailBeans.get(0).getOrigin().equals("原厂件")){
                                judge_bj_tv_yc.setText("A类件");
                            } else if (askReplyDetailBeans.get(0).getOrigin().equals("市场原厂件")){
                                judge_bj_tv_yc.setText("B类件");

                            } else if (askReplyDetailBeans.get(0).getOrigin().equals("配套件")){
                                judge_bj_tv_yc.setText("B类件");

                            } else if (askReplyDetailBeans.get(0).getOrigin().equals("品牌件")){
                                judge_bj_tv_yc.setText("C类件");
                            } else {
                                judge_bj_tv_yc.setText("");
                            }

                            if (askReplyDetailBeans.get(1).getOrigin().equals("原厂件")){
                                judge_bj_tv_peitao.setText("A类件");
                            } else if (askReplyDetailBeans.get(1).getOrigin().equals("市场原厂件")){
                                judge_bj_tv_peitao.setText("B类件");

                            } else if (askReplyDetailBeans.get(1).getOrigin().equals("配套件")){
                                judge_bj_tv_peitao.setText("B类件");

                            } else if (askReplyDetailBeans.get(1).getOrigin().equals("品牌件")){
                                judge_bj_tv_peitao.setText("C类件");
                            } else {
                                judge_bj_tv_peitao.setText("");
                            }

                            if (askReplyDetailBeans.get(2).getOrigin().equals("原厂件")){
                                judge_bj_tv_oring.setText("A类件");
                            } else if (askReplyDetailBeans.get(2).getOrigin().equals("市场原厂件")){
                                judge_bj_tv_oring.setText("B类件");

                            } else if (askReplyDetailBeans.get(2).getOrigin().equals("配套件")){
                                judge_bj_tv_oring.setText("B类件");

                            } else if (askReplyDetailBeans.get(2).getOrigin().equals("品牌件")){
                                judge_bj_tv_oring.setText("C类件");
                            } else {
                                judge_bj_tv_oring.setText("");
                            }
                        }else {
                            // Without the literal, each header cell shows the raw origin text of
                            // its entry.
                            judge_bj_tv_yc.setText(askReplyDetailBeans.get(0).getOrigin());
                            judge_bj_tv_peitao.setText(askReplyDetailBeans.get(1).getOrigin());
                            judge_bj_tv_oring.setText(askReplyDetailBeans.get(2).getOrigin());

                        }
                        // Header selection colors: an entry with isSelect 1 gets the login_button
                        // background and white text, any other value gets pop_bg with
                        // xjd_info_value2 text; data rows use a different pair below.
                        judge_bj_tv_yc.setBackgroundColor(askReplyDetailBeans.get(0).getIsSelect() ==1?mContext.getResources().getColor(R.color.login_button):mContext.getResources().getColor(R.color.pop_bg));
                        judge_bj_tv_yc.setTextColor(askReplyDetailBeans.get(0).getIsSelect() ==1?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.xjd_info_value2));

                        judge_bj_tv_peitao.setBackgroundColor(askReplyDetailBeans.get(1).getIsSelect() ==1?mContext.getResources().getColor(R.color.login_button):mContext.getResources().getColor(R.color.pop_bg));
                        judge_bj_tv_peitao.setTextColor(askReplyDetailBeans.get(1).getIsSelect() ==1?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.xjd_info_value2));

                        judge_bj_tv_oring.setBackgroundColor(askReplyDetailBeans.get(2).getIsSelect() ==1?mContext.getResources().getColor(R.color.login_button):mContext.getResources().getColor(R.color.pop_bg));
                        judge_bj_tv_oring.setTextColor(askReplyDetailBeans.get(2).getIsSelect() ==1?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.xjd_info_value2));

                    }else {
                        // The icon beside each data cell is shown only when that entry's
                        // isGoodPlan is 1 and set to GONE otherwise, so a recycled row drops an
                        // earlier icon.
                        if (askReplyDetailBeans.get(0).getIsGoodPlan() == 1){
                            judge_bj_iv_yc.setVisibility(View.VISIBLE);
                        }else {
                            judge_bj_iv_yc.setVisibility(View.GONE);
                        }

                        if (askReplyDetailBeans.get(1).getIsGoodPlan() == 1){
                            judge_bj_iv_peitao.setVisibility(View.VISIBLE);
                        }else {
                            judge_bj_iv_peitao.setVisibility(View.GONE);
                        }

                        if (askReplyDetailBeans.get(2).getIsGoodPlan() == 1){
                            judge_bj_iv_oring.setVisibility(View.VISIBLE);
                        }else {
                            judge_bj_iv_oring.setVisibility(View.GONE);
                        }

                        // A cell shows a price only when valid is 1 and partPrice is nonzero; for
                        // example valid 1 with partPrice 0.0 shows "-", the same as valid 0, while
                        // valid 1 with 125.5 shows the text AppUtils.doubleToString gives for
                        // 125.5.
                        if (askReplyDetailBeans.get(0).getValid() == 1){
                            if (askReplyDetailBeans.get(0).getPartPrice() == 0.0){
                                judge_bj_tv_yc.setText("-");
                            }else {
                                judge_bj_tv_yc.setText(AppUtils.doubleToString(askReplyDetailBeans.get(0).getPartPrice()));
                            }
                        }else {
                            judge_bj_tv_yc.setText("-");
                        }

                        if (askReplyDetailBeans.get(1).getValid() == 1){
                            if (askReplyDetailBeans.get(1).getPartPrice() == 0.0){
                                judge_bj_tv_peitao.setText("-");
                            }else {
                                judge_bj_tv_peitao.setText(AppUtils.doubleToString(askReplyDetailBeans.get(1).getPartPrice()));
                            }
                        }else {
                            judge_bj_tv_peitao.setText("-");
                        }
                        if (askReplyDetailBeans.get(2).getValid() == 1){
                            if (askReplyDetailBeans.get(2).getPartPrice() == 0.0){
                                judge_bj_tv_oring.setText("-");
                            }else {
                                judge_bj_tv_oring.setText(AppUtils.doubleToString(askReplyDetailBeans.get(2).getPartPrice()));
                            }
                        }else {
                            judge_bj_tv_oring.setText("-");
                        }
                        // Data-row selection: isSelect 1 gives a login_button_two background with
                        // login_button text, any other value white with black, the same pair the
                        // null-detail reset restores.
                        judge_bj_tv_yc.setBackgroundColor(askReplyDetailBeans.get(0).getIsSelect() ==1?mContext.getResources().getColor(R.color.login_button_two):mContext.getResources().getColor(R.color.white));
                        judge_bj_tv_yc.setTextColor(askReplyDetailBeans.get(0).getIsSelect() ==1?mContext.getResources().getColor(R.color.login_button):mContext.getResources().getColor(R.color.black));

                        judge_bj_tv_peitao.setBackgroundColor(askReplyDetailBeans.get(1).getIsSelect() ==1?mContext.getResources().getColor(R.color.login_button_two):mContext.getResources().getColor(R.color.white));
                        judge_bj_tv_peitao.setTextColor(askReplyDetailBeans.get(1).getIsSelect() ==1?mContext.getResources().getColor(R.color.login_button):mContext.getResources().getColor(R.color.black));

                        judge_bj_tv_oring.setBackgroundColor(askReplyDetailBeans.get(2).getIsSelect() ==1?mContext.getResources().getColor(R.color.login_button_two):mContext.getResources().getColor(R.color.white));
                        judge_bj_tv_oring.setTextColor(askReplyDetailBeans.get(2).getIsSelect() ==1?mContext.getResources().getColor(R.color.login_button):mContext.getResources().getColor(R.color.black));

                    }

                    // With isSel false, every bind replaces all three listeners, so each one holds
                    // the detail list of the latest bind of this holder.
                    if (isSel){

                    }else {
                        judge_bj_tv_yc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the same test as the price display, so taps on row 0 or on
                                // a cell showing "-" post nothing; for example, tapping the
                                // entry-0 cell of row 3 with valid 1 and partPrice 80.0 posts
                                // EventMsg("modify_pj", "yctrue", 3).
                                if (pos !=0 && askReplyDetailBeans.get(0).getValid() == 1 && askReplyDetailBeans.get(0).getPartPrice() != 0.0) {
                                    EventBus.getDefault().post(new EventMsg("modify_pj", "yctrue", pos));
                                }

                            }
                        });
                        judge_bj_tv_peitao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Entry 1 follows the same rule and posts the peitaotrue key.
                                if (pos !=0 && askReplyDetailBeans.get(1).getValid() == 1 && askReplyDetailBeans.get(1).getPartPrice() != 0.0){
                                    EventBus.getDefault().post(new EventMsg("modify_pj","peitaotrue",pos));
                                }
                            }
                        });
                        judge_bj_tv_oring.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Entry 2 posts oringtrue; subscribers can tell the three columns
                                // apart only by this key, since all three share modify_pj and the
                                // row position.
                                if (pos !=0 && askReplyDetailBeans.get(2).getValid() == 1 && askReplyDetailBeans.get(2).getPartPrice() != 0.0){
                                    EventBus.getDefault().post(new EventMsg("modify_pj","oringtrue",pos));
                                }
                            }
                        });
                    }


                }


            }

        }
    }
}
