/*
 * Binds SynergismFragment's two view fields: the constructor finds the recycler view and the
 * message count text view by id in the given root view, throwing when either is missing or of the
 * wrong type. unbind sets both fields to null and clears the target, and it may run only once.
 */
package com.raldeno.social.ui.fragment.main.synergism;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class SynergismFragment_ViewBinding implements Unbinder {
  private SynergismFragment target;

  @UiThread
  public SynergismFragment_ViewBinding(SynergismFragment target, View source) {
    this.target = target;

    target.recyclerviewFunctionList = Utils.findRequiredViewAsType(source, R.id.recyclerview_function_list, "field 'recyclerviewFunctionList'", RecyclerView.class);
    target.messageNumberText = Utils.findRequiredViewAsType(source, R.id.messageNumberText, "field 'messageNumberText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynergismFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewFunctionList = null;
    target.messageNumberText = null;
  }
}
