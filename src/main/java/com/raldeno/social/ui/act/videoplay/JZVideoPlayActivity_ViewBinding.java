/*
 * Connects the five text views of JZVideoPlayActivity to their layout ids and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view that is not a
 * TextView fails when the binding is created rather than at first use. The video player is not
 * bound here; the activity looks it up itself.
 */
package com.raldeno.social.ui.act.videoplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class JZVideoPlayActivity_ViewBinding implements Unbinder {
    private JZVideoPlayActivity target;

    @UiThread
    public JZVideoPlayActivity_ViewBinding(JZVideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JZVideoPlayActivity_ViewBinding(JZVideoPlayActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        // The download view is bound here too, so initData can set its visibility and click
        // listener straight away.
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JZVideoPlayActivity target = this.target;
        // Guards against unbinding twice: the first call nulls target and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views of the torn-down layout.
        target.tvName = null;
        target.tvLable = null;
        target.tvTime = null;
        target.tvDescribe = null;
        target.tvDownload = null;
    }
}
