/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the given root view and
 * stores them in its fields. unbind sets both fields back to null.
 */
package com.raldeno.social.ui.fragment.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class MyTaskListFragment_ViewBinding implements Unbinder {
  private MyTaskListFragment target;

  @UiThread
  public MyTaskListFragment_ViewBinding(MyTaskListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either view is missing or has another type, so both ids must
    // exist in the layout.
    target.recyclerviewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerview_task_list, "field 'recyclerviewTaskList'", RecyclerView.class);
    target.refreshLayoutTaskList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_task_list, "field 'refreshLayoutTaskList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskListFragment target = this.target;
    // unbind may run only once. A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTaskList = null;
    target.refreshLayoutTaskList = null;
  }
}
