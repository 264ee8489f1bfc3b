/*
 * Shows the loaded messages of one chat conversation in a ListView and picks a row view and a
 * presenter for each message. Refresh requests can come from any thread, but they are posted to
 * the main looper. There, reload copies the conversation's messages into an array, marks them read
 * and notifies the list, and any scroll runs in the same task once the new count is known.
 * getItemViewType and getView choose each row's layout from the message type, the direction and
 * the optional custom row provider. Rows are recycled, and each keeps its presenter in the view's
 * tag.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatDefaultPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.List;

/**
 * 一个会话的消息列表。列表内容总是会话中已加载的消息，刷新在主线程进行，可从任意线程请求。
 */
public class EaseMessageAdapter extends BaseAdapter implements EaseChatRow.ShowUserNick {

    /**
     * These are the built-in row types, numbered 0 to 7, with one received and one sent layout for
     * each content kind. Custom provider types are numbered after them.
     */
    private static final int TYPE_TXT_RECV = 0;
    private static final int TYPE_TXT_SENT = 1;
    private static final int TYPE_IMAGE_RECV = 2;
    private static final int TYPE_IMAGE_SENT = 3;
    private static final int TYPE_VOICE_RECV = 4;
    private static final int TYPE_VOICE_SENT = 5;
    private static final int TYPE_FILE_RECV = 6;
    private static final int TYPE_FILE_SENT = 7;
    private static final int BUILTIN_TYPE_COUNT = 8;

    private final Context context;
    private final ListView listView;
    private final EMConversation conversation;
    /**
     * The handler is bound to the main looper, so every reload, every change to messages and every
     * notifyDataSetChanged happens on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the snapshot of the conversation taken at the last reload. It starts empty, so
     * getCount is 0 until the first posted refresh runs.
     */
    private EMMessage[] messages = new EMMessage[0];

    private EaseCustomChatRowProvider customRowProvider;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;
    private boolean showUserNick;

    public EaseMessageAdapter(Context context, String username, int chatType, ListView listView) {
        this.context = context;
        this.listView = listView;
        this.conversation = EMClient.getInstance().chatManager().getConversation(username,
                conversationType(chatType), true);
    }

    /**
     * Maps the chat type number to a conversation type: 2 gives a group and 3 gives a chat room.
     * Any other value, including 0 or 1, gives a one-to-one chat.
     */
    public static EMConversation.EMConversationType conversationType(int chatType) {
        if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == 3) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /**
     * Runs only inside the posted tasks. Copying into a new array keeps the list on a fixed
     * snapshot even if the conversation gains messages before the next reload. Each reload also
     * marks all messages as read.
     */
    private void reload() {
        if (conversation == null) {
            // not logged in to the chat server
            return;
        }
        List<EMMessage> list = conversation.getAllMessages();
        messages = list.toArray(new EMMessage[0]);
        conversation.markAllMessagesAsRead();
        notifyDataSetChanged();
    }

    /**
     * 重新读取会话消息
     */
    public void refresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                reload();
            }
        });
    }

    /**
     * 刷新并滚到最后一条
     */
    public void refreshSelectLast() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                reload();
                // Checked after reload so that an empty conversation never selects index -1.
                if (messages.length > 0) {
                    listView.setSelection(messages.length - 1);
                }
            }
        });
    }

    /**
     * 刷新并滚到指定位置
     */
    public void refreshSeekTo(final int position) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                reload();
                // An index outside the reloaded range only reloads and does not scroll. For
                // example, 30 is ignored when only 20 messages are loaded.
                if (position >= 0 && position < messages.length) {
                    listView.setSelection(position);
                }
            }
        });
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public EMMessage getItem(int position) {
        // A position out of range gives null instead of throwing, and getItemViewType turns that
        // null into -1.
        if (position >= 0 && position < messages.length) {
            return messages[position];
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The provider's count is added only when it is positive, so a provider with no custom
        // types leaves the count at eight.
        if (customRowProvider != null && customRowProvider.getCustomChatRowTypeCount() > 0) {
            return BUILTIN_TYPE_COUNT + customRowProvider.getCustomChatRowTypeCount();
        }
        return BUILTIN_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        if (message == null) {
            return -1;
        }
        // A positive custom type takes priority and is shifted past 0 to 7 so it cannot collide
        // with the built-in types. A type of 0 or less falls through to the built-in mapping.
        if (customRowProvider != null && customRowProvider.getCustomChatRowType(message) > 0) {
            return BUILTIN_TYPE_COUNT + customRowProvider.getCustomChatRowType(message);
        }
        boolean recv = message.direct() == EMMessage.Direct.RECEIVE;
        // Video uses the image layouts, and text or any type not listed uses the text layouts. For
        // example, a received voice message gives 4 and a sent file gives 7.
        switch (message.getType()) {
            case IMAGE:
            case VIDEO:
                return recv ? TYPE_IMAGE_RECV : TYPE_IMAGE_SENT;
            case VOICE:
                return recv ? TYPE_VOICE_RECV : TYPE_VOICE_SENT;
            case FILE:
                return recv ? TYPE_FILE_RECV : TYPE_FILE_SENT;
            default:
                return recv ? TYPE_TXT_RECV : TYPE_TXT_SENT;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRowPresenter presenter;
        // A new row gets its presenter from createChatRowPresenter and stores it in the view tag.
        // A recycled row reuses the presenter in its tag, because ListView only hands back views
        // of the same view type. In both cases setup binds the current message and the click
        // listener.
        if (convertView == null) {
            presenter = createChatRowPresenter(message, position);
            convertView = presenter.createChatRow(context, message, position, this);
            convertView.setTag(presenter);
        } else {
            presenter = (EaseChatRowPresenter) convertView.getTag();
        }
        presenter.setup(message, position, itemClickListener);
        return convertView;
    }

    /**
     * The provider may return null for a message it does not handle, and then the default
     * presenter is used.
     */
    private EaseChatRowPresenter createChatRowPresenter(EMMessage message, int position) {
        if (customRowProvider != null) {
            EaseChatRowPresenter presenter = customRowProvider.getCustomChatRow(message, position, this);
            if (presenter != null) {
                return presenter;
            }
        }
        return new EaseChatDefaultPresenter();
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider rowProvider) {
        customRowProvider = rowProvider;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    /**
     * Chat rows read this through the ShowUserNick interface, since the adapter passes itself to
     * createChatRow.
     */
    @Override
    public boolean isShowUserNick() {
        return showUserNick;
    }
}
