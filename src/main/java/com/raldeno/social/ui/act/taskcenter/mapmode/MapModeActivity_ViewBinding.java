/*
 * Connects MapModeActivity's map field to the layout view with id mapview and clears it again. The
 * one-argument constructor searches the activity's decor view, and findRequiredViewAsType fails if
 * the view is missing or of another type. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.raldeno.social.ui.act.taskcenter.mapmode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.raldeno.social.R;

public class MapModeActivity_ViewBinding implements Unbinder {
    private MapModeActivity target;

    @UiThread
    public MapModeActivity_ViewBinding(MapModeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapModeActivity_ViewBinding(MapModeActivity target, View source) {
        this.target = target;

        target.mMapLocation = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapLocation'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapModeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapLocation = null;
    }
}
