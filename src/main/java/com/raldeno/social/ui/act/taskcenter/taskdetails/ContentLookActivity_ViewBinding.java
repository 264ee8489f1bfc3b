/*
 * Fills ContentLookActivity's title TextView and X5WebView fields from its layout by id, and
 * empties them again on unbind; a cleared target field marks the binding as spent, so a second
 * unbind throws.
 */
package com.raldeno.social.ui.act.taskcenter.taskdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.widget.x5webview.X5WebView;
import com.raldeno.social.utils.UIUtils;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContentLookActivity_ViewBinding implements Unbinder {
  private ContentLookActivity target;

  @UiThread
  public ContentLookActivity_ViewBinding(ContentLookActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentLookActivity_ViewBinding(ContentLookActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Besides finding wv by id, the lookup also checks that the view is an X5WebView.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wv = null;
  }
}
