/*
 * Stand-in for the Qiniu PLDroid MediaStreaming SDK's StreamingState: the states a
 * MediaStreamingManager reports.
 */
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    PREPARING,
    READY,
    CONNECTING,
    STREAMING,
    SHUTDOWN,
    IOERROR,
    SENDING_BUFFER_EMPTY,
    SENDING_BUFFER_FULL,
    AUDIO_RECORDING_FAIL,
    OPEN_CAMERA_FAIL,
    DISCONNECTED,
    CAMERA_SWITCHED
}
