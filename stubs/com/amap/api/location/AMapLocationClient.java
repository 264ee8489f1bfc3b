/*
 * Stand-in for the AMap location SDK's AMapLocationClient (the GPS device): startLocation reports
 * one fix, taken from AMapLocationSetting, to the listener on the main thread. The fix does not
 * repeat (the place never changes); stopLocation before it is delivered cancels it.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation fix = currentFix();
            if (option.isOnceLocation()) {
                started = false;
            }
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /**
     * Posts a single fix even when onceLocation is off; the real AMap client keeps reporting at
     * its interval.
     */
    public void startLocation() {
        started = true;
        main.removeCallbacks(deliver);
        main.post(deliver);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The fix the device reports now. */
    static AMapLocation currentFix() {
        AMapLocation fix = new AMapLocation("gps");
        int error = AMapLocationSetting.errorCode();
        if (error != 0) {
            fix.setErrorCode(error);
            return fix;
        }
        fix.setLatitude(AMapLocationSetting.latitude());
        fix.setLongitude(AMapLocationSetting.longitude());
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        fix.setProvince(AMapLocationSetting.province());
        fix.setCity(AMapLocationSetting.city());
        fix.setAddress(AMapLocationSetting.address());
        return fix;
    }
}
