/*
 * Looks up sixteen views in a given view tree by resource id and stores each, cast to its class,
 * into the matching package-visible field of SelectMessageModuleActivity; unbind later sets all
 * sixteen fields back to null. A binding holds its activity in target from construction until
 * unbind, and unbind may run only once, because a second call finds target null and throws.
 */
package com.raldeno.social.ui.act.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class SelectMessageModuleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and also serves as the marker that tells
   * unbind whether it has already run.
   */
  private SelectMessageModuleActivity target;

  @UiThread
  public SelectMessageModuleActivity_ViewBinding(SelectMessageModuleActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // whole window hierarchy, not only in its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMessageModuleActivity_ViewBinding(SelectMessageModuleActivity target, View source) {
    // Recorded before any lookup so that unbind knows which activity's fields to clear.
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name appears in that message, so the layout must contain all sixteen
    // ids with these view types.
    target.recyclerviewMessageList = Utils.findRequiredViewAsType(source, R.id.recyclerview_message_list, "field 'recyclerviewMessageList'", RecyclerView.class);
    target.tvRwTitle = Utils.findRequiredViewAsType(source, R.id.tv_rw_title, "field 'tvRwTitle'", TextView.class);
    target.tvRwTime = Utils.findRequiredViewAsType(source, R.id.tv_rw_time, "field 'tvRwTime'", TextView.class);
    target.tvRwContent = Utils.findRequiredViewAsType(source, R.id.tv_rw_content, "field 'tvRwContent'", TextView.class);
    target.rwWd = Utils.findRequiredViewAsType(source, R.id.rw_wd, "field 'rwWd'", TextView.class);
    target.tvGjTitle = Utils.findRequiredViewAsType(source, R.id.tv_gj_title, "field 'tvGjTitle'", TextView.class);
    target.tvGjTime = Utils.findRequiredViewAsType(source, R.id.tv_gj_time, "field 'tvGjTime'", TextView.class);
    target.tvGjContent = Utils.findRequiredViewAsType(source, R.id.tv_gj_content, "field 'tvGjContent'", TextView.class);
    target.gjWd = Utils.findRequiredViewAsType(source, R.id.gj_wd, "field 'gjWd'", TextView.class);
    target.tvBtTitle = Utils.findRequiredViewAsType(source, R.id.tv_bt_title, "field 'tvBtTitle'", TextView.class);
    target.tvBtTime = Utils.findRequiredViewAsType(source, R.id.tv_bt_time, "field 'tvBtTime'", TextView.class);
    target.tvBtContent = Utils.findRequiredViewAsType(source, R.id.tv_bt_content, "field 'tvBtContent'", TextView.class);
    target.btWd = Utils.findRequiredViewAsType(source, R.id.bt_wd, "field 'btWd'", TextView.class);
    target.llRw = Utils.findRequiredViewAsType(source, R.id.ll_rw, "field 'llRw'", LinearLayout.class);
    target.llGj = Utils.findRequiredViewAsType(source, R.id.ll_gj, "field 'llGj'", LinearLayout.class);
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and nulls the field before clearing the views, so a repeated unbind fails at the check
    // instead of silently clearing again; afterwards the activity holds no references to these
    // sixteen views.
    SelectMessageModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewMessageList = null;
    target.tvRwTitle = null;
    target.tvRwTime = null;
    target.tvRwContent = null;
    target.rwWd = null;
    target.tvGjTitle = null;
    target.tvGjTime = null;
    target.tvGjContent = null;
    target.gjWd = null;
    target.tvBtTitle = null;
    target.tvBtTime = null;
    target.tvBtContent = null;
    target.btWd = null;
    target.llRw = null;
    target.llGj = null;
    target.llBt = null;
  }
}
