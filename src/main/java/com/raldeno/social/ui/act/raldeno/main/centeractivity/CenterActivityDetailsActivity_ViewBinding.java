/*
 * Looks up each view of the activity details screen by resource id and stores it in the matching
 * field of the activity, then clears those fields again on unbind. The constructor fills all
 * twenty-four fields in one pass, so the activity's layout must already be in place when the
 * binding is created. unbind may run only once, and afterwards the binding holds no reference to
 * the activity.
 */
package com.raldeno.social.ui.act.raldeno.main.centeractivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.raldeno.social.R;

public class CenterActivityDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private CenterActivityDetailsActivity target;

    /**
     * Searches from the window's decor view, so every id below must be present somewhere in the
     * activity's content view.
     */
    @UiThread
    public CenterActivityDetailsActivity_ViewBinding(CenterActivityDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root view that contains all the listed ids can be passed here instead of the decor view.
     */
    @UiThread
    public CenterActivityDetailsActivity_ViewBinding(CenterActivityDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is not of the
        // given class, and the quoted text names the field. A layout change that drops or retypes
        // one of these views therefore fails here, when the screen opens, rather than later.
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
        target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", XBanner.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The ll_item view is cast to RelativeLayout, so the layout element with that id must stay
        // a RelativeLayout.
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTitlectivity = Utils.findRequiredViewAsType(source, R.id.tv_titleactivity, "field 'tvTitlectivity'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvCity2 = Utils.findRequiredViewAsType(source, R.id.tv_city2, "field 'tvCity2'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvPaynum = Utils.findRequiredViewAsType(source, R.id.tv_paynum, "field 'tvPaynum'", TextView.class);
        target.tvGoonactivity = Utils.findRequiredViewAsType(source, R.id.tv_goonactivity, "field 'tvGoonactivity'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.ivTip1 = Utils.findRequiredViewAsType(source, R.id.iv_tip1, "field 'ivTip1'", ImageView.class);
        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
        target.iv_vip2 = Utils.findRequiredViewAsType(source, R.id.iv_vip2, "field 'iv_vip2'", ImageView.class);
        target.iv_vip3 = Utils.findRequiredViewAsType(source, R.id.iv_vip3, "field 'iv_vip3'", ImageView.class);
        target.iv_rz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'iv_rz'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CenterActivityDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so this object no longer keeps the activity reachable
        // and any later call hits the check above.
        this.target = null;

        // Nulling every field releases the views held by the activity. Code that reads these
        // fields after unbind will see null.
        target.btnSure = null;
        target.banner2 = null;
        target.ivHead = null;
        target.ivStatus = null;
        target.flHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.llItem = null;
        target.tvContent = null;
        target.tvTitlectivity = null;
        target.tvDistance = null;
        target.tvCity = null;
        target.tvCity2 = null;
        target.tvGrade = null;
        target.tvType = null;
        target.tvPay = null;
        target.tvPaynum = null;
        target.tvGoonactivity = null;
        target.tvLike = null;
        target.ivTip1 = null;
        target.iv_vip = null;
        target.iv_vip2 = null;
        target.iv_vip3 = null;
        target.iv_rz = null;
    }
}
