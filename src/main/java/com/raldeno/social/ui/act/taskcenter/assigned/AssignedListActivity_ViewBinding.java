/*
 * Butter Knife view binding for AssignedListActivity. It looks up the list, the search field and
 * the search row by id and assigns them to the activity's fields, and unbind clears those fields
 * again.
 */
package com.raldeno.social.ui.act.taskcenter.assigned;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class AssignedListActivity_ViewBinding implements Unbinder {
    private AssignedListActivity target;

    @UiThread
    public AssignedListActivity_ViewBinding(AssignedListActivity target) {
        // With no explicit root, views are searched from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssignedListActivity_ViewBinding(AssignedListActivity target, View source) {
        this.target = target;

        target.recyclerviewColumnsList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerviewColumnsList'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssignedListActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerviewColumnsList = null;
        target.etSearch = null;
        target.llSearch = null;
    }
}
