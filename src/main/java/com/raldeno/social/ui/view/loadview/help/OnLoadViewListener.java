/*
 * Called when the user taps the error state shown by LoadViewHelper.
 */
package com.raldeno.social.ui.view.loadview.help;

/**
 * 加载失败页点击重试
 */
public interface OnLoadViewListener {

    void onRetryClick();
}
