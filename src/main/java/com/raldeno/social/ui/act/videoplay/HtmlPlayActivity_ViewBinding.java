/*
 * Looks up six views by id under a root view, stores them in the activity's fields and nulls them
 * on unbind. The one-argument constructor uses the window's decor view as the root, so it must run
 * after the activity's layout is set. findRequiredViewAsType throws when any id is missing or has
 * another type, so the layout must contain all six.
 */
package com.raldeno.social.ui.act.videoplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;
import com.raldeno.social.ui.widget.x5webview.X5WebView;

public class HtmlPlayActivity_ViewBinding implements Unbinder {
  private HtmlPlayActivity target;

  @UiThread
  public HtmlPlayActivity_ViewBinding(HtmlPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlPlayActivity_ViewBinding(HtmlPlayActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.x5webView = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5webView'", X5WebView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second unbind throws IllegalStateException instead of
    // touching the activity.
    HtmlPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLable = null;
    target.tvTime = null;
    target.tvDescribe = null;
    target.x5webView = null;
    target.tvDownload = null;
  }
}
