/*
 * Connects ColumnsOneSelectListAkrActivity's recyclerviewColumnsList field to the view with id
 * recyclerview, and nulls it on unbind. The one-argument constructor searches from the window's
 * decor view, and the two-argument one searches from a caller-supplied root.
 */
package com.raldeno.social.ui.act.columns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class ColumnsOneSelectListAkrActivity_ViewBinding implements Unbinder {
  private ColumnsOneSelectListAkrActivity target;

  @UiThread
  public ColumnsOneSelectListAkrActivity_ViewBinding(ColumnsOneSelectListAkrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnsOneSelectListAkrActivity_ViewBinding(ColumnsOneSelectListAkrActivity target,
      View source) {
    this.target = target;

    // The lookup fails with the quoted field name if the view is missing or is not a RecyclerView.
    target.recyclerviewColumnsList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerviewColumnsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnsOneSelectListAkrActivity target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewColumnsList = null;
  }
}
