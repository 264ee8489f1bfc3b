/*
 * Looks up the fragment's list, refresh layout and content container in the inflated layout,
 * assigns them to its bound fields, and sets those fields back to null on unbind.
 */
package com.raldeno.social.ui.fragment.raldeno.main.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class CommunityNearbyFragment_ViewBinding implements Unbinder {
  private CommunityNearbyFragment target;

  @UiThread
  public CommunityNearbyFragment_ViewBinding(CommunityNearbyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or is of the wrong type, so a layout
    // change shows up at binding time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llComtent = Utils.findRequiredViewAsType(source, R.id.ll_comtent, "field 'llComtent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityNearbyFragment target = this.target;
    // Throws on a second unbind, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.llComtent = null;
  }
}
