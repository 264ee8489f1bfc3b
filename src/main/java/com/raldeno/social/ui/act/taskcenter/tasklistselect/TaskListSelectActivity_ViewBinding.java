/*
 * Binds the select activity's task RecyclerView and SmartRefreshLayout fields to views looked up
 * by id, and clears them on unbind. The one-argument constructor searches the decor view, so the
 * layout must already be set. A missing or mistyped view throws during lookup, and a second unbind
 * throws because the target is already cleared.
 */
package com.raldeno.social.ui.act.taskcenter.tasklistselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class TaskListSelectActivity_ViewBinding implements Unbinder {
  private TaskListSelectActivity target;

  @UiThread
  public TaskListSelectActivity_ViewBinding(TaskListSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListSelectActivity_ViewBinding(TaskListSelectActivity target, View source) {
    this.target = target;

    target.recyclerviewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerview_task_list, "field 'recyclerviewTaskList'", RecyclerView.class);
    target.refreshLayoutTaskList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_task_list, "field 'refreshLayoutTaskList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTaskList = null;
    target.refreshLayoutTaskList = null;
  }
}
