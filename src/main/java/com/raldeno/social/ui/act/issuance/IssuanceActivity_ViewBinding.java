/*
 * Connects IssuanceActivity's view fields to the views with matching ids and clears them again.
 * The one-argument constructor binds against the activity window's decor view; the two-argument
 * one looks up each id under source and fails if a view is missing or has the wrong type. unbind
 * nulls the stored target before clearing, so a second call throws, and it then resets every bound
 * field to null.
 */
package com.raldeno.social.ui.act.issuance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class IssuanceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private IssuanceActivity target;

  @UiThread
  public IssuanceActivity_ViewBinding(IssuanceActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuanceActivity_ViewBinding(IssuanceActivity target, View source) {
    this.target = target;

    // Each lookup takes the field name for its error message when the id is absent or the view has
    // another type.
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    target.rlPt = Utils.findRequiredViewAsType(source, R.id.rl_pt, "field 'rlPt'", RelativeLayout.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.rlColumn = Utils.findRequiredViewAsType(source, R.id.rl_column, "field 'rlColumn'", RelativeLayout.class);
    target.tvCitationColumn = Utils.findRequiredViewAsType(source, R.id.tv_citation_column, "field 'tvCitationColumn'", TextView.class);
    target.rlCitationColumn = Utils.findRequiredViewAsType(source, R.id.rl_citation_column, "field 'rlCitationColumn'", RelativeLayout.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
    target.sRegularOnline = Utils.findRequiredViewAsType(source, R.id.s_regular_online, "field 'sRegularOnline'", Switch.class);
    target.swchAllowComment = Utils.findRequiredViewAsType(source, R.id.swch_allowComment, "field 'swchAllowComment'", Switch.class);
    target.rlAllowComment = Utils.findRequiredViewAsType(source, R.id.rl_allowComment, "field 'rlAllowComment'", RelativeLayout.class);
    target.rlUpTime = Utils.findRequiredViewAsType(source, R.id.rl_up_time, "field 'rlUpTime'", RelativeLayout.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuanceActivity target = this.target;
    // Guards against a second unbind after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.tvPt = null;
    target.rlPt = null;
    target.tvColumn = null;
    target.rlColumn = null;
    target.tvCitationColumn = null;
    target.rlCitationColumn = null;
    target.tvRelease = null;
    target.recyclerGj = null;
    target.sRegularOnline = null;
    target.swchAllowComment = null;
    target.rlAllowComment = null;
    target.rlUpTime = null;
    target.tvReleaseTime = null;
  }
}
