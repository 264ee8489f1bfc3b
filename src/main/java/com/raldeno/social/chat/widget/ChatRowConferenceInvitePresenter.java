/*
 * Presenter for conference-invite chat rows: it builds a ChatRowConferenceInvite view for each
 * message it is asked to show, and when a bubble is tapped it reads the conference attributes from
 * the message and hands them to DemoHelper's goConference.
 */
package com.raldeno.social.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.raldeno.social.chat.DemoHelper;

public class ChatRowConferenceInvitePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowConferenceInvite(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);

        // Base click handling has already run; each lookup passes an empty default, so a message
        // missing any of these three attributes still reaches goConference with an empty value for
        // it.
        String confId = message.getStringAttribute("conferenceId", "");
        String password = message.getStringAttribute("password", "");
        String extension = message.getStringAttribute("msg_extension", "");
        DemoHelper.getInstance().goConference(confId, password, extension);
    }
}
