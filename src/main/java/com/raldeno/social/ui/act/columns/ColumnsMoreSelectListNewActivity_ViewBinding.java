/*
 * Looks up the view with id recyclerview under the given root and stores it in the activity's
 * recyclerviewColumnsList field. unbind sets that field back to null. The one-argument constructor
 * uses the window's decor view as root, so it must run after the activity's layout is in place.
 */
package com.raldeno.social.ui.act.columns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class ColumnsMoreSelectListNewActivity_ViewBinding implements Unbinder {
  private ColumnsMoreSelectListNewActivity target;

  @UiThread
  public ColumnsMoreSelectListNewActivity_ViewBinding(ColumnsMoreSelectListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnsMoreSelectListNewActivity_ViewBinding(ColumnsMoreSelectListNewActivity target,
      View source) {
    this.target = target;

    target.recyclerviewColumnsList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerviewColumnsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnsMoreSelectListNewActivity target = this.target;
    // Nulling target below makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewColumnsList = null;
  }
}
