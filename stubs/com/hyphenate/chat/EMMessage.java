/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMMessage: one chat message of the in-process
 * chat replacement, with its body, direction, status, times and extension attributes. It is
 * Parcelable by id: the copy read back from a Parcel is the stored message with that id.
 */
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds one message's fields in package-private state that EMChatManager and EMConversation read
 * and change directly. Each create...SendMessage factory stamps a fresh id and time, sets the
 * sender to whoever is logged in at that moment, and attaches the matching body. receivedCopy
 * builds the receiver's side with a copied body.
 */
public class EMMessage implements Parcelable {

    public enum Type {
        /**
         * The SDK's Type also has LOCATION for location messages; this stub has no location type.
         */
        TXT, IMAGE, VIDEO, VOICE, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    private static final AtomicLong SEQ = new AtomicLong();

    String msgId;
    String from;
    String to;
    Type type;
    Direct direct;
    ChatType chatType = ChatType.Chat;
    Status status = Status.CREATE;
    long msgTime;
    long localTime;
    boolean unread;
    EMMessageBody body;
    final Map<String, Object> attributes = new LinkedHashMap<>();
    EMCallBack callback;

    EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgId = System.currentTimeMillis() + "" + SEQ.incrementAndGet();
        this.msgTime = System.currentTimeMillis();
        this.localTime = msgTime;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.SEND);
        m.from = EMClient.getInstance().getCurrentUser();
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage m = createSendMessage(Type.TXT);
        m.to = username;
        m.body = new EMTextMessageBody(content);
        return m;
    }

    /**
     * This stub ignores sendOriginalImage; in the SDK it chooses whether the full image is sent or
     * a compressed one.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        EMMessage m = createSendMessage(Type.IMAGE);
        m.to = username;
        m.body = new EMImageMessageBody(new File(filePath));
        return m;
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        EMMessage m = createSendMessage(Type.VOICE);
        m.to = username;
        m.body = new EMVoiceMessageBody(new File(filePath), timeLength);
        return m;
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String username) {
        EMMessage m = createSendMessage(Type.VIDEO);
        m.to = username;
        m.body = new EMVideoMessageBody(videoPath, thumbPath, timeLength);
        return m;
    }

    public static EMMessage createFileSendMessage(String filePath, String username) {
        EMMessage m = createSendMessage(Type.FILE);
        m.to = username;
        m.body = new EMNormalFileMessageBody(new File(filePath));
        return m;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    /** The id of the conversation that holds this message on this side: the peer, or the group. */
    public String conversationId() {
        if (chatType != ChatType.Chat) {
            return to;
        }
        return direct == Direct.RECEIVE ? from : to;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, boolean value) {
        attributes.put(attribute, value);
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        Object v = attributes.get(attribute);
        return v == null ? defaultValue : String.valueOf(v);
    }

    public boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        Object v = attributes.get(attribute);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof String) {
            return Boolean.parseBoolean((String) v);
        }
        if (v instanceof Number) {
            return ((Number) v).intValue() != 0;
        }
        return defaultValue;
    }

    /** The receiver's copy: same id, body and attributes, direction RECEIVE, unread. */
    EMMessage receivedCopy() {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.msgId = msgId;
        m.from = from;
        m.to = to;
        m.chatType = chatType;
        m.status = Status.SUCCESS;
        m.msgTime = msgTime;
        m.localTime = System.currentTimeMillis();
        m.unread = true;
        m.body = body == null ? null : body.copy();
        m.attributes.putAll(attributes);
        return m;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel source) {
            String id = source.readString();
            EMMessage m = EMClient.getInstance().chatManager().getMessage(id);
            if (m == null) {
                m = new EMMessage(Type.TXT, Direct.SEND);
                m.msgId = id;
                m.body = new EMTextMessageBody("");
            }
            return m;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
