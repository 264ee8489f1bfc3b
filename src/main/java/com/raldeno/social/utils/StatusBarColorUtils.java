/*
 * Styles the status bar through the window's system UI flags. One overload adds dark icons to the
 * flags already set. The other makes the bar transparent with the content laid out beneath it.
 */
package com.raldeno.social.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏深色图标（浅色模式）
 */
public class StatusBarColorUtils {

    /**
     * 设置状态栏为浅色模式（深色文字图标），成功返回 true
     */
    public static boolean StatusBarLightMode(Activity activity) {
        // Dark status-bar icons need API 23, so a null activity or an older system changes nothing
        // and returns false.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }

    /**
     * 状态栏透明、内容延伸到状态栏下；dark 为 true 时用深色图标
     */
    public static void StatusBarLightMode(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Unlike the one-argument overload, this replaces every flag, so any flag set before is
        // cleared, dark icons included when dark is false.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
