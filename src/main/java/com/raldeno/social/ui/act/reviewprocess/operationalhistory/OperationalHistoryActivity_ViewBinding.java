/*
 * Assigns OperationalHistoryActivity's list, refresh layout, search box and search button fields
 * from views found by id, using the window's decor view as the search root when no source is
 * given. Each lookup is required and typed, so a missing id or a view of the wrong class fails at
 * bind time rather than later. unbind releases the same four fields and detaches from the
 * activity; a second call throws because target is already null.
 */
package com.raldeno.social.ui.act.reviewprocess.operationalhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class OperationalHistoryActivity_ViewBinding implements Unbinder {
  private OperationalHistoryActivity target;

  @UiThread
  public OperationalHistoryActivity_ViewBinding(OperationalHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationalHistoryActivity_ViewBinding(OperationalHistoryActivity target, View source) {
    this.target = target;

    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    target.refreshLayoutList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_list, "field 'refreshLayoutList'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationalHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewList = null;
    target.refreshLayoutList = null;
    target.etSearch = null;
    target.llSearch = null;
  }
}
