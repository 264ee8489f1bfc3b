/*
 * Connects ColumnsOnDemandListActivity's recyclerviewColumnsList field to the view with id
 * recyclerview, and clears it on unbind. The one-argument constructor searches from the window's
 * decor view, and the two-argument one searches from any given root.
 */
package com.raldeno.social.ui.act.columns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class ColumnsOnDemandListActivity_ViewBinding implements Unbinder {
  private ColumnsOnDemandListActivity target;

  @UiThread
  public ColumnsOnDemandListActivity_ViewBinding(ColumnsOnDemandListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnsOnDemandListActivity_ViewBinding(ColumnsOnDemandListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type, and the quoted field
    // name is used in that error.
    target.recyclerviewColumnsList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerviewColumnsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnsOnDemandListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewColumnsList = null;
  }
}
