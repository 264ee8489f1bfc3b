/*
 * Builds a bottom-anchored share sheet of seven action rows. Each row dismisses the dialog and
 * reports a fixed Chinese label plus a numeric code to a single OnDataSelectedListener. Builder
 * stores the title, the two visibility flags and the listener in Params. create() inflates the
 * layout, applies those settings, wires the rows and hands Params to the dialog. The codes run 1
 * to 7 in row order: copy link, WeChat, moments, Weibo, report, delete, block user, so callers can
 * switch on the index instead of the label.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;

import fule.com.mydatapicker.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享窗
 */

public class ShareDialog extends Dialog {
    private Params params;

    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    private void setParams(Params params) {
        this.params = params;
    }

    /**
     * Needs params.loopData, but create() never sets it here. With a non-empty list and a matching
     * string, only the stored selection index is updated while loopData is unset.
     */
    public void setSelection(String str){
        if(this.params.dataList.size()>0){
            int index = this.params.dataList.indexOf(str);
            if(index>=0){
                this.params.initSelection=index;
                if (this.params.loopData != null) {
                    this.params.loopData.setCurrentItem(this.params.initSelection);
                }
            }
        }
    }

    /**
     * Builder setters return this for chaining; create() reads everything from params, so call the
     * setters first.
     */
    public static class Builder {
        private final Params params;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
            this.params = new Params();
        }
        private final String getCurrDateValue() {
            return params.loopData.getCurrentItemValue();
        }

        /**
         * Clears then copies, replacing earlier data; in this file the list is read only by the
         * dialog's setSelection.
         */
        public Builder setData(List<String> data) {
            params.dataList.clear();
            params.dataList.addAll(data);
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }
        /**
         * Defaults to false, so the delete row stays hidden unless this is called with true.
         */
        public Builder setIsShowDel(boolean isbool) {
            params.isShowDel = isbool;
            return this;
        }
        /**
         * Same rule as setIsShowDel for the block-user row; false or no call hides it.
         */
        public Builder setIsShowBlockUser(boolean isbool){
            params.isShowBlockUser=isbool;
            return this;
        }
        public Builder setUnit(String unit) {
            params.unit = unit;
            return this;
        }

        public Builder setSelection(int index) {
            params.initSelection = index;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener callback) {
            params.callback = callback;
            return this;
        }

        public ShareDialog create() {
            // params.shadow defaults to true, which picks the shadowed dialog theme.
            final ShareDialog dialog = new ShareDialog(context,
                    params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_dialogshare, null);
            LinearLayout ll_copylink = (LinearLayout) layout.findViewById(R.id.ll_copylink);
            LinearLayout ll_wechat = (LinearLayout) layout.findViewById(R.id.ll_wechat);

            LinearLayout ll_circle = (LinearLayout) layout.findViewById(R.id.ll_circle);
            LinearLayout ll_weibo = (LinearLayout) layout.findViewById(R.id.ll_weibo);
            LinearLayout ll_report = (LinearLayout) layout.findViewById(R.id.ll_report);
            LinearLayout ll_delete = (LinearLayout) layout.findViewById(R.id.ll_delete);
            LinearLayout ll_blockuser = (LinearLayout) layout.findViewById(R.id.ll_blockuser);

            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            // Only a non-empty title replaces the layout text and gets a handler. Tapping it
            // dismisses and calls onCancel, so the title acts as the cancel control.
            if (!TextUtils.isEmpty(params.title)) {
                tv_title.setText(params.title);
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        params.callback.onCancel();
                    }
                });
            }
            // INVISIBLE rather than GONE keeps the hidden row's space, so the remaining rows keep
            // their positions.
            if(params.isShowDel){
                ll_delete.setVisibility(View.VISIBLE);
            }else{
                ll_delete.setVisibility(View.INVISIBLE);
            }
            if(params.isShowBlockUser){
                ll_blockuser.setVisibility(View.VISIBLE);
            }else{
                ll_blockuser.setVisibility(View.INVISIBLE);
            }

            // Every row follows the same order: dismiss, then report. A listener must be set via
            // setOnDataSelectedListener before any row is tapped.
            ll_copylink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Code 1; the label is the visible action name.
                    params.callback.onDataSelected("复制链接",1);
                }
            });
            ll_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Code 2.
                    params.callback.onDataSelected("微信",2);
                }
            });
            ll_circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Code 3.
                    params.callback.onDataSelected("朋友圈",3);
                }
            });
            ll_weibo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Code 4.
                    params.callback.onDataSelected("微博",4);
                }
            });
            ll_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Code 5, always wired even though the row has no visibility flag.
                    params.callback.onDataSelected("举报",5);
                }
            });
            ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Code 6; reachable only when setIsShowDel(true) made the row visible.
                    params.callback.onDataSelected("删除",6);
                }
            });
            ll_blockuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Code 7; reachable only when setIsShowBlockUser(true) made the row visible.
                    params.callback.onDataSelected("拉黑",7);
                }
            });

            // The unit label is written only for a non-empty unit; otherwise the layout's own text
            // stays.
            if (!TextUtils.isEmpty(params.unit)) {
                ((TextView) layout.findViewById(R.id.tx_unit)).setText(params.unit);
            }

            // Zero decor padding and MATCH_PARENT width make the sheet span the full width at the
            // bottom edge.
            final Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM); // 显示在底部
            window.setWindowAnimations(R.style.Animation_Bottom_Rising); // 添加动画

            dialog.setContentView(layout);
            // canCancel defaults to true, so outside taps and back dismiss without calling
            // onCancel; only the title tap calls it.
            dialog.setCanceledOnTouchOutside(this.params.canCancel);
            dialog.setCancelable(this.params.canCancel);
            // Params goes to the dialog with loopData still null, since this layout has no picker
            // wiring.
            dialog.setParams(params);
            return dialog;
        }
    }

    /**
     * Shared by the builder and the created dialog; only one is created per create() call.
     */
    private static final class Params {
        private OnDataSelectedListener callback;
        private String title;
        private String unit;
        private int initSelection;
        private boolean shadow = true;            // 是否显示背景阴影
        private boolean canCancel = true;              // 能否点击空白部分关闭对话框
        private LoopView loopData;
        private final List<String> dataList = new ArrayList();
        /**
         * Both default to false, hiding the delete and block rows.
         */
        private boolean isShowDel, isShowBlockUser;
    }

    public interface OnDataSelectedListener {
        void onCancel();
        /**
         * s is the row label and index its code from 1 to 7 as assigned in create().
         */
        void onDataSelected(String s,int index);
    }

}
