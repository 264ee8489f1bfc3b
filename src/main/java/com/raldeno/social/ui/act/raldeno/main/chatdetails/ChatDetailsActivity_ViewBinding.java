/*
 * Binds ChatDetailsActivity's view fields to their layout views by id and releases them on unbind.
 * The one-argument constructor searches the activity's window decor view, while the two-argument
 * one accepts any root view. Once unbind has run, the same binding cannot be used again.
 */
package com.raldeno.social.ui.act.raldeno.main.chatdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class ChatDetailsActivity_ViewBinding implements Unbinder {
    private ChatDetailsActivity target;

    @UiThread
    public ChatDetailsActivity_ViewBinding(ChatDetailsActivity target) {
        // Passing the decor view means any id in the activity's whole window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatDetailsActivity_ViewBinding(ChatDetailsActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class; the quoted field name
        // describes the field in the exception thrown when the view is missing or has the wrong
        // type.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", TextView.class);
        target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        target.sXxmdr = Utils.findRequiredViewAsType(source, R.id.s_xxmdr, "field 'sXxmdr'", Switch.class);
        target.rlXxmdr = Utils.findRequiredViewAsType(source, R.id.rl_xxmdr, "field 'rlXxmdr'", RelativeLayout.class);
        target.rlChatlogs = Utils.findRequiredViewAsType(source, R.id.rl_chatlogs, "field 'rlChatlogs'", RelativeLayout.class);
        target.rlClearout = Utils.findRequiredViewAsType(source, R.id.rl_clearout, "field 'rlClearout'", RelativeLayout.class);
        target.rlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
        target.rlDel = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatDetailsActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the activity's references to its views, so they are not
        // held after unbinding.
        target.ivHead = null;
        target.tvNickname = null;
        target.ivVip = null;
        target.tvAutograph = null;
        target.llPerson = null;
        target.sXxmdr = null;
        target.rlXxmdr = null;
        target.rlChatlogs = null;
        target.rlClearout = null;
        target.rlReport = null;
        target.rlDel = null;
    }
}
