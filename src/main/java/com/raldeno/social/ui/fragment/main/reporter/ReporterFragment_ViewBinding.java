/*
 * Connects ReporterFragment's function grid RecyclerView to its field by id, with a type check,
 * and unbind sets the field back to null.
 */
package com.raldeno.social.ui.fragment.main.reporter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class ReporterFragment_ViewBinding implements Unbinder {
  private ReporterFragment target;

  @UiThread
  public ReporterFragment_ViewBinding(ReporterFragment target, View source) {
    this.target = target;

    // Throws if recyclerview_function_list is missing from the layout or is not a RecyclerView.
    target.recyclerviewFunctionList = Utils.findRequiredViewAsType(source, R.id.recyclerview_function_list, "field 'recyclerviewFunctionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReporterFragment target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewFunctionList = null;
  }
}
