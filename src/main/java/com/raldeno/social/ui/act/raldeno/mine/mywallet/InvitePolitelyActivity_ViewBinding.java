/*
 * Looks up the views of the InvitePolitelyActivity layout by resource id, stores each one in a
 * field of the activity, and clears those fields again when unbind is called. The one-argument
 * constructor passes the window's decor view to the two-argument one as the search root, so the
 * layout must already be inflated into the window when it runs. Binding and unbinding form a pair:
 * after unbind the instance holds no target and cannot be unbound a second time.
 */
package com.raldeno.social.ui.act.raldeno.mine.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sunfusheng.marqueeview.MarqueeView;
import com.raldeno.social.R;
import com.raldeno.social.ui.widget.doubleslideseekbar.CustomizedProgressBar;
import com.raldeno.social.ui.widget.doubleslideseekbar.CustomizedProgressBarTwo;

/**
 * Implements ButterKnife's Unbinder so the owner can release every bound view reference with a
 * single unbind call.
 */
public class InvitePolitelyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound. It is set in the constructor and cleared in unbind, where a
     * null value means the bindings were already released.
     */
    private InvitePolitelyActivity target;

    @UiThread
    public InvitePolitelyActivity_ViewBinding(InvitePolitelyActivity target) {
        // Uses the decor view so ids are searched across the whole window, including any toolbar
        // or base layout around the content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitePolitelyActivity_ViewBinding(InvitePolitelyActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing under
        // source or the view is not of the given class, so a layout missing any of these ids stops
        // construction at the first one missing.
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.llMyinvitation = Utils.findRequiredViewAsType(source, R.id.ll_myinvitation, "field 'llMyinvitation'", LinearLayout.class);
        target.llMyreward = Utils.findRequiredViewAsType(source, R.id.ll_myreward, "field 'llMyreward'", LinearLayout.class);
        target.tvCustomerservice = Utils.findRequiredViewAsType(source, R.id.tv_customerservice, "field 'tvCustomerservice'", TextView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
        target.tvNvitationRules = Utils.findRequiredViewAsType(source, R.id.tv_nvitationRules, "field 'tvNvitationRules'", TextView.class);
        target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
        target.tvNowgrade = Utils.findRequiredViewAsType(source, R.id.tv_nowgrade, "field 'tvNowgrade'", TextView.class);
        target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
        // The field name differs from the id here: the view with id progress goes into
        // customizedProgressBar, while progress_two below goes into progressTwo, which uses a
        // different bar class.
        target.customizedProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'customizedProgressBar'", CustomizedProgressBar.class);
        target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", LinearLayout.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvAlldata = Utils.findRequiredViewAsType(source, R.id.tv_alldata, "field 'tvAlldata'", TextView.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
        // A second group of list, progress, count and grade views mirrors the first, each with a
        // _two suffix on its id.
        target.recyclerviewListTwo = Utils.findRequiredViewAsType(source, R.id.recyclerview_list_two, "field 'recyclerviewListTwo'", RecyclerView.class);
        target.progressTwo = Utils.findRequiredViewAsType(source, R.id.progress_two, "field 'progressTwo'", CustomizedProgressBarTwo.class);
        target.tvAlldataTwo = Utils.findRequiredViewAsType(source, R.id.tv_alldata_two, "field 'tvAlldataTwo'", TextView.class);
        target.tvDataTwo = Utils.findRequiredViewAsType(source, R.id.tv_data_two, "field 'tvDataTwo'", TextView.class);
        target.testTwo = Utils.findRequiredViewAsType(source, R.id.test_two, "field 'testTwo'", LinearLayout.class);
        target.tvNowgradeTwo = Utils.findRequiredViewAsType(source, R.id.tv_nowgrade_two, "field 'tvNowgradeTwo'", TextView.class);
        target.tvExperienceTwo = Utils.findRequiredViewAsType(source, R.id.tv_experience_two, "field 'tvExperienceTwo'", TextView.class);
        target.tvStaruser = Utils.findRequiredViewAsType(source, R.id.tv_staruser, "field 'tvStaruser'", TextView.class);
        target.tv_bili = Utils.findRequiredViewAsType(source, R.id.tv_bili, "field 'tv_bili'", TextView.class);
        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitePolitelyActivity target = this.target;
        // A second unbind on the same instance throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binder's own reference first is what makes any later unbind call fail the
        // check above.
        this.target = null;

        // Every field set in the constructor is nulled here so the activity stops holding view
        // references after unbind, and a field added to the constructor must also be cleared in
        // this list.
        target.marqueeView = null;
        target.llMyinvitation = null;
        target.llMyreward = null;
        target.tvCustomerservice = null;
        target.btnSure = null;
        target.tvNvitationRules = null;
        target.recyclerviewList = null;
        target.tvNowgrade = null;
        target.tvExperience = null;
        target.customizedProgressBar = null;
        target.test = null;
        target.tvPeople = null;
        target.tvMoney = null;
        target.tvAlldata = null;
        target.tvData = null;
        target.recyclerviewListTwo = null;
        target.progressTwo = null;
        target.tvAlldataTwo = null;
        target.tvDataTwo = null;
        target.testTwo = null;
        target.tvNowgradeTwo = null;
        target.tvExperienceTwo = null;
        target.tvStaruser = null;
        target.tv_bili = null;
        target.ll_1 = null;
        target.ll_2 = null;
    }
}
