/*
 * Centered text-input dialog. The constructor inflates the layout, wires Cancel to dismiss and
 * sizes the window; the caller attaches the commit handler, reads getContent and decides when to
 * close.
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
 * 居中的输入框(活动内容、自定义话题)。"确定"只回调调用方，由调用方校验并关闭；"取消"直接关闭
 */
public class ActivityContentDialog extends Dialog {

    private final EditText etContent;
    private final TextView tvCommit;

    public ActivityContentDialog(Context context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_activity_content, null);
        etContent = layout.findViewById(R.id.et_activity_content);
        tvCommit = layout.findViewById(R.id.tv_activity_content_commit);
        // Only Cancel dismisses by itself. The commit button has no handler until
        // setOnBtnCommitClickListener is called, so after a commit the dialog stays open unless
        // the caller dismisses it.
        layout.findViewById(R.id.tv_activity_content_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(layout);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the screen width in pixels, so a screen 1080 px wide gives 864 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // Keeps the soft keyboard shown whenever this window gets input focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void setHintContent(String hint) {
        etContent.setHint(hint);
    }

    /**
     * Replaces any earlier listener and returns this for chaining.
     */
    public ActivityContentDialog setOnBtnCommitClickListener(View.OnClickListener listener) {
        tvCommit.setOnClickListener(listener);
        return this;
    }

    public String getContent() {
        return etContent.getText().toString();
    }
}
