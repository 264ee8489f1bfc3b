/*
 * Stand-in for the AMap map SDK's marker Animation: duration and interpolator of a marker move.
 * Nothing is drawn moving here, so neither is kept.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
