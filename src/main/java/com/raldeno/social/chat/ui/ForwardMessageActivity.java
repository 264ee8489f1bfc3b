/*
 * Reads the cached contact list, shows one row per contact, and after the user confirms passes the
 * message id to the chat screen for the chosen contact. Contacts and display names are filled in
 * the same order, so a row position indexes both. No message is sent here: the chat screen
 * receives the id in its "forward_msg_id" extra, and this screen then finishes.
 */
package com.raldeno.social.chat.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.domain.AddressBookBean;
import com.hyphenate.easeui.utils.JsonUtil;
import com.hyphenate.easeui.utils.SharedPreferenceUtil;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择好友转发消息。extras：forward_msg_id。好友来自缓存的通讯录（"addressBookListBean"），
 * 确认后打开与该好友的聊天页并转发。
 */
public class ForwardMessageActivity extends BaseActivity {

    /**
     * Runs parallel to the names list built in initData, so list row i maps to contacts.get(i).
     */
    private final List<AddressBookBean> contacts = new ArrayList<>();
    private String forwardMsgId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forward_message;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getString(R.string.forward_title), false, null);
    }

    @Override
    protected void initData() {
        forwardMsgId = getIntent().getStringExtra("forward_msg_id");
        List<AddressBookBean> list = JsonUtil.fromJson(SharedPreferenceUtil.getInstance().getString("addressBookListBean", ""),
                new TypeToken<List<AddressBookBean>>() {
                }.getType());
        // A null parse result leaves contacts empty, and the list's empty view then shows.
        if (list != null) {
            contacts.addAll(list);
        }
        List<String> names = new ArrayList<>();
        for (AddressBookBean bean : contacts) {
            // Falls back to the accid when the nickname is null or empty, so a row stays blank
            // only if the accid is also missing.
            names.add(TextUtils.isEmpty(bean.getNickname()) ? bean.getAccid() : bean.getNickname());
        }
        ListView listView = findViewById(R.id.lv_forward_contacts);
        listView.setEmptyView(findViewById(R.id.tv_forward_empty));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Neither list changes after initData, so the position picks the same contact in
                // both.
                confirmForward(contacts.get(position), names.get(position));
            }
        });
    }

    private void confirmForward(final AddressBookBean contact, final String name) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.forward_confirm, name))
                .setNegativeButton(R.string.forward_cancel, null)
                .setPositiveButton(R.string.forward_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If a chat screen already exists, this goes through
                        // ChatActivity.onNewIntent. A different userId restarts that screen with
                        // these extras.
                        Intent intent = new Intent(ForwardMessageActivity.this, ChatActivity.class);
                        intent.putExtra("userId", contact.getAccid());
                        // The nickname may be empty here, unlike the row label, which falls back
                        // to the accid.
                        intent.putExtra("userName", contact.getNickname());
                        intent.putExtra("forward_msg_id", forwardMsgId);
                        startActivity(intent);
                        // Finishes after starting the chat, so pressing back from the chat skips
                        // this picker.
                        finish();
                    }
                })
                .show();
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
