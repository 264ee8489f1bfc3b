package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * 自定义消息行。getCustomChatRowType 返回 0 表示使用内置的消息行，否则返回的类型必须小于
 * getCustomChatRowTypeCount()。
 */
public interface EaseCustomChatRowProvider {

    /**
     * number of custom row types
     */
    int getCustomChatRowTypeCount();

    /**
     * row type of the message, 0 for the built-in rows
     */
    int getCustomChatRowType(EMMessage message);

    /**
     * presenter of the custom row, null for the built-in rows
     */
    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
