/*
 * Stand-in for the AMap map SDK's AMap (the map renderer's controller): it holds the markers, the
 * camera (centre, zoom within the zoom limits) and the my-location layer. Camera moves apply at
 * once and are reported to the camera listener on the main thread, as the map would after
 * rendering; with my-location enabled the LocationSource is activated (again after a resume).
 * A tap on the map view near a marker goes to the marker click listener.
 */
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocationSetting;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** Pixels around a marker that still count as a tap on it. */
    private static final int TAP_SLOP = 48;

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;
    private float minZoom = 3f;
    private float maxZoom = 20f;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private boolean locationActive;
    private Location myLocation;
    private boolean created;

    AMap(MapView view) {
        this.view = view;
        camera = new CameraPosition(new LatLng(AMapLocationSetting.latitude(), AMapLocationSetting.longitude()), 10f, 0f, 0f);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.mapWidth(), view.mapHeight());
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    /**
     * This makes the same instant jump as moveCamera, with no animation frames. AMap instead
     * animates the move over a duration and reports onCameraChange during the movement.
     */
    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
        if (camera.zoom < minZoom) {
            camera = new CameraPosition(camera.target, minZoom, camera.tilt, camera.bearing);
        }
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
        if (camera.zoom > maxZoom) {
            camera = new CameraPosition(camera.target, maxZoom, camera.tilt, camera.bearing);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (created && listener != null) {
            postMapLoaded();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The my-location dot is drawn plainly whatever the style. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /**
     * The type is ignored in this stub, unlike AMap, which uses it to set how the my-location
     * layer follows or rotates with the fix.
     */
    public void setMyLocationType(int type) {
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && locationSource != source && locationActive) {
            locationSource.deactivate();
            locationActive = false;
        }
        locationSource = source;
        activateIfNeeded();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateIfNeeded();
        } else if (locationActive && locationSource != null) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    void onViewCreated() {
        created = true;
        if (mapLoadedListener != null) {
            postMapLoaded();
        }
    }

    void onViewResumed() {
        activateIfNeeded();
    }

    void onViewPaused() {
        locationActive = false;
    }

    /** A tap at a view pixel: the nearest marker within reach is clicked. */
    boolean onTap(float x, float y) {
        Projection projection = getProjection();
        Marker hit = null;
        double best = TAP_SLOP;
        for (Marker m : markers) {
            Point p = projection.toScreenLocation(m.getPosition());
            double d = Math.hypot(p.x - x, p.y - y);
            if (d <= best) {
                best = d;
                hit = m;
            }
        }
        // The listener's boolean result is ignored here. In AMap, a false result lets the map
        // carry out its default marker handling, such as showing the info window.
        if (hit != null && markerClickListener != null) {
            markerClickListener.onMarkerClick(hit);
            return true;
        }
        return false;
    }

    private void apply(CameraUpdate update) {
        if (update == null) {
            return;
        }
        LatLng target = camera.target;
        float zoom = camera.zoom;
        if (update.bounds != null) {
            if (update.bounds.southwest == null) {
                return;
            }
            LatLng sw = update.bounds.southwest;
            LatLng ne = update.bounds.northeast;
            target = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            zoom = fitZoom(sw, ne, update.padding);
        } else {
            if (update.target != null) {
                target = update.target;
            }
            if (update.zoom != null) {
                zoom = update.zoom;
            }
        }
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        camera = new CameraPosition(target, zoom, camera.tilt, camera.bearing);
        view.invalidate();
        final CameraPosition moved = camera;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(moved);
                    cameraChangeListener.onCameraChangeFinish(moved);
                }
            }
        });
    }

    private float fitZoom(LatLng sw, LatLng ne, int padding) {
        double w = Math.max(1, view.mapWidth() - 2.0 * padding);
        double h = Math.max(1, view.mapHeight() - 2.0 * padding);
        double spanX = Math.abs(Projection.worldX(ne.longitude) - Projection.worldX(sw.longitude));
        double spanY = Math.abs(Projection.worldY(sw.latitude) - Projection.worldY(ne.latitude));
        double zx = spanX <= 0 ? maxZoom : Math.log(w / (spanX * 256.0)) / Math.log(2);
        double zy = spanY <= 0 ? maxZoom : Math.log(h / (spanY * 256.0)) / Math.log(2);
        return (float) Math.min(zx, zy);
    }

    private void activateIfNeeded() {
        if (!myLocationEnabled || locationSource == null || locationActive) {
            return;
        }
        locationActive = true;
        final LocationSource source = locationSource;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (locationActive && locationSource == source) {
                    source.activate(new LocationSource.OnLocationChangedListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            myLocation = location;
                            view.invalidate();
                        }
                    });
                }
            }
        });
    }

    private void postMapLoaded() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    List<Marker> markers() {
        return markers;
    }

    Location myLocation() {
        return myLocation;
    }
}
