/*
 * Wraps a plain Dialog that shows a title, a progress bar and a percent label. builder() must run
 * first, because it inflates the views and creates the dialog that the setters and show use.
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
 * 下载进度框
 */
public class DownLoadDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvProgress;
    private ProgressBar progressBar;

    public DownLoadDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a fresh view and creates a new Dialog, replacing the references to any
     * earlier one.
     */
    public DownLoadDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_core_download_dialog, null);
        tvTitle = view.findViewById(R.id.tv_core_download_title);
        tvProgress = view.findViewById(R.id.tv_core_download_progress);
        progressBar = view.findViewById(R.id.pb_core_download);
        dialog = new Dialog(context, R.style.CoreDialog);
        dialog.setContentView(view);
        return this;
    }

    public DownLoadDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * One flag controls both the back key and outside touches.
     */
    public DownLoadDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Nothing is clamped here, so the label shows the raw number: 42 becomes "42%".
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        tvProgress.setText(progress + "%");
    }

    public void show() {
        dialog.show();
    }

    /**
     * The guard makes this do nothing before builder() has run or when the dialog is already
     * hidden.
     */
    public void disMiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
