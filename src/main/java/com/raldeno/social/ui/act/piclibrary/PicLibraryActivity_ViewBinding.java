/*
 * Connects PicLibraryActivity's four @BindView fields to views looked up by id, either in the
 * activity's decor view or under a given root view, and sets them back to null on unbind. Each
 * lookup goes through findRequiredViewAsType, which fails and names the field when the view is
 * missing or has the wrong type.
 */
package com.raldeno.social.ui.act.piclibrary;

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

public class PicLibraryActivity_ViewBinding implements Unbinder {
    private PicLibraryActivity target;

    @UiThread
    public PicLibraryActivity_ViewBinding(PicLibraryActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicLibraryActivity_ViewBinding(PicLibraryActivity target, View source) {
        this.target = target;

        target.recyclerviewPicList = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic_list, "field 'recyclerviewPicList'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.refreshLayoutPicList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_pic_list, "field 'refreshLayoutPicList'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicLibraryActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerviewPicList = null;
        target.etSearch = null;
        target.llSearch = null;
        target.refreshLayoutPicList = null;
    }
}
