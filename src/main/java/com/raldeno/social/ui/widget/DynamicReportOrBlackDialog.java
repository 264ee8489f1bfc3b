/*
 * Subclass whose Builder inherits every option and create() unchanged. It overrides only
 * newDialog, so create() returns an instance of this class.
 */
package com.raldeno.social.ui.widget;

import android.content.Context;

/**
 * 个人主页的"更多"菜单(举报 / 拉黑)，与动态的更多菜单是同一个底部菜单
 */
public class DynamicReportOrBlackDialog extends DynamicMoreDialog {

    public DynamicReportOrBlackDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends DynamicMoreDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected DynamicMoreDialog newDialog(Context context, int theme) {
            return new DynamicReportOrBlackDialog(context, theme);
        }
    }
}
