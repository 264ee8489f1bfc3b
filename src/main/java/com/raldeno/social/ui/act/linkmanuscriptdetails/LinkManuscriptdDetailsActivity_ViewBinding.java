/*
 * Connects the detail activity's view fields to views in its layout, and later releases them. The
 * one-argument constructor searches from the window's decor view. The two-argument constructor
 * looks up each id under the given root and checks the view's type. unbind() nulls every field and
 * may run only once, since a second call throws IllegalStateException.
 */
package com.raldeno.social.ui.act.linkmanuscriptdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;
import com.raldeno.social.ui.widget.MyWebView;
import com.raldeno.social.ui.widget.myscrollview.TestWebView;

public class LinkManuscriptdDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); null afterwards marks the bindings as cleared.
     */
    private LinkManuscriptdDetailsActivity target;

    @UiThread
    public LinkManuscriptdDetailsActivity_ViewBinding(LinkManuscriptdDetailsActivity target) {
        // Uses the whole window's decor view as the search root, so any id in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkManuscriptdDetailsActivity_ViewBinding(LinkManuscriptdDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent under the root or the view is not of
        // the expected class; the quoted field name appears in that error message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.showdiarys, "field 'webView'", MyWebView.class);
        target.webViewTwo = Utils.findRequiredViewAsType(source, R.id.showdiarystwo, "field 'webViewTwo'", TestWebView.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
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
        LinkManuscriptdDetailsActivity target = this.target;
        // Guards against a second unbind, which would otherwise run after the fields were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind() call hits the guard above even though
        // the fields are still being nulled below.
        this.target = null;

        target.webView = null;
        target.webViewTwo = null;
        target.ivOne = null;
        target.ivTwo = null;
        target.ivThree = null;
        target.tvTitle = null;
        target.tvEdit = null;
        target.tvTime = null;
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
