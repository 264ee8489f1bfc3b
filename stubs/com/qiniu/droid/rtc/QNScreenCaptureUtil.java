/*
 * Stand-in for the Qiniu RTC SDK's QNScreenCaptureUtil: asks the system for screen-capture
 * permission (the MediaProjection screen) for a screen-sharing conference. No capture follows
 * here: there is no RTC room to share into.
 */
package com.qiniu.droid.rtc;

import android.app.Activity;
import android.content.Context;
import android.media.projection.MediaProjectionManager;

public class QNScreenCaptureUtil {

    public static final int SCREEN_CAPTURE_PERMISSION_REQUEST_CODE = 0x1000;

    private QNScreenCaptureUtil() {
    }

    /** Starts the system's screen-capture permission screen; false when the device has none. */
    public static boolean requestScreenCapture(Activity activity) {
        if (activity == null) {
            return false;
        }
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (manager == null) {
            return false;
        }
        activity.startActivityForResult(manager.createScreenCaptureIntent(), SCREEN_CAPTURE_PERMISSION_REQUEST_CODE);
        return true;
    }
}
