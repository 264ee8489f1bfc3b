/*
 * Connects ManuscripListFragment's annotated view fields to views found by id under the given root
 * view, and clears them again. The constructor fills all five fields at once. unbind sets them
 * back to null and drops the target, so a second unbind throws instead of running twice.
 */
package com.raldeno.social.ui.fragment.manuscrilist;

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

public class ManuscripListFragment_ViewBinding implements Unbinder {
  private ManuscripListFragment target;

  @UiThread
  public ManuscripListFragment_ViewBinding(ManuscripListFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing from the layout or the
    // view is of another type.
    target.recyclerviewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerview_task_list, "field 'recyclerviewTaskList'", RecyclerView.class);
    target.refreshLayoutTaskList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_task_list, "field 'refreshLayoutTaskList'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManuscripListFragment target = this.target;
    // Reading and then clearing target first makes a repeated unbind fail here before it touches
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTaskList = null;
    target.refreshLayoutTaskList = null;
    target.etSearch = null;
    target.llSearch = null;
    target.rlSearch = null;
  }
}
