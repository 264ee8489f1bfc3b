/*
 * Binds each view the activity marks with @BindView to its field by looking it up by id under a
 * root view, and clears those fields again on unbind. The one-argument constructor uses the
 * window's decor view as the root, so the activity's content must already be set. Every lookup is
 * required, so a missing id or a wrong view type fails at bind time rather than as a later null.
 */
package com.raldeno.social.ui.act.issuance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class WeChatIssuanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; null afterwards marks the bindings as released.
   */
  private WeChatIssuanceActivity target;

  @UiThread
  public WeChatIssuanceActivity_ViewBinding(WeChatIssuanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatIssuanceActivity_ViewBinding(WeChatIssuanceActivity target, View source) {
    this.target = target;

    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    target.rlQfgj = Utils.findRequiredViewAsType(source, R.id.rl_qfgj, "field 'rlQfgj'", RelativeLayout.class);
    target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
    target.swchFmxs = Utils.findRequiredViewAsType(source, R.id.swch_fmxs, "field 'swchFmxs'", Switch.class);
    target.swchPlkg = Utils.findRequiredViewAsType(source, R.id.swch_plkg, "field 'swchPlkg'", Switch.class);
    target.swchZyxhypl = Utils.findRequiredViewAsType(source, R.id.swch_zyxhypl, "field 'swchZyxhypl'", Switch.class);
    target.rlMbgzh = Utils.findRequiredViewAsType(source, R.id.rl_mbgzh, "field 'rlMbgzh'", RelativeLayout.class);
    target.recyclerMbgzh = Utils.findRequiredViewAsType(source, R.id.recycler_mbgzh, "field 'recyclerMbgzh'", RecyclerView.class);
    target.etYlwxh = Utils.findRequiredViewAsType(source, R.id.et_ylwxh, "field 'etYlwxh'", EditText.class);
    target.tvFsyl = Utils.findRequiredViewAsType(source, R.id.tv_fsyl, "field 'tvFsyl'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatIssuanceActivity target = this.target;
    // A second unbind throws instead of clearing again; target is read into a local and the field
    // is nulled before the views, so this check passes only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to its views after unbinding.
    target.tvPt = null;
    target.rlQfgj = null;
    target.recyclerGj = null;
    target.swchFmxs = null;
    target.swchPlkg = null;
    target.swchZyxhypl = null;
    target.rlMbgzh = null;
    target.recyclerMbgzh = null;
    target.etYlwxh = null;
    target.tvFsyl = null;
    target.tvRelease = null;
  }
}
