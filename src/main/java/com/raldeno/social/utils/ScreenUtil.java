/*
 * Pixel helpers built on display metrics.
 */
package com.raldeno.social.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = UIUtils.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
