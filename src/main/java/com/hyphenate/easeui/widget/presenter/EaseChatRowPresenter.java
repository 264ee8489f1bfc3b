/*
 * Base for presenters that build one chat row and answer its actions. createChatRow stores the
 * context and adapter and builds the row through the subclass hook. setup then binds a message to
 * that row and passes this presenter in as the row's action callback, so bubble and resend taps
 * come back here. All three fields are set only in createChatRow, so it must run before setup,
 * onResendClick or either getter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 一种消息行的创建与点击处理。列表复用行视图时，presenter 随行视图一起复用。
 */
public abstract class EaseChatRowPresenter implements EaseChatRow.EaseChatRowActionCallback {

    private EaseChatRow chatRow;
    private Context context;
    private BaseAdapter adapter;

    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        this.context = cxt;
        this.adapter = adapter;
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        return chatRow;
    }

    public void setup(EMMessage msg, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        chatRow.setUpView(msg, position, itemClickListener, this);
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    @Override
    public void onBubbleClick(EMMessage message) {
    }

    /**
     * 重新发送失败的消息
     */
    @Override
    public void onResendClick(EMMessage message) {
        // The status goes back to CREATE before the same message object is handed to the chat
        // manager again. notifyDataSetChanged afterwards makes the list rebind its rows against
        // the message's current status.
        message.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(message);
        adapter.notifyDataSetChanged();
    }

    protected Context getContext() {
        return context;
    }

    protected BaseAdapter getAdapter() {
        return adapter;
    }
}
