/*
 * Part of the AMap search stand-ins (AMap's web service is not reachable here): the answers they
 * give, made from what they are asked and from the place set in AMapLocationSetting. Every point
 * lies in the set province, city and district; places found around a point are made at real
 * distances and bearings from it and named after the keyword (or the set street), and results
 * reach their listener on the main thread, as the SDK's async calls do.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationSetting;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class SearchAnswers {

    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private static final double EARTH_RADIUS_M = 6371008.8;

    private SearchAnswers() {
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static LatLonPoint setPoint() {
        return new LatLonPoint(AMapLocationSetting.latitude(), AMapLocationSetting.longitude());
    }

    /** Province + city + district of the set place (what a tip's district reads). */
    public static String area() {
        return AMapLocationSetting.province() + AMapLocationSetting.city() + AMapLocationSetting.district();
    }

    /**
     * Places around center within radius metres: eight, one per compass direction, at growing
     * distances, named "<name>(<direction>侧<n>米)".
     */
    public static ArrayList<PoiItem> placesAround(LatLonPoint center, int radius, String keyword, boolean sortByDistance) {
        LatLonPoint c = center != null ? center : setPoint();
        int range = radius > 0 ? radius : 3000;
        String name = keyword == null || keyword.trim().isEmpty() ? AMapLocationSetting.street() : keyword.trim();
        ArrayList<PoiItem> out = new ArrayList<>();
        for (int i = 0; i < DIRECTIONS.length; i++) {
            double distance = range * (double) (DIRECTIONS.length - i) / (DIRECTIONS.length + 1);
            LatLonPoint p = offset(c, distance, i * 45.0);
            int metres = Math.round(AMapUtils.calculateLineDistance(
                    new LatLng(c.getLatitude(), c.getLongitude()), new LatLng(p.getLatitude(), p.getLongitude())));
            PoiItem item = new PoiItem("poi" + i + "_" + Math.abs((name + c).hashCode()), p,
                    name + "(" + DIRECTIONS[i] + "侧" + metres + "米)", AMapLocationSetting.district() + name);
            item.setProvinceName(AMapLocationSetting.province());
            item.setCityName(AMapLocationSetting.city());
            item.setAdName(AMapLocationSetting.district());
            item.setDistance(metres);
            out.add(item);
        }
        if (sortByDistance) {
            Collections.sort(out, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Integer.compare(a.getDistance(), b.getDistance());
                }
            });
        }
        return out;
    }

    /** The point distance metres from p on the given bearing (degrees clockwise from north). */
    public static LatLonPoint offset(LatLonPoint p, double distance, double bearing) {
        double b = Math.toRadians(bearing);
        double dLat = distance * Math.cos(b) / EARTH_RADIUS_M;
        double dLng = distance * Math.sin(b) / (EARTH_RADIUS_M * Math.cos(Math.toRadians(p.getLatitude())));
        return new LatLonPoint(p.getLatitude() + Math.toDegrees(dLat), p.getLongitude() + Math.toDegrees(dLng));
    }
}
