/*
 * Shows an id and one action, which returns result code 8 to the caller and closes the screen.
 * idText is the hook a subclass overrides to show a different id. initData calls it after the
 * layout is set.
 */
package com.raldeno.social.chat.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.mvp.BasePresenter;

/**
 * 群聊详情。extras：groupId。“发送已读回执消息”以结果码 8 返回聊天页，由聊天页打开回执消息编辑。
 */
public class GroupDetailsActivity extends BaseActivity {

    /**
     * 聊天页收到这个结果码后打开已读回执消息编辑页
     */
    public static final int RESULT_CODE_SEND_DING = 8;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_group_details;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getString(R.string.group_details_title), false, null);
    }

    @Override
    protected void initData() {
        TextView tvId = findViewById(R.id.tv_group_id);
        tvId.setText(idText());
        // The activity itself serves as the listener, so clicks reach the onClick override below.
        findViewById(R.id.tv_group_send_ding).setOnClickListener(this);
    }

    protected String idText() {
        // Formats the extra into a string resource. ChatRoomDetailsActivity overrides this method
        // to read "roomId" instead.
        return getString(R.string.group_details_id, getIntent().getStringExtra("groupId"));
    }

    @Override
    public void onClick(View v) {
        // Other clicks are ignored and the screen stays open.
        if (v.getId() == R.id.tv_group_send_ding) {
            setResult(RESULT_CODE_SEND_DING);
            finish();
        }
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
