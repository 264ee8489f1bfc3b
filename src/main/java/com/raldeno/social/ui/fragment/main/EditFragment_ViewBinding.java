/*
 * Sets the edit fragment's grid field from the view found by id, and clears it on unbind. The
 * lookup fails if the id is missing or the view is not a RecyclerView. A second unbind throws
 * IllegalStateException.
 */
package com.raldeno.social.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class EditFragment_ViewBinding implements Unbinder {
  private EditFragment target;

  @UiThread
  public EditFragment_ViewBinding(EditFragment target, View source) {
    this.target = target;

    target.recyclerviewFunctionList = Utils.findRequiredViewAsType(source, R.id.recyclerview_function_list, "field 'recyclerviewFunctionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFragment target = this.target;
    // The first unbind sets target to null, so this check catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewFunctionList = null;
  }
}
