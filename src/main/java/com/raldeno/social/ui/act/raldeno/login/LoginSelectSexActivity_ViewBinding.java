/*
 * Binds the views of a LoginSelectSexActivity's layout to its fields, and clears them again on
 * unbind. The one-argument constructor searches the activity's whole window, and the two-argument
 * constructor searches any given root view. Each field is filled by resource id through
 * Utils.findRequiredViewAsType, which fails at once if the id is absent or the view has a
 * different type. unbind nulls the stored target before the fields, so a second call throws.
 */
package com.raldeno.social.ui.act.raldeno.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class LoginSelectSexActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from binding until unbind; null means the bindings are already cleared.
     */
    private LoginSelectSexActivity target;

    @UiThread
    public LoginSelectSexActivity_ViewBinding(LoginSelectSexActivity target) {
        // The window's decor view is the root of the whole screen, so every id in the activity's
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginSelectSexActivity_ViewBinding(LoginSelectSexActivity target, View source) {
        this.target = target;

        // The quoted field name appears only in the error raised when the view is missing or has
        // the wrong type.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivBoy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
        target.ivGirl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
        target.tvCqgx = Utils.findRequiredViewAsType(source, R.id.tv_cqgx, "field 'tvCqgx'", TextView.class);
        target.tvDqgx = Utils.findRequiredViewAsType(source, R.id.tv_dqgx, "field 'tvDqgx'", TextView.class);
        target.tvYhly = Utils.findRequiredViewAsType(source, R.id.tv_yhly, "field 'tvYhly'", TextView.class);
        target.tvXghb = Utils.findRequiredViewAsType(source, R.id.tv_xghb, "field 'tvXghb'", TextView.class);
        target.tvCyxs = Utils.findRequiredViewAsType(source, R.id.tv_cyxs, "field 'tvCyxs'", TextView.class);
        target.tvWprr = Utils.findRequiredViewAsType(source, R.id.tv_wprr, "field 'tvWprr'", TextView.class);
        target.tvTmna = Utils.findRequiredViewAsType(source, R.id.tv_tmna, "field 'tvTmna'", TextView.class);
        target.tvGdqs = Utils.findRequiredViewAsType(source, R.id.tv_gdqs, "field 'tvGdqs'", TextView.class);
        target.tvLmqd = Utils.findRequiredViewAsType(source, R.id.tv_lmqd, "field 'tvLmqd'", TextView.class);
        // btnSure is looked up as a TextView, so the layout element may be any TextView subclass,
        // not only a Button.
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
        target.recyclerviewGx = Utils.findRequiredViewAsType(source, R.id.recyclerview_gx, "field 'recyclerviewGx'", RecyclerView.class);
        target.recyclerviewLeixing = Utils.findRequiredViewAsType(source, R.id.recyclerview_leixing, "field 'recyclerviewLeixing'", RecyclerView.class);
        target.recyclerviewXcfs = Utils.findRequiredViewAsType(source, R.id.recyclerview_xcfs, "field 'recyclerviewXcfs'", RecyclerView.class);
        target.tvAnswers1 = Utils.findRequiredViewAsType(source, R.id.tv_answers1, "field 'tvAnswers1'", TextView.class);
        target.tvAnswers2 = Utils.findRequiredViewAsType(source, R.id.tv_answers2, "field 'tvAnswers2'", TextView.class);
        target.tvAnswers3 = Utils.findRequiredViewAsType(source, R.id.tv_answers3, "field 'tvAnswers3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginSelectSexActivity target = this.target;
        // Guards against a second unbind, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even a partial unbind counts as done.
        this.target = null;

        // Nulling every field releases the view references after unbind; each field assigned in
        // the constructor must be cleared here too.
        target.tvNum = null;
        target.ivBoy = null;
        target.ivGirl = null;
        target.tvCqgx = null;
        target.tvDqgx = null;
        target.tvYhly = null;
        target.tvXghb = null;
        target.tvCyxs = null;
        target.tvWprr = null;
        target.tvTmna = null;
        target.tvGdqs = null;
        target.tvLmqd = null;
        target.btnSure = null;
        target.recyclerviewGx = null;
        target.recyclerviewLeixing = null;
        target.recyclerviewXcfs = null;
        target.tvAnswers1 = null;
        target.tvAnswers2 = null;
        target.tvAnswers3 = null;
    }
}
