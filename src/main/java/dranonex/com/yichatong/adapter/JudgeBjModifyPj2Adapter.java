/*
 * Binds a price-comparison grid into a RecyclerView: each row gets a label plus three option
 * columns filled from that row's askReplyDetail list. Row 0 acts as a header that names the three
 * origins and highlights the selected one. Later rows show "partPrice/sellPrice" in the column
 * picked by each detail's originSort (1, 2 or 3), with a price difference underneath. The
 * constructor's directsupply value and the stored directIncreaseRate decide whether the sell price
 * is marked up. Unless isSel is set, tapping a column in a later row posts a "modify_pj" EventMsg
 * with a column key and the row position on the default EventBus.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.NewCapFun4Bean;
import dranonex.com.yichatong.db.DataBase;

import dranonex.com.yichatong.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter whose rows are all built by the inner MyHolder from one layout; the adapter itself only
 * keeps the data list and the two flags that change how rows are drawn and whether they react to
 * taps.
 */
public class JudgeBjModifyPj2Adapter extends BaseRecycleViewAdapter {
    Context mContext;
    /**
     * Backing rows; index 0 is drawn as the header row, and each entry is expected to carry at
     * least three reply details when it is bound.
     */
    List<NewCapFun4Bean.ResultBean.AskReplyDetailInfoBean> dataList;
    // when true, the option cells get no click listeners
    boolean isSel;
    /**
     * Only the value 1 switches on the marked-up sell price; -1 and every other value take the
     * plain sell price path.
     */
    int directsupply = -1;//1 直供
    /**
     * Stores the list as given, so changes made to it by the caller show up on the next bind.
     */
    public JudgeBjModifyPj2Adapter(Context context,
                                   List<NewCapFun4Bean.ResultBean.AskReplyDetailInfoBean> dataList, boolean isSel
    ,int directsupply) {
        super(context);
        this.dataList = dataList;
        this.mContext = context;
        this.isSel = isSel;
        this.directsupply = directsupply;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every position inflates the same item layout; header and item rows differ only in what
        // onBind shows or hides.
        return new MyHolder(resIdToView(viewGroup,
                R.layout.item_judge_modify_pj_second));
    }

    /**
     * Delegates all binding to the holder, which reads its own position instead of using the index
     * passed here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list, since size() is called directly here.
        return dataList.size();
    }

    /**
     * Holds the views of one row and redraws every one of them on each bind, because a recycled
     * holder can move between the header and an item row.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Position from the latest bind; the click listeners read this field at tap time, so they
         * report the row the holder currently shows.
         */
        int pos;
        TextView judge_bj_tv, judge_bj_tv_yc, judge_bj_tv_yc_chajia, judge_bj_tv_peitao, judge_bj_tv_peitao_chajia, judge_bj_tv_oring, judge_bj_tv_oring_chajia;
        View v_oring, v_pt, v_yc;
        RelativeLayout lay_yc, lay_pt, lay_org;
        LinearLayout lay_ic_left, lay_ic_center, lay_ic_right;
        ImageView judge_bj_iv_yc,judge_bj_iv_peitao,judge_bj_iv_oring;
        /**
         * Looks up all row views once, so onBind only changes text, colours and visibility.
         */
        public MyHolder(View itemView) {
            super(itemView);
            judge_bj_tv = (TextView) itemView.findViewById(R.id.judge_bj_tv);
            judge_bj_tv_yc = (TextView) itemView.findViewById(R.id.judge_bj_tv_yc);
            judge_bj_tv_yc_chajia = (TextView) itemView.findViewById(R.id.judge_bj_tv_yc_chajia);

            judge_bj_tv_peitao = (TextView) itemView.findViewById(R.id.judge_bj_tv_peitao);
            judge_bj_tv_peitao_chajia = (TextView) itemView.findViewById(R.id.judge_bj_tv_peitao_chajia);

            judge_bj_tv_oring = (TextView) itemView.findViewById(R.id.judge_bj_tv_oring);
            judge_bj_tv_oring_chajia = (TextView) itemView.findViewById(R.id.judge_bj_tv_oring_chajia);
            v_oring = itemView.findViewById(R.id.v_oring);
            v_pt = itemView.findViewById(R.id.v_pt);
            v_yc = itemView.findViewById(R.id.v_yc);
            lay_yc = (RelativeLayout) itemView.findViewById(R.id.lay_yc);
            lay_pt = (RelativeLayout) itemView.findViewById(R.id.lay_pt);
            lay_org = (RelativeLayout) itemView.findViewById(R.id.lay_org);

            lay_ic_left = (LinearLayout) itemView.findViewById(R.id.lay_ic_left);
            lay_ic_center = (LinearLayout) itemView.findViewById(R.id.lay_ic_center);
            lay_ic_right = (LinearLayout) itemView.findViewById(R.id.lay_ic_right);

            judge_bj_iv_yc = itemView.findViewById(R.id.judge_bj_iv_yc);
            judge_bj_iv_peitao = itemView.findViewById(R.id.judge_bj_iv_peitao);
            judge_bj_iv_oring = itemView.findViewById(R.id.judge_bj_iv_oring);
        }

        void onBind() {
            // Uses the layout position at bind time; the same value selects the data entry, the
            // header case and the position posted on click.
            pos = getLayoutPosition();
            // Hands the position and row view to the base adapter's registerOnItemClickListener
            // before any data is read, so even an empty row gets that registration.
            registerOnItemClickListener(pos, itemView);

            // An empty or missing list leaves the recycled views unchanged.
            if (dataList == null || dataList.size() == 0){
                return;
            }
            // Clears the label when lv is empty, so a reused view does not keep text from another
            // row.
            if (!TextUtils.isEmpty(dataList.get(pos).getLv())){

                judge_bj_tv.setText(dataList.get(pos).getLv());

            }else {
                judge_bj_tv.setText("");
            }


            // Final local so the click listeners below can capture it; they index it at 0, 1 and 2
            // when tapped.
            final List<NewCapFun4Bean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean> askReplyDetailBeans
                    = dataList.get(pos).getAskReplyDetail();

            // A null detail list stops binding here, so the three columns keep whatever they
            // showed before and get no new listeners.
            if (askReplyDetailBeans == null){
                return;
            }
            // Header row: reads details 0, 1 and 2 directly, so it needs at least three entries.
            // It hides the recommendation icons, differences and separators, which the item branch
            // turns on.
            if (pos == 0) {
                judge_bj_iv_yc.setVisibility(View.GONE);
                judge_bj_iv_peitao.setVisibility(View.GONE);
                judge_bj_iv_oring.setVisibility(View.GONE);
                judge_bj_tv_yc_chajia.setVisibility(View.GONE);
                judge_bj_tv_peitao_chajia.setVisibility(View.GONE);
                judge_bj_tv_oring_chajia.setVisibility(View.GONE);

                v_oring.setVisibility(View.GONE);
                v_pt.setVisibility(View.GONE);
                v_yc.setVisibility(View.GONE);

                // The icon containers are shown only on the header; the item branch hides them
                // again, so a recycled holder flips correctly in both directions.
                lay_ic_left.setVisibility(View.VISIBLE);
                lay_ic_center.setVisibility(View.VISIBLE);
                lay_ic_right.setVisibility(View.VISIBLE);

                // Resets the cell backgrounds that the item branch tints on selection.
                lay_yc.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                lay_pt.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                lay_org.setBackgroundColor(mContext.getResources().getColor(R.color.white));

                // When the stored company name contains 大地, origin names are turned into class
                // labels. For example, detail 1 with origin 市场原厂件 makes the middle column read
                // B类件. 配套件 also maps to B, 原厂件 to A and 品牌件 to C. getOrigin() must not be null
                // here.
                if (DataBase.getString("companyName").contains("大地")){
                    // An origin that matches none of the four names clears the text.
                    if (askReplyDetailBeans.get(0).getOrigin().equals("原厂件")){
                        judge_bj_tv_yc.setText("A类件");
                    }else if (askReplyDetailBeans.get(0).getOrigin().equals("市场原厂件")){
                        judge_bj_tv_yc.setText("B类件");
                    }else if (askReplyDetailBeans.get(0).getOrigin().equals("配套件")){
                        judge_bj_tv_yc.setText("B类件");
                    }else if (askReplyDetailBeans.get(0).getOrigin().equals("品牌件")){
                        judge_bj_tv_yc.setText("C类件");
                    }else{
                        judge_bj_tv_yc.setText("");
                    }

                    if (askReplyDetailBeans.get(1).getOrigin().equals("原厂件")){
                        judge_bj_tv_peitao.setText("A类件");
                    }else if (askReplyDetailBeans.get(1).getOrigin().equals("市场原厂件")){
                        judge_bj_tv_peitao.setText("B类件");
                    }else if (askReplyDetailBeans.get(1).getOrigin().equals("配套件")){
                        judge_bj_tv_peitao.setText("B类件");
                    }else if (askReplyDetailBeans.get(1).getOrigin().equals("品牌件")){
                        judge_bj_tv_peitao.setText("C类件");
                    }else{
                        judge_bj_tv_peitao.setText("");
                    }

                    if (askReplyDetailBeans.get(2).getOrigin().equals("原厂件")){
                        judge_bj_tv_oring.setText("A类件");
                    }else if (askReplyDetailBeans.get(2).getOrigin().equals("市场原厂件")){
                        judge_bj_tv_oring.setText("B类件");
                    }else if (askReplyDetailBeans.get(2).getOrigin().equals("配套件")){
                        judge_bj_tv_oring.setText("B类件");
                    }else if (askReplyDetailBeans.get(2).getOrigin().equals("品牌件")){
                        judge_bj_tv_oring.setText("C类件");
                    }else{
                        judge_bj_tv_oring.setText("");
                    }
                }else{
                    // Any other company sees the origin strings exactly as received, by list
                    // index.
                    judge_bj_tv_yc.setText(askReplyDetailBeans.get(0).getOrigin());
                    judge_bj_tv_peitao.setText(askReplyDetailBeans.get(1).getOrigin());
                    judge_bj_tv_oring.setText(askReplyDetailBeans.get(2).getOrigin());
                }

                // Selected header cells (isSelect == 1) get login_button behind white text; the
                // rest get pop_bg with xjd_info_value2 text.
                judge_bj_tv_yc.setBackgroundColor(askReplyDetailBeans.get(0).getIsSelect() == 1 ?
                        mContext.getResources().getColor(R.color.login_button) :
                        mContext.getResources().getColor(R.color.pop_bg));
                judge_bj_tv_yc.setTextColor(askReplyDetailBeans.get(0).getIsSelect() == 1 ?
                        mContext.getResources().getColor(R.color.white) :
                        mContext.getResources().getColor(R.color.xjd_info_value2));

                judge_bj_tv_peitao.setBackgroundColor(askReplyDetailBeans.get(1).getIsSelect() == 1 ?
                        mContext.getResources().getColor(R.color.login_button) :
                        mContext.getResources().getColor(R.color.pop_bg));
                judge_bj_tv_peitao.setTextColor(askReplyDetailBeans.get(1).getIsSelect() == 1 ?
                        mContext.getResources().getColor(R.color.white) :
                        mContext.getResources().getColor(R.color.xjd_info_value2));

                judge_bj_tv_oring.setBackgroundColor(askReplyDetailBeans.get(2).getIsSelect() == 1 ?
                        mContext.getResources().getColor(R.color.login_button) :
                        mContext.getResources().getColor(R.color.pop_bg));
                judge_bj_tv_oring.setTextColor(askReplyDetailBeans.get(2).getIsSelect() == 1 ?
                        mContext.getResources().getColor(R.color.white) :
                        mContext.getResources().getColor(R.color.xjd_info_value2));

            }else {
                // Item row: the separators and differences are shown first, and a column with no
                // price hides its own separator and difference again below.
                v_oring.setVisibility(View.VISIBLE);
                v_pt.setVisibility(View.VISIBLE);
                v_yc.setVisibility(View.VISIBLE);

                // Item rows never show the header icon containers.
                lay_ic_left.setVisibility(View.GONE);
                lay_ic_center.setVisibility(View.GONE);
                lay_ic_right.setVisibility(View.GONE);

                judge_bj_tv_yc_chajia.setVisibility(View.VISIBLE);
                judge_bj_tv_peitao_chajia.setVisibility(View.VISIBLE);
                judge_bj_tv_oring_chajia.setVisibility(View.VISIBLE);

                // Item cells always use pop_bg behind the text; selection is shown through the
                // text colour and the cell layout background further down.
                judge_bj_tv_yc.setBackgroundColor(mContext.getResources().getColor(R.color.pop_bg));
                judge_bj_tv_peitao.setBackgroundColor(mContext.getResources().getColor(R.color.pop_bg));
                judge_bj_tv_oring.setBackgroundColor(mContext.getResources().getColor(R.color.pop_bg));

                // Places each detail by its originSort rather than its index: 1 fills the first
                // column, 2 the middle and 3 the last. A detail with any other sort is skipped,
                // and its column keeps earlier text.
                for (int i = 0; i < askReplyDetailBeans.size(); i++) {
                    //1 原厂件
                    if (askReplyDetailBeans.get(i).getOriginSort() == 1) {
                        // The recommendation icon follows isGoodPlan == 1 for the detail that owns
                        // this column.
                        if (askReplyDetailBeans.get(i).getIsGoodPlan() == 1){
                            judge_bj_iv_yc.setVisibility(View.VISIBLE);
                        }else{
                            judge_bj_iv_yc.setVisibility(View.GONE);
                        }
                        if (askReplyDetailBeans.get(i).getOriginSort() == 1) {
                            // A part price of 0 counts as no quote; that column shows "-" and
                            // hides its separator and difference.
                            if (askReplyDetailBeans.get(i).getPartPrice() != 0
                                    && !StringUtils.isEmpty(String.valueOf(askReplyDetailBeans.get(i).getPartPrice()))) {

                                // directsupply 1 multiplies the sell price by (1 +
                                // directIncreaseRate) read from DataBase. The stored rate must
                                // parse as a double, or parseDouble throws while binding.
                                if (directsupply != -1){
                                    if (directsupply == 1){
                                        // Both numbers are rounded before display. For example,
                                        // partPrice 120.4, sellPrice 100 and rate "0.1" give
                                        // "120/110", since 100 × 1.1 rounds to 110.
                                        judge_bj_tv_yc.setText((int)Math.round(askReplyDetailBeans.get(i).getPartPrice())
                                                +"/"+
                                                (int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()*
                                                        (1+Double.parseDouble(DataBase.getString("directIncreaseRate"))))
                                        );
                                        // The difference is the marked-up sell price minus the
                                        // loss detail's part price, rounded as a whole. With sell
                                        // 100, rate 0.1 and loss part price 95, round(110 − 95)
                                        // gives 15.
                                        judge_bj_tv_yc_chajia.setText(""
                                                +((int)Math.round((askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()*
                                                (1+Double.parseDouble(DataBase.getString("directIncreaseRate"))))-
                                                askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()
                                        )));
                                    }else{
                                        // Without the markup the text is the plain rounded pair.
                                        // For example, partPrice 120.4 and sellPrice 99.6 give
                                        // "120/100".
                                        judge_bj_tv_yc.setText((int)Math.round(askReplyDetailBeans.get(i).getPartPrice())
                                                +"/"+
                                                (int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice())
                                        );
                                        // Same difference without the markup. For example,
                                        // round(99.6 − 95) = round(4.6) = 5.
                                        judge_bj_tv_yc_chajia.setText(""
                                                +(int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()-
                                                askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()));
                                    }
                                }else{
                                    // With directsupply at -1, the column uses the same plain pair
                                    // and difference as any non-1 value.
                                    judge_bj_tv_yc.setText((int)Math.round(askReplyDetailBeans.get(i).getPartPrice())
                                            +"/"+
                                            (int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice())
                                    );
                                    judge_bj_tv_yc_chajia.setText(""
                                            +(int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()-
                                            askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()));
                                }


                            } else {
                                // No quote: the dash replaces the price, and this column alone
                                // loses its separator and difference, which were made visible
                                // before the loop.
                                judge_bj_tv_yc.setText("-");
                                judge_bj_tv_yc_chajia.setVisibility(View.GONE);//差价
                                v_yc.setVisibility(View.GONE);
                            }
                        } else {
                            judge_bj_tv_yc.setText("-");
                            v_yc.setVisibility(View.GONE);
                            judge_bj_tv_yc_chajia.setVisibility(View.GONE);//差价
                        }
                    }
                    //2 配套厂
                    if (askReplyDetailBeans.get(i).getOriginSort() == 2) {
                        // The middle column mirrors the first: same icon rule, same zero-price
                        // dash and same markup choice, but driven by originSort 2.
                        if (askReplyDetailBeans.get(i).getIsGoodPlan() == 1){
                            judge_bj_iv_peitao.setVisibility(View.VISIBLE);
                        }else{
                            judge_bj_iv_peitao.setVisibility(View.GONE);
                        }
                        if (askReplyDetailBeans.get(i).getOriginSort() == 2) {
                            if (askReplyDetailBeans.get(i).getPartPrice() != 0
                                    && !StringUtils.isEmpty(String.valueOf(askReplyDetailBeans.get(i).getPartPrice()))) {

                                if (directsupply != -1){
                                    if (directsupply == 1){
                                        judge_bj_tv_peitao.setText((int)Math.round(askReplyDetailBeans.get(i).getPartPrice())
                                                +"/"+
                                                (int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()*
                                                        (1+Double.parseDouble(DataBase.getString("directIncreaseRate"))))
                                        );
                                        judge_bj_tv_peitao_chajia.setText(""
                                                +((int)Math.round((askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()*
                                                (1+Double.parseDouble(DataBase.getString("directIncreaseRate"))))-
                                                askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice())));
                                    }else{
                                        judge_bj_tv_peitao.setText((int)Math.round(askReplyDetailBeans.get(i).getPartPrice())
                                                +"/"+
                                                (int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice())
                                        );
                                        judge_bj_tv_peitao_chajia.setText(""
                                                +(int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()-
                                                askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()));
                                    }
                                }else{
                                    judge_bj_tv_peitao.setText((int)Math.round(askReplyDetailBeans.get(i).getPartPrice())
                                            +"/"+
                                            (int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice())
                                    );
                                    judge_bj_tv_peitao_chajia.setText(""
                                            +(int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()-
                                            askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()));
                                }

                            } else {
                                judge_bj_tv_peitao.setText("-");
                                v_pt.setVisibility(View.GONE);
                                judge_bj_tv_peitao_chajia.setVisibility(View.GONE);
                            }
                        } else {
                            judge_bj_tv_peitao.setText("-");
                            v_pt.setVisibility(View.GONE);
                            judge_bj_tv_peitao_chajia.setVisibility(View.GONE);
                        }

                    }
                    // The last column repeats the same rules for originSort 3.
                    if (askReplyDetailBeans.get(i).getOriginSort() == 3) {
                        if (askReplyDetailBeans.get(i).getIsGoodPlan() == 1){
                            judge_bj_iv_oring.setVisibility(View.VISIBLE);
                        }else{
                            judge_bj_iv_oring.setVisibility(View.GONE);
                        }
                        if (askReplyDetailBeans.get(i).getOriginSort() == 3) {
                            if (askReplyDetailBeans.get(i).getPartPrice() != 0
                                    && !StringUtils.isEmpty(String.valueOf(askReplyDetailBeans.get(i).getPartPrice()))) {

                                if (directsupply != -1){
                                    if (directsupply == 1){
                                        judge_bj_tv_oring.setText((int)Math.round(askReplyDetailBeans.get(i).getPartPrice())
                                                +"/"+
                                                (int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()*
                                                        (1+Double.parseDouble(DataBase.getString("directIncreaseRate"))))
                                        );
                                        judge_bj_tv_oring_chajia.setText(""
                                                +((int)Math.round((askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()*
                                                (1+Double.parseDouble(DataBase.getString("directIncreaseRate"))))-
                                                askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice())));
                                    }else{
                                        judge_bj_tv_oring.setText((int)Math.round(askReplyDetailBeans.get(i).getPartPrice())
                                                +"/"+
                                                (int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice())
                                        );
                                        judge_bj_tv_oring_chajia.setText(""
                                                +(int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()-
                                                askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()));
                                    }
                                }else{
                                    judge_bj_tv_oring.setText((int)Math.round(askReplyDetailBeans.get(i).getPartPrice())
                                            +"/"+
                                            (int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice())
                                    );
                                    judge_bj_tv_oring_chajia.setText(""
                                            +(int)Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()-
                                            askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()));
                                }

                            } else {
                                judge_bj_tv_oring.setText("-");
                                v_oring.setVisibility(View.GONE);
                                judge_bj_tv_oring_chajia.setVisibility(View.GONE);
                            }
                        } else {
                            judge_bj_tv_oring.setText("-");
                            v_oring.setVisibility(View.GONE);
                            judge_bj_tv_oring_chajia.setVisibility(View.GONE);
                        }

                    }
                }


                // Unlike the text placement above, colours are picked by list index 0, 1 and 2. A
                // selected cell gets login_button text, and any other cell gets black text.
                judge_bj_tv_yc.setTextColor(askReplyDetailBeans.get(0).getIsSelect() == 1
                        ? mContext.getResources().getColor(R.color.login_button) :
                        mContext.getResources().getColor(R.color.black));
                judge_bj_tv_peitao.setTextColor(askReplyDetailBeans.get(1).getIsSelect() == 1 ?
                        mContext.getResources().getColor(R.color.login_button) :
                        mContext.getResources().getColor(R.color.black));
                judge_bj_tv_oring.setTextColor(askReplyDetailBeans.get(2).getIsSelect() == 1 ?
                        mContext.getResources().getColor(R.color.login_button) :
                        mContext.getResources().getColor(R.color.black));

                // Selection also tints the whole cell layout with login_button_two; unselected
                // cells go back to white, which matters when a holder is reused.
                lay_yc.setBackgroundColor(askReplyDetailBeans.get(0).getIsSelect() == 1 ?
                        mContext.getResources().getColor(R.color.login_button_two) :
                        mContext.getResources().getColor(R.color.white));
                lay_pt.setBackgroundColor(askReplyDetailBeans.get(1).getIsSelect() == 1 ?
                        mContext.getResources().getColor(R.color.login_button_two) :
                        mContext.getResources().getColor(R.color.white));
                lay_org.setBackgroundColor(askReplyDetailBeans.get(2).getIsSelect() == 1 ?
                        mContext.getResources().getColor(R.color.login_button_two) :
                        mContext.getResources().getColor(R.color.white));
            }

            // Listeners are attached again on every bind, replacing the previous ones on the same
            // layouts.
            if (!isSel){

                    // Tapping the first column reports key "yctrue" for this row.
                    lay_yc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Taps are ignored on the header row, on a detail whose valid is not
                            // 1, or on one with a zero part price. These are the same zero-price
                            // cells that show "-".
                            if (pos == 0 || askReplyDetailBeans.get(0).getValid() != 1 ||
                                    askReplyDetailBeans.get(0).getPartPrice() == 0) {
                                return;
                            }
                            // The event carries only the row position and column key; the
                            // subscriber has to look up the data itself.
                            EventBus.getDefault().post(new EventMsg("modify_pj", "yctrue", pos));
                        }
                    });
                    // Middle column, checked against detail 1 and reported as "peitaotrue".
                    lay_pt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (pos == 0 || askReplyDetailBeans.get(1).getValid() != 1 ||
                                    askReplyDetailBeans.get(1).getPartPrice() == 0) {
                                return;
                            }
                            EventBus.getDefault().post(new EventMsg("modify_pj", "peitaotrue", pos));
                        }
                    });
                    // Last column, checked against detail 2 and reported as "oringtrue".
                    lay_org.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (pos == 0 || askReplyDetailBeans.get(2).getValid() != 1 ||
                                    askReplyDetailBeans.get(2).getPartPrice() == 0) {
                                return;
                            }
                            EventBus.getDefault().post(new EventMsg("modify_pj", "oringtrue", pos));
                        }
                    });

            }

        }
    }
}
