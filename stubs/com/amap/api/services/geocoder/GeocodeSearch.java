/*
 * Stand-in for the AMap search SDK's GeocodeSearch (AMap's geocoding web service): a reverse
 * geocode answers the set province/city/district (AMapLocationSetting) for any point; a geocode
 * answers the asked name as a place at the set location. Answers reach the listener on the main
 * thread.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationSetting;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.SearchAnswers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    /**
     * The context is ignored here, while the SDK's GeocodeSearch needs it to reach its service.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        SearchAnswers.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // Any non-null point gets the same set place, because the point is never read
                // beyond this check.
                if (query == null || query.getPoint() == null) {
                    listener.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                String province = AMapLocationSetting.province();
                String city = AMapLocationSetting.city();
                String district = AMapLocationSetting.district();
                String township = AMapLocationSetting.street();
                RegeocodeAddress address = new RegeocodeAddress(province, city, district, township,
                        province + city + district + township);
                listener.onRegeocodeSearched(new RegeocodeResult(address), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        SearchAnswers.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (query == null || TextUtils.isEmpty(query.getLocationName())) {
                    listener.onGeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                List<GeocodeAddress> found = new ArrayList<>(Collections.singletonList(new GeocodeAddress(SearchAnswers.setPoint())));
                listener.onGeocodeSearched(new GeocodeResult(query, found), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
