/*
 * Stand-in for the Agora RTC SDK's IRtcEngineEventHandler: the channel events the RtcEngine
 * stand-in reports (join, leave); the others are there for the app to override.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** What onLeaveChannel reports about the call that ended. */
    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onConnectionLost() {
    }

    public void onError(int err) {
    }
}
