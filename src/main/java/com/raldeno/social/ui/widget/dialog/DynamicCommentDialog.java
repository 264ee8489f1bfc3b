/*
 * Full-width comment input docked at the bottom of the screen. The constructor inflates the layout
 * and places the window at the bottom with the keyboard open, and show focuses the field. The
 * caller attaches the send handler, reads getContent and dismisses when done.
 */
package com.raldeno.social.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.raldeno.social.R;

/**
 * 底部评论输入框。点"发送"只回调调用方，由调用方校验内容、在评论成功后关闭
 */
public class DynamicCommentDialog extends Dialog {

    private final EditText etComment;
    private final TextView tvSend;

    public DynamicCommentDialog(Context context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_dynamic_comment, null);
        etComment = layout.findViewById(R.id.et_dynamic_comment);
        tvSend = layout.findViewById(R.id.tv_dynamic_comment_send);
        setContentView(layout);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Clears the decor view's padding so that MATCH_PARENT really reaches both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        // 弹出时直接打开软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setHintContent(String hint) {
        etComment.setHint(hint);
    }

    /**
     * Replaces any earlier listener; tapping send never dismisses the dialog by itself.
     */
    public DynamicCommentDialog setOnBtnCommitClickListener(View.OnClickListener listener) {
        tvSend.setOnClickListener(listener);
        return this;
    }

    /**
     * 输入的原文，不去空格
     */
    public String getContent() {
        return etComment.getText().toString();
    }

    @Override
    public void show() {
        super.show();
        // Focus is requested after super.show so the field is already in a visible window when the
        // keyboard attaches to it.
        etComment.requestFocus();
    }
}
