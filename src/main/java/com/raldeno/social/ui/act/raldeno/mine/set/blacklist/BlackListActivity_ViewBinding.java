/*
 * Binds BlackListActivity's two @BindView fields to views found by id under a root view, and
 * clears them again in unbind.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.blacklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target) {
    // The activity window's decor view is the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type, so layout
    // ids and field types must match.
    target.recyclerviewBlackList = Utils.findRequiredViewAsType(source, R.id.recyclerview_black_list, "field 'recyclerviewBlackList'", RecyclerView.class);
    target.refreshLayoutBlackList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_black_list, "field 'refreshLayoutBlackList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewBlackList = null;
    target.refreshLayoutBlackList = null;
  }
}
