/*
 * Wires HtmlPlayLookActivity's web view field to the view with id x5_webview in the given view
 * tree and clears it again on unbind. The one-argument constructor searches the activity's decor
 * view. findRequiredViewAsType throws if the id is absent or the view is not an X5WebView.
 */
package com.raldeno.social.ui.act.videoplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;
import com.raldeno.social.ui.widget.x5webview.X5WebView;

public class HtmlPlayLookActivity_ViewBinding implements Unbinder {
    private HtmlPlayLookActivity target;

    @UiThread
    public HtmlPlayLookActivity_ViewBinding(HtmlPlayLookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HtmlPlayLookActivity_ViewBinding(HtmlPlayLookActivity target, View source) {
        this.target = target;

        target.x5webView = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5webView'", X5WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HtmlPlayLookActivity target = this.target;
        // unbind may succeed only once: target is nulled here, so a second call throws instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.x5webView = null;
    }
}
