/*
 * Connects the nine @BindView fields of LoginVipActivity to views found under a root view, and
 * releases them on unbind. Every lookup fails at once if its id is absent or the view has another
 * type, so the layout must contain all nine. unbind nulls the stored target before the fields, so
 * a second call throws IllegalStateException.
 */
package com.raldeno.social.ui.act.raldeno.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class LoginVipActivity_ViewBinding implements Unbinder {
    private LoginVipActivity target;

    @UiThread
    public LoginVipActivity_ViewBinding(LoginVipActivity target) {
        // Searching from the decor view covers every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginVipActivity_ViewBinding(LoginVipActivity target, View source) {
        this.target = target;

        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvVipnum = Utils.findRequiredViewAsType(source, R.id.tv_vipnum, "field 'tvVipnum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOldprice = Utils.findRequiredViewAsType(source, R.id.tv_oldprice, "field 'tvOldprice'", TextView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
        // ll_why is bound as a LinearLayout because the activity uses it as a click target, not as
        // text.
        target.llWhy = Utils.findRequiredViewAsType(source, R.id.ll_why, "field 'llWhy'", LinearLayout.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginVipActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views that are no longer in use.
        target.tvCity = null;
        target.tvNum = null;
        target.tvVipnum = null;
        target.tvPrice = null;
        target.tvOldprice = null;
        target.btnSure = null;
        target.llWhy = null;
        target.tvDescribe = null;
        target.tvType = null;
    }
}
