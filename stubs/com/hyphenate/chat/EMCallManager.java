/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMCallManager: one-to-one voice/video calls.
 * There is no media device or peer device here, so a call only moves through its states: made
 * (outgoing), answered, ended. The app's video calls go through the Agora stand-in instead.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

public class EMCallManager {

    private String peer;
    private boolean video;
    private boolean answered;

    EMCallManager() {
    }

    public synchronized void makeVoiceCall(String username) throws HyphenateException {
        start(username, false);
    }

    public synchronized void makeVideoCall(String username) throws HyphenateException {
        start(username, true);
    }

    public synchronized void answerCall() throws HyphenateException {
        if (peer == null) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "no call");
        }
        answered = true;
    }

    public synchronized void rejectCall() throws HyphenateException {
        endCall();
    }

    public synchronized void endCall() throws HyphenateException {
        peer = null;
        answered = false;
    }

    /** The other side of the current call, or null. */
    public synchronized String getCallPeer() {
        return peer;
    }

    public synchronized boolean isVideoCall() {
        return video;
    }

    public synchronized boolean isAnswered() {
        return answered;
    }

    private void start(String username, boolean video) throws HyphenateException {
        if (!EMClient.getInstance().isConnected()) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        if (username == null || username.isEmpty()) {
            throw new HyphenateException(EMError.USER_ILLEGAL_ARGUMENT, "no user to call");
        }
        this.peer = username;
        this.video = video;
        this.answered = false;
    }
}
