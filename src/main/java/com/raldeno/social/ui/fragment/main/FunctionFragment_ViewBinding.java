/*
 * Fills five FunctionFragment fields (two lists, two text views and a swipe-refresh layout) with
 * views found by id in the layout passed in, and sets them to null on unbind. Each lookup fails
 * when the id is missing or the view has a different type. unbind clears target first, so a second
 * call throws IllegalStateException.
 */
package com.raldeno.social.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class FunctionFragment_ViewBinding implements Unbinder {
  private FunctionFragment target;

  @UiThread
  public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
    this.target = target;

    // The two RecyclerView fields come from different ids, recyclerview_functionpersonal_list and
    // recyclerview_function_list, and must not be swapped.
    target.recyclerviewFunctionPersonalList = Utils.findRequiredViewAsType(source, R.id.recyclerview_functionpersonal_list, "field 'recyclerviewFunctionPersonalList'", RecyclerView.class);
    target.recyclerviewFunctionList = Utils.findRequiredViewAsType(source, R.id.recyclerview_function_list, "field 'recyclerviewFunctionList'", RecyclerView.class);
    target.messageNumberText = Utils.findRequiredViewAsType(source, R.id.messageNumberText, "field 'messageNumberText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields match the five bound in the constructor; a field added there must also be
    // cleared here.
    target.recyclerviewFunctionPersonalList = null;
    target.recyclerviewFunctionList = null;
    target.messageNumberText = null;
    target.tvTime = null;
    target.swipeLayout = null;
  }
}
