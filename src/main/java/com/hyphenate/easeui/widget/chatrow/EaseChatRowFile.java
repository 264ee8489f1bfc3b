/*
 * Shows a file message's name and size in the standard sent or received frame. The base row
 * inflates the file bubble and binds the shared views around it.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.format.Formatter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.easeui.R;

/**
 * 文件消息行：文件名和大小。
 */
public class EaseChatRowFile extends EaseChatRow {

    private TextView nameView;
    private TextView sizeView;

    public EaseChatRowFile(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflateBubble(R.layout.ease_row_bubble_file);
    }

    @Override
    protected void onFindViewById() {
        nameView = findViewById(R.id.ease_row_file_name);
        sizeView = findViewById(R.id.ease_row_file_size);
    }

    @Override
    protected void onSetUpView() {
        // The cast requires a normal file message body; any other body type throws
        // ClassCastException. formatFileSize turns the byte count into a locale-aware string with
        // units.
        EMNormalFileMessageBody body = (EMNormalFileMessageBody) message.getBody();
        nameView.setText(body.getFileName());
        sizeView.setText(Formatter.formatFileSize(context, body.getFileSize()));
    }
}
