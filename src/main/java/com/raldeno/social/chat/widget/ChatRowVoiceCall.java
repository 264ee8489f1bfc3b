/*
 * Renders a call record message as a chat row with two text views, one naming the call type and
 * one carrying the body text. The type comes from the boolean attribute is_video_call, read with
 * false as the default, so a message without it is labelled a voice call.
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
 * 语音/视频通话记录消息行，气泡中显示通话类型和通话结果。
 */
public class ChatRowVoiceCall extends EaseChatRow {

    private TextView contentView;
    private TextView typeView;

    public ChatRowVoiceCall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflateBubble(R.layout.chat_row_bubble_voice_call);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_call_content);
        typeView = findViewById(R.id.tv_call_type);
    }

    @Override
    protected void onSetUpView() {
        typeView.setText(message.getBooleanAttribute("is_video_call", false)
                ? R.string.chat_row_video_call : R.string.chat_row_voice_call);
        // The body must be a text body, or the cast fails.
        contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
    }
}
