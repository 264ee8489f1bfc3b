/*
 * Stand-in for the AMap map SDK's Marker: a marker the map holds, at a map position or pinned to a
 * screen pixel (it then keeps that pixel as the camera moves).
 */
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {

    private final AMap map;
    private LatLng position;
    private Point pinnedPixel;
    private final String title;
    private final String snippet;
    private final int period;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.period = options.period;
    }

    /** The map position; for a pinned marker, the point under its pixel now. */
    public LatLng getPosition() {
        if (pinnedPixel != null) {
            return map.getProjection().fromScreenLocation(new Point(pinnedPixel));
        }
        return position != null ? position : map.getCameraPosition().target;
    }

    public void setPositionByPixels(int x, int y) {
        pinnedPixel = new Point(x, y);
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public int getPeriod() {
        return period;
    }

    /**
     * Draw order is ignored here, unlike the SDK, which draws markers with a higher z-index on
     * top.
     */
    public void setZIndex(float zIndex) {
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn moving here: the jump ends where it started. */
    public boolean startAnimation() {
        return animation != null;
    }
}
