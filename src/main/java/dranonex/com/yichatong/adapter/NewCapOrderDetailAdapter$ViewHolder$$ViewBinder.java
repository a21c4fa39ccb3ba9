/*
 * Fills the view fields of NewCapOrderDetailAdapter.ViewHolder from a row view and clears them
 * again. When ButterKnife.bind runs in the holder's constructor, ButterKnife looks up this class
 * by the holder's name and calls bind. The bind method looks up each of the thirteen annotated ids
 * in the source view and assigns the matching field. The unbind method sets the same thirteen
 * fields back to null.
 */
package dranonex.com.yichatong.adapter;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

 /**
  * The type bound T lets both methods write the holder's package-private fields directly.
  */
 public class NewCapOrderDetailAdapter$ViewHolder$$ViewBinder<T extends NewCapOrderDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails with the given field description if the id is missing
   * from the row layout. castView then converts the view to the field's declared type, for example
   * ImageView for orderIvZhigong and LinearLayout for lay and layZg.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_m_num, "field 'orderMNum'");
    target.orderMNum = finder.castView(view, R.id.order_m_num, "field 'orderMNum'");
    view = finder.findRequiredView(source, R.id.order_part_name, "field 'orderPartName'");
    target.orderPartName = finder.castView(view, R.id.order_part_name, "field 'orderPartName'");
    view = finder.findRequiredView(source, R.id.order_part_num, "field 'orderPartNum'");
    target.orderPartNum = finder.castView(view, R.id.order_part_num, "field 'orderPartNum'");
    view = finder.findRequiredView(source, R.id.order_iv_zhigong, "field 'orderIvZhigong'");
    target.orderIvZhigong = finder.castView(view, R.id.order_iv_zhigong, "field 'orderIvZhigong'");
    view = finder.findRequiredView(source, R.id.order_part_org, "field 'orderPartOrg'");
    target.orderPartOrg = finder.castView(view, R.id.order_part_org, "field 'orderPartOrg'");
    view = finder.findRequiredView(source, R.id.order_part_fac, "field 'orderPartFac'");
    target.orderPartFac = finder.castView(view, R.id.order_part_fac, "field 'orderPartFac'");
    view = finder.findRequiredView(source, R.id.order_part_need, "field 'orderPartNeed'");
    target.orderPartNeed = finder.castView(view, R.id.order_part_need, "field 'orderPartNeed'");
    view = finder.findRequiredView(source, R.id.order_part_cg_p, "field 'orderPartCgP'");
    target.orderPartCgP = finder.castView(view, R.id.order_part_cg_p, "field 'orderPartCgP'");
    view = finder.findRequiredView(source, R.id.order_part_xs_p, "field 'orderPartXsP'");
    target.orderPartXsP = finder.castView(view, R.id.order_part_xs_p, "field 'orderPartXsP'");
    view = finder.findRequiredView(source, R.id.order_part_fun_bj, "field 'orderPartFunBj'");
    target.orderPartFunBj = finder.castView(view, R.id.order_part_fun_bj, "field 'orderPartFunBj'");
    view = finder.findRequiredView(source, R.id.order_part_del, "field 'orderPartDel'");
    target.orderPartDel = finder.castView(view, R.id.order_part_del, "field 'orderPartDel'");
    view = finder.findRequiredView(source, R.id.lay, "field 'lay'");
    target.lay = finder.castView(view, R.id.lay, "field 'lay'");
    view = finder.findRequiredView(source, R.id.lay_zg, "field 'layZg'");
    target.layZg = finder.castView(view, R.id.lay_zg, "field 'layZg'");
  }

  /**
   * Nulling every field drops the holder's references to the row views; any later use of a field
   * needs bind to run again.
   */
  @Override public void unbind(T target) {
    target.orderMNum = null;
    target.orderPartName = null;
    target.orderPartNum = null;
    target.orderIvZhigong = null;
    target.orderPartOrg = null;
    target.orderPartFac = null;
    target.orderPartNeed = null;
    target.orderPartCgP = null;
    target.orderPartXsP = null;
    target.orderPartFunBj = null;
    target.orderPartDel = null;
    target.lay = null;
    target.layZg = null;
  }
}
