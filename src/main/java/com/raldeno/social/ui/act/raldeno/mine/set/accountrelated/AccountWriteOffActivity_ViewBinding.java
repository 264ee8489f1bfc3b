/*
 * Wires AccountWriteOffActivity's four annotated view fields. The one-argument constructor uses
 * the window's decor view as the lookup root. The two-argument one finds each id and casts it, and
 * Utils.findRequiredViewAsType fails when a view is missing or of the wrong type. unbind clears
 * the fields and the stored target, so a second call throws.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.accountrelated;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class AccountWriteOffActivity_ViewBinding implements Unbinder {

    private AccountWriteOffActivity target;

    @UiThread
    public AccountWriteOffActivity_ViewBinding(AccountWriteOffActivity target) {
        // Searching from the decor view means the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountWriteOffActivity_ViewBinding(AccountWriteOffActivity target, View source) {
        this.target = target;


        target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
        target.rl_zhuce = Utils.findRequiredViewAsType(source, R.id.rl_zhuce, "field 'rl_zhuce'", RelativeLayout.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountWriteOffActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated unbind reach the exception
        // above.
        this.target = null;

        target.recyclerview_list = null;
        target.btnSure = null;
        target.rl_zhuce = null;
        target.tv_tip = null;
    }
}
