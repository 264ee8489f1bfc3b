/*
 * Wires AccountreLatedActivity's six annotated view fields, including rlWx, which the activity
 * declares but never wires to a listener. The one-argument constructor searches from the window's
 * decor view. The two-argument one looks up each id and casts it, and Utils.findRequiredViewAsType
 * fails when a view is missing or of the wrong type. unbind clears every field and the stored
 * target, so calling it twice throws IllegalStateException.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.accountrelated;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class AccountreLatedActivity_ViewBinding implements Unbinder {

    private AccountreLatedActivity target;

    @UiThread
    public AccountreLatedActivity_ViewBinding(AccountreLatedActivity target) {
        // Using the decor view as root means setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountreLatedActivity_ViewBinding(AccountreLatedActivity target, View source) {
        this.target = target;


        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tv_zhzx = Utils.findRequiredViewAsType(source, R.id.tv_zhzx, "field 'tv_zhzx'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountreLatedActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target here is what makes a repeated unbind hit the exception above.
        this.target = null;

        target.rlPhone = null;
        target.rlWx = null;
        target.tvPhone = null;
        target.tvWx = null;
        target.tvTip = null;
        target.tv_zhzx = null;
    }
}
