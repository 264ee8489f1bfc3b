/*
 * Stand-in for the Qiniu PLDroid MediaStreaming SDK's StreamingStateChangedListener: hears the
 * manager's state changes (CAMERA_SWITCHED carries the new camera id as an Integer).
 */
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {

    void onStateChanged(StreamingState state, Object extra);
}
