/*
 * Reads and writes chat settings and the current user name through the SharedPreferenceUtil
 * singleton, with one key per value. Nothing is cached here, so each getter returns whatever was
 * last stored. Notification, sound and vibration default to true when never set, and roaming and
 * typing have no setters in this class.
 */
package com.raldeno.social.chat;

import com.raldeno.social.utils.SharedPreferenceUtil;

/**
 * 聊天相关的本地设置：新消息通知、声音、震动、漫游与输入状态，保存在应用的 SharedPreferences 中。
 */
public class DemoModel {

    /**
     * These key strings name stored data; changing one leaves values saved under the old key
     * unread, and the getter falls back to its default.
     */
    private static final String KEY_MSG_NOTIFICATION = "chat_setting_msg_notification";
    private static final String KEY_MSG_SOUND = "chat_setting_msg_sound";
    private static final String KEY_MSG_VIBRATE = "chat_setting_msg_vibrate";
    private static final String KEY_MSG_ROAMING = "chat_setting_msg_roaming";
    private static final String KEY_SHOW_MSG_TYPING = "chat_setting_show_msg_typing";
    private static final String KEY_CURRENT_USER_NAME = "chat_current_username";

    public void setSettingMsgNotification(boolean paramBoolean) {
        SharedPreferenceUtil.getInstance().setBoolean(KEY_MSG_NOTIFICATION, paramBoolean);
    }

    public boolean getSettingMsgNotification() {
        return SharedPreferenceUtil.getInstance().getBoolean(KEY_MSG_NOTIFICATION, true);
    }

    public void setSettingMsgSound(boolean paramBoolean) {
        SharedPreferenceUtil.getInstance().setBoolean(KEY_MSG_SOUND, paramBoolean);
    }

    public boolean getSettingMsgSound() {
        return SharedPreferenceUtil.getInstance().getBoolean(KEY_MSG_SOUND, true);
    }

    public void setSettingMsgVibrate(boolean paramBoolean) {
        SharedPreferenceUtil.getInstance().setBoolean(KEY_MSG_VIBRATE, paramBoolean);
    }

    public boolean getSettingMsgVibrate() {
        return SharedPreferenceUtil.getInstance().getBoolean(KEY_MSG_VIBRATE, true);
    }

    /**
     * 漫游（从服务器拉取历史消息），默认关闭
     */
    public boolean isMsgRoaming() {
        return SharedPreferenceUtil.getInstance().getBoolean(KEY_MSG_ROAMING, false);
    }

    /**
     * 是否显示“对方正在输入”，默认关闭
     */
    public boolean isShowMsgTyping() {
        return SharedPreferenceUtil.getInstance().getBoolean(KEY_SHOW_MSG_TYPING, false);
    }

    public void setCurrentUserName(String username) {
        SharedPreferenceUtil.getInstance().setString(KEY_CURRENT_USER_NAME, username);
    }

    /**
     * Returns an empty string rather than null before any name has been stored, so callers can
     * compare against it without a null check.
     */
    public String getCurrentUsername() {
        return SharedPreferenceUtil.getInstance().getString(KEY_CURRENT_USER_NAME, "");
    }
}
