/*
 * Reuses the group details screen, changing only the toolbar title and the id text, which here
 * formats the "roomId" extra.
 */
package com.raldeno.social.chat.ui;

import android.os.Bundle;

import com.raldeno.social.R;

/**
 * 聊天室详情。extras：roomId。与群聊详情相同的页面，“发送已读回执消息”以结果码 8 返回聊天页。
 */
public class ChatRoomDetailsActivity extends GroupDetailsActivity {

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getString(R.string.chat_room_details_title), false, null);
    }

    @Override
    protected String idText() {
        return getString(R.string.chat_room_details_id, getIntent().getStringExtra("roomId"));
    }
}
