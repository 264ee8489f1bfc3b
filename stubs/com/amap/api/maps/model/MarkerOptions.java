/*
 * Stand-in for the AMap map SDK's MarkerOptions: what a marker added to the map looks like.
 */
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;
    String title;
    String snippet;
    int period = 20;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Every marker is drawn as the same dot: icon, anchor and flatness change nothing. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        return this;
    }

    /** The app keeps its own number here (the marker's index); it comes back from Marker.getPeriod. */
    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }
}
