/*
 * Stand-in for the AMap map SDK's LocationSource: the app's location provider for the map's "my
 * location" layer. The map activates it once my-location is enabled, and again on resume.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
