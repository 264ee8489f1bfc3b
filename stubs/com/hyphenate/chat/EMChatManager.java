/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMChatManager: the in-process chat replacement's
 * message store and delivery. A static store keeps every user's conversations; sending a message
 * to a user id stores it in the sender's conversation and a received (unread) copy in the
 * receiver's, then tells the receiver's message listeners. A listener belongs to the user who was
 * logged in when it was added (one added before any login follows the current user).
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    /** A message can be recalled within two minutes of being sent. */
    static final long RECALL_LIMIT_MS = 2 * 60 * 1000L;

    /** user id -> (conversation id -> conversation) */
    private static final Map<String, Map<String, EMConversation>> STORE = new LinkedHashMap<>();

    private static final class Registration {
        final String owner;
        final EMMessageListener listener;

        Registration(String owner, EMMessageListener listener) {
            this.owner = owner;
            this.listener = listener;
        }
    }

    private final List<Registration> listeners = new ArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            for (Registration r : listeners) {
                if (r.listener == listener) {
                    return;
                }
            }
            // The listener is tied to the user logged in now. In the SDK, a listener hears whoever
            // is logged in on that client.
            listeners.add(new Registration(EMClient.getInstance().getCurrentUser(), listener));
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        synchronized (listeners) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (listeners.get(i).listener == listener) {
                    listeners.remove(i);
                }
            }
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || id == null) {
            return null;
        }
        return conversationOf(user, id, type, createIfNotExists);
    }

    /** The current user's conversations by id, the most recently active first. */
    public Map<String, EMConversation> getAllConversations() {
        String user = EMClient.getInstance().getCurrentUser();
        Map<String, EMConversation> out = new LinkedHashMap<>();
        if (user == null) {
            return out;
        }
        List<EMConversation> list;
        synchronized (STORE) {
            Map<String, EMConversation> mine = STORE.get(user);
            list = mine == null ? new ArrayList<EMConversation>() : new ArrayList<>(mine.values());
        }
        Collections.sort(list, (a, b) -> Long.compare(lastTime(b), lastTime(a)));
        for (EMConversation c : list) {
            out.put(c.conversationId(), c);
        }
        return out;
    }

    /** The store is in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    /** The current user's message with this id, or null. */
    public EMMessage getMessage(String messageId) {
        for (EMConversation c : getAllConversations().values()) {
            EMMessage m = c.getMessage(messageId, false);
            if (m != null) {
                return m;
            }
        }
        return null;
    }

    /** Stores a message in the current user's conversation only; nothing is delivered. */
    public void saveMessage(EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || message == null) {
            return;
        }
        if (message.from == null && message.direct == EMMessage.Direct.SEND) {
            message.from = user;
        }
        EMConversation c = conversationOf(user, message.conversationId(), typeOf(message.chatType), true);
        if (c != null) {
            c.insertMessage(message);
        }
    }

    /**
     * Sends a message from message.getFrom() (the user who was logged in when it was made) to
     * message.getTo(): the sender's conversation keeps it, a one-to-one receiver gets a copy, and
     * the receiver's listeners hear of it. The status callback is told the outcome.
     */
    public void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        // Storing, delivery and the status callback all finish before this returns, on the calling
        // thread. The SDK sends through its server and reports later on its own thread.
        String sender = message.from != null ? message.from : EMClient.getInstance().getCurrentUser();
        EMCallBack cb = message.callback;
        if (sender == null) {
            fail(message, cb, EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        if (message.to == null || message.to.isEmpty() || message.body == null) {
            fail(message, cb, EMError.MESSAGE_INVALID, "invalid message");
            return;
        }
        message.from = sender;
        message.direct = EMMessage.Direct.SEND;
        message.status = EMMessage.Status.INPROGRESS;
        if (message.msgTime <= 0) {
            message.msgTime = System.currentTimeMillis();
        }
        boolean oneToOne = message.chatType == EMMessage.ChatType.Chat;
        if (message.type == EMMessage.Type.CMD) {
            message.status = EMMessage.Status.SUCCESS;
            if (oneToOne) {
                notifyUser(message.to, Kind.CMD, Collections.singletonList(message.receivedCopy()));
            }
            succeed(message, cb);
            return;
        }
        EMConversation mine = conversationOf(sender, message.to, typeOf(message.chatType), true);
        mine.insertMessage(message);
        message.status = EMMessage.Status.SUCCESS;
        if (oneToOne && !message.to.equals(sender)) {
            EMMessage copy = message.receivedCopy();
            conversationOf(message.to, sender, EMConversation.EMConversationType.Chat, true).insertMessage(copy);
            notifyUser(message.to, Kind.RECEIVED, Collections.singletonList(copy));
        }
        succeed(message, cb);
    }

    /**
     * Takes back a message the current user sent within the last two minutes: it leaves both
     * conversations and the receiver's listeners hear onMessageRecalled.
     */
    public void recallMessage(EMMessage message) throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        if (message == null || message.direct != EMMessage.Direct.SEND || !user.equals(message.from)) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "only a message you sent can be recalled");
        }
        if (System.currentTimeMillis() - message.msgTime > RECALL_LIMIT_MS) {
            throw new HyphenateException(EMError.MESSAGE_RECALL_TIME_LIMIT, "message recall time limit");
        }
        EMConversation mine = conversationOf(user, message.conversationId(), typeOf(message.chatType), false);
        if (mine != null) {
            mine.removeMessage(message.msgId);
        }
        if (message.chatType == EMMessage.ChatType.Chat) {
            EMConversation theirs = conversationOf(message.to, user, EMConversation.EMConversationType.Chat, false);
            EMMessage copy = theirs == null ? null : theirs.getMessage(message.msgId, false);
            if (copy != null) {
                theirs.removeMessage(message.msgId);
                notifyUser(message.to, Kind.RECALLED, Collections.singletonList(copy));
            }
        }
    }

    private enum Kind {
        RECEIVED, CMD, RECALLED
    }

    private void notifyUser(String user, Kind kind, List<EMMessage> messages) {
        String current = EMClient.getInstance().getCurrentUser();
        List<EMMessageListener> targets = new ArrayList<>();
        synchronized (listeners) {
            for (Registration r : listeners) {
                if (user.equals(r.owner) || (r.owner == null && user.equals(current))) {
                    targets.add(r.listener);
                }
            }
        }
        for (EMMessageListener l : targets) {
            switch (kind) {
                case RECEIVED:
                    l.onMessageReceived(messages);
                    break;
                case CMD:
                    l.onCmdMessageReceived(messages);
                    break;
                case RECALLED:
                    l.onMessageRecalled(messages);
                    break;
                default:
                    break;
            }
        }
    }

    private static void succeed(EMMessage message, EMCallBack cb) {
        message.status = EMMessage.Status.SUCCESS;
        if (cb != null) {
            cb.onProgress(100, "");
            cb.onSuccess();
        }
    }

    private static void fail(EMMessage message, EMCallBack cb, int code, String error) {
        message.status = EMMessage.Status.FAIL;
        if (cb != null) {
            cb.onError(code, error);
        }
    }

    private static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == EMMessage.ChatType.ChatRoom) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    private static long lastTime(EMConversation c) {
        EMMessage m = c.getLastMessage();
        return m == null ? 0 : m.msgTime;
    }

    static EMConversation conversationOf(String user, String id, EMConversation.EMConversationType type, boolean create) {
        if (user == null || id == null) {
            return null;
        }
        synchronized (STORE) {
            Map<String, EMConversation> mine = STORE.get(user);
            if (mine == null) {
                if (!create) {
                    return null;
                }
                mine = new LinkedHashMap<>();
                STORE.put(user, mine);
            }
            EMConversation c = mine.get(id);
            if (c == null && create) {
                c = new EMConversation(id, type);
                mine.put(id, c);
            }
            return c;
        }
    }
}
