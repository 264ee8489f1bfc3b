package com.raldeno.social.ui.act.connectionreminder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

/**
 * Binds the activity's layout views to its fields and clears them again on unbind.
 */
public class ConnectionReminderNewActivity_ViewBinding implements Unbinder {
  private ConnectionReminderNewActivity target;

  @UiThread
  public ConnectionReminderNewActivity_ViewBinding(ConnectionReminderNewActivity target) {
    // With no explicit source the window decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionReminderNewActivity_ViewBinding(ConnectionReminderNewActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has a different view type, naming the field in
    // the message.
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvRoomname = Utils.findRequiredViewAsType(source, R.id.tv_roomname, "field 'tvRoomname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.vTransparent = Utils.findRequiredView(source, R.id.v_transparent, "field 'vTransparent'");
    target.rlCall = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionReminderNewActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so the binding no longer holds the activity.
    this.target = null;

    target.ivAgree = null;
    target.ivCancel = null;
    target.tvRoomname = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvClose = null;
    target.vTransparent = null;
    target.rlCall = null;
  }
}
