/*
 * Wires the nine view fields of TempCheckPartAdapter's row holder to the views of one inflated
 * row, and clears them again. bind runs through ButterKnife.bind in the holder's constructor. It
 * looks up each id under the source view and casts the result to the field's declared type. unbind
 * sets the same fields back to null, so bind must run again before the holder's views are used.
 */
package dranonex.com.yichatong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

/**
 * The type bound T lets the binder assign directly to the holder's package-private fields.
 */
public class TempCheckPartAdapter$ViewHolder$$ViewBinder<T extends TempCheckPartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every pair of calls follows one pattern: findRequiredView fails when the id is absent from
    // the row layout and names the field in its message. castView then converts the found view to
    // the field's type, so a layout view of a different class fails here at binding time.
    view = finder.findRequiredView(source, R.id.pj_detail_tv_pname, "field 'pjDetailTvPname'");
    target.pjDetailTvPname = finder.castView(view, R.id.pj_detail_tv_pname, "field 'pjDetailTvPname'");
    view = finder.findRequiredView(source, R.id.pj_detail_ttvv_status, "field 'pjDetailTtvvStatus'");
    target.pjDetailTtvvStatus = finder.castView(view, R.id.pj_detail_ttvv_status, "field 'pjDetailTtvvStatus'");
    view = finder.findRequiredView(source, R.id.pj_detail_iv_status, "field 'pjDetailIvStatus'");
    target.pjDetailIvStatus = finder.castView(view, R.id.pj_detail_iv_status, "field 'pjDetailIvStatus'");
    view = finder.findRequiredView(source, R.id.pj_detail_tv_oe, "field 'pjDetailTvOe'");
    target.pjDetailTvOe = finder.castView(view, R.id.pj_detail_tv_oe, "field 'pjDetailTvOe'");
    view = finder.findRequiredView(source, R.id.pj_detail_tv_cycle, "field 'pjDetailTvCycle'");
    target.pjDetailTvCycle = finder.castView(view, R.id.pj_detail_tv_cycle, "field 'pjDetailTvCycle'");
    view = finder.findRequiredView(source, R.id.judge_iv_caigou, "field 'judgeIvCaigou'");
    target.judgeIvCaigou = finder.castView(view, R.id.judge_iv_caigou, "field 'judgeIvCaigou'");
    view = finder.findRequiredView(source, R.id.pj_detail_tv_detail_test, "field 'pjDetailTvDetailTest'");
    target.pjDetailTvDetailTest = finder.castView(view, R.id.pj_detail_tv_detail_test, "field 'pjDetailTvDetailTest'");
    view = finder.findRequiredView(source, R.id.pj_detail_tv_price, "field 'pjDetailTvPrice'");
    target.pjDetailTvPrice = finder.castView(view, R.id.pj_detail_tv_price, "field 'pjDetailTvPrice'");
    view = finder.findRequiredView(source, R.id.pj_detail_iv_right, "field 'pjDetailIvRight'");
    target.pjDetailIvRight = finder.castView(view, R.id.pj_detail_iv_right, "field 'pjDetailIvRight'");
  }

  @Override
  public void unbind(T target) {
    // Drops every reference taken in bind; after this each field is null and must not be read
    // until the next bind.
    target.pjDetailTvPname = null;
    target.pjDetailTtvvStatus = null;
    target.pjDetailIvStatus = null;
    target.pjDetailTvOe = null;
    target.pjDetailTvCycle = null;
    target.judgeIvCaigou = null;
    target.pjDetailTvDetailTest = null;
    target.pjDetailTvPrice = null;
    target.pjDetailIvRight = null;
  }
}
