/*
 * Connects JudgeActivity's layout views to its fields and routes their clicks to one handler,
 * following ButterKnife's ViewBinder contract. bind finds each view id in source through the
 * Finder, casts the view to the declared field type, and stores it on the target. For clickable
 * views it then attaches a DebouncingOnClickListener that calls target.onViewClicked(View). unbind
 * sets the same fields back to null. bind needs the layout holding these ids to exist in source
 * already, and the fields hold views only between bind and unbind.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound lets this binder serve JudgeActivity or any subclass of it. Because the code
 * writes the target's fields directly, each bound field on JudgeActivity must be visible from this
 * package. Making one of them private would stop this class from compiling.
 */
public class JudgeActivity$$ViewBinder<T extends dranonex.com.yichatong.activity.JudgeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind throw
   * instead of leaving a null field. The exception message carries the description string given
   * for that lookup. Bindings run top to bottom, so fields assigned before a failing lookup stay
   * set on the target.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. This is harmless because each listener captures
    // target, which is final as anonymous classes require, and never reads view. Reassigning view
    // for the next id therefore cannot change which object handles an earlier view's click.
    View view;
    // castView turns the found View into the field's declared type. If the layout puts a different
    // view class at this id, castView throws with this description rather than letting a bare
    // ClassCastException surface later.
    view = finder.findRequiredView(source, R.id.activity_judge_fl, "field 'activity_judge_fl'");
    target.activity_judge_fl = finder.castView(view, R.id.activity_judge_fl, "field 'activity_judge_fl'");
    // The description names both the field and onViewClicked because this one lookup serves both
    // the field and the listener. The castView message on the next line names only the field,
    // since only the field's type is checked there.
    view = finder.findRequiredView(source, R.id.myjudge_back, "field 'myjudge_back' and method 'onViewClicked'");
    target.myjudge_back = finder.castView(view, R.id.myjudge_back, "field 'myjudge_back'");
    // Each clickable view gets its own listener instance, but ButterKnife's
    // DebouncingOnClickListener keeps its enabled flag in shared static state. After one debounced
    // click, further clicks on any of these views are dropped until a re-enable posted to the main
    // thread runs. A quick double tap, even across two different views, therefore yields one
    // onViewClicked call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // The clicked view is passed through unchanged and no other data reaches the handler.
          // onViewClicked must therefore tell its many sources apart from this View argument
          // alone. Each clickable view in this binder shares this single entry point.
          target.onViewClicked(clicked);
        }
      });
    // setOnClickListener replaces any listener already on the view. So a listener the activity
    // sets before bind is lost, and one set after bind overrides the debounced forwarding.
    view = finder.findRequiredView(source, R.id.myjudge_share, "field 'myjudge_share' and method 'onViewClicked'");
    target.myjudge_share = finder.castView(view, R.id.myjudge_share, "field 'myjudge_share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // Same lookup, cast and forward sequence as the two views above. A new click source like this
    // reaches onViewClicked with no other change, so the handler must be ready for every id routed
    // to it.
    view = finder.findRequiredView(source, R.id.myjudge_bianji, "field 'myjudge_bianji' and method 'onViewClicked'");
    target.myjudge_bianji = finder.castView(view, R.id.myjudge_bianji, "field 'myjudge_bianji'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // judge_iv_info is bound without a listener, so taps on it never reach onViewClicked through
    // this binder. Making it clickable would need a listener block like the ones above, and
    // onViewClicked would then receive it as a new source it must recognise.
    view = finder.findRequiredView(source, R.id.judge_iv_info, "field 'judge_iv_info'");
    target.judge_iv_info = finder.castView(view, R.id.judge_iv_info, "field 'judge_iv_info'");
    // The field name in the description need not match the resource id. The id alone decides which
    // view is found; the string only feeds error messages when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.judge_detail_tv_vin, "field 'mJudgeDetailTvVin' and method 'onViewClicked'");
    target.mJudgeDetailTvVin = finder.castView(view, R.id.judge_detail_tv_vin, "field 'mJudgeDetailTvVin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_cartype, "field 'mJudgeDetailTvCartype' and method 'onViewClicked'");
    target.mJudgeDetailTvCartype = finder.castView(view, R.id.judge_detail_tv_cartype, "field 'mJudgeDetailTvCartype'");
    // setOnClickListener also marks the view clickable. A view the layout declared non-clickable
    // therefore starts taking taps once it is bound here.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_carage, "field 'mJudgeDetailTvCarage' and method 'onViewClicked'");
    target.mJudgeDetailTvCarage = finder.castView(view, R.id.judge_detail_tv_carage, "field 'mJudgeDetailTvCarage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // Ids with the aj_ prefix are searched in the same source as the judge_ ids. This binding
    // therefore requires those views to sit in the same inflated hierarchy, or bind throws at this
    // line.
    view = finder.findRequiredView(source, R.id.aj_tv_carage_test, "field 'mAjTvCarageTest' and method 'onViewClicked'");
    target.mAjTvCarageTest = finder.castView(view, R.id.aj_tv_carage_test, "field 'mAjTvCarageTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // judge_detail_tv_youqi is held as a field only, with no listener. Click handling for the
    // activity never sees this view through the binder.
    view = finder.findRequiredView(source, R.id.judge_detail_tv_youqi, "field 'judge_detail_tv_youqi'");
    target.judge_detail_tv_youqi = finder.castView(view, R.id.judge_detail_tv_youqi, "field 'judge_detail_tv_youqi'");
    view = finder.findRequiredView(source, R.id.judge_detail_tv_cph, "field 'mJudgeDetailTvCph' and method 'onViewClicked'");
    target.mJudgeDetailTvCph = finder.castView(view, R.id.judge_detail_tv_cph, "field 'mJudgeDetailTvCph'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_carprice, "field 'mJudgeDetailTvCarprice' and method 'onViewClicked'");
    target.mJudgeDetailTvCarprice = finder.castView(view, R.id.judge_detail_tv_carprice, "field 'mJudgeDetailTvCarprice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.aj_tv_yuan_test, "field 'mAjTvYuanTest' and method 'onViewClicked'");
    target.mAjTvYuanTest = finder.castView(view, R.id.aj_tv_yuan_test, "field 'mAjTvYuanTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // Order in bind matters only when something fails. An exception here leaves every field above
    // assigned and every field below still null.
    view = finder.findRequiredView(source, R.id.judge_detail_tv_bah, "field 'mJudgeDetailTvBah' and method 'onViewClicked'");
    target.mJudgeDetailTvBah = finder.castView(view, R.id.judge_detail_tv_bah, "field 'mJudgeDetailTvBah'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_iv_img_right, "field 'mJudgeDetailIvImgRight' and method 'onViewClicked'");
    target.mJudgeDetailIvImgRight = finder.castView(view, R.id.judge_detail_iv_img_right, "field 'mJudgeDetailIvImgRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_xlc_value, "field 'mJudgeDetailTvXlcValue' and method 'onViewClicked'");
    target.mJudgeDetailTvXlcValue = finder.castView(view, R.id.judge_detail_tv_xlc_value, "field 'mJudgeDetailTvXlcValue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_diya, "field 'mJudgeDetailTvDiya' and method 'onViewClicked'");
    target.mJudgeDetailTvDiya = finder.castView(view, R.id.judge_detail_tv_diya, "field 'mJudgeDetailTvDiya'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_ajlx, "field 'mJudgeDetailTvAjlx' and method 'onViewClicked'");
    target.mJudgeDetailTvAjlx = finder.castView(view, R.id.judge_detail_tv_ajlx, "field 'mJudgeDetailTvAjlx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // As with every forwarded view, the click reaches onViewClicked only when the view itself
    // handles the tap. Taps consumed by a child view with its own click handling do not trigger
    // this listener.
    view = finder.findRequiredView(source, R.id.judge_detail_rv_pj, "field 'mJudgeDetailRvPj' and method 'onViewClicked'");
    target.mJudgeDetailRvPj = finder.castView(view, R.id.judge_detail_rv_pj, "field 'mJudgeDetailRvPj'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_tv_maoli, "field 'mJudgeTvMaoli' and method 'onViewClicked'");
    target.mJudgeTvMaoli = finder.castView(view, R.id.judge_tv_maoli, "field 'mJudgeTvMaoli'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // judge_tv_youqi and judge_tv_gongshi, the next binding, have no listener block, unlike the
    // detail views around them. onViewClicked never receives either of them.
    view = finder.findRequiredView(source, R.id.judge_tv_youqi, "field 'judge_tv_youqi'");
    target.judge_tv_youqi = finder.castView(view, R.id.judge_tv_youqi, "field 'judge_tv_youqi'");
    view = finder.findRequiredView(source, R.id.judge_tv_gongshi, "field 'judge_tv_gongshi'");
    target.judge_tv_gongshi = finder.castView(view, R.id.judge_tv_gongshi, "field 'judge_tv_gongshi'");
    view = finder.findRequiredView(source, R.id.judge_detail_tv_fujiafei, "field 'mJudgeDetailTvFujiafei' and method 'onViewClicked'");
    target.mJudgeDetailTvFujiafei = finder.castView(view, R.id.judge_detail_tv_fujiafei, "field 'mJudgeDetailTvFujiafei'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // judge_detail_tv_yunfei is bound for display only. Its neighbours mJudgeDetailTvFujiafei and
    // mJudgeDetailTvCanzhi do forward clicks, so the click path is set per view, not per layout
    // section.
    view = finder.findRequiredView(source, R.id.judge_detail_tv_yunfei, "field 'judge_detail_tv_yunfei'");
    target.judge_detail_tv_yunfei = finder.castView(view, R.id.judge_detail_tv_yunfei, "field 'judge_detail_tv_yunfei'");
    view = finder.findRequiredView(source, R.id.judge_detail_tv_canzhi, "field 'mJudgeDetailTvCanzhi' and method 'onViewClicked'");
    target.mJudgeDetailTvCanzhi = finder.castView(view, R.id.judge_detail_tv_canzhi, "field 'mJudgeDetailTvCanzhi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_feiyong, "field 'mJudgeDetailTvFeiyong' and method 'onViewClicked'");
    target.mJudgeDetailTvFeiyong = finder.castView(view, R.id.judge_detail_tv_feiyong, "field 'mJudgeDetailTvFeiyong'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_feiyong_remark, "field 'mJudgeDetailTvFeiyongRemark' and method 'onViewClicked'");
    target.mJudgeDetailTvFeiyongRemark = finder.castView(view, R.id.judge_detail_tv_feiyong_remark, "field 'mJudgeDetailTvFeiyongRemark'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_rv_xiangguan_img, "field 'mJudgeDetailRvXiangguanImg' and method 'onViewClicked'");
    target.mJudgeDetailRvXiangguanImg = finder.castView(view, R.id.judge_detail_rv_xiangguan_img, "field 'mJudgeDetailRvXiangguanImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // The hejia price view forwards clicks through the same debounced path. A tap that lands while
    // another debounced click is still pending is silently ignored rather than queued.
    view = finder.findRequiredView(source, R.id.judge_detail_hejia_price, "field 'mJudgeDetailHejiaPrice' and method 'onViewClicked'");
    target.mJudgeDetailHejiaPrice = finder.castView(view, R.id.judge_detail_hejia_price, "field 'mJudgeDetailHejiaPrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_tv_yuanyin, "field 'mJudgeTvYuanyin' and method 'onViewClicked'");
    target.mJudgeTvYuanyin = finder.castView(view, R.id.judge_tv_yuanyin, "field 'mJudgeTvYuanyin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.aj_iv_xgxj_img_right, "field 'mAjIvXgxjImgRight' and method 'onViewClicked'");
    target.mAjIvXgxjImgRight = finder.castView(view, R.id.aj_iv_xgxj_img_right, "field 'mAjIvXgxjImgRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // Views named like counts and image arrows here all route to the one handler. Adding or
    // removing a case there must stay in step with which bindings carry a listener.
    view = finder.findRequiredView(source, R.id.judge_tv_xunjia_count, "field 'mJudgeTvXunjiaCount' and method 'onViewClicked'");
    target.mJudgeTvXunjiaCount = finder.castView(view, R.id.judge_tv_xunjia_count, "field 'mJudgeTvXunjiaCount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.aj_iv_xgdj_img_right, "field 'mAjIvXgdjImgRight' and method 'onViewClicked'");
    target.mAjIvXgdjImgRight = finder.castView(view, R.id.aj_iv_xgdj_img_right, "field 'mAjIvXgdjImgRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_order_count, "field 'mJudgeDetailTvOrderCount' and method 'onViewClicked'");
    target.mJudgeDetailTvOrderCount = finder.castView(view, R.id.judge_detail_tv_order_count, "field 'mJudgeDetailTvOrderCount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_beizhu, "field 'mJudgeDetailTvBeizhu' and method 'onViewClicked'");
    target.mJudgeDetailTvBeizhu = finder.castView(view, R.id.judge_detail_tv_beizhu, "field 'mJudgeDetailTvBeizhu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_order_num, "field 'mJudgeDetailTvOrderNum' and method 'onViewClicked'");
    target.mJudgeDetailTvOrderNum = finder.castView(view, R.id.judge_detail_tv_order_num, "field 'mJudgeDetailTvOrderNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_tj_time, "field 'mJudgeDetailTvTjTime' and method 'onViewClicked'");
    target.mJudgeDetailTvTjTime = finder.castView(view, R.id.judge_detail_tv_tj_time, "field 'mJudgeDetailTvTjTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_shenhe_time, "field 'mJudgeDetailTvShenheTime' and method 'onViewClicked'");
    target.mJudgeDetailTvShenheTime = finder.castView(view, R.id.judge_detail_tv_shenhe_time, "field 'mJudgeDetailTvShenheTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_all_price, "field 'mJudgeDetailTvAllPrice' and method 'onViewClicked'");
    target.mJudgeDetailTvAllPrice = finder.castView(view, R.id.judge_detail_tv_all_price, "field 'mJudgeDetailTvAllPrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_all_count, "field 'mJudgeDetailTvAllCount' and method 'onViewClicked'");
    target.mJudgeDetailTvAllCount = finder.castView(view, R.id.judge_detail_tv_all_count, "field 'mJudgeDetailTvAllCount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // judge_tv_caigou_counts is bound without a listener. Naming style does not decide this: the
    // unprefixed field judge_detail_tv_imgs_right_test next is clickable, while judge_tv_youqi
    // above is not.
    view = finder.findRequiredView(source, R.id.judge_tv_caigou_counts, "field 'judge_tv_caigou_counts'");
    target.judge_tv_caigou_counts = finder.castView(view, R.id.judge_tv_caigou_counts, "field 'judge_tv_caigou_counts'");
    view = finder.findRequiredView(source, R.id.judge_detail_tv_imgs_right_test, "field 'judge_detail_tv_imgs_right_test' and method 'onViewClicked'");
    target.judge_detail_tv_imgs_right_test = finder.castView(view, R.id.judge_detail_tv_imgs_right_test, "field 'judge_detail_tv_imgs_right_test'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_tj, "field 'mJudgeDetailTvTj' and method 'onViewClicked'");
    target.mJudgeDetailTvTj = finder.castView(view, R.id.judge_detail_tv_tj, "field 'mJudgeDetailTvTj'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_xunjia, "field 'judge_detail_tv_xunjia' and method 'onViewClicked'");
    target.judge_detail_tv_xunjia = finder.castView(view, R.id.judge_detail_tv_xunjia, "field 'judge_detail_tv_xunjia'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_tv_tsong, "field 'mJudgeDetailTvTsong' and method 'onViewClicked'");
    target.mJudgeDetailTvTsong = finder.castView(view, R.id.judge_detail_tv_tsong, "field 'mJudgeDetailTvTsong'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // judge_rl_info forwards clicks, while judge_iv_info bound earlier does not. A tap inside the
    // area of both reaches onViewClicked only if it ends at judge_rl_info or bubbles to it
    // unhandled.
    view = finder.findRequiredView(source, R.id.judge_rl_info, "field 'judge_rl_info' and method 'onViewClicked'");
    target.judge_rl_info = finder.castView(view, R.id.judge_rl_info, "field 'judge_rl_info'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // judge_tv_pj_price and the two price fields after it have no listener. They are assigned
    // purely so the activity can reach them as fields.
    view = finder.findRequiredView(source, R.id.judge_tv_pj_price, "field 'judge_tv_pj_price'");
    target.judge_tv_pj_price = finder.castView(view, R.id.judge_tv_pj_price, "field 'judge_tv_pj_price'");
    view = finder.findRequiredView(source, R.id.judge_tv_pj_price_mujiafei, "field 'judge_tv_pj_price_mujiafei'");
    target.judge_tv_pj_price_mujiafei = finder.castView(view, R.id.judge_tv_pj_price_mujiafei, "field 'judge_tv_pj_price_mujiafei'");
    view = finder.findRequiredView(source, R.id.judge_tv_pj_price_dingsun, "field 'judge_tv_pj_price_dingsun'");
    target.judge_tv_pj_price_dingsun = finder.castView(view, R.id.judge_tv_pj_price_dingsun, "field 'judge_tv_pj_price_dingsun'");
    // judge_iv_shuoming forwards clicks, but judge_ll_shuoming bound next does not. Only taps on
    // this view reach the handler, not taps on the other.
    view = finder.findRequiredView(source, R.id.judge_iv_shuoming, "field 'judge_iv_shuoming' and method 'onViewClicked'");
    target.judge_iv_shuoming = finder.castView(view, R.id.judge_iv_shuoming, "field 'judge_iv_shuoming'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_ll_shuoming, "field 'judge_ll_shuoming'");
    target.judge_ll_shuoming = finder.castView(view, R.id.judge_ll_shuoming, "field 'judge_ll_shuoming'");
    view = finder.findRequiredView(source, R.id.ammjpnh_bottom, "field 'mAmmjpnhBottom' and method 'onViewClicked'");
    target.mAmmjpnhBottom = finder.castView(view, R.id.ammjpnh_bottom, "field 'mAmmjpnhBottom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_ll_yanhuo, "field 'judge_ll_yanhuo' and method 'onViewClicked'");
    target.judge_ll_yanhuo = finder.castView(view, R.id.judge_ll_yanhuo, "field 'judge_ll_yanhuo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_detail_iv_imgs_right, "field 'judge_detail_iv_imgs_right' and method 'onViewClicked'");
    target.judge_detail_iv_imgs_right = finder.castView(view, R.id.judge_detail_iv_imgs_right, "field 'judge_detail_iv_imgs_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // judge_noscv and the four lay_ fields further down are stored with no listener. This binder
    // never reads them again after assignment.
    view = finder.findRequiredView(source, R.id.judge_noscv, "field 'judge_noscv'");
    target.judge_noscv = finder.castView(view, R.id.judge_noscv, "field 'judge_noscv'");
    // judge_fab shares the same debounce state as every other forwarded view. A tap on it right
    // after a tap elsewhere on the screen can be dropped.
    view = finder.findRequiredView(source, R.id.judge_fab, "field 'judge_fab' and method 'onViewClicked'");
    target.judge_fab = finder.castView(view, R.id.judge_fab, "field 'judge_fab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // These four layouts are required like every other id, so removing any of them from the layout
    // makes bind throw even though nothing here reacts to them.
    view = finder.findRequiredView(source, R.id.lay_fyxx, "field 'layFyxx'");
    target.layFyxx = finder.castView(view, R.id.lay_fyxx, "field 'layFyxx'");
    view = finder.findRequiredView(source, R.id.lay_tsfy, "field 'layTsfy'");
    target.layTsfy = finder.castView(view, R.id.lay_tsfy, "field 'layTsfy'");
    view = finder.findRequiredView(source, R.id.lay_hjje, "field 'layHjje'");
    target.layHjje = finder.castView(view, R.id.lay_hjje, "field 'layHjje'");
    view = finder.findRequiredView(source, R.id.lay_cgj, "field 'layCgj'");
    target.layCgj = finder.castView(view, R.id.lay_cgj, "field 'layCgj'");
    // ajLlXgxj is the last binding. A new view added here needs its lookup, its cast and any
    // listener block, plus a matching null assignment in unbind, so the two methods clear what
    // they set.
    view = finder.findRequiredView(source, R.id.aj_ll_xgxj, "field 'ajLlXgxj' and method 'onViewClicked'");
    target.ajLlXgxj = finder.castView(view, R.id.aj_ll_xgxj, "field 'ajLlXgxj'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * unbind clears every field assigned in bind, in the same order, so the activity stops
   * referencing its views. It does not remove the click listeners, so each view keeps its
   * DebouncingOnClickListener and through it a reference to target.
   */
  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the views and the hierarchy they belong to are
    // left as they are.
    target.activity_judge_fl = null;
    target.myjudge_back = null;
    target.myjudge_share = null;
    target.myjudge_bianji = null;
    target.judge_iv_info = null;
    target.mJudgeDetailTvVin = null;
    target.mJudgeDetailTvCartype = null;
    target.mJudgeDetailTvCarage = null;
    target.mAjTvCarageTest = null;
    target.judge_detail_tv_youqi = null;
    target.mJudgeDetailTvCph = null;
    target.mJudgeDetailTvCarprice = null;
    target.mAjTvYuanTest = null;
    target.mJudgeDetailTvBah = null;
    target.mJudgeDetailIvImgRight = null;
    target.mJudgeDetailTvXlcValue = null;
    target.mJudgeDetailTvDiya = null;
    target.mJudgeDetailTvAjlx = null;
    target.mJudgeDetailRvPj = null;
    // unbind performs no lookups, so it succeeds even if bind stopped part way. Fields that were
    // never assigned are simply set to null again.
    target.mJudgeTvMaoli = null;
    target.judge_tv_youqi = null;
    target.judge_tv_gongshi = null;
    target.mJudgeDetailTvFujiafei = null;
    target.judge_detail_tv_yunfei = null;
    target.mJudgeDetailTvCanzhi = null;
    target.mJudgeDetailTvFeiyong = null;
    target.mJudgeDetailTvFeiyongRemark = null;
    target.mJudgeDetailRvXiangguanImg = null;
    target.mJudgeDetailHejiaPrice = null;
    target.mJudgeTvYuanyin = null;
    target.mAjIvXgxjImgRight = null;
    target.mJudgeTvXunjiaCount = null;
    target.mAjIvXgdjImgRight = null;
    target.mJudgeDetailTvOrderCount = null;
    target.mJudgeDetailTvBeizhu = null;
    target.mJudgeDetailTvOrderNum = null;
    target.mJudgeDetailTvTjTime = null;
    target.mJudgeDetailTvShenheTime = null;
    target.mJudgeDetailTvAllPrice = null;
    target.mJudgeDetailTvAllCount = null;
    target.judge_tv_caigou_counts = null;
    target.judge_detail_tv_imgs_right_test = null;
    target.mJudgeDetailTvTj = null;
    target.judge_detail_tv_xunjia = null;
    target.mJudgeDetailTvTsong = null;
    target.judge_rl_info = null;
    target.judge_tv_pj_price = null;
    target.judge_tv_pj_price_mujiafei = null;
    target.judge_tv_pj_price_dingsun = null;
    target.judge_iv_shuoming = null;
    target.judge_ll_shuoming = null;
    target.mAmmjpnhBottom = null;
    target.judge_ll_yanhuo = null;
    target.judge_detail_iv_imgs_right = null;
    target.judge_noscv = null;
    target.judge_fab = null;
    target.layFyxx = null;
    target.layTsfy = null;
    target.layHjje = null;
    target.layCgj = null;
    // This matches the last assignment in bind. A field bound there but left out here would keep
    // pointing at its view after unbind returns.
    target.ajLlXgxj = null;
  }
}
