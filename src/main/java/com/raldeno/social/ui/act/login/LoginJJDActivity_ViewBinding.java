/*
 * Connects the login activity's view fields to views in a layout and later clears them. A
 * constructor stores the activity, finds each required view by ID, casts it to the declared type
 * and assigns it to the matching field. unbind works once, nulling every field it set.
 */
package com.raldeno.social.ui.act.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

/**
 * 登录界面
 */
public class LoginJJDActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get assigned; unbind sets this to null to mark the bindings as cleared.
   */
  private LoginJJDActivity target;

  @UiThread
  public LoginJJDActivity_ViewBinding(LoginJJDActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginJJDActivity_ViewBinding(LoginJJDActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing under source or the view has a different class; the
    // quoted text names the field in that error, so a layout that drops an ID fails here instead
    // of leaving a null field.
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.imgPhone, "field 'imgPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.imgCancel, "field 'imgCancel'", ImageView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layoutPhone, "field 'layoutPhone'", RelativeLayout.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.imgCode, "field 'imgCode'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", TextView.class);
    target.ivKjorbkj = Utils.findRequiredViewAsType(source, R.id.iv_kjorbkj, "field 'ivKjorbkj'", ImageView.class);
    target.rlLock = Utils.findRequiredViewAsType(source, R.id.rl_lock, "field 'rlLock'", RelativeLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
    target.tvQiehuan = Utils.findRequiredViewAsType(source, R.id.tv_qiehuan, "field 'tvQiehuan'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    target.rlZhuce = Utils.findRequiredViewAsType(source, R.id.rl_zhuce, "field 'rlZhuce'", RelativeLayout.class);
    target.ivLoginwx = Utils.findRequiredViewAsType(source, R.id.iv_loginwx, "field 'ivLoginwx'", ImageView.class);
    target.ivLoginqq = Utils.findRequiredViewAsType(source, R.id.iv_loginqq, "field 'ivLoginqq'", ImageView.class);
    target.tvBaios = Utils.findRequiredViewAsType(source, R.id.tv_baios, "field 'tvBaios'", TextView.class);
    target.tvYuedu = Utils.findRequiredViewAsType(source, R.id.tv_yuedu, "field 'tvYuedu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginJJDActivity target = this.target;
    // A second call to unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before the fields lets the check above catch repeat calls and
    // stops this object holding the activity.
    this.target = null;

    target.imageView2 = null;
    target.imgPhone = null;
    target.etPhone = null;
    target.imgCancel = null;
    target.layoutPhone = null;
    target.imgCode = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.ivKjorbkj = null;
    target.rlLock = null;
    target.rl1 = null;
    target.tvForget = null;
    target.tvQiehuan = null;
    target.btnSure = null;
    target.rlZhuce = null;
    target.ivLoginwx = null;
    target.ivLoginqq = null;
    target.tvBaios = null;
    target.tvYuedu = null;
  }
}
