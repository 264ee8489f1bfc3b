/*
 * Binds the four annotated view fields of ManuscriptListActivity to views found in a source view,
 * and sets them back to null in unbind. The one-argument constructor searches the activity
 * window's decor view.
 */
package com.raldeno.social.ui.act.reviewers.manuscriptlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class ManuscriptListActivity_ViewBinding implements Unbinder {
    private ManuscriptListActivity target;

    @UiThread
    public ManuscriptListActivity_ViewBinding(ManuscriptListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManuscriptListActivity_ViewBinding(ManuscriptListActivity target, View source) {
        this.target = target;

        // Each lookup requires a view with that id to exist and to have the given type; otherwise
        // the quoted field name is used in the error message.
        target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
        target.refreshLayoutList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_list, "field 'refreshLayoutList'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManuscriptListActivity target = this.target;
        // A second call to unbind fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target releases the activity reference and marks the binding as cleared for the
        // check above.
        this.target = null;

        target.recyclerviewList = null;
        target.refreshLayoutList = null;
        target.etSearch = null;
        target.llSearch = null;
    }
}
