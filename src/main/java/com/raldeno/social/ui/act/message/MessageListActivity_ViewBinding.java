/*
 * Looks up the two views that MessageListActivity declares with BindView and assigns them to its
 * fields, from the given view or by default from the window's decor view. findRequiredViewAsType
 * throws if an id is missing or has the wrong type. unbind nulls both fields and works once only.
 */
package com.raldeno.social.ui.act.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.recyclerviewMessageList = Utils.findRequiredViewAsType(source, R.id.recyclerview_message_list, "field 'recyclerviewMessageList'", RecyclerView.class);
    target.refreshLayoutMessageList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_message_list, "field 'refreshLayoutMessageList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewMessageList = null;
    target.refreshLayoutMessageList = null;
  }
}
