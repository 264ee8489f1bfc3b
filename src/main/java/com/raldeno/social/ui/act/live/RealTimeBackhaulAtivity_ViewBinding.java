/*
 * Binds the activity's six view fields to layout views by id and clears them again. The
 * two-argument constructor looks each id up under the given root, and the one-argument one uses
 * the window's decor view. findRequiredViewAsType throws when a view is missing or has another
 * type. unbind nulls all six fields and may run only once.
 */
package com.raldeno.social.ui.act.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;
import com.raldeno.social.ui.widget.videoconnection.CameraPreviewFrameView;

public class RealTimeBackhaulAtivity_ViewBinding implements Unbinder {
    private RealTimeBackhaulAtivity target;

    @UiThread
    public RealTimeBackhaulAtivity_ViewBinding(RealTimeBackhaulAtivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealTimeBackhaulAtivity_ViewBinding(RealTimeBackhaulAtivity target, View source) {
        this.target = target;

        target.cameraPreviewSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'cameraPreviewSurfaceView'", CameraPreviewFrameView.class);
        target.tvShowName = Utils.findRequiredViewAsType(source, R.id.tv_show_name, "field 'tvShowName'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_live_back, "field 'ivBack'", ImageView.class);
        target.ivSwich = Utils.findRequiredViewAsType(source, R.id.iv_swich, "field 'ivSwich'", ImageView.class);
        target.tvCc = Utils.findRequiredViewAsType(source, R.id.tv_cc, "field 'tvCc'", Chronometer.class);
        target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealTimeBackhaulAtivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraPreviewSurfaceView = null;
        target.tvShowName = null;
        target.ivBack = null;
        target.ivSwich = null;
        target.tvCc = null;
        target.ivStart = null;
    }
}
