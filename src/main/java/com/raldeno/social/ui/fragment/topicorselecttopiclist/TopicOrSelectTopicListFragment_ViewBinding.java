/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields from an inflated view by id, and
 * clears them on unbind.
 */
package com.raldeno.social.ui.fragment.topicorselecttopiclist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class TopicOrSelectTopicListFragment_ViewBinding implements Unbinder {
  private TopicOrSelectTopicListFragment target;

  @UiThread
  public TopicOrSelectTopicListFragment_ViewBinding(TopicOrSelectTopicListFragment target,
      View source) {
    this.target = target;

    // The call fails when the id is missing or the view has another type; the quoted field name
    // labels that error.
    target.recyclerviewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerview_task_list, "field 'recyclerviewTaskList'", RecyclerView.class);
    target.refreshLayoutTaskList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_task_list, "field 'refreshLayoutTaskList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicOrSelectTopicListFragment target = this.target;
    // Unbinding is allowed once; target is nulled right after, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTaskList = null;
    target.refreshLayoutTaskList = null;
  }
}
