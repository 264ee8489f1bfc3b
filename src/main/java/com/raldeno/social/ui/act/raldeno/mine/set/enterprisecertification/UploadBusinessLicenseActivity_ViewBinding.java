/*
 * Links each @BindView field of UploadBusinessLicenseActivity to its view in the inflated layout,
 * and clears those fields on unbind.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.enterprisecertification;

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

public class UploadBusinessLicenseActivity_ViewBinding implements Unbinder {
    private UploadBusinessLicenseActivity target;

    @UiThread
    public UploadBusinessLicenseActivity_ViewBinding(UploadBusinessLicenseActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadBusinessLicenseActivity_ViewBinding(UploadBusinessLicenseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the id up under source and casts it, and throws if the view
        // is missing or of another type.
        target.tvHyfl = Utils.findRequiredViewAsType(source, R.id.tv_hyfl, "field 'tvHyfl'", TextView.class);
        target.rlHyfl = Utils.findRequiredViewAsType(source, R.id.rl_hyfl, "field 'rlHyfl'", RelativeLayout.class);
        target.tvGszcd = Utils.findRequiredViewAsType(source, R.id.tv_gszcd, "field 'tvGszcd'", TextView.class);
        target.rlGszcd = Utils.findRequiredViewAsType(source, R.id.rl_gszcd, "field 'rlGszcd'", RelativeLayout.class);
        target.tvGsjyd = Utils.findRequiredViewAsType(source, R.id.tv_gsjyd, "field 'tvGsjyd'", TextView.class);
        target.rlGsjyd = Utils.findRequiredViewAsType(source, R.id.rl_gsjyd, "field 'rlGsjyd'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.ivXieyi = Utils.findRequiredViewAsType(source, R.id.iv_xieyi, "field 'ivXieyi'", ImageView.class);
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadBusinessLicenseActivity target = this.target;
        // A second unbind throws; target is cleared before the fields so that any later call fails
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.tvHyfl = null;
        target.rlHyfl = null;
        target.tvGszcd = null;
        target.rlGszcd = null;
        target.tvGsjyd = null;
        target.rlGsjyd = null;
        target.recyclerview = null;
        target.ivXieyi = null;
        target.llSelect = null;
        target.tvXieyi = null;
        target.btnSure = null;
    }
}
