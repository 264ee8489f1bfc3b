/*
 * Shows a four-item menu for a long-pressed message, hides the items that don't apply, and reports
 * the tapped item to the caller only through the result code. Listeners are attached before the
 * null check, so a missing message closes the screen at once. Whether copy, forward and recall
 * show depends on the message type, the notice and gift attributes, the sender direction, the chat
 * room flag and the message's age.
 */
package com.raldeno.social.chat.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.raldeno.social.R;

/**
 * 长按消息弹出的菜单。extras：message（被长按的消息）、ischatroom。
 * 结果码：1 复制，2 删除，3 转发，4 撤回。
 */
public class ContextMenuActivity extends Activity implements View.OnClickListener {

    public static final int RESULT_CODE_COPY = 1;
    public static final int RESULT_CODE_DELETE = 2;
    public static final int RESULT_CODE_FORWARD = 3;
    public static final int RESULT_CODE_RECALL = 4;

    /**
     * 只能撤回两分钟内发出的消息
     */
    private static final long RECALL_TIME_LIMIT = 2 * 60 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_context_menu);
        EMMessage message = getIntent().getParcelableExtra("message");
        boolean isChatroom = getIntent().getBooleanExtra("ischatroom", false);

        View copy = findViewById(R.id.tv_menu_copy);
        View delete = findViewById(R.id.tv_menu_delete);
        View forward = findViewById(R.id.tv_menu_forward);
        View recall = findViewById(R.id.tv_menu_recall);
        copy.setOnClickListener(this);
        delete.setOnClickListener(this);
        forward.setOnClickListener(this);
        recall.setOnClickListener(this);
        // With no message the menu closes with the default result code (RESULT_CANCELED), so the
        // caller sees no action.
        if (message == null) {
            finish();
            return;
        }
        boolean isText = message.getType() == EMMessage.Type.TXT;
        // Recall notices and voice or video call records count as notices. They can't be copied,
        // forwarded or recalled.
        boolean isNotice = message.getBooleanAttribute("message_recall", false)
                || message.getBooleanAttribute("is_voice_call", false)
                || message.getBooleanAttribute("is_video_call", false);
        boolean isGift = message.getBooleanAttribute("is_gift", false);
        copy.setVisibility(isText && !isNotice && !isGift ? View.VISIBLE : View.GONE);
        forward.setVisibility((isText || message.getType() == EMMessage.Type.IMAGE) && !isNotice && !isGift
                ? View.VISIBLE : View.GONE);
        // Only your own sent messages outside chat rooms qualify. Example: a message sent 90
        // seconds ago gives 90000 ms, under the 120000 ms limit, so recall shows; at 121 seconds
        // it is hidden.
        boolean canRecall = message.direct() == EMMessage.Direct.SEND && !isChatroom && !isNotice
                && System.currentTimeMillis() - message.getMsgTime() < RECALL_TIME_LIMIT;
        recall.setVisibility(canRecall ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_menu_copy) {
            setResult(RESULT_CODE_COPY);
        } else if (id == R.id.tv_menu_delete) {
            setResult(RESULT_CODE_DELETE);
        } else if (id == R.id.tv_menu_forward) {
            setResult(RESULT_CODE_FORWARD);
        } else if (id == R.id.tv_menu_recall) {
            setResult(RESULT_CODE_RECALL);
        }
        // Every tap finishes the screen. An unrecognized id leaves the result code at its default.
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点菜单以外的地方关闭
        finish();
        // Returning true marks the event as handled. The result code stays unset, so the caller
        // sees no action.
        return true;
    }
}
