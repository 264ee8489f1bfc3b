/*
 * Finds the four views the fragment marks with @BindView inside the given root view, assigns them
 * to its fields, and clears those fields again on unbind.
 */
package com.raldeno.social.ui.fragment.raldeno.main.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.raldeno.social.R;

public class CommunityRecommendFragment_ViewBinding implements Unbinder {
    private CommunityRecommendFragment target;

    @UiThread
    public CommunityRecommendFragment_ViewBinding(CommunityRecommendFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if an id is missing or the view has
        // another type, so the layout must contain all four ids with matching types.
        target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", XBanner.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayoutMessageList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_message_list, "field 'refreshLayoutMessageList'", SmartRefreshLayout.class);
        target.rlComtent = Utils.findRequiredViewAsType(source, R.id.rl_comtent, "field 'rlComtent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityRecommendFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views it no longer uses.
        target.banner2 = null;
        target.mRecyclerView = null;
        target.refreshLayoutMessageList = null;
        target.rlComtent = null;
    }
}
