/*
 * Reports whether a network is connected, reading the connectivity service through the app-wide
 * context.
 */
package com.raldeno.social.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.raldeno.social.App;

/**
 * 网络状态
 */
public class NetWorkUtils {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isAvailableByPing() {
        Context context = App.getContext();
        // A missing context or connectivity service counts as online and returns true; only a
        // missing or unconnected active network gives false.
        if (context == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
