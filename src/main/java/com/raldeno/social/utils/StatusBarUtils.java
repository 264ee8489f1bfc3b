/*
 * Gives the status bar height in pixels for top padding, or 0 for a null context.
 */
package com.raldeno.social.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 状态栏高度（页面顶部占位用）
 */
public class StatusBarUtils {

    public static int getNavigationBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        // When the system has no status_bar_height resource, falls back to 24 dp rounded; at
        // density 3 that is 72 px.
        return (int) (24 * resources.getDisplayMetrics().density + 0.5f);
    }
}
