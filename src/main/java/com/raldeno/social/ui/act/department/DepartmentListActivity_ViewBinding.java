/*
 * Connects DepartmentListActivity's tree RecyclerView field to the R.id.recyclerview view and
 * clears it again on unbind. The one-argument constructor searches the window's decor view; unbind
 * may run once, and a second call throws IllegalStateException.
 */
package com.raldeno.social.ui.act.department;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class DepartmentListActivity_ViewBinding implements Unbinder {
  private DepartmentListActivity target;

  @UiThread
  public DepartmentListActivity_ViewBinding(DepartmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentListActivity_ViewBinding(DepartmentListActivity target, View source) {
    this.target = target;

    target.recyclerviewColumnsList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerviewColumnsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentListActivity target = this.target;
    // target is cleared before the field, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewColumnsList = null;
  }
}
