/*
 * Callback pair; sure receives the selected ids as one string.
 */
package com.raldeno.social.ui.widget.dialog;

/**
 * 选人对话框回调：确定时返回选中人员的 id（逗号分隔）
 */
public interface DialogSelectPeopleCallBack {

    void sure(String ids);

    void cancel();
}
