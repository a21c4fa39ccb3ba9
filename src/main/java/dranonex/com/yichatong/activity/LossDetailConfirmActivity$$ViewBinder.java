/*
 * Binds each annotated view field of LossDetailConfirmActivity to its view in the inflated layout,
 * and sends taps on nine of those views to the activity's single onViewClicked handler. bind looks
 * up each view by resource id through the Finder, starting from the given source. It casts the
 * view to the field's declared type, stores it on the target and, for clickable views, attaches a
 * debounced click listener. unbind later sets the same fields back to null so the activity stops
 * holding the views. bind must run after the layout is set, because every lookup is a required
 * one.
 */
package dranonex.com.yichatong.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.utils.CusScrollview;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.view.MyFloatActionButton;
import dranonex.com.yichatong.view.MyListview;
import dranonex.com.yichatong.widget.MyGridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binder for LossDetailConfirmActivity or any subclass of it; the type parameter lets each
 * castView call infer the target field's type.
 */
public class LossDetailConfirmActivity$$ViewBinder<T extends LossDetailConfirmActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order, one view at a time. A missing id stops binding at that
     * point, so fields later in the sequence stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup because each view is needed only until it has
        // been cast and, where needed, given a listener.
        View view;
        // findRequiredView fails with an error that quotes this description string when the id is
        // not in the layout, so the string only identifies the field in that error.
        view = finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'");
        // castView casts to whatever type the target field declares, so changing a field's type in
        // the activity only needs a matching view in the layout.
        target.hbFh = finder.castView(view, R.id.hb_fh, "field 'hbFh'");
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.lv_plan, "field 'lvPlan'");
        target.lvPlan = finder.castView(view, R.id.lv_plan, "field 'lvPlan'");
        view = finder.findRequiredView(source, R.id.tv_all_count, "field 'tvAllCount'");
        target.tvAllCount = finder.castView(view, R.id.tv_all_count, "field 'tvAllCount'");
        view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
        target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
        // The description names both the field and the method because this view serves as a stored
        // field and as a click source.
        view = finder.findRequiredView(source, R.id.tv_bottom_change_qua, "field 'tvBottomChangeQua' and method 'onViewClicked'");
        target.tvBottomChangeQua = finder.castView(view, R.id.tv_bottom_change_qua, "field 'tvBottomChangeQua'");
        // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap normally
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view through unchanged; the activity tells the sources apart
                // by switching on its id.
                target.onViewClicked(p0);
            }
        });
        // Same shared handler as the view above. Every clickable view in this binder ends in the
        // one onViewClicked method.
        view = finder.findRequiredView(source, R.id.tv_bottom_xlc, "field 'tvBottomXlc' and method 'onViewClicked'");
        target.tvBottomXlc = finder.castView(view, R.id.tv_bottom_xlc, "field 'tvBottomXlc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Container for the two bottom action buttons; it is only stored here and gets no
        // listener.
        view = finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
        target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
        // The scroll container is stored so the activity can register as its scroll listener and
        // capture it as an image.
        view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
        target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
        view = finder.findRequiredView(source, R.id.v_v, "field 'vV'");
        target.vV = finder.castView(view, R.id.v_v, "field 'vV'");
        // The first of four section headers. All four share the handler, which opens or closes the
        // matching section.
        view = finder.findRequiredView(source, R.id.tv_lay_up_car_info, "field 'tvLayUpCarInfo' and method 'onViewClicked'");
        target.tvLayUpCarInfo = finder.castView(view, R.id.tv_lay_up_car_info, "field 'tvLayUpCarInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_lay_up_car_fix_info, "field 'tvLayUpCarFixInfo' and method 'onViewClicked'");
        target.tvLayUpCarFixInfo = finder.castView(view, R.id.tv_lay_up_car_fix_info, "field 'tvLayUpCarFixInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_lay_up_car_part_info, "field 'tvLayUpCarPartInfo' and method 'onViewClicked'");
        target.tvLayUpCarPartInfo = finder.castView(view, R.id.tv_lay_up_car_part_info, "field 'tvLayUpCarPartInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_lay_up_car_price_info, "field 'tvLayUpCarPriceInfo' and method 'onViewClicked'");
        target.tvLayUpCarPriceInfo = finder.castView(view, R.id.tv_lay_up_car_price_info, "field 'tvLayUpCarPriceInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Vehicle detail text views filled from the loaded order; they get no listener.
        view = finder.findRequiredView(source, R.id.car_info_type, "field 'carInfoType'");
        target.carInfoType = finder.castView(view, R.id.car_info_type, "field 'carInfoType'");
        view = finder.findRequiredView(source, R.id.car_info_vin, "field 'carInfoVin'");
        target.carInfoVin = finder.castView(view, R.id.car_info_vin, "field 'carInfoVin'");
        view = finder.findRequiredView(source, R.id.car_info_lic, "field 'carInfoLic'");
        target.carInfoLic = finder.castView(view, R.id.car_info_lic, "field 'carInfoLic'");
        // Photo grid for the order images; the activity sets its item click listener after the
        // data arrives, not here.
        view = finder.findRequiredView(source, R.id.workjobs_addpicture_gv, "field 'workjobsAddpictureGv'");
        target.workjobsAddpictureGv = finder.castView(view, R.id.workjobs_addpicture_gv, "field 'workjobsAddpictureGv'");
        view = finder.findRequiredView(source, R.id.lay_1, "field 'lay1'");
        target.lay1 = finder.castView(view, R.id.lay_1, "field 'lay1'");
        view = finder.findRequiredView(source, R.id.fix_info_bzh, "field 'fixInfoBzh'");
        target.fixInfoBzh = finder.castView(view, R.id.fix_info_bzh, "field 'fixInfoBzh'");
        view = finder.findRequiredView(source, R.id.fix_info_name, "field 'fixInfoName'");
        target.fixInfoName = finder.castView(view, R.id.fix_info_name, "field 'fixInfoName'");
        view = finder.findRequiredView(source, R.id.fix_info_user_name, "field 'fixInfoUserName'");
        target.fixInfoUserName = finder.castView(view, R.id.fix_info_user_name, "field 'fixInfoUserName'");
        // Text view that is both displayed and clickable; the activity opens a dial prompt from
        // it.
        view = finder.findRequiredView(source, R.id.fix_info_user_tel, "field 'fixInfoUserTel' and method 'onViewClicked'");
        target.fixInfoUserTel = finder.castView(view, R.id.fix_info_user_tel, "field 'fixInfoUserTel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_2, "field 'lay2'");
        target.lay2 = finder.castView(view, R.id.lay_2, "field 'lay2'");
        view = finder.findRequiredView(source, R.id.lay3_partinfo_gv, "field 'lay3PartinfoGv'");
        target.lay3PartinfoGv = finder.castView(view, R.id.lay3_partinfo_gv, "field 'lay3PartinfoGv'");
        view = finder.findRequiredView(source, R.id.lay_3, "field 'lay3'");
        target.lay3 = finder.castView(view, R.id.lay_3, "field 'lay3'");
        view = finder.findRequiredView(source, R.id.lay_4, "field 'lay4'");
        target.lay4 = finder.castView(view, R.id.lay_4, "field 'lay4'");
        view = finder.findRequiredView(source, R.id.price_num, "field 'priceNum'");
        target.priceNum = finder.castView(view, R.id.price_num, "field 'priceNum'");
        view = finder.findRequiredView(source, R.id.price_money_all, "field 'priceMoneyAll'");
        target.priceMoneyAll = finder.castView(view, R.id.price_money_all, "field 'priceMoneyAll'");
        view = finder.findRequiredView(source, R.id.price_money_all_all, "field 'priceMoneyAllAll'");
        target.priceMoneyAllAll = finder.castView(view, R.id.price_money_all_all, "field 'priceMoneyAllAll'");
        // RecyclerView that the activity fills from a separate request.
        view = finder.findRequiredView(source, R.id.judge_detail_rv_pj, "field 'mJudgeDetailRvPj'");
        target.mJudgeDetailRvPj = finder.castView(view, R.id.judge_detail_rv_pj, "field 'mJudgeDetailRvPj'");
        // Opens another screen for the same order through the shared handler.
        view = finder.findRequiredView(source, R.id.tv_yanjianinfo, "field 'tvYanjianinfo' and method 'onViewClicked'");
        target.tvYanjianinfo = finder.castView(view, R.id.tv_yanjianinfo, "field 'tvYanjianinfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.xunjia_iv_shuoming, "field 'xunjiaIvShuoming'");
        target.xunjiaIvShuoming = finder.castView(view, R.id.xunjia_iv_shuoming, "field 'xunjiaIvShuoming'");
        view = finder.findRequiredView(source, R.id.xunjia_ll_shuoming, "field 'xunjiaLlShuoming'");
        target.xunjiaLlShuoming = finder.castView(view, R.id.xunjia_ll_shuoming, "field 'xunjiaLlShuoming'");
        view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
        // Floating button that opens the activity's share menu through the shared handler.
        view = finder.findRequiredView(source, R.id.judge_fab, "field 'judgeFab' and method 'onViewClicked'");
        target.judgeFab = finder.castView(view, R.id.judge_fab, "field 'judgeFab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain text copies of the two amount values; they are only stored.
        view = finder.findRequiredView(source, R.id.tv_copy_lr, "field 'tvCopyLr'");
        target.tvCopyLr = finder.castView(view, R.id.tv_copy_lr, "field 'tvCopyLr'");
        view = finder.findRequiredView(source, R.id.tv_copy_dsje, "field 'tvCopyDsje'");
        target.tvCopyDsje = finder.castView(view, R.id.tv_copy_dsje, "field 'tvCopyDsje'");
    }

    /**
     * Clears every field that bind set, so the activity drops its references to the views. The
     * listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        // The order of these assignments does not matter; each is an independent null write.
        target.hbFh = null;
        target.lv = null;
        target.lvPlan = null;
        target.tvAllCount = null;
        target.tvAllPrice = null;
        target.tvBottomChangeQua = null;
        target.tvBottomXlc = null;
        target.layBottom = null;
        target.scroll = null;
        target.vV = null;
        target.tvLayUpCarInfo = null;
        target.tvLayUpCarFixInfo = null;
        target.tvLayUpCarPartInfo = null;
        target.tvLayUpCarPriceInfo = null;
        target.carInfoType = null;
        target.carInfoVin = null;
        target.carInfoLic = null;
        target.workjobsAddpictureGv = null;
        target.lay1 = null;
        target.fixInfoBzh = null;
        target.fixInfoName = null;
        target.fixInfoUserName = null;
        target.fixInfoUserTel = null;
        target.lay2 = null;
        target.lay3PartinfoGv = null;
        target.lay3 = null;
        target.lay4 = null;
        target.priceNum = null;
        target.priceMoneyAll = null;
        target.priceMoneyAllAll = null;
        target.mJudgeDetailRvPj = null;
        target.tvYanjianinfo = null;
        target.xunjiaIvShuoming = null;
        target.xunjiaLlShuoming = null;
        target.tvOrderStatus = null;
        target.judgeFab = null;
        target.tvCopyLr = null;
        target.tvCopyDsje = null;
    }
}
