/*
 * Binds seven views from the fragment's layout into the target's fields, and gives each one a
 * click listener that forwards to target.onViewClicked. bind must run on an inflated view before
 * any of those fields are read. unbind nulls the same seven fields, so any code that runs after it
 * must expect nulls.
 */
package dranonex.com.yichatong.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

/**
 * The type parameter lets a subclass of MineFragment reuse this binder, because only the fields
 * and the handler declared on MineFragment are touched.
 */
public class MineFragment$$ViewBinder<T extends dranonex.com.yichatong.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, since every view is finished (field set, listener
    // attached) before the next lookup replaces it.
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the quoted text names
    // the field and method in that error message. A layout missing any of these ids therefore
    // fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.my_iv_setting, "field 'mMyIvSetting' and method 'onViewClicked'");
    target.mMyIvSetting = finder.castView(view, R.id.my_iv_setting, "field 'mMyIvSetting'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_iv_msg, "field 'mMyIvMsg' and method 'onViewClicked'");
    target.mMyIvMsg = finder.castView(view, R.id.my_iv_msg, "field 'mMyIvMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.am_iv_touxiang, "field 'mAmIvTouxiang' and method 'onViewClicked'");
    target.mAmIvTouxiang = finder.castView(view, R.id.am_iv_touxiang, "field 'mAmIvTouxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.am_tv_username, "field 'mAmTvUsername' and method 'onViewClicked'");
    target.mAmTvUsername = finder.castView(view, R.id.am_tv_username, "field 'mAmTvUsername'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_per, "field 'mMyLlPer' and method 'onViewClicked'");
    target.mMyLlPer = finder.castView(view, R.id.my_ll_per, "field 'mMyLlPer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_iv_jf, "field 'mMyIvJf' and method 'onViewClicked'");
    target.mMyIvJf = finder.castView(view, R.id.my_iv_jf, "field 'mMyIvJf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView also gets a whole-view click listener. onViewClicked has no case for this
    // id, so such clicks end in its switch without effect, while item taps go through the
    // adapter's own listener.
    view = finder.findRequiredView(source, R.id.am_rv_gongju, "field 'mAmRvGongju' and method 'onViewClicked'");
    target.mAmRvGongju = finder.castView(view, R.id.am_rv_gongju, "field 'mAmRvGongju'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared, and the listeners stay on the views being discarded.
   */
  @Override
  public void unbind(T target) {
    target.mMyIvSetting = null;
    target.mMyIvMsg = null;
    target.mAmIvTouxiang = null;
    target.mAmTvUsername = null;
    target.mMyLlPer = null;
    target.mMyIvJf = null;
    target.mAmRvGongju = null;
  }
}
