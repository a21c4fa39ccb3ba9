/*
 * Generated ButterKnife binder that fills in the eight view fields of a BindCodeCompanyPartAdapter
 * row holder from an inflated row and clears them again. bind looks each view up by its resource
 * id and casts it to the field's type. unbind drops those references.
 */
package dranonex.com.yichatong.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

public class BindCodeCompanyPartAdapter$ViewHolder$$ViewBinder<T extends BindCodeCompanyPartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a row layout missing any of these ids fails
   * here instead of leaving a null field. The description string names the field in that error.
   * castView checks that the found view fits the declared widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pj_detail_tv_pname, "field 'pjDetailTvPname'");
    target.pjDetailTvPname = (TextView) finder.castView(view, R.id.pj_detail_tv_pname, "field 'pjDetailTvPname'");
    view = finder.findRequiredView(source, R.id.cb_pj_detail, "field 'cbPjDetail'");
    target.cbPjDetail = (CheckBox) finder.castView(view, R.id.cb_pj_detail, "field 'cbPjDetail'");
    view = finder.findRequiredView(source, R.id.pj_detail_tv_org, "field 'pjDetailTvOrg'");
    target.pjDetailTvOrg = (TextView) finder.castView(view, R.id.pj_detail_tv_org, "field 'pjDetailTvOrg'");
    view = finder.findRequiredView(source, R.id.tv_pj_detail_fm_status, "field 'tvPjDetailFmStatus'");
    target.tvPjDetailFmStatus = (TextView) finder.castView(view, R.id.tv_pj_detail_fm_status, "field 'tvPjDetailFmStatus'");
    view = finder.findRequiredView(source, R.id.lay_fmstatus, "field 'layFmstatus'");
    target.layFmstatus = (LinearLayout) finder.castView(view, R.id.lay_fmstatus, "field 'layFmstatus'");
    view = finder.findRequiredView(source, R.id.pj_detail_tv_oe, "field 'pjDetailTvOe'");
    target.pjDetailTvOe = (TextView) finder.castView(view, R.id.pj_detail_tv_oe, "field 'pjDetailTvOe'");
    view = finder.findRequiredView(source, R.id.pj_detail_tv_price, "field 'pjDetailTvPrice'");
    target.pjDetailTvPrice = (TextView) finder.castView(view, R.id.pj_detail_tv_price, "field 'pjDetailTvPrice'");
    view = finder.findRequiredView(source, R.id.lay, "field 'lay'");
    target.lay = (LinearLayout) finder.castView(view, R.id.lay, "field 'lay'");
  }

  /**
   * Sets every field bound above back to null, so the holder stops referencing views from the row
   * it was bound to.
   */
  @Override public void unbind(T target) {
    target.pjDetailTvPname = null;
    target.cbPjDetail = null;
    target.pjDetailTvOrg = null;
    target.tvPjDetailFmStatus = null;
    target.layFmstatus = null;
    target.pjDetailTvOe = null;
    target.pjDetailTvPrice = null;
    target.lay = null;
  }
}
