/*
 * Binds ColumnsListActivity's recyclerview into recyclerviewColumnsList through ButterKnife and
 * clears it on unbind. The lookup fails with an exception naming the field if the id is missing or
 * the view is not a RecyclerView, and unbind throws if called a second time.
 */
package com.raldeno.social.ui.act.columns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class ColumnsListActivity_ViewBinding implements Unbinder {
  private ColumnsListActivity target;

  @UiThread
  public ColumnsListActivity_ViewBinding(ColumnsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnsListActivity_ViewBinding(ColumnsListActivity target, View source) {
    this.target = target;

    target.recyclerviewColumnsList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerviewColumnsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that a later call sees the binding as released.
    this.target = null;

    target.recyclerviewColumnsList = null;
  }
}
