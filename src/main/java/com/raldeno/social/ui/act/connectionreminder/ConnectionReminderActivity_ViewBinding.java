/*
 * Connects ConnectionReminderActivity's recyclerviewConnectionList and tvClose fields to their
 * views, and nulls both on unbind. The one-argument constructor searches from the window's decor
 * view, and the two-argument one searches from a given root view.
 */
package com.raldeno.social.ui.act.connectionreminder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class ConnectionReminderActivity_ViewBinding implements Unbinder {
  private ConnectionReminderActivity target;

  @UiThread
  public ConnectionReminderActivity_ViewBinding(ConnectionReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionReminderActivity_ViewBinding(ConnectionReminderActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.recyclerviewConnectionList = Utils.findRequiredViewAsType(source, R.id.recyclerview_connection_list, "field 'recyclerviewConnectionList'", RecyclerView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionReminderActivity target = this.target;
    // Unbinding a second time throws, because the first call clears target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewConnectionList = null;
    target.tvClose = null;
  }
}
