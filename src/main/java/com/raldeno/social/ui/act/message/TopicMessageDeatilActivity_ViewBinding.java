/*
 * Wires each view field of TopicMessageDeatilActivity to its layout view by id and type, and
 * clears those fields again on unbind. The one-argument constructor searches the activity's decor
 * view, so it must run after the content view is set. unbind drops both the target and every
 * field, so the views are not held after teardown, and it may be called only once.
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

public class TopicMessageDeatilActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private TopicMessageDeatilActivity target;

    @UiThread
    public TopicMessageDeatilActivity_ViewBinding(TopicMessageDeatilActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicMessageDeatilActivity_ViewBinding(TopicMessageDeatilActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so the layout and the fields must stay in step.
        target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msgtitle, "field 'tvMsgTitle'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
        target.tvSpecialRemarks = Utils.findRequiredViewAsType(source, R.id.tv_special_remarks, "field 'tvSpecialRemarks'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        target.tvMsgdetail = Utils.findRequiredViewAsType(source, R.id.tv_msgdetail, "field 'tvMsgdetail'", TextView.class);
        target.tvTopictitle = Utils.findRequiredViewAsType(source, R.id.tv_topictitle, "field 'tvTopictitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicMessageDeatilActivity target = this.target;
        // A second unbind call throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the activity's references to its views.
        target.tvMsgTitle = null;
        target.ivStatus = null;
        target.tvDetail = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvLink = null;
        target.tvSpecialRemarks = null;
        target.tvDelete = null;
        target.llDelete = null;
        target.tvMsgdetail = null;
        target.tvTopictitle = null;
    }
}
