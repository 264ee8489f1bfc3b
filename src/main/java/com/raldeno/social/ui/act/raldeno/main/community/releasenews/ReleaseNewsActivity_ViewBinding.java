/*
 * Connects ReleaseNewsActivity's view fields to layout views by id, and disconnects them again.
 * The one-argument constructor searches from the activity window's decor view. Every lookup is
 * required, so a missing id or a view of the wrong type fails at bind time, with the quoted field
 * name in the message. unbind sets all fourteen fields and the target to null, and calling it a
 * second time throws IllegalStateException.
 */
package com.raldeno.social.ui.act.raldeno.main.community.releasenews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class ReleaseNewsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    private ReleaseNewsActivity target;

    @UiThread
    public ReleaseNewsActivity_ViewBinding(ReleaseNewsActivity target) {
        // Delegates to the two-argument constructor, using the whole window's view tree as the
        // search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseNewsActivity_ViewBinding(ReleaseNewsActivity target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.recyclerpicturetwo = Utils.findRequiredViewAsType(source, R.id.recyclerpicturetwo, "field 'recyclerpicturetwo'", RecyclerView.class);
        target.ivLoca = Utils.findRequiredViewAsType(source, R.id.iv_loca, "field 'ivLoca'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.ivHt = Utils.findRequiredViewAsType(source, R.id.iv_ht, "field 'ivHt'", ImageView.class);
        target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
        target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.llExpression = Utils.findRequiredViewAsType(source, R.id.ll_expression, "field 'llExpression'", LinearLayout.class);
        target.llRecording = Utils.findRequiredViewAsType(source, R.id.ll_recording, "field 'llRecording'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.recyclerviewTopicList = Utils.findRequiredViewAsType(source, R.id.recyclerview_topic_list, "field 'recyclerviewTopicList'", RecyclerView.class);
        target.tvSelectTopic = Utils.findRequiredViewAsType(source, R.id.tv_selecttopic, "field 'tvSelectTopic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseNewsActivity target = this.target;
        // Clears the target before the fields so that any later call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops them holding onto views after unbinding; they are unusable
        // until the activity binds again.
        target.etContent = null;
        target.recyclerpicturetwo = null;
        target.ivLoca = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.ivHt = null;
        target.rlTopic = null;
        target.llPic = null;
        target.llVideo = null;
        target.llExpression = null;
        target.llRecording = null;
        target.viewPager = null;
        target.recyclerviewTopicList = null;
        target.tvSelectTopic = null;
    }
}
