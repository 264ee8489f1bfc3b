/*
 * Binds a NearbyFragment to three views found by id in its inflated layout: two RecyclerView lists
 * and a SmartRefreshLayout. unbind nulls those fields and the stored fragment, and the binder
 * supports a single unbind.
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

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  @UiThread
  public NearbyFragment_ViewBinding(NearbyFragment target, View source) {
    // Kept only so that unbind can reach the fragment; null afterwards marks the bindings as
    // cleared.
    this.target = target;

    // Each id must exist under source with the requested type, or the lookup throws.
    target.recyclerviewBottomPeopleList = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottompeople_list, "field 'recyclerviewBottomPeopleList'", RecyclerView.class);
    target.recyclerviewTopPeopleList = Utils.findRequiredViewAsType(source, R.id.recyclerview_toppeople_list, "field 'recyclerviewTopPeopleList'", RecyclerView.class);
    target.refreshLayoutMessageList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_message_list, "field 'refreshLayoutMessageList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyFragment target = this.target;
    // Nulling the field before clearing means a repeated call throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewBottomPeopleList = null;
    target.recyclerviewTopPeopleList = null;
    target.refreshLayoutMessageList = null;
  }
}
