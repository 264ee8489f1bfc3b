/*
 * Builds a bottom-sheet dialog with report, delete, block and cancel rows. The Builder collects
 * options into Params. create() inflates a fresh layout and shows or hides rows from those
 * options. It wires each row to dismiss the dialog and then notify the listener, and pins the
 * window full-width at the screen bottom. Subclasses change only which Dialog type is
 * instantiated, through newDialog.
 */
package com.raldeno.social.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldeno.social.R;

/**
 * 动态"更多"底部菜单：举报 / 删除(自己的) / 拉黑，回调时传出所选文字和编号(1举报 2删除 3拉黑)
 */
public class DynamicMoreDialog extends Dialog {

    public DynamicMoreDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        /**
         * Params is shared with the click handlers, which read callback when a row is clicked.
         * Title and row visibility are read only inside create().
         */
        private final Params params;

        public Builder(Context context) {
            this.context = context;
            this.params = new Params();
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setIsShowDel(boolean isShowDel) {
            params.isShowDel = isShowDel;
            return this;
        }

        public Builder setIsShowBlockUser(boolean isShowBlockUser) {
            params.isShowBlockUser = isShowBlockUser;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener callback) {
            params.callback = callback;
            return this;
        }

        /**
         * Hook that create() calls before any setup. Overriding it changes the returned dialog's
         * class while keeping the same content and window setup.
         */
        protected DynamicMoreDialog newDialog(Context context, int theme) {
            return new DynamicMoreDialog(context, theme);
        }

        /**
         * Each call builds a new dialog and inflates a new view, so one Builder can produce
         * several independent dialogs.
         */
        public DynamicMoreDialog create() {
            final DynamicMoreDialog dialog = newDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_dynamic_more, null);
            TextView tvTitle = layout.findViewById(R.id.tv_more_title);
            TextView tvReport = layout.findViewById(R.id.tv_more_report);
            TextView tvDelete = layout.findViewById(R.id.tv_more_delete);
            TextView tvBlock = layout.findViewById(R.id.tv_more_block);
            TextView tvCancel = layout.findViewById(R.id.tv_more_cancel);
            // A null or empty title hides the title row completely instead of leaving blank space.
            if (!TextUtils.isEmpty(params.title)) {
                tvTitle.setText(params.title);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            // The report row has no switch and is always shown.
            tvDelete.setVisibility(params.isShowDel ? View.VISIBLE : View.GONE);
            tvBlock.setVisibility(params.isShowBlockUser ? View.VISIBLE : View.GONE);

            // 调用方按文字判断所选项，文字要和这里保持一致
            tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so it still closes when no
                    // listener is set.
                    dialog.dismiss();
                    if (params.callback != null) {
                        params.callback.onDataSelected("举报", 1);
                    }
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (params.callback != null) {
                        params.callback.onDataSelected("删除", 2);
                    }
                }
            });
            tvBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (params.callback != null) {
                        params.callback.onDataSelected("拉黑", 3);
                    }
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this row calls onCancel. A back press or an outside tap cancels the
                    // dialog without reaching the listener.
                    dialog.dismiss();
                    if (params.callback != null) {
                        params.callback.onCancel();
                    }
                }
            });

            Window window = dialog.getWindow();
            // Zero decor padding plus MATCH_PARENT width lets the panel reach both screen edges.
            // The gravity then anchors it to the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }
    }

    /**
     * position is 1 for report, 2 for delete and 3 for block, matching the label passed as data.
     */
    public interface OnDataSelectedListener {
        void onDataSelected(String data, int position);

        void onCancel();
    }

    private static final class Params {
        private String title;
        private boolean isShowDel;
        private boolean isShowBlockUser;
        private OnDataSelectedListener callback;
    }
}
