/*
 * Stand-in for the Agora RTC SDK's IRtcEngineEventHandler: the channel events the RtcEngine
 * stand-in reports (join, leave); the others are there for the app to override.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** What onLeaveChannel reports about the call that ended (nothing is measured here). */
    public static class RtcStats {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /**
     * RtcStats is empty here, while the SDK's carries call statistics.
     */
    public void onLeaveChannel(RtcStats stats) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onConnectionLost() {
    }
}
