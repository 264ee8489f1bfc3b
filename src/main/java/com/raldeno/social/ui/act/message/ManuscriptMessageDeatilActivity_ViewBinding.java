/*
 * Binds the view fields of ManuscriptMessageDeatilActivity, including its RecyclerView. The
 * constructor looks up each view by id under a root view and casts it to the field's type. unbind
 * sets every field back to null and forgets the activity. Calling unbind a second time throws.
 */
package com.raldeno.social.ui.act.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class ManuscriptMessageDeatilActivity_ViewBinding implements Unbinder {
    private ManuscriptMessageDeatilActivity target;

    @UiThread
    public ManuscriptMessageDeatilActivity_ViewBinding(ManuscriptMessageDeatilActivity target) {
        // Delegates with the window's decor view as the lookup root, so all views in the
        // activity's content are reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManuscriptMessageDeatilActivity_ViewBinding(ManuscriptMessageDeatilActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view cannot be cast,
        // naming the quoted field in the error.
        target.tvMsgtitle = Utils.findRequiredViewAsType(source, R.id.tv_msgtitle, "field 'tvMsgtitle'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvMsgdetail = Utils.findRequiredViewAsType(source, R.id.tv_msgdetail, "field 'tvMsgdetail'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
        target.etAbstract = Utils.findRequiredViewAsType(source, R.id.et_abstract, "field 'etAbstract'", TextView.class);
        target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
        target.etEditors = Utils.findRequiredViewAsType(source, R.id.et_editors, "field 'etEditors'", TextView.class);
        target.tvRelatedTasks = Utils.findRequiredViewAsType(source, R.id.tv_related_tasks, "field 'tvRelatedTasks'", TextView.class);
        // The RecyclerView is bound like the text views; the activity attaches its layout manager
        // and adapter later in initData.
        target.recyclerviewMessagepeopleList = Utils.findRequiredViewAsType(source, R.id.recyclerview_messagepeople_list, "field 'recyclerviewMessagepeopleList'", RecyclerView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManuscriptMessageDeatilActivity target = this.target;
        // target is null only after an earlier unbind, so the repeated call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding stops holding the activity.
        this.target = null;

        // Afterwards the activity's view fields are all null; touching them then throws a
        // NullPointerException.
        target.tvMsgtitle = null;
        target.ivStatus = null;
        target.tvMsgdetail = null;
        target.etTitle = null;
        target.etAbstract = null;
        target.tvColumn = null;
        target.etEditors = null;
        target.tvRelatedTasks = null;
        target.recyclerviewMessagepeopleList = null;
        target.tvDelete = null;
        target.llDelete = null;
    }
}
