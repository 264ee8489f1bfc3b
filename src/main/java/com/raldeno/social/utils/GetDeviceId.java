/*
 * Returns a device id kept in shared preferences, so later calls get the same value. On the first
 * call it takes ANDROID_ID or, when that is empty, unreadable or equal to the one listed value, a
 * random UUID with its dashes removed.
 */
package com.raldeno.social.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.raldeno.social.App;

import java.util.UUID;

/**
 * 设备标识：优先 ANDROID_ID，取不到时生成一个并保存
 */
public class GetDeviceId {

    private static final String KEY_DEVICE_ID = "device_id";

    @SuppressLint("HardwareIds")
    public static String getDecviceId() {
        String deviceId = SharedPreferenceUtil.getInstance().getString(KEY_DEVICE_ID, "");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        Context context = App.getContext();
        try {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            deviceId = null;
        }
        if (TextUtils.isEmpty(deviceId) || "9774d56d682e549c".equals(deviceId)) {
            // Removing the dashes leaves 32 hex characters.
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        SharedPreferenceUtil.getInstance().setString(KEY_DEVICE_ID, deviceId);
        return deviceId;
    }
}
