/*
 * Stand-in for the AMap map SDK's TranslateAnimation: moves a marker towards a target point (not
 * drawn here).
 */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {

    public TranslateAnimation(LatLng target) {
    }
}
