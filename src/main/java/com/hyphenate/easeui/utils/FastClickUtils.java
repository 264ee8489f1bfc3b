/*
 * Click throttles that share one static timestamp, so a click accepted by either method restarts
 * the window for both.
 */
package com.hyphenate.easeui.utils;

public class FastClickUtils {

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click counts as repeated only in the window after the last accepted one: with a 500 ms
        // gap it is accepted, and the stored time moves forward.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
