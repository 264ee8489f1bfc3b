/*
 * Chooses how live invites look and respond to taps. Each message becomes an invite row, and
 * tapping its bubble opens the live screen as a viewer. The conference id and password come from
 * message attributes, and the sender's id is passed along with them.
 */
package com.raldeno.social.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.raldeno.social.chat.conference.LiveActivity;

/**
 * 直播邀请消息（em_conference_op 为 invite）：用邀请行显示，点击气泡进入直播。
 */
public class ChatRowLivePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowConferenceInvite(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        // A missing attribute falls back to an empty string rather than null.
        String confId = message.getStringAttribute(LiveActivity.EXTRA_CONFERENCE_ID, "");
        String password = message.getStringAttribute(LiveActivity.EXTRA_PASSWORD, "");
        LiveActivity.watch(getContext(), confId, password, message.getFrom());
    }
}
