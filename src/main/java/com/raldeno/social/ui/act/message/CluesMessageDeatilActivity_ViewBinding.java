/*
 * Binds the view fields of CluesMessageDeatilActivity. The constructor looks up each field's view
 * by id under a root view and casts it to the field's type. unbind sets them all back to null and
 * drops the activity reference. One instance covers exactly one bind and unbind cycle.
 */
package com.raldeno.social.ui.act.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class CluesMessageDeatilActivity_ViewBinding implements Unbinder {
    private CluesMessageDeatilActivity target;

    @UiThread
    public CluesMessageDeatilActivity_ViewBinding(CluesMessageDeatilActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CluesMessageDeatilActivity_ViewBinding(CluesMessageDeatilActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msgtitle, "field 'tvMsgTitle'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLaiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tvLaiyuan'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvXstitle = Utils.findRequiredViewAsType(source, R.id.tv_xstitle, "field 'tvXstitle'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        target.tvMsgdetail = Utils.findRequiredViewAsType(source, R.id.tv_msgdetail, "field 'tvMsgdetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CluesMessageDeatilActivity target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer holds the activity.
        this.target = null;

        // From here on every bound field is null, so code that touches these views after unbind
        // gets a NullPointerException.
        target.tvMsgTitle = null;
        target.ivStatus = null;
        target.tvDetail = null;
        target.tvName = null;
        target.tvLaiyuan = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.tvXstitle = null;
        target.tvDelete = null;
        target.llDelete = null;
        target.tvMsgdetail = null;
    }
}
