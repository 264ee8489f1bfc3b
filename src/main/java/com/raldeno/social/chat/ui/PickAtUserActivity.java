/*
 * Builds the mention candidates from the group conversation's messages, keeping one entry per
 * sender in first-seen order and skipping the current user. Display labels go to the list adapter,
 * and sender ids go to a separate list in the same order, so a tapped row position picks the id to
 * return.
 */
package com.raldeno.social.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 群聊中输入 @ 时选择要提醒的人。extras：groupId。列出在本群发过言的成员（不含自己），
 * 选中后返回 username。
 */
public class PickAtUserActivity extends BaseActivity {

    private final List<String> usernames = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_at_user;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getString(R.string.pick_at_user_title), false, null);
    }

    @Override
    protected void initData() {
        String groupId = getIntent().getStringExtra("groupId");
        // LinkedHashMap keeps first-seen order, so each sender's first message decides their
        // label. Later nicknames are ignored.
        Map<String, String> members = new LinkedHashMap<>();
        // Without a groupId the list stays empty and the empty view shows.
        if (!TextUtils.isEmpty(groupId)) {
            // The final true asks for the conversation to be created if it does not exist yet.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId,
                    EMConversation.EMConversationType.GroupChat, true);
            String self = UserInfoUtils.getAccId();
            for (EMMessage message : conversation.getAllMessages()) {
                String from = message.getFrom();
                // Null senders and the current user's own id are skipped.
                if (from != null && !from.equals(self) && !members.containsKey(from)) {
                    String nick = message.getStringAttribute("userName", "");
                    // The label falls back to the sender id when the "userName" attribute is
                    // missing or empty. Example: sender "u1" with no attribute is listed as "u1".
                    members.put(from, TextUtils.isEmpty(nick) ? from : nick);
                }
            }
        }
        // keySet and values of the same LinkedHashMap iterate in the same order, which keeps row i
        // and usernames.get(i) on the same member.
        usernames.addAll(members.keySet());
        ListView listView = findViewById(R.id.lv_at_users);
        listView.setEmptyView(findViewById(R.id.tv_at_users_empty));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(members.values())));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("username", usernames.get(position)));
                finish();
            }
        });
    }

    @Override
    public void loadSuccess(Object data, int what) {

    }

    @Override
    public void loadEmpty(Object data, int what) {

    }

    @Override
    public void loadFail(Object data, int what) {

    }

    @Override
    public void loadStart(Object data, int what) {

    }
}
