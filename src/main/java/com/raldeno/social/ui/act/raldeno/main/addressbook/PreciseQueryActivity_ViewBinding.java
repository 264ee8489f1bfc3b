/*
 * Fills PreciseQueryActivity's six view fields (search box, search button, avatar, nickname, info
 * line and card row) from views found by id under a root view, and sets them back to null on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.raldeno.social.ui.act.raldeno.main.addressbook;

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

public class PreciseQueryActivity_ViewBinding implements Unbinder {
  private PreciseQueryActivity target;

  @UiThread
  public PreciseQueryActivity_ViewBinding(PreciseQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreciseQueryActivity_ViewBinding(PreciseQueryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so the layout must contain all six ids.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.rlMygroup = Utils.findRequiredViewAsType(source, R.id.rl_mygroup, "field 'rlMygroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreciseQueryActivity target = this.target;
    // Setting target to null first makes unbind work only once. A repeated call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvInfo = null;
    target.rlMygroup = null;
  }
}
