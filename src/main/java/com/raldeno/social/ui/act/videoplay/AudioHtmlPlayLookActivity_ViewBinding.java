/*
 * Wires the layout view with id x5_webview into the activity's x5webView field and clears it on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws if the view is absent or of another type, and a second unbind throws
 * IllegalStateException.
 */
package com.raldeno.social.ui.act.videoplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;
import com.raldeno.social.ui.widget.x5webview.X5WebView;

public class AudioHtmlPlayLookActivity_ViewBinding implements Unbinder {
  private AudioHtmlPlayLookActivity target;

  @UiThread
  public AudioHtmlPlayLookActivity_ViewBinding(AudioHtmlPlayLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioHtmlPlayLookActivity_ViewBinding(AudioHtmlPlayLookActivity target, View source) {
    this.target = target;

    target.x5webView = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5webView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioHtmlPlayLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5webView = null;
  }
}
