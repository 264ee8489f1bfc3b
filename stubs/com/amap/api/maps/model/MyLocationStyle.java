/*
 * Stand-in for the AMap map SDK's MyLocationStyle: how the "my location" dot is drawn. The plain
 * map draws it in one colour, so the style holds nothing.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }
}
