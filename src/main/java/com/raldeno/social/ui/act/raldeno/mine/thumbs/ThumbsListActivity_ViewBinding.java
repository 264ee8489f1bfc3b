/*
 * Connects the two annotated fields of ThumbsListActivity, the list and its refresh layout, to the
 * views with matching ids, and nulls them on unbind.
 */
package com.raldeno.social.ui.act.raldeno.mine.thumbs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class ThumbsListActivity_ViewBinding implements Unbinder {
  private ThumbsListActivity target;

  @UiThread
  public ThumbsListActivity_ViewBinding(ThumbsListActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThumbsListActivity_ViewBinding(ThumbsListActivity target, View source) {
    this.target = target;

    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    target.refreshLayoutList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_list, "field 'refreshLayoutList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThumbsListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewList = null;
    target.refreshLayoutList = null;
  }
}
