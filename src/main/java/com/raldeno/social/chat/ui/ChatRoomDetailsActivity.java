package com.raldeno.social.chat.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.mvp.BasePresenter;

/**
 * 聊天室详情。extras：roomId。“发送已读回执消息”以结果码 8 返回聊天页。
 */
public class ChatRoomDetailsActivity extends BaseActivity {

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
        setShowTitle(true, getString(R.string.chat_room_details_title), false, null);
    }

    @Override
    protected void initData() {
        TextView tvId = findViewById(R.id.tv_group_id);
        tvId.setText(getString(R.string.chat_room_details_id, getIntent().getStringExtra("roomId")));
        findViewById(R.id.tv_group_send_ding).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_group_send_ding) {
            setResult(GroupDetailsActivity.RESULT_CODE_SEND_DING);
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
