/*
 * Stand-in for the Agora RTC SDK's RtcEngine (camera, microphone and the media channel; the real
 * engine is native only). One engine per process, as in the SDK: create() makes it, destroy()
 * drops it. joinChannel reports onJoinChannelSuccess to the handler and leaveChannel reports
 * onLeaveChannel, both on the calling thread. No media flows and no peer ever joins.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Random;

public class RtcEngine {

    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final Random random = new Random();
    private boolean videoEnabled;
    private boolean localAudioMuted;
    private boolean speakerphone;
    private boolean frontCamera = true;
    private VideoEncoderConfiguration videoConfig;
    private VideoCanvas localVideo;
    private VideoCanvas remoteVideo;
    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        videoConfig = config;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        localVideo = local;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        remoteVideo = remote;
        return 0;
    }

    /** Joins a channel (uid 0: one is assigned) and reports it; returns 0, or -2 with no channel name. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        if (handler != null) {
            handler.onJoinChannelSuccess(channel, uid, 0);
        }
        return 0;
    }

    /** Leaves the channel, if in one, and reports how long the call lasted. */
    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        stats.users = 1;
        channel = null;
        remoteVideo = null;
        if (handler != null) {
            handler.onLeaveChannel(stats);
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }
}
