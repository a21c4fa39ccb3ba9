/*
 * Finds the nine TextViews of one item_bind_code_baoce row by id and stores them in a
 * BindCodeBaoceAdapter.ViewHolder, so getView can fill a recycled row without searching the view
 * tree again. bind runs once for each inflated row, from the holder's constructor, with the row
 * view as the source; unbind sets the same nine fields back to null. Every lookup is required: a
 * layout that lacks one of these ids makes bind throw instead of leaving that field null.
 */
package dranonex.com.yichatong.adapter;

import android.view.View;
import android.widget.TextView;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

public class BindCodeBaoceAdapter$ViewHolder$$ViewBinder<T extends BindCodeBaoceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds the view by id, then castView casts it to the field's type,
    // TextView here. A view of another class under that id fails at this cast, with the field name
    // from the description string in the error.
    view = finder.findRequiredView(source, R.id.tv_bind_code_baoce_xlc, "field 'tvBindCodeBaoceXlc'");
    target.tvBindCodeBaoceXlc = finder.castView(view, R.id.tv_bind_code_baoce_xlc, "field 'tvBindCodeBaoceXlc'");
    view = finder.findRequiredView(source, R.id.tv_bind_code_baoce_status, "field 'tvBindCodeBaoceStatus'");
    target.tvBindCodeBaoceStatus = finder.castView(view, R.id.tv_bind_code_baoce_status, "field 'tvBindCodeBaoceStatus'");
    view = finder.findRequiredView(source, R.id.tv_bind_code_baoce_company, "field 'tvBindCodeBaoceCompany'");
    target.tvBindCodeBaoceCompany = finder.castView(view, R.id.tv_bind_code_baoce_company, "field 'tvBindCodeBaoceCompany'");
    view = finder.findRequiredView(source, R.id.tv_bind_code_baoce_part_num, "field 'tvBindCodeBaocePartNum'");
    target.tvBindCodeBaocePartNum = finder.castView(view, R.id.tv_bind_code_baoce_part_num, "field 'tvBindCodeBaocePartNum'");
    view = finder.findRequiredView(source, R.id.tv_bind_code_baoce_cartype, "field 'tvBindCodeBaoceCartype'");
    target.tvBindCodeBaoceCartype = finder.castView(view, R.id.tv_bind_code_baoce_cartype, "field 'tvBindCodeBaoceCartype'");
    view = finder.findRequiredView(source, R.id.tv_bind_code_baoce_vin, "field 'tvBindCodeBaoceVin'");
    target.tvBindCodeBaoceVin = finder.castView(view, R.id.tv_bind_code_baoce_vin, "field 'tvBindCodeBaoceVin'");
    view = finder.findRequiredView(source, R.id.tv_bind_code_baoce_part, "field 'tvBindCodeBaocePart'");
    target.tvBindCodeBaocePart = finder.castView(view, R.id.tv_bind_code_baoce_part, "field 'tvBindCodeBaocePart'");
    view = finder.findRequiredView(source, R.id.tv_bind_code_baoce_address, "field 'tvBindCodeBaoceAddress'");
    target.tvBindCodeBaoceAddress = finder.castView(view, R.id.tv_bind_code_baoce_address, "field 'tvBindCodeBaoceAddress'");
    // The date view uses the id tv_bind_code_bace_date and the field tvBindCodeBaceDate; the
    // layout, the holder and this binder must all keep these same names.
    view = finder.findRequiredView(source, R.id.tv_bind_code_bace_date, "field 'tvBindCodeBaceDate'");
    target.tvBindCodeBaceDate = finder.castView(view, R.id.tv_bind_code_bace_date, "field 'tvBindCodeBaceDate'");
  }

  /**
   * Lets the row views be released; afterwards the holder's fields are null, so no code may use
   * the holder after unbind.
   */
  @Override public void unbind(T target) {
    target.tvBindCodeBaoceXlc = null;
    target.tvBindCodeBaoceStatus = null;
    target.tvBindCodeBaoceCompany = null;
    target.tvBindCodeBaocePartNum = null;
    target.tvBindCodeBaoceCartype = null;
    target.tvBindCodeBaoceVin = null;
    target.tvBindCodeBaocePart = null;
    target.tvBindCodeBaoceAddress = null;
    target.tvBindCodeBaceDate = null;
  }
}
