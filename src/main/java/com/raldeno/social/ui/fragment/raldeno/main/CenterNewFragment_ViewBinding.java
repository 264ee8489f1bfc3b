/*
 * Butterknife binding for CenterNewFragment: the constructor looks up each bound view in the
 * fragment's root view and assigns it to the matching field, and unbind clears those fields again.
 * A view that is missing or has the wrong class makes the lookup throw.
 */
package com.raldeno.social.ui.fragment.raldeno.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class CenterNewFragment_ViewBinding implements Unbinder {
    private CenterNewFragment target;

    @UiThread
    public CenterNewFragment_ViewBinding(CenterNewFragment target, View source) {
        this.target = target;

        // The description string names the field in the error thrown when the id is absent or the
        // view has another class.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llComtent = Utils.findRequiredViewAsType(source, R.id.ll_comtent, "field 'llComtent'", LinearLayout.class);
        target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", TextView.class);
        target.tvSearchActivity = Utils.findRequiredViewAsType(source, R.id.tv_search_activity, "field 'tvSearchActivity'", TextView.class);
        target.ivRelease = Utils.findRequiredViewAsType(source, R.id.iv_release, "field 'ivRelease'", ImageView.class);
        target.rltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'rltBase'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CenterNewFragment target = this.target;
        // A second unbind throws; target is cleared first, then each view field is nulled so the
        // fragment keeps no references to its old views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
        target.llComtent = null;
        target.v = null;
        target.tvSearchActivity = null;
        target.ivRelease = null;
        target.rltBase = null;
    }
}
