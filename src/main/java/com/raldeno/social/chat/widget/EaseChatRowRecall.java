/*
 * Renders a recall notice as a bare row. The whole row layout is inflated straight into this view
 * instead of into a bubble, and its one text view shows the message's text body. Status updates
 * are overridden to do nothing.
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
 * 撤回提示行：没有头像和气泡，居中显示“你撤回了一条消息”之类的提示。
 */
public class EaseChatRowRecall extends EaseChatRow {

    private TextView contentView;

    public EaseChatRowRecall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_row_recall, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_recall_content);
    }

    @Override
    protected void onSetUpView() {
        contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // a local notice has no sending state
    }
}
