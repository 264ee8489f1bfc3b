/*
 * Stand-in for the Qiniu PLDroid MediaStreaming SDK's MediaStreamingManager (camera, encoder and
 * the push to the streaming server): no media flows, only the states do. resume() opens the
 * camera (PREPARING, then READY); startStreaming() when ready goes CONNECTING, then STREAMING;
 * stopStreaming(), pause() and destroy() end the stream (SHUTDOWN). The listener hears each
 * change on the calling thread. captureFrame delivers a blank bitmap of the asked size.
 */
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public class MediaStreamingManager {

    private StreamingStateChangedListener listener;
    private StreamingProfile profile;
    private boolean prepared;
    private boolean cameraOpen;
    private boolean streaming;
    private int cameraId;

    public MediaStreamingManager(Context context, View preview, AVCodecType codecType) {
    }

    public boolean prepare(CameraStreamingSetting setting, StreamingProfile profile) {
        this.profile = profile;
        this.cameraId = setting == null ? 0 : setting.getReqCameraId();
        prepared = true;
        return true;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.listener = listener;
    }

    public synchronized boolean resume() {
        if (!prepared) {
            return false;
        }
        if (!cameraOpen) {
            report(StreamingState.PREPARING, null);
            cameraOpen = true;
            report(StreamingState.READY, null);
        }
        return true;
    }

    public synchronized void pause() {
        endStream();
        cameraOpen = false;
    }

    public synchronized void destroy() {
        endStream();
        cameraOpen = false;
        prepared = false;
        listener = null;
    }

    /** Starts pushing the stream; false when the camera is not open yet or nowhere to push to. */
    public synchronized boolean startStreaming() {
        if (!cameraOpen) {
            return false;
        }
        if (profile == null || profile.getPublishUrl() == null) {
            report(StreamingState.IOERROR, null);
            return false;
        }
        if (!streaming) {
            report(StreamingState.CONNECTING, null);
            streaming = true;
            report(StreamingState.STREAMING, null);
        }
        return true;
    }

    public synchronized boolean stopStreaming() {
        boolean was = streaming;
        endStream();
        return was;
    }

    public synchronized boolean isStreaming() {
        return streaming;
    }

    public synchronized boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID facingId) {
        if (!cameraOpen || facingId == null) {
            return false;
        }
        cameraId = facingId.ordinal();
        report(StreamingState.CAMERA_SWITCHED, Integer.valueOf(cameraId));
        return true;
    }

    /** Hands the callback a blank (black) frame of width x height. */
    public void captureFrame(int width, int height, FrameCapturedCallback callback) {
        if (callback == null) {
            return;
        }
        if (width <= 0 || height <= 0) {
            callback.onFrameCaptured(null);
            return;
        }
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        callback.onFrameCaptured(frame);
    }

    private void endStream() {
        if (streaming) {
            streaming = false;
            report(StreamingState.SHUTDOWN, null);
        }
    }

    private void report(StreamingState state, Object extra) {
        StreamingStateChangedListener l = listener;
        if (l != null) {
            l.onStateChanged(state, extra);
        }
    }
}
