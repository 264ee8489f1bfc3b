/*
 * Connects the @BindView fields of BindingPhoneNumberActivity to views from its layout and clears
 * them all again when unbind is called.
 */
package com.raldeno.social.ui.act.raldeno.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class BindingPhoneNumberActivity_ViewBinding implements Unbinder {
  private BindingPhoneNumberActivity target;

  @UiThread
  public BindingPhoneNumberActivity_ViewBinding(BindingPhoneNumberActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneNumberActivity_ViewBinding(BindingPhoneNumberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or has a different
    // widget type, so a layout mismatch shows up at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    target.ivLoginwx = Utils.findRequiredViewAsType(source, R.id.iv_loginwx, "field 'ivLoginwx'", ImageView.class);
    target.ivLoginqq = Utils.findRequiredViewAsType(source, R.id.iv_loginqq, "field 'ivLoginqq'", ImageView.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.tvPrivacyProtocol = Utils.findRequiredViewAsType(source, R.id.tv_privacy_protocol, "field 'tvPrivacyProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneNumberActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views, and the activity must not
    // use them after this.
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnSure = null;
    target.ivLoginwx = null;
    target.ivLoginqq = null;
    target.tvUserAgreement = null;
    target.tvPrivacyProtocol = null;
  }
}
