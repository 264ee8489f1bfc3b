/*
 * Renders a conference or live invite as a chat row whose bubble holds a single text view. The
 * set-up step writes into the view that the find step looked up, so inflating, finding and filling
 * have to happen in that order.
 */
package com.raldeno.social.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.raldeno.social.R;

/**
 * 会议/直播邀请消息行，点击气泡加入（由 presenter 处理）。
 */
public class ChatRowConferenceInvite extends EaseChatRow {

    private TextView contentView;

    public ChatRowConferenceInvite(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflateBubble(R.layout.chat_row_bubble_conference_invite);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_invite_content);
    }

    @Override
    protected void onSetUpView() {
        // The cast requires a text body, so a message with any other body type throws here.
        contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
    }
}
