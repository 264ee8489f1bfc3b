/*
 * Binds the five views of the coin bill list screen into MyBillListActivity's fields and nulls
 * them all again on unbind. It searches from the window's decor view unless another root is given.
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

public class MyBillListActivity_ViewBinding implements Unbinder {
    private MyBillListActivity target;

    @UiThread
    public MyBillListActivity_ViewBinding(MyBillListActivity target) {
        // Ids are found across the whole window, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBillListActivity_ViewBinding(MyBillListActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type raises an exception that names the quoted
        // field.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
        target.refreshLayoutList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_list, "field 'refreshLayoutList'", SmartRefreshLayout.class);
        target.llComtent = Utils.findRequiredViewAsType(source, R.id.ll_comtent, "field 'llComtent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBillListActivity target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.llTime = null;
        target.recyclerviewList = null;
        target.refreshLayoutList = null;
        target.llComtent = null;
    }
}
