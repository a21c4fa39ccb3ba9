/*
 * Binds CheckSearchActivity's views: bind finds the back button, the clearable text field and the
 * refresh list by id, casts them into the activity's fields, and sends back-button clicks to
 * onViewClicked through a debouncing listener.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CheckSearchActivity$$ViewBinder<T extends CheckSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is required: a missing acs_iv_back id makes the lookup fail instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.acs_iv_back, "field 'mAcsIvBack' and method 'onViewClicked'");
    target.mAcsIvBack = finder.castView(view, R.id.acs_iv_back, "field 'mAcsIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.acs_ce, "field 'mAcsCe'");
    target.mAcsCe = finder.castView(view, R.id.acs_ce, "field 'mAcsCe'");
    view = finder.findRequiredView(source, R.id.acs_crv, "field 'mAcsCrv'");
    target.mAcsCrv = finder.castView(view, R.id.acs_crv, "field 'mAcsCrv'");
  }

  /**
   * Nulls the three fields so the activity no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.mAcsIvBack = null;
    target.mAcsCe = null;
    target.mAcsCrv = null;
  }
}
