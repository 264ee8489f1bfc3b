/*
 * Chooses which chat row view is built for a message from the message type, and plays voice
 * messages when their bubble is tapped, using the list adapter that the base class stored when it
 * built the row.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowFile;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowImage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoice;

/**
 * 内置消息行：文字、图片、视频、语音和文件。点击语音消息播放。
 */
public class EaseChatDefaultPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        // IMAGE and VIDEO both get the image row. Any type not listed here, text included, falls
        // through to the text row.
        switch (message.getType()) {
            case IMAGE:
            case VIDEO:
                return new EaseChatRowImage(cxt, message, position, adapter);
            case VOICE:
                return new EaseChatRowVoice(cxt, message, position, adapter);
            case FILE:
                return new EaseChatRowFile(cxt, message, position, adapter);
            default:
                return new EaseChatRowText(cxt, message, position, adapter);
        }
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        if (message.getType() == EMMessage.Type.VOICE) {
            // getAdapter() stays null until createChatRow has run on this presenter, so a tap can
            // only be handled after the row was built.
            EaseChatRowVoice.play(message, getAdapter());
        }
    }
}
