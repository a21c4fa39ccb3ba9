/*
 * Binds the login layout to LoginActivity for ButterKnife. bind looks up six required views by id,
 * stores each in the matching field of the target, and gives each one a click listener that calls
 * target.onViewClicked. unbind clears those fields again. The text passed with each lookup names
 * the field and the method, and it is used only in the error raised when the view is missing.
 */
package dranonex.com.yichatong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends dranonex.com.yichatong.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, so a
    // layout without any of these six ids fails at bind time.
    view = finder.findRequiredView(source, R.id.login_et_username, "field 'mLoginEtUsername' and method 'onViewClicked'");
    target.mLoginEtUsername = finder.castView(view, R.id.login_et_username, "field 'mLoginEtUsername'");
    // The debouncing listener drops repeat clicks until the main thread has handled the previous
    // one, so rapid taps on the login button reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_et_pwd, "field 'mLoginEtPwd' and method 'onViewClicked'");
    target.mLoginEtPwd = finder.castView(view, R.id.login_et_pwd, "field 'mLoginEtPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_cb_xianshi, "field 'mLoginCbXianshi' and method 'onViewClicked'");
    target.mLoginCbXianshi = finder.castView(view, R.id.login_cb_xianshi, "field 'mLoginCbXianshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn_login, "field 'mLoginBtnLogin' and method 'onViewClicked'");
    target.mLoginBtnLogin = finder.castView(view, R.id.login_btn_login, "field 'mLoginBtnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_foget_psd, "field 'mLoginFogetPsd' and method 'onViewClicked'");
    target.mLoginFogetPsd = finder.castView(view, R.id.login_foget_psd, "field 'mLoginFogetPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_cb_save, "field 'mLoginCbSave' and method 'onViewClicked'");
    target.mLoginCbSave = finder.castView(view, R.id.login_cb_save, "field 'mLoginCbSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.mLoginEtUsername = null;
    target.mLoginEtPwd = null;
    target.mLoginCbXianshi = null;
    target.mLoginBtnLogin = null;
    target.mLoginFogetPsd = null;
    target.mLoginCbSave = null;
  }
}
