/*
 * Binds the views of XunjiaDetailBjFragment for ButterKnife. bind looks up each required view by
 * id in source and casts it into the matching field of target. The two price option buttons and
 * the explanation image also get a debounced click listener that forwards to
 * target.onViewClicked(View). unbind clears the same eight fields, so bind must run before those
 * fields are read.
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

public class XunjiaDetailBjFragment$$ViewBinder<T extends XunjiaDetailBjFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view variable is reused for every lookup. Each description string is the text the
    // Finder puts in its error when a required id is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.fragment_xj_detail_bj_ll_zui, "field 'fragment_xj_detail_bj_ll_zui'");
    target.fragment_xj_detail_bj_ll_zui = finder.castView(view, R.id.fragment_xj_detail_bj_ll_zui, "field 'fragment_xj_detail_bj_ll_zui'");
    view = finder.findRequiredView(source, R.id.fragment_xj_detail_bj_zuidi, "field 'mFragmentXjDetailBjZuidi' and method 'onViewClicked'");
    target.mFragmentXjDetailBjZuidi = finder.castView(view, R.id.fragment_xj_detail_bj_zuidi, "field 'mFragmentXjDetailBjZuidi'");
    // The listener is debounced, so a rapid second tap is dropped rather than delivered twice. The
    // view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_xj_detail_bj_pinzhi, "field 'mFragmentXjDetailBjPinzhi' and method 'onViewClicked'");
    target.mFragmentXjDetailBjPinzhi = finder.castView(view, R.id.fragment_xj_detail_bj_pinzhi, "field 'mFragmentXjDetailBjPinzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_xj_detail_bj_bb, "field 'fragment_xj_detail_bj_bb'");
    target.fragment_xj_detail_bj_bb = finder.castView(view, R.id.fragment_xj_detail_bj_bb, "field 'fragment_xj_detail_bj_bb'");
    view = finder.findRequiredView(source, R.id.fragment_xj_detail_bj_jifen_test, "field 'fragment_xj_detail_bj_jifen_test'");
    target.fragment_xj_detail_bj_jifen_test = finder.castView(view, R.id.fragment_xj_detail_bj_jifen_test, "field 'fragment_xj_detail_bj_jifen_test'");
    view = finder.findRequiredView(source, R.id.fragment_xj_detail_bj_rv, "field 'mFragmentXjDetailBjRv'");
    target.mFragmentXjDetailBjRv = finder.castView(view, R.id.fragment_xj_detail_bj_rv, "field 'mFragmentXjDetailBjRv'");
    // The explanation image is clickable. The layout around it, bound next, is only shown or
    // hidden by the fragment.
    view = finder.findRequiredView(source, R.id.xunjia_iv_shuoming, "field 'xunjia_iv_shuoming' and method 'onViewClicked'");
    target.xunjia_iv_shuoming = finder.castView(view, R.id.xunjia_iv_shuoming, "field 'xunjia_iv_shuoming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.xunjia_ll_shuoming, "field 'xunjia_ll_shuoming'");
    target.xunjia_ll_shuoming = finder.castView(view, R.id.xunjia_ll_shuoming, "field 'xunjia_ll_shuoming'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, so the fragment keeps no references to a destroyed view
    // hierarchy.
    target.fragment_xj_detail_bj_ll_zui = null;
    target.mFragmentXjDetailBjZuidi = null;
    target.mFragmentXjDetailBjPinzhi = null;
    target.fragment_xj_detail_bj_bb = null;
    target.fragment_xj_detail_bj_jifen_test = null;
    target.mFragmentXjDetailBjRv = null;
    target.xunjia_iv_shuoming = null;
    target.xunjia_ll_shuoming = null;
  }
}
