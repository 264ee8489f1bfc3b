/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMClient: the entry of the in-process chat
 * replacement. Accounts are the ones the app logs in with (login(accid, token) after the app's
 * server login): logging in with an id opens (or re-opens) that account with the token as its
 * password and makes it the current user; there is no cloud, so the client counts as connected
 * while someone is logged in. Callbacks run on the calling thread.
 */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    /** user id -> password (the token of the last login) */
    private static final Map<String, String> ACCOUNTS = new LinkedHashMap<>();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();

    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            if (callback != null) {
                callback.onError(EMError.USER_ILLEGAL_ARGUMENT, "username or password is empty");
            }
            return;
        }
        // Any password is accepted and stored as the account's password. The SDK checks it with
        // its server and can fail the login.
        synchronized (ACCOUNTS) {
            ACCOUNTS.put(username, password);
        }
        currentUser = username;
        if (callback != null) {
            callback.onProgress(100, "");
            callback.onSuccess();
        }
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return EMError.EM_NO_ERROR;
    }

    /** Registers an account; an id already registered (or logged in with) is refused. */
    public void createAccount(String username, String password) throws HyphenateException {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            throw new HyphenateException(EMError.USER_ILLEGAL_ARGUMENT, "username or password is empty");
        }
        synchronized (ACCOUNTS) {
            if (ACCOUNTS.containsKey(username)) {
                throw new HyphenateException(EMError.USER_ALREADY_EXIST, "user already exist");
            }
            ACCOUNTS.put(username, password);
        }
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
