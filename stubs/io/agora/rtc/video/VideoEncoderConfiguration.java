/*
 * Stand-in for the Agora RTC SDK's VideoEncoderConfiguration: the size, frame rate, bitrate and
 * orientation asked of the video encoder (nothing is encoded here, so they are not kept).
 */
package io.agora.rtc.video;

public class VideoEncoderConfiguration {

    public static class VideoDimensions {
        public VideoDimensions(int width, int height) {
        }
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_15
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_FIXED_PORTRAIT
    }

    public static final VideoDimensions VD_640x360 = new VideoDimensions(640, 360);

    /** Let the encoder pick the bitrate that fits the size and frame rate. */
    public static final int STANDARD_BITRATE = 0;

    /**
     * The arguments are dropped here, while the SDK keeps them in fields.
     */
    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate, ORIENTATION_MODE orientationMode) {
    }
}
