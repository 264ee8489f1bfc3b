/*
 * Binds the fragment's six view fields to views found by id in the inflated layout, and sets them
 * back to null on unbind.
 */
package com.raldeno.social.ui.fragment.mymanuscript;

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

public class MyManuscriptListFragment_ViewBinding implements Unbinder {
  private MyManuscriptListFragment target;

  @UiThread
  public MyManuscriptListFragment_ViewBinding(MyManuscriptListFragment target, View source) {
    this.target = target;

    target.recyclerviewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerview_task_list, "field 'recyclerviewTaskList'", RecyclerView.class);
    target.refreshLayoutTaskList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_task_list, "field 'refreshLayoutTaskList'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llComtent = Utils.findRequiredViewAsType(source, R.id.ll_comtent, "field 'llComtent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyManuscriptListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTaskList = null;
    target.refreshLayoutTaskList = null;
    target.etSearch = null;
    target.llSearch = null;
    target.rlSearch = null;
    target.llComtent = null;
  }
}
