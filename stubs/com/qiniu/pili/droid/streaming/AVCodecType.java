/*
 * Stand-in for the Qiniu PLDroid MediaStreaming SDK's AVCodecType: which encoders a stream uses.
 */
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    SW_VIDEO_WITH_SW_AUDIO_CODEC
}
