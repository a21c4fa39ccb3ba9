/*
 * Connects PersonInfoActivity's twelve view fields to their views in the layout and sends clicks
 * on each of them to the activity's one onViewClicked handler. For each id, bind does three things
 * in order. It looks the view up in source through the ButterKnife Finder, which throws if a
 * required view is missing. It casts the view to the field's type and stores it on target. It then
 * attaches a debouncing click listener. The quoted description strings only name the field and
 * method in a lookup or cast error. unbind nulls the same twelve fields that bind filled.
 */
package dranonex.com.yichatong.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound T extends PersonInfoActivity, so the same binder also serves subclasses and assigns
 * the package-visible fields directly.
 */
public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup, so each listener is attached before view
   * is reassigned to the next id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout. A renamed or removed id
    // therefore fails at bind time instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.api_person_hb_title, "field 'mApiPersonHbTitle' and method 'onViewClicked'");
    // castView checks the view against the field's declared type, HeaderBar here. A view of
    // another class under this id fails with a message naming mApiPersonHbTitle.
    target.mApiPersonHbTitle = finder.castView(view, R.id.api_person_hb_title, "field 'mApiPersonHbTitle'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it. v is the clicked view, and
        // onViewClicked switches on its id to tell the twelve sources apart.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount' and method 'onViewClicked'");
    target.mTvAccount = finder.castView(view, R.id.tv_account, "field 'mTvAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername' and method 'onViewClicked'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pa_rl_name, "field 'mPaRlName' and method 'onViewClicked'");
    target.mPaRlName = finder.castView(view, R.id.pa_rl_name, "field 'mPaRlName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_man, "field 'mRbMan' and method 'onViewClicked'");
    target.mRbMan = finder.castView(view, R.id.rb_man, "field 'mRbMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_woman, "field 'mRbWoman' and method 'onViewClicked'");
    target.mRbWoman = finder.castView(view, R.id.rb_woman, "field 'mRbWoman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The group gets the same click wiring as the plain views. No checked-change listener is
    // attached, so a selection change is only seen as a click on rb_man or rb_woman.
    view = finder.findRequiredView(source, R.id.rg_gender, "field 'mRgGender' and method 'onViewClicked'");
    target.mRgGender = finder.castView(view, R.id.rg_gender, "field 'mRgGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_single_gender, "field 'mTvSingleGender' and method 'onViewClicked'");
    target.mTvSingleGender = finder.castView(view, R.id.tv_single_gender, "field 'mTvSingleGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'mTvUserPhone' and method 'onViewClicked'");
    target.mTvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'mTvUserPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pa_rv_phone, "field 'mPaRvPhone' and method 'onViewClicked'");
    target.mPaRvPhone = finder.castView(view, R.id.pa_rv_phone, "field 'mPaRvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mEtDepartment and mEtPosition are cast to TextView, the type declared for them on the
    // activity.
    view = finder.findRequiredView(source, R.id.et_department, "field 'mEtDepartment' and method 'onViewClicked'");
    target.mEtDepartment = finder.castView(view, R.id.et_department, "field 'mEtDepartment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_position, "field 'mEtPosition' and method 'onViewClicked'");
    target.mEtPosition = finder.castView(view, R.id.et_position, "field 'mEtPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mApiPersonHbTitle = null;
    target.mTvAccount = null;
    target.mTvUsername = null;
    target.mPaRlName = null;
    target.mRbMan = null;
    target.mRbWoman = null;
    target.mRgGender = null;
    target.mTvSingleGender = null;
    target.mTvUserPhone = null;
    target.mPaRvPhone = null;
    target.mEtDepartment = null;
    target.mEtPosition = null;
  }
}
