/*
 * Binds a RecommendNewFragment to a top RecyclerView, a SmartRefreshLayout and a StackLayout found
 * by id in its layout. Unlike the other binders here that use these ids, it binds no bottom list.
 * unbind clears the three fields once, and any later call throws.
 */
package com.raldeno.social.ui.fragment.raldeno.main.beckoning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;
import com.raldeno.social.ui.view.stack_layout.StackLayout;

public class RecommendNewFragment_ViewBinding implements Unbinder {
  private RecommendNewFragment target;

  @UiThread
  public RecommendNewFragment_ViewBinding(RecommendNewFragment target, View source) {
    // The fragment stays reachable only until unbind sets this to null.
    this.target = target;

    // The layout must contain all three ids with matching types, because each lookup is required
    // and throws otherwise.
    target.recyclerviewTopPeopleList = Utils.findRequiredViewAsType(source, R.id.recyclerview_toppeople_list, "field 'recyclerviewTopPeopleList'", RecyclerView.class);
    target.refreshLayoutMessageList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_message_list, "field 'refreshLayoutMessageList'", SmartRefreshLayout.class);
    target.mStackLayout = Utils.findRequiredViewAsType(source, R.id.stack_layout, "field 'mStackLayout'", StackLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendNewFragment target = this.target;
    // The field is cleared before the views, so calling unbind twice ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTopPeopleList = null;
    target.refreshLayoutMessageList = null;
    target.mStackLayout = null;
  }
}
