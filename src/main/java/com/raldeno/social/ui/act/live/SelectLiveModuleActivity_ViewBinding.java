/*
 * ButterKnife view binding for SelectLiveModuleActivity: the constructor looks up each annotated
 * view by id under a root view and assigns it to the activity's fields, and unbind clears those
 * fields so the activity no longer holds the views.
 */
package com.raldeno.social.ui.act.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class SelectLiveModuleActivity_ViewBinding implements Unbinder {
  private SelectLiveModuleActivity target;

  @UiThread
  public SelectLiveModuleActivity_ViewBinding(SelectLiveModuleActivity target) {
    // Uses the window's decor view as the root, so it only finds views once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLiveModuleActivity_ViewBinding(SelectLiveModuleActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name appears in
    // that error message.
    target.tvFastLive = Utils.findRequiredViewAsType(source, R.id.tv_fast_live, "field 'tvFastLive'", TextView.class);
    target.llFastLive = Utils.findRequiredViewAsType(source, R.id.ll_fast_live, "field 'llFastLive'", LinearLayout.class);
    target.tvLivePushingCurrent = Utils.findRequiredViewAsType(source, R.id.tv_live_pushing_current, "field 'tvLivePushingCurrent'", TextView.class);
    target.llLivePushingCurrent = Utils.findRequiredViewAsType(source, R.id.ll_live_pushing_current, "field 'llLivePushingCurrent'", LinearLayout.class);
    target.llLiveGj = Utils.findRequiredViewAsType(source, R.id.ll_live_gj, "field 'llLiveGj'", LinearLayout.class);
    target.llLiveHg = Utils.findRequiredViewAsType(source, R.id.ll_live_hg, "field 'llLiveHg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLiveModuleActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before nulling the fields, so the binding itself no longer references the activity.
    this.target = null;

    target.tvFastLive = null;
    target.llFastLive = null;
    target.tvLivePushingCurrent = null;
    target.llLivePushingCurrent = null;
    target.llLiveGj = null;
    target.llLiveHg = null;
  }
}
