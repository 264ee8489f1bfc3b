/*
 * Butter Knife binding that fills MicroBlogIssuanceActivity's eight annotated view fields by ID
 * and sets them back to null on unbind. The activity can only touch these fields between binding
 * and unbinding.
 */
package com.raldeno.social.ui.act.issuance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class MicroBlogIssuanceActivity_ViewBinding implements Unbinder {
  private MicroBlogIssuanceActivity target;

  @UiThread
  public MicroBlogIssuanceActivity_ViewBinding(MicroBlogIssuanceActivity target) {
    // With no explicit source, views are looked up in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroBlogIssuanceActivity_ViewBinding(MicroBlogIssuanceActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the ID is missing or the view has
    // another type. Widget IDs and classes must therefore match activity_microblog_issuance.
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    target.rlQfgj = Utils.findRequiredViewAsType(source, R.id.rl_qfgj, "field 'rlQfgj'", RelativeLayout.class);
    target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
    target.rlMbgzh = Utils.findRequiredViewAsType(source, R.id.rl_mbgzh, "field 'rlMbgzh'", RelativeLayout.class);
    target.recyclerMbgzh = Utils.findRequiredViewAsType(source, R.id.recycler_mbgzh, "field 'recyclerMbgzh'", RecyclerView.class);
    target.etDy = Utils.findRequiredViewAsType(source, R.id.et_dy, "field 'etDy'", EditText.class);
    target.etDwb = Utils.findRequiredViewAsType(source, R.id.et_dwb, "field 'etDwb'", EditText.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroBlogIssuanceActivity target = this.target;
    // A second unbind throws instead of nulling the fields again, because target was already
    // cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPt = null;
    target.rlQfgj = null;
    target.recyclerGj = null;
    target.rlMbgzh = null;
    target.recyclerMbgzh = null;
    target.etDy = null;
    target.etDwb = null;
    target.tvRelease = null;
  }
}
