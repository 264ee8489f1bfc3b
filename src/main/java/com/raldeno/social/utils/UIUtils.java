/*
 * Each helper reads resources through App.getContext, so it can only be used once that context
 * exists.
 */
package com.raldeno.social.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.raldeno.social.App;

/**
 * 全局 Context 和资源
 */
public class UIUtils {

    public static Context getContext() {
        return App.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static int dip2Px(int dip) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel as ScreenUtil.dp2px does: 16 dip at density 1.5 gives 24.5,
        // which becomes 24 px.
        return (int) (dip * density + 0.5f);
    }
}
