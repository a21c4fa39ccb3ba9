/*
 * Attaches the quality-change screen's fields to views in its layout and releases them again. bind
 * finds each id in source, casts the view to the field's declared type and stores it on target.
 * tv_change_qua, plan_push_cb and s_switch also get a click listener that forwards the clicked
 * view to target.onViewClicked, which tells them apart by id. An id missing from the layout makes
 * bind fail at its lookup. unbind clears the same fields, so the activity must not use them
 * afterwards.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChangeQualityActivity$$ViewBinder<T extends ChangeQualityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.hbFh = finder.castView(finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'"), R.id.hb_fh, "field 'hbFh'");
    // Stored without a cast because the field is declared as a plain View.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.tv = finder.castView(finder.findRequiredView(source, R.id.tv, "field 'tv'"), R.id.tv, "field 'tv'");
    View view;
    // The description names both the field and the handler, so a failed lookup reports every
    // binding that needs this id.
    view = finder.findRequiredView(source, R.id.tv_change_qua, "field 'tvChangeQua' and method 'onViewClicked'");
    target.tvChangeQua = finder.castView(view, R.id.tv_change_qua, "field 'tvChangeQua'");
    // DebouncingOnClickListener lets only the first of a burst of rapid clicks through, so one tap
    // leads to one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layBottom = finder.castView(finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'"), R.id.lay_bottom, "field 'layBottom'");
    target.lvv = finder.castView(finder.findRequiredView(source, R.id.lvv, "field 'lvv'"), R.id.lvv, "field 'lvv'");
    // The checkbox is wired to the same handler as the other clickable views; only its click is
    // forwarded, and its checked state is not read here.
    view = finder.findRequiredView(source, R.id.plan_push_cb, "field 'planPushCb' and method 'onViewClicked'");
    target.planPushCb = finder.castView(view, R.id.plan_push_cb, "field 'planPushCb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTuijianCaigou = finder.castView(finder.findRequiredView(source, R.id.tv_tuijian_caigou, "field 'tvTuijianCaigou'"), R.id.tv_tuijian_caigou, "field 'tvTuijianCaigou'");
    target.tvTuijianYugu = finder.castView(finder.findRequiredView(source, R.id.tv_tuijian_yugu, "field 'tvTuijianYugu'"), R.id.tv_tuijian_yugu, "field 'tvTuijianYugu'");
    target.tvTuijianMapolilv = finder.castView(finder.findRequiredView(source, R.id.tv_tuijian_mapolilv, "field 'tvTuijianMapolilv'"), R.id.tv_tuijian_mapolilv, "field 'tvTuijianMapolilv'");
    target.tvTuijianLirun = finder.castView(finder.findRequiredView(source, R.id.tv_tuijian_lirun, "field 'tvTuijianLirun'"), R.id.tv_tuijian_lirun, "field 'tvTuijianLirun'");
    target.tvCurrentCaigou = finder.castView(finder.findRequiredView(source, R.id.tv_current_caigou, "field 'tvCurrentCaigou'"), R.id.tv_current_caigou, "field 'tvCurrentCaigou'");
    target.tvCurrentYugu = finder.castView(finder.findRequiredView(source, R.id.tv_current_yugu, "field 'tvCurrentYugu'"), R.id.tv_current_yugu, "field 'tvCurrentYugu'");
    target.tvCurrentMaolilv = finder.castView(finder.findRequiredView(source, R.id.tv_current_maolilv, "field 'tvCurrentMaolilv'"), R.id.tv_current_maolilv, "field 'tvCurrentMaolilv'");
    target.tvCurrentLirun = finder.castView(finder.findRequiredView(source, R.id.tv_current_lirun, "field 'tvCurrentLirun'"), R.id.tv_current_lirun, "field 'tvCurrentLirun'");
    target.layPlan = finder.castView(finder.findRequiredView(source, R.id.lay_plan, "field 'layPlan'"), R.id.lay_plan, "field 'layPlan'");
    target.layLvTitle = finder.castView(finder.findRequiredView(source, R.id.lay_lv_title, "field 'layLvTitle'"), R.id.lay_lv_title, "field 'layLvTitle'");
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.quaLay = finder.castView(finder.findRequiredView(source, R.id.qua_lay, "field 'quaLay'"), R.id.qua_lay, "field 'quaLay'");
    // This is the third clickable view, and it also forwards to the shared onViewClicked handler.
    view = finder.findRequiredView(source, R.id.s_switch, "field 'sSwitch' and method 'onViewClicked'");
    target.sSwitch = finder.castView(view, R.id.s_switch, "field 'sSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layZg = finder.castView(finder.findRequiredView(source, R.id.lay_zg, "field 'layZg'"), R.id.lay_zg, "field 'layZg'");
  }

  /**
   * Nulls each field set in bind, including the plain view and the three click targets; the
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.hbFh = null;
    target.view = null;
    target.tv = null;
    target.tvChangeQua = null;
    target.layBottom = null;
    target.lvv = null;
    target.planPushCb = null;
    target.tvTuijianCaigou = null;
    target.tvTuijianYugu = null;
    target.tvTuijianMapolilv = null;
    target.tvTuijianLirun = null;
    target.tvCurrentCaigou = null;
    target.tvCurrentYugu = null;
    target.tvCurrentMaolilv = null;
    target.tvCurrentLirun = null;
    target.layPlan = null;
    target.layLvTitle = null;
    target.lv = null;
    target.quaLay = null;
    target.sSwitch = null;
    target.layZg = null;
  }
}
