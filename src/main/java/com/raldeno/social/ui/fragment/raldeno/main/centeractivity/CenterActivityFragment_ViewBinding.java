/*
 * Connects the fragment's three @BindView fields to views in its inflated layout, and clears them
 * again on unbind.
 */
package com.raldeno.social.ui.fragment.raldeno.main.centeractivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class CenterActivityFragment_ViewBinding implements Unbinder {
  private CenterActivityFragment target;

  @UiThread
  public CenterActivityFragment_ViewBinding(CenterActivityFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all three views.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llComtent = Utils.findRequiredViewAsType(source, R.id.ll_comtent, "field 'llComtent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterActivityFragment target = this.target;
    // unbind can run only once: it sets the target reference to null first, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.llComtent = null;
  }
}
