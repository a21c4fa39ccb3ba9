/*
 * Binds CheckActivity's five views by resource id into the activity's fields and sends clicks on
 * every one of them to the activity's onViewClicked, while unbind clears those fields again. bind
 * has to run after the layout is set, because each lookup is required and fails when its view is
 * missing.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CheckActivity$$ViewBinder<T extends dranonex.com.yichatong.activity.CheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found under source; the quoted text only feeds
    // that error message.
    view = finder.findRequiredView(source, R.id.fc_iv_baobiao, "field 'mFcIvBaobiao' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type and fails with a similar
    // message on a type mismatch.
    target.mFcIvBaobiao = finder.castView(view, R.id.fc_iv_baobiao, "field 'mFcIvBaobiao'");
    // The debouncing listener drops a click that fires before the previous one has been processed,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fc_iv_search, "field 'mFcIvSearch' and method 'onViewClicked'");
    target.mFcIvSearch = finder.castView(view, R.id.fc_iv_search, "field 'mFcIvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab layout and the pager get the same shared handler as the icons, even though their
    // cases in onViewClicked do nothing.
    view = finder.findRequiredView(source, R.id.fcheck_tab, "field 'mFcheckTab' and method 'onViewClicked'");
    target.mFcheckTab = finder.castView(view, R.id.fcheck_tab, "field 'mFcheckTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fcheck_vp, "field 'mFcheckVp' and method 'onViewClicked'");
    target.mFcheckVp = finder.castView(view, R.id.fcheck_vp, "field 'mFcheckVp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fcheck_ll_check, "field 'mFcheckLlCheck' and method 'onViewClicked'");
    target.mFcheckLlCheck = finder.castView(view, R.id.fcheck_ll_check, "field 'mFcheckLlCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields keeps the activity from holding views once they are gone.
    target.mFcIvBaobiao = null;
    target.mFcIvSearch = null;
    target.mFcheckTab = null;
    target.mFcheckVp = null;
    target.mFcheckLlCheck = null;
  }
}
