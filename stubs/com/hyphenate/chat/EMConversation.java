/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMConversation: one user's conversation with a
 * peer (or a group) in the in-process chat replacement: its messages in time order, unread state,
 * paging, search and removal. Kept in EMChatManager's static store.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    public enum EMSearchDirection {
        UP, DOWN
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

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    /** All messages, oldest first (a copy). */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) {
            if (m.direct == EMMessage.Direct.RECEIVE && m.unread) {
                n++;
            }
        }
        return n;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            m.unread = false;
        }
    }

    public synchronized void markMessageAsRead(String messageId) {
        EMMessage m = find(messageId);
        if (m != null) {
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

    /**
     * Up to pageSize messages just before startMsgId, oldest first; with no start id, the newest
     * pageSize messages.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        if (startMsgId != null && !startMsgId.isEmpty()) {
            end = indexOf(startMsgId);
            if (end < 0) {
                return new ArrayList<>();
            }
        }
        int start = Math.max(0, end - Math.max(pageSize, 0));
        return new ArrayList<>(messages.subList(start, end));
    }

    /**
     * Text messages containing keywords (optionally only those from one sender), older (UP) or
     * newer (DOWN) than timeStamp (-1 or 0: no bound), at most maxCount, oldest first.
     */
    public synchronized List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from, EMSearchDirection direction) {
        List<EMMessage> found = new ArrayList<>();
        for (EMMessage m : messages) {
            if (!(m.body instanceof EMTextMessageBody)) {
                continue;
            }
            if (keywords != null && !((EMTextMessageBody) m.body).getMessage().contains(keywords)) {
                continue;
            }
            if (from != null && !from.isEmpty() && !from.equals(m.from)) {
                continue;
            }
            if (timeStamp > 0) {
                if (direction == EMSearchDirection.DOWN ? m.msgTime <= timeStamp : m.msgTime >= timeStamp) {
                    continue;
                }
            }
            found.add(m);
        }
        if (maxCount > 0 && found.size() > maxCount) {
            found = direction == EMSearchDirection.DOWN
                    ? new ArrayList<>(found.subList(0, maxCount))
                    : new ArrayList<>(found.subList(found.size() - maxCount, found.size()));
        }
        return found;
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

    public synchronized void appendMessage(EMMessage message) {
        insertMessage(message);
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
