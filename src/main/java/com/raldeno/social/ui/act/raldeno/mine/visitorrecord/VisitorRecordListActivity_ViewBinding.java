/*
 * Fills the activity's four @BindView fields by finding each view by id under a source view. The
 * one-argument constructor uses the window's decor view as that source. findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind nulls the fields and drops the target,
 * so calling it a second time throws IllegalStateException.
 */
package com.raldeno.social.ui.act.raldeno.mine.visitorrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class VisitorRecordListActivity_ViewBinding implements Unbinder {
  private VisitorRecordListActivity target;

  @UiThread
  public VisitorRecordListActivity_ViewBinding(VisitorRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorRecordListActivity_ViewBinding(VisitorRecordListActivity target, View source) {
    this.target = target;

    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    target.refreshLayoutList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_list, "field 'refreshLayoutList'", SmartRefreshLayout.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewList = null;
    target.refreshLayoutList = null;
    target.tvToday = null;
    target.tvAll = null;
  }
}
