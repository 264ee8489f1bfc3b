/*
 * Connects the activity's seven view fields to their views by layout id, and sets them back to
 * null on unbind. The one-argument constructor searches the window's decor view.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.attestation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class IdentityCardAttestationActivity_ViewBinding implements Unbinder {
  private IdentityCardAttestationActivity target;

  @UiThread
  public IdentityCardAttestationActivity_ViewBinding(
      IdentityCardAttestationActivity target) {
    // The decor view lets the lookups find views anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityCardAttestationActivity_ViewBinding(IdentityCardAttestationActivity target,
      View source) {
    this.target = target;

    // Each lookup needs the view to exist with the given type, and names the field in its error
    // message.
    target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerpicture'", RecyclerView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_tiptwo = Utils.findRequiredViewAsType(source, R.id.tv_tiptwo, "field 'tv_tiptwo'", TextView.class);
    target.tvTipthree = Utils.findRequiredViewAsType(source, R.id.tv_tipthree, "field 'tvTipthree'", TextView.class);
    target.tvTipfour = Utils.findRequiredViewAsType(source, R.id.tv_tipfour, "field 'tvTipfour'", TextView.class);
    target.tvTipfive = Utils.findRequiredViewAsType(source, R.id.tv_tipfive, "field 'tvTipfive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityCardAttestationActivity target = this.target;
    // target is set to null once bindings are cleared, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed after unbind.
    target.recyclerpicture = null;
    target.btnSure = null;
    target.tv_tip = null;
    target.tv_tiptwo = null;
    target.tvTipthree = null;
    target.tvTipfour = null;
    target.tvTipfive = null;
  }
}
