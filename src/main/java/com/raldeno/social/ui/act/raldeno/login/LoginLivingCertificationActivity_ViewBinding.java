/*
 * Binds the activity's btnSure field to a TextView through ButterKnife and clears it again on
 * unbind. The one-argument constructor searches the window's decor view, and unbind may run only
 * once per binding.
 */
package com.raldeno.social.ui.act.raldeno.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class LoginLivingCertificationActivity_ViewBinding implements Unbinder {
  private LoginLivingCertificationActivity target;

  @UiThread
  public LoginLivingCertificationActivity_ViewBinding(LoginLivingCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginLivingCertificationActivity_ViewBinding(LoginLivingCertificationActivity target,
      View source) {
    this.target = target;

    // The view must exist under source and be a TextView, or ButterKnife throws instead of leaving
    // the field null.
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginLivingCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail at the check above.
    this.target = null;

    target.btnSure = null;
  }
}
