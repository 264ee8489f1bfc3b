/*
 * Shows a bottom popup for choosing one of three map apps and starting a route to a point.
 * bottomSheetPop parses the "lng,lat" text and inflates the popup. It wires one shared listener to
 * the three app rows and to cancel. A click dismisses the popup, builds that app's URI and passes
 * it to openMap, which checks through the package manager that the app is installed before sending
 * an ACTION_VIEW intent pinned to that package. Unparseable coordinates show a toast and no popup.
 */
package com.raldeno.social.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldeno.social.R;

/**
 * 底部弹窗：选择地图应用导航到任务签到地点
 */
public class PopupWindowUtils {

    /**
     * These names serve both the installed check and Intent.setPackage, so each URI reaches only
     * its own app.
     */
    private static final String PACKAGE_GAODE = "com.autonavi.minimap";
    private static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    private static final String PACKAGE_TENCENT = "com.tencent.map";

    /**
     * @param pos     目的地坐标 "经度,纬度"
     * @param address 目的地地址
     */
    public static void bottomSheetPop(final Activity activity, String pos, String address) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final double[] lngLat = parsePoint(pos);
        if (lngLat == null) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_adress));
            return;
        }
        // A null or empty address falls back to a generic destination label, and all three URIs
        // use that name.
        final String name = address == null || address.length() == 0 ? UIUtils.getString(R.string.newsroom_destination) : address;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_map_navigation, null);
        TextView tvGaode = view.findViewById(R.id.tv_gaode);
        TextView tvBaidu = view.findViewById(R.id.tv_baidu);
        TextView tvTencent = view.findViewById(R.id.tv_tencent);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // Being focusable, together with a transparent background and outside touch, lets a tap
        // outside the popup or the back key close it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the id is checked, so Cancel, which matches no
                // branch, only closes it.
                popupWindow.dismiss();
                int id = v.getId();
                // lngLat stores longitude first, while every URI writes latitude first:
                // "116.4,39.9" gives dlat=39.9 and dlon=116.4.
                double lng = lngLat[0];
                double lat = lngLat[1];
                if (id == R.id.tv_gaode) {
                    openMap(activity, PACKAGE_GAODE, R.string.newsroom_map_gaode,
                            "androidamap://route?sourceApplication=" + Uri.encode(UIUtils.getString(R.string.app_name))
                                    + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
                } else if (id == R.id.tv_baidu) {
                    openMap(activity, PACKAGE_BAIDU, R.string.newsroom_map_baidu,
                            "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + Uri.encode(name)
                                    + "&coord_type=gcj02&mode=driving");
                } else if (id == R.id.tv_tencent) {
                    openMap(activity, PACKAGE_TENCENT, R.string.newsroom_map_tencent,
                            "qqmap://map/routeplan?type=drive&to=" + Uri.encode(name) + "&tocoord=" + lat + "," + lng
                                    + "&referer=" + Uri.encode(UIUtils.getString(R.string.app_name)));
                }
            }
        };
        tvGaode.setOnClickListener(listener);
        tvBaidu.setOnClickListener(listener);
        tvTencent.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * "经度,纬度" 转为 {经度, 纬度}，格式不对时为 null
     */
    private static double[] parsePoint(String pos) {
        // Only the first two comma parts are read and trimmed, so "116.4, 39.9, x" parses; null
        // text, fewer than two parts or a non-number part give null.
        if (pos == null) {
            return null;
        }
        String[] parts = pos.split(",");
        if (parts.length < 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void openMap(Activity activity, String packageName, int nameRes, String uri) {
        // When the app is missing, the toast joins the not-installed text with that app's display
        // name, and no intent is sent.
        if (!isInstalled(activity, packageName)) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.newsroom_map_not_installed) + UIUtils.getString(nameRes));
            return;
        }
        // Any failure to start the activity is caught and shown as an open-failed toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } catch (Exception e) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.newsroom_map_open_fail));
        }
    }

    private static boolean isInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
