/*
 * Binds each view of the detail screen's layout to the matching field of a WxGddetailActivity and
 * sends the clicks of all but four of those views to the activity's one onViewClicked handler.
 * bind must run after the layout is set, because every lookup is a required one and fails at once
 * when an id is missing. unbind later sets the same fields back to null, so the activity stops
 * holding references to its views.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets one binder serve WxGddetailActivity and any subclass of it.
 * ButterKnife.bind(this) in the activity's onCreate is what reaches this class.
 */
public class WxGddetailActivity$$ViewBinder<T extends WxGddetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Works in one pass with a single reused local: each step looks up an id in source through
     * finder, stores the typed view on target, and attaches the listener to that same view before
     * the next lookup reassigns the local. The string passed with each id only names the field and
     * method for the error the finder raises.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout without this id makes findRequiredView throw here, at bind time, with the
        // message naming the field and the click method, instead of leaving a null field to fail
        // on first use.
        view = finder.findRequiredView(source, R.id.gd_detail_iv_back, "field 'mGdDetailIvBack' and method 'onViewClicked'");
        // castView hands back the view typed for the field (an ImageView here), so a layout
        // holding another view type fails during bind.
        target.mGdDetailIvBack = finder.castView(view, R.id.gd_detail_iv_back, "field 'mGdDetailIvBack'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
        // re-enable runs, so a fast double tap reaches onViewClicked once. The clicked view is
        // passed on so that the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share icon goes to the same handler. onViewClicked has no case for this id, so its
        // click reaches the default branch.
        view = finder.findRequiredView(source, R.id.gd_detail_iv_wxs_share, "field 'mGdDetailIvWxsShare' and method 'onViewClicked'");
        target.mGdDetailIvWxsShare = finder.castView(view, R.id.gd_detail_iv_wxs_share, "field 'mGdDetailIvWxsShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every listener below captures the final target. That keeps the activity reachable for as
        // long as the view holds its listener, even after unbind has cleared the fields.
        view = finder.findRequiredView(source, R.id.gd_detail_iv_bianji, "field 'mGdDetailIvBianji' and method 'onViewClicked'");
        target.mGdDetailIvBianji = finder.castView(view, R.id.gd_detail_iv_bianji, "field 'mGdDetailIvBianji'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A container and a plain text view get the same routing as the buttons. Only the ids
        // named in the handler's switch produce an action.
        view = finder.findRequiredView(source, R.id.gd_detail_rl_title, "field 'mGdDetailRlTitle' and method 'onViewClicked'");
        target.mGdDetailRlTitle = finder.castView(view, R.id.gd_detail_rl_title, "field 'mGdDetailRlTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the text views that show order data are wired one by one. Each is both a
        // field the activity fills and a click source.
        view = finder.findRequiredView(source, R.id.gd_detail_tv_num, "field 'mGdDetailTvNum' and method 'onViewClicked'");
        target.mGdDetailTvNum = finder.castView(view, R.id.gd_detail_tv_num, "field 'mGdDetailTvNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gd_detail_tv_cph, "field 'mGdDetailTvCph' and method 'onViewClicked'");
        target.mGdDetailTvCph = finder.castView(view, R.id.gd_detail_tv_cph, "field 'mGdDetailTvCph'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field only, with no listener: the activity just writes text into this view. The local
        // view is reassigned by the next lookup.
        view = finder.findRequiredView(source, R.id.gd_detail_tv_vin, "field 'gd_detail_tv_vin'");
        target.gd_detail_tv_vin = finder.castView(view, R.id.gd_detail_tv_vin, "field 'gd_detail_tv_vin'");
        view = finder.findRequiredView(source, R.id.gd_detail_tv_cartype, "field 'mGdDetailTvCartype' and method 'onViewClicked'");
        target.mGdDetailTvCartype = finder.castView(view, R.id.gd_detail_tv_cartype, "field 'mGdDetailTvCartype'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gd_detail_tv_quyu, "field 'mGdDetailTvQuyu' and method 'onViewClicked'");
        target.mGdDetailTvQuyu = finder.castView(view, R.id.gd_detail_tv_quyu, "field 'mGdDetailTvQuyu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gd_detail_tv_bah, "field 'mGdDetailTvBah' and method 'onViewClicked'");
        target.mGdDetailTvBah = finder.castView(view, R.id.gd_detail_tv_bah, "field 'mGdDetailTvBah'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gd_detail_tv_ze, "field 'mGdDetailTvZe' and method 'onViewClicked'");
        target.mGdDetailTvZe = finder.castView(view, R.id.gd_detail_tv_ze, "field 'mGdDetailTvZe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gd_detail_tv_xlc_name, "field 'mGdDetailTvXlcName' and method 'onViewClicked'");
        target.mGdDetailTvXlcName = finder.castView(view, R.id.gd_detail_tv_xlc_name, "field 'mGdDetailTvXlcName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field only. The activity sets this text to the lower price or to the placeholder,
        // depending on the status value.
        view = finder.findRequiredView(source, R.id.gd_detail_zuidi_minprice, "field 'gd_detail_zuidi_minprice'");
        target.gd_detail_zuidi_minprice = finder.castView(view, R.id.gd_detail_zuidi_minprice, "field 'gd_detail_zuidi_minprice'");
        // Clicking this view makes the activity read its text back and offer to dial it, or report
        // that no number exists.
        view = finder.findRequiredView(source, R.id.gd_detail_tv_phone, "field 'mGdDetailTvPhone' and method 'onViewClicked'");
        target.mGdDetailTvPhone = finder.castView(view, R.id.gd_detail_tv_phone, "field 'mGdDetailTvPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gd_detail_tv_xlc_address, "field 'mGdDetailTvXlcAddress' and method 'onViewClicked'");
        target.mGdDetailTvXlcAddress = finder.castView(view, R.id.gd_detail_tv_xlc_address, "field 'mGdDetailTvXlcAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gd_detail_iv_img_right, "field 'mGdDetailIvImgRight' and method 'onViewClicked'");
        target.mGdDetailIvImgRight = finder.castView(view, R.id.gd_detail_iv_img_right, "field 'mGdDetailIvImgRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A click here opens the activity's price edit dialog, which is only reachable while the
        // activity shows this view.
        view = finder.findRequiredView(source, R.id.gd_detail_tv_wxs_update_price, "field 'mGdDetailTvWxsUpdatePrice' and method 'onViewClicked'");
        target.mGdDetailTvWxsUpdatePrice = finder.castView(view, R.id.gd_detail_tv_wxs_update_price, "field 'mGdDetailTvWxsUpdatePrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gd_detail_tv_pname, "field 'mGdDetailTvPname' and method 'onViewClicked'");
        target.mGdDetailTvPname = finder.castView(view, R.id.gd_detail_tv_pname, "field 'mGdDetailTvPname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The RecyclerView also gets a view-level click listener. Taps on the single images are
        // handled by the adapter's item listener, which the activity sets after the detail
        // response.
        view = finder.findRequiredView(source, R.id.gd_detail_rv_img, "field 'mGdDetailRvImg' and method 'onViewClicked'");
        target.mGdDetailRvImg = finder.castView(view, R.id.gd_detail_rv_img, "field 'mGdDetailRvImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The EditText also gets an OnTouchListener from the activity. Both can coexist, because
        // onTouch returns false and leaves the event to normal handling, which lets the click
        // still fire.
        view = finder.findRequiredView(source, R.id.gd_detail_remark, "field 'mGdDetailRemark' and method 'onViewClicked'");
        target.mGdDetailRemark = finder.castView(view, R.id.gd_detail_remark, "field 'mGdDetailRemark'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gd_detail_zuidi_price, "field 'mGdDetailZuidiPrice' and method 'onViewClicked'");
        target.mGdDetailZuidiPrice = finder.castView(view, R.id.gd_detail_zuidi_price, "field 'mGdDetailZuidiPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field only: the activity shows or hides this block depending on the status sort value of
        // the response.
        view = finder.findRequiredView(source, R.id.wx_detail_ll_wxs_info, "field 'wx_detail_ll_wxs_info'");
        target.wx_detail_ll_wxs_info = finder.castView(view, R.id.wx_detail_ll_wxs_info, "field 'wx_detail_ll_wxs_info'");
        view = finder.findRequiredView(source, R.id.gd_detail_tv_tj_time, "field 'mGdDetailTvTjTime' and method 'onViewClicked'");
        target.mGdDetailTvTjTime = finder.castView(view, R.id.gd_detail_tv_tj_time, "field 'mGdDetailTvTjTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This click opens the activity's change dialog for the block shown by the next three
        // fields.
        view = finder.findRequiredView(source, R.id.gd_detail_tv_wxs_change, "field 'mGdDetailTvWxsChange' and method 'onViewClicked'");
        target.mGdDetailTvWxsChange = finder.castView(view, R.id.gd_detail_tv_wxs_change, "field 'mGdDetailTvWxsChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gd_detail_tv_wxs_name, "field 'mGdDetailTvWxsName' and method 'onViewClicked'");
        target.mGdDetailTvWxsName = finder.castView(view, R.id.gd_detail_tv_wxs_name, "field 'mGdDetailTvWxsName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This phone view dials the same way as the first phone field, reading the text that the
        // response left in it.
        view = finder.findRequiredView(source, R.id.gd_detail_tv_wxs_phone, "field 'mGdDetailTvWxsPhone' and method 'onViewClicked'");
        target.mGdDetailTvWxsPhone = finder.castView(view, R.id.gd_detail_tv_wxs_phone, "field 'mGdDetailTvWxsPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gd_detail_tv_wxs_address, "field 'mGdDetailTvWxsAddress' and method 'onViewClicked'");
        target.mGdDetailTvWxsAddress = finder.castView(view, R.id.gd_detail_tv_wxs_address, "field 'mGdDetailTvWxsAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gd_detail_wxs_iv_img_right, "field 'mGdDetailWxsIvImgRight' and method 'onViewClicked'");
        target.mGdDetailWxsIvImgRight = finder.castView(view, R.id.gd_detail_wxs_iv_img_right, "field 'mGdDetailWxsIvImgRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The custom scroll view also receives clicks. Inside it, the remark box asks it not to
        // intercept touches while the box scrolls its own text.
        view = finder.findRequiredView(source, R.id.gd_detail_sv, "field 'mGdDetailSv' and method 'onViewClicked'");
        target.mGdDetailSv = finder.castView(view, R.id.gd_detail_sv, "field 'mGdDetailSv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicking this view starts the save request with the values the activity currently holds.
        view = finder.findRequiredView(source, R.id.gd_detail_tv_status, "field 'mGdDetailTvStatus' and method 'onViewClicked'");
        target.mGdDetailTvStatus = finder.castView(view, R.id.gd_detail_tv_status, "field 'mGdDetailTvStatus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field only: the activity fills this text from the response and never reacts to clicks on
        // it.
        view = finder.findRequiredView(source, R.id.gd_detail_tv_zhibao, "field 'gd_detail_tv_zhibao'");
        target.gd_detail_tv_zhibao = finder.castView(view, R.id.gd_detail_tv_zhibao, "field 'gd_detail_tv_zhibao'");
        // The id is bound with a listener. Its click opens the log list screen for the same
        // record.
        view = finder.findRequiredView(source, R.id.gd_detail_tv_log, "field 'gd_detail_tv_log' and method 'onViewClicked'");
        target.gd_detail_tv_log = finder.castView(view, R.id.gd_detail_tv_log, "field 'gd_detail_tv_log'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gd_detail_ll_bottom, "field 'mGdDetailLlBottom' and method 'onViewClicked'");
        target.mGdDetailLlBottom = finder.castView(view, R.id.gd_detail_ll_bottom, "field 'mGdDetailLlBottom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The root frame is wired last; its clicks reach the default branch of the handler.
        view = finder.findRequiredView(source, R.id.gd_fl, "field 'mGdFl' and method 'onViewClicked'");
        target.mGdFl = finder.castView(view, R.id.gd_fl, "field 'mGdFl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field set in bind, in the same order, so the activity no longer references its
     * views once it is torn down. The click listeners stay on the views themselves and are not
     * removed here.
     */
    @Override public void unbind(T target) {
        target.mGdDetailIvBack = null;
        target.mGdDetailIvWxsShare = null;
        target.mGdDetailIvBianji = null;
        target.mGdDetailRlTitle = null;
        target.mGdDetailTvNum = null;
        target.mGdDetailTvCph = null;
        target.gd_detail_tv_vin = null;
        target.mGdDetailTvCartype = null;
        target.mGdDetailTvQuyu = null;
        target.mGdDetailTvBah = null;
        target.mGdDetailTvZe = null;
        target.mGdDetailTvXlcName = null;
        target.gd_detail_zuidi_minprice = null;
        target.mGdDetailTvPhone = null;
        target.mGdDetailTvXlcAddress = null;
        target.mGdDetailIvImgRight = null;
        target.mGdDetailTvWxsUpdatePrice = null;
        target.mGdDetailTvPname = null;
        target.mGdDetailRvImg = null;
        target.mGdDetailRemark = null;
        target.mGdDetailZuidiPrice = null;
        target.wx_detail_ll_wxs_info = null;
        target.mGdDetailTvTjTime = null;
        target.mGdDetailTvWxsChange = null;
        target.mGdDetailTvWxsName = null;
        target.mGdDetailTvWxsPhone = null;
        target.mGdDetailTvWxsAddress = null;
        target.mGdDetailWxsIvImgRight = null;
        target.mGdDetailSv = null;
        target.mGdDetailTvStatus = null;
        target.gd_detail_tv_zhibao = null;
        target.gd_detail_tv_log = null;
        target.mGdDetailLlBottom = null;
        target.mGdFl = null;
    }
}
