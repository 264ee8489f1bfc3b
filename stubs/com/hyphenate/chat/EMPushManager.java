/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMPushManager: there is no offline push here, so
 * updating the push nickname just reports success.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMPushManager {

    EMPushManager() {
    }

    public void asyncUpdatePushNickname(String nickname, EMCallBack callback) {
        if (callback != null) {
            // This reports success at once, while the SDK first updates the nickname on the
            // server.
            callback.onSuccess();
        }
    }
}
