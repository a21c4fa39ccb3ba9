/*
 * Connects WxListActivity's four layout views to its fields and sends their clicks to a single
 * handler. bind looks up each view by id in the given source and stores it in the matching field.
 * It then attaches a debouncing click listener that passes the clicked view to onViewClicked.
 * unbind clears the same four fields.
 */
package dranonex.com.yichatong.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.refreshview.CustomRefreshView;

public class WxListActivity$$ViewBinder<T extends WxListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout. The description string names the
    // field and method, so that failure points to the binding that broke.
    view = finder.findRequiredView(source, R.id.wx_btn_top_back, "field 'wx_btn_top_back' and method 'onViewClicked'");
    target.wx_btn_top_back = finder.castView(view, R.id.wx_btn_top_back, "field 'wx_btn_top_back'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap on back or the right
    // title runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_right_title, "field 'wx_right_title' and method 'onViewClicked'");
    target.wx_right_title = finder.castView(view, R.id.wx_right_title, "field 'wx_right_title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_ce_search, "field 'mWxCeSearch' and method 'onViewClicked'");
    target.mWxCeSearch = finder.castView(view, R.id.wx_ce_search, "field 'mWxCeSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_refresh_cv, "field 'mWxRefreshCv' and method 'onViewClicked'");
    target.mWxRefreshCv = finder.castView(view, R.id.wx_refresh_cv, "field 'mWxRefreshCv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind filled, so the activity keeps no view references after unbinding.
    target.wx_btn_top_back = null;
    target.wx_right_title = null;
    target.mWxCeSearch = null;
    target.mWxRefreshCv = null;
  }
}
