/*
 * Binds the activity's list and refresh layout fields to views found by id under a root view,
 * which is the window's decor view when no root is given. unbind clears both fields and throws if
 * it is called a second time.
 */
package com.raldeno.social.ui.act.raldeno.mine.allmsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class AllMsgListActivity_ViewBinding implements Unbinder {
  private AllMsgListActivity target;

  @UiThread
  public AllMsgListActivity_ViewBinding(AllMsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllMsgListActivity_ViewBinding(AllMsgListActivity target, View source) {
    this.target = target;

    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    target.refreshLayoutList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_list, "field 'refreshLayoutList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewList = null;
    target.refreshLayoutList = null;
  }
}
