/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's VersionUtils: whether the app runs with the
 * Android 10 (Q) storage rules.
 */
package com.hyphenate.util;

import android.content.Context;
import android.os.Build;

public class VersionUtils {

    private VersionUtils() {
    }

    /** True when both the device and the app's targetSdkVersion are Android 10 (29) or later. */
    public static boolean isTargetQ(Context context) {
        if (context == null || Build.VERSION.SDK_INT < 29) {
            return false;
        }
        return context.getApplicationInfo().targetSdkVersion >= 29;
    }
}
