/*
 * Binds the activity's ButterKnife-annotated view fields by looking up each id under a root view
 * and casting it to the declared type, and clears them again on unbind. The one-argument
 * constructor uses the activity window's decor view as that root. unbind may run only once,
 * because the stored target is nulled and a second call throws IllegalStateException.
 */
package com.raldeno.social.ui.act.raldeno.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class LoginFillInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on it to detect a repeated call.
   */
  private LoginFillInformationActivity target;

  @UiThread
  public LoginFillInformationActivity_ViewBinding(LoginFillInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFillInformationActivity_ViewBinding(LoginFillInformationActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails with the quoted field name
    // in the message, so the layout must hold all twelve ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'etBirthday'", EditText.class);
    target.ivSelectbirthday = Utils.findRequiredViewAsType(source, R.id.iv_selectbirthday, "field 'ivSelectbirthday'", ImageView.class);
    target.ivWxorphone = Utils.findRequiredViewAsType(source, R.id.iv_wxorphone, "field 'ivWxorphone'", ImageView.class);
    target.etWxorphone = Utils.findRequiredViewAsType(source, R.id.et_wxorphone, "field 'etWxorphone'", EditText.class);
    target.ivSelectlxfs = Utils.findRequiredViewAsType(source, R.id.iv_selectlxfs, "field 'ivSelectlxfs'", ImageView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    target.rlSelectbirthday = Utils.findRequiredViewAsType(source, R.id.rl_selectbirthday, "field 'rlSelectbirthday'", RelativeLayout.class);
    target.rlSelectlxfs = Utils.findRequiredViewAsType(source, R.id.rl_selectlxfs, "field 'rlSelectlxfs'", RelativeLayout.class);
    target.llSelectlxfs = Utils.findRequiredViewAsType(source, R.id.ll_selectlxfs, "field 'llSelectlxfs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFillInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding.
    target.ivHead = null;
    target.flHead = null;
    target.etNickname = null;
    target.etBirthday = null;
    target.ivSelectbirthday = null;
    target.ivWxorphone = null;
    target.etWxorphone = null;
    target.ivSelectlxfs = null;
    target.btnSure = null;
    target.rlSelectbirthday = null;
    target.rlSelectlxfs = null;
    target.llSelectlxfs = null;
  }
}
