/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMPushManager: keeps the current user's push
 * nickname (there is no offline push here).
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMPushManager {

    private final Map<String, String> nicknames = new HashMap<>();

    EMPushManager() {
    }

    public void asyncUpdatePushNickname(String nickname, EMCallBack callback) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user != null) {
            synchronized (nicknames) {
                nicknames.put(user, nickname == null ? "" : nickname);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getPushNickname() {
        String user = EMClient.getInstance().getCurrentUser();
        synchronized (nicknames) {
            return user == null ? null : nicknames.get(user);
        }
    }
}
