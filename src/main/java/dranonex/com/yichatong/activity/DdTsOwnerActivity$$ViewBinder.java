/*
 * Binds the activity's layout views to its fields and sends their clicks to one handler. bind
 * looks up each required view by id in the source and casts it into the matching field on the
 * target. For seven of those views it also attaches a debouncing listener that forwards the click
 * to target.onViewClicked. unbind nulls all nine fields, so the target stops holding references to
 * the views. bind must run after the layout is in place, because findRequiredView throws when an
 * id is not found.
 */
package dranonex.com.yichatong.activity;

import android.view.View;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DdTsOwnerActivity$$ViewBinder<T extends DdTsOwnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message raised when the view is missing, so
    // that message names both the field and the click method affected.
    view = finder.findRequiredView(source, R.id.addto_hb_title, "field 'mAddtoHbTitle' and method 'onViewClicked'");
    target.mAddtoHbTitle = finder.castView(view, R.id.addto_hb_title, "field 'mAddtoHbTitle'");
    // DebouncingOnClickListener suppresses taps that arrive in quick succession, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.addto_ce_bah, "field 'mAddtoCeBah' and method 'onViewClicked'");
    target.mAddtoCeBah = finder.castView(view, R.id.addto_ce_bah, "field 'mAddtoCeBah'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.addto_ce_owener_name, "field 'mAddtoCeOwenerName' and method 'onViewClicked'");
    target.mAddtoCeOwenerName = finder.castView(view, R.id.addto_ce_owener_name, "field 'mAddtoCeOwenerName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.addto_ce_owener_phone, "field 'mAddtoCeOwenerPhone' and method 'onViewClicked'");
    target.mAddtoCeOwenerPhone = finder.castView(view, R.id.addto_ce_owener_phone, "field 'mAddtoCeOwenerPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.addto_et_beizhu, "field 'mAddtoEtBeizhu' and method 'onViewClicked'");
    target.mAddtoEtBeizhu = finder.castView(view, R.id.addto_et_beizhu, "field 'mAddtoEtBeizhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.addto_tv_send, "field 'mAddtoTvSend' and method 'onViewClicked'");
    target.mAddtoTvSend = finder.castView(view, R.id.addto_tv_send, "field 'mAddtoTvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSelectFix gets no listener, so it only displays text and taps on it do nothing.
    target.tvSelectFix = finder.castView(finder.findRequiredView(source, R.id.tv_select_fix, "field 'tvSelectFix'"), R.id.tv_select_fix, "field 'tvSelectFix'");
    view = finder.findRequiredView(source, R.id.tv_select_fix_btn, "field 'tvSelectFixBtn' and method 'onViewClicked'");
    target.tvSelectFixBtn = finder.castView(view, R.id.tv_select_fix_btn, "field 'tvSelectFixBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSelectFixName is display-only as well; the activity's onResume writes the selected-shop
    // count into it.
    target.tvSelectFixName = finder.castView(finder.findRequiredView(source, R.id.tv_select_fix_name, "field 'tvSelectFixName'"), R.id.tv_select_fix_name, "field 'tvSelectFixName'");
  }

  /**
   * unbind clears exactly the nine fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mAddtoHbTitle = null;
    target.mAddtoCeBah = null;
    target.mAddtoCeOwenerName = null;
    target.mAddtoCeOwenerPhone = null;
    target.mAddtoEtBeizhu = null;
    target.mAddtoTvSend = null;
    target.tvSelectFix = null;
    target.tvSelectFixBtn = null;
    target.tvSelectFixName = null;
  }
}
