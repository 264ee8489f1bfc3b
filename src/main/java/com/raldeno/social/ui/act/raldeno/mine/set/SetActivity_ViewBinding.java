/*
 * Looks up every view that SetActivity annotates with @BindView, by id in the given root view, and
 * assigns it to the matching activity field. The one-argument constructor uses the window's decor
 * view as the root. unbind releases the target and then nulls every field it set. A lookup that
 * finds no view, or a view of the wrong type, throws at construction, naming the field in its
 * description string.
 */
package com.raldeno.social.ui.act.raldeno.mine.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not the given class, so
    // layout and field types must agree.
    target.sPbtxl = Utils.findRequiredViewAsType(source, R.id.s_pbtxl, "field 'sPbtxl'", Switch.class);
    target.rlPbtxl = Utils.findRequiredViewAsType(source, R.id.rl_pbtxl, "field 'rlPbtxl'", RelativeLayout.class);
    target.sYcjl = Utils.findRequiredViewAsType(source, R.id.s_ycjl, "field 'sYcjl'", Switch.class);
    target.rlYsjl = Utils.findRequiredViewAsType(source, R.id.rl_ysjl, "field 'rlYsjl'", RelativeLayout.class);
    target.tvYsms = Utils.findRequiredViewAsType(source, R.id.tv_ysms, "field 'tvYsms'", TextView.class);
    target.ivYsms = Utils.findRequiredViewAsType(source, R.id.iv_ysms, "field 'ivYsms'", ImageView.class);
    target.rlYsms = Utils.findRequiredViewAsType(source, R.id.rl_ysms, "field 'rlYsms'", RelativeLayout.class);
    target.ivHmd = Utils.findRequiredViewAsType(source, R.id.iv_hmd, "field 'ivHmd'", ImageView.class);
    target.rlHmd = Utils.findRequiredViewAsType(source, R.id.rl_hmd, "field 'rlHmd'", RelativeLayout.class);
    target.rlXxtx = Utils.findRequiredViewAsType(source, R.id.rl_xxtx, "field 'rlXxtx'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.rlGy = Utils.findRequiredViewAsType(source, R.id.rl_gy, "field 'rlGy'", RelativeLayout.class);
    target.rlZhxg = Utils.findRequiredViewAsType(source, R.id.rl_zhxg, "field 'rlZhxg'", RelativeLayout.class);
    target.tvQlhv = Utils.findRequiredViewAsType(source, R.id.tv_qlhv, "field 'tvQlhv'", TextView.class);
    target.ivQlhc = Utils.findRequiredViewAsType(source, R.id.iv_qlhc, "field 'ivQlhc'", ImageView.class);
    target.rlQlhc = Utils.findRequiredViewAsType(source, R.id.rl_qlhc, "field 'rlQlhc'", RelativeLayout.class);
    target.tvLoginout = Utils.findRequiredViewAsType(source, R.id.tv_loginout, "field 'tvLoginout'", TextView.class);
    target.tvHydj = Utils.findRequiredViewAsType(source, R.id.tv_hydj, "field 'tvHydj'", TextView.class);
    target.llYsqx = Utils.findRequiredViewAsType(source, R.id.ll_ysqx, "field 'llYsqx'", LinearLayout.class);
    target.rlQyqy = Utils.findRequiredViewAsType(source, R.id.rl_qyqy, "field 'rlQyqy'", RelativeLayout.class);
    target.tvQyqy = Utils.findRequiredViewAsType(source, R.id.tv_qyqy, "field 'tvQyqy'", TextView.class);
    target.sSpmdr = Utils.findRequiredViewAsType(source, R.id.s_spmdr, "field 'sSpmdr'", Switch.class);
    target.rlSpmdr = Utils.findRequiredViewAsType(source, R.id.rl_spmdr, "field 'rlSpmdr'", RelativeLayout.class);
    // vSpmdr is declared as plain View, so the untyped lookup needs no cast check.
    target.vSpmdr = Utils.findRequiredView(source, R.id.v_spmdr, "field 'vSpmdr'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // The target reference is the only guard, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure later in this method still leaves the binding marked
    // as released.
    this.target = null;

    target.sPbtxl = null;
    target.rlPbtxl = null;
    target.sYcjl = null;
    target.rlYsjl = null;
    target.tvYsms = null;
    target.ivYsms = null;
    target.rlYsms = null;
    target.ivHmd = null;
    target.rlHmd = null;
    target.rlXxtx = null;
    target.tvTip = null;
    target.tvNew = null;
    target.ivGo = null;
    target.tvVersion = null;
    target.rlGy = null;
    target.rlZhxg = null;
    target.tvQlhv = null;
    target.ivQlhc = null;
    target.rlQlhc = null;
    target.tvLoginout = null;
    target.tvHydj = null;
    target.llYsqx = null;
    target.rlQyqy = null;
    target.tvQyqy = null;
    target.sSpmdr = null;
    target.rlSpmdr = null;
    target.vSpmdr = null;
  }
}
