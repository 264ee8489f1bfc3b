/*
 * Connects the fragment's five @BindView fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor must run after the layout exists.
 * findRequiredViewAsType fails if an id is missing or the view is of a different type. unbind may
 * be called only once; a second call throws IllegalStateException.
 */
package com.raldeno.social.ui.fragment.clueslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class CluesListFragment_ViewBinding implements Unbinder {
  private CluesListFragment target;

  @UiThread
  public CluesListFragment_ViewBinding(CluesListFragment target, View source) {
    this.target = target;

    // Each lookup passes the field name text so that a failed lookup can name the field it was
    // filling.
    target.recyclerviewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerview_task_list, "field 'recyclerviewTaskList'", RecyclerView.class);
    target.refreshLayoutTaskList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_task_list, "field 'refreshLayoutTaskList'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CluesListFragment target = this.target;
    // target is set to null on the first unbind, so this check catches any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view references are dropped so that the fragment holds no views from a destroyed layout.
    target.recyclerviewTaskList = null;
    target.refreshLayoutTaskList = null;
    target.etSearch = null;
    target.llSearch = null;
    target.rlSearch = null;
  }
}
