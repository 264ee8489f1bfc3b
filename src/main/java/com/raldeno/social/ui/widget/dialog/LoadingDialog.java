/*
 * Progress dialog that ignores outside touches and whose message can be changed or hidden while it
 * is showing.
 */
package com.raldeno.social.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raldeno.social.R;

/**
 * 加载/提交中的提示框，显示中也可以改文字（如上传进度）
 */
public class LoadingDialog extends Dialog {

    private final TextView tvMessage;
    private final ProgressBar progressBar;

    public LoadingDialog(Context context) {
        super(context, R.style.CoreDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_core_loading_dialog, null);
        tvMessage = view.findViewById(R.id.tv_core_loading_msg);
        progressBar = view.findViewById(R.id.pb_core_loading);
        setContentView(view);
        // Outside touches are ignored, but the back key still cancels, because the dialog stays
        // cancelable by default.
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog setMessage(String message) {
        tvMessage.setText(message);
        // Null or empty text collapses the label with GONE, so no blank space is kept for it.
        tvMessage.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 重新开始转圈
     */
    public void setStart() {
        // Makes the bar visible and indeterminate again, whatever state it was left in.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(true);
    }
}
