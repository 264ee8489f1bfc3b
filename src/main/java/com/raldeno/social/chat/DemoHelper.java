/*
 * Runs the chat side of the app from one lazily created instance, whose first getInstance call
 * registers a single EMMessageListener with the chat SDK. That listener drives everything else.
 * Ordinary incoming messages go to notifyNewMessage, which filters them and posts a system
 * notification. Command messages go to handleCallCmd, which turns call signals into an activity
 * start or an EventBus event, and recalled messages are replaced by a locally saved notice.
 * Settings and the current user name are read from the DemoModel field, so notification behaviour
 * follows whatever DemoModel returns at the moment a message arrives.
 */
package com.raldeno.social.chat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.entity.VideoChatViewDataEntitiy;
import com.raldeno.social.bean.raldeno.entity.VideoChatViewEndEntitiy;
import com.raldeno.social.chat.conference.LiveActivity;
import com.raldeno.social.chat.domain.RobotUser;
import com.raldeno.social.chat.tutorials1v1vcall.VideoChatViewActivity;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天模块的全局入口：当前用户、聊天设置、新消息通知、对方撤回消息的提示，
 * 以及服务器经透传消息（CMD）下发的视频通话信令：
 * <ul>
 * <li>call_invite（av_id、accid、nickname、avatar）：有人呼叫我，打开来电页；</li>
 * <li>call_through（channel_id、channel_name、token）：对方已接听；</li>
 * <li>call_refuse：对方拒绝接听。</li>
 * </ul>
 */
public class DemoHelper {

    /**
     * Compared with the action of each command message body; an action that matches none of these
     * three is ignored.
     */
    public static final String ACTION_CALL_INVITE = "call_invite";
    public static final String ACTION_CALL_THROUGH = "call_through";
    public static final String ACTION_CALL_REFUSE = "call_refuse";

    private static final String CHANNEL_ID = "chat_message";
    /**
     * One fixed id, so each new notification replaces the previous one instead of stacking,
     * whoever sent it.
     */
    private static final int NOTIFY_ID = 341;

    private static DemoHelper instance;

    private final DemoModel demoModel = new DemoModel();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private final Map<String, RobotUser> robotList = new HashMap<>();

    private DemoHelper() {
    }

    /**
     * Synchronized so that two threads cannot each create an instance and register two listeners;
     * messageListener is already set here because field initialisers run inside the constructor.
     */
    public synchronized static DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
            EMClient.getInstance().chatManager().addMessageListener(instance.messageListener);
        }
        return instance;
    }

    public DemoModel getModel() {
        return demoModel;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /**
     * Stores the name first, because notifyNewMessage compares senders against the stored name;
     * the same listener object is then removed and registered again.
     */
    public void setCurrentUserName(String username) {
        demoModel.setCurrentUserName(username);
        // listeners belong to the user logged in when they were added
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * 是否已登录聊天服务器（登录过且未退出）
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * 机器人账号，以用户名为键
     */
    public Map<String, RobotUser> getRobotList() {
        return robotList;
    }

    /**
     * 从邀请消息加入会议
     */
    public void goConference(String confId, String password, String extension) {
        // Stays an empty string when extension is empty, is not JSON, or has no inviter key; for
        // example {"inviter":"u1"} yields u1.
        String inviter = "";
        if (!TextUtils.isEmpty(extension)) {
            try {
                inviter = new JSONObject(extension).optString("inviter");
            } catch (Exception ignored) {
                // extension is free text
            }
        }
        LiveActivity.watch(UIUtils.getContext(), confId, password, inviter);
    }

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                notifyNewMessage(message);
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Only messages whose body is a command body are passed on, and their action
                // string chooses the branch in handleCallCmd.
                if (message.getBody() instanceof EMCmdMessageBody) {
                    handleCallCmd(((EMCmdMessageBody) message.getBody()).action(), message);
                }
            }
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            for (EMMessage msg : messages) {
                // The notice is addressed to the user who recalled the message, so it lands in the
                // conversation with that user.
                EMMessage notice = EMMessage.createTxtSendMessage(
                        UIUtils.getContext().getString(R.string.msg_recall_by_other), msg.getFrom());
                // Both times copy the recalled message's time so the notice sorts where the
                // original message was, and the SUCCESS status keeps it from showing as unsent.
                notice.setMsgTime(msg.getMsgTime());
                notice.setLocalTime(msg.getMsgTime());
                notice.setAttribute("message_recall", true);
                notice.setStatus(EMMessage.Status.SUCCESS);
                // Saving writes the notice to the local store only; it is not sent to the other
                // user.
                EMClient.getInstance().chatManager().saveMessage(notice);
                EaseDingMessageHelper.get().delete(msg);
            }
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    private void handleCallCmd(String action, EMMessage message) {
        if (ACTION_CALL_INVITE.equals(action)) {
            // Each missing attribute becomes an empty string except accid, which falls back to the
            // sender id; NEW_TASK lets the start succeed from a context that is not an activity.
            Intent intent = new Intent(UIUtils.getContext(), VideoChatViewActivity.class)
                    .putExtra("isInComingCall", true)
                    .putExtra("av_id", message.getStringAttribute("av_id", ""))
                    .putExtra("accid", message.getStringAttribute("accid", message.getFrom()))
                    .putExtra("nickname", message.getStringAttribute("nickname", ""))
                    .putExtra("avatar", message.getStringAttribute("avatar", ""))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UIUtils.getContext().startActivity(intent);
        } else if (ACTION_CALL_THROUGH.equals(action)) {
            // Missing channel_id, channel_name or token attributes reach the event as empty
            // strings rather than null.
            EventBus.getDefault().post(new VideoChatViewDataEntitiy(
                    message.getStringAttribute("channel_id", ""),
                    message.getStringAttribute("channel_name", ""),
                    message.getStringAttribute("token", "")));
        } else if (ACTION_CALL_REFUSE.equals(action)) {
            EventBus.getDefault().post(new VideoChatViewEndEntitiy());
        }
    }

    /**
     * 不在与对方的聊天页、且未设免打扰时，按设置发出通知（声音、震动）
     */
    private void notifyNewMessage(EMMessage message) {
        String from = message.getFrom();
        // Skips messages with no sender and messages from the current user, as compared with the
        // name kept in DemoModel.
        if (from == null || from.equals(demoModel.getCurrentUsername())) {
            return;
        }
        ChatActivity chatActivity = ChatActivity.activityInstance;
        // ChatActivity.activityInstance is static; when it is open on a chat with this sender, the
        // message is already on screen, so no notification is posted.
        if (chatActivity != null && from.equals(chatActivity.getToChatUsername())) {
            return;
        }
        // The master switch defaults to on, so a user who never changed it still gets
        // notifications unless this sender is set to no-disturb.
        if (!demoModel.getSettingMsgNotification() || EaseChatFragment.isNoDisturb(from)) {
            return;
        }
        Context context = UIUtils.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // From Android O, notifications need an existing channel; creating one again with the same
        // id keeps the importance the user has set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.chat_notify_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Used as the title; falls back to the sender id when the message has no userName
        // attribute.
        String nick = message.getStringAttribute("userName", from);
        Intent intent = new Intent(context, ChatActivity.class)
                .putExtra("userId", from)
                .putExtra("userName", nick)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code is the sender's hash, so each sender gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the extras when the same sender triggers a notification
        // again.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, from.hashCode(), intent, flags);
        // Sound and vibration are added bit by bit; with both settings off, defaults stays 0 and
        // no default sound or vibration is requested.
        int defaults = 0;
        if (demoModel.getSettingMsgSound()) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        if (demoModel.getSettingMsgVibrate()) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(nick)
                .setContentText(summary(context, message))
                .setAutoCancel(true)
                .setDefaults(defaults)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * Image, voice, video and file messages map to fixed strings, text bodies show their text, and
     * any other type without a text body yields an empty string.
     */
    private String summary(Context context, EMMessage message) {
        switch (message.getType()) {
            case IMAGE:
                return context.getString(R.string.chat_notify_picture);
            case VOICE:
                return context.getString(R.string.chat_notify_voice);
            case VIDEO:
                return context.getString(R.string.chat_notify_video);
            case FILE:
                return context.getString(R.string.chat_notify_file);
            default:
                return message.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
        }
    }
}
