/*
 * Binds the activity's three view fields from a given root view, which defaults to the window's
 * decor view, and clears those fields on unbind. Each findRequiredViewAsType call throws when the
 * id is absent from the layout or has the wrong type.
 */
package com.raldeno.social.ui.act.raldeno.mine.myactivitylist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class MyActivityListActivity_ViewBinding implements Unbinder {
  private MyActivityListActivity target;

  @UiThread
  public MyActivityListActivity_ViewBinding(MyActivityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivityListActivity_ViewBinding(MyActivityListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llComtent = Utils.findRequiredViewAsType(source, R.id.ll_comtent, "field 'llComtent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.llComtent = null;
  }
}
