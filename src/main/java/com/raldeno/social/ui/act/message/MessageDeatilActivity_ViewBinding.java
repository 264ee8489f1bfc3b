/*
 * Binds the title, time and content text views of MessageDeatilActivity by id. unbind nulls those
 * views and drops the activity, and a second unbind throws.
 */
package com.raldeno.social.ui.act.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class MessageDeatilActivity_ViewBinding implements Unbinder {
    private MessageDeatilActivity target;

    @UiThread
    public MessageDeatilActivity_ViewBinding(MessageDeatilActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDeatilActivity_ViewBinding(MessageDeatilActivity target, View source) {
        this.target = target;

        // Throws if tv_title1 is absent or is not a TextView; the quoted field name appears in
        // that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDeatilActivity target = this.target;
        // Rejects a second unbind, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
    }
}
