/*
 * Stand-in for the Qiniu PLDroid MediaStreaming SDK's FrameCapturedCallback: receives a captured
 * preview frame.
 */
package com.qiniu.pili.droid.streaming;

import android.graphics.Bitmap;

public interface FrameCapturedCallback {

    void onFrameCaptured(Bitmap bitmap);
}
