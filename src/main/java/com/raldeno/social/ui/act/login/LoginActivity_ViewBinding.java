/*
 * Connects each of the seven view fields of LoginActivity to its layout id, and clears them again
 * on unbind.
 */
package com.raldeno.social.ui.act.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up views in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or has the wrong type. The quoted field name goes into that error
    // message.
    target.tvLoginPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_tip, "field 'tvLoginPhoneTip'", TextView.class);
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.tvLoginVcodeTip = Utils.findRequiredViewAsType(source, R.id.tv_login_vcode_tip, "field 'tvLoginVcodeTip'", TextView.class);
    target.etLoginVcode = Utils.findRequiredViewAsType(source, R.id.et_login_vcode, "field 'etLoginVcode'", EditText.class);
    target.ivLoginRuleStatus = Utils.findRequiredViewAsType(source, R.id.iv_login_rule_status, "field 'ivLoginRuleStatus'", ImageView.class);
    target.tvLoginRule = Utils.findRequiredViewAsType(source, R.id.tv_login_rule, "field 'tvLoginRule'", TextView.class);
    target.tvLoginSubmit = Utils.findRequiredViewAsType(source, R.id.tv_login_submit, "field 'tvLoginSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind fails at the check
    // above.
    this.target = null;

    target.tvLoginPhoneTip = null;
    target.etLoginAccount = null;
    target.tvLoginVcodeTip = null;
    target.etLoginVcode = null;
    target.ivLoginRuleStatus = null;
    target.tvLoginRule = null;
    target.tvLoginSubmit = null;
  }
}
