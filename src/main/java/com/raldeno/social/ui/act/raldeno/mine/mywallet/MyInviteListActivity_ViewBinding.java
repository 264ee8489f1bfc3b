/*
 * Binds the eleven views of the invite list screen, from the progress header to the refreshable
 * list, into MyInviteListActivity's fields, and clears them on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's layout must be in place first.
 * After unbind the binder is used up, and a second call throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;
import com.raldeno.social.ui.widget.doubleslideseekbar.CustomizedProgressBar;

public class MyInviteListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a repeated call.
     */
    private MyInviteListActivity target;

    @UiThread
    public MyInviteListActivity_ViewBinding(MyInviteListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInviteListActivity_ViewBinding(MyInviteListActivity target, View source) {
        this.target = target;

        // Each id must exist under source with the given view type, otherwise an exception naming
        // the quoted field stops the binding. test must be a LinearLayout here, even though
        // setData gives it FrameLayout params.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CustomizedProgressBar.class);
        target.tvAlldata = Utils.findRequiredViewAsType(source, R.id.tv_alldata, "field 'tvAlldata'", TextView.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
        target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", LinearLayout.class);
        target.tvNowgrade = Utils.findRequiredViewAsType(source, R.id.tv_nowgrade, "field 'tvNowgrade'", TextView.class);
        target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
        target.refreshLayoutList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_list, "field 'refreshLayoutList'", SmartRefreshLayout.class);
        target.llComtent = Utils.findRequiredViewAsType(source, R.id.ll_comtent, "field 'llComtent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInviteListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the binder's reference first makes any later unbind fail the null check above.
        this.target = null;

        // The same eleven fields assigned in the constructor are cleared, so a field added there
        // needs a matching line here.
        target.progress = null;
        target.tvAlldata = null;
        target.tvData = null;
        target.test = null;
        target.tvNowgrade = null;
        target.tvExperience = null;
        target.tvTime = null;
        target.llTime = null;
        target.recyclerviewList = null;
        target.refreshLayoutList = null;
        target.llComtent = null;
    }
}
