/*
 * Stand-in for the AMap map SDK's BitmapDescriptor: a marker's icon. The plain map draws every
 * marker as the same dot, so the icon holds nothing.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
