/*
 * Supplies a custom AMap info window for a marker and logs taps on markers and on info windows.
 * getInfoWindow fills the item layout with the marker's title, snippet, latitude and longitude as
 * text. getInfoContents returns null, so the map uses only that full window.
 */
package com.raldeno.social.ui.act.taskcenter.mapmode;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.raldeno.social.R;

public class WindowAdapter implements AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener {

    private static final String TAG = "WindowAdapter";
    private Context context;

    public WindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated on every call, so nothing from an earlier marker carries over.
        View infoWindow = LayoutInflater.from(context).inflate(
                R.layout.layout_taskcenter_mapmode_item, null);

        TextView infoTitle = (TextView) infoWindow
                .findViewById(R.id.info_title);
        TextView infoAddress = (TextView) infoWindow
                .findViewById(R.id.info_address);
        TextView info_latitude = (TextView) infoWindow
                .findViewById(R.id.info_latitude);
        TextView info_longitude = (TextView) infoWindow
                .findViewById(R.id.info_longitude);
        infoTitle.setText(marker.getTitle());
        infoAddress.setText(marker.getSnippet());
        // The doubles become text through string concatenation, which gives Java's default decimal
        // form.
        info_latitude.setText(marker.getPosition().latitude + "");
        info_longitude.setText(marker.getPosition().longitude + "");
        Log.e(TAG, "getInfoWindow1: "+ marker.getTitle());
        Log.e(TAG, "getInfoWindow: "+ marker.getSnippet());
        Log.e(TAG, "getInfoWindow: "+ marker.getPosition().latitude);
        Log.e(TAG, "getInfoWindow: "+ marker.getPosition().longitude);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker arg0) {
        return null;
    }
    @Override
    public boolean onMarkerClick(Marker arg0) {
        Log.e(TAG, "Marker被点击了");
        // Returning false keeps the map's default marker handling in place, such as showing this
        // info window.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker arg0) {
        Log.e(TAG, "InfoWindow被点击了");
    }
}
