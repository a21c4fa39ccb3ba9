/*
 * Connects the edit screen's fields to the views of its layout and detaches them again. bind looks
 * up each of thirteen ids in the source, casts the view to the field's declared type and stores it
 * on the target. Nine of those views also get a click listener that forwards to the target's
 * onViewClicked, so one method handles every click. unbind clears the same thirteen fields.
 */
package dranonex.com.yichatong.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class EditLossFixDetailActivity$$ViewBinder<T extends EditLossFixDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from the source, naming the quoted field in its
   * message, so a layout missing any of these ids stops binding at that id. The quoted text is
   * used only in such error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the type of the target field, here HeaderBar, and reports the quoted name
    // if the view is of another type.
    view = finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'");
    target.hbFh = finder.castView(view, R.id.hb_fh, "field 'hbFh'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    // DebouncingOnClickListener ignores a click that arrives before an earlier click on any
    // debounced view has been reset on the main thread, so a quick double tap reaches
    // onViewClicked once. The clicked View keeps its id, which onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comapnt_tel, "field 'tvComapntTel' and method 'onViewClicked'");
    target.tvComapntTel = finder.castView(view, R.id.tv_comapnt_tel, "field 'tvComapntTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bah, "field 'tvBah' and method 'onViewClicked'");
    target.tvBah = finder.castView(view, R.id.tv_bah, "field 'tvBah'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vin, "field 'tvVin' and method 'onViewClicked'");
    target.tvVin = finder.castView(view, R.id.tv_vin, "field 'tvVin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum' and method 'onViewClicked'");
    target.tvCarNum = finder.castView(view, R.id.tv_car_num, "field 'tvCarNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_price, "field 'tvCarPrice' and method 'onViewClicked'");
    target.tvCarPrice = finder.castView(view, R.id.tv_car_price, "field 'tvCarPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_yqm, "field 'tvCarYqm' and method 'onViewClicked'");
    target.tvCarYqm = finder.castView(view, R.id.tv_car_yqm, "field 'tvCarYqm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvBack is bound without a listener, as are hbFh, keyboardView and afhLl, so taps on it never
    // reach onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom' and method 'onViewClicked'");
    target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The KeyboardView is driven by the activity's own key listener, which edits tvCarNum, not by
    // click routing.
    view = finder.findRequiredView(source, R.id.ajbj_keyboard_view, "field 'keyboardView'");
    target.keyboardView = finder.castView(view, R.id.ajbj_keyboard_view, "field 'keyboardView'");
    view = finder.findRequiredView(source, R.id.afh_ll, "field 'afhLl'");
    target.afhLl = finder.castView(view, R.id.afh_ll, "field 'afhLl'");
  }

  /**
   * Nulls exactly the thirteen fields that bind set, so none of them refers to a view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.hbFh = null;
    target.tvCompany = null;
    target.tvComapntTel = null;
    target.tvBah = null;
    target.tvCarType = null;
    target.tvVin = null;
    target.tvCarNum = null;
    target.tvCarPrice = null;
    target.tvCarYqm = null;
    target.tvBack = null;
    target.layBottom = null;
    target.keyboardView = null;
    target.afhLl = null;
  }
}
