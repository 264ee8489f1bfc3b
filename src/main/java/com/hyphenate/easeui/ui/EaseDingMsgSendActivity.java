/*
 * Lets the user type the text of a read-acknowledged group message. Back closes the screen without
 * a result. Send returns the text under the extra "msg" with RESULT_OK.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.hyphenate.easeui.R;

/**
 * 编辑一条要求已读回执的群消息（聊天页以 userId=群 id 打开）。确定后以 RESULT_OK 返回 msg，由聊天页发送。
 */
public class EaseDingMsgSendActivity extends Activity {

    private EditText msgEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_ding_msg_send);
        msgEditText = findViewById(R.id.ease_et_ding_msg);
        findViewById(R.id.ease_ding_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ease_ding_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = msgEditText.getText().toString();
                // Input of only whitespace counts as empty and shows a toast instead of returning.
                // Otherwise the text is returned untrimmed, so " hi " comes back with its spaces.
                if (TextUtils.isEmpty(msg.trim())) {
                    Toast.makeText(EaseDingMsgSendActivity.this, R.string.ease_ding_msg_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("msg", msg));
                finish();
            }
        });
    }
}
