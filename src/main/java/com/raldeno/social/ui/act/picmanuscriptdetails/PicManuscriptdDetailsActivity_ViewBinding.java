/*
 * Connects the activity's view fields to the views with the matching ids and clears them again.
 * The one-argument constructor searches from the window's decor view, and the two-argument one
 * looks up each id under the given root and casts it to the field's type. The quoted field name
 * goes into the error raised when a view is missing or of another type. unbind can run once only:
 * it drops the target, then sets each bound field to null.
 */
package com.raldeno.social.ui.act.picmanuscriptdetails;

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

import com.raldeno.social.R;

/**
 * PicManuscriptdDetailsActivity的布局
 *
 */

public class PicManuscriptdDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. A null value marks the bindings as already cleared.
     */
    private PicManuscriptdDetailsActivity target;

    @UiThread
    public PicManuscriptdDetailsActivity_ViewBinding(PicManuscriptdDetailsActivity target) {
        // Uses the decor view as root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicManuscriptdDetailsActivity_ViewBinding(PicManuscriptdDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view class fails here, before the
        // activity can use the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
        target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ivPz = Utils.findRequiredViewAsType(source, R.id.iv_pz, "field 'ivPz'", ImageView.class);
        target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", RelativeLayout.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicManuscriptdDetailsActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the object cannot unbind again.
        this.target = null;

        // Nulling every field drops the activity's references to the views once they are unbound.
        target.tvTitle = null;
        target.tvEdit = null;
        target.tvTime = null;
        target.ivOne = null;
        target.ivTwo = null;
        target.ivThree = null;
        target.recyclerpicture = null;
        target.llBottom = null;
        target.ivPz = null;
        target.ivReturn = null;
        target.ivAgree = null;
        target.llReview = null;
        target.llOne = null;
        target.llTwo = null;
        target.llThree = null;
    }
}
