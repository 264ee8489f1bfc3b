/*
 * Sets the audit fragment's grid and its clickable layout from views found by id, and clears both
 * fields on unbind. The lookups fail on a missing id or on a view of the wrong type. A second
 * unbind throws IllegalStateException.
 */
package com.raldeno.social.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class AuditFragment_ViewBinding implements Unbinder {
  private AuditFragment target;

  @UiThread
  public AuditFragment_ViewBinding(AuditFragment target, View source) {
    this.target = target;

    target.recyclerviewFunctionList = Utils.findRequiredViewAsType(source, R.id.recyclerview_function_list, "field 'recyclerviewFunctionList'", RecyclerView.class);
    target.llDsgj = Utils.findRequiredViewAsType(source, R.id.ll_dsgj, "field 'llDsgj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditFragment target = this.target;
    // target is set to null on the first unbind, so this check catches any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewFunctionList = null;
    target.llDsgj = null;
  }
}
