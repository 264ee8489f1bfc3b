/*
 * Creates group text messages that ask for read acknowledgement, flagged by a boolean attribute.
 * It records each one in a private SharedPreferences file, keyed by message id with the group id
 * as the value. One lazily created instance is shared, and delete drops a record by message id.
 */
package com.hyphenate.easeui.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.UIUtils;

/**
 * 群内要求已读回执的消息（ding 消息）：发出时带 EMConversationID 属性，并按消息 id 记在本地，
 * 删除或撤回消息时一并删除记录。
 */
public class EaseDingMessageHelper {

    private static final String KEY_DING = "EMConversationID";
    private static final String SP_NAME = "ease_ding_message";

    private static EaseDingMessageHelper instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static EaseDingMessageHelper get() {
        if (instance == null) {
            synchronized (EaseDingMessageHelper.class) {
                if (instance == null) {
                    instance = new EaseDingMessageHelper();
                }
            }
        }
        return instance;
    }

    private EaseDingMessageHelper() {
    }

    private SharedPreferences prefs() {
        return UIUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 创建一条要求已读回执的群消息
     */
    public EMMessage createDingMessage(String to, String msgContent) {
        EMMessage message = EMMessage.createTxtSendMessage(msgContent, to);
        message.setAttribute(KEY_DING, true);
        message.setChatType(EMMessage.ChatType.GroupChat);
        // Stores the group id under the new message's id. apply writes the change to disk
        // asynchronously.
        prefs().edit().putString(message.getMsgId(), to).apply();
        return message;
    }

    /**
     * 删除一条消息的已读回执记录
     */
    public void delete(EMMessage message) {
        // A missing message, or a message without an id, has no record to remove, so it is
        // skipped.
        if (message == null || message.getMsgId() == null) {
            return;
        }
        prefs().edit().remove(message.getMsgId()).apply();
    }
}
