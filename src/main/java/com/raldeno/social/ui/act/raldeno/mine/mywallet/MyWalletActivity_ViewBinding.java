/*
 * Fills the six view fields of MyWalletActivity with views looked up by id and clears them again
 * on unbind. Construct it once the activity's layout is in place; unbind may be called only once.
 */
package com.raldeno.social.ui.act.raldeno.mine.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    /**
     * Uses the window's decor view as the search root, so every id must be somewhere in the
     * activity's content.
     */
    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view is not the stated
        // class, naming the field in the message.
        target.tvTotalscore = Utils.findRequiredViewAsType(source, R.id.tv_totalscore, "field 'tvTotalscore'", TextView.class);
        target.tvMyscore = Utils.findRequiredViewAsType(source, R.id.tv_myscore, "field 'tvMyscore'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        // The target is cleared before the fields are, so a second call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding views after unbind.
        target.tvTotalscore = null;
        target.tvMyscore = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.btnSure = null;
        target.tvShare = null;
    }
}
