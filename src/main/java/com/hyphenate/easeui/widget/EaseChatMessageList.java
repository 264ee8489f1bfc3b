/*
 * Hosts the message ListView inside a SwipeRefreshLayout. Once init binds a conversation, it owns
 * the EaseMessageAdapter that fills the list. Before init there is no adapter, so the refresh and
 * listener methods do nothing. setShowUserNick is remembered, though, and applied when the adapter
 * is created.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * 聊天消息列表：下拉加载更早的消息，列表本身由 EaseMessageAdapter 填充。
 */
public class EaseChatMessageList extends RelativeLayout {

    /**
     * 消息行上的点击
     */
    public interface MessageListItemClickListener {
        /**
         * @return true 表示已处理，不再走消息行自己的处理
         */
        boolean onBubbleClick(EMMessage message);

        /**
         * @return true 表示已处理重发
         */
        boolean onResendClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }

    /**
     * These are protected so subclasses can reach the list, the pull-to-refresh layout and the
     * adapter.
     */
    protected ListView listView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected EaseMessageAdapter messageAdapter;
    private boolean showUserNick;

    public EaseChatMessageList(Context context) {
        super(context);
        init(context);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_message_list, this);
        swipeRefreshLayout = findViewById(R.id.ease_chat_swipe_layout);
        listView = findViewById(R.id.ease_chat_list);
    }

    /**
     * 绑定会话
     */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        // Each call creates a new adapter for the given conversation and replaces any earlier one.
        // It then requests a scroll to the last message, which happens when the posted reload
        // runs.
        messageAdapter = new EaseMessageAdapter(getContext(), toChatUsername, chatType, listView);
        messageAdapter.setShowUserNick(showUserNick);
        messageAdapter.setCustomChatRowProvider(customChatRowProvider);
        listView.setAdapter(messageAdapter);
        refreshSelectLast();
    }

    public void refresh() {
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    public void refreshSelectLast() {
        if (messageAdapter != null) {
            messageAdapter.refreshSelectLast();
        }
    }

    public void refreshSeekTo(int position) {
        if (messageAdapter != null) {
            messageAdapter.refreshSeekTo(position);
        }
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        if (messageAdapter != null) {
            messageAdapter.setShowUserNick(showUserNick);
        }
    }

    /**
     * Takes effect only after init. A listener set earlier is dropped, because there is no adapter
     * yet to hold it.
     */
    public void setItemClickListener(MessageListItemClickListener listener) {
        if (messageAdapter != null) {
            messageAdapter.setItemClickListener(listener);
        }
    }
}
