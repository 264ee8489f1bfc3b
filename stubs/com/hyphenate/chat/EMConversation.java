/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMConversation: one user's conversation with a
 * peer (or a group) in the in-process chat replacement: its messages in time order, unread state
 * and removal. Kept in EMChatManager's static store.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type == null ? EMConversationType.Chat : type;
    }

    public String conversationId() {
        return conversationId;
    }

    /** All messages, oldest first (a copy). */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            m.unread = false;
        }
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized EMMessage getMessage(String messageId, boolean markAsRead) {
        EMMessage m = find(messageId);
        if (m != null && markAsRead) {
            m.unread = false;
        }
        return m;
    }

    public synchronized void removeMessage(String messageId) {
        int i = indexOf(messageId);
        if (i >= 0) {
            messages.remove(i);
        }
    }

    public synchronized void clearAllMessages() {
        messages.clear();
    }

    /** Adds a message in time order; a message whose id is already here replaces the old one. */
    public synchronized boolean insertMessage(EMMessage message) {
        int i = indexOf(message.msgId);
        if (i >= 0) {
            messages.set(i, message);
            return true;
        }
        int at = messages.size();
        while (at > 0 && messages.get(at - 1).msgTime > message.msgTime) {
            at--;
        }
        messages.add(at, message);
        return true;
    }

    private EMMessage find(String messageId) {
        int i = indexOf(messageId);
        return i < 0 ? null : messages.get(i);
    }

    private int indexOf(String messageId) {
        if (messageId == null) {
            return -1;
        }
        for (int i = 0; i < messages.size(); i++) {
            if (messageId.equals(messages.get(i).msgId)) {
                return i;
            }
        }
        return -1;
    }
}
