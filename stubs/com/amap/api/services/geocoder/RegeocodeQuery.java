/*
 * Stand-in for the AMap search SDK's RegeocodeQuery: a reverse-geocode question (a point, a radius
 * and its coordinate system; every point answers the set place, so only the point is kept).
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
