/*
 * Stand-in for the AMap map SDK's MapView (the map renderer): a plain view that owns one AMap and
 * draws a flat background with the markers and the my-location dot at their projected pixels.
 * The activity forwards its lifecycle to it as with the real view.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {

    private static final int FALLBACK_WIDTH = 1080;
    private static final int FALLBACK_HEIGHT = 1920;

    private AMap map;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint myLocationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE6, 0xEE, 0xDD));
        markerPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        myLocationPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        setClickable(true);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap().onViewCreated();
    }

    public void onResume() {
        getMap().onViewResumed();
    }

    public void onPause() {
        getMap().onViewPaused();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * This is empty here, while the SDK's MapView frees its map on onDestroy.
     */
    public void onDestroy() {
    }

    int mapWidth() {
        return getWidth() > 0 ? getWidth() : FALLBACK_WIDTH;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : FALLBACK_HEIGHT;
    }

    /**
     * Only taps are handled here. A lifted finger goes to the map's markers first and then to the
     * view's click, and no drag or pinch moves the camera, unlike the SDK's map view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && map != null) {
            if (map.onTap(event.getX(), event.getY())) {
                return true;
            }
            performClick();
            return true;
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null) {
            return;
        }
        Projection projection = map.getProjection();
        float r = Math.max(6f, getResources().getDisplayMetrics().density * 6f);
        for (Marker m : map.markers()) {
            Point p = projection.toScreenLocation(m.getPosition());
            canvas.drawCircle(p.x, p.y, r, markerPaint);
        }
        Location my = map.myLocation();
        if (my != null) {
            Point p = projection.toScreenLocation(new LatLng(my.getLatitude(), my.getLongitude()));
            canvas.drawCircle(p.x, p.y, r, myLocationPaint);
        }
    }
}
